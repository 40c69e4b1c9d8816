package com.views.editResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events back to the owning dialog.
 */
class FocusHandler extends FocusAdapter {
    final ItemFilterDialog owner;

    /**
     * Creates a focus handler for the given dialog.
     *
     * @param dialog the owning dialog
     */
    FocusHandler(final ItemFilterDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Forwards focus gained events.
     *
     * @param anEvent the focus event
     */
    @Override public final void focusGained(final FocusEvent anEvent) {
        // Gain and loss go to separate dialog hooks. The FocusEvent is not passed on, so the
        // dialog cannot see whether the change is temporary or which component is opposite.
        ItemFilterDialog.invokeOnSearchFocusGained(owner);
    }

    /**
     * Forwards focus lost events.
     *
     * @param anEvent the focus event
     */
    @Override
    public final void focusLost(final FocusEvent anEvent) {
        ItemFilterDialog.invokeOnSearchFocusLost(owner);
    }
}
