/*
 * Saves settings for the dialog given at construction by passing it to
 * EditFontQueryDialog.saveSettings, either on an action event or through the static onAction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionHandler implements ActionListener {

    SettingsActionHandler(EditFontQueryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditFontQueryDialog.saveSettings(this.dialog);
    }

    /**
     * Does the same save as actionPerformed, but needs no event.
     */
    static final void onAction(SettingsActionHandler handler) {
        EditFontQueryDialog.saveSettings(handler.dialog);
    }

    final EditFontQueryDialog dialog;
}
