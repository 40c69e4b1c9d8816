/*
 * When a mouse button is released over its component, calls PageRangeDialog.callOnTableRowSelected
 * without passing the event. Press, click and move keep MouseAdapter's empty defaults.
 */
package com.views.selectPDF;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter that forwards mouseReleased to PageRangeDialog.
 */
class TableRowMouseReleaseAdapter extends MouseAdapter {

    final PageRangeDialog owner;

    TableRowMouseReleaseAdapter(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        PageRangeDialog.callOnTableRowSelected(owner);
    }
}
