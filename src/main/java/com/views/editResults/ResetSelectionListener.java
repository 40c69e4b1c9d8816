/*
 * Action adapter bound to one SelectionController that calls SelectionController.resetSelection
 * with it on every action event, ignoring the event itself.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetSelectionListener implements ActionListener {
    final SelectionController controller;
    
    ResetSelectionListener(SelectionController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
            SelectionController.resetSelection(controller);
    }
}
