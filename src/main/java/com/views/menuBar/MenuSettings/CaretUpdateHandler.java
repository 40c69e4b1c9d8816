/*
 * Each caret movement in the watched text component calls EditFontQueryDialog.onCaretMoved on the
 * stored dialog; caret positions are not passed.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class CaretUpdateHandler implements CaretListener {

    CaretUpdateHandler(EditFontQueryDialog control) {
        this.dialog = control;
    }

    @Override
    public final void caretUpdate(CaretEvent e) {
        EditFontQueryDialog.onCaretMoved(this.dialog);
    }

    final EditFontQueryDialog dialog;
}
