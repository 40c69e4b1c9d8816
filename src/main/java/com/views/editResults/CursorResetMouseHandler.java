package com.views.editResults;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Restores the default cursor of the view when the mouse moves.
 */
class CursorResetMouseHandler extends MouseAdapter {
    final EditResultsView owner;

    /**
     * Creates a mouse-move handler for the given results view.
     *
     * @param view the owning results view
     */
    CursorResetMouseHandler(final EditResultsView view) {
        this.owner = view;
    }

    /**
     * Resets the cursor on mouse move.
     *
     * @param anEvent the mouse event
     */
    @Override
    public final void mouseMoved(final MouseEvent anEvent) {
        // A new default cursor is set on every move, replacing whatever cursor was showing. The
        // inherited MouseAdapter behaviour is then kept through super.
        owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        super.mouseMoved(anEvent);
    }
}
