package com.controllers.common;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;

/**
 * 
 * Prevents JSeparator items of a dropdown from being selected.
 * <p>
 * 
 */
class SeparatorSkippingComboModel extends DefaultComboBoxModel {

    final ComboSelectionDialog dialog;

    /**
     * Constructor with the owning dialog provided.
     */
    SeparatorSkippingComboModel(ComboSelectionDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void setSelectedItem(Object selection) {
        // Picking a separator keeps the previous selection, which the ToolbarItem cast in
        // ComboSelectionDialog relies on.
        if (selection instanceof JSeparator) {
            return;
        }
        super.setSelectedItem(selection);
    }

}
