/*
 * Extends the SwingX table used by the results view with an empty-state message, per-row tooltips
 * and status-driven row styling. Column 8 holds a row id that keys the view's maps of statuses,
 * grouped pages, font styles, header types and row heights. Tooltips read columns 2, 3, 4, 5 and
 * 7, and rendering may also write a status value back into column 7. setValueAt wraps every write
 * in the view's editing flag, and changeSelection notifies the view after each selection change.
 * The maps are consulted every time a cell is rendered.
 */
package com.views.editResults;

import com.controllers.common.PlatformUtils;
import com.views.GlobalState;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.JXTable;

import strings.StringDecoder;
import app.wordindex.TextStyle;

class ResultsTable extends JXTable {

	/**
	 * View that owns the scroll pane, checkbox, maps and table this class reads while painting and
	 * rendering.
	 */
	final EditResultsView view;
	
	ResultsTable(EditResultsView view) {
		super();
		this.view=view;
	}
	
	@Override
	public final void paintComponent(Graphics g) {
		super.paintComponent(g);
		// With no rows, a gray message is drawn and horizontal scrolling is turned off; otherwise
		// the horizontal bar is forced on.
		if (getRowCount()==0) {
	    	// The offsets place the text near the centre, so in a 600 by 400 table it starts at x
	    	// 170 and y 190.
	    	int x = (getWidth()/2) - 130;
			int y = (getHeight()/2) - 10;
			Graphics2D g2 = (Graphics2D) g;  
			g2.setColor(Color.GRAY);
			g2.drawString(EditResultsView.bundle.getString(StringDecoder.decode(26958)), x, y);
	        // The scroll policy is set on every repaint, not only when the row count changes.
	        EditResultsView.getScrollPane(view).setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		} else {
	        EditResultsView.getScrollPane(view).setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
	}


	@Override
	public final void changeSelection(final int row, final int column, final boolean toggle, final boolean extend) {
        super.changeSelection(row, column, toggle, extend);
        // The view is notified after the superclass has updated the selection, so it sees the new
        // selected cell.
        EditResultsView.onSelectionChanged(view);
    }
	
	@Override
	public final String getToolTipText(MouseEvent e) {
        java.awt.Point p = e.getPoint();
        int rowIndex = rowAtPoint(p);
        // rowAtPoint gives -1 when the pointer is below the last row, and no tooltip is shown
        // then.
        if (rowIndex == -1) {
            return null;
        }
        // Counts the sentence pieces produced by the wrapping loop below.
        int g1 = 0;
        String id = (String) getValueAt(rowIndex, 8);
        String grTip = "";
		// For a grouped id, a list of three page entries yields 3 followed by a localized suffix.
		if (EditResultsView.getGroupedPages(view).containsKey(id)) {
			ArrayList<String> numbers = EditResultsView.getGroupedPages(view).get(id);
			grTip = numbers.size() + EditResultsView.bundle.getString(StringDecoder.decode(26900));
		}
        String category = (String) getValueAt(rowIndex, 5);
        String labels = (String) getValueAt(rowIndex, 7);
        String sen = getValueAt(rowIndex, 4).toString();
        String newSen = "";
        // Sentences of 100 characters or fewer are used unchanged. Take 250 characters with commas
        // at 120 and 230: the pieces run 0 to 120, 121 to 230 and 231 to 249.
        if (sen.length()>100) {
        	// Split long sentences at the first comma after every 100 characters, at most four pieces
        	newSen = StringDecoder.decode(4088);
        	int c = 0;
        	for (int i = 0; i < sen.length(); i++) {
        		// Once four pieces exist, one more decoded string is appended and the rest of the
        		// sentence is dropped.
        		if (g1>3) {
        			newSen+=StringDecoder.decode(4095);
        			break;
        		}
        		c = i + 100;
        		if (c > sen.length() - 1) {
        			c = sen.length() - 1;
        		}
        		// The scan stops at a comma or at the last character, so c never passes the end of
        		// the string.
        		while ((sen.charAt(c) != ',') && (c < sen.length() - 1)) {
        			c++;
        		}
        		newSen+=sen.substring(i, c + 1) + StringDecoder.decode(4088);
        		// The for loop then increments i, so the next piece starts just after the comma.
        		i = c;
        		g1++;
        	}
        	// With more than one piece, everything from the last separator onward is removed; a
        	// single piece keeps its trailing separator.
        	if (g1 > 1) {
        		newSen = newSen.substring(0, newSen.lastIndexOf(StringDecoder.decode(4088)));
        	}
        } else {
        	newSen = sen;
        }
        String tip = StringDecoder.decode(4110);
        // macOS gets a different opening string for the tooltip.
        if (PlatformUtils.isMac()) {
            tip = StringDecoder.decode(4232);
        }
        // Columns 2 and 3 and the wrapped sentence are always listed, while category, group count
        // and labels appear only when non-empty. Columns 5 and 7 must therefore hold non-null
        // strings, and both branches of the final part end with the same closing string.
        tip += EditResultsView.bundle.getString(StringDecoder.decode(21461)) + StringDecoder.decode(4396) + getValueAt(rowIndex, 2) + StringDecoder.decode(4403) + StringDecoder.decode(4408) + 
        		EditResultsView.bundle.getString(StringDecoder.decode(21504)) + StringDecoder.decode(4396) + getValueAt(rowIndex, 3) + StringDecoder.decode(4403) + StringDecoder.decode(4408) + 
        		EditResultsView.bundle.getString(StringDecoder.decode(21548)) + StringDecoder.decode(4396) + newSen + StringDecoder.decode(4403) + 
        		(!category.equals("") ? StringDecoder.decode(4408) + EditResultsView.bundle.getString(StringDecoder.decode(21592)) + StringDecoder.decode(4396) + category + StringDecoder.decode(4403) : "") +
        		(!grTip.equals("") ? StringDecoder.decode(4408) + EditResultsView.bundle.getString(StringDecoder.decode(21635)) + StringDecoder.decode(4396) + grTip + StringDecoder.decode(4403) : "") +
        		(!labels.equals("") ? StringDecoder.decode(4408) + EditResultsView.bundle.getString(StringDecoder.decode(21684)) + StringDecoder.decode(4396) + labels + StringDecoder.decode(4218) : StringDecoder.decode(4218));
        return tip;
    }
	
	private void setValueIfChanged(final Object value, final int row, final int column) {
		// Skips the write when the cell already holds an equal value, so rendering does not update
		// the model on every paint; value must be non-null.
		if (!value.equals(getValueAt(row, column))) {
			setValueAt(value, row, column);
		}
	}
	
	@Override
	public final void setValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
		// Every write, including those made by setValueIfChanged during rendering, runs with the
		// view's editing flag raised, and the flag is cleared afterwards.
		EditResultsView.setEditing(view, true);
        super.setValueAt(aValue, rowIndex, columnIndex);
        EditResultsView.setEditing(view, false);
    }
	
	@Override
    public final Component prepareRenderer(final TableCellRenderer renderer, final int row, final int column) {
        try {
            Component c = super.prepareRenderer(renderer, row, column);
            final String id = (String) getValueAt(row, 8);
            // Statuses matching the first two keys gray the text. The next three give black text
            // on green, copy the status into column 7 and tick the view's checkbox. The last three
            // gray the text and write the matching green status into column 7.
            if (EditResultsView.getStatuses(view).containsKey(id)) {
                if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(6635)))) {
                    c.setForeground(new Color(192, 192, 192));
                } else if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(6659)))) {
                    c.setForeground(new Color(192, 192, 192));
                } else if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(3550)))) {
                    c.setForeground(Color.BLACK);
                    c.setBackground(new Color(112, 219, 147));
                    setValueIfChanged(EditResultsView.bundle.getString(StringDecoder.decode(3550)), row, 7);
                    EditResultsView.getCheckBox(view).setSelected(true);
                } else if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(9316)))) {
                    c.setForeground(Color.BLACK);
                    c.setBackground(new Color(112, 219, 147));
                    setValueIfChanged(EditResultsView.bundle.getString(StringDecoder.decode(9316)), row, 7);
                    EditResultsView.getCheckBox(view).setSelected(true);
                } else if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(3946)))) {
                    c.setForeground(Color.BLACK);
                    c.setBackground(new Color(112, 219, 147));
                    setValueIfChanged(EditResultsView.bundle.getString(StringDecoder.decode(3946)), row, 7);
                    EditResultsView.getCheckBox(view).setSelected(true);
                } else if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(6681)))) {
                    c.setForeground(new Color(192, 192, 192));
                    setValueIfChanged(EditResultsView.bundle.getString(StringDecoder.decode(3550)), row, 7);
                } else if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(6712)))) {
                    c.setForeground(new Color(192, 192, 192));
                    setValueIfChanged(EditResultsView.bundle.getString(StringDecoder.decode(9316)), row, 7);
                } else if (EditResultsView.getStatuses(view).get(id).equals(EditResultsView.bundle.getString(StringDecoder.decode(6742)))) {
                    c.setForeground(new Color(192, 192, 192));
                    setValueIfChanged(EditResultsView.bundle.getString(StringDecoder.decode(3946)), row, 7);
                }
            } else {
                // Rows without a status entry get black text and also tick the checkbox.
                c.setForeground(Color.BLACK);
                EditResultsView.getCheckBox(view).setSelected(true);
            }
            // This gray is the one set for grayed statuses above; the template colors below are
            // skipped for such rows so the gray survives.
            int notIndexedFGColor = new Color(192, 192, 192).getRGB();
            // Only column 2 gets template styling, and only when a template is selected: a per-id
            // TextStyle wins, then the header type decides, and otherwise normal-word styling
            // applies.
            if (column == 2 && GlobalState.getSelectedTemplate() != null) {
            	if (EditResultsView.getFontStyles(view).containsKey(id)) {
            		TextStyle style = EditResultsView.getFontStyles(view).get(id);
            		c.setFont(style.getFont());
            		if (!(c.getForeground().getRGB() == notIndexedFGColor)) {
            			c.setForeground(style.getForegroundColor());	
            		}
            	} else {
                	if (EditResultsView.getHeaderTypes(view).containsKey(id)) {
                    	// Ids whose header type equals the view's header label get header styling,
                    	// and any other recorded type gets sub-header styling.
                    	if (EditResultsView.getHeaderTypes(view).get(id).equals(EditResultsView.getHeaderLabel(view))) {
                    		c.setFont(GlobalState.getSelectedTemplate().getHeaderWordsFont());
                    		if (!(c.getForeground().getRGB() == notIndexedFGColor)) {
                    			c.setForeground(new Color(GlobalState.getSelectedTemplate().getHeaderWordsFGColor()));	
                    		}
                    	} else {
                    		c.setFont(GlobalState.getSelectedTemplate().getSubHeaderWordsFont());
                    		if (!(c.getForeground().getRGB() == notIndexedFGColor)) {
                    			c.setForeground(new Color(GlobalState.getSelectedTemplate().getSubHeaderWordsFGColor()));	
                    		}
                    	}
                	} else {
                		c.setFont(GlobalState.getSelectedTemplate().getNormalWordsFont());
                		if (!(c.getForeground().getRGB() == notIndexedFGColor)) {
                			c.setForeground(new Color(GlobalState.getSelectedTemplate().getNormalWordsFGColor()));	
                		}
                	}
            	}
            }
            // A stored height is applied only when it differs, since setRowHeight causes a
            // relayout and repaint.
            if (EditResultsView.getRowHeights(view).containsKey(id)
            		&& EditResultsView.getTable(view).getRowHeight(row) != EditResultsView.getRowHeights(view).get(id)) {
            	EditResultsView.getTable(view).setRowHeight(row, EditResultsView.getRowHeights(view).get(id));
            }
            return c;
        } catch (IndexOutOfBoundsException ex) {
        	// An out-of-range row index logs a debug line and returns null instead of a component.
        	EditResultsView.log.debug(StringDecoder.decode(26857));
            return null;
        }
    }
	
}
