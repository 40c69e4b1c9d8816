/*
 * Renders the first two columns of a results table: a Boolean in column 0 becomes a new check box,
 * and column 1 is drawn as text on this label, both colored by applyRowColors from selection state
 * and row index.
 */
package com.views.editResults;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer that paints resultsTable cells with alternating background color.
 */

class ColoredCellRenderer extends JLabel implements TableCellRenderer {
	
	/**
	 * Stripe color for even-numbered rows that are not selected.
	 */
	private static final Color highlightColor = new Color(230, 235, 240);
	
	public final Component getTableCellRendererComponent(final JTable table, final Object thisValue,
            final boolean isSelected, final boolean hasFocus, final int row, final int column) {
			
			if(column == 0) {
				
				
				
				if (thisValue instanceof Boolean) {
					// Parsing the text form yields true only for "true", matching the Boolean's
					// value.
					final boolean ischecked = java.lang.Boolean.valueOf(thisValue.toString());
					// A new check box is built on every call rather than reusing this label.
					final JCheckBox checkBox = new JCheckBox();
					checkBox.setSelected(ischecked);
					// The font family name comes from StringLookup.
					checkBox.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
					applyRowColors(checkBox,table,isSelected,row);
					return checkBox;
				}
				
			
			} else if(column == 1) {
				
				// A null value shows as empty text.
				setText( ( thisValue == null ) ? "" : thisValue.toString() );		
				setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
				// A JLabel paints no background unless opaque, so the row colors would not appear
				// without this.
				setOpaque(true);
				applyRowColors(this,table,isSelected,row);
				
			}
			
				
			return this;		
			
			
	}
	
	private void applyRowColors(final Component thisComp, final JTable table, final boolean isSelected, final int row) {
		
		
		// Selection colors take priority over the stripe.
		if (isSelected) {
			thisComp.setForeground(table.getSelectionForeground());
            thisComp.setBackground(table.getSelectionBackground());
        }
			
		else {
        	
        	// alternating row colors
        	thisComp.setForeground(table.getForeground());
        	
        	// Row 4 gives 4 % 2 == 0 and gets the highlight, while row 3 gives 1 and keeps the
        	// table's background.
        	thisComp.setBackground( (( (row %2) == 0)) ? highlightColor : table.getBackground() 	);            	
        			  		
        	
        }
	}
					
}
