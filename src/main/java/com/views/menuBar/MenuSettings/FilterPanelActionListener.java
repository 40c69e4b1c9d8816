/*
 * Passes each action event on to the static ActionPanel2.onAction with the panel held in this$0;
 * the event's source and command are not used.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ActionPanel2

class FilterPanelActionListener implements ActionListener {

    final ActionPanel2 this$0;

    FilterPanelActionListener(ActionPanel2 actionpanel2) {
        this.this$0 = actionpanel2;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        ActionPanel2.onAction(this$0);
    }
}
