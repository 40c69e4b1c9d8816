/*
 * Calls includeFindButtonActionPerformed on the owning FindPanel for each action event, invoking
 * the instance method directly rather than through a static hook.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindButtonActionListener implements ActionListener {
    final FindPanel owner;

    FindButtonActionListener(FindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        this.owner.includeFindButtonActionPerformed();
    }
}
