/*
 * Each action event calls EditFontQueryDialog.resetSettings on the stored dialog, no matter which
 * component fired it.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsRefreshHandler implements ActionListener {

    SettingsRefreshHandler(EditFontQueryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditFontQueryDialog.resetSettings(this.dialog);
    }

    final EditFontQueryDialog dialog;
}
