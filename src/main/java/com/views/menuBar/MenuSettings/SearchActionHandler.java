/*
 * Every action event calls FontManagerPanel.onSearch for the panel given at construction, and the
 * event itself is discarded.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchActionHandler implements ActionListener {

    SearchActionHandler(FontManagerPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        FontManagerPanel.onSearch(this.panel);
    }

    final FontManagerPanel panel;
}
