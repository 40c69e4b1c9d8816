/*
 * Forwards every change event to PageRangeDialog.callSyncToSpinner for the stored dialog, ignoring
 * the event's source and contents.
 */
package com.views.selectPDF;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class DialogStateListener implements ChangeListener {

    final PageRangeDialog owner;

    DialogStateListener(final PageRangeDialog aThis) {

        this.owner = aThis;
    }

    @Override
    public final void stateChanged(final ChangeEvent evt) {
        PageRangeDialog.callSyncToSpinner(owner);
    }
}
