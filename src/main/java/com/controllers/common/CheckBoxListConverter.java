/*
 * Turns a JList into a check-box list. It sets a client property to true and installs one
 * CheckBoxListRenderer three times: as the cell renderer, as the mouse listener and as the
 * mouse-motion listener. The same object therefore both draws the cells and handles the pointer.
 */
package com.controllers.common;

import com.views.menuBar.MenuSettings.ActionPanel2;

import javax.swing.JList;

public class CheckBoxListConverter {
	
	public final void convertToListWithCheckBoxes(JList aList) {
		aList.putClientProperty(Strings.StringDecoder.decode(32672),
				Boolean.TRUE);
		CheckBoxListRenderer renderer = new CheckBoxListRenderer();
		aList.setCellRenderer(renderer);
		aList.addMouseListener(renderer);
		aList.addMouseMotionListener(renderer);
	}
	
	/**
	 * Same steps as the one-argument form, but the renderer is built with the index panel and the
	 * action panel.
	 */
	public final void convertToListWithCheckBoxes(com.views.generateIndex.IndexPanel aPanel, ActionPanel2 actionPanel2, JList aList) {
		aList.putClientProperty(Strings.StringDecoder.decode(32672),
				Boolean.TRUE);
		CheckBoxListRenderer renderer = new CheckBoxListRenderer(aPanel, actionPanel2);
		aList.setCellRenderer(renderer);
		aList.addMouseListener(renderer);
		aList.addMouseMotionListener(renderer);
	}
}
