/*
 * Handles files dropped onto the new-PDF field. The project controller decides whether to accept
 * them into that field; on success, the first file's folder and path are stored in the panel and
 * in GlobalState, and the project is marked as needing saving.
 */
package com.views.displayResults;

import javax.swing.JFrame;

import com.views.GlobalState;

import strings.StringDecoder;

class ProjectNewFileDropListener implements com.controllers.common.FileDropListener {
	final DisplayResultsPanel outer;
	final private JFrame frame;

	ProjectNewFileDropListener(final DisplayResultsPanel parent, final JFrame f) {
		super();
		this.outer = parent;
		this.frame = f;
	}

	/**
	 * Interface com.controllers.common.FileDropListener :
	 * filesDropped(java.io.File[] p1)
	 */
	@Override
	public final void filesDropped(final java.io.File[] p1)
	{
		boolean res = DisplayResultsPanel.getProjectController(outer).dropFileToTextField(DisplayResultsPanel.getNewPdfField(outer),
				StringDecoder.decode(15691), p1);
		if (res) {
			try {
				// Only p1[0] is used: dropping /docs/a.pdf gives folder /docs and path
				// /docs/a.pdf. An exception here skips the later steps silently, but the steps
				// already done stay.
				DisplayResultsPanel.setNewFolder(outer, p1[0].getParentFile().getCanonicalPath());
				DisplayResultsPanel.setNewPdfPath(outer, p1[0].getCanonicalPath());
				GlobalState.setNewPDFPath(DisplayResultsPanel.getNewPdfPath(outer));
				DisplayResultsPanel.getProjectController(outer).projectNeedSaving(this.frame);
			} catch (final Exception e) {
				return;
			}
		}
	}
}
