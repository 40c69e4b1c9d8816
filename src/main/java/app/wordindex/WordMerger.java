/*
 * Turns a list of MergedWord results into project data: the IDs each result replaces are removed,
 * and one new entry per result is written into the word maps under an ID generated from its final
 * text. mergeNow does this from the editing view: it asks the WordManager whether the affected
 * words may change, records an undo state, clears references, then refreshes the table, marks the
 * project for saving and reports a count. mergeDuplicatesOrPluralsInCMD runs the same
 * remove-and-rewrite without a dialog, check or undo. The helper methods build the affected ID set
 * and rewrite the final texts before a merge.
 */
package app.wordindex;

import com.controllers.common.MessageDialogs;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.views.GlobalState;
import com.views.editResults.CancelableDialog;
import com.views.editResults.EditResultsView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXTable;

public class WordMerger {

    static Logger logger = Logger.getLogger(CancelableDialog.class);
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();
    /**
     * Looked up per instance from the bundle; getAllDuplicateWordsIDs compares map values with it
     * to decide whether header children must be collected.
     */
    final String headerWordType = bundle.getString(StringLookup.StringDecoder.decode(1368));
    private PageNumberConverter pageNumberConverter = new PageNumberConverter();
    private ProjectController projectController = new ProjectController();
    /**
     * A private WordManager used by the command-line merge and the ID helpers; mergeNow uses the
     * editor passed to it instead.
     */
    private WordManager wordStore = new WordManager();
    /**
     * These references are taken from GlobalState when the object is created, and every put below
     * writes into these map objects.
     */
    private LinkedHashMap wordsTitles = GlobalState.getWordsTitlesMap();
    private LinkedHashMap wordsPages = GlobalState.getWordsPagesMap();
    private LinkedHashMap wordsPagesGrouped = GlobalState.getWordsPagesGroupedMap();
    private LinkedHashMap wordsCount = GlobalState.getWordsCountMap();
    /**
     * Besides word types, this map also stores, for a sub-header ID, the ID of its parent word, as
     * the re-parenting loops below show.
     */
    private LinkedHashMap wordsTypes = GlobalState.getWordsTypesMap();
    private LinkedHashMap wordsReferences = GlobalState.getWordsReferencesMap();
    private LinkedHashMap wordsReferencesPrefixes = GlobalState.getWordsReferencesPrefixesMap();
    private LinkedHashMap wordsComments = GlobalState.getWordsCommentsMap();

    /**
     * The check, the undo state and the reference removal use wordsIDs, which includes header
     * children. The removal from the maps uses only the merged IDs, so children stay in the maps
     * and are pointed at the new parent. If the editor refuses, nothing is changed.
     */
    public final void mergeNow(EditResultsView mainDialog, CancelableDialog dialog, WordManager wordsEditor, ArrayList mergedWordsList, JXTable wordsTable, boolean caseSensitive) {
        boolean disablingDuplicatesSafe;
        // Computed before the check, so the safety test and the undo state also cover children of
        // header words.
        ArrayList wordsIDs = getAllDuplicateWordsIDs(mergedWordsList);
        // The category passed to the safety check and to the undo state depends only on
        // caseSensitive: one table entry for case-sensitive merges, another otherwise.
        String category = StringLookup.StringDecoder.decode(3909);
        if (!caseSensitive) {
            category = StringLookup.StringDecoder.decode(3926);
        }
        // An empty types map skips the editor's check and treats the merge as allowed.
        if (wordsTypes.size() > 0) {
            disablingDuplicatesSafe = wordsEditor.isDisablingOrEditingWordsSafe(wordsIDs, category);
        } else {
            disablingDuplicatesSafe = true;
        }
        if (disablingDuplicatesSafe) {

            // Add duplicate and anchored words to edit UndoPojos
            if (wordsEditor.isSafetyUndoPojoCreated()) {
                // If the editor reports that an undo state was already created, that state is
                // used: the buttons are refreshed and the flag is reset for the next operation.
                // Otherwise a new state is recorded under the category, keyed by the first ID,
                // which requires wordsIDs to be non-empty on that branch.
                mainDialog.enableDisableUndoRedoButtons();
                wordsEditor.setSafetyUndoPojoCreated(false);
            } else {
                mainDialog.addStateToUndoPojosList(category, (String) wordsIDs.get(0));
            }

            // Remove possible references to words IDs in other words -------------------------------------------------------
            for (Object wordID : wordsIDs) {
                String wordIDString = (String) wordID;
                wordsEditor.removeReferencedWord(wordIDString);
            }

            // Remove duplicate and anchored words from global variables -----------------------------------------------------------------
            ArrayList mergedWordsID = new ArrayList();
            ArrayList list = new ArrayList();
            ArrayList mergedWordsIDs = new ArrayList();
            ArrayList mergedWordsArrayList = new ArrayList();
            for (Object mergedWordsList1 : mergedWordsList) {

                MergedWord mergedWord = (MergedWord) mergedWordsList1;
                mergedWordsIDs.addAll(mergedWord.getMergedWordsIDs());
                mergedWordsArrayList.add(mergedWord);
            }
            // Every old ID is removed before any new entry is written, so if generateWordID
            // returns an ID that was just removed, the new entry survives.
            for (Object toRemove : mergedWordsIDs) {

                String wordID = (String) toRemove;
                wordsEditor.removeWordFromGlobalVariables(wordID);
            }

            try {
                for (Object mergedWordsArrayList1 : mergedWordsArrayList) {

                    MergedWord mergedWord = (MergedWord) mergedWordsArrayList1;
                    String newWord = mergedWord.getFinalWord();
                    String newWordID = projectController.generateWordID(newWord);
                    String pagesNumbersString = mergedWord.getPagesNumbers();
                    // The page string is parsed into a list and regrouped, so the stored grouped
                    // form is rebuilt from the pages rather than copied from the merged word.
                    ArrayList pages = pageNumberConverter.convertStringToArrayList(pagesNumbersString);
                    String groupedPages = pageNumberConverter.groupPagesNumbers(pages);
                    // Integer.valueOf on an empty or non-numeric count throws. The catch below
                    // then ends the loop, entries already written stay in the maps, and
                    // refreshTable is skipped. A count of "7" is stored as 7.
                    int totalcount = Integer.valueOf(mergedWord.getCount());
                    String wordType = mergedWord.getWordType();
                    ArrayList subHeadersIDs = mergedWord.getSubHeadersIDs();
                    String wordReferenceTitle = mergedWord.getWordCRTitle();
                    ArrayList wordReferencesID = mergedWord.getWordCRIDs();

                    // Add word info to project maps
                    wordsTitles.put(newWordID, newWord);
                    wordsPages.put(newWordID, pages);
                    wordsPagesGrouped.put(newWordID, groupedPages);
                    wordsCount.put(newWordID, totalcount);
                    // An empty type, reference title or reference list writes nothing to that map,
                    // so the new word then has no key there.
                    if (!wordType.isEmpty()) {
                        wordsTypes.put(newWordID, wordType);
                    }
                    if (wordReferenceTitle != null && !wordReferenceTitle.equals("")) {
                        wordsReferencesPrefixes.put(newWordID, wordReferenceTitle);
                    }
                    if (wordReferencesID != null && wordReferencesID.size() > 0) {
                        wordsReferences.put(newWordID, wordReferencesID);
                    }
                    // Each listed sub-header is re-parented by storing the new word's ID as its
                    // type value, and it gets the same fixed comment text from the bundle.
                    if (subHeadersIDs != null && subHeadersIDs.size() > 0) {
                        for (Object subHeadersID : subHeadersIDs) {

                            String subHeaderID = (String) subHeadersID;
                            wordsTypes.put(subHeaderID, newWordID);
                            wordsComments.put(subHeaderID, bundle.getString(StringLookup.StringDecoder.decode(3550)));
                        }
                    }
                    mergedWordsID.add(newWordID);
                    // One status text is added per new ID, in step with mergedWordsID, so
                    // refreshTable receives parallel lists.
                    list.add(bundle.getString(StringLookup.StringDecoder.decode(3946)));
                }
                mainDialog.refreshTable(mergedWordsID, list);
            } catch (Exception e) {
                logger.debug(StringLookup.StringDecoder.decode(3868));
            }
            // Only a non-empty input marks the project as needing a save and enables the save
            // button; the message below is built from the size regardless.
            if (mergedWordsList.size() > 0) {
                projectController.projectNeedSaving(mainDialog);
                mainDialog.getSaveButton().setEnabled(true);
            }

            // The count is the number of MergedWord results, not the number of words removed: 3
            // results replacing 8 IDs report 3.
            String message = mergedWordsList.size() + bundle.getString(StringLookup.StringDecoder.decode(3967));

            // hide additional dialog after duplicates had been removed
            dialog.cancelButtonActionPerformed();

            MessageDialogs.showMessageDialogAndBeep(null, null, message, bundle.getString(StringLookup.StringDecoder.decode(3980)), JOptionPane.INFORMATION_MESSAGE);
        } else {
            // Refused: no map is touched and focus returns to the table.
            wordsTable.requestFocus();
        }
    }

    /**
     * Runs the same remove-then-write sequence as mergeNow, but with this object's own
     * WordManager. It has no safety check, undo state, reference removal or table refresh, and it
     * does not collect children of header words; only the sub-header IDs carried by each
     * MergedWord are re-parented. An entry that fails ends the loop and is only logged.
     */
    public final void mergeDuplicatesOrPluralsInCMD(ArrayList mergedWordsArrayList) {

        ArrayList mergedWordsIDs = new ArrayList();
        ArrayList newMergedWordsArrayList = new ArrayList();
        for (Object mergedWordsArrayList1 : mergedWordsArrayList) {

            MergedWord mergedWord = (MergedWord) mergedWordsArrayList1;
            mergedWordsIDs.addAll(mergedWord.getMergedWordsIDs());
            newMergedWordsArrayList.add(mergedWord);
        }
        for (Object mergedWordsIDs1 : mergedWordsIDs) {

            String wordID = (String) mergedWordsIDs1;
            wordStore.removeWordFromGlobalVariables(wordID);
        }
        try {
            for (Object newMergedWordsArrayList1 : newMergedWordsArrayList) {

                MergedWord mergedWord = (MergedWord) newMergedWordsArrayList1;
                String newWord = mergedWord.getFinalWord();
                String newWordID = projectController.generateWordID(newWord);
                String pagesNumbersString = mergedWord.getPagesNumbers();
                ArrayList pages = pageNumberConverter.convertStringToArrayList(pagesNumbersString);
                String groupedPages = pageNumberConverter.groupPagesNumbers(pages);
                int totalcount = Integer.valueOf(mergedWord.getCount());
                String wordType = mergedWord.getWordType();
                ArrayList subHeadersIDs = mergedWord.getSubHeadersIDs();
                String wordReferenceTitle = mergedWord.getWordCRTitle();
                ArrayList wordReferencesID = mergedWord.getWordCRIDs();

                // Add word info to project maps
                wordsTitles.put(newWordID, newWord);
                wordsPages.put(newWordID, pages);
                wordsPagesGrouped.put(newWordID, groupedPages);
                wordsCount.put(newWordID, totalcount);
                if (!wordType.isEmpty()) {
                    wordsTypes.put(newWordID, wordType);
                }
                if (wordReferenceTitle != null && !wordReferenceTitle.equals("")) {
                    wordsReferencesPrefixes.put(newWordID, wordReferenceTitle);
                }
                if (wordReferencesID != null && wordReferencesID.size() > 0) {
                    wordsReferences.put(newWordID, wordReferencesID);
                }
                if (subHeadersIDs != null && subHeadersIDs.size() > 0) {
                    for (Object subHeadersID : subHeadersIDs) {

                        String subHeaderID = (String) subHeadersID;
                        wordsTypes.put(subHeaderID, newWordID);
                        wordsComments.put(subHeaderID, bundle.getString(StringLookup.StringDecoder.decode(3550)));
                    }
                }
            }
        } catch (Exception e) {
            logger.debug(StringLookup.StringDecoder.decode(3868));
        }
    }

    /**
     * Returns the merged IDs in input order. Only when some type value equals the header type does
     * it append each merged ID's children as WordManager finds them in wordsTypes. For example,
     * results replacing A and B, where B has children C and D, give A, B, C, D when headers exist,
     * else A, B. An ID can repeat if a child is itself in the merged list.
     */
    public final ArrayList getAllDuplicateWordsIDs(ArrayList mergedWordsList) {

        ArrayList mergedWordsIDs = new ArrayList();
        ArrayList wordsIDs = new ArrayList();
        for (Object mergedWordsList1 : mergedWordsList) {

            MergedWord mergedWord = (MergedWord) mergedWordsList1;
            mergedWordsIDs.addAll(mergedWord.getMergedWordsIDs());
        }
        wordsIDs.addAll(mergedWordsIDs);

        // When header words exist, also collect the children IDs of each merged word
        if (GlobalState.getWordsTypesMap().containsValue(headerWordType)) {

            for (Object mergedWordsID : mergedWordsIDs) {

                String wordID = (String) mergedWordsID;
                wordsIDs.addAll(wordStore.getWordChildrenIDs(wordID, wordsTypes));
            }
        }
        return wordsIDs;
    }

    /**
     * Edits wordsIDs in place: for each column ID it removes that word's children, then it removes
     * the column IDs themselves. removeAll drops every occurrence, so repeats go too. For example,
     * wordsIDs A, B, C, D with column ID B, whose children are C and D, leave only A.
     */
    public final void removeWordsIDsFromDuplicates(ArrayList columnWordIDs, ArrayList wordsIDs) {

        for (Object columnWordID : columnWordIDs) {

            String wordID = (String) columnWordID;
            wordsIDs.removeAll(wordStore.getWordChildrenIDs(wordID, wordsTypes));
        }
        wordsIDs.removeAll(columnWordIDs);
    }

    /**
     * Rewrites the final text of the MergedWord at each selected row. Rows are used directly as
     * indexes into mergedWordsArrayList, so they must be in range of that list.
     */
    public final void finalWordsFormat(JXTable wordsTable, ArrayList allSelectedRows, String wordsFormat, ArrayList mergedWordsArrayList) {

        // Format names are compared with bundle strings, so the chosen text must come from the
        // same bundle to match a branch.
        if (wordsFormat.equals(bundle.getString(StringLookup.StringDecoder.decode(3677)))) {

            for (Object allSelectedRow : allSelectedRows) {

                int row = (Integer) allSelectedRow;

                MergedWord mergedWord = (MergedWord) mergedWordsArrayList.get(row);
                mergedWord.setFinalWord(mergedWord.getFinalWord().toUpperCase());
            }
        } else if (wordsFormat.equals(bundle.getString(StringLookup.StringDecoder.decode(3733)))) {

            for (Object allSelectedRow : allSelectedRows) {

                int row = (Integer) allSelectedRow;

                MergedWord mergedWord = (MergedWord) mergedWordsArrayList.get(row);
                // The text is lower-cased first, then WordManager.capitalize is applied to the
                // whole string.
                mergedWord.setFinalWord(WordManager.capitalize(mergedWord.getFinalWord().toLowerCase()));
            }
        } else if (wordsFormat.equals(bundle.getString(StringLookup.StringDecoder.decode(3797)))) {

            for (Object allSelectedRow : allSelectedRows) {

                int row = (Integer) allSelectedRow;

                MergedWord mergedWord = (MergedWord) mergedWordsArrayList.get(row);
                String finalWord = mergedWord.getFinalWord().toLowerCase();
                StringBuilder titlecaseWord = new StringBuilder("");
                // Each unit split on the table separator is capitalised and followed by that
                // separator; deleteCharAt then removes the last character of the separator
                // appended after the final unit.
                for (String finalWordUnits : finalWord.split(StringLookup.StringDecoder.decode(1268))) {
                    titlecaseWord.append(WordManager.capitalize(finalWordUnits)).append(StringLookup.StringDecoder.decode(1268));
                }
                titlecaseWord.deleteCharAt(titlecaseWord.length() - 1);
                mergedWord.setFinalWord(titlecaseWord.toString());
            }
        } else {
            // Any other format value, not only a lower-case option, lower-cases the selected
            // texts.
            for (Object allSelectedRow : allSelectedRows) {

                int row = (Integer) allSelectedRow;

                MergedWord mergedWord = (MergedWord) mergedWordsArrayList.get(row);
                mergedWord.setFinalWord(mergedWord.getFinalWord().toLowerCase());
            }
        }
    }
}
