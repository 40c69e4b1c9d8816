package com.views.editResults;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Calls the owner's resize handler when the component is resized.
 */
class ResultsPanelResizeListener extends ComponentAdapter {
/** The owner. */
final EditResultsView owner;

/**
 * Instantiates a new results panel resize listener.
 *
 * @param q the owner
 */
ResultsPanelResizeListener(final EditResultsView q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
 */
@Override public final void componentResized(final ComponentEvent E) { EditResultsView.invokeResize(owner); }
}
