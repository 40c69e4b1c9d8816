package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuActionForwarder implements ActionListener {

    final ItemController target;

    MenuActionForwarder(ItemController itemController) {
        super();
        target = itemController;
    }
    @Override
    public final void actionPerformed(final ActionEvent ev) {
        // Ignores the event itself and only tells ItemController's static handler that target was
        // acted on.
        ItemController.handleAction(target);
    }
}
