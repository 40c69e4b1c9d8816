/*
 * Forwards every action event to MainFrame.handleActionD for the frame given at construction; the
 * event object itself is not used.
 */
package com.views.generateIndex;

class FrameActionListenerD implements java.awt.event.ActionListener
{
    FrameActionListenerD( MainFrame frame )
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        MainFrame.handleActionD( this.frame );
    }

    final MainFrame frame;
}
