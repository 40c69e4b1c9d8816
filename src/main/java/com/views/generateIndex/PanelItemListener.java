/*
 * Calls IndexPanel.handleItemChange on every item state change, both selection and deselection,
 * without passing the event.
 */
package com.views.generateIndex;

class PanelItemListener implements java.awt.event.ItemListener
{
    PanelItemListener( IndexPanel panel )
    {
        this.panel = panel;
    }

    @Override
    public final void itemStateChanged( java.awt.event.ItemEvent event )
    {
        IndexPanel.handleItemChange( this.panel );
    }

    final IndexPanel panel;
}
