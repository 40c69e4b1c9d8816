package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls the owner's handlers when the mouse exits or is pressed.
 */
class ResultsPanelExitPressListener extends MouseAdapter {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel exit press listener.
 *
 * @param q the owner
 */
ResultsPanelExitPressListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
 */
@Override public final void mouseExited(final MouseEvent E) { EditResultsView.invokeMouseExit(owner); }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
 */
@Override public final void mousePressed(final MouseEvent E){ EditResultsView.invokePressExit(owner); }
}
