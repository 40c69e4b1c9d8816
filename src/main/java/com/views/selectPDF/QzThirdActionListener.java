/*
 * Forwards every action event to ProjectMenu.callSaveProject for the stored menu, discarding the
 * event object itself.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QzThirdActionListener implements ActionListener {

    final ProjectMenu owner;

    QzThirdActionListener(final ProjectMenu aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        ProjectMenu.callSaveProject(owner);
    }
}
