package com.views.selectPDF;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Passes every released key to the dialog, whatever the key. No key is filtered here.
 */
class DialogKeyReleasedAdapter extends KeyAdapter {

    final PageRangeDialog owner;

    DialogKeyReleasedAdapter(final PageRangeDialog aThis) {

        this.owner = aThis;
    }

    /**
     * Forwards the released key to the dialog.
     *
     * @param e a released key.
     */
    @Override
    public final void keyReleased(final KeyEvent e) {
        PageRangeDialog.callOnDeleteKey(owner, e);
    }
}
