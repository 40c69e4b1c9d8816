/*
 * Sends each action event to ButtonHandler.onButtonPress for the owning handler, a path kept apart
 * from the onButtonClick one used by ButtonClickListener.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPressListener implements ActionListener {
    final ButtonHandler owner;

    ButtonPressListener(ButtonHandler owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        ButtonHandler.onButtonPress(this.owner);
    }
}
