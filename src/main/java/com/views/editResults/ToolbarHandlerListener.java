package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the owner's new project handler on each action event.
 */
class ToolbarHandlerListener implements ActionListener {
/** The owner. */
final FileMenu owner;

/**
 * Instantiates a new toolbar handler listener.
 *
 * @param q the owner
 */
ToolbarHandlerListener(final FileMenu q) { owner = q; }

/* (non-Javadoc)
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
@Override public final void actionPerformed(final ActionEvent E) { FileMenu.invokeCreateNewProject(owner); }
}
