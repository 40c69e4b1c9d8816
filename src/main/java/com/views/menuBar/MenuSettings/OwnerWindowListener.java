package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class OwnerWindowListener extends WindowAdapter {

    final CategoriesImportPanel target;

    OwnerWindowListener(CategoriesImportPanel categoriesImportPanel) {
        super();
        target = categoriesImportPanel;
    }
    /**
     * Forwards only window-opened and window-closing events to CategoriesImportPanel's static
     * handlers; other window events are ignored.
     */
    @Override
    public final void windowOpened(final WindowEvent ev) {
        CategoriesImportPanel.handleWindowOpened(target);
    }
    @Override
    public final void windowClosing(final WindowEvent ev) {
        CategoriesImportPanel.handleWindowClosing(target);
    }
}
