/*
 * Copy action for a text component's menu item. Performing it copies the component's selection,
 * and it reports itself enabled only while the component is enabled and has selected text.
 */
package com.controllers.common;

import com.views.editResults.EditResultsView;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
class CopyAction extends AbstractAction {

		static Logger log = Logger.getLogger(EditResultsView.class);
		static ResourceBundle bundle = com.views.GlobalState.getBundle();
	
	    JTextComponent component = null;

	    /**
	     * The label comes from the shared resource bundle, and the component is kept for both
	     * performing the action and the enablement check.
	     */
	    public CopyAction(JTextComponent component, Icon icon) {
	    	super(bundle.getString(Strings.StringDecoder.decode(70208)), icon);
	        this.component = component;
	    }
	    
	    @Override
		public final void actionPerformed(ActionEvent e) {
	        component.copy();
	    }
	    
	    // Overridden for enabling/disabling the menu item:
	    @Override
		public final boolean isEnabled() {
	    	// A null selection means nothing is selected, so the item is disabled.
	    	if (!component.isEnabled() || component.getSelectedText() == null) {
	    		return false;
	    	} else {
	    		return true;
	    	}
	    }
}
