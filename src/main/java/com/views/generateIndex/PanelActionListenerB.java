/*
 * Forwards every action event to IndexPanel.handleAction for the panel bound at construction; the
 * event object is not passed.
 */
package com.views.generateIndex;

class PanelActionListenerB implements java.awt.event.ActionListener
{
    PanelActionListenerB( IndexPanel panel )
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        IndexPanel.handleAction( this.panel );
    }

    final IndexPanel panel;
}
