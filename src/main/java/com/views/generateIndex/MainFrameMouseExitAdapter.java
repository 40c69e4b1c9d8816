/*
 * Mouse adapter that reacts only when the pointer leaves a component, calling
 * MainFrame.handleMouseExit on its stored frame.
 */
package com.views.generateIndex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameMouseExitAdapter extends MouseAdapter 
{
    final MainFrame target;

    @Override
    public final void mouseExited(final MouseEvent e)
    {
        MainFrame.handleMouseExit(this.target);
    }

    MainFrameMouseExitAdapter(final MainFrame target)
    {
        this.target = target;
    }
}
