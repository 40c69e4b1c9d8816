/*
 * Calls IndexPanel.handleMousePress for the bound panel whenever a mouse button goes down on the
 * listened component.
 */
package com.views.generateIndex;

class PanelMousePressAdapter extends java.awt.event.MouseAdapter
{
    PanelMousePressAdapter( IndexPanel panel )
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void mousePressed( java.awt.event.MouseEvent event )
    {
        IndexPanel.handleMousePress( this.panel );
    }

    final IndexPanel panel;
}
