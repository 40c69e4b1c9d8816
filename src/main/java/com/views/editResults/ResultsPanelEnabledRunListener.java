package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's save handler on each action event while the save button is enabled.
 */
class ResultsPanelEnabledRunListener implements ActionListener {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel enabled run listener.
 *
 * @param q the owner
 */
ResultsPanelEnabledRunListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { if(EditResultsView.getSaveButton(owner).isEnabled())EditResultsView.invokeSave(owner); }
}
