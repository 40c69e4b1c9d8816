package com.controllers.common;

import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

public class WideComboBoxUI extends BasicComboBoxUI {

	/* The popup is at least as wide as the combo box's preferred width */
	@Override
	public final ComboPopup createPopup() {
		BasicComboPopup popup = new WidePopup(this, comboBox);
		// With this parent set, the popup is reported to accessibility tools as part of the combo
		// box.
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}
}
