package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's select-all handler on each action event.
 */
class ResultsPanelSelectAllListener implements ActionListener {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel select all listener.
 *
 * @param q the owner
 */
ResultsPanelSelectAllListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { EditResultsView.invokeSelectAll(owner); }
}
