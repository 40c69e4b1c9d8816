/*
 * Action listener that ignores the event and calls the static IndexPanel.handleAction on the
 * IndexPanel supplied to its constructor.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexPanelActionListener implements ActionListener 
{
    final IndexPanel target;
    
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        IndexPanel.handleAction(this.target);
    }

    IndexPanelActionListener(final IndexPanel target)
    {
        this.target = target;
    }
}
