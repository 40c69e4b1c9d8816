package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.apache.log4j.Logger;

import com.views.GlobalState;

 class FontTreeCellRenderer extends DefaultTreeCellRenderer {
	// The return value of this method is used to paint a cell in the tree
	// We can do our own painting and then return
	// an instance of the component used for painting

 	static Logger logger = Logger.getLogger(CategoriesImportPanel.class);
 	static ResourceBundle bundle = GlobalState.getBundle();
	
	/**
	 * The label built by the superclass call below is discarded. A new label is returned, so the
	 * selection and focus colours set by super are not shown.
	 */
	@Override
	public final Component getTreeCellRendererComponent(JTree tree,
			Object value, boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		// Ensure proper painting
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);

		// The final object to return
		JLabel label1;
		// Every node value must be an IconTreeNode; any other type makes this cast throw
		// ClassCastException.
		Icon icon = ((IconTreeNode) value).getIcon();
		String itemText = ((IconTreeNode) value).getIconName();

		label1 = new JLabel();
		label1.setIcon(icon);
		label1.setText(itemText);
		// A 10 pixel empty border on all sides pads every row of the tree.
		label1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		return label1;
	}
}
