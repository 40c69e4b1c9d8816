package app.wordindex;

import com.controllers.common.ComboSelectionDialog;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.controllers.common.Inflector;
import com.controllers.common.SquareIcon;
import com.controllers.common.TitleSorter;
import com.controllers.common.ToolbarItem;
import com.controllers.common.WordsDataHolder;
import com.views.GlobalState;
import com.views.editResults.AppendPrependDialog;
import com.views.editResults.EditPanelCaretHandler;
import com.views.editResults.EditResultsView;
import app.settings.CategoryXmlStore;
import app.settings.WordGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXTable;

/**
 * Manages the words maps: word types, filters, formatting, duplicates and undo/redo states.
 */
public class WordManager {
	
	/** class logger */
	static Logger logger = Logger.getLogger(EditResultsView.class);
	
	static ResourceBundle bundle = GlobalState.getBundle();
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();

	private final String addText = bundle.getString(I.I_2.I(1388));
	/**
	 * The wordsTypes value that marks a header word.
	 */
	private final String headerType = bundle.getString(I.I_2.I(1368));

	private final String includeWordsSrcFilePath = CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
	private final String includeWordsTempFilePath = CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH;

	private boolean safetyUndoPojoCreated = false;

	/**
	 * Each holds the last value entered in its filter dialog. It is used as the dialog's default
	 * and reused as is when the filter runs without a dialog.
	 */
	private String appendInput = "";
	private String capitalizeInput = "";
	private String clearSelectionInput = "";
	private String categoryInput = "";
	private String queryInput = "";
	private String labelInput = "";
	private String containsValueInput = "";
	private String textSearchInput = "";

	/**
	 * Overwritten by getParentWordsIDs and getHeaderWordsIDs.
	 */
	private LinkedHashMap sortedAffectedWords = null;
	
	/**
	 * The table column that holds the word ID, read by duplicateWords.
	 */
	private final int tableWordColumn = 8;

	private ProjectController projectController = new ProjectController();

	private CategoryXmlStore categoryXmlStore = null;

	private AppendPrependDialog appendPrependDialog = null;
	private EditPanelCaretHandler findReplaceHandler = null;

	private TitleSorter titleSorter = new TitleSorter();
	private PageNumberConverter pageNumberConverter = new PageNumberConverter();
	
	private Inflector inflector = null; // initialized lazily by getPluralWords() and formatSelectedWords()

	/**
	 * These are the GlobalState maps themselves. Undo and redo replace them, and reloadWordMaps
	 * reads them again.
	 */
	private LinkedHashMap wordsTitles = GlobalState.getWordsTitlesMap();
	private LinkedHashMap wordsOriginalTitles = GlobalState.getWordsOriginalTitlesMap();
	private LinkedHashMap wordsPages = GlobalState.getWordsPagesMap();
	private LinkedHashMap wordsPagesGrouped = GlobalState.getWordsPagesGroupedMap();
	private LinkedHashMap wordsCounts = GlobalState.getWordsCountMap();
	/**
	 * The key is a word ID, and the value is either headerType, marking a header, or the ID of the
	 * parent word. A word with no entry is a normal word, so removing an entry is how a child
	 * becomes normal.
	 */
	private LinkedHashMap wordsTypes = GlobalState.getWordsTypesMap();
	private LinkedHashMap wordsReferences = GlobalState.getWordsReferencesMap();
	private LinkedHashMap wordsReferencesPrefixes = GlobalState.getWordsReferencesPrefixesMap();
	private LinkedHashMap wordsComments = GlobalState.getWordsCommentsMap();
	private LinkedHashMap wordsFonts = GlobalState.getWordsFontsMap();
	private LinkedHashMap wordsLabels = GlobalState.getWordsLabelsMap();

	/**
	 * Follows at most three parent links: a header, a child of a header, or a grandchild of a
	 * header. Anything deeper, or any chain that does not reach a header within three links, gets
	 * the I.I_2.I(1204) label.
	 */
	public final String getWordIDType(String wordID) {
		String type = "";
		if (wordsTypes.containsKey(wordID)) {
			if (wordsTypes.get(wordID).equals(headerType)) {
				type = bundle.getString(I.I_2.I(1368));
			} else { // sub-heading
				String wordType = (String) wordsTypes.get(wordID);
				if (wordsTypes.containsKey(wordType) && wordsTypes.get(wordType).equals(headerType)) {
					type = bundle.getString(I.I_2.I(1150));
				} else { // sub-sub-heading
					wordType = (String) wordsTypes.get(wordType);
					if (wordsTypes.containsKey(wordType) && wordsTypes.get(wordType).equals(headerType)) {
						type = bundle.getString(I.I_2.I(1175));
					} else {
						type = bundle.getString(I.I_2.I(1204));
					}
				}
			}
		} else {
			// A word with no type gets the same text as addText.
			type = bundle.getString(I.I_2.I(1388));
		}
		return type;
	}

	/**
	 * this method returns the enabled parent words along with their enabled child words
	 * @return an arraylist containing parent IDs and the child words as IDs too
	 */
	public final ArrayList getParentWordsIDs() {
		// Each enabled header is followed by its enabled descendants in depth-first title order,
		// leaving out those with the I.I_2.I(1204) label. Each descendant's enabled state is
		// checked on its own, not through its parents. This also overwrites sortedAffectedWords.
		ArrayList parentWordsIDs = new ArrayList();
		sortedAffectedWords = titleSorter.sortMapByTitles(wordsTypes);
		for (Object key : sortedAffectedWords.keySet()) { // key parameter is the word ID
			if (wordsTypes.get((String) key).equals(headerType)) { // it's a parent word
				if (isWordEnabled((String) key)) {
					parentWordsIDs.add((String) key);
					ArrayList childWordsIDs = getWordChildrenIDs((String) key, sortedAffectedWords);
					for (Object childID : childWordsIDs) {
						if (isWordEnabled((String) childID) && !getWordIDType((String) childID).equals(bundle.getString(I.I_2.I(1204)))) {
							parentWordsIDs.add((String) childID);
						}
					}
				}
			}
		}
		return parentWordsIDs;
	}

	/** get all header words */
	public final ArrayList getHeaderWordsIDs() {
		// Headers come back in title order; this also overwrites sortedAffectedWords.
		ArrayList headerWordsIDs = new ArrayList();
		TitleSorter titleSorter = new TitleSorter();
		sortedAffectedWords = titleSorter.sortMapByTitles(wordsTypes);
		for (Object key : sortedAffectedWords.keySet()) { // key parameter is the word ID
			if (wordsTypes.get((String) key).equals(headerType)) { // it's a header word
				headerWordsIDs.add((String) key);
			}
		}
		return headerWordsIDs;
	}

	
	/** this method returns the words' children IDs if available */
	public final ArrayList getWordChildrenIDs(String wordID, LinkedHashMap map) {
		ArrayList children = new ArrayList();
		// Passing the sorted map down avoids sorting again at every recursion level. Every key of
		// map must also be a key of wordsTypes, or get(key).equals throws NullPointerException.
		if (map == null) {
			map = titleSorter.sortMapByTitles(wordsTypes);
		}
		// The containsValue check skips the scan for words that no word points to. The result is
		// depth first: each child is followed by all of its own descendants, in the order of map.
		// wordsTypes must not contain a cycle, or the recursion never ends.
		if (wordsTypes.containsValue(wordID)) { // word has children
			for (Object key : map.keySet()) { // key parameter is the word IDs
				if (wordsTypes.get((String) key).equals(wordID)) {
					children.add((String) key);
					ArrayList moreChildren = getWordChildrenIDs((String) key, map);
					if (moreChildren.size() > 0) {
						children.addAll(moreChildren);
					}
				}
			}
		}
		return children;
	}

	/** this method returns the parent's first level children, but not the children of the children */
	public final ArrayList getWordFirstLevelChildrenIDs(String wordID, LinkedHashMap map) {
		ArrayList children = new ArrayList();
		if (map == null) {
			map = titleSorter.sortMapByTitles(wordsTypes);
		}
		if (wordsTypes.containsValue(wordID)) { // word has children
			for (Object key : map.keySet()) { // key parameter is the word IDs
				if (wordsTypes.get((String) key).equals(wordID)) {
					children.add((String) key);
				}
			}
		}
		return children;
	}

	/** returns the highest parent word of the targeted child word ID */
	public final String getWordTopParentID(String wordID) {
		// Walks up the parent chain and returns the first ancestor that is typed as a header or
		// has no type at all. Headers and unknown words return "". Example: with C pointing to B,
		// B to A and A typed as header, both C and B give A.
		String parentID = "";
		if (wordsTypes.containsKey(wordID) && !wordsTypes.get(wordID).equals(headerType)) { // word has parents of any type, but must not be a header
			parentID = (String) wordsTypes.get(wordID);
			if (wordsTypes.containsKey(parentID) && !wordsTypes.get(parentID).equals(headerType)) {
				parentID = getWordTopParentID(parentID);
			}
		}
		return parentID;
	}

	/** convert a word children to normal words in case their parent removed */
	public final void convertWordChildrenTypesToNormal(String wordID) {
		// The keys are copied into an array because entries are removed inside the loop. Iterating
		// the live key set would throw ConcurrentModificationException.
		if (wordsTypes.containsValue(wordID)) {
			Object[] keys = wordsTypes.keySet().toArray();
			for (int i = keys.length - 1; i >= 0; --i) {
				String word = keys[i].toString(); // the child word
				// A recursive call may already have removed keys that are still in the array, so
				// each key is checked again.
				if (wordsTypes.containsKey(word)) { // word has type
					if (wordsTypes.get(word).equals(wordID)) { // its type is the same as the word - it's child
						wordsTypes.remove(word);
						// Once the child loses its type, its own children still point to it, so
						// this call turns them into normal words too.
						convertWordChildrenTypesToNormal(word); // recursive call to convert any other possible children
					}
				}
			}
		}
	}

	/** this method removes the word targeted from the word maps */
	public final void removeWordFromGlobalVariables(String wordID) {
		// Only this word's own entries are removed. Words whose type points at it, and references
		// to it, stay as they are; convertWordChildrenTypesToNormal and removeReferencedWord deal
		// with those.
		if (wordsTitles.containsKey(wordID)) {
			wordsTitles.remove(wordID);
		}
		if (wordsPages.containsKey(wordID)) {
			wordsPages.remove(wordID);
		}
		if (wordsPagesGrouped.containsKey(wordID)) {
			wordsPagesGrouped.remove(wordID);
		}
		if (wordsCounts.containsKey(wordID)) {
			wordsCounts.remove(wordID);
		}
		if (wordsTypes.containsKey(wordID)) {
			wordsTypes.remove(wordID);
		}
		if (wordsReferencesPrefixes.containsKey(wordID)) {
			wordsReferencesPrefixes.remove(wordID);
		}
		if (wordsReferences.containsKey(wordID)) {
			wordsReferences.remove(wordID);
		}
		if (wordsComments.containsKey(wordID)) {
			wordsComments.remove(wordID);
		}
		if (wordsFonts.containsKey(wordID)) {
			wordsFonts.remove(wordID);
		}
	}

	/**
	 * Returns the IDs that match the filter whose name equals filter, in insertion order. null
	 * means the user cancelled or gave no usable value, and callers must handle it. With
	 * showDialog false, the input stored from the last run is reused, so a filter can be applied
	 * again without asking. A filter name that matches no branch returns all IDs in title order.
	 * labelDMPInterface is read only by the label filter.
	 */
	public final Set calculateFilterWordsIDs(String filter, boolean showDialog, Object filterOption, WordLabelMenuController labelDMPInterface) {
		Set filterWordsIDs = new LinkedHashSet();

		// The IDs are ordered by title. Branches that loop over wordsComments or wordsTypes return
		// their IDs in the order of those maps instead.
		Set sorted = titleSorter.sortMapByValues(wordsTitles).keySet();
		
		if (filter.equals(bundle.getString(I.I_2.I(18955)))) {
			// Keeps words with no comment, or with one of three specific comment values.
			for (Object id : sorted) {
				if (!wordsComments.containsKey((String) id)) {
					filterWordsIDs.add((String) id);
				} else if (wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(3550))) ||
						wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(9316))) ||
						wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(3946)))) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19011)))) {
			// Keeps the words whose comment is one of the first four values that isWordEnabled
			// treats as disabled.
			for (Object id : wordsComments.keySet()) {
				if (wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(6635))) 	||
						wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(6681))) ||
						wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(6712))) ||
						wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(6742)))) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19069)))) {
			for (Object id : wordsComments.keySet()) {
				// This is the fifth comment value that isWordEnabled treats as disabled.
				if (wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(6659)))) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19127)))) {
			for (Object id : wordsComments.keySet()) {
				if (wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(3550)))) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19181)))) {
			for (Object id : wordsComments.keySet()) {
				if (wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(9316)))) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19233)))) {
			for (Object id : wordsComments.keySet()) {
				if (wordsComments.get((String) id).equals(bundle.getString(I.I_2.I(3946)))) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19287)))) {
			for (Object id : sorted) {
				// Keeps normal words only: no entry in wordsTypes and not disabled.
				if (!wordsTypes.containsKey((String) id) && isWordEnabled((String) id)) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19341)))) {
			for (Object id : wordsTypes.keySet()) {
				if (wordsTypes.get((String) id).equals(bundle.getString(I.I_2.I(-8135))) && isWordEnabled((String) id)) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19397)))) {
			for (Object id : wordsTypes.keySet()) {
				String value = (String) wordsTypes.get((String) id);
				// A type that is itself a key of wordsTypes is a parent word ID, so this keeps
				// every enabled word that sits below another word at any depth, and never a
				// header.
				if (wordsTypes.containsKey((String) value)) { // if type has also type, so it's a sub-heading
					if (isWordEnabled((String) id)) {
						filterWordsIDs.add((String) id);
					}
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19459)))) {
			for (Object id : GlobalState.getImportedWordsIDs()) {
				// Imported IDs that no longer have a title are dropped; the order follows the
				// imported list.
				if (sorted.contains((String) id)) {
					filterWordsIDs.add((String) id);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19517)))) {
			boolean correctInput = false;
			while (correctInput == false) {
				if (showDialog) {
                    appendInput = (String) JOptionPane.showInputDialog(null,
                            bundle.getString(I.I_2.I(-8095)),
                            bundle.getString(I.I_2.I(-8067)),
                            JOptionPane.INFORMATION_MESSAGE, null, null, appendInput);
                }
				if (appendInput == null) {
					return null;
				}
				try {
					// Blank input is invalid: the error message is shown and, with the dialog, the
					// value is asked for again.
					if (appendInput.trim().isEmpty()) {
						throw new Exception();
					}
					if (!appendInput.isEmpty()) {
						PageNumberConverter pnc = new PageNumberConverter();
						String input = appendInput;
						// A value wrapped in the I.I_2.I(29151) and I.I_2.I(20869) markers selects
						// exact matching, and the markers are stripped before the page list is
						// checked.
						if (appendInput.startsWith(I.I_2.I(29151)) && appendInput.endsWith(I.I_2.I(20869))) {
							input = appendInput.replaceAll(I.I_2.I(-8037), "");
						}
						boolean isNumberValid = pnc.isStringPagesNumbersValid(input);
						if (isNumberValid == false) {
							throw new Exception();
						} else {
							ArrayList pages = pnc.convertStringToArrayList(input);
							// ArrayList.remove(Object) removes only the first empty item.
							pages.remove(""); // remove any empty item
							correctInput = true;
							if (appendInput.startsWith(I.I_2.I(29151)) && appendInput.endsWith(I.I_2.I(20869))) { // exact match: every page of the word must be in the list
								// Exact mode keeps a word only when every one of its pages is in
								// the entered list: the first page not in the list removes the
								// word and stops. Example: with 3 and 5 entered, pages 3,5 are
								// kept and pages 3,7 dropped. A word with no pages is never added.
								for (Object id : sorted) {
									for (Object page : (ArrayList) wordsPages.get((String) id)) {
										if (pages.contains((String) page)) {
											filterWordsIDs.add((String) id);
											continue;
										}
										filterWordsIDs.remove((String) id);
										break;
									}
								}
							} else { // any of the entered pages numbers matches
								// In this mode one shared page is enough.
								for (Object id : sorted) {
									for (Object pageNumber : pages) {
										if (((ArrayList) wordsPages.get((String) id)).contains((String) pageNumber)) {
											filterWordsIDs.add((String) id);
											break;
										}
									}
								}
							}
						}
					} else {
						return null;
					}
				} catch (Exception e) {
					MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(12268)),
							bundle.getString(I.I_2.I(104)), JOptionPane.ERROR_MESSAGE);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19575)))) {
			boolean correctInput = false;
			while (correctInput == false) {
				if (showDialog) {
                    capitalizeInput = (String) JOptionPane.showInputDialog(null,
                            bundle.getString(I.I_2.I(-8031)),
                            bundle.getString(I.I_2.I(-8005)),
                            JOptionPane.INFORMATION_MESSAGE, null, null, capitalizeInput);
                }
				if (capitalizeInput == null) {
					return null;
				}
				try {
					if (capitalizeInput.trim().isEmpty()) {
						throw new Exception();
					}
					if (capitalizeInput.isEmpty()) {
						return null;
					}
					
					HashMap map = projectController.convertNumbersStringToRangesMap(capitalizeInput);
					
					// Input that yields no number or range ends the filter with null instead of
					// asking again.
					if (map.size() == 0) {
						return null;
					}
					
					// This is set before scanning, so an error while scanning shows the message
					// but still ends the loop with the words found so far.
					correctInput = true;
					for (Object id : sorted) {
						int wordCount = (Integer) wordsCounts.get((String) id);
						for (Object key : map.keySet()) {
							int from = (int) key;
							int to = (int) map.get((Integer) key);
							// -1 marks a single value, which matches counts strictly above it:
							// entering 5 keeps counts from 6 up. A range matches both ends
							// inclusively, so 5 to 10 keeps 5 through 10. A word is kept when any
							// entry matches.
							if (to == -1) { // single value, no range specified
								if (wordCount > from) {
									filterWordsIDs.add((String) id);
									break;
								}
							} else { // from value, to value. Ex: 5 : 10  so 5 = from, 10 = to
								if (wordCount >= from && wordCount <= to) {
									filterWordsIDs.add((String) id);
									break;
								}
							}
						}
					}
				} catch (Exception e) {
					MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(12268)),
							bundle.getString(I.I_2.I(104)), JOptionPane.ERROR_MESSAGE);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19631)))) {
			boolean correctInput = false;
			while (correctInput == false) {
				if (showDialog) {
                    clearSelectionInput = (String) JOptionPane.showInputDialog(null,
                            bundle.getString(I.I_2.I(-7977)),
                            bundle.getString(I.I_2.I(-7945)),
                            JOptionPane.INFORMATION_MESSAGE, null, null, clearSelectionInput);
                }
				if (clearSelectionInput == null) {
					return null;
				}
				try {
					if (clearSelectionInput.trim().isEmpty()) {
						throw new Exception();
					}
					if (clearSelectionInput.trim().isEmpty()) {
						return null;
					}
					
					HashMap map = projectController.convertNumbersStringToRangesMap(clearSelectionInput);
					
					if (map.size() == 0) {
						return null;
					}
					
					correctInput = true;
					for (Object id : sorted) {
						String word = (String) wordsTitles.get((String) id);
						for (Object key : map.keySet()) {
							int from = (int) key;
							int to = (int) map.get((Integer) key);
							// Same rule applied to title length: a single 3 keeps titles of 4
							// characters or more.
							if (to == -1) { // single value, no range specified
								if (word.length() > from) {
									filterWordsIDs.add((String) id);
									break;
								}
							} else { // from value, to value. Ex: 5 : 10  so 5 = from, 10 = to
								if (word.length() >= from && word.length() <= to) {
									filterWordsIDs.add((String) id);
									break;
								}
							}
						}
					}
				} catch (Exception e) {
					MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(12268)),
							bundle.getString(I.I_2.I(104)), JOptionPane.ERROR_MESSAGE);
				}
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19699)))) {
			String[] selectionValuesCategories = new String[]{};
			String[] selectionValuesQueries = new String[]{};
			// Without selected include categories, a warning is shown and null is returned.
			if (!GlobalState.getSelectedIncludeCategoriesArrayList().isEmpty()) {
				ArrayList arrayList = GlobalState.getSelectedIncludeCategoriesArrayList();
				selectionValuesCategories = Arrays.copyOf(arrayList.toArray(), arrayList.size(), String[].class);
				if (showDialog) {
                    categoryInput = (String) JOptionPane.showInputDialog(null,
                            bundle.getString(I.I_2.I(-7911)),
                            bundle.getString(I.I_2.I(-7879)),
                            JOptionPane.QUESTION_MESSAGE, null, selectionValuesCategories, categoryInput);
                }
				if (categoryInput == null) {
					return null;
				}
				if (!categoryInput.isEmpty()) {
					ArrayList categories = new ArrayList();
					categories.add(categoryInput);
                    if (categoryXmlStore == null) {
                        categoryXmlStore = new CategoryXmlStore();
                    }
					ArrayList words = categoryXmlStore.getAllWordsOfCategoriesAsArrayList(categories, includeWordsSrcFilePath, includeWordsTempFilePath);

					ArrayList queries = categoryXmlStore.getAllQueriesFromCategoryWords(words);

					Set wordsOriginalTitlesKeys = wordsOriginalTitles.keySet();

					// compare the titles, then the original titles, with the category words and queries
					for (Object id : sorted) {
						String title = (String) wordsTitles.get((String) id);
						// An exact title match skips the query checks. A word can also match
						// through any of its original titles.
						if (words.contains(title)) {
							filterWordsIDs.add((String) id);
							continue;
						} else { // try to filter comparing their original titles
							if (wordsOriginalTitlesKeys.contains((String) id)) { // contains original titles
								ArrayList originalTitles = (ArrayList) wordsOriginalTitles.get((String) id);
								for (Object o : originalTitles) {
									if (words.contains((String) o)) {
										filterWordsIDs.add((String) id);
									}
								}
							}
						}

						// loop through the queries of the categories and see if their match
						for (Object query : queries) {
							// Each category query is a regular expression matched anywhere in the
							// title with find. Original titles are tried only when the current
							// title does not match. Blank titles never match through a query. An
							// invalid pattern throws PatternSyntaxException out of this method,
							// since this branch has no catch.
							Pattern pattern = Pattern.compile((String) query);
							Matcher matcher = pattern.matcher(title);
							if (matcher.find()) {
								if (!title.trim().isEmpty()) {
									filterWordsIDs.add((String) id);
								}
							} else { // try to filter comparing their original titles
								if (wordsOriginalTitlesKeys.contains((String) id)) { // contains original titles
									ArrayList originalTitles = (ArrayList) wordsOriginalTitles.get((String) id);
									for (Object originalTitle : originalTitles) {
										matcher = pattern.matcher((String) originalTitle);
										if (matcher.find()) {
											if (!((String) originalTitle).trim().isEmpty()) {
												filterWordsIDs.add((String) id);
											}
										}
									}
								}
							}
						}
					}
					return filterWordsIDs;
				} else {
					return null;
				}
			} else {
				MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-7845)),
						bundle.getString(I.I_2.I(3328)), JOptionPane.WARNING_MESSAGE);
				return null;
			}
		}
		if (filter.equals(bundle.getString(I.I_2.I(19767)))) {
			String queryValue;
			String[] selectionValuesQueries = new String[]{};
			if (!GlobalState.getSelectedIncludeQueriesArrayList().isEmpty()) {
				ArrayList arrayList = GlobalState.getSelectedIncludeQueriesArrayList();
				selectionValuesQueries = Arrays.copyOf(arrayList.toArray(), arrayList.size(), String[].class);
				if (showDialog) {
                    queryInput = (String) JOptionPane.showInputDialog(null,
                            bundle.getString(I.I_2.I(-7813)),
                            bundle.getString(I.I_2.I(-7784)),
                            JOptionPane.QUESTION_MESSAGE, null, selectionValuesQueries, queryInput);
                }
				if (queryInput == null) {
					return null;
				}
				if (!queryInput.isEmpty()) {
					if (categoryXmlStore == null) {
						categoryXmlStore = new CategoryXmlStore();
					}

					// Only current titles are tested against this query, unlike in the category
					// filter.
					queryValue = categoryXmlStore.readQueryProperties(queryInput, includeWordsSrcFilePath, "").getQuery();

					// loop through the words and see if they match the query
					for (Object id : sorted) {
						String title = (String) wordsTitles.get((String) id);
						Matcher matcher = Pattern.compile(queryValue).matcher(title);
						if (matcher.find()) {
							if (!title.trim().isEmpty()) {
								filterWordsIDs.add((String) id);
							}
						}
					}
					return filterWordsIDs;
				} else {
					return null;
				}
			} else {
				MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-7753)),
						bundle.getString(I.I_2.I(3328)), JOptionPane.WARNING_MESSAGE);
				return null;
			}
		}
		if (filter.equals(bundle.getString(I.I_2.I(19829)))) {
			TreeMap wordsLabelsMap = labelDMPInterface.getDbWordsLabelsMap();
			if (wordsLabelsMap == null || wordsLabelsMap.size() <= 0) {
				MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-7464)),
						bundle.getString(I.I_2.I(3328)), JOptionPane.WARNING_MESSAGE);
				return null;
			}
			if (showDialog) {
				ArrayList<ToolbarItem> labelsList = new ArrayList<>();
				ToolbarItem selectedItem = null;
				
				// The two fixed entries at the top choose words with any label and words with
				// none; every other entry chooses by label name.
				labelsList.add(new ToolbarItem(bundle.getString(I.I_2.I(-7724)), "", bundle.getString(I.I_2.I(-7680))));
				labelsList.add(new ToolbarItem(bundle.getString(I.I_2.I(-7624)), "", bundle.getString(I.I_2.I(-7577))));

				ArrayList toolTipColumnsList = new ArrayList(); // add the columns that have tooltips only!
				toolTipColumnsList.add(Integer.valueOf(2));
				
				ToolbarItem item;
				
				for (Object ekey : wordsLabelsMap.keySet()) {
					WordLabel wl = (WordLabel) wordsLabelsMap.get(ekey);
					item = new ToolbarItem(wl.getLabelName(), 
							new SquareIcon(wl.getLabelColor()), 
							"");
					// Preselects the entry whose key equals the last choice.
					if (labelInput.equals((String) ekey)) {
						selectedItem = item;
					}
					labelsList.add(item);
				}

				ComboSelectionDialog dialog = new ComboSelectionDialog();
				labelInput = dialog.showInputDialog(null,
						null,
						bundle.getString(I.I_2.I(-7518)),
                        bundle.getString(I.I_2.I(-7492)),
						2,
						3,
						labelsList,
						selectedItem,
						toolTipColumnsList);
			}
			if (labelInput == null) {
				return null;
			}
			if (!labelInput.isEmpty()) {
				if (labelInput.equals(bundle.getString(I.I_2.I(-7724)))) {
					for (Object id : sorted) {
						if (wordsLabels.containsKey((String) id)) {
							filterWordsIDs.add((String) id);
						}
					}
				} else if (labelInput.equals(bundle.getString(I.I_2.I(-7624)))) {
					for (Object id : sorted) {
						if (!wordsLabels.containsKey((String) id)) {
							filterWordsIDs.add((String) id);
						}
					}
				} else {
					for (Object id : sorted) {
						if (wordsLabels.containsKey((String) id) && 
								((WordLabel)wordsLabels.get((String) id)).getLabelName().equals(labelInput)) {
							filterWordsIDs.add((String) id);
						}
					}
				}
				return filterWordsIDs;
			} else {
				return null;
			}
		}
		if (filter.equals(bundle.getString(I.I_2.I(19885)))) {
			// With no headers there is nothing to pick; headerArray[0] below relies on this check.
			if ( getHeaderWordsIDs().size() == 0) {
				MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-7437)),
						bundle.getString(I.I_2.I(3328)), JOptionPane.WARNING_MESSAGE);
				return null;
			}
			ArrayList headerWordsIDs = getHeaderWordsIDs();
			ArrayList headerArrayList = new ArrayList();
			WordItem[] headerArray = new WordItem[headerWordsIDs.size()];

			for (int i = 0; i < headerWordsIDs.size(); i++) {
				headerArrayList.add(new WordItem((String) wordsTitles.get(headerWordsIDs.get(i)), (String) headerWordsIDs.get(i)));
			}
			headerArray = Arrays.copyOf(headerArrayList.toArray(), headerArrayList.size(), WordItem[].class);
			if (showDialog) {
                WordItem headerChoice = (WordItem) JOptionPane.showInputDialog(null,
                        bundle.getString(I.I_2.I(-7410)),
                        bundle.getString(I.I_2.I(-7383)),
                        JOptionPane.QUESTION_MESSAGE, null, headerArray,
                        headerArray[0]);
                if (headerChoice != null) {
                    containsValueInput = headerChoice.getWordID(); // the word ID of the selected word
                }
            }
			if (containsValueInput == null) {
				return null;
			}
			if (containsValueInput != null && !containsValueInput.isEmpty()) {
				// The chosen header comes first, followed by all of its descendants sorted by
				// title rather than in tree order.
				filterWordsIDs.add(containsValueInput);
				ArrayList subHeadings = getWordChildrenIDs(containsValueInput, null);
				ArrayList subHeadingsSorted = titleSorter.sortIDsArrayListByTitles(subHeadings);
				filterWordsIDs.addAll(subHeadingsSorted);
			} else {
				return null;
			}
			return filterWordsIDs;
		}
		if (filter.equals(bundle.getString(I.I_2.I(19943)))) {
			boolean correctInput = false;
			while (correctInput == false) {

				if (showDialog) {
                    textSearchInput = (String) JOptionPane.showInputDialog(null,
                            bundle.getString(I.I_2.I(-7354)),
                            bundle.getString(I.I_2.I(-7334)),
                            JOptionPane.INFORMATION_MESSAGE, null, null, textSearchInput);
                }
				if (textSearchInput == null) {
					return null;
				}
				try {
					// A word is kept when the title of any word it references matches. With the
					// I.I_2.I(3347) marker in the input, wildCardMatch is used; otherwise the test
					// is a case-insensitive substring match.
					if (!textSearchInput.isEmpty()) {
						// the input is asked again until at least one word matches
						for (Object id : wordsReferences.keySet()) {
							ArrayList referencesIDs = (ArrayList) wordsReferences.get((String) id);
							for (Object wordID : referencesIDs) {
								String wordTitle = (String) wordsTitles.get((String) wordID);
								if (textSearchInput.contains(I.I_2.I(3347))) {
									boolean matches = projectController.wildCardMatch(wordTitle, textSearchInput);
									if (matches) {
										correctInput = true;
										filterWordsIDs.add((String) id);
									}
								} else {
									if (wordTitle.toLowerCase().contains(textSearchInput.toLowerCase())) {
										correctInput = true;
										filterWordsIDs.add((String) id);
									}
								}
							}
						}
					} else {
						// Empty input keeps every word that has an entry in
						// wordsReferencesPrefixes.
						filterWordsIDs.addAll(wordsReferencesPrefixes.keySet());
						correctInput = true;
					}

				} catch (Exception e) {
					MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-7312)),
							bundle.getString(I.I_2.I(104)), JOptionPane.ERROR_MESSAGE);
				}
				if (!showDialog) {
					break; // no dialog to ask again, keep whatever matched
				}
			}
			return filterWordsIDs;
		}

		filterWordsIDs = sorted;
		return filterWordsIDs;
	}

	/**
	 * Formats the titles of the given words using the picked formatting option, then refreshes the table
	 * and reports how many words were formatted.
	 * @param actionPickedText the word formatting option that will take place
	 */
	public final void formatSelectedWords(ArrayList wordsIDs,
			EditResultsView view,
			String actionPickedText) {
		
		boolean updateUndoList = false;
		int countTailFormatted = 0;
		int countTailNotFormatted = 0;
		
		if (wordsIDs.size() < 1) {
			return; // nothing to format
		}

		for (Object id : wordsIDs) { // id parameter is the word ID

		    String word = (String) wordsTitles.get((String) id);
            
			String newWord = "";

			if (actionPickedText.equals(bundle.getString(I.I_2.I(3198)))) { // lowercase clicked
				newWord = word.toLowerCase();
			}
			else if (actionPickedText.equals(bundle.getString(I.I_2.I(3154)))) { // uppercase clicked
                newWord = word.toUpperCase();
            }
			else if (actionPickedText.equals(bundle.getString(I.I_2.I(3103)))) { // capitalize clicked
                newWord = capitalize(word);
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(3051)))) { // capitalize each word clicked
                String str = word.toLowerCase();
                StringBuilder builder = new StringBuilder("");
                // split takes a regular expression and drops trailing empty parts, so separators
                // at the end of the title are lost. The title is lowercased first, so only the
                // first letter of each part ends up in upper case.
                for (String retval: str.split(I.I_2.I(1268))){
                    String capitalizedWord = capitalize(retval); 
                    builder.append(capitalizedWord + I.I_2.I(1268));
                }
                // This removes one character, so it relies on the I.I_2.I(1268) separator being
                // one character long. For an empty title, split returns one empty part, so the
                // builder is never empty here.
                builder.deleteCharAt(builder.length() - 1); // drop the trailing separator
                newWord = builder.toString();
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(3016)))) { // move head to tail clicked
            	if (!word.contains(I.I_2.I(1268))) { // could not be formatted
            		++countTailNotFormatted;
            		continue;
            	}
            	// The title is split at the first separator only, and the text before it moves to
            	// the end. The indexOf + 1 step relies on a one-character separator.
            	String c1 = word.substring(0, word.indexOf(I.I_2.I(1268))); // first part of the title
            	String c2 = word.substring(word.indexOf(I.I_2.I(1268)) + 1, word.length()); // the rest of the title
            	newWord = c2 + I.I_2.I(1268) + c1;
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(2981)))) { // move head to tail clicked
            	if (!word.contains(I.I_2.I(1268))) { // could not be formatted
            		++countTailNotFormatted;
            		continue;
            	}
            	// Same split as the option above; only the joining text differs, which is
            	// I.I_2.I(1) instead of the separator.
            	String c1 = word.substring(0, word.indexOf(I.I_2.I(1268))); // first part of the title
            	String c2 = word.substring(word.indexOf(I.I_2.I(1268)) + 1, word.length()); // the rest of the title
            	newWord = c2 + I.I_2.I(1) + c1;
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(2946)))) { // move tail to head clicked
            	if (!word.contains(I.I_2.I(1268))) { // could not be formatted
            		++countTailNotFormatted;
            		continue;
            	}
            	String[] parts = word.split(I.I_2.I(1268));
            	// Exactly three parts are needed: the first two are joined again as the head, and
            	// the third becomes the new start. Titles with two parts, or with four or more,
            	// are counted as not formatted.
            	if (parts.length != 3) { // only titles of three parts can be formatted
            		++countTailNotFormatted;
            		continue;
            	}
            	String head = parts[0] + I.I_2.I(1268) + parts[1];
            	String tail = parts[2];
            	newWord = tail + I.I_2.I(1) + head;
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(2908)))) { // singular clicked
            	if (inflector == null) {
            		inflector = new Inflector();
            	}
            	newWord = inflector.singularize(word);
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(2872)))) { // plural clicked
            	if (inflector == null) {
            		inflector = new Inflector();
            	}
            	newWord = inflector.pluralize(word);
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(2832)))) { // strip each word spaces clicked
                newWord = word.trim();
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(2789)))) { // append/prepend clicked
            	// The dialog opens only for the first word, and its answer is reused for every
            	// word in the loop. The field is set to null at the end, so the next run asks
            	// again.
            	if (appendPrependDialog == null) {
            		appendPrependDialog = new AppendPrependDialog(view);
	                appendPrependDialog.setVisible(true);
            	}
                boolean isAppendSelected = appendPrependDialog.isAppend();
                String appendPrependString = appendPrependDialog.getAppendPrependText();
                // An empty text with append not selected is read as cancel. This return comes
                // before any title is written, any snapshot is taken or the table is refreshed.
                if (appendPrependString.equals("") && (isAppendSelected == false)) { // user clicked cancel button
                	appendPrependDialog = null;
                    return;
                }
                if (isAppendSelected) {
                    newWord = word + appendPrependString;
                }
                else {
                    newWord = appendPrependString + word;
                }
            }
            else if (actionPickedText.equals(bundle.getString(I.I_2.I(2748)))) { // find and replace clicked
            	if (findReplaceHandler == null) {
            		findReplaceHandler = new EditPanelCaretHandler(view);
            		findReplaceHandler.setVisible(true);
            	}
                String findWhatFieldText = findReplaceHandler.getFindWhatText();
                String replaceWithFieldText = findReplaceHandler.getReplaceWithText();
                boolean ignoreCase = findReplaceHandler.isIgnoreWordsCase();
                // These three values together are read as cancel, and the titles are left
                // unchanged.
                if (findWhatFieldText.equals("") && replaceWithFieldText.equals("") && ignoreCase) { // user clicked cancel button
                    findReplaceHandler = null;
                    return;
                }
                // Both branches use replaceAll, so the find text is a regular expression, and $ or
                // \ in the replace text have their group meaning. Case is ignored only through the
                // prefix added to the pattern.
                if (ignoreCase) { // for case-insensitive
                	newWord = word.replaceAll(I.I_2.I(29126) + findWhatFieldText, replaceWithFieldText);
                } else { // case-sensitive
                	newWord = word.replaceAll(findWhatFieldText, replaceWithFieldText);
                }
            }
			// The snapshot is taken once, after the first word's new title is computed but before
			// any title is written, so undo restores the titles as they were before the whole run.
			// If a continue skips every word, no snapshot is taken.
			if (updateUndoList == false) { // add first state to the undoPojos list from within this section
				view.addStateToUndoPojosList(I.I_2.I(-8937), (String) wordsIDs.get(0)); // wordsIDs.get(0) is the first affected word
				updateUndoList = true;
			}
            // Only the title before the first change is kept. Once a word has original titles,
            // later formats add nothing, so the list keeps its earliest value.
            if (word.equals(newWord) == false) { // some changes has been made
            	if (wordsOriginalTitles.containsKey((String) id)) { // word contains other titles
            		// do nothing - no need to add again a title that belongs to this word
            	} else {
            		ArrayList tempArray = new ArrayList();
            		tempArray.add(word);
            		wordsOriginalTitles.put((String) id, tempArray);
            	}
            } 
            // update the main map
			wordsTitles.put((String) id, newWord);
			// This counts every word written, including those whose title did not change.
			++countTailFormatted;
		}

		// update table as the new word titles is already in the map
		view.fillTableAfterFilteringIt(wordsIDs, null, false);

		StringBuilder message = new StringBuilder(countTailFormatted + bundle.getString(I.I_2.I(-8919)));
		if (countTailNotFormatted > 0) { // some words could not be formatted
			message.append(countTailNotFormatted + bundle.getString(I.I_2.I(-8897)));
		}
		
		// The save flag and the save button are touched only when at least one word was written.
		if (countTailFormatted > 0) { // something has been updated
			projectController.projectNeedSaving(view); // mark the project as needing saving
			view.getSaveButton().setEnabled(true);
		}

		MessageDialogs.showMessageDialogAndBeep(null, null, message.toString(),
                bundle.getString(I.I_2.I(-8875)), JOptionPane.INFORMATION_MESSAGE);

		// set those variables to null so that their values get reset
		appendPrependDialog = null;
		findReplaceHandler = null;
	}
	
	/**
	 * Called by the main table search button and searches the given words by their titles, types,
	 * references and comments
	 * @param filterWordsIDs the words IDs to be searched
	 * @param searchString the search string
	 */
	public final Set searchTable(Set filterWordsIDs, String searchString) {
		
		Set resultWordIDs = new LinkedHashSet();
		
		for (Object id : filterWordsIDs) { // id is the word ID to be searched

			String wordTitle = "";
			String wordType = "";
			String wordReferencesTitlesString = "";
			ArrayList wordReferencesTitles = null;
			String wordComments = "";

			/** Retrieve all the data related to this word */
			wordTitle = (String) wordsTitles.get((String) id);
			// Title, type, comments and references are lowercased, but searchString is not, so it
			// must be passed in lowercase for the plain branch to match. Every ID must have a
			// title, or this throws NullPointerException.
			wordTitle = wordTitle.toLowerCase();
			
			if (wordsTypes.containsKey(id)) { // it's a header
				// The value is either the header type text or the parent's word ID, so both can be
				// found by the search.
				wordType = (String) wordsTypes.get((String) id);
				wordType = wordType.toLowerCase();
			}
			if (wordsReferences.containsKey(id)) {
				wordReferencesTitles = (ArrayList) wordsReferences.get((String) id);
			}
			if (wordsComments.containsKey(id)) {
				wordComments = (String) wordsComments.get((String) id);
				wordComments = wordComments.toLowerCase();
			}

			if (wordReferencesTitles != null) {
				for (Object reference : wordReferencesTitles) {
					String referenceTitle = (String) wordsTitles.get((String) reference);
					// Each referenced title is preceded by the separator, so one search string can
					// span the joined titles.
					wordReferencesTitlesString += I.I_2.I(1268) + referenceTitle.toLowerCase();
				}
			}

			/** Search from here */
			if (searchString.contains(I.I_2.I(3347))) {
				boolean isMatch = false;
				if (projectController.wildCardMatch(wordTitle, searchString) ||
						projectController.wildCardMatch(wordType, searchString) ||
						projectController.wildCardMatch(wordReferencesTitlesString, searchString) ||
						projectController.wildCardMatch(wordComments, searchString)) {
					isMatch = true;
				}
				if (isMatch) { // add the word to the list
					resultWordIDs.add((String) id);
				}
			} else { // just a normal search process
				if (wordTitle.contains(searchString) ||
						wordType.contains(searchString) ||
						wordReferencesTitlesString.contains(searchString) ||
						wordComments.contains(searchString)) {
					resultWordIDs.add((String) id);
				}
			}
		}
		return resultWordIDs;
	}

	// check if the word is enabled or not !
	public final boolean isWordEnabled(String wordID) {
		// A word is disabled when its comment equals one of these five values. Any other comment,
		// or none, leaves it enabled.
		if (wordsComments.containsKey((String) wordID)) {
			if (wordsComments.get((String) wordID).equals(bundle.getString(I.I_2.I(6635))) ||
					wordsComments.get((String) wordID).equals(bundle.getString(I.I_2.I(6681))) ||
					wordsComments.get((String) wordID).equals(bundle.getString(I.I_2.I(6712))) ||
					wordsComments.get((String) wordID).equals(bundle.getString(I.I_2.I(6742))) ||
					wordsComments.get((String) wordID).equals(bundle.getString(I.I_2.I(6659)))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * asks the user before editing words that have children; on confirmation their children become normal words
	 * @return false if the user declined
	 */
	public final boolean isDisablingOrEditingWordsSafe(ArrayList wordsIDs, String undoPojoText) {
		// With no word typed as a header, nothing is asked and nothing is converted.
		if (wordsTypes.size() == 0 || !wordsTypes.containsValue(headerType)) {
			return true;
		}

		String title = bundle.getString(I.I_2.I(-9035));
		String message = new StringBuilder(bundle.getString(I.I_2.I(-9006))).append(addText).append(I.I_2.I(-8974)).toString();

		if (wordsIDs.size() == 1) {
			message = new StringBuilder(bundle.getString(I.I_2.I(-8970))).append(addText).append(I.I_2.I(-8974)).toString();
		}

		int optionPane = JOptionPane.CANCEL_OPTION;

		for (Object wordID : wordsIDs) {
			if (wordsTypes.containsValue((String) wordID)) { // the word has children
				// OK_OPTION and YES_OPTION are both 0 in JOptionPane, so OK in this OK/Cancel
				// dialog counts as yes. After the first yes the question is not asked again for
				// the remaining words.
				if (optionPane != JOptionPane.YES_OPTION) { // show the options only once once the user selects yes
					optionPane = MessageDialogs.showConfirmDialogAndBeep(null, null, message,
							title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					if (optionPane == JOptionPane.YES_OPTION) {
						// The snapshot is taken once, before any children are converted, so undo
						// restores their types. The redo list is cleared because this starts a new
						// edit, and the flag tells the caller that a snapshot already exists.
						if (!undoPojoText.isEmpty()) {
							this.addStateToUndoPojosList(undoPojoText, (String) wordsIDs.get(0)); // add first state
							this.resetRedoList();
							this.setSafetyUndoPojoCreated(true);
						}
					}
				}	
				if (optionPane == JOptionPane.YES_OPTION) {
					convertWordChildrenTypesToNormal((String) wordID);
				} else { // user declined
					// A decline can only come before the first yes, so either no word has its
					// children converted or all of them do.
					return false; // stop code execution
				}
			}
		}
		return true;
	}

	/** this method removes the word from the references of all the words */
	public final void removeReferencedWord(String wordID) {
		Set keys = wordsReferences.keySet();
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()) {
			ArrayList references = (ArrayList) wordsReferences.get((String) iterator.next());
			if (references.contains(wordID)) {
				// remove(Object) is used because wordID is a String. It drops only the first
				// occurrence, so an ID listed twice in one list stays once.
				references.remove(wordID); // remove the word from the references array
			}
		}
	}

	/** selects again the table rows at the given indices and scrolls to the last one
	 * 
	 * @param table the targeted table
	 * @param selected the array list holding the rows indices to be selected
	 */
	public final void selectTableRowsUsingIndices(JTable table, ArrayList selected) {
		table.clearSelection();

		for (Object index : selected) {
			int rowIndex = (Integer) index;
			// Indices past the last row are skipped. The indices are view rows.
			if (table.getRowCount() > rowIndex) { // this is just to avoid out of bound exception
				// The row equal to the last index in the list gets focus and is scrolled to; the
				// Integer is unboxed, so the comparison is by value.
				if (rowIndex ==(Integer) selected.get(selected.size() - 1)) {
					table.requestFocus();
					projectController.smoothScrollToTableRow(table, rowIndex);
					table.addRowSelectionInterval(rowIndex, rowIndex);
				} else {
					table.addRowSelectionInterval(rowIndex, rowIndex);
				}
			}
		}
	}
	
	/** selects the table rows whose titles are in the given list, or the first row if none is found
	 * 
	 * @param table the targeted table
	 * @param words the array list holding all the words titles to be selected
	 */
	public final void selectTableRowsUsingWords(JTable table, ArrayList words) {
	    
        ArrayList selectionIndices = new ArrayList();

        // loop through the whole table to know the index of the word
        for (int j = 0; j < table.getRowCount(); j++) {
            // Column 1 is read as the title, and the matched indices are view rows.
            String wordTitle = (String) table.getValueAt(j, 1);
            if (words.contains(wordTitle)) {
            	selectionIndices.add(j); // add the word index so that it will be selected in the table afterwards
            }
        }

        if (selectionIndices.isEmpty()) {
        	// On an empty table this index fails the row count check, so only the selection is
        	// cleared.
        	selectionIndices.add(0); // select the first row when no word was found
        }
        selectTableRowsUsingIndices(table, selectionIndices);
	}
	
	public final ArrayList getDuplicateWords() {
		ArrayList duplicateWordsList = new ArrayList();
	       
        Set keys = titleSorter.sortMapByValues(wordsTitles).keySet();
        LinkedHashMap duplicatesHashMap = new LinkedHashMap();
        
        for (Object id : keys) { // key is the word ID
            String title = (String) wordsTitles.get((String) id);
            // Titles are grouped in lowercase, so titles that differ only in case are duplicates.
            // Example: Book with count 3 and book with count 2 give one merged word titled book
            // with count 5.
            if (!duplicatesHashMap.containsKey(title.toLowerCase())) {
                ArrayList wordsIDs = new ArrayList();
                wordsIDs.add((String) id);
                duplicatesHashMap.put(title.toLowerCase(), wordsIDs);
            }
            else { // word title already exists
                ArrayList origWordsIDs = (ArrayList) duplicatesHashMap.get(title.toLowerCase());
                origWordsIDs.add((String) id);
            }
        }
        
        PageNumberConverter pageNumberConverter = new PageNumberConverter();
        
        for (Object key : duplicatesHashMap.keySet()) { // key is the word group: two or more words grouped under the same title
            ArrayList wordsIDs = (ArrayList) duplicatesHashMap.get((String) key);
            ArrayList wordGroupTitles = new ArrayList(); // will hold the words titles!
            // A group with a single word is not a duplicate.
            if (wordsIDs.size() < 2) {
                continue;
            }
            int wordCountSum = 0;
            String allPageNumbers = "";
            ArrayList duplicateWordPageNumbers = new ArrayList();
            
            for (Object wordID : wordsIDs) { // get all the pages numbers for those similar words
                wordGroupTitles.add((String) wordsTitles.get((String) wordID));

                // Every word in the group must have a count, or unboxing throws
                // NullPointerException.
                wordCountSum += (Integer) wordsCounts.get((String) wordID);

                ArrayList tempWordPageNumbers = (ArrayList) wordsPages.get((String) wordID);
                if (tempWordPageNumbers != null) {
                    for (Object pageNumber : tempWordPageNumbers) {
                        String pNumber = (String) pageNumber;
                        // The I.I_2.I(1273) entry is skipped and never reaches the merged page
                        // list.
                        if (pNumber.equals(I.I_2.I(1273))) {
                            continue;
                        }
                        if (!duplicateWordPageNumbers.contains((String) pageNumber)) { // not added before, so add it now
                            duplicateWordPageNumbers.add((String) pageNumber);
                        }
                    }
                }
            }
            // done adding pages numbers for all those duplicate words!
            // The pages numbers were collected word after word, so they need to be sorted again
            duplicateWordPageNumbers.remove(I.I_2.I(1273));
            ArrayList sortedDuplicateWordPageNumbers = pageNumberConverter.sortStringPagesNumbers(duplicateWordPageNumbers);
            
            if (GlobalState.isGroupPagesNumbers()) { // the pages numbers will be grouped like: 1-4, 6, 8-12
                allPageNumbers = pageNumberConverter.groupPagesNumbers(sortedDuplicateWordPageNumbers);
            } else {
                allPageNumbers = pageNumberConverter.convertArrayListToStringWithoutSpaces(sortedDuplicateWordPageNumbers);
            }
            
            /** store all the details below in pojos so we don't need to recalculate them again */
            MergedWord mergedWord = new MergedWord();
            // The final word is the lowercase key, not one of the stored titles.
            mergedWord.setFinalWord((String) key);
            mergedWord.setMergedWords(wordGroupTitles);
            mergedWord.setMergedWordsIDs(wordsIDs);
            mergedWord.setCount(String.valueOf(wordCountSum));
            mergedWord.setPagesNumbers(allPageNumbers);
            mergedWord.setWordType("");
            mergedWord.setWordCRTitle("");
            mergedWord.setWordCRIDs(new ArrayList());
            
            duplicateWordsList.add(mergedWord);
        }
        return duplicateWordsList;
	}
	
	public final ArrayList getPluralWords() {
		ArrayList singularPluralWordsList = new ArrayList();
	       
        LinkedHashMap pluralMap = new LinkedHashMap();
        
        Set keys = new TitleSorter().sortMapByValues(wordsTitles).keySet(); //returns IDs sorted by titles (values)
        
        LinkedHashMap wordsListMap = new LinkedHashMap(); // lowercase word title -> word ID
        
        for (Object key : keys) { // key is the word ID
            // Later IDs replace earlier ones that share a lowercase title, so each title is
            // represented by one ID.
            wordsListMap.put(((String) wordsTitles.get((String) key)).toLowerCase(), (String) key); // same titles are replaced by the later ID
        }
        
        Set wordsTitlesSet = wordsListMap.keySet();
        
        for (Object key : wordsTitlesSet) { // key is the word title
            String word = (String) key;

            if (inflector == null) {
                inflector = new Inflector();
            }

            String pluralWord = inflector.pluralize(word);
            
            // Only titles whose plural is also a title form a group. A title equal to its own
            // plural is skipped.
            if (wordsTitlesSet.contains(pluralWord)) {
                if (word.equals(pluralWord)) {
                    continue;
                }
                String origWordID = (String) wordsListMap.get(key); // this is the singular word
                String pWordID = (String) wordsListMap.get(pluralWord); // this is the plural word
                // Several singulars can share one plural; later ones are appended after the first
                // singular and the plural.
                if (pluralMap.containsKey(pluralWord)) {
                    ArrayList tempArray = (ArrayList) pluralMap.get(pluralWord);
                    tempArray.add(origWordID);
                    continue;
                }
                ArrayList wordsIDsArray = new ArrayList();
                wordsIDsArray.add(origWordID); // Singular
                wordsIDsArray.add(pWordID); // Plural
                pluralMap.put(pluralWord, wordsIDsArray);
            }
        }
        
        for (Object key : pluralMap.keySet()) { // key is the word group: two or more words grouped under the same title
            ArrayList wordsIDs = (ArrayList) pluralMap.get((String) key);
            ArrayList wordGroupTitles = new ArrayList(); // will hold the words titles!
            int wordCountSum = 0;
            String allPageNumbers = "";
            ArrayList sortedDuplicateWordPageNumbers = new ArrayList();
            for (Object wordID : wordsIDs) { // get all the pages numbers for those similar words
                wordGroupTitles.add((String) wordsTitles.get((String) wordID));

                wordCountSum += (Integer) wordsCounts.get((String) wordID);

                ArrayList tempWordPageNumbers = (ArrayList) wordsPages.get((String) wordID);
                if (tempWordPageNumbers != null) {
                    for (Object pageNumber : tempWordPageNumbers) {
                        String pNumber = (String) pageNumber;
                        if (pNumber.equals(I.I_2.I(1273))) {
                            continue;
                        }
                        if (!sortedDuplicateWordPageNumbers.contains((String) pageNumber)) { // not added before, so add it now
                            sortedDuplicateWordPageNumbers.add((String) pageNumber);
                        }
                    }
                }
                sortedDuplicateWordPageNumbers.remove(I.I_2.I(1273));
                // Sorting and grouping are redone after each ID, and only the value left after the
                // last ID is used.
                sortedDuplicateWordPageNumbers = pageNumberConverter.sortStringPagesNumbers(sortedDuplicateWordPageNumbers);
                if (GlobalState.isGroupPagesNumbers()) { // the pages numbers will be grouped like: 1-4, 6, 8-12
                    allPageNumbers = pageNumberConverter.groupPagesNumbers(sortedDuplicateWordPageNumbers);
                } else {
                    allPageNumbers = pageNumberConverter.convertArrayListToStringWithoutSpaces(sortedDuplicateWordPageNumbers);
                }
            }
            // done adding pages numbers for all those singular/plural words!
                
            /** store all the details below in pojos so we don't need to recalculate them again */
            MergedWord mergedWord= new MergedWord();
            // The final word is the stored title of the first singular, in its stored case.
            mergedWord.setFinalWord((String) (wordsTitles.get((String) wordsIDs.get(0))));
            mergedWord.setMergedWords(wordGroupTitles);
            mergedWord.setMergedWordsIDs(wordsIDs);
            /** The count is the sum of the words' counts, while the pages numbers column
             *  shows only the unique page numbers of those words.
             *  For example, the word BOOK appears at 1, 21, 4, 18, 9
             *  the word BOOKS appears at 1, 5, 9, 3, 12, 21
             *  the count is 5 + 6 = 11, while the pages numbers are 1, 3, 4, 5, 9, 12, 18, 21
             */
            mergedWord.setCount(String.valueOf(wordCountSum));
            mergedWord.setPagesNumbers(allPageNumbers);
            mergedWord.setWordType("");
            mergedWord.setWordCRTitle("");
            mergedWord.setWordCRIDs(new ArrayList());
            
            singularPluralWordsList.add(mergedWord);
        }
        return singularPluralWordsList;
	}
	
    /** step 3: sets the header and sub-header word types from the selected include categories */
    public final void initStep3HeaderAndSubHeaderWords() {
        if (categoryXmlStore == null) {
            categoryXmlStore = new CategoryXmlStore();
        }
        ArrayList headerCategories = new ArrayList();
        ArrayList collectionCategories = new ArrayList();
        // Categories whose words are all headers go to headerCategories; the others are read for
        // their own header structure.
        for (Object categoryTitle : GlobalState.getSelectedIncludeCategoriesArrayList()) {
            boolean isAllWordsHeaders = categoryXmlStore.isCategoryAllHeaders((String) categoryTitle, includeWordsSrcFilePath, includeWordsTempFilePath);
            if (isAllWordsHeaders) {
                headerCategories.add((String) categoryTitle);
            }
            else {
                collectionCategories.add((String) categoryTitle);
            }
        }

        if (headerCategories.size() > 0) { // there are some header-only categories, so read them and store in the wordTypes map
            ArrayList headerCategoriesWordsList = new ArrayList();
            headerCategoriesWordsList.addAll(categoryXmlStore.getAllWordsOfCategoriesAsArrayList(headerCategories, includeWordsSrcFilePath, includeWordsTempFilePath));
            // Titles with no matching word stay in the list as titles, and the containsKey check
            // below drops them.
            headerCategoriesWordsList = titlesToWordIDs(headerCategoriesWordsList);
            for (Object wordID : headerCategoriesWordsList) {
                if (wordsTitles.containsKey((String) wordID)) {
                    wordsTypes.put((String) wordID, bundle.getString(I.I_2.I(1368)));
                }
            }
        }

        if (collectionCategories.size() > 0) { // also there are some normal categories, so check for any header features
            LinkedHashMap wordsTypesMap = categoryXmlStore.getCollectionCategoriesWordsTypes(this, collectionCategories, includeWordsSrcFilePath, includeWordsTempFilePath);
            
            // Remove the normal words and the headings without sub-headings,
            // so only the headings with sub-headings and the sub-headings are kept
            ArrayList list = new ArrayList(wordsTypesMap.keySet());
            // The keys are iterated from a copied list because entries are removed from
            // wordsTypesMap inside the loop.
            for (int k = 0; k < list.size(); ++k) {
                String key = (String) list.get(k);
                String value = (String) wordsTypesMap.get(key);
                if (value.equals(WordGroup.NORMAL_WORD_TYPE)) { // normal word
                    wordsTypesMap.remove(key);
                }
                else if (value.equals(WordGroup.HEADER_WORD_TYPE) && !wordsTypesMap.containsValue(key)) {
                    // only headings (no sub-headings for this word)
                    wordsTypesMap.remove(key);
                }
                else { // either a heading or a sub-heading
                    // do nothing
                }
            }
            
            // putAll overwrites a type set above for the same ID.
            wordsTypes.putAll(wordsTypesMap);
        }
    }
    
    /**
     * this method replaces the word titles of the list by their word IDs, so the words loaded from
     * categories can be compared with the keys (IDs) of the words maps
     * @param headersList the words titles
     * @return a copy of the list in which the found titles are replaced by their IDs
     */
    private ArrayList titlesToWordIDs(ArrayList headersList) {
        // The result has the input's length and order. Each found title is replaced at its first
        // index only, and when several words share a title, the last one in wordsTitles order
        // wins.
        ArrayList wordsIDsList = new ArrayList();
        wordsIDsList.addAll(headersList);
        
        Set keys = wordsTitles.keySet();
        for (Object id : keys) {
            String title = (String) wordsTitles.get((String) id);
            if (headersList.contains(title)) {
                int index = headersList.indexOf(title);
                wordsIDsList.set(index, (String) id);
            }
        }
        return wordsIDsList;
    }
    
    /** this method adds duplicates of the words at the selected table rows and returns the IDs of the duplicates */
    public final ArrayList duplicateWords(JXTable table, ArrayList selected) {
        ArrayList newIDs = new ArrayList();
        for (Object index : selected) {
            // The ID is read from column tableWordColumn at the selected view row.
            String wordID = (String) table.getValueAt((Integer) index, tableWordColumn);
            String wordTitle = (String) wordsTitles.get(wordID);
            ArrayList wordPages = (ArrayList) wordsPages.get(wordID);
            // The grouped pages string is computed again from the pages list rather than copied.
            String wordPagesGrouped = pageNumberConverter.groupPagesNumbers(wordPages);
            // Every selected word must have a count, or unboxing throws NullPointerException.
            int wordCount = (Integer) wordsCounts.get(wordID);
            String wordType = (String) wordsTypes.get(wordID);
            String wordReferencesTitles = (String) wordsReferencesPrefixes.get(wordID);
            ArrayList wordReferences = (ArrayList) wordsReferences.get(wordID);
            TextStyle wordFont = (TextStyle) wordsFonts.get(wordID);
            WordLabel wordLabel = (WordLabel) wordsLabels.get(wordID);
            String wordComment = (String) wordsComments.get(wordID);
            
            String newID = projectController.generateWordID(wordTitle);
            wordsTitles.put(newID, wordTitle);
            // The copy holds the same pages list object, and below the same references list
            // object, as the source word, so changing either list in place changes both. Fonts and
            // labels get new objects.
            wordsPages.put(newID, wordPages);
            wordsPagesGrouped.put(newID, wordPagesGrouped);
            wordsCounts.put(newID, wordCount);
            if (wordType != null) {
                wordsTypes.put(newID, wordType);
            }
            if (wordReferencesTitles != null) {
                wordsReferencesPrefixes.put(newID, wordReferencesTitles);
            }
            if (wordReferences != null) {
                wordsReferences.put(newID, wordReferences); // no need to update
            }
            if (wordComment != null) {
                wordsComments.put(newID, wordComment);
            }
            if (wordFont != null) {
                wordsFonts.put(newID, new TextStyle(wordFont.getFont(), wordFont.getForegroundColor(), wordFont.getFontName()));
            }
            if (wordLabel != null) {
                wordsLabels.put(newID, new WordLabel(wordLabel));
            }
            newIDs.add(newID);
        }
        return newIDs;
    }
    
    /**
     * Same copying rules as duplicateWords, for one word; returns the new ID.
     */
    public final String duplicateWord(String wordID) {
        String wordTitle = (String) wordsTitles.get(wordID);
        ArrayList wordPages = (ArrayList) wordsPages.get(wordID);
        String wordPagesGrouped = pageNumberConverter.groupPagesNumbers(wordPages);
        int wordCount = (Integer) wordsCounts.get(wordID);
        String wordType = (String) wordsTypes.get(wordID);
        String wordReferencesTitles = (String) wordsReferencesPrefixes.get(wordID);
        ArrayList wordReferences = (ArrayList) wordsReferences.get(wordID);
        TextStyle wordFont = (TextStyle) wordsFonts.get(wordID);
        WordLabel wordLabel = (WordLabel) wordsLabels.get(wordID);
        String wordComment = (String) wordsComments.get(wordID);

        String newID = projectController.generateWordID(wordTitle);
        wordsTitles.put(newID, wordTitle);
        wordsPages.put(newID, wordPages);
        wordsPagesGrouped.put(newID, wordPagesGrouped);
        wordsCounts.put(newID, wordCount);
        if (wordType != null) {
            wordsTypes.put(newID, wordType);
        }
        if (wordReferencesTitles != null) {
            wordsReferencesPrefixes.put(newID, wordReferencesTitles);
        }
        if (wordReferences != null) {
            wordsReferences.put(newID, wordReferences); // no need to update
        }
        if (wordComment != null) {
            wordsComments.put(newID, wordComment);
        }
        if (wordFont != null) {
            wordsFonts.put(newID, new TextStyle(wordFont.getFont(), wordFont.getForegroundColor(), wordFont.getFontName()));
        }
        if (wordLabel != null) {
            wordsLabels.put(newID, new WordLabel(wordLabel));
        }
        return newID;
    }

	public final void addStateToUndoPojosList(String undoText, String wordID) {
        int currentIndex;
        int defaultUndoRedoMax = GlobalState.getUndoRedoMax();
        ArrayList undoPojosList = GlobalState.getUndoPojosList();
        currentIndex = undoPojosList.size() - 1;
        // Below the maximum, currentIndex + 1 equals the size, so the add appends the snapshot at
        // the end.
        if (currentIndex < (defaultUndoRedoMax - 1)) {
            // Pages and references hold lists, so they go through createMapCopy. Fonts and labels
            // use their own copy helpers. The other maps get a new map holding the same values.
            undoPojosList.add(currentIndex + 1, new WordsDataHolder(
                    new LinkedHashMap(wordsTitles),
                    new LinkedHashMap(wordsOriginalTitles),
                    projectController.createMapCopy(wordsPages),
                    new LinkedHashMap(wordsPagesGrouped),
                    new LinkedHashMap(wordsCounts),
                    new LinkedHashMap(wordsTypes),
                    projectController.createMapCopy(wordsReferences),
                    new LinkedHashMap(wordsReferencesPrefixes),
                    new LinkedHashMap(wordsComments),
                    projectController.createFontMapCopy(wordsFonts),
                    projectController.createWordsLabelsMapCopy(wordsLabels),
                    undoText,
                    wordID));
        } else { // undoList  full, so delete some records first
        	// The list is full, so the oldest snapshot at index 0 is dropped and the list is
        	// replaced by a new one that keeps undoRedoMax entries. Example: with a maximum of 20
        	// and 20 entries, index 19 is not below 19, so one entry is dropped and one added,
        	// leaving 20. A reference to the old list taken earlier no longer sees new entries.
        	GlobalState.setUndoPojosList(new ArrayList(undoPojosList.subList(1, undoPojosList.size())));
        	GlobalState.getUndoPojosList().add(new WordsDataHolder(
                    new LinkedHashMap(wordsTitles),
                    new LinkedHashMap(wordsOriginalTitles),
                    projectController.createMapCopy(wordsPages),
                    new LinkedHashMap(wordsPagesGrouped),
                    new LinkedHashMap(wordsCounts),
                    new LinkedHashMap(wordsTypes),
                    projectController.createMapCopy(wordsReferences),
                    new LinkedHashMap(wordsReferencesPrefixes),
                    new LinkedHashMap(wordsComments),
                    projectController.createFontMapCopy(wordsFonts),
                    projectController.createWordsLabelsMapCopy(wordsLabels),
                    undoText,
                    wordID));
        }
    }
    
    public final void addStateToRedoPojosList(String redoText, String wordID) {
        int currentIndex;
        int defaultUndoRedoMax = GlobalState.getUndoRedoMax();
        ArrayList redoPojosList = GlobalState.getRedoPojosList();
        currentIndex = redoPojosList.size() - 1;
        if (currentIndex < (defaultUndoRedoMax - 1)) {
            // Same snapshot layout and size cap as addStateToUndoPojosList, applied to the redo
            // list.
            redoPojosList.add(currentIndex + 1, new WordsDataHolder(
                    new LinkedHashMap(wordsTitles),
                    new LinkedHashMap(wordsOriginalTitles),
                    projectController.createMapCopy(wordsPages),
                    new LinkedHashMap(wordsPagesGrouped),
                    new LinkedHashMap(wordsCounts),
                    new LinkedHashMap(wordsTypes),
                    projectController.createMapCopy(wordsReferences),
                    new LinkedHashMap(wordsReferencesPrefixes),
                    new LinkedHashMap(wordsComments),
                    projectController.createFontMapCopy(wordsFonts),
                    projectController.createWordsLabelsMapCopy(wordsLabels),
                    redoText,
                    wordID));
        } else { // redoList  full, so delete some records first
        	GlobalState.setRedoPojosList(new ArrayList(redoPojosList.subList(1, redoPojosList.size())));
        	GlobalState.getRedoPojosList().add(new WordsDataHolder(
                    new LinkedHashMap(wordsTitles),
                    new LinkedHashMap(wordsOriginalTitles),
                    projectController.createMapCopy(wordsPages),
                    new LinkedHashMap(wordsPagesGrouped),
                    new LinkedHashMap(wordsCounts),
                    new LinkedHashMap(wordsTypes),
                    projectController.createMapCopy(wordsReferences),
                    new LinkedHashMap(wordsReferencesPrefixes),
                    new LinkedHashMap(wordsComments),
                    projectController.createFontMapCopy(wordsFonts),
                    projectController.createWordsLabelsMapCopy(wordsLabels),
                    redoText,
                    wordID));
        }
    }
    
    public final String undoState() {
        int currentIndex;
        ArrayList undoPojosList = GlobalState.getUndoPojosList();
        currentIndex = undoPojosList.size() - 1;
        String undoRedoCaption = "";
        if (currentIndex >= 0) {
            undoRedoCaption = ((WordsDataHolder) undoPojosList.get(currentIndex)).getUndoRedoCaption();
            // The current state is pushed to the redo list first, under the caption of the entry
            // being undone, so redo can return to the state as it was before this undo.
            this.addStateToRedoPojosList(undoRedoCaption, ((WordsDataHolder)undoPojosList.get(currentIndex)).getAffectedWordID());
            WordsDataHolder wordsDataHolder = (WordsDataHolder) undoPojosList.get(currentIndex);
            
            // Copies are restored rather than the stored maps, so later edits to the live maps can
            // never change a snapshot that is still held in a list.
            GlobalState.setWordsTitlesMap(new LinkedHashMap(wordsDataHolder.getWordsTitlesMap()));
            GlobalState.setWordsOriginalTitlesMap(new LinkedHashMap(wordsDataHolder.getWordsOriginalTitlesMap()));
            GlobalState.setWordsPagesMap(projectController.createMapCopy(wordsDataHolder.getWordsPagesMap()));
            GlobalState.setWordsPagesGroupedMap(new LinkedHashMap(wordsDataHolder.getWordsPagesGroupedMap()));
            GlobalState.setWordsCountMap(new LinkedHashMap(wordsDataHolder.getWordsCountMap()));
            GlobalState.setWordsTypes(new LinkedHashMap(wordsDataHolder.getWordsTypesMap()));
            GlobalState.setWordsReferencesPrefixesMap(new LinkedHashMap(wordsDataHolder.getWordsReferencesTitlesMap()));
            GlobalState.setWordsReferencesMap(projectController.createMapCopy(wordsDataHolder.getWordsReferencesMap()));
            GlobalState.setWordsComments(new LinkedHashMap(wordsDataHolder.getWordsCommentsMap()));
            GlobalState.setWordsFontsMap(projectController.createFontMapCopy(wordsDataHolder.getWordsFontsMap()));
            GlobalState.setWordsLabelsMap(projectController.createWordsLabelsMapCopy(wordsDataHolder.getWordsLabelsMap()));
            undoPojosList.remove(currentIndex);
            
            // The setters above replace the GlobalState maps with new objects, so the fields of
            // this class must be read again. Without this, later edits made here would go to the
            // replaced maps.
            this.reloadWordMaps(); // reload these maps as the global maps have been replaced
        }
        return undoRedoCaption;
    }

    public final String redoState() {
        int currentIndex;
        ArrayList redoPojosList = GlobalState.getRedoPojosList();
        currentIndex = redoPojosList.size() - 1;
        String undoRedoCaption = "";
        if (currentIndex >= 0) {
            undoRedoCaption = ((WordsDataHolder) redoPojosList.get(currentIndex)).getUndoRedoCaption();
            // This mirrors undoState: the current state goes back onto the undo list before the
            // redo snapshot is restored.
            this.addStateToUndoPojosList(undoRedoCaption, ((WordsDataHolder)redoPojosList.get(currentIndex)).getAffectedWordID()); // if performs redo, so it must store the current state again
            WordsDataHolder wordsDataHolder = (WordsDataHolder) redoPojosList.get(currentIndex);

            GlobalState.setWordsTitlesMap(new LinkedHashMap(wordsDataHolder.getWordsTitlesMap()));
            GlobalState.setWordsOriginalTitlesMap(new LinkedHashMap(wordsDataHolder.getWordsOriginalTitlesMap()));
            GlobalState.setWordsPagesMap(new LinkedHashMap(wordsDataHolder.getWordsPagesMap()));
            GlobalState.setWordsPagesGroupedMap(new LinkedHashMap(wordsDataHolder.getWordsPagesGroupedMap()));
            GlobalState.setWordsCountMap(new LinkedHashMap(wordsDataHolder.getWordsCountMap()));
            GlobalState.setWordsTypes(new LinkedHashMap(wordsDataHolder.getWordsTypesMap()));
            GlobalState.setWordsReferencesPrefixesMap(new LinkedHashMap(wordsDataHolder.getWordsReferencesTitlesMap()));
            GlobalState.setWordsReferencesMap(projectController.createMapCopy(wordsDataHolder.getWordsReferencesMap()));
            GlobalState.setWordsComments(new LinkedHashMap(wordsDataHolder.getWordsCommentsMap()));
            GlobalState.setWordsFontsMap(projectController.createFontMapCopy(wordsDataHolder.getWordsFontsMap()));
            GlobalState.setWordsLabelsMap(projectController.createWordsLabelsMapCopy(wordsDataHolder.getWordsLabelsMap()));
            redoPojosList.remove(currentIndex);
            
            this.reloadWordMaps(); // reload these maps as the global maps have been replaced
        }
        return undoRedoCaption;
    }
    
	 /** reset the undo list pojos array list */
	public final void resetUndoList() {
		// A new list replaces the old one, so a reference to the previous list still sees its
		// entries.
		GlobalState.setUndoPojosList(new ArrayList());
    }
    
    public final void resetRedoList() {
    	GlobalState.setRedoPojosList(new ArrayList());
    }
    
    /**
     * Must run after any GlobalState map setter; otherwise the fields keep pointing at the
     * replaced maps.
     */
    private void reloadWordMaps() {
        wordsTitles = GlobalState.getWordsTitlesMap();
        wordsOriginalTitles = GlobalState.getWordsOriginalTitlesMap();
        wordsPages = GlobalState.getWordsPagesMap();
        wordsPagesGrouped = GlobalState.getWordsPagesGroupedMap();
        wordsCounts = GlobalState.getWordsCountMap();
        wordsTypes = GlobalState.getWordsTypesMap();
        wordsReferences = GlobalState.getWordsReferencesMap();
        wordsReferencesPrefixes = GlobalState.getWordsReferencesPrefixesMap();
        wordsComments = GlobalState.getWordsCommentsMap();
        wordsFonts = GlobalState.getWordsFontsMap();
        wordsLabels = GlobalState.getWordsLabelsMap();
    }
    
    /**
     * Set by isDisablingOrEditingWordsSafe when it stores a snapshot. Nothing in this class clears
     * it; callers reset it through the setter.
     */
    public final boolean isSafetyUndoPojoCreated() {
        return safetyUndoPojoCreated;
    }
    
    public final void setSafetyUndoPojoCreated(boolean safetyUndoPojoCreated) {
        this.safetyUndoPojoCreated = safetyUndoPojoCreated;
    }

    // was com.sun.xml.internal.ws.util.StringUtils.capitalize (JAX-WS internal, gone since Java 11)
    static String capitalize(String s) {
        // Only the first character is upper-cased and the rest is left as is: "hELLO" gives
        // "HELLO". null and "" are returned as given. Character.toUpperCase(char) works on one
        // UTF-16 unit, so a first letter outside the Basic Multilingual Plane stays unchanged.
        if (s == null || s.isEmpty()) return s;
        char[] c = s.toCharArray();
        c[0] = Character.toUpperCase(c[0]);
        return new String(c);
    }
}
