/*
 * Each mouse release over the watched component calls FontQueryEditorDialog.callChooseColor for
 * the stored dialog; the release position is ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TreeReleaseHandler extends MouseAdapter {

    TreeReleaseHandler(FontQueryEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        FontQueryEditorDialog.callChooseColor(this.dialog);
    }

    final FontQueryEditorDialog dialog;
}
