package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the event on, so the menu can tell from its source which theme item fired; same as
 * ThemeItemClickHandler.
 */
class ThemeItemActionHandler implements ActionListener {
    final ThemesMenu owner;

    /**
     * Creates a handler for the given menu.
     *
     * @param menu menu owning the handler
     */
    ThemeItemActionHandler(final ThemesMenu menu) {
        this.owner = menu;
    }

    /**
     * Forwards the action to the menu.
     *
     * @param anEvent source event
     */
    @Override
    public final void actionPerformed(final ActionEvent anEvent) {
        ThemesMenu.invokeThemeItemClicked(owner, anEvent);
    }
}
