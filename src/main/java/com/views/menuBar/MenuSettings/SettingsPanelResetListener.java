/*
 * Routes each action event to FontManagerPanel.onResetAction with the stored panel, separate from
 * the onAction route used by SettingsPanelActionListener.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelResetListener implements ActionListener {

    final FontManagerPanel this$0;

    SettingsPanelResetListener(FontManagerPanel fontmanagerpanel) {
        this.this$0 = fontmanagerpanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        FontManagerPanel.onResetAction(this$0);
    }
}
