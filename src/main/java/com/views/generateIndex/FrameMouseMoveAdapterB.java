/*
 * Calls MainFrame.handleMouseMoveB for the bound frame on each pointer move without a pressed
 * button; drag events are ignored.
 */
package com.views.generateIndex;

class FrameMouseMoveAdapterB extends java.awt.event.MouseMotionAdapter
{
    FrameMouseMoveAdapterB( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseMoved( java.awt.event.MouseEvent event )
    {
        MainFrame.handleMouseMoveB( this.frame );
    }

    final MainFrame frame;
}
