/*
 * Calls LabelEditorDialog.onItemStateChanged with the stored dialog for every item event,
 * selection and deselection alike, since the event's state is not checked.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            LabelEditorDialog

class OptionsPanelItemListener implements java.awt.event.ItemListener {

    final LabelEditorDialog this$0;

    OptionsPanelItemListener(LabelEditorDialog labeleditordialog) {
        this.this$0 = labeleditordialog;
    }

    public final void itemStateChanged(ItemEvent itemevent) {
        LabelEditorDialog.onItemStateChanged(this$0);
    }
}
