/*
 * Builds and shows the main window on the event dispatch thread, finishing the GUI start-up that
 * Loader.main queued. It applies the theme, pushes ContextMenuEventQueue onto the system event
 * queue and creates the please-wait dialog before the frame. It then shows the activation dialog
 * in trial mode, sets the license label, opens a project file if one was named, and finally checks
 * for updates.
 */
package com.views;

import com.controllers.common.ContextMenuEventQueue;
import com.controllers.common.ProjectController;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Toolkit;
import java.io.File;

import strings.StringDecoder;

class MainFrameInitializer implements Runnable {

    private final String[] arguments;

    MainFrameInitializer(String[] arguments){
        this.arguments = arguments;
    }

    @Override
    public final void run() {

        Loader.loadProgramTheme();
        Loader.initTheme();

        Toolkit.getDefaultToolkit().getSystemEventQueue().push(new ContextMenuEventQueue());

        Loader.showLoadingDialog();
        // If building or showing the frame throws NullPointerException, the frame is built and
        // shown once more; a second exception propagates.
        try {
            Loader.setMainWindow(new PdfSelectionFrame(true));
            Loader.getMainWindow().setVisible(true);

        } catch (NullPointerException e) {
            Loader.log.debug(StringDecoder.decode(69827));
            Loader.setMainWindow(new PdfSelectionFrame(true));
            Loader.getMainWindow().setVisible(true);
        }
        // The licensed label is hidden and the buy item shown before both go to
        // setLicenseLabelValue.
        Loader.getMainWindow().getLicensedLabel().setVisible(false);
        if (Loader.getMainWindow().getBuyMenuItem() != null) {
            Loader.getMainWindow().getBuyMenuItem().setVisible(true);
        }
        if (GlobalState.isTrialVersion()) {
            Loader.displayDialog(Loader.getMainWindow());
        }

        if (Loader.getProjectIO() == null) {
            Loader.setProjectIO(new ProjectController());
        }

        Loader.getProjectIO().setLicenseLabelValue(Loader.getMainWindow().getLicensedLabel(), Loader.getMainWindow().getBuyMenuItem());

        String s = "";
        // A non-empty first argument takes precedence over the stored fileToOpen; a path that
        // doesn't exist is only logged.
        if (arguments.length > 0 && !arguments[0].equals("")) {
            s = arguments[0];
        } else if (!Loader.getFileToOpen().equals("")) {
            s = Loader.getFileToOpen();
        }
        if (!s.equals("")) {
            File file = new File(s);
            if (file.exists()) {
                new ProjectController().loadSelectedProjectFile(Loader.getMainWindow(), file, true);
            } else {
                Loader.log.debug(StringDecoder.decode(69894));
            }
        }
        Loader.checkUpdates(Loader.getMainWindow());
    }
}
