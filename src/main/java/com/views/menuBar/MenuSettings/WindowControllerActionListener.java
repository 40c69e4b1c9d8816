/*
 * Forwards each action event to the static ActionPanel.onAction with the panel captured at
 * construction, discarding the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ActionPanel

class WindowControllerActionListener implements ActionListener {

    final ActionPanel this$0;

    WindowControllerActionListener(ActionPanel actionpanel) {
        this.this$0 = actionpanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        ActionPanel.onAction(this$0);
    }
}
