package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerActionListener implements ActionListener {
    final ButtonController owner;

    ButtonControllerActionListener(ButtonController owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvt) {
        ButtonController.handleAction(owner);
    }

}
