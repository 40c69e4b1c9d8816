package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindListener implements ActionListener {
final FindReplaceDialog dialog;
    
     FindListener(FindReplaceDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        FindReplaceDialog.onFind(dialog);
    }
}
