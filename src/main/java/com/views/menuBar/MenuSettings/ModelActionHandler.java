package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModelActionHandler implements ActionListener {

    ModelActionHandler(EditWordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        EditWordDialog.hideDialogFrom(this.dialog);
    }

    final EditWordDialog dialog;
}
