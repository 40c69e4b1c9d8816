/*
 * Shows, when run, a dialog with a beep for the stored message, titled from ProjectController's
 * message bundle.
 */
package com.controllers.common;

import javax.swing.JOptionPane;

import strings.StringDecoder;

class MessageDialogTask implements Runnable {
    final ClickDialogListener owner;
    private final int type;
    private final String message;

    MessageDialogTask(ClickDialogListener owner, int type, String message) {
        this.owner = owner;
        this.type = type;
        this.message = message;
    }

    @Override
    public final void run() {
        // Type 2 gives a warning dialog, type 3 an error dialog; any other type shows nothing.
        if (type == 2) {
            MessageDialogs.showMessageDialogAndBeep(null, null, message,
                  ProjectController.messages.getString(StringDecoder.I(-2124)), JOptionPane.WARNING_MESSAGE);
        } else if (type == 3)
            MessageDialogs.showMessageDialogAndBeep(null, null, message,
                  ProjectController.messages.getString(StringDecoder.I(-2124)), JOptionPane.ERROR_MESSAGE);
    }
}
