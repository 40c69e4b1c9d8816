package com.controllers.common;

import com.views.GlobalState;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * 
 * Thread to load a project file showing a progress dialog.
 * <p>
 * 
 */
class ProjectLoadWorker extends SwingWorker<Void, Void> {

	final ProjectController controller;
	private final ProjectController targetController;
	private final JFrame mainFrame;
	private final File projectFile;
	private final boolean loadWordsPages;

	/**
	 * Constructor.
	 * 
	 * @param controller
	 *            Controller that started the loading
	 * @param targetController
	 *            Controller handed to the project loader
	 * @param mainFrame
	 *            Main window of the program
	 * @param projectFile
	 *            Project to be loaded
	 * @param loadWordsPages
	 *            Whenever the word occurrences are to be counted in the project
	 */
	ProjectLoadWorker(ProjectController controller, ProjectController targetController, JFrame mainFrame,
			File projectFile, boolean loadWordsPages) {

		this.controller = controller;
		this.targetController = targetController;

		this.mainFrame = mainFrame;
		this.projectFile = projectFile;
		this.loadWordsPages = loadWordsPages;
	}

	@Override
	public final Void doInBackground() throws Exception {

		GlobalState.showLoadingDialog();

		try {

			ProjectController.getProjectSaver(controller).loadProject(targetController, mainFrame, projectFile,
					loadWordsPages);

			ProjectController.removeRecentProjectOf(controller, projectFile.getCanonicalPath());

		} catch (NullPointerException npe) {

			GlobalState.hideLoadingDialog();

			npe.printStackTrace();
			ProjectController.logger.debug(StringDecoder.INSTANCE.decode(17393));
			MessageDialogs.showMessageDialogAndBeep(mainFrame, null,
					ProjectController.messages.getString(StringDecoder.INSTANCE.decode(14497)), ProjectController.messages
							.getString(StringDecoder.INSTANCE.decode(104)), JOptionPane.ERROR_MESSAGE);

		} catch (Exception ex) {

			GlobalState.hideLoadingDialog();

			mainFrame.setEnabled(true);
			mainFrame.toFront();

			GlobalState.resetAllGlobalVariables();

			MessageDialogs.showMessageDialogAndBeep(mainFrame, null,
					ProjectController.messages.getString(StringDecoder.INSTANCE.decode(14497)), ProjectController.messages
							.getString(StringDecoder.INSTANCE.decode(104)), JOptionPane.ERROR_MESSAGE);

			ex.printStackTrace();
		}

		SwingUtilities.invokeAndWait(() -> {
			// enable the program back
			GlobalState.hideLoadingDialog();

			mainFrame.setEnabled(true);
			// show again window in case it's lost
			mainFrame.toFront();

			ProjectController.warnMissingItemsOf(controller, ProjectController.getProjectSaver(controller), mainFrame);

			// the number of pages to be included in the output is less than the number of pages of the original PDF document
			if (GlobalState.getPdfPagesNumbers().size() < GlobalState.getPdfFile().getNumberOfPages()) {

				MessageDialogs.showMessageDialogAndBeep(mainFrame, null,
						ProjectController.messages.getString(StringDecoder.INSTANCE.decode(-2425)),
						ProjectController.messages.getString(StringDecoder.INSTANCE.decode(3328)),
						JOptionPane.WARNING_MESSAGE);
			}
		});

		return null;
	}

}
