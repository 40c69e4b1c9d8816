/*
 * Action adapter bound to one ExportDialog that forwards every action event, without reading it,
 * to the static ExportDialog.onCancel with that dialog.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportCancelListener implements ActionListener {
final ExportDialog dialog;
    
    ExportCancelListener(ExportDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
     public final void  actionPerformed(ActionEvent e) {
         ExportDialog.onCancel(dialog);
     }
}
