package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's uncheck-all handler on each action event.
 */
class TablePanelActionListener implements ActionListener {
/** The owner. */
final ItemFilterDialog owner;

/**
 * Instantiates a new table panel action listener.
 *
 * @param q the owner
 */
TablePanelActionListener(final ItemFilterDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { ItemFilterDialog.invokeUncheckAll(owner); }
}
