/*
 * Shows a beeping, parentless warning dialog with its own message key and the title key the other
 * message runnables also use. Unlike the field warnings, it leaves selection and focus alone.
 */
package com.views.common;

import com.controllers.common.MessageDialogs;

import decoder.StringDecoder;

import javax.swing.JOptionPane;

class ErrorMessageRunnable implements Runnable {

    final ActivationDialog owner;

    ErrorMessageRunnable(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void run() {
        MessageDialogs.showMessageDialogAndBeep(null, null, ActivationDialog.bundle.getString(StringDecoder.decode(22961)), ActivationDialog.bundle.getString(StringDecoder.decode(68251)), JOptionPane.WARNING_MESSAGE);
    }
}
