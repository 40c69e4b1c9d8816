/*
 * Combo box popup whose width becomes the combo box's preferred width whenever that exceeds the
 * proposed width. Position and height go to the default computation unchanged.
 */
package com.controllers.common;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

class SubstanceWidePopup extends BasicComboPopup {
	
	final SubstanceWideComboBoxUI owner;
	
	SubstanceWidePopup(SubstanceWideComboBoxUI aWComboBoxUI, JComboBox aComboBox) {
		super(aComboBox);
		this.owner = aWComboBoxUI;
	}
	
	@Override
	public final Rectangle computePopupBounds(int px, int py, int pw, int ph) {
		Rectangle popupBounds = super.computePopupBounds(px, py, Math.max(comboBox.getPreferredSize().width, pw), ph);
		return popupBounds;
	}
}
