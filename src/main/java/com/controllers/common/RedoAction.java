/*
 * A Swing action that redoes the next edit of a shared UndoManager, labelled with a fixed name.
 */
package com.controllers.common;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.UndoManager;

import strings.StringDecoder;

class RedoAction extends AbstractAction {
    private final UndoManager undoManager;

    public RedoAction(UndoManager undoManager) {
        super(StringDecoder.I(6779));
        this.undoManager = undoManager;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            undoManager.redo();
        } catch (CannotRedoException ex) {
            Toolkit.getDefaultToolkit().beep();
        }
    }
}
