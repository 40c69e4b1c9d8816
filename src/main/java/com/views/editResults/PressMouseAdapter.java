/*
 * Forwards mouse presses to EditResultsHandler.handleMousePressed for the stored target without
 * the event; other mouse events keep MouseAdapter's empty defaults.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressMouseAdapter extends MouseAdapter {
    final EditResultsHandler target;

    PressMouseAdapter(EditResultsHandler target) {
        super();
        this.target = target;
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvt) {
        EditResultsHandler.handleMousePressed(target);
    }
}
