package com.views.editResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Calls the owner's focus handler when focus is gained.
 */
class FilterPanelFocusListener extends FocusAdapter {
/** The owner. */
final WordEditDialog owner;

/**
 * Instantiates a new filter panel focus listener.
 *
 * @param q the owner
 */
FilterPanelFocusListener(final WordEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.FocusAdapter#focusGained(java.awt.event.FocusEvent)
 */
@Override public final void focusGained(final FocusEvent E) { WordEditDialog.invokeSelectPathsField(owner); }
}
