package com.views.menuBar.MenuSettings;

/**
 * ActionListener that performs the action of the action panel.
 */
class ButtonActionListener implements java.awt.event.ActionListener
{
    /** Action panel object. */
    final ActionPanel owner;

    /**
     * Creates a new ActionListener.
     *
     * @param owner Action panel.
     */
    ButtonActionListener(ActionPanel owner)
    {
        this.owner = owner;
    }

    /**
     * Performs the action of the action panel.
     *
     * @param actionEvent Action event.
     */
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent actionEvent)
    {
        // Runs on every action event; the event itself is ignored and only the owner panel is
        // passed on.
        ActionPanel.performAction(this.owner); //Invoke the consumer action...
    }
}
