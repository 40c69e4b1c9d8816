/*
 * Every mouse movement calls BackupSettingsPanel.callSetIconHovered for the stored panel without
 * the pointer position; drag events keep the adapter's empty default.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MouseMoveWatcher extends MouseMotionAdapter {

    MouseMoveWatcher(BackupSettingsPanel control) {
        this.control = control;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        BackupSettingsPanel.callSetIconHovered(this.control);
    }

    final BackupSettingsPanel control;
}
