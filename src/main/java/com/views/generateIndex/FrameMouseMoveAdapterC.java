/*
 * Calls MainFrame.handleMouseMoveC for the bound frame on each pointer move without a pressed
 * button; drag events are ignored.
 */
package com.views.generateIndex;

class FrameMouseMoveAdapterC extends java.awt.event.MouseMotionAdapter
{
    FrameMouseMoveAdapterC( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseMoved( java.awt.event.MouseEvent event )
    {
        MainFrame.handleMouseMoveC( this.frame );
    }

    final MainFrame frame;
}
