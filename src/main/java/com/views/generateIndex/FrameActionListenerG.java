/*
 * Forwards every action event to MainFrame.handleActionG for the frame given at construction; the
 * event object itself is not used.
 */
package com.views.generateIndex;

class FrameActionListenerG implements java.awt.event.ActionListener
{
    FrameActionListenerG( MainFrame frame )
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        MainFrame.handleActionG( this.frame );
    }

    final MainFrame frame;
}
