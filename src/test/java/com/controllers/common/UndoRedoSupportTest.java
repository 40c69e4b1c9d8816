/*
 * Checks that allowUndoRedo binds the platform's control modifier from PlatformUtils, with Z and
 * Y, to actions that undo and redo typing in a text field.
 */
package com.controllers.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

/** J57: the undo/redo keys that every text field of the program gets. */
class UndoRedoSupportTest {

    private static void press(JTextField field, int key) {
        // Looks the stroke up in the field's focused input map and runs the bound action directly,
        // so no window, focus or real key event is needed.
        KeyStroke stroke = KeyStroke.getKeyStroke(key, PlatformUtils.getCTRLAlternative());
        Object actionName = field.getInputMap(JComponent.WHEN_FOCUSED).get(stroke);
        field.getActionMap().get(actionName).actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, null));
    }

    @Test
    void undoThenRedoRestoresTyping() {
        JTextField field = new JTextField();
        UndoRedoSupport.allowUndoRedo(field);
        field.replaceSelection("index");

        press(field, KeyEvent.VK_Z);
        assertEquals("", field.getText());

        press(field, KeyEvent.VK_Y);
        assertEquals("index", field.getText());
    }
}
