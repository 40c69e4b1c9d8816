package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's delete handler on each action event while the delete button is enabled.
 */
class ResultsPanelEnabledToggleListener implements ActionListener {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel enabled toggle listener.
 *
 * @param q the owner
 */
ResultsPanelEnabledToggleListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { if(EditResultsView.getDeleteButton(owner).isEnabled())EditResultsView.invokeDelete(owner); }
}
