/*
 * Styles every cell through one reused label, resetting colors, text, border and alignment on each
 * call so no state carries over between cells; selected rows take the table's selection colors,
 * and unselected even rows are striped.
 */
package com.views.selectPDF;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

//Renders the JTable cells with centered text and striped row backgrounds.
class SelectPdfRowRenderer extends JLabel implements TableCellRenderer
{
	private static final Color STRIPE_BACKGROUND = new Color(230, 235, 240);

	@Override
	public final Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {
		if (isSelected) {
			setForeground(table.getSelectionForeground());
			setBackground(table.getSelectionBackground());
		} else {
			setForeground(table.getForeground());
			// Rows 0, 2 and 4 get the stripe, while odd rows keep the table's background.
			setBackground(row % 2 == 0 ?
					STRIPE_BACKGROUND :
					table.getBackground());
		}
		setText((value == null) ? "" : value.toString());
		// A JLabel does not paint its background unless it is opaque.
		setOpaque(true);
		setBorder(new EmptyBorder(0, 3, 0, 0));
		setHorizontalAlignment(SwingConstants.CENTER);
		return this;
	}
}
