/*
 * When its component gains focus, calls ActivationDialog.onFieldFocus with the stored dialog;
 * losing focus does nothing.
 */
package com.views.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusListener extends FocusAdapter {

    final ActivationDialog owner;

    FieldFocusListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        ActivationDialog.onFieldFocus(owner);
    }
}
