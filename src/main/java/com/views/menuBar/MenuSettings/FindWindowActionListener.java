/*
 * Forwards each action event to the static ButtonController.onAction for the controller given at
 * construction; the event object is dropped.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ButtonController

class FindWindowActionListener implements java.awt.event.ActionListener {

    final ButtonController this$0;

    FindWindowActionListener(ButtonController buttoncontroller) {
        this.this$0 = buttoncontroller;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        ButtonController.onAction(this$0);
    }
}
