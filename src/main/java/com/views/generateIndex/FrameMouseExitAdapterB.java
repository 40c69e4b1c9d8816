/*
 * Calls MainFrame.handleMouseExitB for the bound frame whenever the pointer leaves the listened
 * component; other mouse callbacks stay empty.
 */
package com.views.generateIndex;

class FrameMouseExitAdapterB extends java.awt.event.MouseAdapter
{
    FrameMouseExitAdapterB( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseExited( java.awt.event.MouseEvent event )
    {
        MainFrame.handleMouseExitB( this.frame );
    }

    final MainFrame frame;
}
