/*
 * Mouse adapter that overrides only mousePressed and calls IndexPanel.handleMouseRelease on its
 * panel when a button goes down; other events do nothing.
 */
package com.views.generateIndex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IndexPanelMouseReleaseAdapter extends MouseAdapter
{
    final IndexPanel target;

    @Override
    public final void mousePressed(final MouseEvent e)
    {
        IndexPanel.handleMouseRelease(this.target);
    }

    IndexPanelMouseReleaseAdapter(final IndexPanel target)
    {
        this.target = target;
    }
}
