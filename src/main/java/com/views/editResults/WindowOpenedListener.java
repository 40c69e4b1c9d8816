/*
 * Window adapter that calls ExportDialog.initialize for its dialog on windowOpened, which AWT
 * fires only the first time the window is shown.
 */
package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenedListener extends WindowAdapter {
final ExportDialog dialog;
   
     WindowOpenedListener(ExportDialog dialog) {
        this.dialog = dialog;
     }
   
    @Override
     public final void windowOpened(WindowEvent e) {
         ExportDialog.initialize(dialog);
     }
}
