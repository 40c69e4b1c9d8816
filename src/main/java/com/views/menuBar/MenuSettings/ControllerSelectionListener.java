/*
 * Calls ActionController.onSelectionChanged with the owning controller on every list-selection
 * event, including adjusting ones, because getValueIsAdjusting is never checked.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ControllerSelectionListener implements ListSelectionListener {
    final ActionController owner;

    ControllerSelectionListener(ActionController owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        ActionController.onSelectionChanged(this.owner);
    }
}
