/*
 * Passes each mouse release, with its MouseEvent, to IndexPanel.handleMouseRelease so the panel
 * can read button, position or click count.
 */
package com.views.generateIndex;

class PanelMouseReleaseAdapter extends java.awt.event.MouseAdapter
{
    PanelMouseReleaseAdapter( IndexPanel panel )
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void mouseReleased( java.awt.event.MouseEvent event )
    {
        IndexPanel.handleMouseRelease( this.panel, event );
    }

    final IndexPanel panel;
}
