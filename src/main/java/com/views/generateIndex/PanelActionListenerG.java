/*
 * Forwards every action event to IndexPanel.handleCommand for the panel bound at construction; the
 * event object is not passed.
 */
package com.views.generateIndex;

class PanelActionListenerG implements java.awt.event.ActionListener
{
    PanelActionListenerG( IndexPanel panel )
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        IndexPanel.handleCommand( this.panel );
    }

    final IndexPanel panel;
}
