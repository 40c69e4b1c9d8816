package com.views.menuBar.MenuSettings;

/**
 * Listens for a state change and passes it on to the font manager panel.
 */
class TaskChangeListener implements javax.swing.event.ChangeListener
{
    /** Font manager panel. */
    final FontManagerPanel owner;

    /**
     * Creates a new ChangeListener.
     *
     * @param owner Font manager panel.
     */
    TaskChangeListener(FontManagerPanel owner)
    {
        this.owner = owner;
    }

    /**
     * Passes the state change on to the font manager panel.
     *
     * @param changeEvent Change event.
     */
    @Override
    public final void stateChanged(javax.swing.event.ChangeEvent changeEvent)
    {
        // The change event is dropped; the handler receives only the panel, so any new value has
        // to be read from its components.
        FontManagerPanel.handleStateChanged(this.owner);
    }
}
