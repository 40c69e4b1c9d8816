/*
 * Item listener that calls IndexPanel.handleItemStateChange with its stored panel on both
 * selection and deselection; the event's state is not passed on.
 */
package com.views.generateIndex;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class IndexPanelItemStateListener implements ItemListener
{
    final IndexPanel target;
    
    @Override
    public final void itemStateChanged(final ItemEvent e)
    {
        IndexPanel.handleItemStateChange(this.target);
    }

    IndexPanelItemStateListener(final IndexPanel target)
    {
        this.target = target;
    }
}
