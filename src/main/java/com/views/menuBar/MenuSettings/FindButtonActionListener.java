package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindButtonActionListener implements ActionListener {
    final IncludeFindPanel owner;

    FindButtonActionListener(IncludeFindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        this.owner.includeFindButtonActionPerformed();
    }
}
