/*
 * Each action event calls BackupSettingsPanel.callImportConfig for the stored panel; the event's
 * source and command are ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            BackupSettingsPanel

class ToolbarRunListener implements ActionListener {

    /**
     * Final, so the listener stays bound to one panel.
     */
    final BackupSettingsPanel this$0;

    ToolbarRunListener(BackupSettingsPanel backupsettingspanel) {
        this.this$0 = backupsettingspanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        BackupSettingsPanel.callImportConfig(this$0);
    }
}
