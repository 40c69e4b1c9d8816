/*
 * On mouse release, calls PageSetupPanel.invokeToggleAddCheckBox for the stored panel; the other
 * mouse callbacks keep MouseAdapter's empty defaults.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonReleaseHandler extends MouseAdapter {

    ButtonReleaseHandler(PageSetupPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        PageSetupPanel.invokeToggleAddCheckBox(this.panel);
    }

    final PageSetupPanel panel;
}
