/*
 * Displays a beeping, parentless information-type message dialog whose text and title are read
 * from ActivationDialog's shared bundle. No field or button in the dialog is touched.
 */
package com.views.common;

import com.controllers.common.MessageDialogs;

import decoder.StringDecoder;

import javax.swing.JOptionPane;

class InfoMessageRunnable implements Runnable {

    final ActivationDialog owner;

    InfoMessageRunnable(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void run() {
        MessageDialogs.showMessageDialogAndBeep(null, null, ActivationDialog.bundle.getString(StringDecoder.decode(68319)), ActivationDialog.bundle.getString(StringDecoder.decode(68251)), JOptionPane.INFORMATION_MESSAGE);
    }
}
