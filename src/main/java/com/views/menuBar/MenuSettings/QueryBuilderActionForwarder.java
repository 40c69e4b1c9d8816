/*
 * Action listener that drops the event details and calls QueryBuilderDialog.callCloseDialog for
 * its owner on every action.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderActionForwarder implements ActionListener {
   final QueryBuilderDialog owner;

   QueryBuilderActionForwarder(QueryBuilderDialog owner) {
      super();
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      QueryBuilderDialog.callCloseDialog(this.owner);
   }
}
