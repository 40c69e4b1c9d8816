/*
 * Action adapter bound to one ItemFilterDialog that calls ItemFilterDialog.invokeHideDialog with
 * that dialog on every action event.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener implements ActionListener
{
   final ItemFilterDialog dialog;
   
    HideDialogListener(ItemFilterDialog dialog) {
        this.dialog = dialog;
    }
    
      @Override
     public final void	actionPerformed(ActionEvent e) {
        ItemFilterDialog.invokeHideDialog(dialog);
     }
}
