/*
 * When its component gains focus, calls ActivationDialog.onActivateFocus with the stored dialog;
 * focus loss keeps FocusAdapter's empty default.
 */
package com.views.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ActivateFocusListener extends FocusAdapter {

    final ActivationDialog owner;

    ActivateFocusListener(ActivationDialog theOwner) {
        owner = theOwner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        ActivationDialog.onActivateFocus(owner);
    }
}
