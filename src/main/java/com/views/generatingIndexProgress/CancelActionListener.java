/*
 * Forwards a button press to GeneratingIndexDialog.cancel, passing the dialog instance captured at
 * construction and ignoring the event itself.
 */
package com.views.generatingIndexProgress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {
    final GeneratingIndexDialog dialog;

    CancelActionListener(GeneratingIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        GeneratingIndexDialog.cancel(dialog);
    }

}
