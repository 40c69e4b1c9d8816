/*
 * Combo box model that refuses to select JSeparator entries, so a separator can appear in the list
 * while choosing it leaves the previous selection unchanged.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JSeparator;

class SeparatorSkippingComboModel extends DefaultComboBoxModel {
    final ItemController owner;

    SeparatorSkippingComboModel(ItemController owner) {
        this.owner = owner;
    }

    @Override // javax.swing.DefaultComboBoxModel, javax.swing.ComboBoxModel
    public final void setSelectedItem(Object anItem) {
        if (!(anItem instanceof JSeparator)) {
            super.setSelectedItem(anItem);
        }
    }
}
