/*
 * Calls MainFrame.handleMouseExit for the bound frame whenever the pointer leaves the listened
 * component; other mouse callbacks stay empty.
 */
package com.views.generateIndex;

class FrameMouseExitAdapter extends java.awt.event.MouseAdapter
{
    FrameMouseExitAdapter( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseExited( java.awt.event.MouseEvent event )
    {
        MainFrame.handleMouseExit( this.frame );
    }

    final MainFrame frame;
}
