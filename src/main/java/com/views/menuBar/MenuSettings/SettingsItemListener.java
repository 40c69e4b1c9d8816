package com.views.menuBar.MenuSettings;

/**
 * ItemListener for the page setup panel.
 */
class SettingsItemListener implements java.awt.event.ItemListener
{
    /** Page setup panel. */
    final PageSetupPanel owner;

    /**
     * Creates a new ItemListener.
     *
     * @param owner Page setup panel.
     */
    SettingsItemListener(PageSetupPanel owner)
    {
        this.owner = owner;
    }

    /**
     * Passes the item event on to the page setup panel.
     *
     * @param itemEvent Item event.
     */
    @Override
    public final void itemStateChanged(java.awt.event.ItemEvent itemEvent)
    {
        // Fires for both selection and deselection; the event is passed through so the panel can
        // tell which.
        PageSetupPanel.invokeToggleEditLink(this.owner, itemEvent); //Configure edit link button.
    }
}
