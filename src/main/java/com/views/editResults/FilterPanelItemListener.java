package com.views.editResults;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Calls the owner's merge combo handler when the item state changes.
 */
class FilterPanelItemListener implements ItemListener {
/** The owner. */
final WordEditDialog owner;

/**
 * Instantiates a new filter panel item listener.
 *
 * @param q the owner
 */
FilterPanelItemListener(final WordEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
 */
@Override public final void itemStateChanged(final ItemEvent E) { WordEditDialog.invokeMergeComboChanged(owner); }
}
