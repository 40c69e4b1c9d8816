/*
 * Renders table cells as opaque, striped labels, with one shared label reset on each call for
 * text, colors, font, alignment and border before it is returned. Row colors are applied first,
 * then the table's enabled state sets the final text color, so a disabled table shows light gray
 * text even on selected rows.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import strings.StringLookup;

class CategoryCellRenderer extends JLabel implements TableCellRenderer {
	
	private final int ZERO = 0;
	
	private final int ONE = 1;
	
	private static final Color LIGHT_GRAY = new Color(225,243,244);
	
	private static final Color MAC_STRIPE = new Color(237,243,254);

	@Override
	public final Component getTableCellRendererComponent(
            JTable table, Object obj, boolean isSelected,
            boolean hasFocus, final int row, final int column) 
	{	

        // Null values show as empty text rather than the word null.
        setText((obj == null) ? "" : obj.toString());
        // A JLabel paints no background unless opaque, so without this the stripe and selection
        // colors would not appear.
        setOpaque(true);
        
        Component comp = this;
        
        // color the cell depending on selection and row
        applyRowColors(comp, table, isSelected, row);
        
        // set font and column alignment
        setFont(new Font(StringLookup.decode(771) , Font.PLAIN, 13));
        // Columns other than 0 and 1 keep whatever alignment an earlier cell left on this reused
        // label.
        if (column == ZERO) {
            setHorizontalAlignment( SwingConstants.CENTER );
        }
        if (column == ONE) {
            setHorizontalAlignment( SwingConstants.LEFT );
        }
        
        // Five pixels of left padding keep text off the cell edge.
        this.setBorder(new EmptyBorder(0, 5, 0, 0));
    
        if( table.isEnabled() ){
        	setForeground( Color.BLACK );
        }
        else{
            setForeground( Color.LIGHT_GRAY );
        }
	    
        return this;
    }
	
    private void applyRowColors(final Component comp,
			final JTable table, final boolean isSelected,
			final int row) 
    {
        if (isSelected) {
            comp.setForeground(table.getSelectionForeground());
            comp.setBackground(table.getSelectionBackground());
        } else {
            comp.setForeground(table.getForeground());
            // stripe even rows, with a separate color on Mac
            if(com.controllers.common.PlatformUtils.isMac()){
            	// Rows 0, 2 and 4 get the stripe color, while row 3 gets the table background.
            	comp.setBackground((row) % 2 == 0 ? MAC_STRIPE
            			: table.getBackground());
            }
            else{
            	comp.setBackground((row) % 2 == 0 ? LIGHT_GRAY
            			: table.getBackground());
            }
            
        }
	}
}
