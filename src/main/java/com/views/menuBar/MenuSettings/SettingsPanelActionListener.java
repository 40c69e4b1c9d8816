/*
 * Sends each action event to the static FontManagerPanel.onAction with the panel captured at
 * construction; the event is dropped.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsPanelActionListener implements ActionListener {

    final FontManagerPanel this$0;

    SettingsPanelActionListener(FontManagerPanel fontmanagerpanel) {
        this.this$0 = fontmanagerpanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        FontManagerPanel.onAction(this$0);
    }
}
