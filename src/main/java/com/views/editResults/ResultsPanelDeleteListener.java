package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's delete handler on each action event.
 */
class ResultsPanelDeleteListener implements ActionListener {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel delete listener.
 *
 * @param q the owner
 */
ResultsPanelDeleteListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { EditResultsView.invokeDelete(owner); }
}
