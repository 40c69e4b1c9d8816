/*
 * Forwards every action event to IndexPanel.handleReset for the panel bound at construction; the
 * event object is not passed.
 */
package com.views.generateIndex;

class PanelActionListenerK implements java.awt.event.ActionListener
{
    PanelActionListenerK( IndexPanel panel )
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        IndexPanel.handleReset( this.panel );
    }

    final IndexPanel panel;
}
