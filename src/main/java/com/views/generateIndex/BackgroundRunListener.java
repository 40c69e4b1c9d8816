/*
 * Swing action listener that ignores the event and calls the static HelpMenu.invokeUpdateCheck on
 * the HelpMenu given at construction.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackgroundRunListener implements ActionListener 
{
    final HelpMenu target;

    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        HelpMenu.invokeUpdateCheck(this.target);
    }

    BackgroundRunListener(final HelpMenu target)
    {
        this.target = target;
    }
}
