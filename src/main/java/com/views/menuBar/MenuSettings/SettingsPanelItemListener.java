/*
 * Calls FontManagerPanel.onItemStateChanged on every item event, whether an item was selected or
 * deselected, as the event is ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SettingsPanelItemListener implements ItemListener {

    final FontManagerPanel this$0;

    SettingsPanelItemListener(FontManagerPanel fontmanagerpanel) {
        this.this$0 = fontmanagerpanel;
    }

    public final void itemStateChanged(ItemEvent itemevent) {
        FontManagerPanel.onItemStateChanged(this$0);
    }
}
