package com.views.editResults;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Resets the cursor of the view on press, click, and on exit unless the cursor is set.
 */
class ClickCursorHandler implements MouseListener {
    final EditResultsView owner;

    /**
     * Creates a cursor handler for the given view.
     *
     * @param view view owning the handler
     */
    ClickCursorHandler(final EditResultsView view) {
        this.owner = view;
    }

    @Override
    public final void mousePressed(final MouseEvent anEvent) {
        EditResultsView.resetCursor(owner);
    }

    @Override
    public final void mouseExited(final MouseEvent anEvent) {

        // While the view's cursor state says a cursor is set, leaving the component keeps it.
        // Press and click always reset it.
        if(EditResultsView.getCursorState(owner).isCursorSet()) {
            return;
        }

        EditResultsView.resetCursor(owner);
    }

    @Override
    public final void mouseClicked(final MouseEvent anEvent) {
        EditResultsView.resetCursor(owner);
    }

    /**
     * Enter and release stay empty because MouseListener requires every method.
     */
    @Override
    public final void mouseEntered(final MouseEvent anEvent) {

    }

    @Override
    public final void mouseReleased(final MouseEvent anEvent) {

    }
}
