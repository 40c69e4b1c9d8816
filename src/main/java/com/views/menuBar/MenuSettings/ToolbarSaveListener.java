/*
 * Each action event calls BackupSettingsPanel.callOpenProxyDialog with the panel held in this$0;
 * the event itself is not passed on.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            BackupSettingsPanel

class ToolbarSaveListener implements ActionListener {

    final BackupSettingsPanel this$0;

    ToolbarSaveListener(BackupSettingsPanel backupsettingspanel) {
        this.this$0 = backupsettingspanel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        BackupSettingsPanel.callOpenProxyDialog(this$0);
    }
}
