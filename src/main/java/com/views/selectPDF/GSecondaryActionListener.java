/*
 * Forwards each action event to PageSelectDialog.handleSecondaryAction for the dialog given at
 * construction; the event object itself is not passed on.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GSecondaryActionListener implements ActionListener {
    final PageSelectDialog owner;

    GSecondaryActionListener(final PageSelectDialog aThis) {
        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        PageSelectDialog.handleSecondaryAction(owner);
    }
}
