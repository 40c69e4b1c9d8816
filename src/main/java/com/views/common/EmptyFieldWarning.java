/*
 * Shows a beeping, parentless warning whose message and title come from ActivationDialog's shared
 * bundle. It then selects all text in the owner's first field and focuses it.
 */
package com.views.common;

import com.controllers.common.MessageDialogs;

import decoder.StringDecoder;

import javax.swing.JOptionPane;

class EmptyFieldWarning implements Runnable {

    final ActivationDialog owner;

    EmptyFieldWarning(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void run() {
        MessageDialogs.showMessageDialogAndBeep(null, null, ActivationDialog.bundle.getString(StringDecoder.decode(68294)), ActivationDialog.bundle.getString(StringDecoder.decode(68251)), JOptionPane.WARNING_MESSAGE);
        // Selecting before focusing means the next keystroke replaces the whole current entry.
        ActivationDialog.getFirstField(owner).selectAll();
        ActivationDialog.getFirstField(owner).requestFocus();
    }
}
