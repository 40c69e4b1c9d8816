/*
 * Passes each mouse release, with its MouseEvent, to MainFrame.handleMouseRelease so the handler
 * can inspect button, position or click count.
 */
package com.views.generateIndex;

class FrameMouseReleaseAdapterB extends java.awt.event.MouseAdapter
{
    FrameMouseReleaseAdapterB( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void mouseReleased( java.awt.event.MouseEvent event )
    {
        MainFrame.handleMouseRelease( this.frame, event );
    }

    final MainFrame frame;
}
