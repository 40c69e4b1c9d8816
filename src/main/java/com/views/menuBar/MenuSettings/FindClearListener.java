/*
 * Hands each action event to FindPanel.handleClear with the owning panel, so the clearing logic
 * stays inside FindPanel rather than here.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindClearListener implements ActionListener {
    final FindPanel owner;

    FindClearListener(FindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        FindPanel.handleClear(this.owner);
    }
}
