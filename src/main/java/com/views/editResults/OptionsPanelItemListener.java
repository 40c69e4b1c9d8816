package com.views.editResults;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Calls the owner's bold handler when the item state changes.
 */
class OptionsPanelItemListener implements ItemListener {
/** The owner. */
final FontEditDialog owner;

/**
 * Instantiates a new options panel item listener.
 *
 * @param q the owner
 */
OptionsPanelItemListener(final FontEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
 */
@Override public final void itemStateChanged(final ItemEvent E) { FontEditDialog.invokeOnBoldChanged(owner); }
}
