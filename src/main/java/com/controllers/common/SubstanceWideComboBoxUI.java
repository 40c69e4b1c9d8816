package com.controllers.common;

import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

import org.jvnet.substance.SubstanceComboBoxUI;

public class SubstanceWideComboBoxUI extends SubstanceComboBoxUI {
	
	/* The popup is at least as wide as the combo box's preferred width */
	public final ComboPopup createPopup() {
		BasicComboPopup popup = new SubstanceWidePopup(this, comboBox);
		// With this parent set, the popup is reported to accessibility tools as part of the combo
		// box.
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}
}
