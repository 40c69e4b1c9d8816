/*
 * Forwards every action event to MainFrame.handleActionC for the frame given at construction; the
 * event object itself is not used.
 */
package com.views.generateIndex;

class FrameActionListenerC implements java.awt.event.ActionListener
{
    FrameActionListenerC( MainFrame frame )
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        MainFrame.handleActionC( this.frame );
    }

    final MainFrame frame;
}
