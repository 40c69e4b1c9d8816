/*
 * Loads a PDF off the Swing event thread and gathers the distinct font names from every page's
 * resources. It then shows them in a list-selection dialog on the event thread and writes the
 * names the user picks into the owning dialog's font-names field. Load failures show a
 * beep-and-message dialog, with a separate message when the cause is out of memory. The document
 * is closed and the global loading dialog is hidden once the scan ends.
 */
package com.views.menuBar.MenuSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.pdfbox.exceptions.WrappedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDFont;

import com.controllers.common.ListSelectionDialog;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PlatformUtils;
import com.views.GlobalState;

class PdfFontScanWorker extends SwingWorker<Void, Void> {

    /**
     * Owning dialog: it supplies the PDF path and the font-names field that the picked names are
     * written into.
     */
    final FontQueryEditorDialog owner;


    PdfFontScanWorker(FontQueryEditorDialog owner) {
    	super();
		this.owner = owner;
	}


	/**
     * Collects the font names used in the PDF, lets the user pick some of them
     * and puts the picked names into the font names field.
     *
     * @return null result because there is nothing to return to EDT.
     */
    @Override
	public final Void doInBackground() throws Exception {

        final StringBuilder sb = new StringBuilder();

        ArrayList<String> pdfFonts = new ArrayList<String>();
        PDDocument document = null;

        try {

            // The path is read through a static accessor on the owner each time a scan runs.
            document = PDDocument.load(FontQueryEditorDialog.getPdfPath(owner));
            @SuppressWarnings("unchecked")
			List<PDPage> pageList = document.getDocumentCatalog().getAllPages();

            for (PDPage page : pageList) {
                PDResources resources = page.getResources();
                @SuppressWarnings("unchecked")
				Map<String, PDFont> fonts = resources.getFonts();

                // Fonts are keyed by resource name, so the same base font can appear on several
                // pages under different keys.
                for (String string1 : fonts.keySet()) {
		            // keep only the part after the subset prefix ending in '+'
		            final String tempString = fonts.get(string1).getBaseFont();
		            // For example, "ABCDEF+Helvetica" becomes "Helvetica"; a name without '+'
		            // gives indexOf -1, so the substring starts at 0 and the whole name is kept.
		            final String addString = tempString.substring(tempString.indexOf('+')+1, tempString.length());

		            // This removes duplicates across all pages while keeping the order in which
		            // names were first seen.
		            if (!pdfFonts.contains(addString)) {
		                pdfFonts.add(addString);
		            }
		        }
            }

            // An empty list skips the selection dialog and shows a message instead.
            if (pdfFonts.size()>0) {

                // invokeAndWait builds the dialog on the event thread and blocks this worker until
                // the user closes it, so sb is filled before doInBackground returns.
                SwingUtilities.invokeAndWait(() -> {
                    ListSelectionDialog SmodelessDialog = new ListSelectionDialog();
                    ArrayList<String> value = SmodelessDialog.showInputDialog(FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(-10346)),
                            FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(-10302)), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                            pdfFonts);

                    for (Iterator<String> iterator = value.iterator(); iterator.hasNext();) {
                        final String string = iterator.next();
                        // A separator string is appended after every picked name, including the
                        // last one.
                        sb.append(string).append(StringKeys.StringLookup.get(2178));
                    }

                    if (sb.length()>0) {
                    	FontQueryEditorDialog.getFontNamesArea(owner).requestFocus();
                    	// trim removes leading and trailing whitespace from the joined text before
                    	// it replaces the field's contents.
                    	FontQueryEditorDialog.getFontNamesArea(owner).setText(sb.toString().trim());
                    	FontQueryEditorDialog.getFontNamesArea(owner).selectAll();
                    } else {
                    	FontQueryEditorDialog.getFontNamesArea(owner).requestFocus();
                    	FontQueryEditorDialog.getFontNamesArea(owner).selectAll();
                    }
                });
            } else {

                MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(-10256)),
                        FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(104)), JOptionPane.OK_OPTION);
            }


             } catch (WrappedIOException e1) {

                 // Only an OutOfMemoryError cause gets the platform-specific message; every other
                 // wrapped cause shows the generic load-failure message.
                 if (e1.getCause().getClass() == OutOfMemoryError.class) {

                   if (PlatformUtils.isWin()) {
                       MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(1572)),
                               FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(104)), JOptionPane.OK_OPTION);
                   } else {
                       MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(1592)),
                               FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(104)), JOptionPane.OK_OPTION);
                   }
                 } else {
                     MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(1612)),
                             FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(104)), JOptionPane.OK_OPTION);
                 }

             } catch (NoClassDefFoundError e1) {
                // This error is only printed to the stack trace, and no dialog is shown.
                e1.printStackTrace();
             } catch (IOException e1) {
                 MessageDialogs.showMessageDialogAndBeep(null, null, FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(1612)),
                         FontQueryEditorDialog.bundle.getString(StringKeys.StringLookup.get(104)), JOptionPane.OK_OPTION);
             } finally {
                 // The cleanup in this finally block runs after success and after each caught
                 // failure.
                 try {
                     if (document != null) {
                         document.close();
                     }
                     document = null;
                     GlobalState.hideLoadingDialog();
                 } catch (IOException ex) {
                     ;
                 }
             }
        return null;
    }
}
