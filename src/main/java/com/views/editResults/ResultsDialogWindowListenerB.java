package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Calls the owner's handlers when its window opens and closes.
 */
class ResultsDialogWindowListenerB extends WindowAdapter {
/** The owner. */
final CancelableDialog owner;

/**
 * Instantiates a new results dialog window listener b.
 *
 * @param q the owner
 */
ResultsDialogWindowListenerB(final CancelableDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
 */
@Override public final void windowOpened(final WindowEvent E) { CancelableDialog.invokeOpened(owner); }

/* (non-Javadoc)
 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
 */
@Override public final void windowClosing(final WindowEvent E) { CancelableDialog.invokeClosing(owner); }
}
