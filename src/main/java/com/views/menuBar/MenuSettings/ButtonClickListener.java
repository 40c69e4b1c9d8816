/*
 * Relays every action event to ButtonHandler.onButtonClick for the owning handler, discarding the
 * event object so the handler learns only that it fired.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonClickListener implements ActionListener {
    final ButtonHandler owner;

    ButtonClickListener(ButtonHandler owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        ButtonHandler.onButtonClick(this.owner);
    }
}
