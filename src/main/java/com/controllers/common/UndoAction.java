package com.controllers.common;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * 
 * Undoes last manipulation of text using an UndoManager.
 * <p>
 * 
 */
class UndoAction extends AbstractAction {

	private final UndoManager undoManager;

	/**
	 * Constructor with the manager provided.
	 * 
	 * @param manager
	 *            UndoManager object
	 */
	public UndoAction(UndoManager manager) {
		// The action name matches the key that UndoRedoSupport uses in the action map and input
		// map.
		super(StringDecoder.INSTANCE.decode(6774));
		this.undoManager = manager;
	}

	/** Performs an undo on the text. */
	@Override
	public final void actionPerformed(ActionEvent invokedItem) {
		try {
			undoManager.undo();
		} catch (CannotUndoException cue) {
			// When nothing is left to undo it beeps instead of throwing.
			Toolkit.getDefaultToolkit().beep();
		}
	}

}
