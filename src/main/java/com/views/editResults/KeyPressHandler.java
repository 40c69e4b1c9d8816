package com.views.editResults;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key press events back to the owning dialog.
 */
class KeyPressHandler extends KeyAdapter {
    final ItemFilterDialog owner;

    /**
     * Creates a key handler for the given dialog.
     *
     * @param dialog the owning dialog
     */
    KeyPressHandler(final ItemFilterDialog dialog) {
        this.owner = dialog;
    }

    /**
     * Forwards key events to the dialog.
     *
     * @param anEvent the key event
     */
    @Override
    public final void keyPressed(final KeyEvent anEvent) {
        // Unlike most forwarders here, this passes the KeyEvent on, so the dialog can read which
        // key was pressed.
        ItemFilterDialog.invokeOnSearchKey(owner, anEvent);
    }
}
