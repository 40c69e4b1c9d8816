/*
 * Each time the attached component becomes visible, asks PageRangeDialog to load pages into its
 * table. Loading therefore repeats on every show rather than happening once at construction.
 */
package com.views.selectPDF;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * ComponentAdapter that forwards componentShown to PageRangeDialog.
 */
class PageRangeComponentShownListener extends ComponentAdapter {

    final PageRangeDialog owner;

    PageRangeComponentShownListener(PageRangeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        PageRangeDialog.callLoadPagesIntoTable(owner);
    }
}
