package com.views.editResults;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JSeparator;

/**
 * Combo box model that marks the chosen entry of the view's item list with an icon.
 */
class IconComboModel extends DefaultComboBoxModel {
    final EditResultsView owner;

    /**
     * Creates a model bound to the owner view.
     *
     * @param view view owning the combo model
     */
    IconComboModel(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Updates the icons on the item list entries for the given item. A separator
     * selects the first entry of the list instead.
     *
     * @param anItem item to select
     */
    @Override public final void setSelectedItem(Object anItem) {
        if(EditResultsView.getItems(owner) != null) {
            // A separator cannot be chosen. The list moves to index 0 and scrolls there, and that
            // entry's value replaces the argument.
            if(anItem != null && anItem instanceof JSeparator) {
                EditResultsView.getItemList(owner).setSelectedIndex(0);
                EditResultsView.getItemList(owner).ensureIndexIsVisible(0);

                anItem = EditResultsView.getItemList(owner).getSelectedValue();
            }

            if(anItem != null && (anItem instanceof ItemsHolder.IconItem)) {
                ItemsHolder.IconItem chosenItem = (ItemsHolder.IconItem)anItem;

                // Every non-separator entry gets one icon, then only the chosen item gets another,
                // so it alone stands out. Entries must be IconItem or JSeparator, or the cast
                // fails.
                for(int i = 0; i < EditResultsView.getItemList(owner).getModel().getSize(); i++) {
                    Object listItem = EditResultsView.getItemList(owner).getModel().getElementAt(i);

                    if(listItem instanceof JSeparator) {
                        continue;
                    }

                    ((ItemsHolder.IconItem)listItem).setIcon(new ImageIcon(getClass().
                            getResource(StringLookup.StringDecoder.decode(8878))));
                }

                chosenItem.setIcon(new ImageIcon(getClass().
                        getResource(StringLookup.StringDecoder.decode(27030))));
            }
        }

        // Also runs when the view has no items, so the selection is still stored, just without
        // icon changes.
        super.setSelectedItem(anItem);
    }
}
