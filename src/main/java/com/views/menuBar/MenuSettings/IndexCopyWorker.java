/*
 * Background task that validates a chosen settings file and, when it passes, copies it to the
 * settings target path, shows a confirmation and reapplies the imported settings; otherwise it
 * shows an error. The loading dialog opens first and is hidden on both paths. All state is reached
 * through static accessors on BackupSettingsPanel and CategoriesImportPanel, keyed by the owner's
 * settings object.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

class IndexCopyWorker extends SwingWorker<Void, Void> {
    final BackupSettingsPanel owner;
    private final String copyFile;

    IndexCopyWorker(BackupSettingsPanel owner, String copyFile) {
        this.owner = owner;
        this.copyFile = copyFile;
    }

    @Override // javax.swing.SwingWorker
    public final Void doInBackground() {
        GlobalState.showLoadingDialog();
        // Validation gates the import: a rejected file is never copied and nothing is reapplied.
        if (CategoriesImportPanel.getSettingsManager(BackupSettingsPanel.getSettings(this.owner)).validateSettingsFile(this.copyFile)) {
            String sourceFilePath = this.copyFile;
            String targetFilePath = CategoriesImportPanel.getTargetPath(BackupSettingsPanel.getSettings(this.owner));
            CategoriesImportPanel.getSettingsManager(BackupSettingsPanel.getSettings(this.owner)).copyFile(sourceFilePath, targetFilePath);
            MessageDialogs.showMessageDialogAndBeep(null, CategoriesImportPanel.getMessageText(BackupSettingsPanel.getSettings(this.owner)), CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(-18023)), CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(-18001)), 1);
            // On success the loading dialog is hidden after the confirmation call, on failure
            // before the error call.
            GlobalState.hideLoadingDialog();
            CategoriesImportPanel.logger.debug(StringKeys.StringLookup.lookup(-17981));
            // Settings are reapplied after the copy, and only then are the running program's
            // maximize state and theme saved to preferences.
            CategoriesImportPanel.applyImportedSettings(BackupSettingsPanel.getSettings(this.owner));
            CategoriesImportPanel.getPreferences(BackupSettingsPanel.getSettings(this.owner)).saveProgramMaximizeState(GlobalState.isOpenProgramMaximized());
            CategoriesImportPanel.getPreferences(BackupSettingsPanel.getSettings(this.owner)).saveProgramTheme(GlobalState.getProgramTheme());
        } else {
            GlobalState.hideLoadingDialog();
            MessageDialogs.showMessageDialogAndBeep(null, CategoriesImportPanel.getMessageText(BackupSettingsPanel.getSettings(this.owner)), CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(-17927)), CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(104)), 0);
        }
        // Runs on both branches, handing focus back to the owner's focus target before the task
        // ends.
        CategoriesImportPanel.getFocusTarget(BackupSettingsPanel.getSettings(this.owner)).requestFocus();
        return null;
    }
}
