/*
 * Forwards every action event to the static LabelEditorDialog.onAction, passing only the dialog
 * stored at construction, not the event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            LabelEditorDialog

class OptionsPanelActionListener implements ActionListener {

    /**
     * Final, so a listener never switches dialogs.
     */
    final LabelEditorDialog this$0;

    OptionsPanelActionListener(LabelEditorDialog labeleditordialog) {
        this.this$0 = labeleditordialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        LabelEditorDialog.onAction(this$0);
    }
}
