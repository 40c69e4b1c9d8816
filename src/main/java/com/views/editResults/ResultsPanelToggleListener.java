package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's toggle handler on each action event.
 */
class ResultsPanelToggleListener implements ActionListener {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel toggle listener.
 *
 * @param q the owner
 */
ResultsPanelToggleListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { EditResultsView.invokeToggle(owner); }
}
