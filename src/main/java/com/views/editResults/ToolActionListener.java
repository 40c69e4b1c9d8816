/*
 * Calls EditResultsView.onToolAction with the view given at construction for every action event,
 * discarding the event object.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolActionListener implements ActionListener {
    final EditResultsView owner;

    ToolActionListener(EditResultsView owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        EditResultsView.onToolAction(owner);
    }
}
