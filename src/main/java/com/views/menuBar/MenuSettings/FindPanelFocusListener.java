/*
 * Reports focus changes on its component to FindPanel: gaining focus calls onFocusGained and
 * losing it calls onFocusLost, each with only the stored panel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            FindPanel

class FindPanelFocusListener extends java.awt.event.FocusAdapter {

    final FindPanel this$0;

    FindPanelFocusListener(FindPanel findpanel) {
        this.this$0 = findpanel;
    }

    public final void focusGained(FocusEvent focusevent) {
        FindPanel.onFocusGained(this$0);
    }

    public final void focusLost(FocusEvent focusevent) {
        FindPanel.onFocusLost(this$0);
    }
}
