/*
 * Forwards two window events for ActionPanel2: opening goes to onWindowOpened and a close request
 * to onWindowClosing, neither with the event; other WindowAdapter callbacks stay empty.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ActionPanel2

class FilterPanelWindowListener extends java.awt.event.WindowAdapter {

    final ActionPanel2 this$0;

    FilterPanelWindowListener(ActionPanel2 actionpanel2) {
        this.this$0 = actionpanel2;
    }

    public final void windowOpened(WindowEvent windowevent) {
        ActionPanel2.onWindowOpened(this$0);
    }

    public final void windowClosing(WindowEvent windowevent) {
        ActionPanel2.onWindowClosing(this$0);
    }
}
