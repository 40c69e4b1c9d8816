/*
 * SwingWorker whose background-thread body calls HelpMenu.invokeCheckForUpdates on its menu, then
 * returns null because the result type is Void.
 */
package com.views.generateIndex;

import javax.swing.SwingWorker;

class BackgroundTaskWorker extends SwingWorker<Void, Void>
{
    final HelpMenu helpMenu;
    
    @Override
    public final Void doInBackground() 
    {
        HelpMenu.invokeCheckForUpdates(this.helpMenu);
        return null;
    }

    BackgroundTaskWorker(final HelpMenu helpMenu)
    {
        this.helpMenu = helpMenu;
    }
}
