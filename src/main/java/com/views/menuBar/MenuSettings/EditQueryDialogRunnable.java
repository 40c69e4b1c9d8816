/*
 * Builds, fills and shows an EditFontQueryDialog for one existing WordRule. The owner window and
 * the list of existing queries are read through the CategoryLoadWorker's controller. The
 * constructor only stores its arguments, and run does all the work.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.JList;

import app.settings.WordRule;
import com.views.GlobalState;
import strings.StringLookup;

class EditQueryDialogRunnable
  implements Runnable
{
  final CategoryLoadWorker worker;
  private final JList queryList;
  private final String text;
  private final WordRule query;
  private final boolean queryFlag;
  
  EditQueryDialogRunnable(CategoryLoadWorker worker, String text, JList queryList, boolean queryFlag, WordRule query)
  {
    this.worker = worker;
    this.text = text;
    this.queryList = queryList;
    this.queryFlag = queryFlag;
    this.query = query;
  }
  
  public final void run()
  {
    // The dialog is built with the text, the query list and the flag given to the constructor,
    // plus the existing queries that are used alongside them.
    EditFontQueryDialog editDialog = new EditFontQueryDialog(CategoriesImportPanel.getDialogOwner(CategoryLoadWorker.getController(this.worker)), 
      StringLookup.get(-24335), this.text, CategoriesImportPanel.getExistingQueries(CategoryLoadWorker.getController(this.worker)), this.queryList, 
      this.queryFlag);
    
    editDialog.setTitle(CategoriesImportPanel.bundle.getString(StringLookup.get(-14185)) + StringLookup.get(-14152));
    editDialog.getAddQueryLabel().setText(CategoriesImportPanel.bundle.getString(StringLookup.get(-14185)));
    // The controls are filled from the edited query only after the title and label are set, so the
    // dialog shows that rule's values rather than empty ones.
    editDialog.fillControlsOfEditedQuery(this.query);
    editDialog.getQueryTextField().requestFocus();
    // The loading dialog is hidden after the editor is fully prepared and before setVisible, so
    // the indicator is gone when the editor appears.
    GlobalState.hideLoadingDialog();
    editDialog.setVisible(true);
    editDialog.toFront();
  }
}
