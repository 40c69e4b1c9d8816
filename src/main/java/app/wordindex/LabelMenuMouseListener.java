/*
 * Resets the word label menu's icon on mouse exit or press, replacing the hover icon that the
 * motion listener sets while the mouse moves over the menu.
 */
package app.wordindex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LabelMenuMouseListener extends MouseAdapter {
/** 
 * Attributs
 */
	final WordLabelMenuController controller;

/** 
 * Constructeur
 */
	LabelMenuMouseListener(WordLabelMenuController controller){
		this.controller = controller;

	}
	
	@Override
	public final void mouseExited(MouseEvent e) {
		WordLabelMenuController.restoreMenuIcon(controller);
		
	}
	
	@Override
	public final void mousePressed(MouseEvent e) {
		WordLabelMenuController.setDefaultMenuIcon(controller);
	}
}
