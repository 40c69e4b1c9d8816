/*
 * Makes the same LabelEditorDialog.callReturnToOwner call as DefaultsActionListener, with the
 * dialog given at construction, so the two behave alike as listeners.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the label editor dialog.
 */
class DefaultsActionListenerU implements ActionListener {
	final LabelEditorDialog owner;
	
	DefaultsActionListenerU(LabelEditorDialog labelEditorDialog)
	{
		owner = labelEditorDialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
        LabelEditorDialog.callReturnToOwner(owner);	
	}
}
