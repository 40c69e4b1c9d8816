/*
 * Relays every ChangeEvent from its source into PageRangeDialog.callSyncFromSlider. The event is
 * dropped, so the dialog has to read the current values itself.
 */
package com.views.selectPDF;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ChangeListener that forwards state changes to PageRangeDialog.
 */
class SyncFromSliderChangeListener implements ChangeListener {

    final PageRangeDialog owner;

    SyncFromSliderChangeListener(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        PageRangeDialog.callSyncFromSlider(owner);
    }
}
