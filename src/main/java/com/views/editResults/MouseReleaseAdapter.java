/*
 * On mouse release only, calls FontEditDialog.invokeOnItalicChanged for the owning dialog;
 * presses, clicks and the event details are ignored.
 */
package com.views.editResults;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseReleaseAdapter extends MouseAdapter {
    final FontEditDialog owner;

    MouseReleaseAdapter(FontEditDialog owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        FontEditDialog.invokeOnItalicChanged(owner);
    }

}
