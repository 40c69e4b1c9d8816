package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls the owner's show-unchecked handler when the mouse is pressed.
 */
class TablePanelPressListenerC extends MouseAdapter {
/** The owner. */
final ItemFilterDialog owner;

/**
 * Instantiates a new table panel press listener c.
 *
 * @param q the owner
 */
TablePanelPressListenerC(final ItemFilterDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
 */
@Override public final void mousePressed(final MouseEvent E) { ItemFilterDialog.invokeShowUnchecked(owner); }
}
