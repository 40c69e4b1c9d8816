/*
 * Item listener that drops the event details and hands every state change to
 * ItemController.onItemChanged for its owner.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemControllerForwarder implements ItemListener {
   final ItemController owner;

   ItemControllerForwarder(ItemController owner) {
      super();
      this.owner = owner;
   }

   public final void itemStateChanged(ItemEvent event) {
      ItemController.onItemChanged(this.owner);
   }
}
