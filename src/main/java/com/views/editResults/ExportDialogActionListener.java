/*
 * Routes every action event to ExportDialog.handleAction with the owning dialog and discards the
 * event; the owner is set once in the constructor.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportDialogActionListener implements ActionListener {
    final ExportDialog owner;

    ExportDialogActionListener(ExportDialog owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        ExportDialog.handleAction(owner);
    }

}
