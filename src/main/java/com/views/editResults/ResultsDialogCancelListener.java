package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's cancel handler on each action event.
 */
class ResultsDialogCancelListener implements ActionListener {
/** The owner. */
final CancelableDialog owner;

/**
 * Instantiates a new results dialog cancel listener.
 *
 * @param q the owner
 */
ResultsDialogCancelListener(final CancelableDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { CancelableDialog.invokeCancel(owner); }
}
