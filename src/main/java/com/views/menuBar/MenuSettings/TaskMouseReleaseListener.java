package com.views.menuBar.MenuSettings;

/**
 * Mouse released listener for the font manager panel.
 */
class TaskMouseReleaseListener extends java.awt.event.MouseAdapter
{
    /** Font manager panel. */
    final FontManagerPanel owner;

    /**
     * Creates a new MouseListener.
     *
     * @param owner Font manager panel.
     */
    TaskMouseReleaseListener(FontManagerPanel owner)
    {
        this.owner = owner;
    }

    /**
     * Passes the mouse release on to the font manager panel.
     *
     * @param mouseEvent Mouse event.
     */
    @Override
    public final void mouseReleased(java.awt.event.MouseEvent mouseEvent)
    {
        // Only the release is forwarded; presses and clicks keep MouseAdapter's empty defaults.
        FontManagerPanel.handleMouseRelease(this.owner);
    }
}
