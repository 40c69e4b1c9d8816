package com.controllers.common;

import com.views.GlobalState;

import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * 
 * Loads a project file by dropping it into the program's window.
 * <p>
 * 
 */
class ProjectFileDropListener implements FileDropListener {

	final ProjectController controller;

	/** Main window to ask in case a modified project is in place. */
	private final JFrame mainFrame;

	private final String projectFileNameExtension;

	/** Constructor with controller, parent window and project extension provided. */
	ProjectFileDropListener(ProjectController controller, JFrame mainFrame, String projectFileNameExtension) {

		this.controller = controller;
		this.mainFrame = mainFrame;
		this.projectFileNameExtension = projectFileNameExtension;
	}

	/**
	 * Only the first dropped file is used; nothing happens unless the main window is enabled and
	 * the file ends with the project extension.
	 */
	@Override
	public final void filesDropped(File[] files) {

		// avoid issues with any other window already opened
		if (!mainFrame.isEnabled()) {
			// A disabled main window means another dialog or a load is running; ProjectLoadWorker
			// enables the window again when it ends.
			return;
		}

		try {

			String fileCanonicalPath = files[0].getCanonicalPath();

			// The path is lowercased before the test, so projectFileNameExtension must be lower
			// case to ever match.
			if (fileCanonicalPath.toLowerCase().endsWith(projectFileNameExtension)) {

				boolean loadFile = true;
				// if there's a project with unsaved changes, ask before loading the dropped one
				if (GlobalState.isProjectNeedSaving()) {

					int saveProject = MessageDialogs.showConfirmDialogAndBeep(null, null, ProjectController.messages
							.getString(StringDecoder.INSTANCE.decode(41))
							+ ProjectController.messages.getString(StringDecoder.INSTANCE.decode(58)),
							ProjectController.messages.getString(StringDecoder.INSTANCE.decode(70)),
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

					// Any answer other than Yes, including closing the dialog, keeps the current
					// project open.
					if (saveProject != JOptionPane.YES_OPTION) {
						loadFile = false;
					}

				}

				if (loadFile) {
					controller.loadSelectedProjectFile(mainFrame, files[0], false);
				}

			} else {
				return;
			}
		} catch (IOException e) {
		}
	}
}
