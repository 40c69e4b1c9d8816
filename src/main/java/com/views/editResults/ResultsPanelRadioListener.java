package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

/**
 * Passes the trimmed name of the chosen radio menu item to the owner.
 */
class ResultsPanelRadioListener implements ActionListener {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel radio listener.
 *
 * @param q the owner
 */
ResultsPanelRadioListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) {
  // Only JRadioButtonMenuItem sources with a name set may use this listener; any other source
  // fails the cast, and a missing name fails at trim.
  final String ITEM = ((JRadioButtonMenuItem)E.getSource()).getName().trim();
  EditResultsView.invokeSelectRadio(owner, ITEM);
} }
