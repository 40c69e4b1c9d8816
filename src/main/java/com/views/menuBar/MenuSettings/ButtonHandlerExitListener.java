/*
 * Mouse listener that forwards each pointer-exit event to the static ButtonHandler.onMouseExited
 * hook with the ButtonHandler it was built with.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonHandlerExitListener extends MouseAdapter {
    final ButtonHandler owner;

    ButtonHandlerExitListener(ButtonHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
	public final void mouseExited(MouseEvent evt) {
        ButtonHandler.onMouseExited(owner);
    }
}
