/*
 * Passes each action event to EditResultsHandler.handleAction for the target fixed at
 * construction; the event itself is dropped.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditResultsHandlerActionListener implements ActionListener {
    final EditResultsHandler target;

    EditResultsHandlerActionListener(EditResultsHandler target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed (ActionEvent actionEvt) {
        EditResultsHandler.handleAction(target);
    }
}
