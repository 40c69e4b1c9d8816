/*
 * Item listener that passes each state change, with its event, to
 * PageSetupPanel.invokeToggleSpinnerOptions for its owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PageSetupItemForwarder implements ItemListener {
   final PageSetupPanel owner;

   PageSetupItemForwarder(PageSetupPanel owner) {
      super();
      this.owner = owner;
   }

   public final void itemStateChanged(ItemEvent event) {
      PageSetupPanel.invokeToggleSpinnerOptions(this.owner, event);
   }
}
