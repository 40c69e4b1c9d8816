package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's view action handler on each action event.
 */
class ViewHandlerListener implements ActionListener {
/** The owner. */
final EditResultsHandler owner;

/**
 * Instantiates a new view handler listener.
 *
 * @param q the owner
 */
ViewHandlerListener(final EditResultsHandler q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { EditResultsHandler.invokeViewAction(owner); }
}
