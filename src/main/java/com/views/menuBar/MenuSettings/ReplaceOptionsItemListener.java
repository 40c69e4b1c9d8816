/*
 * Calls PageSetupPanel.onItemStateChanged for every item event, selected or deselected alike,
 * because the event's state is never read here.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            PageSetupPanel

class ReplaceOptionsItemListener implements java.awt.event.ItemListener {

    final PageSetupPanel this$0;

    ReplaceOptionsItemListener(PageSetupPanel pagesetuppanel) {
        this.this$0 = pagesetuppanel;
    }

    public final void itemStateChanged(ItemEvent itemevent) {
        PageSetupPanel.onItemStateChanged(this$0);
    }
}
