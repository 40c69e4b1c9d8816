package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's refresh handler on each action event.
 */
class ResultsPanelRefreshListener implements ActionListener {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel refresh listener.
 *
 * @param q the owner
 */
ResultsPanelRefreshListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { EditResultsView.invokeRefresh(owner); }
}
