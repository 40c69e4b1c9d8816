/*
 * Action listener that drops the event details and hands every action to
 * CategoriesImportPanel.onAction with the owner fixed at construction.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoriesActionForwarder implements ActionListener {
   final CategoriesImportPanel owner;

   CategoriesActionForwarder(CategoriesImportPanel owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      CategoriesImportPanel.onAction(this.owner);
   }
}
