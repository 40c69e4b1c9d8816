/*
 * Calls MainFrame.handleResize for the bound frame every time the listened component changes size;
 * moves and visibility changes are ignored.
 */
package com.views.generateIndex;

class FrameResizeAdapter extends java.awt.event.ComponentAdapter
{
    FrameResizeAdapter( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void componentResized( java.awt.event.ComponentEvent event )
    {
        MainFrame.handleResize( this.frame );
    }

    final MainFrame frame;
}
