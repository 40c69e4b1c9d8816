/*
 * Routes every action event to the static EditFontQueryDialog.onAction with the dialog supplied at
 * construction; the event object is not passed on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            EditFontQueryDialog

class ExportPanelActionListener implements ActionListener {

    /**
     * Final, so each listener stays bound to one dialog.
     */
    final EditFontQueryDialog this$0;

    ExportPanelActionListener(EditFontQueryDialog editfontquerydialog) {
        this.this$0 = editfontquerydialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        EditFontQueryDialog.onAction(this$0);
    }
}
