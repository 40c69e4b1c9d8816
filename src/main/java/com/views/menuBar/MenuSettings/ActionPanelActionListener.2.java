package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionPanelActionListener implements ActionListener {
    final ActionPanel2 owner;

    ActionPanelActionListener(ActionPanel2 owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        ActionPanel2.handleAction(this.owner);
    }
}
