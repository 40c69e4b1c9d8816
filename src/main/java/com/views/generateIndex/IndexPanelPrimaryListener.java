/*
 * Action listener that calls IndexPanel.performAction on its stored panel, the same method
 * IndexPanelSecondaryListener calls, so both trigger one action.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexPanelPrimaryListener implements ActionListener 
{
    final IndexPanel target;
    
    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        IndexPanel.performAction(this.target);
    }

    IndexPanelPrimaryListener(final IndexPanel target)
    {
        this.target = target;
    }
}
