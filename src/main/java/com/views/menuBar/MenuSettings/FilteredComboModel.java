/*
 * Combo box model that refuses to select separator entries or the label matching a bundle string,
 * so those entries act as non-selectable decoration.
 */
package com.views.menuBar.MenuSettings;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JSeparator;

class FilteredComboModel extends DefaultComboBoxModel {
   final FontManagerPanel owner;

   FilteredComboModel(FontManagerPanel owner, Vector items) {
      super(items);
      this.owner = owner;
   }

   public final void setSelectedItem(Object item) {
      // Returning before super.setSelectedItem leaves the current selection as it was and fires no
      // change.
      if (item instanceof JSeparator) {
         return;
      }
      else
      if (item instanceof JLabel && ((JLabel) item).toString().equals(FontManagerPanel.bundle.getString(StringKeys.StringLookup.lookup(-24160)))) {
         return;
      }

      try {
         super.setSelectedItem(item);
      } catch (ArrayIndexOutOfBoundsException e) {
         // ignored
      }
   }
}
