package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsActionListener implements ActionListener {

   
    final OptionsActionHandler owner;

    OptionsActionListener(final OptionsActionHandler owner) {
        this.owner = owner;
       
    }

    @Override
	public final void actionPerformed(final ActionEvent e) {
		OptionsActionHandler.onAction(owner);
	}
}
