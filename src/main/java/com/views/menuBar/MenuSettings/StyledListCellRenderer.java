/*
 * Styles a list cell by first letting the wrapped renderer build a JLabel, then deriving bold,
 * italic or bold-italic from that label's current font when the text equals one of FontQuery's
 * style constants. The bold-or-italic entry leaves the font untouched: its text is split on a
 * looked-up separator, and the label text is rebuilt from the three pieces with looked-up strings
 * around each.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.apache.log4j.Logger;

import app.settings.FontQuery;
import strings.StringLookup;

/**
 * 
 * This class renders font style entries of a list
 * in the style they name.
 */
class StyledListCellRenderer extends JLabel implements ListCellRenderer {
	
	static Logger LOGGER = Logger.getLogger(com.views.editResults.WordEditDialog.class);
	static ResourceBundle  pathsBundle = com.views.GlobalState.getPathsFile();
	static ResourceBundle  bundle = com.views.GlobalState.getBundle();

	/**
	 * The wrapped renderer must return a JLabel, since its result is cast.
	 */
	private ListCellRenderer delegate = null;
	
	/**
	 * Create a delegate cell renderer.
	 */
	public StyledListCellRenderer(ListCellRenderer renderer){
		setOpaque(true);
		setHorizontalAlignment(LEFT);
		setVerticalAlignment(CENTER);
		
		delegate = renderer;
	}
	
	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		
		// The value must not be null.
		final String text = value.toString();
		
		JLabel label = (JLabel)delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
		// style the text based on its value
		if(text.equals(FontQuery.BOLD_STYLE)){
			label.setFont(label.getFont().deriveFont(Font.BOLD));
		}else if(text.equals(FontQuery.ITALIC_STYLE)){
			label.setFont(label.getFont().deriveFont(Font.ITALIC));
		}else if (text.equals(FontQuery.BOLD_OR_ITALIC_STYLE)){
			// The split is regex-based and needs at least three pieces, or indexing [2] throws;
			// any pieces past the third are dropped.
			final String boldWordFromFrenchSummit = text.split( StringLookup.decode(1268) )[ 0 ];
			final String or = text.split( StringLookup.decode(1268) ) [ 1 ];
			final String italicWordFromFrenchSummit = text.split( StringLookup.decode(1268) ) [ 2 ];
						
			label.setText(
				StringLookup.decode(
					-24266) + boldWordFromFrenchSummit +
					StringLookup.decode(6890) 
					+ 	StringLookup.decode(
						1268) + or + StringLookup.decode(
					1268) 
					+ 	StringLookup.decode(
					-9714) + italicWordFromFrenchSummit + 
					 	StringLookup.decode(
					-9710) 
					+ 	StringLookup.decode(
					20609));
		}else if(text.equals(FontQuery.BOLD_AND_ITALIC_STYLE)){
			label.setFont(label.getFont().deriveFont(Font.BOLD|Font.ITALIC));
		}
					
		return label;
	}
}
