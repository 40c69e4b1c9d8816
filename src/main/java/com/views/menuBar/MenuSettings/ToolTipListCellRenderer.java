/*
 * Gives list entries at positions 7 to 10 a tooltip built from a looked-up prefix, a bundle
 * message and a looked-up suffix, and clears the tooltip on other entries. Separators in the model
 * are returned as the cell component themselves, so they draw as lines rather than as text. All
 * other cells come from the wrapped renderer, which must return a JLabel.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;

import org.apache.log4j.Logger;

import strings.StringLookup;

/**
 * 
 * This class adds tool tips to some entries of a list,
 * and shows separators as they are.
 */
class ToolTipListCellRenderer extends JLabel implements ListCellRenderer {
	
	static Logger LOGGER = Logger.getLogger(com.views.editResults.WordEditDialog.class);
	static ResourceBundle  pathsBundle = com.views.GlobalState.getPathsFile();
	/**
	 * Shared by all instances and read once when the class initializes; supplies the tooltip
	 * messages.
	 */
	static ResourceBundle  bundle = com.views.GlobalState.getBundle();

	private ListCellRenderer delegate = null;
	
	/**
	 * Create a delegate cell renderer.
	 */
	public ToolTipListCellRenderer(ListCellRenderer renderer) {
		setOpaque(true);
		setHorizontalAlignment(LEFT);
		setVerticalAlignment(CENTER);
		
		delegate = renderer;
	}
			
	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean cellHasFocus) 
	{
		final String tipPrefix = StringLookup.decode(20531);
		final String tipSuffix = StringLookup.decode(4218);
		
	    // separators are returned as they are, other entries
	    // come from the delegate renderer
	    Component comp = null;
	    
	    if (value instanceof JSeparator)
	        comp = (JSeparator)value;
	    else if (index == 7){
	    	// Tips follow the position, not the value: moving an entry to another index moves it
	    	// off its tip.
	    	JLabel label = (JLabel)delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	    	// getString throws MissingResourceException if the bundle lacks the key.
	    	label.setToolTipText( tipPrefix + bundle.getString(StringLookup.decode(-20106)) + tipSuffix );
	    	comp = label;
	    }
	    else if (index == 8){
	    	JLabel label = (JLabel)delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	    	label.setToolTipText( tipPrefix + bundle.getString(StringLookup.decode(-20030)) + tipSuffix );	
	    	comp = label;
	    }
	    else if (index == 9){
	    	JLabel label = (JLabel)delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	    	label.setToolTipText( tipPrefix + bundle.getString(StringLookup.decode(-19954)) + tipSuffix );	
	    	comp = label;
	    }
	    else if (index == 10){
	    	JLabel label = (JLabel)delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	    	label.setToolTipText( tipPrefix + bundle.getString(StringLookup.decode(-19875)) + tipSuffix );	
	    	comp = label;
	    }
	    // no custom tip required
	    else
	    {
	    	JLabel label = (JLabel)delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	    	// Clearing matters when the delegate returns one label for every cell, as
	    	// DefaultListCellRenderer does; a tip set for rows 7 to 10 would otherwise stay on
	    	// later rows.
	    	label.setToolTipText(null);	
	    	comp = label;
	    }
	            
	    return comp;
	}
}
