/*
 * Keeps a line number ruler in step with its document by repainting it after each text insertion
 * or removal.
 */
package com.controllers.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Repaints the line number ruler after text is inserted or removed.
 * <p>
 * 
 */
class RepaintDocumentListener implements DocumentListener {

    final LineNumberRuler ruler;

    RepaintDocumentListener(LineNumberRuler ruler) {
        this.ruler = ruler;
    }

    @Override
    public final void insertUpdate(DocumentEvent documentEvent) {
        ruler.repaint();
    }

    @Override
    public final void removeUpdate(DocumentEvent documentEvent) {
        ruler.repaint();
    }

    /**
     * Attribute-only changes add or remove no text, so the ruler is left as is.
     */
    @Override
    public final void changedUpdate(DocumentEvent documentEvent) {
    }

}
