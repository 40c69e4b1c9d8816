/*
 * Calls BackupSettingsPanel.callToggleLimit on each mouse release over the component, for any
 * button, instead of listening for an action event.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleLimitMouseListener extends MouseAdapter {
    final BackupSettingsPanel owner;

    ToggleLimitMouseListener(BackupSettingsPanel owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mouseReleased(MouseEvent e) {
        BackupSettingsPanel.callToggleLimit(this.owner);
    }
}
