/*
 * Builds a word index of a PDF. loadPDFGenerationData must run first: it copies page ranges and
 * selections from GlobalState, reads text settings, and fills the word, query and font-query lists
 * held in fields. One of the two generate methods then walks each page in the ranges. It counts
 * include words, plurals and query matches, or font-selected phrases. It records each entry's
 * total count and the page labels it appears on. The results are re-keyed by generated word ID and
 * written back to GlobalState. addCMDTextFileWords reads textSettings, so it too needs
 * loadPDFGenerationData to have run.
 */
package app.dortelix;

import app.settings.CategoryXmlStore;
import app.settings.FontQueryStore;
import app.settings.SettingsManager;
import app.settings.TextSettings;
import app.settings.WordRule;
import app.strings.StringDecoder;

import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.controllers.common.Inflector;
import com.views.GlobalState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.util.PDFTextStripper;

public class PdfWordIndexer{

	static Logger logger = Logger.getLogger(PdfWordIndexer.class);
	static ResourceBundle messages = GlobalState.getBundle();
	static ResourceBundle pathsFile = GlobalState.getPathsFile();
	
	/**
	 * Source and temp file paths handed to CategoryXmlStore when reading category words and saved
	 * queries; include and exclude each use their own pair.
	 */
	private final String includeWordsSrcFilePath = CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH; 
	private final String includeWordsTempFilePath = CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH; 
	private final String excludeWordsSrcFilePath = CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH; 
	private final String excludeWordsTempFilePath = CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH; 

	/**
	 * Include words as Strings, deduplicated when loaded from categories; lowercased in
	 * loadPDFGenerationData when the PDF is treated as small letters.
	 */
	private ArrayList including = new ArrayList();
	/**
	 * Exclude words as Strings; lowercased when the PDF is treated as small letters or exclude
	 * matching ignores case, so lowercase comparisons against it hold.
	 */
	private ArrayList excluding = new ArrayList();
	/**
	 * WordRule objects whose trimmed getQuery() is compiled as a regular expression against each
	 * page's text.
	 */
	private ArrayList includeQueries = new ArrayList();
	private ArrayList excludeQueries = new ArrayList();
	/**
	 * Font query properties, filled only in index mode 3 and passed to PhraseStripper.
	 */
	private ArrayList fontQueries = new ArrayList();
	/**
	 * Maps each exclude word to its pluralized form; filled once per instance, on the first
	 * generatePDFIndexForCMD call with exclude plurals on, and its values are used to reject
	 * plural forms of excluded words.
	 */
	private LinkedHashMap pluralsOfExcludeWords = new LinkedHashMap();
	
	/**
	 * Created lazily the first time a word has to be pluralized.
	 */
	private Inflector inflector = null;
	private SettingsManager settingsManager = null;
	private FontQueryStore fontQueryStore = null;
	private TextSettings textSettings = null;
	private CategoryXmlStore categoryXmlStore = new CategoryXmlStore();
	private ProjectController projectController = new ProjectController();
	private PageNumberConverter pageNumberConverter = new PageNumberConverter();

	/**
	 * Parallel lists of Short: entry i of fromPages and entry i of toPages form one inclusive,
	 * 1-based page range.
	 */
	private ArrayList fromPages, toPages;
	/**
	 * Taken from GlobalState.getIndexSpecificWords(); 3 loads only font queries, 2 also loads
	 * include words and both query lists, other values load only exclude words.
	 */
	private int indexMode;
	private boolean forceExcludeCommonWords;
	/**
	 * Summed from the ranges by each call to loadPDFGenerationData and not reset here.
	 */
	private int numberOfPagesToIndex = 0;

	public final void loadPDFGenerationData() {
		// Copied, so adding the default whole-document range below leaves GlobalState's lists as
		// they were.
		fromPages = new ArrayList(GlobalState.getIncludePagesFromArrayList());
		toPages = new ArrayList(GlobalState.getIncludePagesToArrayList());
		indexMode = GlobalState.getIndexSpecificWords();
		
		ArrayList includeCategoriesNames = GlobalState.getSelectedIncludeCategoriesArrayList();
		ArrayList excludeCategoriesNames = GlobalState.getSelectedExcludeCategoriesArrayList();
		ArrayList includeQueriesNames = GlobalState.getSelectedIncludeQueriesArrayList();
		ArrayList excludeQueriesNames = GlobalState.getSelectedExcludeQueriesArrayList();
		ArrayList fontQueriesNames = GlobalState.getSelectedFontQueriesArrayList();
		
		// Adds one more exclude category name, looked up in the message bundle, to the list
		// GlobalState returned; that list is changed in place.
		excludeCategoriesNames.add(messages.getString(StringDecoder.decode(13778)));

		if (settingsManager == null) {
			settingsManager = new SettingsManager();
		}		
		// textSettings must be set before any generate method or addCMDTextFileWords runs, since
		// they all read it without a null check.
		settingsManager.readUserSettings(StringDecoder.decode(27002));
		textSettings = settingsManager.getGeneratingIndex();
		forceExcludeCommonWords = textSettings.isForceExcludeCommonWords();
	
		// No ranges selected means the whole document; in trial mode the range stops at page 10,
		// so a 250-page file is indexed as 1..10.
		if(fromPages.size()==0){
			int lastPageNo = GlobalState.getPdfFile().getNumberOfPages();
			if(GlobalState.isTrialVersion()){
				if(lastPageNo>10){
					lastPageNo=10;
				}
			}
			// Stored as Short because every reader casts these elements to Short; an Integer here
			// would fail with ClassCastException.
			fromPages.add((short)1);
			toPages.add((short)lastPageNo);
		}
		
		for(int i=0; i<fromPages.size(); i++){
			// Each range adds to-from+1; for ranges 3..5 and 10..10 the total is 3+1 = 4.
			numberOfPagesToIndex+=((Short)toPages.get(i)-(Short)fromPages.get(i))+1;
		}		
				
		// Font-query mode returns here, so including, excluding and both query lists stay empty
		// for generatePDFIndexForCMDUsingFontQuery.
		if(indexMode==3){
			if (fontQueryStore == null) {
				fontQueryStore = new FontQueryStore();
			}
			for(String fontQueryName: (ArrayList<String>)fontQueriesNames){
				fontQueries.add(fontQueryStore.readFontQueryProperties(fontQueryName));
			}	
			if(!GlobalState.isRunInCMDMode()){
				logger.debug(StringDecoder.decode(30168) +fontQueries.size());
			}
			return;
		}
		
		WordRule queryRule = null;
		if(indexMode==2){
			if(includeCategoriesNames.size()>0 || includeQueriesNames.size()>0){
				including = categoryXmlStore.getAllWordsOfCategoriesAsArrayList(includeCategoriesNames,includeWordsSrcFilePath, StringDecoder.decode(30202));
				// A LinkedHashSet drops repeated words while keeping first-seen order.
				including=new ArrayList(new LinkedHashSet(including));
				for(String queryName: (ArrayList<String>)includeQueriesNames){
					queryRule = categoryXmlStore.readQueryProperties(queryName,
							includeWordsSrcFilePath, includeWordsTempFilePath);
					includeQueries.add(queryRule);
				}
			}
		}
		// Exclude words are loaded in every mode that reaches here; exclude queries below only in
		// mode 2.
		excluding = categoryXmlStore.getAllWordsOfCategoriesAsArrayList(excludeCategoriesNames, excludeWordsSrcFilePath, StringDecoder.decode(30210));
		if(indexMode==2){
			if(excludeCategoriesNames.size()>0 || excludeQueriesNames.size()>0){		
				for(String queryName: (ArrayList<String>)excludeQueriesNames){
					queryRule = categoryXmlStore.readQueryProperties(queryName, 
							excludeWordsSrcFilePath, excludeWordsTempFilePath);
					excludeQueries.add(queryRule);
				}
			}
		}
		// Debug counts are logged only outside command-line mode.
		if(!GlobalState.isRunInCMDMode()){
			logger.debug(StringDecoder.decode(30218) +including.size());
			logger.debug(StringDecoder.decode(30253) +excluding.size());
			logger.debug(StringDecoder.decode(30288) +includeQueries.size());
			logger.debug(StringDecoder.decode(30325) +excludeQueries.size());
		}
		boolean deal_PDF_as_smallLetters = textSettings.isDealWithPDFAsSmallLetters();
		boolean excludeIgnoreCases = textSettings.isExcludeWordsIgnoreCase();
		
		// Excludes are lowercased for either setting, includes only for small-letter mode;
		// case-insensitive include searches instead run against a lowercased copy of the page.
		if(deal_PDF_as_smallLetters || excludeIgnoreCases){
			for(int i=0; i<excluding.size(); i++){
				excluding.set(i, ((String)excluding.get(i)).toLowerCase());
			}
		}
		if(deal_PDF_as_smallLetters){
			for(int i=0; i<including.size(); i++){
				including.set(i, ((String)including.get(i)).toLowerCase());
			}
		}
	}
	
	/**
	 * Lowercases the given lists in place under the same rules as loadPDFGenerationData, then
	 * appends them; unlike category words they are not deduplicated, and textSettings must already
	 * be loaded.
	 */
	public final void addCMDTextFileWords(ArrayList includeWordsList, ArrayList excludeWordsList){
		boolean deal_PDF_as_smallLetters = textSettings.isDealWithPDFAsSmallLetters();
		boolean excludeIgnoreCases = textSettings.isExcludeWordsIgnoreCase();
		
		if(deal_PDF_as_smallLetters || excludeIgnoreCases){
			for(int i=0; i<excludeWordsList.size(); i++){
				excludeWordsList.set(i, ((String)excludeWordsList.get(i)).toLowerCase());
			}
		}
		if(deal_PDF_as_smallLetters){
			for(int i=0; i<includeWordsList.size(); i++){
				includeWordsList.set(i, ((String)includeWordsList.get(i)).toLowerCase());
			}
		}
		including.addAll(includeWordsList);
		excluding.addAll(excludeWordsList);
	}
	
	/**
	 * Indexes the selected pages as plain text. Per page: extract and normalize the text, count
	 * include words, wildcard entries and plurals, then cut them out. Count and cut include-query
	 * matches, cut exclude words, plurals and exclude-query matches. Unless indexing only specific
	 * words, count every remaining token. All counts go into pagesMap and countMap keyed by the
	 * word text.
	 */
	public final void generatePDFIndexForCMD(PDDocument pdfDocument) throws IOException {
		boolean indexSpecificWordsOnly = GlobalState.isIndexThoseWordsOnly();
		boolean includePlurals=GlobalState.isIncludePlurals();
		boolean excludePlurals=GlobalState.isExcludePlurals();
		boolean deal_PDF_as_smallLetters = textSettings.isDealWithPDFAsSmallLetters();
		boolean ignoreIncludeCases = textSettings.isIncludeWordsIgnoreCase();
		boolean excludeIgnoreCases = textSettings.isExcludeWordsIgnoreCase();
		boolean sortByPosition = textSettings.isReadBookVisualText();
		double spacesSensitivity = textSettings.getSpacesSensitivity();
		int ignoreLessThanL = textSettings.getIgnoreWordsLessThan();
		String pattern="";
		
		// pagesMap holds word -> distinct page labels in first-seen order; countMap holds word ->
		// total occurrences over all pages.
		LinkedHashMap wordsTitlesMap = new LinkedHashMap();
		LinkedHashMap pagesMap = new LinkedHashMap();
		LinkedHashMap countMap = new LinkedHashMap();
				
		int pageNo = 0, numberOfSuccess = 0, numberOfFailed = 0, fromPage, toPage;
		PDFTextStripper stripper=null;

		// One stripper is reused; start and end page are reset to the same number on each pass so
		// getText returns a single page.
		stripper = new PDFTextStripper(StringDecoder.decode(23551));
		
		// The plural map is built only while it is empty; exclude words containing the
		// StringDecoder.decode(1268) string are not pluralized.
		if(excludePlurals & pluralsOfExcludeWords.size()==0){
			String excludeWord, pluralExcludeWord;
			for(int i=0 ; i<excluding.size(); i++){
				excludeWord = (String)excluding.get(i);
				if(!excludeWord.contains(StringDecoder.decode(1268))){
					if (inflector == null) {
						inflector = new Inflector();
					}
					pluralExcludeWord = inflector.pluralize(excludeWord);
					pluralsOfExcludeWords.put(excludeWord, pluralExcludeWord);
				}
			}
		}
		
		for(int i=0; i<fromPages.size(); i++){
			fromPage = (Short)fromPages.get(i);
			toPage = (Short)toPages.get(i);
			
			for (pageNo = fromPage; pageNo <= toPage; pageNo++) {
	
				// Page labels are held 0-based while pageNo is 1-based; a page with a blank label
				// is skipped and counted neither as success nor as failure.
				String pageLabelName = (String) GlobalState.getPdfPagesNumbers().get(pageNo - 1);
				if(pageLabelName.trim().isEmpty()){
					logger.debug(StringDecoder.decode(15055) +pageNo +StringDecoder.decode(28903));
					continue;
				}
				stripper.setStartPage(pageNo);
				stripper.setEndPage(pageNo);
	
				String pageText="", pageText2="";
				stripper.setSortByPosition(sortByPosition);
				stripper.setAverageCharTolerance((float)spacesSensitivity);
				// Normalizes the text before matching: the en dash, the curly single quotes and
				// backtick, and the curly double quotes are each mapped to one replacement string,
				// along with the decoded patterns.
				try {	
					pageText=stripper.getText(pdfDocument);
					pageText=pageText.replaceAll("[\u2013]", StringDecoder.decode(1282));
					pageText=pageText.replaceAll(StringDecoder.decode(28931), "");
					pageText=pageText.replaceAll(StringDecoder.decode(28943), StringDecoder.decode(1268));
					pageText=pageText.replaceAll("[\u2018\u2019`]", StringDecoder.decode(28950));
					pageText=pageText.replaceAll("[\u201c\u201d]", StringDecoder.decode(28952));
					if(deal_PDF_as_smallLetters){
						pageText=pageText.toLowerCase();
					}
			
				}catch(ArrayIndexOutOfBoundsException a){
					numberOfFailed++;
					continue;
				}catch(OutOfMemoryError out){
					numberOfFailed++;
					continue;
				}catch(NoClassDefFoundError noclass){
					// ignored; the page is indexed with whatever text was read
				}catch(IOException ioE){
				   if(ioE.getMessage().startsWith(StringDecoder.decode(28954))){
						numberOfFailed++;
						continue;
				   }
				}catch(IllegalArgumentException e){
					numberOfFailed++;
					logger.debug(StringDecoder.decode(29054) +pageNo +StringDecoder.decode(29097));
					continue;
				}
					
				// Lowercased copy used for case-insensitive include matching when the PDF text
				// keeps its case.
				pageText2=pageText.toLowerCase();					
				
				// Plural forms counted on this page, collected so they are cut from the text with
				// the include words.
				ArrayList includingWordsAndPlurals = new ArrayList();
				String pluralName, finalWord;
				for(String includeWord: (ArrayList<String>)including){					
					// Entries containing the decoded marker are wildcard entries: their matches
					// are counted and cut, and the reduced text replaces pageText.
					if(includeWord.contains(StringDecoder.decode(3347))){
						// is query
						pageText = findIncludeWordCountAsQueryInPage(pageText, includeWord, null,
								pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, ignoreIncludeCases, true, ignoreLessThanL);
					}else{
						// Small-letter mode searches pageText, already lowercased, with lowercased
						// includes; ignore-case searches the lowercase copy; otherwise the
						// original text. Counts are stored under the include word as written, e.g.
						// "Index" found as "index".
						if(deal_PDF_as_smallLetters){
							findIncludeWordCountInPage(pageText, includeWord, null, pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, ignoreIncludeCases, true);
						}else if(!deal_PDF_as_smallLetters && ignoreIncludeCases){
							findIncludeWordCountInPage(pageText2, includeWord, null, pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, ignoreIncludeCases, true);
						}else if(!deal_PDF_as_smallLetters && !ignoreIncludeCases){
							findIncludeWordCountInPage(pageText, includeWord, null, pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, ignoreIncludeCases, true);
						}
						// A plural is skipped when pluralize returns the word unchanged or the
						// plural is itself an include word, so it is not counted twice; its hits
						// go to the singular's entry.
						if(includePlurals){
							pluralName = "";
							boolean enableIncludeWord=true;
							if(inflector==null){
						   		inflector = new Inflector();
							}
							pluralName = inflector.pluralize(includeWord);
							if(includeWord.equals(pluralName)){
								enableIncludeWord=false;
							}
							if(enableIncludeWord && including.contains(pluralName)){
								enableIncludeWord=false;
							}
							if(enableIncludeWord){
								if(deal_PDF_as_smallLetters){
									findIncludeWordPluralCountInPage(pageText, includeWord, pluralName, pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, ignoreIncludeCases, true);
								}else if(!deal_PDF_as_smallLetters && ignoreIncludeCases){
									findIncludeWordPluralCountInPage(pageText2, includeWord, pluralName, pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, ignoreIncludeCases, true);
								}else if(!deal_PDF_as_smallLetters && !ignoreIncludeCases){
									findIncludeWordPluralCountInPage(pageText, includeWord, pluralName, pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, ignoreIncludeCases, true);
								}
								includingWordsAndPlurals.add(pluralName);
							}					
						}
					}
				}				
				// Every include word and counted plural is cut from pageText, so include queries
				// and the token pass below cannot count those words again.
				ArrayList allIncludeWords = new ArrayList();
				allIncludeWords.addAll(including);
				allIncludeWords.addAll(includingWordsAndPlurals);
				for(String includeWord : (ArrayList<String>)allIncludeWords){
					finalWord = calculateFinalWord(includeWord, true);	
					if(deal_PDF_as_smallLetters){
						pageText=pageText.replaceAll(finalWord, "");
					}else if(!deal_PDF_as_smallLetters && ignoreIncludeCases){
						// In the case-insensitive branch the quoted word is prefixed with the
						// StringDecoder.decode(29126) string before removal.
						pattern=StringDecoder.decode(29126) +finalWord;
						pageText=pageText.replaceAll(pattern, "");
					}else if(!deal_PDF_as_smallLetters && !ignoreIncludeCases){
						pageText=pageText.replaceAll(finalWord, "");
					}
				}
	
				Matcher match;
				String matchStr, finalWordMatchStr;
				// Each include-query match is counted over the whole page and then cut. The
				// matcher still runs over the old text, so a later repeat of the same match finds
				// zero occurrences in the reduced pageText and returns early; each distinct match
				// is counted once per page.
				for(WordRule qr : (ArrayList<WordRule>)includeQueries){
					String query = qr.getQuery().trim();
					match = Pattern.compile(query).matcher(pageText);
					while( match.find() ){	  
					    matchStr = match.group();
					    // Matches shorter than the minimum word length after trimming, or blank,
					    // are ignored.
					    if(matchStr.trim().length()<ignoreLessThanL || matchStr.trim().isEmpty()){
					    	continue;
					    }
						// ignoreCases is false because matchStr is exact page text.
						findIncludeWordCountInPage(pageText, matchStr, qr, pagesMap, countMap, pluralsOfExcludeWords.values(), pageLabelName, false, true);
					    finalWordMatchStr = calculateFinalWord(matchStr, true);
						pageText=pageText.replaceAll(finalWordMatchStr, "");
					}
				}
				// Refreshed so the case-insensitive exclude checks see the text left after include
				// removals.
				pageText2=pageText.toLowerCase();	
				
				// Case-sensitive path: exclude words, and their plurals when exclude plurals is
				// on, are cut literally; in small-letter mode both sides are already lowercase.
				if(deal_PDF_as_smallLetters || (!deal_PDF_as_smallLetters && !excludeIgnoreCases)){
					for(String excludeWord: (ArrayList<String>)excluding){
						finalWord = calculateFinalWord(excludeWord, true);
						pageText=pageText.replaceAll(finalWord, "");
						if(excludePlurals){
							if(pluralsOfExcludeWords.containsKey(excludeWord)){
								pluralName = (String)pluralsOfExcludeWords.get(excludeWord);
								if(pageText.contains(pluralName)){
									finalWord = calculateFinalWord(pluralName, true);
									pageText=pageText.replaceAll(finalWord, "");
								}
							}
						}
					}
				}else if(!deal_PDF_as_smallLetters && excludeIgnoreCases){
					// Case-insensitive path: a word is cut only if the lowercase copy contains it,
					// using the same prefixed pattern as the include removal.
					for(String excludeWord: (ArrayList<String>)excluding){
						if(pageText2.contains(excludeWord)){
							finalWord = calculateFinalWord(excludeWord, true);
							pattern=StringDecoder.decode(29126) +finalWord;
							pageText=pageText.replaceAll(pattern, "");
						}
						if(excludePlurals){
							if(pluralsOfExcludeWords.containsKey(excludeWord)){
								pluralName=(String)pluralsOfExcludeWords.get(excludeWord);
								if(pageText2.contains(pluralName)){
									finalWord = calculateFinalWord(pluralName, true);
									pattern=StringDecoder.decode(29126) +finalWord;
									pageText=pageText.replaceAll(pattern, "");
								}
							}
						}
					}
				}

				// Exclude-query matches are cut with no minimum length, only blank matches are
				// skipped, and nothing is counted.
				for(WordRule qr : (ArrayList<WordRule>)excludeQueries){			
					String query = qr.getQuery().trim();
					match = Pattern.compile(query).matcher(pageText);
					while( match.find() ){
						matchStr = match.group();
						if(matchStr.trim().isEmpty()){
							continue;
						}
					    finalWordMatchStr = calculateFinalWord(matchStr, true);
						pageText=pageText.replaceAll(finalWordMatchStr, "");
					}
				}
			
				// The remaining text is split into tokens, each counted once per occurrence with
				// its page label added once. E.g. "alpha" twice on page "iv" and once on "12"
				// gives pages [iv, 12] and count 3.
				if (GlobalState.getIndexSpecificWords() == 1 || !indexSpecificWordsOnly) {

					String[] wordsList = pageText.replaceAll(StringDecoder.decode(29132), StringDecoder.decode(1268)).replaceAll(StringDecoder.decode(28943), StringDecoder.decode(1268)).split(StringDecoder.decode(1268));
					ArrayList pageNumberList;
					int numWord=0;
					for (String word : wordsList) {
						// Tokens shorter than the minimum length after trimming are dropped.
						if(word.trim().length()<ignoreLessThanL){
							continue;
						}
						if (pagesMap.containsKey(word)) {
							pageNumberList = (ArrayList) pagesMap.get(word);
							numWord = (Integer) countMap.get(word);
							if (!pageNumberList.contains(pageLabelName)) {
								pageNumberList.add(pageLabelName);
							}
							pagesMap.put(word, pageNumberList);
							numWord = numWord + 1;
							countMap.put(word, numWord);
						} else {
							pageNumberList = new ArrayList();
							numWord = 1;
							pageNumberList.add(pageLabelName);
							pagesMap.put(word, pageNumberList);
							countMap.put(word, numWord);
						}
					}
				}	
				// Counts every page that reaches here, including those where a
				// NoClassDefFoundError or an unmatched IOException was passed over.
				numberOfSuccess++;
		
			}//page
		}//range
		
		// Each entry is re-keyed by the ID generateWordID gives its text, and its label list is
		// turned into grouped ranges by PageNumberConverter.
		LinkedHashMap pagesIDMap = new LinkedHashMap();
		LinkedHashMap pagesGroupedNumbersMap = new LinkedHashMap();
		LinkedHashMap countIDMap = new LinkedHashMap();
		
		ArrayList pageNumbersList;
		String wordID, ranges;
		for (Object key : pagesMap.keySet()) {
			wordID = projectController.generateWordID((String)key);
			pageNumbersList = (ArrayList) pagesMap.get((String)key);
			ranges = pageNumberConverter.groupPagesNumbers(pageNumbersList);
					
			wordsTitlesMap.put(wordID, (String)key);
			pagesIDMap.put(wordID,(ArrayList)pagesMap.get((String)key));
			pagesGroupedNumbersMap.put(wordID, ranges);
			countIDMap.put(wordID, (Integer) countMap.get((String)key));
		}
		// Overwrites any results GlobalState held from an earlier run.
		GlobalState.setWordsTitlesMap(wordsTitlesMap);
		GlobalState.setWordsPagesMap(pagesIDMap);
		GlobalState.setWordsPagesGroupedMap(pagesGroupedNumbersMap);
		GlobalState.setWordsCountMap(countIDMap);
		GlobalState.setNumberOfPagesIndexed(numberOfSuccess);
		GlobalState.setNumberOfPagesIndexFailed(numberOfFailed);
	
		String time = StringDecoder.decode(28967);
	    GlobalState.setIndexingTimeTaken(time);
	
	    String successRatio = StringDecoder.decode(28973);
	    GlobalState.setProcessSuccessPercentageValue(successRatio);	
	}
	
	/**
	 * Font-query mode: for each page, PhraseStripper processes the content stream and collects
	 * phrases. Each phrase is normalized and counted as one index entry. Include and exclude lists
	 * play no part. Results are published the same way as in generatePDFIndexForCMD.
	 */
	public final void generatePDFIndexForCMDUsingFontQuery(PDDocument pdfDocument) throws IOException {
		boolean deal_PDF_as_smallLetters = textSettings.isDealWithPDFAsSmallLetters();
		int ignoreLessThanL = textSettings.getIgnoreWordsLessThan();
		
		LinkedHashMap wordsTitlesMap = new LinkedHashMap();
		LinkedHashMap pagesMap = new LinkedHashMap();
		LinkedHashMap countMap = new LinkedHashMap();
				
		int pageNo = 0, numberOfSuccess = 0, numberOfFailed = 0, fromPage, toPage;

		ArrayList fontPhrasesList=null;
		// One stripper serves all pages; its phrase list is replaced with an empty list before
		// each page so phrases do not carry over.
		PhraseStripper phraseStripper = new PhraseStripper(fontQueries);
		 
		// The page list is 0-based, hence pageNo-1 below.
		List pages = pdfDocument.getDocumentCatalog().getAllPages();

		for(int i=0; i<fromPages.size(); i++){
			fromPage = (Short)fromPages.get(i);
			toPage = (Short)toPages.get(i);
			
			for (pageNo = fromPage; pageNo <= toPage; pageNo++) {
	
				String pageLabelName = (String) GlobalState.getPdfPagesNumbers().get(pageNo - 1);
				if(pageLabelName.trim().isEmpty()){
					logger.debug(StringDecoder.decode(15055) +pageNo +StringDecoder.decode(28903));
					continue;
				}
				try{	
					PDPage page = (PDPage)pages.get( pageNo-1 ); 
					PDStream contents = page.getContents(); 
					
					phraseStripper.setIndexedPhrases(new ArrayList());
					// A page with no content stream yields no phrases but still counts as a
					// success.
					if( contents != null ){
						phraseStripper.processStream( page, page.findResources(), contents.getStream() ); 
					}
					fontPhrasesList=phraseStripper.getIndexedPhrases();
					for(int h=0; h<fontPhrasesList.size(); h++){
						String fp = (String)fontPhrasesList.get(h);
						// Besides the en dash, the soft hyphen is also mapped here.
						fp=fp.replaceAll("[\u2013\u00ad]", StringDecoder.decode(1282));
						fp=fp.replaceAll(StringDecoder.decode(28931), "");
						fp=fp.replaceAll(StringDecoder.decode(28938), StringDecoder.decode(1268));
						fp=fp.replaceAll(StringDecoder.decode(28943), StringDecoder.decode(1268));
						fp=fp.replaceAll("[\u2018\u2019`]", StringDecoder.decode(28950));
						fp=fp.replaceAll("[\u2018\u2019`]", StringDecoder.decode(28950));
						fp=fp.replaceAll("[\u201c\u201d]", StringDecoder.decode(28952));
						if(deal_PDF_as_smallLetters){
							fp=fp.toLowerCase();
						}
						// The normalized phrase replaces the original in the same list that is
						// counted below.
						fontPhrasesList.set(h, fp);
					}
				}catch(ArrayIndexOutOfBoundsException a){
					numberOfFailed++;
					continue;
				}catch(OutOfMemoryError out){
					numberOfFailed++;
					continue;
				}catch(NoClassDefFoundError noclass){
					// ignored; the page is indexed with whatever phrases were read
				}catch(IOException ioE){
					if(ioE.getMessage().startsWith(StringDecoder.decode(28954))){
						numberOfFailed++;
						continue;
					}
				}catch(IllegalArgumentException e){
					numberOfFailed++;
					continue;
				}
				 
				ArrayList pageNumberList;
				int numWord=0;
				// Phrases are counted like tokens: the page label is added once, the count per
				// occurrence, and short phrases are skipped.
				for (String phrase : (ArrayList<String>)fontPhrasesList) {
					if(phrase.trim().length()<ignoreLessThanL){
						continue;
					}
					if (pagesMap.containsKey(phrase)) {
						pageNumberList = (ArrayList) pagesMap.get(phrase);
						numWord = (Integer) countMap.get(phrase);
						if (!pageNumberList.contains(pageLabelName)) {
							pageNumberList.add(pageLabelName);
						}
						pagesMap.put(phrase, pageNumberList);
						numWord = numWord + 1;
						countMap.put(phrase, numWord);
					} else {
						pageNumberList = new ArrayList();
						numWord = 1;
						pageNumberList.add(pageLabelName);
						pagesMap.put(phrase, pageNumberList);
						countMap.put(phrase, numWord);
					}
				}
				numberOfSuccess++;
					
			}//page
		}//range
		
		// Same conversion to ID-keyed maps as in generatePDFIndexForCMD.
		LinkedHashMap pagesIDMap = new LinkedHashMap();
		LinkedHashMap pagesGroupedNumbersMap = new LinkedHashMap();
		LinkedHashMap countIDMap = new LinkedHashMap();
		ArrayList pageNumbersList;
		String wordID, ranges;
		for (Object key : pagesMap.keySet()) {
			wordID = projectController.generateWordID((String)key);
			pageNumbersList = (ArrayList) pagesMap.get((String)key);
			ranges = pageNumberConverter.groupPagesNumbers(pageNumbersList);
			
			wordsTitlesMap.put(wordID, (String)key);
			pagesIDMap.put(wordID,(ArrayList)pagesMap.get((String)key));
			pagesGroupedNumbersMap.put(wordID, ranges);
			countIDMap.put(wordID, (Integer) countMap.get((String)key));
		}
		GlobalState.setWordsTitlesMap(wordsTitlesMap);
		GlobalState.setWordsPagesMap(pagesIDMap);
		GlobalState.setWordsPagesGroupedMap(pagesGroupedNumbersMap);
		GlobalState.setWordsCountMap(countIDMap);
		GlobalState.setNumberOfPagesIndexed(numberOfSuccess);
		GlobalState.setNumberOfPagesIndexFailed(numberOfFailed);
	
		String time = StringDecoder.decode(28967);
	    GlobalState.setIndexingTimeTaken(time);
	
	    String successRatio = StringDecoder.decode(28973);
	    GlobalState.setProcessSuccessPercentageValue(successRatio);
	}
	
	/**
	 * Counts literal, boundary-wrapped matches of includeWord on the page and merges them into the
	 * maps. A plain word that never occurs still gets an entry with count 0 and no pages, while an
	 * existing entry is left untouched by a zero count. A query rule with zero matches adds
	 * nothing.
	 */
	public final void findIncludeWordCountInPage(String pageText, String includeWord, WordRule queryRule,
			LinkedHashMap pageNumbersMap, LinkedHashMap countMap, Collection pluralWords, String currentPageLabel, boolean ignoreCases, boolean wordBoundary){
		
		int count = 0;		
		Pattern p=null;
		Matcher m=null;
		String finalWord = "", query, replace;
    	
		String includeWordToSearch = includeWord;
	   	if(ignoreCases){
	   		includeWordToSearch = includeWord.toLowerCase();
		}
	   	
	   	// calculateFinalWord quotes the word, so regex metacharacters in an include word match
	   	// literally.
	   	finalWord = calculateFinalWord(includeWordToSearch, wordBoundary);
		boolean isQuery=false;
		p = Pattern.compile(finalWord);			
		m = p.matcher(pageText);				
		while (m.find()) {
			// the first match of a formatted query gives the word that is indexed
			if(!isQuery && queryRule!=null && !queryRule.getFormat().isEmpty()){
				isQuery=true;
				query = queryRule.getQuery().trim();
				replace = queryRule.getFormat();
				String preview = m.group();
				Matcher formatMatcher = Pattern.compile(query).matcher(preview);

				formatMatcher.find();
				replace = replace.replaceAll(StringDecoder.decode(15688), StringDecoder.decode(28900));
				includeWord = formatMatcher.replaceAll(replace);
			}
			count++;
		}
		if(count==0 && queryRule!=null){
			return;
		}
	    
		ArrayList pageNumberList;
		
		// With force-exclude on, a word found in the exclude list, or among the exclude plurals,
		// is not recorded; the ignore-case test lowercases it because the exclude list was
		// lowercased on load.
		if(forceExcludeCommonWords){
			boolean excludeIgnoreCases = textSettings.isExcludeWordsIgnoreCase();
			boolean excludePlurals=GlobalState.isExcludePlurals();
			if(excludeIgnoreCases){
				if(excluding.contains(includeWord.toLowerCase())){
					return;
				}else if(excludePlurals && pluralWords.contains(includeWord.toLowerCase())){
					return;
				}				
			}else{
				if(excluding.contains(includeWord)){
					return;
				}else if(excludePlurals && pluralWords.contains(includeWord.toLowerCase())){
					return;
				}
			}
		}

		// Merges with an earlier entry: "index" at count 4 on [1], found twice on page 3, becomes
		// count 6 on [1, 3].
		if (pageNumbersMap.containsKey(includeWord) ) {
			if(count==0){
				return;
			}
			pageNumberList = (ArrayList) pageNumbersMap.get(includeWord);
				
			count=count+(Integer)countMap.get(includeWord);
			if(!pageNumberList.contains(currentPageLabel)){
				pageNumberList.add(currentPageLabel);
			}
		}else{
			pageNumberList = new ArrayList();
			if(count==0){
			}else{
				pageNumberList.add(currentPageLabel);
			}
		}
		
		pageNumbersMap.put(includeWord, pageNumberList);
		countMap.put(includeWord, count);
	}

	// includeWord is the original include word; plural word is that which is caught by the pattern
	public final void findIncludeWordPluralCountInPage(String pageText, String includeWord, String pluralWord, LinkedHashMap pageNumbersMap, LinkedHashMap countMap, 
			Collection pluralWords, String currentPageLabel, boolean ignoreCases, boolean wordBoundary){
		
		// Returns as soon as the plural is absent, so unlike plain include words no empty entry is
		// ever created; the exclude checks test the plural, not the singular.
		int count = 0;		
		Pattern p=null;
		Matcher m=null;
		String finalWord = "";
    	
		String pluralWordToSearch = pluralWord;
	   	if(ignoreCases){
	   		pluralWordToSearch = pluralWord.toLowerCase();
		}
	   	
	   	finalWord = calculateFinalWord(pluralWordToSearch, wordBoundary);
		p = Pattern.compile(finalWord);			
		m = p.matcher(pageText);				
		while (m.find()) {
			count++;
		}
		if(count==0){
			return;
		}
	    
		ArrayList pageNumberList;
		
		if(forceExcludeCommonWords){
			boolean excludeIgnoreCases = textSettings.isExcludeWordsIgnoreCase();
			boolean excludePlurals=GlobalState.isExcludePlurals();
			if(excludeIgnoreCases){
				if(excluding.contains(pluralWord.toLowerCase())){
					return;
				}else if(excludePlurals && pluralWords.contains(pluralWord.toLowerCase())){
					return;
				}				
			}else{
				if(excluding.contains(pluralWord)){
					return;
				}else if(excludePlurals && pluralWords.contains(pluralWord.toLowerCase())){
					return;
				}
			}
		}

		if (pageNumbersMap.containsKey(includeWord) ) {
			if(count==0){
				return;
			}
			pageNumberList = (ArrayList) pageNumbersMap.get(includeWord);
				
			count=count+(Integer)countMap.get(includeWord);
			if(!pageNumberList.contains(currentPageLabel)){
				pageNumberList.add(currentPageLabel);
			}
		}else{
			pageNumberList = new ArrayList();
			if(count==0){
			}else{
				pageNumberList.add(currentPageLabel);
			}
		}

		pageNumbersMap.put(includeWord, pageNumberList);
		countMap.put(includeWord, count);
	}
	
	/**
	 * Turns a wildcard include entry into a regex through CategoryXmlStore and counts each match
	 * as its own index entry. It passes a WordRule holding only that query, so repeated matches
	 * add nothing once cut. Returns the page text with every counted match removed.
	 */
	public final String findIncludeWordCountAsQueryInPage(String pageText, String includeWordQuery, WordRule queryRule,
		LinkedHashMap pageNumbersMap, LinkedHashMap countMap, Collection pluralWords, String currentPageLabel, boolean ignoreCases, boolean wordBoundary, int ignoreLessThanL){

		String pattern = categoryXmlStore.convertWildCardCategoryWordToQuery(includeWordQuery, ignoreCases);
		
		WordRule qr = new WordRule();
		qr.setQuery(pattern);
			
		Matcher match;
		String matchStr, finalWordMatchStr;
		match = Pattern.compile(pattern).matcher(pageText);
		while( match.find() ){
		    matchStr = match.group();
		    if(matchStr.trim().length()<ignoreLessThanL || matchStr.trim().isEmpty()){
		    	continue;
		    }				    			
			findIncludeWordCountInPage(pageText, matchStr, qr, pageNumbersMap, countMap, pluralsOfExcludeWords.values(), currentPageLabel, false, true);
		    finalWordMatchStr = calculateFinalWord(matchStr, true);
			pageText=pageText.replaceAll(finalWordMatchStr, "");
		}
		return pageText;
	}
	   	
	/**
	 * Quotes word for literal matching and, when wordBoundary is set, wraps it in boundary
	 * strings: decode(28894) at each end, switched to decode(28897) at an end whose character is
	 * not a letter, digit or underscore. "C++" keeps the first at the start and gets the second at
	 * the end. word must be non-empty, or charAt(0) throws StringIndexOutOfBoundsException.
	 */
	public final String calculateFinalWord(String word, boolean wordBoundary){
		String wbstart = StringDecoder.decode(28894);
		String wbend = StringDecoder.decode(28894);
		char cstart = word.charAt(0);
		char cend = word.charAt(word.length()-1);
		if (!Character.isLetterOrDigit(cstart) && cstart!='_'){
			wbstart = StringDecoder.decode(28897);
		}
		if (!Character.isLetterOrDigit(cend) && cend!='_'){
			wbend = StringDecoder.decode(28897);
		}			
		String quoteWord = Pattern.quote(word);
		if(wordBoundary){
			word = wbstart +quoteWord +wbend;
		}else{
			word = quoteWord;
		}
		return word;
	}
	
	/**
	 * The getters return the live lists, so changes made by a caller affect later indexing.
	 */
	public final ArrayList getIncludePagesFromArrayList(){
		return fromPages;
	}
	
	public final ArrayList getIncludePagesToArrayList(){
		return toPages;
	}
	
	/**
	 * Includes pages with blank labels that the generate methods skip.
	 */
	public final int getNumberOfPagesToIndex(){
		return numberOfPagesToIndex;
	}

	public final ArrayList getIncludeWordsArrayList(){
		return including;
	}
	
	public final ArrayList getExcludeWordsArrayList(){
		return excluding;
	}
	
	public final ArrayList getIncludeQueriesArrayList(){
		return includeQueries;
	}
	
	public final ArrayList getExcludeQueriesArrayList(){
		return excludeQueries;
	}
		
	/**
	 * Null until loadPDFGenerationData has run.
	 */
	public final TextSettings getGeneratingIndex(){
		return textSettings;
	}
	
	public final boolean isForceExcludeCommonWords(){
		return forceExcludeCommonWords;
	}
	
	public final ArrayList getFontQueriesArrayList() {
		return fontQueries;
	}
		
}
