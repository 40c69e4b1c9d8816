package com.views.menuBar.MenuSettings;

/**
 * ToggleItemListener for the size options.
 */
class ToggleItemListener implements java.awt.event.ItemListener
{
    /** Font query editor dialog. */
    final FontQueryEditorDialog owner;

    /**
     * Creates a new ItemListener.
     *
     * @param owner Font query editor dialog.
     */
    ToggleItemListener(FontQueryEditorDialog owner)
    {
        this.owner = owner;
    }

    /**
     * Invoked when the item state changes.
     *
     * @param itemEvent Item event.
     */
    @Override
    public final void itemStateChanged(java.awt.event.ItemEvent itemEvent)
    {
        // Both selection and deselection trigger this; the event is not passed, only the owner
        // dialog.
        FontQueryEditorDialog.callOnSizesChanged(this.owner);
    }
}
