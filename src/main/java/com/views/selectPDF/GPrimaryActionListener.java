/*
 * Forwards each action event to PageSelectDialog.handlePrimaryAction for the dialog given at
 * construction; the event object itself is dropped.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GPrimaryActionListener implements ActionListener {
    final PageSelectDialog owner;

    GPrimaryActionListener(final PageSelectDialog aThis) {
        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        PageSelectDialog.handlePrimaryAction(owner);
    }
}
