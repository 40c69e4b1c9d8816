/*
 * Reports the pointer entering and leaving a component to IndexPanel.handleMouseEnter and
 * handleMouseExit for the bound panel; all event details are dropped.
 */
package com.views.generateIndex;

class PanelHoverAdapter extends java.awt.event.MouseAdapter
{
    PanelHoverAdapter( IndexPanel panel )
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void mouseEntered( java.awt.event.MouseEvent event )
    {
        IndexPanel.handleMouseEnter( this.panel );
    }

    @Override
    public final void mouseExited( java.awt.event.MouseEvent event )
    {
        IndexPanel.handleMouseExit( this.panel );
    }

    final IndexPanel panel;
}
