/*
 * Swing action that deletes the selection of one text component without using the clipboard. Its
 * label comes from the GlobalState resource bundle, and it uses the same editable, enabled and
 * has-selection test as the cut action.
 */
package com.controllers.common;

import com.views.editResults.EditResultsView;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * The DeleteAction class defines the <b><i>Delete</i></b> action commonly
 * found in Swing text components.
 */
class DeleteAction extends AbstractAction {

	static Logger logger = Logger.getLogger(EditResultsView.class);

    static ResourceBundle bundle = com.views.GlobalState.getBundle();

	JTextComponent component;

    public DeleteAction(JTextComponent inParam, Icon deleteIcon){
        super(bundle.getString(Strings.StringDecoder.decode(70185)), deleteIcon);
        this.component = inParam;

    }

	@Override
	public final void actionPerformed(final ActionEvent event) {

		// Replacing the selection with null removes the selected text and leaves the clipboard
		// untouched.
		component.replaceSelection(null);
	}

	@Override
	public final boolean isEnabled() {

		if(component.isEditable() && component.isEnabled() && component.getSelectedText()!= null) {
			return true;
		}
		return false;
	}
}
