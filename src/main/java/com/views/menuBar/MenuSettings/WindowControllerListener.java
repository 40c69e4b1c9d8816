/*
 * Handles two window events for ActionPanel, calling onWindowOpened when the window first opens
 * and onWindowClosing on a close request; other window callbacks do nothing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ActionPanel

class WindowControllerListener extends java.awt.event.WindowAdapter {

    final ActionPanel this$0;

    WindowControllerListener(ActionPanel actionpanel) {
        this.this$0 = actionpanel;
    }

    public final void windowOpened(WindowEvent windowevent) {
        ActionPanel.onWindowOpened(this$0);
    }

    public final void windowClosing(WindowEvent windowevent) {
        ActionPanel.onWindowClosing(this$0);
    }
}
