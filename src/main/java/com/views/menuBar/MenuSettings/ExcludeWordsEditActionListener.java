/*
 * Forwards action events to the instance method excludeWordsEditButtonActionPerformed on the
 * owning FindPanel, unlike the static hooks used by that panel's other listeners.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExcludeWordsEditActionListener implements ActionListener {
    final FindPanel owner;

    ExcludeWordsEditActionListener(FindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        this.owner.excludeWordsEditButtonActionPerformed();
    }
}
