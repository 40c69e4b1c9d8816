/*
 * JMenuItem subclass whose processMouseEvent override passes button and enter or exit events to
 * the superclass only when isEnabled is true; motion events use a separate method.
 */
package com.views.editResults;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

class EnabledOnlyMenuItem extends JMenuItem { // ignores mouse events while disabled
    final EditResultsView view;
    
     EnabledOnlyMenuItem(EditResultsView view) {
        this.view = view;
    }
       
    @Override
    protected final void processMouseEvent(MouseEvent event) {
        if (this.isEnabled()) {
            super.processMouseEvent(event);
        }
    }
}
