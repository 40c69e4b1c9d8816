/*
 * Sends every action event to EditResultsView.onItemAction for the view given at construction; the
 * event object is not used.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemActionListener implements ActionListener {
    final EditResultsView owner;

    ItemActionListener(EditResultsView owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        EditResultsView.onItemAction(owner);
    }
}
