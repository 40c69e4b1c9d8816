package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's hide handler on each action event.
 */
class FilterPanelActionListener implements ActionListener {
/** The owner. */
final WordEditDialog owner;

/**
 * Instantiates a new filter panel action listener.
 *
 * @param q the owner
 */
FilterPanelActionListener(final WordEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { WordEditDialog.invokeCloseDialog(owner); }
}
