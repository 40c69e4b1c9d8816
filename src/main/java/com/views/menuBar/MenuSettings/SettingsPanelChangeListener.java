/*
 * Calls FontManagerPanel.onChange for every ChangeEvent, without the event;
 * SettingsPanelStateListener routes change events to onStateChange instead.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SettingsPanelChangeListener implements ChangeListener {

    final FontManagerPanel this$0;

    SettingsPanelChangeListener(FontManagerPanel fontmanagerpanel) {
        this.this$0 = fontmanagerpanel;
    }

    public final void stateChanged(ChangeEvent changeevent) {
        FontManagerPanel.onChange(this$0);
    }
}
