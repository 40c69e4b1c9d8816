/*
 * Renders word-list rows by letting a wrapped renderer build each cell, then adjusting its
 * tooltip, enabled state, text and icon by row position. JSeparator values are returned as they
 * are. Rows 0 and 1 get fixed tooltips from the resource bundle. Row 3, and row 4 when its text
 * matches a bundle entry, are drawn disabled and never selected. Other rows above 3 are disabled
 * when their word ID is in containedIds, and they get an icon chosen by the word's type from
 * WordManager. Row 2 and negative indexes use the last branch.
 */
package com.views.editResults;

import java.awt.Component;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;

import org.apache.log4j.Logger;

import com.views.GlobalState;

import app.wordindex.WordItem;
import app.wordindex.WordManager;

/**
 * The cell renderer that draws the correct icon and cell tooltip for each
 * word type
 */
class WordListCellRenderer extends JLabel implements ListCellRenderer
{
	static Logger logger = Logger.getLogger(WordEditDialog.class);
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();
	static ResourceBundle bundle = GlobalState.getBundle();
	
	/**
	 * Builds every non-separator cell. Its result is cast to JLabel, so it must return JLabel
	 * instances.
	 */
	private ListCellRenderer delegate = null;
	/**
	 * Word IDs already present. Matching rows above index 3 are disabled, and IDs are compared by
	 * contains, so by equals.
	 */
	private ArrayList containedIds = null;
	/**
	 * Compared with one decoded key to choose which of two tooltips a contained row shows.
	 */
	private String listType = "";
	private WordManager wordManager = new WordManager();

	public WordListCellRenderer(ListCellRenderer renderer, ArrayList containedIdArray, String whatList)
	{
		setOpaque(true);
		setHorizontalAlignment(LEFT);
		setVerticalAlignment(CENTER);
		delegate = renderer;
		containedIds = containedIdArray;
		listType = whatList;
	}

	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		String htmlStart = StringLookup.StringDecoder.decode(1768);
		String htmlEnd = StringLookup.StringDecoder.decode(1894);
		Component comp;
		// Separators are list items themselves, so they are returned as the cell and the delegate
		// is skipped.
		if ((value instanceof JSeparator))
			comp = (JSeparator)value;
		else { 
			// Every non-separator value must be a WordItem, or the cast on the next line throws
			// ClassCastException.
			String valueStr = value.toString();
			String valueId = ((WordItem)value).getWordID();
			if (index == 0)
			{
				comp = delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				JLabel newComp = (JLabel)comp;
				newComp.setToolTipText(htmlStart + bundle.getString(StringLookup.StringDecoder.decode(10134)) + htmlEnd);
			}
			else if (index == 1)
			{
				comp = delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				JLabel newComp = (JLabel)comp;
				newComp.setToolTipText(htmlStart + bundle.getString(StringLookup.StringDecoder.decode(10177)) + htmlEnd);
			}
			else if (index == 3)
			{
				// Passes false for selection and focus, so this row never looks selected, and it
				// is then disabled.
				comp = delegate.getListCellRendererComponent(list, value, index, false, false);
				JLabel newComponent = (JLabel)comp;
				newComponent.setEnabled(false);
				newComponent.setToolTipText(null);
			}
			else if ((index == 4) && (valueStr.equals(bundle.getString(StringLookup.StringDecoder.decode(9413)))))
			{
				// Reached only when row 4's text equals the bundle entry; any other row 4 goes to
				// the index > 3 branch. The text is shown after a decoded prefix.
				String boldValue = StringLookup.StringDecoder.decode(10220) + valueStr;
				comp = delegate.getListCellRendererComponent(list, value, index, false, false);
				JLabel newComponent = (JLabel)comp;
				newComponent.setEnabled(false);
				newComponent.setText(boldValue);
				newComponent.setToolTipText(null);
			}
			else if (index > 3)
			{
				String newValue = valueStr;
				comp = delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				JLabel newComponent = (JLabel)comp;
				// Each branch sets enabled explicitly, so a component disabled for one row does
				// not stay disabled if the delegate returns it again.
				newComponent.setEnabled(true);
				newComponent.setText(newValue);
				// Example: if containedIds holds the ID of the word at index 5, that row is
				// disabled and shows the contained tooltip. Rows not in the list show their own
				// text as the tooltip.
				if (containedIds.contains(valueId))
				{
					newComponent.setEnabled(false);
					if (listType.equals(StringLookup.StringDecoder.decode(3632))) {
						newComponent.setToolTipText(htmlStart + bundle.getString(StringLookup.StringDecoder.decode(10224)) + htmlEnd);
					} else {
						newComponent.setToolTipText(htmlStart + bundle.getString(StringLookup.StringDecoder.decode(10273)) + htmlEnd);
					}
				} else {
					newComponent.setToolTipText(htmlStart + newValue + htmlEnd);
				}
				// The type is compared with three bundle entries. A type matching none of them
				// leaves whatever icon the delegate set.
				String valueType = wordManager.getWordIDType(valueId);
				if (valueType.equals(bundle.getString(StringLookup.StringDecoder.decode(1368)))) {
					newComponent.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10313))));
				} else if (valueType.equals(bundle.getString(StringLookup.StringDecoder.decode(1150)))) {
					newComponent.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10330))));
				} else if (valueType.equals(bundle.getString(StringLookup.StringDecoder.decode(1175)))) {
					newComponent.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10347))));
				}
			} else {
				// Reached for index 2 and for negative indexes such as -1, and draws the
				// delegate's cell enabled with no tooltip.
				comp = delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				JLabel newComponent = (JLabel)comp;
				newComponent.setEnabled(true);
				newComponent.setToolTipText(null);
			}
		}
		return comp;
	}
}
