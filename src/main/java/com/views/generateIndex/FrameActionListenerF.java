/*
 * Forwards every action event to MainFrame.handleActionF for the frame given at construction; the
 * event object itself is not used.
 */
package com.views.generateIndex;

class FrameActionListenerF implements java.awt.event.ActionListener
{
    FrameActionListenerF( MainFrame frame )
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        MainFrame.handleActionF( this.frame );
    }

    final MainFrame frame;
}
