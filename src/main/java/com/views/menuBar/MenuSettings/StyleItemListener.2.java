package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StyleItemListener implements ItemListener {
    final FontManagerPanel owner;

    StyleItemListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ItemListener
    public final void itemStateChanged(ItemEvent e) {
        FontManagerPanel.applyStyle(this.owner);
    }
}
