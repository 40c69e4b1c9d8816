package com.views.menuBar.MenuSettings;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FontManagerChangeListener implements ChangeListener {

   
    final FontManagerPanel owner;

    FontManagerChangeListener(final FontManagerPanel owner) {
        this.owner = owner;
    
    
    }

    @Override
	public final void stateChanged(final ChangeEvent evt) {
        FontManagerPanel.onStateChanged(owner);
    }
}
