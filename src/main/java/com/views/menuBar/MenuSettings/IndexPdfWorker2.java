/*
 * Background task that builds a sample index PDF from the owner's current page-numbering choices,
 * writes it into the user's temporary folder, and opens it with the desktop's default application.
 * The loading dialog is shown first and hidden whichever way the save ends, including on a thrown
 * error.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.swing.SwingWorker;

import org.apache.pdfbox.exceptions.COSVisitorException;

import app.settings.PageNumbering;
import app.settings.SettingsManager;
import com.views.GlobalState;
import pdf.index.IndexPdfWriter;

class IndexPdfWorker2 extends SwingWorker<Void, Void> {
    final ItemController owner;

    IndexPdfWorker2(ItemController owner) {
        this.owner = owner;
    }

    @Override // javax.swing.SwingWorker
    public final Void doInBackground() {
        GlobalState.showLoadingDialog();
        // The selected indexes, not the item texts, are stored, so reordering those combo boxes
        // changes what each stored value means.
        PageNumbering pageNumbering = new PageNumbering();
        pageNumbering.setNumbersFormat(ItemController.getNumbersFormatBox(this.owner).getSelectedIndex());
        pageNumbering.setStartAt(ItemController.getStartAt(this.owner));
        pageNumbering.setNumbersPosition(ItemController.getNumbersPositionBox(this.owner).getSelectedIndex());
        pageNumbering.setNumbersTemplate(ItemController.getNumbersTemplateBox(this.owner).getSelectedIndex());
        pageNumbering.setIgnoreFirstPage(ItemController.getIgnoreFirstPageBox(this.owner).isSelected());
        // The file name comes from the resource bundle and is joined to the temp folder path with
        // a system property value as the separator.
        String savePath = String.valueOf(GlobalState.getUserHomeTempFolderPath()) + System.getProperty(StringKeys.StringLookup.lookup(2346)) + ItemController.bundle.getString(StringKeys.StringLookup.lookup(-26401));
        // A settings manager is created lazily and stored on the owner, so later runs reuse the
        // same instance.
        if (ItemController.getSettingsManager(this.owner) == null) {
            ItemController.setSettingsManager(this.owner, new SettingsManager());
        }
        ItemController.getSettingsManager(this.owner).readIndexSampleFile();
        // Passes empty maps and nulls for the other inputs; only the PDF document and the
        // numbering settings come from the owner.
        IndexPdfWriter writer = new IndexPdfWriter(ItemController.getPdfDocument(this.owner), null, new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), pageNumbering, null);
        try {
            try {
                writer.saveIndexToNewPDF(savePath);
                Desktop.getDesktop().open(new File(savePath));
                GlobalState.hideLoadingDialog();
            } catch (COSVisitorException e2) {
                ItemController.logger.debug(StringKeys.StringLookup.lookup(438));
                e2.printStackTrace();
                GlobalState.hideLoadingDialog();
            } catch (IOException e1) {
                e1.printStackTrace();
                GlobalState.hideLoadingDialog();
            }
            return null;
        } catch (Throwable th) {
            GlobalState.hideLoadingDialog();
            throw th;
        }
    }
}
