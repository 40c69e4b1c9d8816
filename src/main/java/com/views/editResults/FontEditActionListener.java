/*
 * Calls FontEditDialog.invokeApplyStyle with the dialog it was built for on every action event.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontEditActionListener implements ActionListener {

	final FontEditDialog owner;

	FontEditActionListener(FontEditDialog owner_) {
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event) {

		FontEditDialog.invokeApplyStyle(owner);

	}

}
