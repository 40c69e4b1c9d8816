/*
 * Sends each action event to ButtonController.onHideAction for the stored controller, alongside
 * the onAction route; the event itself is not passed.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ButtonController

class FindWindowHideListener implements ActionListener {

    final ButtonController this$0;

    FindWindowHideListener(ButtonController buttoncontroller) {
        this.this$0 = buttoncontroller;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        ButtonController.onHideAction(this$0);
    }
}
