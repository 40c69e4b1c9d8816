/*
 * Forwards mouse exit and press events to EditResultsView.onMouseExit and onMousePress for the
 * owning view without passing the events; all other mouse events do nothing.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResultsViewMouseAdapter extends MouseAdapter {
    final EditResultsView owner;

    ResultsViewMouseAdapter(EditResultsView owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        EditResultsView.onMouseExit(owner);
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        EditResultsView.onMousePress(owner);
    }
}
