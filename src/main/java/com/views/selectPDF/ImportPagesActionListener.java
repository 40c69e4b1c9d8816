/*
 * Turns every action on its source into PageSelectDialog.callImportPages for the dialog given at
 * construction. The event's command and source are not consulted.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards to PageSelectDialog's page import.
 */
class ImportPagesActionListener implements ActionListener {

    final PageSelectDialog owner;

    ImportPagesActionListener(PageSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PageSelectDialog.callImportPages(owner);
    }
}
