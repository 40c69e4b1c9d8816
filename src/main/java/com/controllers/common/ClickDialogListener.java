/*
 * Turns a mouse click into a deferred message dialog: the listener keeps a type code and message
 * text, and on each click queues a MessageDialogTask that receives them on the event dispatch
 * thread.
 */
package com.controllers.common;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

/**
 * Shows a message dialog when a component is clicked based on the given string and type
 */
class ClickDialogListener implements MouseListener {
    final ProjectController projectController;
    private final int type;
    private final String message;

    ClickDialogListener(ProjectController projectController, int type, String message) {
        this.projectController = projectController;
        this.type = type;
        this.message = message;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    /**
     * Posting through invokeLater lets the current click finish before the dialog opens; press,
     * release, enter and exit do nothing.
     */
    @Override
    public final void mouseClicked(MouseEvent e) {
        SwingUtilities.invokeLater(new MessageDialogTask(this, type, message));
    }
}
