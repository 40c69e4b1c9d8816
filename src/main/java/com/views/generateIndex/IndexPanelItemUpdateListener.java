/*
 * Item listener that calls IndexPanel.updateItemState on its stored panel for every item event,
 * selected or deselected, without passing the event.
 */
package com.views.generateIndex;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class IndexPanelItemUpdateListener implements ItemListener
{
    final IndexPanel target;
    
    @Override
    public final void itemStateChanged(final ItemEvent e)
    {
        IndexPanel.updateItemState(this.target);
    }

    IndexPanelItemUpdateListener(final IndexPanel target)
    {
        this.target = target;
    }
}
