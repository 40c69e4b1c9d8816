/*
 * Calls PageRangeDialog.callHideAndFocusParent for the stored dialog on every action event,
 * without inspecting the event, so every source takes the same path.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that hides PageRangeDialog and focuses its parent.
 */
class HideDialogActionListener implements ActionListener {

    final PageRangeDialog owner;

    HideDialogActionListener(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        PageRangeDialog.callHideAndFocusParent(owner);
    }
}
