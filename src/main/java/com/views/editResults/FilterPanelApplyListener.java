package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's merge dialog handler on each action event.
 */
class FilterPanelApplyListener implements ActionListener {
/** The owner. */
final WordEditDialog owner;

/**
 * Instantiates a new filter panel apply listener.
 *
 * @param q the owner
 */
FilterPanelApplyListener(final WordEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { WordEditDialog.invokeOpenMergeDialog(owner); }
}
