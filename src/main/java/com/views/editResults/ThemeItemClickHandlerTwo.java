package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same as ThemeItemClickHandler: the event is handed to invokeThemeItemClicked, so the menu can
 * read which item fired.
 */
class ThemeItemClickHandlerTwo implements ActionListener {
    final ThemesMenu owner;

    /**
     * Creates a click handler for the given menu.
     *
     * @param menu menu owning the handler
     */
    ThemeItemClickHandlerTwo(final ThemesMenu menu) {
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
