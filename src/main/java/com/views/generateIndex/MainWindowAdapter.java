/*
 * Window adapter that sends the window's first opening to IndexPanel.handleWindowOpened and each
 * close request to handleWindowClosing; other window events do nothing.
 */
package com.views.generateIndex;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowAdapter extends WindowAdapter 
{
    final IndexPanel target;
    
    @Override
    public final void windowOpened(final WindowEvent we) 
    {
        IndexPanel.handleWindowOpened(this.target);
    }

    @Override
    public final void windowClosing(final WindowEvent we)
    {
        IndexPanel.handleWindowClosing(this.target);
    }

    MainWindowAdapter(final IndexPanel target)
    {
        this.target = target;
    }
}
