/*
 * Enables the owner's activate button after an insertion if both the first and second fields hold
 * non-blank text after trimming. Removals and attribute changes do nothing, so this listener never
 * disables the button.
 */
package com.views.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class RequiredFieldsListener implements DocumentListener {

    final ActivationDialog owner;

    RequiredFieldsListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void insertUpdate(DocumentEvent evt) {
        // Example: typing "a" into the first field while the second holds "  " leaves the button
        // unchanged, because the second field trims to empty.
        if (!ActivationDialog.getFirstField(owner).getText().trim().isEmpty()
                && !ActivationDialog.getSecondField(owner).getText().trim().isEmpty()) {
            ActivationDialog.getActivateButton(owner).setEnabled(true);
        }
    }

    @Override
    public final void removeUpdate(DocumentEvent evt) {
    }

    @Override
    public final void changedUpdate(DocumentEvent evt) {
    }
}
