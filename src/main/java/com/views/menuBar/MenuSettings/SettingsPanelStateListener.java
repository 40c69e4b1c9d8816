/*
 * Calls FontManagerPanel.onStateChange for every ChangeEvent, a target separate from the onChange
 * handler wired by SettingsPanelChangeListener.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SettingsPanelStateListener implements ChangeListener {

    final FontManagerPanel this$0;

    SettingsPanelStateListener(FontManagerPanel fontmanagerpanel) {
        this.this$0 = fontmanagerpanel;
    }

    public final void stateChanged(ChangeEvent changeevent) {
        FontManagerPanel.onStateChange(this$0);
    }
}
