/*
 * Loads the item selected in a list on a worker thread and opens the matching editor.
 * doInBackground shows the loading dialog, asks the panel's store whether the selection is a
 * category or a query, and reads its properties from the store. It then queues a FindResultOpener
 * or an EditQueryDialogRunnable with SwingUtilities.invokeLater, so the editor is built on the
 * event thread.
 */
package com.views.menuBar.MenuSettings;

import java.util.ArrayList;

import app.settings.WordGroup;
import app.settings.WordRule;

import com.views.GlobalState;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

class CategoryLoadWorker extends SwingWorker<Void, Void> {

    /**
     * Argument order differs from field order: the first string becomes pathPrefix, the second
     * namePrefix, and the third the editor title.
     */
    CategoryLoadWorker(CategoriesImportPanel control, JList list,
                       String s, String s1, String s2) {
        this.store = control;
        this.list = list;
        this.namePrefix = s1;
        this.pathPrefix = s;
        this.title = s2;
    }

    @Override
    public final Void doInBackground() {
        GlobalState.showLoadingDialog();
        // The selected value is cast to String, so the list must hold strings.
        String category = (String) list.getSelectedValue();
        ArrayList<String> list1 = new ArrayList<>();
        list1.add(category);

        String query = CategoriesImportPanel.getStore(
                this.store).isCategoryOrQuery(category, pathPrefix, namePrefix);

        // Categories and queries are opened in different editors
        if (query.equals(StringKeys.StringLookup.lookup(2521))) {
            // Category branch: the word list is flattened to a single string, and the selected and
            // all-headers flags are read before the hand-off to the event thread.
            WordGroup wordGroup = CategoriesImportPanel.getStore(
                    this.store).readCategoryProperties(category, pathPrefix, namePrefix);
            String category2 = CategoriesImportPanel.getStore( this.store).convertArrayListToString(
                        wordGroup.getWords());
            boolean remember = wordGroup.isSelected();
            boolean isAllHeaders = wordGroup.isAllHeaders();
            SwingUtilities.invokeLater(new FindResultOpener(this,
                    this.title, this.list, remember, category, category2, isAllHeaders));
        } else if (query.equals(StringKeys.StringLookup.lookup(2533))) {
            // Query branch; if the store's answer matches neither key, no editor opens and the
            // worker still returns null.
            boolean selected = CategoriesImportPanel.getStore(this.store)
                    .isCategoryQueryRemembered(category, pathPrefix, namePrefix);
            WordRule findReplace = CategoriesImportPanel.getStore(this.store)
                    .readQueryProperties(category, pathPrefix, namePrefix);
            SwingUtilities.invokeLater(new EditQueryDialogRunnable( this, this.title, this.list, selected, findReplace));
        }

        return null;
    }

    final CategoriesImportPanel store;

    private final String pathPrefix;

    private final String namePrefix;

    private final JList list;

    private final String title;

    /**
     * Gives code holding a worker access to the panel it was created for.
     */
    static final CategoriesImportPanel getController(CategoryLoadWorker worker) {
        return worker.store;
    }
}
