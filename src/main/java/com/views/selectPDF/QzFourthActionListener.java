/*
 * Forwards every action event to ProjectMenu.callSaveProjectAs for the stored menu, discarding the
 * event object itself.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QzFourthActionListener implements ActionListener {

    final ProjectMenu owner;

    QzFourthActionListener(final ProjectMenu aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        ProjectMenu.callSaveProjectAs(owner);
    }
}
