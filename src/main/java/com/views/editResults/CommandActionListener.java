/*
 * Forwards every action event to EditResultsView.onCommandAction for the view given at
 * construction; the event object itself is not used.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener implements ActionListener {
    final EditResultsView owner;

    CommandActionListener(EditResultsView owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        EditResultsView.onCommandAction(owner);
    }
}
