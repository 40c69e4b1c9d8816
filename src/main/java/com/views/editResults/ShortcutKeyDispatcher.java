/*
 * Global key dispatcher that watches for key releases with Shift held and passes digits 1 to 9 to
 * the view's label controller, always returning false.
 */
package com.views.editResults;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

 class ShortcutKeyDispatcher implements KeyEventDispatcher {
final EditResultsView view;

     ShortcutKeyDispatcher(EditResultsView view) {
         this.view = view;
     }
     @Override
    public final boolean dispatchKeyEvent(KeyEvent e) {
        synchronized(this) {
            // shift + digit 1..9 applies the matching word label
            if(e.getID() == KeyEvent.KEY_RELEASED && (e.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {
                // Digit key codes equal their characters, so Shift+3 gives '3' and then 3; letters
                // give 10 or more and symbols give -1, both rejected.
                final char aChar = (char) e.getKeyCode();
                final int charAsInt = Character.getNumericValue(aChar);
                if(charAsInt<10 && charAsInt>0) {
                    EditResultsView.getLabelController(view).applyWordLabelUsingShortcut(charAsInt);
                }
            }
        }
        // False lets every key event, shortcut or not, continue to normal dispatch.
        return false;
      }
}
