package com.views.selectPDF;

import java.io.File;

import com.views.GlobalState;
import com.views.generateIndex.MainFrame;

/**
 * A drop counts as new only if the field text differs from the loaded path, ignoring case. Only
 * then is the PDF option clicked, which fires its listeners, and the MainFrame reference cleared.
 * Re-dropping the loaded file changes nothing.
 */
class FileDropListener implements com.controllers.common.FileDropListener {

    final PdfSelectionFrame owner;

    FileDropListener(final PdfSelectionFrame aThis) {

        this.owner = aThis;
    }

    /**
     * Puts a dropped PDF path into the text field and selects the PDF option if the path is new.
     *
     * @param files the dropped files.
     */
    @Override
    public final void filesDropped(final File[] files) {
        // Drops the PDF to the text field
        var dropped = PdfSelectionFrame.getFileDropHandler(owner).dropFileToTextField(PdfSelectionFrame.getPdfPathField(owner), StringLookup.StringDecoder.decode(15691), files);

        // Only do anything in the event of a file being dropped
        // Doesn't continue if an already loaded PDF is sent again
        if (dropped && !GlobalState.getPdfFilePath()
                .equalsIgnoreCase(PdfSelectionFrame.getPdfPathField(owner).getText())) {

            // Switches the radio button to the select PDF setting
            PdfSelectionFrame.getPdfRadioButton(owner).doClick();

            // Reset the MainFrame value
            PdfSelectionFrame.setMainFrame(owner, (MainFrame) null);
        }
    }
}
