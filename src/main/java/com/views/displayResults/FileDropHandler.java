/*
 * Handles files dropped onto the results view. It first asks the project controller to place them
 * into the drop target text field. Only when that succeeds does it record the first file's folder
 * and canonical path on the panel, publish the path to GlobalState and mark the project as needing
 * a save.
 */
package com.views.displayResults;

import com.controllers.common.FileDropListener;
import com.views.GlobalState;

import decoder.StringDecoder;

import java.io.File;

import javax.swing.JFrame;

class FileDropHandler implements FileDropListener {

    final DisplayResultsPanel owner;
    private final JFrame frame;

    FileDropHandler(DisplayResultsPanel theOwner, JFrame theFrame) {
        owner = theOwner;
        frame = theFrame;
    }

    @Override
    public final void filesDropped(File[] files) {
        final boolean filesDropped = DisplayResultsPanel.getProjectController(owner).dropFileToTextField(DisplayResultsPanel.getDropParent(owner), StringDecoder.decode(15691), files);
        if (!filesDropped) {
            return;
        }
        // An exception from any step, for example an IOException from getCanonicalPath, ends the
        // sequence at that step with no further effect.
        try {
            // Only files[0] is recorded; any further dropped files reach only the controller call
            // above.
            DisplayResultsPanel.setFolderPath(owner, files[0].getParentFile().getCanonicalPath());
            DisplayResultsPanel.setFilePath(owner, files[0].getCanonicalPath());
            // Reads back the path just stored, so GlobalState receives the canonical file path.
            GlobalState.setAppendPDFPath(DisplayResultsPanel.getFilePath(owner));
            DisplayResultsPanel.getProjectController(owner).projectNeedSaving(frame);
        } catch (Exception e) {
        }
    }
}
