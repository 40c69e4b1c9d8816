/*
 * Renders the entries of a font query list, where each entry is either a JLabel or a JSeparator.
 * Labels are drawn by a wrapped delegate renderer and then given their text, tooltip, enabled
 * state and padding. The first row always gets a fixed tooltip. Every other row is greyed out with
 * a tooltip when its text appears in the disabled-names list, and is re-enabled with no tooltip
 * otherwise.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;

import org.apache.log4j.Logger;

import com.views.GlobalState;

import strings.StringLookup;

class FontQueryListCellRenderer
  extends JLabel
  implements ListCellRenderer
{
  static Logger logger = Logger.getLogger(FontQueryListCellRenderer.class);
  static ResourceBundle pathsFile = GlobalState.getPathsFile();
  static ResourceBundle bundle = GlobalState.getBundle();
  private ListCellRenderer delegate = null;
  private ArrayList disabledNames = null;
  
  public FontQueryListCellRenderer(ListCellRenderer delegate, ArrayList disabledNames)
  {
    setOpaque(true);
    // Here 2 is SwingConstants.LEFT and 0 is SwingConstants.CENTER.
    setHorizontalAlignment(2);
    setVerticalAlignment(0);
    this.delegate = delegate;
    this.disabledNames = disabledNames;
  }
  
  public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    String prefix = StringLookup.get(1768);
    String suffix = StringLookup.get(1894);
    // A separator is returned as the component itself, so neither the delegate nor the tooltip
    // logic runs for it.
    if ((value instanceof JSeparator)) {
      return (JSeparator)value;
    }
    // Any other value must be a JLabel, or this cast throws ClassCastException.
    String text = ((JLabel)value).getText();
    JLabel label;
    if (index == 0)
    {
      label = (JLabel)this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      label.setToolTipText(prefix + bundle.getString(StringLookup.get(-15835)) + suffix);
    }
    else
    {
      label = (JLabel)this.delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      // Both branches set the enabled state and the tooltip, so a component the delegate reuses
      // does not keep the previous row's state.
      if (this.disabledNames.contains(text))
      {
        label.setEnabled(false);
        label.setToolTipText(prefix + bundle.getString(StringLookup.get(-15795)) + suffix);
      }
      else
      {
        label.setEnabled(true);
        label.setToolTipText(null);
      }
    }
    // The value's own label text replaces whatever text the delegate set.
    label.setText(text);
    
    // Padding is 5 pixels on the top, left and bottom, and 1 pixel on the right.
    label.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 1));
    return label;
  }
}
