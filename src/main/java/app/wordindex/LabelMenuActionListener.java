/*
 * Turns a click on the label-settings menu item into a call that opens the label settings dialog
 * and then reloads the labels for the held controller.
 */
package app.wordindex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LabelMenuActionListener implements ActionListener {
	/** 
	 * Attributs
	 */
	final WordLabelMenuController controller;

	/** 
	 * Constructeur
	 */
	LabelMenuActionListener(WordLabelMenuController controller){
		this.controller = controller;

	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		WordLabelMenuController.openLabelSettingsDialog(controller);
	}
	

}
