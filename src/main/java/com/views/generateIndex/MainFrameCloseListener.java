/*
 * Action listener that, on any action event, calls MainFrame.handleCloseRequest for the frame it
 * was constructed with.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameCloseListener implements ActionListener 
{
    final MainFrame target;
    
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        MainFrame.handleCloseRequest(this.target);
    }

    MainFrameCloseListener(final MainFrame target)
    {
        this.target = target;
    }
}
