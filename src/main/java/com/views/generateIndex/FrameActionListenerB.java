/*
 * Forwards every action event to MainFrame.handleActionB for the frame given at construction; the
 * event object itself is not used.
 */
package com.views.generateIndex;

class FrameActionListenerB implements java.awt.event.ActionListener
{
    FrameActionListenerB( MainFrame frame )
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        MainFrame.handleActionB( this.frame );
    }

    final MainFrame frame;
}
