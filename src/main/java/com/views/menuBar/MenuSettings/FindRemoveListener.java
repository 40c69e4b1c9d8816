/*
 * Delegates each action event to FindPanel.handleRemove for the owning panel; the event object is
 * neither passed on nor examined.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindRemoveListener implements ActionListener {
    final FindPanel owner;

    FindRemoveListener(FindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        FindPanel.handleRemove(this.owner);
    }
}
