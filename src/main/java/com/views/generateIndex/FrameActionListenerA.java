/*
 * Forwards every action event to MainFrame.handleActionA for the frame given at construction; the
 * event object itself is not used.
 */
package com.views.generateIndex;

class FrameActionListenerA implements java.awt.event.ActionListener
{
    FrameActionListenerA( MainFrame frame )
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        MainFrame.handleActionA( this.frame );
    }

    final MainFrame frame;
}
