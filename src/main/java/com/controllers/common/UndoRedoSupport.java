package com.controllers.common;

import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * 
 * Enables custom undo/redo actions for text-based components.
 * <p>
 * 
 */
public class UndoRedoSupport {

    /**
     * Registers undo/redo tools and actions into a JTextComponent.
     * @param component Component that will have undo/redo featured added
     */
    public static final void allowUndoRedo(JTextComponent component) {

        // WHEN_FOCUSED means the shortcuts only work while this component has keyboard focus.
        final InputMap im = component.getInputMap(JComponent.WHEN_FOCUSED);
        final int ctrlAlternative = PlatformUtils.getCTRLAlternative();

        // create an undo manager to keep track of edits
        final UndoManager undo = new UndoManager();

        // One UndoManager serves both actions, so redo replays exactly what undo reverted; it
        // tracks this document only, not one set later.
        Document doc = component.getDocument();

        // listen for undoable edits
        doc.addUndoableEditListener(undo);

        // create an undo action and add it to the text component
        component.getActionMap().put(StringDecoder.INSTANCE.decode(6774), new UndoAction(undo));

        // create a redo action and add it to the text component
        component.getActionMap().put(StringDecoder.INSTANCE.decode(6779), new RedoAction(undo));

        // First, undo with Z and the platform's control key
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ctrlAlternative), StringDecoder.INSTANCE.decode(6774));

        // Second, redo with Y and the platform's control key
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, ctrlAlternative), StringDecoder.INSTANCE.decode(6779));
    }

}
