/*
 * Action adapter bound to one ExportDialog that forwards every action event, without reading it,
 * to the static ExportDialog.onConfirm with that dialog.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportConfirmListener implements ActionListener {
    final ExportDialog dialog;
    
     ExportConfirmListener(ExportDialog dialog) {
        this.dialog = dialog;
     }
    
    @Override
     public final void actionPerformed(ActionEvent e) {
        ExportDialog.onConfirm(dialog);
     }
}
