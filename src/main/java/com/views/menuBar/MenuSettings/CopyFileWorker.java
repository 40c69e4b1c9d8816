/*
 * Copies a source file to a chosen destination path off the event thread while the global loading
 * dialog shows, then reports completion in a message whose text ends with that destination path.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

class CopyFileWorker extends SwingWorker<Void, Void> {
   final BackupSettingsPanel owner;
   private final String destinationPath;

   CopyFileWorker(BackupSettingsPanel owner, String destinationPath) {
      super();
      this.owner = owner;
      this.destinationPath = destinationPath;
   }

   public final Void doInBackground() {
      GlobalState.showLoadingDialog();
      // The source path, the copier and the dialog parent all come from the owner's settings
      // object, fetched through getSettings on each use.
      String sourcePath = CategoriesImportPanel.getSourcePath(BackupSettingsPanel.getSettings(this.owner));
      String destination = this.destinationPath;
      CategoriesImportPanel.getFileCopier(BackupSettingsPanel.getSettings(this.owner)).copyFile(sourcePath, destination);
      // The hide and the message follow copyFile in sequence with no try block, so they run only
      // if the copy returns normally.
      GlobalState.hideLoadingDialog();
      MessageDialogs.showMessageDialogAndBeep(
         null,
         CategoriesImportPanel.getDialogParent(BackupSettingsPanel.getSettings(this.owner)),
         CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(-18097)) + this.destinationPath,
         CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(-18075)),
         1
      );
      return null;
   }
}
