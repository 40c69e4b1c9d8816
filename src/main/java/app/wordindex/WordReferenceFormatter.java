package app.wordindex;

import com.controllers.common.PageNumberConverter;
import com.views.GlobalState;
import com.views.editResults.EditResultsHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Builds the display texts of words and their references (CR) from the
 * global words maps.
 */
public class WordReferenceFormatter {

	static Logger logger = Logger.getLogger(EditResultsHandler.class);
	static ResourceBundle bundle = GlobalState.getBundle();
	static ResourceBundle pathsFile = GlobalState.getPathsFile();

	private PageNumberConverter pageNumberConverter = new PageNumberConverter();

	/**
	 * These maps are taken from GlobalState at construction; updateGlobalVariables must run if
	 * GlobalState replaces them.
	 */
	private LinkedHashMap wordsTitles = GlobalState
			.getWordsTitlesMap();

	private LinkedHashMap wordsPages = GlobalState
			.getWordsPagesMap();

	private LinkedHashMap wordsReferences = GlobalState
			.getWordsReferencesMap();

	private LinkedHashMap wordsReferencesPrefixes = GlobalState
			.getWordsReferencesPrefixesMap();

	/**
	 *         <pre>
	 *        Returns the reference prefix of the first selected word,
	 *        or the default title when that word has no prefix.
	 *        
	 * GlobalVariablesDependencies: wordsReferencesPrefixes
	 * 
	 * @param selectedWordsList list of the selected words ids
	 * </pre>
	 */
	public final String getGlobalVariableSelectedCRTitle(ArrayList selectedWordsList) {
		String CRTitle = bundle.getString(StringLookup.StringDecoder.decode(4765));

		// Needs a non-empty list; only the first word's prefix counts.
		String selectedWord = (String) selectedWordsList.get(0);
		if (wordsReferencesPrefixes.containsKey(selectedWord)) {
			CRTitle = (String) wordsReferencesPrefixes.get(selectedWord);
		}

		return CRTitle;
	}

	/**
	 *         <pre>
	 *        Objective: return the references list of the first word
	 *        in the references map that is part of the selected words,
	 *        or an empty list when there is none.
	 * 
	 * GlobalVariablesDependencies: wordsReferences
	 *        
	 * @param selectedWordsList list of the selected words ids
	 *        </pre>
	 */
	public final ArrayList getGlobalVariableSelectedCR(ArrayList selectedWordsList) {
		// array list initialized
		ArrayList 
			selectedCRforTheseWords = new ArrayList();

		// loop on the words references
		for (Object  
				wordID : wordsReferences.keySet()) {
			// check on the words list if this word is listed on it then take its references
			if (selectedWordsList.contains( wordID )) {
				// The first id in the references map order that is also selected wins, not the
				// first selected one; the stored list itself is returned, so changing it changes
				// the map.
				selectedCRforTheseWords = (ArrayList) wordsReferences
						.get(wordID);
				break;
			}
		}

		return selectedCRforTheseWords;
	}

	/**
	 *         <pre>
	 *        Objective: concatenate the word title, its pages, the reference prefix
	 *        and at most 100 references, followed by a note on the count of the
	 *        references left out.
	 *                        
	 * GlobalVariablesDependencies: wordsTitles, wordsPages
	 * 
	 * @param conjoinedWordsTitleAndCoverType word id whose title and pages are looked up, empty to use title and pagesList
	 * @param title the title used when no word id is given
	 * @param pagesList the pages used when no word id is given
	 * @param coveragePrefixDelimitter the reference prefix
	 * @param selectedCRforTheseWords the references to append
	 * 				</pre>
	 */
	public final String calculateWordWithCR(String conjoinedWordsTitleAndCoverType, String title, String pagesList,
			String coveragePrefixDelimitter, ArrayList selectedCRforTheseWords) {

		String headerTitle = "";

		String longText = "";
		String conjoinedPages = "";
		String completeID = "";

		// the first part of the string initializing
		if (!conjoinedWordsTitleAndCoverType.isEmpty()) {
			// Given an id, the header uses that word's title and its pages grouped by the
			// converter; title and pagesList are then ignored.
			headerTitle = (String) wordsTitles.get(conjoinedWordsTitleAndCoverType);
			conjoinedPages = pageNumberConverter.groupPagesNumbers(
					(ArrayList) wordsPages
							.get(conjoinedWordsTitleAndCoverType));
			
		} else { // no word id given: use the passed title and pages
			headerTitle = title;
			conjoinedPages = pagesList;

		}

		// the format of the reference shown to the user
		if (conjoinedPages.equals(StringLookup.StringDecoder.decode(1273))) {
			longText = headerTitle + StringLookup.StringDecoder.decode(1270);
		} else {
			longText = headerTitle + StringLookup.StringDecoder.decode(1) + conjoinedPages
					+ StringLookup.StringDecoder.decode(1270);
		}
		longText = longText + coveragePrefixDelimitter + StringLookup.StringDecoder.decode(1268);

		for (int i = 0; i < selectedCRforTheseWords.size(); i++) {
			// Indexes 0 to 99 are listed, so 130 references show 100 and then a count of 30.
			if (i > 99) {
				// only the first 100 references are listed, the rest is counted
				longText = longText + StringLookup.StringDecoder.decode(4704)
						+ (selectedCRforTheseWords.size() - 100)
						+ bundle.getString(StringLookup.StringDecoder.decode(4709))
						+ StringLookup.StringDecoder.decode(1270);

				break;
			}
			completeID = (String) selectedCRforTheseWords.get(i);
			longText = longText + completeID + StringLookup.StringDecoder.decode(1270);
		}

		// remove the last separator from its right side.
		longText = longText.substring(0, longText.lastIndexOf(StringLookup.StringDecoder.decode(1270)));

		return longText;
	}

	/**
	 *         <pre>
	 *        Objective : concatenate the titles of the given words
	 *        Rules: no Rules
	 * 
	 * GlobalVariablesDependencies: wordsTitles
	 * 
	 * @param selectedCRforTheseWords words ids whose titles are joined
	 *        </pre>
	 */
	public final String calculateCRWordsOnly(ArrayList selectedCRforTheseWords) {

		String longText = "";

		for (String wordIDKey : (ArrayList<String>) selectedCRforTheseWords) {

			// Ids with no title are skipped and add no separator.
			if (wordsTitles.containsKey(wordIDKey)) {
				longText = longText + (String) wordsTitles.get(wordIDKey) + StringLookup.StringDecoder.decode(1);
			}
		}
		// remove the last separator from its right side.
		if (!longText.isEmpty()) {
			longText = longText.substring(0, longText.lastIndexOf(StringLookup.StringDecoder.decode(1)));
		}

		return longText;
	}

	/**
	 *         <pre>
	 *        Objective: verify that all the given words share the same CR
	 
	 *        Rules:
	 *                  check on two conditions  :
	 *                        1 - same prefix
	 *                        2 - exactly same CR list
	 *                        
	 * GlobalVariablesDependencies: wordsReferences, wordsReferencesPrefixes
	 
	 * @param selectedCRforTheseWords words ids to compare
	 *        </pre>
	 */
	public final boolean isWordsHaveSimilarCR(ArrayList selectedCRforTheseWords) {
		// An empty or single-word list returns true.
		boolean containValue = true;

		String previousWordPrefix = "";
		String previousWordCRList = "";

		String currentWordPrefix = "";
		String currentWordCRList = "";

		for (int i = 0; i < selectedCRforTheseWords.size(); i++) {

			// get the current word id
			String selectedWord = (String) selectedCRforTheseWords.get(i);

			if (i == 0) {
				// very first word we consider it as the word taken to be the formula
				// set the reference prefix from the very first selected word
				if (wordsReferencesPrefixes.containsKey(selectedWord)) {
					previousWordPrefix = (String) wordsReferencesPrefixes
							.get(selectedWord);
				} else {
					// A word with no prefix or no references counts as having empty ones, so two
					// such words match.
					previousWordPrefix = "";
				}

				// set the CR list from the very first selected word
				if (wordsReferences.containsKey(selectedWord)) {
					// Reference lists are compared through their toString text, so the same
					// references in another order do not match.
					previousWordCRList = ((ArrayList) wordsReferences.get(selectedWord)).toString();
				} else {
					previousWordCRList = "";
				}
			} // end if (i==0)
			else { // set the current word reference prefix
				if (wordsReferencesPrefixes.containsKey(selectedWord)) {
					currentWordPrefix = (String) wordsReferencesPrefixes
							.get(selectedWord);
				} else {
					currentWordPrefix = "";
				}

				// set the current word CR list
				if (wordsReferences.containsKey(selectedWord)) {
					currentWordCRList = ((ArrayList) wordsReferences.get(selectedWord)).toString();
				} else {
					currentWordCRList = "";
				}

				// compare between the current and previous word details
				if (!currentWordPrefix.equals(previousWordPrefix)
						|| !currentWordCRList.equals(previousWordCRList)) {
					containValue = false;
					// break from the loop because there is no need to continue .
					break;
				}

				// Each word is compared with the one before; since every pair must be equal, this
				// amounts to comparing all with the first.
				previousWordPrefix = currentWordPrefix;
				previousWordCRList = currentWordCRList;

			} // end else

		} // end loop

		return containValue;
	}

	/**
	 * reloads the words titles, pages, references and references prefixes maps from the global state
	 */
	public final void updateGlobalVariables() {
		this.wordsTitles = GlobalState
				.getWordsTitlesMap();

		this.wordsPages = GlobalState
				.getWordsPagesMap();

		this.wordsReferences = GlobalState
				.getWordsReferencesMap();

		this.wordsReferencesPrefixes = GlobalState
				.getWordsReferencesPrefixesMap();
	}

}
