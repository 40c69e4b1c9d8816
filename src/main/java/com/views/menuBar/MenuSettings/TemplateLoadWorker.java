/*
 * Loads a selected template and its fonts off the event thread, then hands the resulting
 * FontManagerPanel to TabLoadCompletionRunner for display. doInBackground reads the template named
 * by the owner's template combo and stores its settings on the owner's CategoriesImportPanel. It
 * fills that panel's font-name list on first use and then loads this tab's data into the panel's
 * FontManagerPanel. The shared loading dialog is shown at the start and hidden in the finally
 * block, after which the dialog passed in is brought to the front.
 */
package com.views.menuBar.MenuSettings;

import java.util.Collections;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import com.views.GlobalState;

class TemplateLoadWorker extends SwingWorker {
    final ButtonHandler owner;
    /**
     * Raised to the front once loading ends, in the finally block.
     */
    private final JDialog loadingDialog;
    private final String tabName;

    TemplateLoadWorker(ButtonHandler owner, JDialog loadingDialog, String tabName) {
        this.owner = owner;
        this.loadingDialog = loadingDialog;
        this.tabName = tabName;
    }

    public final FontManagerPanel doInBackground() {
        GlobalState.showLoadingDialog();
        app.settings.SettingsManager reader = CategoriesImportPanel.getTemplateReader(ButtonHandler.getPanel(this.owner));
        pdf.index.PageNumberWriter settings = reader.readSelectedTemplateSettings(ButtonHandler.getTemplateCombo(this.owner).getSelectedItem().toString());
        CategoriesImportPanel.setTemplateSettings(ButtonHandler.getPanel(this.owner), settings);
        // The font list is filled only while it is empty, so the font files are listed once and
        // later loads reuse that list.
        if (CategoriesImportPanel.getFontNames(ButtonHandler.getPanel(this.owner)).size() == 0) {
            com.controllers.common.FontFactory fontFileLister = CategoriesImportPanel.getFontFileLister(ButtonHandler.getPanel(this.owner));
            CategoriesImportPanel.getFontNames(ButtonHandler.getPanel(this.owner)).addAll(fontFileLister.getFontFilesNames());
            // Sorting comes before the copy into a new Vector, so the stored list keeps natural
            // string order.
            Collections.sort(CategoriesImportPanel.getFontNames(ButtonHandler.getPanel(this.owner)));
            CategoriesImportPanel.setFontNames(ButtonHandler.getPanel(this.owner), new Vector(CategoriesImportPanel.getFontNames(ButtonHandler.getPanel(this.owner))));
            CategoriesImportPanel.getFontManagerPanel(ButtonHandler.getPanel(this.owner)).setAvailableFontsVector(CategoriesImportPanel.getAvailableFonts(ButtonHandler.getPanel(this.owner)));
        }

        try {
            CategoriesImportPanel.getFontManagerPanel(ButtonHandler.getPanel(this.owner)).loadTabsData(this.tabName, CategoriesImportPanel.getTabsData(ButtonHandler.getPanel(this.owner)));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            CategoriesImportPanel.log.debug(StringKeys.StringLookup.lookup(-21466));
            // After an index error the same load is tried once more; if that second attempt
            // throws, the exception leaves this method, though the finally block still runs.
            CategoriesImportPanel.getFontManagerPanel(ButtonHandler.getPanel(this.owner)).loadTabsData(this.tabName, CategoriesImportPanel.getTabsData(ButtonHandler.getPanel(this.owner)));
        } catch (Exception e) {
            e.printStackTrace();
            CategoriesImportPanel.log.debug(StringKeys.StringLookup.lookup(-21390));
            // For any other exception, a FontManagerPanel is created only when none exists yet, so
            // a panel can still be returned.
            if (CategoriesImportPanel.getFontManagerPanel(ButtonHandler.getPanel(this.owner)) == null) {
                CategoriesImportPanel.setFontManagerPanel(ButtonHandler.getPanel(this.owner), new FontManagerPanel(this.tabName, ButtonHandler.getFontsSource(this.owner), CategoriesImportPanel.getTabsData(ButtonHandler.getPanel(this.owner)), CategoriesImportPanel.getTemplateReader(ButtonHandler.getPanel(this.owner)), CategoriesImportPanel.getAvailableFonts(ButtonHandler.getPanel(this.owner))));
            }
        } catch (OutOfMemoryError e) {
            // Running out of memory is only logged, and the method then returns whatever panel is
            // already stored.
            CategoriesImportPanel.log.debug(StringKeys.StringLookup.lookup(2698));
        } finally {
            GlobalState.hideLoadingDialog();
            this.loadingDialog.toFront();
        }

        return CategoriesImportPanel.getFontManagerPanel(ButtonHandler.getPanel(this.owner));
    }

    @Override
    protected final void done() {
        // TabLoadCompletionRunner is queued on the event thread rather than run here, and it reads
        // this worker's result through get.
        SwingUtilities.invokeLater(new TabLoadCompletionRunner(this));
        super.done();
    }
}
