/*
 * Renders each combo box entry as an opaque label whose tooltip and icon come from two TreeMaps
 * keyed by the entry's text. The same label instance serves every cell, so text, border, tooltip
 * and colours are set again on each call. Each render also rewrites the linked combo box's own
 * tooltip from its currently selected item, so that tooltip follows the latest render.
 */
package com.views.editResults;

import java.awt.Component;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

import com.views.GlobalState;

/** 
 * Renders combo box entries with an icon and tooltip per label
 *
 */
class LabelCellRenderer extends JLabel implements ListCellRenderer
{
	static ResourceBundle bundle = GlobalState.getBundle();
			
	/**
	 * Keys are entry texts and values are tooltip strings. A matching key is also read from icons,
	 * so both maps need the same keys.
	 */
	private TreeMap tooltips = null;
	private TreeMap icons = null;
	private Border cellBorder = null;
	private JComboBox comboBox = null;

	/** 
	 * Creates a LabelCellRenderer 
	 * 
	 * @param tt the tooltip TreeMap to use (key = value)
	 * @param ic the icon TreeMap to use (key = value)
	 * @param cb the JComboBox instance to link
	 */
	public LabelCellRenderer(TreeMap tt, TreeMap ic, JComboBox cb)
	{
		tooltips = tt;
		icons = ic;
		comboBox = cb;
		setOpaque(true);
		setHorizontalAlignment(LEFT);
		setVerticalAlignment(CENTER);
		// Adds 8 pixels above and below and 4 pixels at each side, inside whatever border the
		// label already has.
		Border emptyBorder = BorderFactory.createEmptyBorder(8, 4, 8, 4);
		cellBorder = BorderFactory.createCompoundBorder(getBorder(), emptyBorder);
	}

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		String htmlStart = StringLookup.StringDecoder.decode(5788);
		String htmlEnd = StringLookup.StringDecoder.decode(4218);
		String valueStr = (String)value;
		setText(valueStr);
		setBorder(cellBorder);
		String tipForIcon = "";
		// When no key equals the value, tipForIcon stays empty and the tooltip holds only the
		// wrapping strings.
		for (Iterator i = tooltips.keySet().iterator(); i.hasNext();) 
		{
			String tt = (String)i.next();
			if (tt.equals(valueStr))
			{
				tipForIcon = (String)tooltips.get(tt);
				setIcon((Icon)icons.get(tt));
			}
		}
		setToolTipText(htmlStart + tipForIcon + htmlEnd);
		if (isSelected)
		{
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}
		// An index of -1 is the combo box's own display area rather than a list row, so that cell
		// gets a fixed icon in place of the mapped one.
		if (index == -1) {
			setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(8878))));
		}
		// Reads getSelectedItem on every render and combines the selected item with the tooltip of
		// the value being drawn.
		String tipFor = htmlStart + StringLookup.StringDecoder.decode(4408) + comboBox.getSelectedItem().toString() + StringLookup.StringDecoder.decode(8899) + tipForIcon + htmlEnd;
		comboBox.setToolTipText(tipFor);
		return this;
	}
}
