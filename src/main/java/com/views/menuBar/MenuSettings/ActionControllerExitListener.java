/*
 * Mouse listener that acts only when the pointer leaves a component, passing its stored
 * ActionController to the static ActionController.onMouseExited hook.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ActionControllerExitListener extends MouseAdapter {
    final ActionController owner;

    ActionControllerExitListener(ActionController owner) {
        super();
        this.owner = owner;
    }

    @Override
	public final void mouseExited(MouseEvent e) {
    	ActionController.onMouseExited(owner);
	}
}
