/*
 * Imports a list of font files in the background while the global loading dialog shows, then
 * reports how many files succeeded and failed. When at least one file was imported, it replaces
 * the owner's font list with a reloaded one and refreshes the owner's panel.
 */
package com.views.menuBar.MenuSettings;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

class ImportFontsWorker extends SwingWorker<Void, Void> {
   final FontManagerPanel owner;
   private final ArrayList fontFiles;

   ImportFontsWorker(FontManagerPanel owner, ArrayList fontFiles) {
      super();
      this.owner = owner;
      this.fontFiles = fontFiles;
   }

   public final Void doInBackground() {
      int importedCount = 0;
      int failedCount = 0;
      GlobalState.showLoadingDialog();
      importedCount = FontManagerPanel.getFontImporter(this.owner).importFontFiles(this.fontFiles);
      // Failures are derived rather than counted: for 5 files of which 3 import, failedCount is 5
      // - 3 = 2.
      failedCount = this.fontFiles.size() - importedCount;
      GlobalState.hideLoadingDialog();
      MessageDialogs.showMessageDialogAndBeep(
         null,
         null,
         importedCount
            + FontManagerPanel.bundle.getString(StringKeys.StringLookup.lookup(-24089))
            + StringKeys.StringLookup.lookup(2178)
            + failedCount
            + FontManagerPanel.bundle.getString(StringKeys.StringLookup.lookup(-24069)),
         FontManagerPanel.bundle.getString(StringKeys.StringLookup.lookup(-24049)),
         1
      );
      // With zero imports the owner's current font list and panel are left untouched.
      if (importedCount > 0) {
         FontManagerPanel.setFontList(this.owner, FontManagerPanel.getFontList(this.owner).reloadFonts());
         FontManagerPanel.refreshPanel(this.owner);
      }

      return null;
   }
}
