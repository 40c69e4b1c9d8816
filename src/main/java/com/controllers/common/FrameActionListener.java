/*
 * Action listener bound to one frame and one file path. Each action passes its controller, that
 * frame and that path to ProjectController.openRecentProjectOf, so each listener reopens its own
 * path.
 */
package com.controllers.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class FrameActionListener implements ActionListener {
	
	final ProjectController owner;
	private final JFrame frame;
	private final String filePath;

	FrameActionListener(ProjectController aController, JFrame aJFrame, String aFilePath) {
		this.owner = aController;
		this.frame = aJFrame;
		this.filePath = aFilePath;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ae) {
		ProjectController.openRecentProjectOf(owner, frame, filePath);
	}
}
