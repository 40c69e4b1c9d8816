/*
 * When the watched component gains focus, calls ButtonController.onFocusGained on the stored
 * controller; focus loss keeps FocusAdapter's empty default.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainHandler extends FocusAdapter {

    FocusGainHandler(ButtonController control) {
        this.control = control;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ButtonController.onFocusGained(this.control);
    }

    final ButtonController control;
}
