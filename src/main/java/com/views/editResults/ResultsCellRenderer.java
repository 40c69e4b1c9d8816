/*
 * Renders the main results-table cells on one reused JLabel, except Boolean values in column 0,
 * which get a new centered, opaque check box. Columns 1 and 3 are centered, while column 2 and
 * columns above 3 are left aligned with a 3-pixel inset. Column 1 also shows a colored square when
 * the row's key, read from column 8, maps to a WordLabel in GlobalState's labels map. Every
 * painted component goes through applyRowColors for selection or striping.
 */
package com.views.editResults;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import com.controllers.common.PlatformUtils;
import com.controllers.common.SquareIcon;
import com.views.GlobalState;

/**
 * Renderer that constructs main resultsTable cells.
 */
class ResultsCellRenderer extends JLabel implements TableCellRenderer {
	
	
	
	/**
	 * These indexes line up with ResultsTableModel's column classes: 0 Boolean, 1 Integer, 2
	 * String, 3 Integer.
	 */
	private final int labelColumn = 0;		
	private final int countColumn = 1;	
	private final int textColumn = 2;	
	private final int numberColumn = 3;
	
	/**
	 * Column whose String value is the key into GlobalState.getWordsLabelsMap().
	 */
	private final int labelKeyColumn = 8;
	
	/**
	 * Even-row stripe on non-Mac platforms; the next field is the stripe used on Mac.
	 */
	private static final Color stripeColor = new Color(225, 243, 244);
	private static final Color macStripeColor = new Color(237, 243, 254);
	
	/**
	 * Get component to render JTable cell based on results table and column index.
	 * 
	 */
	public final Component getTableCellRendererComponent(final JTable table, final Object thisValue,
            final boolean isSelected, final boolean hasFocus, final int row, final int column) {
			
		
		if(column == labelColumn) {
			
			if (thisValue instanceof Boolean) {
				
				final JCheckBox checkBox = new JCheckBox();
				
				checkBox.setSelected(java.lang.Boolean.valueOf(thisValue.toString()));
				checkBox.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
				
				checkBox.setOpaque(true);
				checkBox.setHorizontalAlignment(SwingConstants.CENTER);
				applyRowColors(checkBox,table,isSelected,row);
				
				return checkBox;
				}
			
		}	else {
			
			// column other than zero
			
			setOpaque(true);
				// Icon and text are reset on every call because the same label paints every cell;
				// otherwise a square set for one column 1 cell would reappear in other cells.
				setIcon(null);
				setText( ( thisValue == null ) ? "" : thisValue.toString() );		
				setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
				applyRowColors(this,table,isSelected,row);
				
				// Column 3 gives 3 != 2 and 3 <= 3, so it is centered; column 2 goes left, and
				// column 5 goes left because 5 > 3.
				if(column != textColumn && column <= numberColumn) {
					setHorizontalAlignment(SwingConstants.CENTER);
					
				} else {
					setHorizontalAlignment(SwingConstants.LEFT);	
					setBorder(new EmptyBorder(0, 3, 0, 0));
				}
		
		}
			
		// color icon if the word belongs to a label
		if(column == countColumn) {
			
					
			// With an empty labels map the lookup is skipped, and the cell keeps the centered,
			// icon-free setup from above.
			if(GlobalState.getWordsLabelsMap().size() > 0) {
							
				final String labelKey = (String) table.getValueAt(row,labelKeyColumn);
				final app.wordindex.WordLabel thisWordLabel = (app.wordindex.WordLabel) GlobalState.getWordsLabelsMap().get(labelKey);
									
				if(thisWordLabel != null) {
					
					final Color thisColor = thisWordLabel.getLabelColor();
					
					// Relies on column 1 holding Integer values, as the model declares.
					Integer count = (Integer) thisValue;
								
					// space taken by the icon and the digits of the count
					final int padding = 14 + (int) (Math.log10(count.intValue()) + 1.0) * 3;
					
					// Half the column width minus the padding: a 100-pixel column with padding 23
					// gives a gap of 50 - 23 = 27, which moves the number toward the middle while
					// the icon stays at the left.
					final int offset = (table.getColumnModel().getColumn(countColumn).getWidth()/2) - padding;
					
					this.setIcon(new SquareIcon(thisColor));
					this.setIconTextGap(offset);
					
					// A small left border and left alignment pin the square to the cell's left
					// edge, and the icon-text gap then places the number.
					this.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
					this.setHorizontalAlignment(SwingConstants.LEFT);
									
				}
				
				else {
					
					// With no label for this key the icon and border are cleared, so the cell
					// falls back to plain centered text.
					this.setIcon(null);	
					
					this.setBorder(null);
				}
				
			}
			
		}
		
		
	
		
		return this;		
		
		
	}


	/**
	 * Selected rows take the selection colors; unselected rows take the table foreground, a
	 * platform stripe on even rows and the table background on odd rows.
	 */
	private void applyRowColors(final Component thisComp, final JTable table, final boolean isSelected, final int row) {
	
		
		if (isSelected) {
			
		thisComp.setForeground(table.getSelectionForeground());
		thisComp.setBackground(table.getSelectionBackground());
	}
		
	else {
    	
    	thisComp.setForeground(table.getForeground());
    	if(PlatformUtils.isMac()) {
    		
    		// Row 4 gives 4 % 2 == 0, so it gets macStripeColor; row 5 gets the table background.
    		thisComp.setBackground( (((row %2) == 0)) ? macStripeColor : table.getBackground() );            	
    		
    	} else {
    		    	  	
    		// alternating row colors
        	thisComp.setBackground( (((row %2) == 0)) ? stripeColor : table.getBackground() );
        	
    	}
    	
    	
    }	
}
	
}
