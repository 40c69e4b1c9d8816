/*
 * Routes every action event to PageRangeDialog.callOnCancel for the dialog given at construction;
 * the event object itself is not passed on.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener implements ActionListener {

    final PageRangeDialog owner;

    DialogActionListener(final PageRangeDialog aThis) {

        this.owner = aThis;
    }

    /**
     * @param evt an ActionEvent object.
     */
    @Override
    public final void actionPerformed(final ActionEvent evt) {
        PageRangeDialog.callOnCancel(owner);
    }
}
