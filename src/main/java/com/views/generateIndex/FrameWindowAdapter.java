/*
 * Routes three window events of one frame to static MainFrame handlers: activation, first opening
 * and a close request. Other WindowAdapter callbacks keep their empty defaults, and no event
 * object is passed on.
 */
package com.views.generateIndex;

class FrameWindowAdapter extends java.awt.event.WindowAdapter
{
    FrameWindowAdapter( MainFrame frame )
    {
        super();
        this.frame = frame;
    }

    @Override
    public final void windowActivated( java.awt.event.WindowEvent event )
    {
        MainFrame.handleActivated( this.frame );
    }

    @Override
    public final void windowOpened( java.awt.event.WindowEvent event )
    {
        MainFrame.handleOpened( this.frame );
    }

    @Override
    public final void windowClosing( java.awt.event.WindowEvent event )
    {
        MainFrame.handleClosing( this.frame );
    }

    final MainFrame frame;
}
