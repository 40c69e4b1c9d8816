/*
 * Warns with a beeping dialog that uses a different message key from EmptyFieldWarning but the
 * same title. It then selects and focuses the owner's first field, so the rejected entry can be
 * corrected directly.
 */
package com.views.common;

import com.controllers.common.MessageDialogs;

import decoder.StringDecoder;

import javax.swing.JOptionPane;

class InvalidFieldWarning implements Runnable {

    final ActivationDialog owner;

    InvalidFieldWarning(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void run() {
        MessageDialogs.showMessageDialogAndBeep(null, null, ActivationDialog.bundle.getString(StringDecoder.decode(68267)), ActivationDialog.bundle.getString(StringDecoder.decode(68251)), JOptionPane.WARNING_MESSAGE);
        ActivationDialog.getFirstField(owner).selectAll();
        ActivationDialog.getFirstField(owner).requestFocus();
    }
}
