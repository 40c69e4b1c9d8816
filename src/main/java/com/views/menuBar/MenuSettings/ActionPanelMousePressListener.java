/*
 * Forwards each mouse press on the component it is attached to into the static
 * ActionPanel2.onMousePressed hook for its owning panel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ActionPanelMousePressListener extends MouseAdapter {
    final ActionPanel2 owner;

    ActionPanelMousePressListener(ActionPanel2 owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public final void mousePressed(MouseEvent e) {
        ActionPanel2.onMousePressed(this.owner);
    }
}
