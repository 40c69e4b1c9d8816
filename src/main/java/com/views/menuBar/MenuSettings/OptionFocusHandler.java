/*
 * On focus gain, calls OptionPanel.onFocusGained for the stored panel; focus loss keeps
 * FocusAdapter's empty default.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class OptionFocusHandler extends FocusAdapter {

    OptionFocusHandler(OptionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        OptionPanel.onFocusGained(this.panel);
    }

    final OptionPanel panel;
}
