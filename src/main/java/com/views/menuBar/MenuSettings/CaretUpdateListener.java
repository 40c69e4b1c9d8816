package com.views.menuBar.MenuSettings;

/**
 * Updates buttons as the caret changes.
 */
class CaretUpdateListener implements javax.swing.event.CaretListener
{
    /** Buttons controller object. */
    final ButtonController owner;

    /**
     * Creates a new CaretListener.
     *
     * @param owner Buttons controller.
     */
    CaretUpdateListener(ButtonController owner)
    {
        this.owner = owner;
    }

    /**
     * Updates buttons as caret changes.
     *
     * @param caretEvent Caret changed event.
     */
    @Override
    public final void caretUpdate(javax.swing.event.CaretEvent caretEvent)
    {
        // updateButtons runs twice for each caret update; the caret event itself is never read.
        ButtonController.updateButtons(this.owner);
        ButtonController.updateButtons(this.owner);
    }
}
