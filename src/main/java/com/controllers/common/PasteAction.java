/*
 * Paste action for a text component's menu item. Performing it pastes into the component, and it
 * reports itself enabled only when the component is editable and enabled and the system clipboard
 * offers string data.
 */
package com.controllers.common;

import com.views.editResults.EditResultsView;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
class PasteAction extends AbstractAction {

	static Logger log = Logger.getLogger(EditResultsView.class);
	static ResourceBundle bundle = com.views.GlobalState.getBundle();

	JTextComponent component = null;

	public PasteAction(JTextComponent component, Icon icon) {
		super(bundle.getString(Strings.StringDecoder.decode(70197)), icon);
		this.component = component;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		component.paste();
	}

	// Overridden for enabling/disabling the menu item:
	@Override
	public final boolean isEnabled() {

		// Checked first, so the clipboard is not queried for a component that cannot take a paste.
		if (!component.isEditable() || !component.isEnabled()) {
			return false;
		}

		boolean canPaste = true;
		Clipboard system = Toolkit.getDefaultToolkit().getSystemClipboard();
		// Only the string flavor counts, so clipboard contents without text leave the item
		// disabled.
		Transferable contents = system.getContents(this);
		DataFlavor flavor = DataFlavor.stringFlavor;

		if (!contents.isDataFlavorSupported(flavor)) {
			canPaste = false;
		}

		return canPaste;

	}
}
