/*
 * Forwards each action event to ItemController.onLoadAction with the controller given at
 * construction, ignoring the event's source and command.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            ItemController

class SearchPanelLoadListener implements ActionListener {

    final ItemController this$0;

    SearchPanelLoadListener(ItemController itemcontroller) {
        this.this$0 = itemcontroller;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        ItemController.onLoadAction(this$0);
    }
}
