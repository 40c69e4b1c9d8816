/*
 * Runs MainFrame.checkForUpdates for the bound frame each time a mouse button is released over the
 * listened component.
 */
package com.views.generateIndex;

class FrameMouseReleaseAdapter extends java.awt.event.MouseAdapter
{
    FrameMouseReleaseAdapter( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseReleased( java.awt.event.MouseEvent event )
    {
        MainFrame.checkForUpdates( this.frame );
    }

    final MainFrame frame;
}
