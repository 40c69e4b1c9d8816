/*
 * Forwards every action event to ProjectMenu.callCloseProject for the stored menu, discarding the
 * event object itself.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QzFifthActionListener implements ActionListener {

    final ProjectMenu owner;

    QzFifthActionListener(final ProjectMenu aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        ProjectMenu.callCloseProject(owner);
    }
}
