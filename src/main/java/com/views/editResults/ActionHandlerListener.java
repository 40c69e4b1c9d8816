package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes action events to the owner's theme item handler.
 */
class ActionHandlerListener implements ActionListener {
/** The owner. */
final ThemesMenu owner;

/**
 * Instantiates a new action handler listener.
 *
 * @param q the owner
 */
ActionHandlerListener(final ThemesMenu q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { ThemesMenu.invokeThemeItemClicked(owner, E); }
}
