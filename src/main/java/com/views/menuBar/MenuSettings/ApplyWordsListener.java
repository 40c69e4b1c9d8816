/*
 * Relays each action event to IndexLettersDialog.onApplyFrom for the owning dialog; the event
 * object is not forwarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyWordsListener implements ActionListener {
    final IndexLettersDialog owner;

    ApplyWordsListener(IndexLettersDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        IndexLettersDialog.onApplyFrom(this.owner);
    }
}
