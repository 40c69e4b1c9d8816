/*
 * Forwards every action event to MainFrame.handleActionE for the frame given at construction; the
 * event object itself is not used.
 */
package com.views.generateIndex;

class FrameActionListenerE implements java.awt.event.ActionListener
{
    FrameActionListenerE( MainFrame frame )
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        MainFrame.handleActionE( this.frame );
    }

    final MainFrame frame;
}
