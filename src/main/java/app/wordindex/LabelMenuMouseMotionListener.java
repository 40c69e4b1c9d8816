/*
 * Shows the hover icon whenever the mouse moves over the word label menu; the controller skips the
 * change while the menu is disabled.
 */
package app.wordindex;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class LabelMenuMouseMotionListener extends MouseMotionAdapter {
/** 
 * Attributs
 */
	final WordLabelMenuController controller;

/** 
 * Constructeur
 */
	LabelMenuMouseMotionListener(WordLabelMenuController controller){
		this.controller = controller;

	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		WordLabelMenuController.setHoverMenuIcon(controller);
	}
}
