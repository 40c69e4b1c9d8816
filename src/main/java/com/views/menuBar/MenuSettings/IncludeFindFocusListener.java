package com.views.menuBar.MenuSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class IncludeFindFocusListener extends FocusAdapter {
    final IncludeFindPanel owner;

    IncludeFindFocusListener(IncludeFindPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusGained(FocusEvent e) {
        IncludeFindPanel.onFocusGained(this.owner);
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public final void focusLost(FocusEvent e) {
        IncludeFindPanel.onFocusLost(this.owner);
    }
}
