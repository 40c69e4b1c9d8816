package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindNextListener implements ActionListener {
final FindReplaceDialog dialog;
    
    FindNextListener(FindReplaceDialog dialog) {
        this.dialog = dialog;
    }
    
@Override
public final void actionPerformed(ActionEvent e) {
     FindReplaceDialog.onFindNext(dialog);
   }
 }
