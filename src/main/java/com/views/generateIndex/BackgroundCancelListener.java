/*
 * Swing action listener that ignores the event and calls the static HelpMenu.invokeTask on the
 * HelpMenu it was given.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundCancelListener implements ActionListener
{
    final HelpMenu target;
    
    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        HelpMenu.invokeTask(this.target);
    }

    BackgroundCancelListener(final HelpMenu target)
    {
        this.target = target;
    }
}
