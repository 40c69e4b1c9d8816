/*
 * Forwards window closing and opened events to EditPanelCaretHandler's static handlers for the
 * owner given at construction. The event objects are not passed on, and all other window events
 * keep WindowAdapter's empty defaults.
 */
package com.views.editResults;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EditPanelCaretWindowAdapter extends WindowAdapter {
    final EditPanelCaretHandler owner;

    EditPanelCaretWindowAdapter(EditPanelCaretHandler owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        EditPanelCaretHandler.handleWindowClosing(owner);
    }

    @Override
    public final void windowOpened(WindowEvent evt) {
        EditPanelCaretHandler.handleWindowOpened(owner);
    }
}
