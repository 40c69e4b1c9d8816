/*
 * Overrides only mouseReleased from MouseAdapter, so presses, clicks and moves do nothing here;
 * each release goes to ActionPanel2.onMouseReleased along with its event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ActionPanel2

class FilterPanelMouseListener extends MouseAdapter {

    final ActionPanel2 this$0;

    FilterPanelMouseListener(ActionPanel2 actionpanel2) {
        this.this$0 = actionpanel2;
    }

    public final void mouseReleased(MouseEvent mouseevent) {
        ActionPanel2.onMouseReleased(this$0, mouseevent);
    }
}
