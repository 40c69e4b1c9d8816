/*
 * Forwards a PasswordDialog's window-opened and window-closing events to its static onWindowOpened
 * and onWindowClosing hooks; other window events do nothing.
 */
package com.views.selectPDF;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenCloseAdapter extends WindowAdapter {

    final PasswordDialog owner;

    WindowOpenCloseAdapter(final PasswordDialog aThis) {

        this.owner = aThis;
    }

    @Override
    public final void windowOpened(final WindowEvent evt) {
        PasswordDialog.onWindowOpened(owner);
    }

    @Override
    public final void windowClosing(final WindowEvent evt) {
        PasswordDialog.onWindowClosing(owner);
    }
}
