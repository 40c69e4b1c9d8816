/*
 * Runnable that makes the loading dialog held in GlobalState visible.
 */
package com.views;

class ShowMainWindowTask implements Runnable {

    @Override
    public final void run() {
        GlobalState.getLoadingDialogAlias().setVisible(true);
    }
}
