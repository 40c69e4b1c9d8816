/*
 * Sends each action event to CategoriesImportPanel.onAction for the controller passed in at
 * construction; the event object is ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionHandler implements ActionListener {

    ControllerActionHandler(CategoriesImportPanel control) {
        this.controller = control;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CategoriesImportPanel.onAction(this.controller);
    }

    final CategoriesImportPanel controller;
}
