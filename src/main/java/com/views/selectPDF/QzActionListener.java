/*
 * Forwards every action event to ProjectMenu.callCreateNewProject for the stored menu, discarding
 * the event object.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QzActionListener implements ActionListener {

    final ProjectMenu owner;

    QzActionListener(final ProjectMenu aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        ProjectMenu.callCreateNewProject(owner);
    }
}
