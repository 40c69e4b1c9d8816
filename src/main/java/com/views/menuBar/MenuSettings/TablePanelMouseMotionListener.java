/*
 * Calls ButtonHandler.onMouseMoved on each mouse move without passing the event, so the pointer
 * position is not given; drags are left unhandled.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ButtonHandler

class TablePanelMouseMotionListener extends java.awt.event.MouseMotionAdapter {

    final ButtonHandler this$0;

    TablePanelMouseMotionListener(ButtonHandler buttonhandler) {
        this.this$0 = buttonhandler;
    }

    public final void mouseMoved(MouseEvent mouseevent) {
        ButtonHandler.onMouseMoved(this$0);
    }
}
