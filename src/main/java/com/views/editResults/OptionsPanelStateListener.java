package com.views.editResults;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Calls the owner's color sync handler when the state changes.
 */
class OptionsPanelStateListener implements ChangeListener {
/** The owner. */
final FontEditDialog owner;

/**
 * Instantiates a new options panel state listener.
 *
 * @param q the owner
 */
OptionsPanelStateListener(final FontEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
 */
@Override public final void stateChanged(final ChangeEvent E) { FontEditDialog.invokeSyncColor(owner); }
}
