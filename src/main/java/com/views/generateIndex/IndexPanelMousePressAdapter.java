/*
 * Mouse adapter that overrides only mousePressed, calling IndexPanel.handleMousePress on its
 * panel; other mouse events keep MouseAdapter's empty defaults.
 */
package com.views.generateIndex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IndexPanelMousePressAdapter extends MouseAdapter
{
    final IndexPanel target;

    @Override
    public final void mousePressed(final MouseEvent e)
    {
        IndexPanel.handleMousePress(this.target);
    }

    IndexPanelMousePressAdapter(final IndexPanel target)
    {
        this.target = target;
    }
}
