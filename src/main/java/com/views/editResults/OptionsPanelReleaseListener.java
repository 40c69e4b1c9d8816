package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls the owner's font handler when the mouse is released.
 */
class OptionsPanelReleaseListener extends MouseAdapter {
/** The owner. */
final FontEditDialog owner;

/**
 * Instantiates a new options panel release listener.
 *
 * @param q the owner
 */
OptionsPanelReleaseListener(final FontEditDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mouseReleased(java.awt.event.MouseEvent)
 */
@Override public final void mouseReleased(final MouseEvent E) { FontEditDialog.invokeOnFontChanged(owner); }
}
