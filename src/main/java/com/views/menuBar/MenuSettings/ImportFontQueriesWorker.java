/*
 * Imports font queries from the chosen files off the event thread. It reads the files through the
 * controller's font queries manager and lets the user pick queries in an ActionPanel2 dialog. It
 * then writes the picked queries, refreshes the settings dialog's list, selects the new entries
 * and reports how many were imported. The GlobalState loading dialog is shown while work runs and
 * hidden before any dialog the user must answer. doInBackground always returns null.
 */
package com.views.menuBar.MenuSettings;

import java.util.ArrayList;

import javax.swing.SwingWorker;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;

import strings.StringLookup;

class ImportFontQueriesWorker
extends SwingWorker<Void, Void>
{
  final ActionController controller;
  private final ArrayList files;
  
  ImportFontQueriesWorker(ActionController controller, ArrayList files)
  {
    this.controller = controller;
    this.files = files;
  }
  
  public final Void doInBackground()
  {
    boolean imported = false;
    
    GlobalState.showLoadingDialog();
    ArrayList selectedNames = new ArrayList();
    ArrayList queryNames;
    try
    {
      // When reading fails, selectedNames stays empty and the worker stops at the size check below
      // without showing the picker.
      if (ActionController.getFontQueriesManager(this.controller).readImportedFontQueriesXMLFiles(this.files))
      {
        queryNames = new ArrayList(ActionController.getFontQueriesManager(this.controller).getImportFilesFontQueries().keySet());
        // The picker is offered the names of all queries that were read.
        ActionPanel2 importDialog = new ActionPanel2(CategoriesImportPanel.getParentWindow(ActionController.getSettingsDialog(this.controller)), queryNames, queryNames);
        importDialog.convertToImportFontQueriesDialog();
        GlobalState.hideLoadingDialog();
        importDialog.setVisible(true);
        importDialog.toFront();
        // Reading the selection right after setVisible relies on that call returning only once the
        // user has finished with the dialog.
        selectedNames = importDialog.getUserSelectedCategoriesNames();
      }
      // An empty selection, whether from a failed read or from the user picking nothing, ends the
      // import with nothing written.
      if (selectedNames.size() < 1) {
        GlobalState.hideLoadingDialog();
        return null;
      }
      // The loading dialog is shown again for the write, because it was hidden while the picker
      // was open.
      GlobalState.showLoadingDialog();
      imported = ActionController.getFontQueriesManager(this.controller).writeImportedFontQueries(selectedNames);
    }
    catch (Exception exception)
    {
      // Any exception from reading, the picker or writing ends up here with an error message.
      // Because imported is still false, no refresh or count message follows.
      GlobalState.hideLoadingDialog();
      MessageDialogs.showMessageDialogAndBeep(null, CategoriesImportPanel.getParentWindow(ActionController.getSettingsDialog(this.controller)), CategoriesImportPanel.bundle.getString(StringLookup.get(14497)), CategoriesImportPanel.bundle.getString(StringLookup.get(104)), 0);
      
      // After the error message call, focus goes back to the settings dialog's focus component.
      CategoriesImportPanel.getFocusComponent(ActionController.getSettingsDialog(this.controller)).requestFocus();
    }
    if (imported)
    {
      // The list is refreshed before the imported names are selected, so the new entries exist
      // when selectImportedFontQueries looks for them.
      ActionController.getSettingsDialog(this.controller).updateFontQueriesList(ActionController.getFontQueriesList(this.controller), 0);
      int importedCount = ActionController.getFontQueriesManager(this.controller).getNumberOfImportedFontQueries();
      
      GlobalState.hideLoadingDialog();
      
      CategoriesImportPanel.selectImportedFontQueries(ActionController.getSettingsDialog(this.controller), selectedNames, ActionController.getFontQueriesList(this.controller));
      
      // For example, with 3 imported queries the message text starts with "3", followed by the
      // bundle text.
      MessageDialogs.showMessageDialogAndBeep(null, CategoriesImportPanel.getParentWindow(ActionController.getSettingsDialog(this.controller)), "" + importedCount + CategoriesImportPanel.bundle.getString(StringLookup.get(-16711)), 
        CategoriesImportPanel.bundle.getString(StringLookup.get(-16683)), 1);
    }
    // Every path that reaches this point hides the loading dialog, including the catch path and a
    // write that returns false.
    GlobalState.hideLoadingDialog();
    return null;
  }
}
