package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionForwarder implements ActionListener {

    final EditFontQueryDialog target;

    ToolbarActionForwarder(EditFontQueryDialog editFontQueryDialog) {
        super();
        target = editFontQueryDialog;
    }
    @Override
    public final void actionPerformed(final ActionEvent ev) {
        // Discards the action event and calls EditFontQueryDialog's static handler for the dialog
        // given at construction.
        EditFontQueryDialog.handleAction(target);
    }
}
