/*
 * Action listener that ignores the event and calls the static IndexPanel.refresh on the IndexPanel
 * given to its constructor.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexPanelRefreshListener implements ActionListener
{
    final IndexPanel target;
    
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        IndexPanel.refresh(this.target);
    }

    IndexPanelRefreshListener(final IndexPanel target)
    {
        this.target = target;
    }
}
