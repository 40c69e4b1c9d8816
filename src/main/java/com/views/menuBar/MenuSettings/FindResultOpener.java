/*
 * Builds and shows a ButtonController dialog prefilled for one entry: the name, keywords and
 * header-words flag come from the constructor, and the dialog owner comes from the controller
 * reached through owner. searchType picks which of two line-number maps on CategoriesImportPanel
 * supplies the start line and the word to find. The loading dialog is hidden just before the new
 * dialog is shown and raised.
 */
package com.views.menuBar.MenuSettings;

import com.views.GlobalState;

import javax.swing.JList;

// Referenced classes of package com.views.menuBar.MenuSettings:
//            CategoryLoadWorker, CategoriesImportPanel, ButtonController

class FindResultOpener implements Runnable {

    private final String searchType;
    final CategoryLoadWorker owner;
    private final JList resultList;
    private final boolean flag;
    private final String wordKey;
    private final String keywords;
    private final boolean headerWords;

    /**
     * flag is handed unchanged to the ButtonController constructor; s and b become keywords and
     * headerWords.
     */
    FindResultOpener(CategoryLoadWorker this0, String searchType, JList resultList, boolean flag, String wordKey, String s, boolean b) {
        super();
        owner = this0;
        this.searchType = searchType;
        this.resultList = resultList;
        this.flag = flag;
        this.wordKey = wordKey;
        keywords = s;
        headerWords = b;
    }

    public final void run() {
        ButtonController k = new ButtonController(StringKeys.StringLookup.lookup(-24335), searchType, CategoriesImportPanel.getDialogOwner(CategoryLoadWorker.getController(owner)), resultList, flag);

        k.setTitle((new StringBuilder(String.valueOf(CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(-14145))))).append(StringKeys.StringLookup.lookup(-14152)).toString());
        k.getCategoryLabel().setText(CategoriesImportPanel.bundle.getString(StringKeys.StringLookup.lookup(-14145)));
        k.getCategoryNameTextField().setText(wordKey);
        k.getKeywordsTextArea().setText(keywords);
        k.getHeaderWordsCheckBox().setSelected(headerWords);
        // Runs only after the four fields above are filled, so anything it reads from them sees
        // the values just set.
        k.setOldCategoryValuesInVariables();
        k.updateCountLabel();
        // Stays 0 when the chosen map is null or lacks wordKey; in that case neither setter below
        // runs.
        int i = 0;
        // A searchType equal to the looked-up string uses the first-line-number map and word; any
        // other value uses the alternate map and word.
        if (searchType.equals(StringKeys.StringLookup.lookup(-16039))) {
            if (CategoriesImportPanel.getFirstLineNumbers(CategoryLoadWorker.getController(owner)) != null && CategoriesImportPanel.getFirstLineNumbers(CategoryLoadWorker.getController(owner)).containsKey(wordKey)) {
                i = ((Integer) CategoriesImportPanel.getFirstLineNumbers(CategoryLoadWorker.getController(owner)).get(wordKey)).intValue();
                k.setWordToFind(CategoriesImportPanel.getWordToFind(CategoryLoadWorker.getController(owner)));
                k.setWordToFindFirstLineNumber(i);
            }
        } else if (CategoriesImportPanel.getAlternateFirstLineNumbers(CategoryLoadWorker.getController(owner)) != null && CategoriesImportPanel.getAlternateFirstLineNumbers(CategoryLoadWorker.getController(owner)).containsKey(wordKey)) {
            i = ((Integer) CategoriesImportPanel.getAlternateFirstLineNumbers(CategoryLoadWorker.getController(owner)).get(wordKey)).intValue();
            k.setWordToFind(CategoriesImportPanel.getAlternateWordToFind(CategoryLoadWorker.getController(owner)));
            k.setWordToFindFirstLineNumber(i);
        }
        GlobalState.hideLoadingDialog();
        k.setVisible(true);
        k.toFront();
    }
}
