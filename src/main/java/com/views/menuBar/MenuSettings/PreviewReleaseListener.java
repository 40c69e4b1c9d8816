/*
 * Calls FontManagerPanel.onPreviewReleased for the owning panel whenever a mouse button is
 * released over the component it listens to.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PreviewReleaseListener extends MouseAdapter {
    final FontManagerPanel owner;

    PreviewReleaseListener(FontManagerPanel owner) {
        this.owner = owner;
    }

    public final void mouseReleased(MouseEvent event) {
        FontManagerPanel.onPreviewReleased(this.owner);
    }
}
