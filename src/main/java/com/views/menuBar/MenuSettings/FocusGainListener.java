package com.views.menuBar.MenuSettings;

/**
 * Listener for focus events.
 */
class FocusGainListener extends java.awt.event.FocusAdapter
{
    /** Edit query dialog object. */
    final EditFontQueryDialog owner;

    /**
     * Creates a new FocusAdapter.
     *
     * @param owner Edit query dialog object.
     */
    FocusGainListener(EditFontQueryDialog owner)
    {
        this.owner = owner;
    }

    /**
     * Passes the focus gained event on to the dialog.
     *
     * @param focusEvent Focus event.
     */
    @Override
    public final void focusGained(java.awt.event.FocusEvent focusEvent)
    {
        // Only focus gain is forwarded; focus loss falls to the empty default in FocusAdapter.
        EditFontQueryDialog.onFocusGained(this.owner);
    }
}
