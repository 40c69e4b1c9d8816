/*
 * Passes key-press events, along with the event, to EditResultsHandler.handleKeyPressed for the
 * stored target; key-release and key-typed events are ignored.
 */
package com.views.editResults;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressAdapter extends KeyAdapter {
    final EditResultsHandler target;

    KeyPressAdapter(EditResultsHandler target) {
        super();
        this.target = target;
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        EditResultsHandler.handleKeyPressed(target, evt);
    }
}
