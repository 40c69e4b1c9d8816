/*
 * Calls MainFrame.handleMouseMove for the bound frame on each pointer move without a pressed
 * button; drag events are ignored.
 */
package com.views.generateIndex;

class FrameMouseMoveAdapter extends java.awt.event.MouseMotionAdapter
{
    FrameMouseMoveAdapter( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseMoved( java.awt.event.MouseEvent event )
    {
        MainFrame.handleMouseMove( this.frame );
    }

    final MainFrame frame;
}
