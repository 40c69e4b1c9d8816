package com.views.menuBar.MenuSettings;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;

/**
 * 
 * This class prevents the selection of any separator instance
 * set as an item in the combo box.
 *
 */
class GuardedComboBoxModel extends DefaultComboBoxModel {
	
	final LabelEditorDialog owner;
	
	GuardedComboBoxModel(LabelEditorDialog labelEditorDialog)
	{
		owner = labelEditorDialog;
	}

	/**
	 * Returning early keeps the previous selection and skips the change event, so picking a
	 * separator row does nothing.
	 */
	@Override
    public final void setSelectedItem(final Object anItem) {
        
        // Ignore Separator
        if (anItem instanceof JSeparator)
            return;
        else
            super.setSelectedItem(anItem);
    }

}
