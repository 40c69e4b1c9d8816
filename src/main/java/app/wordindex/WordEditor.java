/*
 * Applies add, edit and merge operations from the result editor to word maps fetched from
 * GlobalState, and fills a MergedWord for duplicate merges without touching any map. addWord,
 * editWord and mergeWords each record an undo state, write title, pages, grouped pages, count,
 * references and type entries under the target ID, then refresh the parent table, mark the project
 * as needing saving and enable the save button. editWord and mergeWords first run a check through
 * wordStore and return false, focusing the combo, before changing any map when it fails. In
 * wordsTypes a word ID maps to another word's ID, and children selected in a dialog are pointed at
 * the word being saved.
 */
package app.wordindex;

import com.controllers.common.ProjectController;
import com.views.GlobalState;
import com.views.editResults.EditResultsView;
import com.views.editResults.WordEditDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

public class WordEditor {
    static Logger logger = Logger.getLogger(WordEditDialog.class);
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    /**
     * Resolved once per instance at construction; ResourceBundle.getString throws
     * MissingResourceException if the key is absent, so a missing key makes the constructor fail.
     */
    final String addStateToUndoPojosList = bundle.getString(I.I_2.I(1388));


    public static final String ADD = "ADD";
    public static final String EDIT = "EDIT";
    public static final String MERGE = "MERGE";
    public static final String MERGE_DUPLICATES = "MERGE_DUPLICATES";

    private WordManager wordStore = new WordManager();
    private ProjectController projectController = new ProjectController();
    /**
     * Each map is captured once per instance, so if GlobalState later returns a different map
     * object, this editor keeps writing to the one fetched here.
     */
    private LinkedHashMap wordsTitles = GlobalState.getWordsTitlesMap();
    private LinkedHashMap originalWordsTitles = GlobalState.getWordsOriginalTitlesMap();
    private LinkedHashMap wordsPages = GlobalState.getWordsPagesMap();
    private LinkedHashMap wordsPagesGrouped = GlobalState.getWordsPagesGroupedMap();
    private LinkedHashMap wordsCount = GlobalState.getWordsCountMap();
    private LinkedHashMap wordsTypes = GlobalState.getWordsTypesMap();
    private LinkedHashMap wordsReferences = GlobalState.getWordsReferencesMap();
    private LinkedHashMap wordsReferencesPrefixes = GlobalState.getWordsReferencesPrefixesMap();
    private LinkedHashMap wordsComments = GlobalState.getWordsCommentsMap();



    /**
     * Collects the given word IDs together with the IDs of their children.
     */
    public final ArrayList getWordsTypesIDsToDisable(String wordCRID, ArrayList selectedWordIDs, ArrayList selectedWordChildren) {
        // The result keeps insertion order and is not de-duplicated: for wordCRID "7" with child
        // "8" and selected ID "3" with child "4", it is [7, 8, 3, 4] followed by every entry of
        // selectedWordChildren.
        ArrayList IDs = new ArrayList();

        // An empty wordCRID skips its own entry and children; wordCRID and selectedWordIDs must be
        // non-null, while selectedWordChildren may be null.
        if (!wordCRID.isEmpty()) {
            IDs.add(wordCRID);
            ArrayList wCRChildren = wordStore.getWordChildrenIDs(wordCRID, wordsTypes);
            IDs.addAll(wCRChildren);
        }

        for (String selectedWordID : (ArrayList<String>)selectedWordIDs) {
            IDs.add(selectedWordID);
            IDs.addAll(wordStore.getWordChildrenIDs(selectedWordID, wordsTypes));
        }

        if (selectedWordChildren != null) IDs.addAll(selectedWordChildren);

        return IDs;
    }

    public final boolean addWord(EditResultsView parent, String selectedWord, String wordID,
                                 ArrayList pagesNumbersList, String pagesNumbers, int counter,
                                 String wordCRID, JTextField auxWT,
                                 int comboWordType, ArrayList selectedWordsIDs,
                                 String referencesPrefix, ArrayList referencesIDs) {

        final String safetyUndo = I.I_2.I(9296) +
                selectedWord + I.I_2.I(3547);
        //the new word has no ID in the undo list yet, so an empty one is passed
        wordStore.addStateToUndoPojosList(safetyUndo, "");
        // Clearing redo right after recording the new state stops a redo from replaying states
        // that predate this change.
        wordStore.resetRedoList();
        parent.enableDisableUndoRedoButtons();

        wordsTitles.put(wordID, selectedWord);
        wordsPages.put(wordID, pagesNumbersList);
        wordsPagesGrouped.put(wordID, pagesNumbers);
        wordsCount.put(wordID, counter);

        // References are written only when at least one ID exists; an empty list leaves the maps
        // untouched.
        if (referencesIDs.size() > 0) wordsReferencesPrefixes.put(wordID, referencesPrefix);
        if (referencesIDs.size() > 0) wordsReferences.put(wordID, referencesIDs);
        // Only type values 1 and above 3 keep a wordCRID; for 0, 2 or 3 no type entry is written,
        // e.g. comboWordType 2 stores nothing.
        if (comboWordType == 1 || comboWordType > 3)
            wordsTypes.put(wordID, wordCRID);

        if (selectedWordsIDs.size() > 0) {
            for (final String selectedWordID : (ArrayList<String>)selectedWordsIDs)
	            {
                // Each selected word becomes a child that points at the new wordID and gets the
                // bundle's comment text.
                wordsTypes.put(selectedWordID, wordID);
                wordsComments.put(selectedWordID, bundle.getString(I.I_2.I(3550)));
            }
        }

        parent.refreshTable(wordID, bundle.getString(I.I_2.I(9316)));
        projectController.projectNeedSaving(parent);
        parent.getSaveButton().setEnabled(true);

        return true;
    }


    public final boolean editWord(EditResultsView parent, String wordID, String oldWordCRID,
                                  String selectedWord, ArrayList pagesNumbersList,
                                  String pagesNumbers, int counter,
                                  String wordCRID, JTextField auxWT,
                                  JComboBox combo, ArrayList unselectedIDs,
                                  ArrayList selectedIDs, String referencesPrefix,
                                  ArrayList referencesIDs) {
        
        // Built from the title before the edit, so it must be computed before wordsTitles is
        // overwritten further down.
        String undoInfo =
                I.I_2.I(9277) + (String)wordsTitles.get(wordID) + I.I_2.I(3547);

		//if the new wordCRID is different from the older wordCRID,
		//check that editing this word is safe
		if (!oldWordCRID.equals(wordCRID)) {
           if (!wordsTypes.isEmpty()) {
                   ArrayList wordIDs = new ArrayList();
                   wordIDs.add(wordID);
                   // The check sees only this word, as a one-element list; on failure the method
                   // returns before any map or undo state changes.
                   if (!wordStore.isDisablingOrEditingWordsSafe(wordIDs, undoInfo)) {
                       combo.requestFocus();
						int flag = 0;
                       return false;
                   }
			}
       	}

		//record the undo state unless a safety undo state was already created
        if (wordStore.isSafetyUndoPojoCreated()) {
            parent.enableDisableUndoRedoButtons();
            wordStore.setSafetyUndoPojoCreated(false);
        }
        else {
            // No safety state was created by the check, so the normal undo entry is recorded
            // through the parent under this word's ID.
            parent.addStateToUndoPojosList(undoInfo, wordID);
        }

        // wordID must already have a title: a missing entry gives null and the equals call on the
        // next line throws NullPointerException.
        String oldSelectedWord = (String)wordsTitles.get(wordID);
        if (!oldSelectedWord.equals(selectedWord)) {
            // Only the first rename is recorded, so after renaming A to B to C the stored original
            // is still [A].
            if (!originalWordsTitles.containsKey(wordID)) {
                ArrayList originalWordList = new ArrayList();
                originalWordList.add(oldSelectedWord);
                originalWordsTitles.put(wordID, originalWordList);
            }
        }

        wordsTitles.put(wordID, selectedWord);
        wordsPages.put(wordID, pagesNumbersList);
        wordsPagesGrouped.put(wordID, pagesNumbers);
        wordsCount.put(wordID, counter);


		//store the references of the word, or clear them if there are none
		if (referencesIDs.size() > 0) {
			wordsReferencesPrefixes.put(wordID, referencesPrefix);
			wordsReferences.put(wordID, referencesIDs);
		}
		else {
			// Unlike addWord, an empty reference list removes any previously stored prefix and
			// references for this word.
			wordsReferencesPrefixes.remove(wordID);
			wordsReferences.remove(wordID);
		}


        //only the matching word types keep a wordCRID
		if (combo.getSelectedIndex() == 1 || combo.getSelectedIndex() > 3) {
			wordsTypes.put(wordID, wordCRID);
		}
		else {
            if (wordsTypes.containsKey(wordID)) wordsTypes.remove(wordID);
		}

		//add new childrens if any
		if (selectedIDs.size() > 0) {
			for (final String selectedID : (ArrayList<String>)selectedIDs)
            {
                wordsTypes.put(selectedID, wordID);
                wordsComments.put(selectedID, bundle.getString(I.I_2.I(3550)));
            }
		}

        //remove unassigned childrens if any
		if (unselectedIDs.size() > 0) {
			for (final String unselectedID : (ArrayList<String>)unselectedIDs) {
	            // An ID present in both lists is skipped, so a child that was unselected and then
	            // selected again keeps the parent set just above.
	            if (!selectedIDs.contains(unselectedID)) {
                    // Runs before the word's own type entry is removed below.
                    wordStore.convertWordChildrenTypesToNormal(unselectedID);
		            wordsTypes.remove(unselectedID);
                }
            }
		}

        // The parent deletes its old row first, then refreshTable redraws the table at wordID.
        parent.deleteOldWord();
        parent.refreshTable(wordID, bundle.getString(I.I_2.I(3550)));
        projectController.projectNeedSaving(parent);
		parent.getSaveButton().setEnabled(true);

        return true;
    }


    public final boolean mergeWords(EditResultsView parent, String finalWord, String wordID,
                                    ArrayList pagesNumbersList, String pagesNumbers, int counter,
                                    String wordCRID, JComboBox combo, int comboWordType,
                                    ArrayList selectedIDs, ArrayList selectedWordChildren,
                                    String referencesPrefix, ArrayList referencesIDs) {

        final String undoInfo =
            I.I_2.I(9254) + finalWord + I.I_2.I(3547);

        //stop if changing the selected words is not safe
       	if (!wordsTypes.isEmpty()) {
            // Every selected word is checked together; if wordsTypes is empty the check is skipped
            // entirely.
            if (!wordStore.isDisablingOrEditingWordsSafe(selectedIDs, undoInfo)) {
                combo.requestFocus();
               	return false;
            }
       	}


		//add the state to undo/redo
        if (wordStore.isSafetyUndoPojoCreated()) {
            parent.enableDisableUndoRedoButtons();
            wordStore.setSafetyUndoPojoCreated(false);
        }
        else {
            // The undo state is keyed to the first selected ID, so selectedIDs must be non-empty
            // or get(0) throws IndexOutOfBoundsException.
            parent.addStateToUndoPojosList(undoInfo, (String)selectedIDs.get(0));
        }

        //collect the titles of the words that are merged
        ArrayList oldWords = new ArrayList();
        // Titles are read before the words are removed below, and the list replaces any earlier
        // originalWordsTitles entry for wordID.
        for (final String word : (ArrayList<String>)selectedIDs) {
            oldWords.add((String)wordsTitles.get(word));
	    }
        originalWordsTitles.put(wordID, oldWords);

        //first remove direct pointers to the words that are to be deleted
        for (String word : (ArrayList<String>)selectedIDs) {
            wordStore.removeReferencedWord(word);
        }

        //remove the selected words from the global maps; the merged word
        //is stored below under the new wordID
        for (String word : (ArrayList<String>)selectedIDs) {
            wordStore.removeWordFromGlobalVariables(word);
       	}

        // Written after the removals, so a wordID that was itself one of the selected IDs still
        // ends up holding the merged data.
        wordsTitles.put(wordID, finalWord);
        wordsPages.put(wordID, pagesNumbersList);
        wordsPagesGrouped.put(wordID, pagesNumbers);
        wordsCount.put(wordID, counter);

        if (referencesIDs.size() > 0) wordsReferencesPrefixes.put(wordID, referencesPrefix);
        if (referencesIDs.size() > 0) wordsReferences.put(wordID, referencesIDs);

        if (comboWordType == 1 || comboWordType > 3)
            wordsTypes.put(wordID, wordCRID);

        //add new childrens if any
        if (selectedWordChildren.size() > 0) {
            for (final String childForUpdate : (ArrayList<String>)selectedWordChildren) {
                wordsTypes.put(childForUpdate, wordID);
                wordsComments.put(childForUpdate,
                      bundle.getString(I.I_2.I(3550)));
            }
        }

		parent.refreshTable(wordID, bundle.getString(I.I_2.I(3946)));
        projectController.projectNeedSaving(parent);
        parent.getSaveButton().setEnabled(true);

        return true;
    }

    public final boolean mergeDuplicates(MergedWord mergedWord, String selectedWord, String pagesNumbers,
                                         int counter, String wordCRTitle, int comboWordType,
                                         ArrayList selectedIDs, String oldWordCRTitle,
                                         ArrayList oldReferencesIDs) {

        mergedWord.setFinalWord(selectedWord);
        // The count is stored as text, e.g. counter 12 becomes "12".
        mergedWord.setCount(String.valueOf(counter));
        mergedWord.setPagesNumbers(pagesNumbers);

        // Type 0 clears the word type and 1 or above 3 sets wordCRTitle, while 2 or 3 leave
        // whatever the MergedWord already held.
        if (comboWordType == 0) mergedWord.setWordType("");
        else if (comboWordType == 1 || comboWordType > 3)
            mergedWord.setWordType(wordCRTitle);

        if (selectedIDs.size() > 0) mergedWord.setSubHeadersIDs(selectedIDs);
        // Old reference title and IDs are copied only when at least one old reference ID exists;
        // otherwise both keep their previous values.
        if (oldReferencesIDs.size() > 0) {
            mergedWord.setWordCRTitle(oldWordCRTitle);
            mergedWord.setWordCRIDs(oldReferencesIDs);
        }

        return true;
    }

}
