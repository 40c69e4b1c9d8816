/*
 * Sends any action on its source to PageRangeDialog.callApplySelection for the dialog it was built
 * with. The event object is ignored, so every source triggers the same step.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards to PageRangeDialog's selection handling.
 */
class ApplySelectionActionListener implements ActionListener {

    final PageRangeDialog owner;

    ApplySelectionActionListener(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PageRangeDialog.callApplySelection(owner);
    }
}
