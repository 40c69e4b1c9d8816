/*
 * Renders each list value as a padded, left-aligned text label whose tooltip comes from a map of
 * descriptions keyed by that text, and stripes even rows when they are not selected. Every call
 * returns this same label instance, so each call resets the text, border and colours.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

import com.controllers.common.PlatformUtils;
import com.views.GlobalState;

class TreeMapCellRenderer extends JLabel implements ListCellRenderer {
   static ResourceBundle bundle = GlobalState.getBundle();
   private TreeMap descriptions = null;
   private Border cellBorder = null;

   public TreeMapCellRenderer(TreeMap descriptions) {
      this.descriptions = descriptions;
      // Opaque so that the background colours set below are painted, since a JLabel is transparent
      // by default.
      this.setOpaque(true);
      this.setHorizontalAlignment(2);
      this.setVerticalAlignment(0);
      Border padding = BorderFactory.createEmptyBorder(4, 4, 4, 4);
      // The label's own border stays on the outside, with four pixels of empty padding inside it
      // on every side.
      this.cellBorder = BorderFactory.createCompoundBorder(this.getBorder(), padding);
   }

   public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      String tooltipPrefix = StringKeys.StringLookup.lookup(4110);
      if (PlatformUtils.isMac()) {
         tooltipPrefix = StringKeys.StringLookup.lookup(4232);
      }

      String tooltipSuffix = StringKeys.StringLookup.lookup(-31588);
      String text = (String)value;
      this.setText(text);
      this.setBorder(this.cellBorder);
      Iterator iterator = this.descriptions.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         // A value with a matching key gets a tooltip made of the prefix, its description and the
         // suffix; the prefix string differs on Mac.
         if (key.equals(text)) {
            this.setToolTipText(tooltipPrefix + (String)this.descriptions.get(key) + tooltipSuffix);
         }
      }

      if (isSelected) {
         this.setBackground(list.getSelectionBackground());
         this.setForeground(list.getSelectionForeground());
      } else {
         this.setForeground(list.getForeground());
         // Rows 0, 2 and 4 use the platform stripe colour, while rows 1, 3 and 5 use the list's
         // own background.
         this.setBackground(index % 2 == 0 ? PlatformUtils.getStripeColor() : list.getBackground());
      }

      return this;
   }
}
