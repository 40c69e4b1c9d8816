/*
 * Forwards every action event to ProjectMenu.callLoadProject for the stored menu, discarding the
 * event object itself.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QzSecondActionListener implements ActionListener {

    final ProjectMenu owner;

    QzSecondActionListener(final ProjectMenu aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        ProjectMenu.callLoadProject(owner);
    }
}
