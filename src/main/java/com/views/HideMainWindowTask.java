/*
 * Runnable that hides the loading dialog held in GlobalState.
 */
package com.views;

class HideMainWindowTask implements Runnable {

    @Override
    public final void run() {
        GlobalState.getLoadingDialogAlias().setVisible(false);
    }
}
