/*
 * Handles only key presses, forwarding each KeyEvent with the stored panel to
 * FindPanel.onKeyPressed; typed and released keys are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            FindPanel

class FindPanelKeyListener extends KeyAdapter {

    final FindPanel this$0;

    FindPanelKeyListener(FindPanel findpanel) {
        this.this$0 = findpanel;
    }

    public final void keyPressed(KeyEvent keyevent) {
        FindPanel.onKeyPressed(this$0, keyevent);
    }
}
