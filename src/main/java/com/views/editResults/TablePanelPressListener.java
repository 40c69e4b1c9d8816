package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls the owner's show-all handler when the mouse is pressed.
 */
class TablePanelPressListener extends MouseAdapter {
/** The owner. */
final ItemFilterDialog owner;

/**
 * Instantiates a new table panel press listener.
 *
 * @param q the owner
 */
TablePanelPressListener(final ItemFilterDialog q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
 */
@Override public final void mousePressed(final MouseEvent E) { ItemFilterDialog.invokeShowAll(owner); }
}
