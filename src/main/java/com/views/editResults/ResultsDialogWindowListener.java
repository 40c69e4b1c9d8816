package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Calls the owner's handlers when its window opens and closes.
 */
class ResultsDialogWindowListener extends WindowAdapter {
/** The owner. */
final FontEditDialog owner;

/**
 * Instantiates a new results dialog window listener.
 *
 * @param q the owner
 */
ResultsDialogWindowListener(final FontEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
 */
@Override public final void windowOpened(final WindowEvent E) { FontEditDialog.invokeRefreshToolTips(owner); }

/* (non-Javadoc)
 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
 */
@Override public final void windowClosing(final WindowEvent E) { FontEditDialog.invokeCancel(owner); }
}
