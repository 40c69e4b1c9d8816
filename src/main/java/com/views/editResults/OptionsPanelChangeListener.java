package com.views.editResults;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Calls the owner's size handler when the state changes.
 */
class OptionsPanelChangeListener implements ChangeListener {
/** The owner. */
final FontEditDialog owner;

/**
 * Instantiates a new options panel change listener.
 *
 * @param q the owner
 */
OptionsPanelChangeListener(final FontEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
 */
@Override public final void stateChanged(final ChangeEvent E) { FontEditDialog.invokeOnSizeChanged(owner); }
}
