/*
 * Reports both focus transitions of the watched component to the owning FindPanel: gaining focus
 * calls onFocusGained and losing it calls onFocusLost, so the panel can react to either edge.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class IncludeFindFocusListener extends FocusAdapter {
    final FindPanel owner;

    IncludeFindFocusListener(FindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusGained(FocusEvent e) {
        FindPanel.onFocusGained(this.owner);
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusLost(FocusEvent e) {
        FindPanel.onFocusLost(this.owner);
    }
}
