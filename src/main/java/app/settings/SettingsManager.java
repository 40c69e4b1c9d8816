/*
 * Loads and stores the application's user settings, kept in an XML settings file and a separate
 * recent-projects XML file whose paths are built from system properties and path-bundle values.
 * readUserSettings takes a selector string and copies the matching parts of those files, plus
 * category, template and language data, into this object's fields or into GlobalState, where the
 * getters and other classes pick them up. Each save method reloads the settings document through
 * ProjectController, overwrites the relevant element text and writes the whole document back, so a
 * save always starts from what is on disk, not from this object's fields.
 * readSelectedTemplateSettings and readSelectedQueryTemplateSettings each build one object from a
 * named entry in a template database, and the remaining methods handle recent projects, prefixes,
 * the sample index and file copying.
 */
package app.settings;

import com.controllers.common.CaseInsensitiveComparator;
import com.controllers.common.FontFactory;
import com.controllers.common.ProjectController;

import app.wordindex.WordLabel;
import com.views.GlobalState;
import pdf.index.BoxedIndexRenderer;
import pdf.index.BoxedIndexWriter;
import pdf.index.CompactIndexRenderer;
import pdf.index.IndexPageTemplate;
import pdf.index.WordChoice;
import pdf.index.PageNumberWriter;
import pdf.index.PlainIndexWriter;
import pdf.index.Category;
import pdf.index.SidebarPageTemplate;
import pdf.index.SpacedIndexRenderer;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds the settings read from disk as plain fields. readUserSettings appends to the list fields
 * and never clears them, so the getters are only meaningful after a read with the matching
 * selector, and a second read of the same selector adds the same entries again.
 */
public class SettingsManager {
	
	/**
	 * Used only by readSelectedTemplateSettings, to log when a template's parent matches the first
	 * parent key it checks.
	 */
	static Logger logger = Logger.getLogger(SettingsManager.class);
		
	static ResourceBundle bundle = GlobalState.getBundle(); 
    
	/**
	 * Supplies most file, folder and value names used here through decoded keys; the two
	 * settings-file paths and the template database paths all take their final part from it.
	 */
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();
	    
    /**
     * Category file paths come from CategoryXmlStore constants, so readUserSettings reads the same
     * include and exclude files that store uses.
     */
    private final String includeWordsSrcFilePath = CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
    private final String excludeWordsSrcFilePath = CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH;
    /**
     * Starts true, is replaced by the value in the settings file, and is forced to false whenever
     * GlobalState reports that a saved project is being opened.
     */
    private boolean rememberSelectedCategories = true;
    private boolean forceExcludeCommonWords = false;
	/**
	 * Parsed as an integer from the indexing-type element and written back unchanged by
	 * saveUserSettings; this class gives the number no further meaning.
	 */
	private int indexTheBookType = 0;
	private boolean ignoreNonLetters = false;
   
	/**
	 * Concatenates a system property, then three path-bundle values, with the value of a second
	 * system property inserted before each bundle value; recentProjectsFilePath below is built the
	 * same way and differs only in the final bundle key.
	 */
	private String settingsFilePath = (System.getProperty(StringLookup.StringDecoder.decode(1758)) + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-16)) + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(65546)) + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-10740)));
	/**
	 * Shares every part with settingsFilePath except the last bundle value, so both files always
	 * sit in the same folder.
	 */
	private String recentProjectsFilePath = (System.getProperty(StringLookup.StringDecoder.decode(1758)) + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-16)) + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(65546)) + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(65567)));
	
    /**
     * Filled with the category names that the include file maps to, in the TreeMap key order
     * returned by CategoryXmlStore.
     */
    private ArrayList indexCategories = new ArrayList();
    /**
     * Filled the same way as indexCategories, but from the exclude-words file.
     */
    private ArrayList indexSkipCategories = new ArrayList();
    private ArrayList fontQueriesNames = new ArrayList();
    private ArrayList templatesNames = new ArrayList();
    private ArrayList queryTemplates = new ArrayList();
    /**
     * Holds each distinct parent attribute seen in the template database, in first-seen order,
     * while templatesNames keeps one entry per template, repeats included.
     */
    private ArrayList templatesParents = new ArrayList();
    private ArrayList interfaceLanguages = new ArrayList();
    /**
     * Starts as a decoded default and is replaced by the text of the language element when the
     * language selector or the broad selector is read.
     */
    private String specifiedInterfaceLanguage = StringLookup.StringDecoder.decode(-10802);
    /**
     * Both tag fields hold the same decoded names that readRecentProjects and saveRecentProjects
     * look up directly with the same calls.
     */
    private final String recentProjectsTag = StringLookup.StringDecoder.decode(-1603);
    private final String recentProjectTag = StringLookup.StringDecoder.decode(-1616);

    /**
     * Starts at 1 and is replaced by the integer parsed from the prefixes element;
     * saveUserSettings writes its own parameter, not this field.
     */
    private int duplicatedWordsImported = 1;
    private ArrayList userDefinedCRPrefixes = new ArrayList();
    /**
     * Ordered by the supplied CaseInsensitiveComparator; in a TreeMap, two keys that the
     * comparator reports as equal share one entry, and the later put replaces the earlier label.
     */
    private TreeMap dbWordsLabels = new TreeMap<String, WordLabel>(new CaseInsensitiveComparator());
    /**
     * The three settings holders are created empty here and filled in place by the matching
     * readUserSettings blocks; the setters below replace them outright.
     */
    private ProjectSettings generalSettings = new ProjectSettings();
    private TextSettings generatingIndex = new TextSettings();
    private IndexSettings writingIndex = new IndexSettings();
    /**
     * Does all XML loading and saving, relative-path resolution, hex and Color conversion and
     * auto-save start and stop for this class.
     */
    private ProjectController projectController = new ProjectController();
    /**
     * Both are created lazily on first use and then reused for the life of this object.
     */
    private FontQueryStore fontQueryStore = null;
    private FontFactory fontFactory = null;
    
    /**
     * Dispatches on whatToRead by comparing it with decoded selector strings; one broad selector
     * enters most blocks, while the maximized, theme and last-checked selectors each enter only
     * their own block. Blocks run top to bottom, so with the broad selector the category, template
     * and settings fields are all filled in one pass. It returns the empty string in every case
     * except the last-checked selector, which returns the stored text. A null selector throws a
     * NullPointerException at the first comparison.
     */
    public final String readUserSettings(String whatToRead){		        	    	
    	//<editor-fold defaultstate="collapsed" desc="Read Index Target Categories">
    	if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719))){
			//get categories
			CategoryXmlStore categoryStore = new CategoryXmlStore();

	    	// Only the key set of each map is used; the values returned by
	    	// readAllCategoriesQueriesNames are dropped here.
	    	TreeMap includeWordsMap = categoryStore.readAllCategoriesQueriesNames(includeWordsSrcFilePath);
	    	indexCategories.addAll(includeWordsMap.keySet());
			
	    	TreeMap excludeWordsMap = categoryStore.readAllCategoriesQueriesNames(excludeWordsSrcFilePath);
	    	indexSkipCategories.addAll(excludeWordsMap.keySet());
			
			//read Query Templates
			String custWordQTempsSrcFilePath = (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-486));
			// Tries the bundle value as a path relative to the working directory first, and
			// resolves it through ProjectController only when no such file exists there;
			// readSelectedQueryTemplateSettings and readIndexSampleFile use the same lookup.
			File fi = new File((String) pathsBundle.getString(StringLookup.StringDecoder.decode(-486)));
			if(!fi.exists()){
				custWordQTempsSrcFilePath = projectController.getAbsolutePathOfFile((String) pathsBundle.getString(StringLookup.StringDecoder.decode(-486)));
			}

			// Each matching element is one query template, with its name in an attribute and its
			// query, format, description and example in child elements.
			NodeList wordTemplatesNodes = projectController.getXMLFile((String)custWordQTempsSrcFilePath).getElementsByTagName(StringLookup.StringDecoder.decode(-24599));

			for (int i = 0; i < wordTemplatesNodes.getLength(); i++) {
				WordRule queryTemp = new WordRule();
				                
				// If an entry lacks the name attribute or any of the four child elements,
				// getNamedItem or item(0) returns null and the loop throws a NullPointerException,
				// leaving the templates read so far already in the list.
				queryTemp.setName( wordTemplatesNodes.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2191)).getNodeValue() );
				queryTemp.setQuery( ((Element) wordTemplatesNodes.item(i)).getElementsByTagName(StringLookup.StringDecoder.decode(13858)).item(0).getTextContent() );
				queryTemp.setFormat( ((Element) wordTemplatesNodes.item(i)).getElementsByTagName(StringLookup.StringDecoder.decode(-9319)).item(0).getTextContent() );
				queryTemp.setDescription( ((Element) wordTemplatesNodes.item(i)).getElementsByTagName(StringLookup.StringDecoder.decode(-463)).item(0).getTextContent() );
				queryTemp.setExample( ((Element) wordTemplatesNodes.item(i)).getElementsByTagName(StringLookup.StringDecoder.decode(-451)).item(0).getTextContent() );
				queryTemplates.add(queryTemp);
			}
		
		}
    	//</editor-fold>
    	
    	//get font styles queries names.
    	if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(-169))){
			// Created at most once, so a second read with either font selector reuses the same
			// store but still appends its names to fontQueriesNames again.
			if (fontQueryStore == null){
				fontQueryStore = new FontQueryStore();
			}
			
			TreeMap fontQueriesMap = fontQueryStore.readAllFontQueriesNames();
	    	fontQueriesNames.addAll(fontQueriesMap.keySet());
			
	    	// The font-only selector returns here, before the settings document below is loaded,
	    	// so it never touches the settings file.
	    	if (whatToRead.equals(StringLookup.StringDecoder.decode(-169))){
	    	 	return "";
	    	}			
		}
		//get templates from templates xml file to get templates names and templates parents.
    	if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(-152))){
			
    		// The template database is read from the user home DB folder, not from the temp copy
    		// that readSelectedTemplateSettings prefers.
    		String templatesDBFilePath = GlobalState.getUserHomeDBFolderPath() + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-24330));
			
    		NodeList templatesNodes = projectController.getXMLFile(templatesDBFilePath).getElementsByTagName(StringLookup.StringDecoder.decode(-24599));

			for (int i = 0; i < templatesNodes.getLength(); i++) {
						
				String templateName = templatesNodes.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2191)).getNodeValue();
				String templateParent = templatesNodes.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24590)).getNodeValue();
				
				templatesNames.add(templateName);
				
				// contains makes this a linear search per template, which keeps each parent once;
				// for parents A, B, A the list ends as [A, B].
				if (!templatesParents.contains(templateParent)){
					templatesParents.add(templateParent);
				}
				
			}
		
		}
    	
    	//read application general settings
		Document doc = projectController.getXMLFile((String) settingsFilePath);

		if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(23902))){
			
			//memory
			int memory = 512;
			
			//proxy
			int proxyType = 0;
			String proxy = "";
			String port = "";
			boolean authentiaction = false;
			String proxyUsername = "";
			String proxyPassword = "";
			
			//showToolTips
			boolean showToolTips = true;
			
			//playNotificationSound
			boolean playNotificationSound = true;
			
			//auto save project
			boolean enableAutoSyncProject = false;
			int autoSaveProjectInterval = 30;
			
			ProxySettings proxySettings = new ProxySettings();
			
			// The proxy wrapper and the proxy host child use the same decoded tag name;
			// getElementsByTagName on an element searches only its descendants, so item(0) at the
			// host line is the nested element, not the wrapper itself.
			Node wholeProxyNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1490)).item(0);
			Element wholeProxyElement = (Element) wholeProxyNode;

			// The same type tag name also appears under the indexing-type element, but this lookup
			// is scoped to the proxy wrapper, so the two never clash.
			proxyType = Integer.parseInt(wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(12905)).item(0).getTextContent());
			proxy = wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1490)).item(0).getTextContent();
			port = wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1484)).item(0).getTextContent();
			authentiaction = Boolean.parseBoolean(wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1479)).item(0).getTextContent());
			proxyUsername = wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1464)).item(0).getTextContent();
			proxyPassword = wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1455)).item(0).getTextContent();
			
			// Document-wide lookups take the first element with that name in document order, so
			// the settings file must keep each of these names unique or the first one wins.
			Node playNotificationSoundNode = (Node) doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1446)).item(0);
			Element playNotificationSoundElement = (Element) playNotificationSoundNode;
			
			playNotificationSound = Boolean.parseBoolean(playNotificationSoundElement.getTextContent());
			// Sound and tooltip flags reach GlobalState immediately; if a later parse here fails,
			// GlobalState is already updated while generalSettings keeps its old values, because
			// generalSettings is only filled at the end of the block.
			GlobalState.setPlayNotificationSound(playNotificationSound);

			Node showToolTipsNode = (Node) doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1422)).item(0);
			Element showToolTipsElement = (Element) showToolTipsNode;

			showToolTips = Boolean.parseBoolean(showToolTipsElement.getTextContent());
			GlobalState.setShowToolTips(showToolTips);

			Node memoryNode = (Node) doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1408)).item(0);
			Element memoryElement = (Element) memoryNode;

			// Integer.valueOf is unboxed into the int; text such as 512 becomes 512, while an
			// empty element throws NumberFormatException.
			memory = Integer.valueOf(memoryElement.getTextContent());
			
			Node autoSaveProject = (Node) doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1401)).item(0);
			Element autoSaveProjectElement = (Element) autoSaveProject;

			// The enabled tag name is shared with the align element read later; each lookup is
			// scoped to its own parent element.
			enableAutoSyncProject = Boolean.parseBoolean( autoSaveProjectElement.getElementsByTagName(StringLookup.StringDecoder.decode(-3262)).item(0).getTextContent() );
			autoSaveProjectInterval = Integer.parseInt( autoSaveProjectElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1383)).item(0).getTextContent() );
				
			proxySettings.setType(proxyType);
			proxySettings.setProxy(proxy);
			proxySettings.setPort(port);
			proxySettings.setAuthentication(authentiaction);
			proxySettings.setUsername(proxyUsername);
			proxySettings.setPassword(proxyPassword);
			
			// generalSettings receives a new ProxySettings on each read, replacing the previous
			// one rather than updating it.
			generalSettings.setProxyPojo(proxySettings);
			generalSettings.setPlayNotificationSound(playNotificationSound);
			generalSettings.setShowToolTips(showToolTips);
			generalSettings.setMemory(memory);
			
			generalSettings.setAutoSaveProjectEnabled(enableAutoSyncProject);
			generalSettings.setAutoSaveProjectInterval(autoSaveProjectInterval);
			
		}
		
		if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(27002))){
			
    		// This block reads from two elements: the text-settings element for most values and
    		// the general-settings element for the common-words flag.
    		Node textSettingsNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-709)).item(0);
			Element textSettingsElement = (Element) textSettingsNode;
			
			Node generalSettingsNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-808)).item(0);
			Element generalSettingsElement = (Element) generalSettingsNode;
			
			generatingIndex.setDealWithPDFAsSmallLetters( Boolean.parseBoolean( textSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-692)).item(0).getTextContent() ) );
			generatingIndex.setIncludeWordsIgnoreCase( Boolean.parseBoolean( textSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-661)).item(0).getTextContent() ) );
			generatingIndex.setExcludeWordsIgnoreCase( Boolean.parseBoolean( textSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-635)).item(0).getTextContent() ) );
			generatingIndex.setGroupPagesNumbers( Boolean.parseBoolean( textSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-609)).item(0).getTextContent() ) );
			generatingIndex.setReadBookVisualText( Boolean.parseBoolean( textSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-589)).item(0).getTextContent() ) );
			// Parsed as a float, so text such as 0.5 is kept exactly as written, with no rounding
			// to an integer.
			generatingIndex.setSpacesSensitivity( Float.parseFloat( textSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-567)).item(0).getTextContent() ) );
			generatingIndex.setIgnoreWordsLessThan( Integer.parseInt( textSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-548)).item(0).getTextContent() ) );
			// The same common-words element is also read into forceExcludeCommonWords by the next
			// block, so both holders end up with the same value after a broad read.
			generatingIndex.setForceExcludeCommonWords( Boolean.parseBoolean( generalSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-762)).item(0).getTextContent() ) );
			
		}

		if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(31511))){
			
			Node generalSettingsNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-808)).item(0);
			Element generalSettingsElement = (Element) generalSettingsNode;
			
			//if opening saved project do not remember the selected categories
			if( GlobalState.isOpeningSavedProject() ){
				rememberSelectedCategories = false;
			}else{
				rememberSelectedCategories = Boolean.parseBoolean( generalSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-791)).item(0).getTextContent() );				
			}
			forceExcludeCommonWords = Boolean.parseBoolean( generalSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-762)).item(0).getTextContent() );
			
		}

		if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(29030))){
			
			//indexingType
    		Node indexingTypeNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-741)).item(0);
			Element indexingTypeElement = (Element) indexingTypeNode;

			// The indexing-type element's own type child shares its tag name with the proxy type,
			// but is found here only inside the indexing-type element.
			indexTheBookType = Integer.parseInt(indexingTypeElement.getElementsByTagName(StringLookup.StringDecoder.decode(12905)).item(0).getTextContent());
			ignoreNonLetters = Boolean.parseBoolean( indexingTypeElement.getElementsByTagName(StringLookup.StringDecoder.decode(-728)).item(0).getTextContent() );
			
		}
		
		if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(6622))){
			
			//read CR prefixes
			Node prefixesNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1560)).item(0);
			Element prefixesElement = (Element) prefixesNode;

			// Read from inside the prefixes element, which also holds the user prefixes and the
			// word labels handled below.
			duplicatedWordsImported = Integer.parseInt( prefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1374)).item(0).getTextContent() );
			
			Node userDefinedPrefixes = (Element) prefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1546)).item(0);
			Element userDefinedPrefixesElement = (Element) userDefinedPrefixes;

			// hasChildNodes is also true when the element holds only whitespace text;
			// getElementsByTagName then returns an empty list and the loop adds nothing.
			if( userDefinedPrefixesElement.hasChildNodes() ){
				NodeList prefixes = ((Element) userDefinedPrefixesElement).getElementsByTagName(StringLookup.StringDecoder.decode(-1534));
				
				for (int i = 0; i < prefixes.getLength(); i++) {
					String prefix = prefixes.item(i).getTextContent();
					// Appended in document order; repeated reads add the same prefixes again.
					userDefinedCRPrefixes.add(prefix);
				}
			}
						
				// The labels element is looked up inside the prefixes element, so it must be
				// nested there, not elsewhere in the file.
				Node labels = (Element) prefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1348)).item(0);
				Element labelsElement = (Element) labels;

				if( labelsElement.hasChildNodes() ){
					NodeList wordsLabels = ((Element) labelsElement).getElementsByTagName(StringLookup.StringDecoder.decode(12887));

					for (int i = 0; i < wordsLabels.getLength(); i++) {
						// The first entry of the shortcut list is the fallback, kept only when the
						// label element has no shortcut attribute.
						String labelShortcut = (String) WordLabel.LABEL_SHORTCUTS_ARRAYLIST.get(0);
						String labelDisplayedWord = wordsLabels.item(i).getTextContent();
						
						//create word label for each word and add it to the labels TreeMap
						String labelID = wordsLabels.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12845)).getNodeValue();
						String labelColor = wordsLabels.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12881)).getNodeValue();
						
						Color color = projectController.convertHexToColor(labelColor);

						// Optional attribute: getNamedItem returns null when it is absent, which
						// keeps the fallback shortcut set above.
						if( wordsLabels.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-1335)) != null ){
							labelShortcut = wordsLabels.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-1335)).getNodeValue();
						}						
												
						// Keyed by the displayed text, so two labels whose text the map's
						// comparator treats as equal end up as one entry, the later one.
						dbWordsLabels.put(labelDisplayedWord, new WordLabel(labelID, labelDisplayedWord, color, labelShortcut));
						
					}
				}
			
		}		
		
		if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(23026))){  
			//read writing index settings

			Node writingIndexNode = (Node) doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1326)).item(0);
			Element writingIndexElement = (Element) writingIndexNode;

			// Align, page-numbers and page-setup are children of the writing-index element, and
			// each lookup takes the first descendant with that name.
			Node alignNode = (Node) writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-992)).item(0);
			Element alignElement = (Element) alignNode;

			Node pgNumsNode = (Node) writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-900)).item(0);
			Element pgNumsElement = (Element) pgNumsNode;

			Node pageSetupNode = (Node) writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-963)).item(0);
			Element pageSetupElement = (Element) pageSetupNode;

			// The template-name and index-header children share their tag names with the template
			// database's entry and header elements, but here they are read as plain text inside
			// the writing-index element.
			writingIndex.setSelectedTemplateName( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-24599)).item(0).getTextContent() );
			writingIndex.setIndexHeader( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-24473)).item(0).getTextContent() );
			writingIndex.setWriteIndexAfterPage( Integer.parseInt(writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1312)).item(0).getTextContent()) );
			writingIndex.setShowIndexPagesNumbers( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1289)).item(0).getTextContent() ) );
			writingIndex.setWriteIndexLetters( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1264)).item(0).getTextContent() ));
			writingIndex.setWriteWordsAsLinks( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1244)).item(0).getTextContent() ));
			writingIndex.setWritePagesNumbersAsLinks( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1223)).item(0).getTextContent() ) );
			writingIndex.setWriteSeparatorAfterWord( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1194)).item(0).getTextContent() ) );
			writingIndex.setWordSeparator( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1167)).item(0).getTextContent() );
			writingIndex.setInsertBlankBeforeIndex( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1152)).item(0).getTextContent() ) );
			writingIndex.setInsertBlankAfterIndex( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1126)).item(0).getTextContent() ) );
			writingIndex.setWriteFirstPageOnly( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1101)).item(0).getTextContent() ) );
			writingIndex.setAlignPagesVertically( Boolean.parseBoolean( alignElement.getElementsByTagName(StringLookup.StringDecoder.decode(-3262)).item(0).getTextContent() ) );
			writingIndex.setAlignPagesSpace( Integer.parseInt( alignElement.getElementsByTagName(StringLookup.StringDecoder.decode(-969)).item(0).getTextContent() ) );
			writingIndex.setWriteHeaderWordsPages( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1079)).item(0).getTextContent() ) );
			writingIndex.setWriteWordCount( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1054)).item(0).getTextContent() ) );
			writingIndex.setWriteIndexReport( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1037)).item(0).getTextContent() ) );
			writingIndex.setWriteIndexCreationDate( Boolean.parseBoolean( writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1018)).item(0).getTextContent() ) );
						
			// A new PageNumbering and PageDimensions are built on each read and attached,
			// replacing the previous objects held by writingIndex.
			PageNumbering pageNumbering = new PageNumbering();
			pageNumbering.setNumbersFormat( Integer.parseInt( pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-884)).item(0).getTextContent() ) );
			pageNumbering.setStartAt( Integer.parseInt( pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-869)).item(0).getTextContent() ) );
			pageNumbering.setNumbersPosition( Integer.parseInt( pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-860)).item(0).getTextContent() ) );
			pageNumbering.setNumbersTemplate( Integer.parseInt( pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-843)).item(0).getTextContent() ) );
			pageNumbering.setIgnoreFirstPage( Boolean.parseBoolean( pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-826)).item(0).getTextContent() ) );

			writingIndex.setPaginatorPojo(pageNumbering);
			
			PageDimensions pageDim = new PageDimensions();
			
			pageDim.setDimensionsMethod( Integer.parseInt( pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-952)).item(0).getTextContent() ) );
			// Custom width and height are parsed as floats whatever the dimensions method says, so
			// both elements must hold numbers even when they are not used.
			pageDim.setCustomWidth( Float.parseFloat( pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-934)).item(0).getTextContent() ) );
			pageDim.setCustomHeight( Float.parseFloat( pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-928)).item(0).getTextContent() ) );
			pageDim.setPortraitOrientation( Boolean.parseBoolean( pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-921)).item(0).getTextContent() ));
			
			writingIndex.setPageSetup(pageDim);

		}  
		
		//read program's maximized state.
		if (whatToRead.equals(StringLookup.StringDecoder.decode(-128)) ){
			Node openProgramMaximized = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1513)).item(0);
			Element openProgramMaximizedElement = (Element) openProgramMaximized;
			// This value goes straight to GlobalState; no field of this class keeps it.
			GlobalState.setOpenProgramMaximized( Boolean.parseBoolean(openProgramMaximizedElement.getTextContent()) );
		}

		//read program's theme.
		if (whatToRead.equals(StringLookup.StringDecoder.decode(-103)) ){
			Node programThemeNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1527)).item(0);
			Element programThemeElement = (Element) programThemeNode;
			GlobalState.setProgramTheme( programThemeElement.getTextContent() );
		}
		
		//read program's last checked last month updates.
		if(whatToRead.equals(StringLookup.StringDecoder.decode(-90))){
			Node lastCheckedNode = (Node) doc.getElementsByTagName(StringLookup.StringDecoder.decode(-1587)).item(0);
			Element lastCheckedElement = (Element) lastCheckedNode;
			// The only early return with content: the raw element text is handed back unparsed,
			// and the language and folder blocks below are skipped.
			return lastCheckedElement.getTextContent();
		}	

		if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719)) || whatToRead.equals(StringLookup.StringDecoder.decode(-66))){
			//read specified interface language
			Node interfaceLanguageNode = doc.getElementsByTagName(StringLookup.StringDecoder.decode(-525)).item(0);
			Element interfaceLanguageElement = (Element) interfaceLanguageNode;
			
			// Replaces the default set at construction with the stored text, which may differ from
			// every entry in interfaceLanguages.
			specifiedInterfaceLanguage = interfaceLanguageElement.getTextContent();							
		}

    	//get available interface languages.    	 
    	if (whatToRead.equals(StringLookup.StringDecoder.decode(-10719))){                  			
			//read each language's xml file object
			File folder = new File((String) pathsBundle.getString(StringLookup.StringDecoder.decode(-48)));
			
    		// Same fallback as the template file: a relative folder that does not exist in the
    		// working directory is resolved through ProjectController.
    		if(!folder.exists()){
            	String langFolderPath = projectController.getAbsolutePathOfFile((String) pathsBundle.getString(StringLookup.StringDecoder.decode(-48)));
            	folder = new File(langFolderPath);
            }
    		
			// Only files accepted by ExtensionFilter are listed; each one adds one entry to
			// interfaceLanguages.
			File[] listOfFiles = folder.listFiles( new ExtensionFilter() );

			for (File file : listOfFiles) {
				// Keeps the part of the file name before the first occurrence of a decoded marker;
				// a name without that marker gives indexOf -1 and substring throws
				// StringIndexOutOfBoundsException.
				String fileName = file.getName().substring(0, file.getName().indexOf(StringLookup.StringDecoder.decode(-28)));
				                
				String firstLetter = fileName.substring(0, 1);
				String secondLetter = fileName.substring(1);
				                
				// Capitalises the first letter and lowercases the rest, so a base name such as
				// fRENCH becomes French; an empty base name throws at the first substring call.
				String itemString = firstLetter.toUpperCase()  + secondLetter.toLowerCase();

				interfaceLanguages.add(itemString);
				
			}

		}
    	
    	return "";
    }
    
    //read recent project file
    public final void readRecentProjects(){
    	
    	ArrayList recentProjectPaths = new ArrayList();
    	
    	Document readRecentProjectsFile = projectController.getXMLFile(recentProjectsFilePath);
		// The wrapper element must exist; if it is missing, item(0) is null and the cast element
		// throws a NullPointerException on the next lookup.
		Node recentProjects = (Node) readRecentProjectsFile.getElementsByTagName(StringLookup.StringDecoder.decode(-1603)).item(0);
		Element recentProjectsElement = (Element) recentProjects;
		
		//get all recentProject element from recentProjects Element
		NodeList recentProjectPathsList = recentProjectsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1616));

		for (int i = 0; i < recentProjectPathsList.getLength(); i++) {
			String nodeElement = recentProjectPathsList.item(i).getTextContent();
			recentProjectPaths.add(nodeElement);
		}
		
		GlobalState.setRecentProjectPaths(recentProjectPaths);
    }    
    
    //read templates settings to construct template object
	public final PageNumberWriter readSelectedTemplateSettings(String whichTemplate){
		// The default object is kept when the parent matches the first key, which only logs, or
		// matches none of the keys.
		PageNumberWriter template = new SpacedIndexRenderer();
		
    	// The default database lives in the user home DB folder and the temp database in the user
    	// temp folder, each under its own bundle file name.
    	String defaultDBFilePath = GlobalState.getUserHomeDBFolderPath() + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-24330));		
		String tempDBFilePath = GlobalState.getUserHomeTempFolderPath() + System.getProperty(StringLookup.StringDecoder.decode(2346)) + (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-24312));
		
		if(fontFactory == null){
			fontFactory = new FontFactory();
		}
		
		String selectedDBFilePath = null;
		
		//prefer the copy in the user temp folder when it exists
		if(new File(tempDBFilePath).exists()){
			selectedDBFilePath = tempDBFilePath;
		}else{
			selectedDBFilePath = defaultDBFilePath;			
		}

		// The loop below stops at the first matching name, so with repeated names the first entry
		// wins; an empty list leaves the fallback null, and the parent lookup then throws a
		// NullPointerException.
		NodeList wordTemplatesNodes = projectController.getXMLFile(selectedDBFilePath).getElementsByTagName(StringLookup.StringDecoder.decode(-24599));
		
		//fall back to the first template when no name matches
		Node selectedTemplateNode = wordTemplatesNodes.item(0);
		
		for (int i = 0; i < wordTemplatesNodes.getLength(); i++) {
			String tName  = wordTemplatesNodes.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2191)).getNodeValue();
			if(tName.equals(whichTemplate)){
				selectedTemplateNode = wordTemplatesNodes.item(i); 
				break;
			}
		}
		
		// The parent attribute, not the template name, decides the class created; it is compared
		// with bundle values in order and the first equal one wins.
		String templateParent = selectedTemplateNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24590)).getNodeValue();
		
		if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-443)) ) ) {
			logger.debug(StringLookup.StringDecoder.decode(-422));
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-402)) ) ) {
			template = new PlainIndexWriter();
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-381)) ) ) {
			template = new CompactIndexRenderer();
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-360)) ) ) {
			template = new Category();
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-339)) ) ) {
			template = new IndexPageTemplate();
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-318)) ) ) {
			template = new SidebarPageTemplate();
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-297)) ) ) {
			template = new WordChoice();
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-278)) ) ) {
			template = new BoxedIndexWriter();
		} else if ( templateParent.equals( (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-254)) ) ) {
			template = new BoxedIndexRenderer();
		}
								
		// Each of the nine nodes is the first descendant with that tag inside the chosen entry; a
		// missing one is null and throws at its first attribute read.
		Element selectedTemplate = (Element) selectedTemplateNode;
									
		Node pageMarginsDimensionsNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24582)).item(0);
		Node indexHeaderNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24473)).item(0);
		Node lettersHeadersNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24438)).item(0);
		Node normalWordsNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24430)).item(0);
		Node wordsHeadersNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24417)).item(0);
		Node wordsSubHeadersNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24404)).item(0);
		Node wordCRPrefixNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24388)).item(0);
		Node wordCRsNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24366)).item(0);
		Node pageRefNode = selectedTemplate.getElementsByTagName(StringLookup.StringDecoder.decode(-24349)).item(0);
				
		//dimensions and colors
		//index template name
		template.setTemplateName( selectedTemplateNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2191)).getNodeValue() );
		
		//index template parent
		template.setTemplateParent( selectedTemplateNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24590)).getNodeValue() );
		
		//page margins and dimensions
		template.setPageBGColor( 
				Integer.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24558)).getNodeValue() ) ); 

		template.setBoxBGColor( 
				Integer.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24545)).getNodeValue() ) ); 
		
		template.setTopMargin( 
				Float.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24534)).getNodeValue() ) ); 
		template.setBottomMargin( 
				Float.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24524)).getNodeValue() ) ); 
		template.setLeftMargin( 
				Float.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24511)).getNodeValue() ) ); 
		template.setRightMargin( 
				Float.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24500)).getNodeValue() ) ); 
		template.setInternalMargin( 
				Float.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24488)).getNodeValue() ) ); 
		
		// The column count is stored in the same margins element as the page colours and margins.
		template.setNumberOfColumns( 
				Integer.valueOf( pageMarginsDimensionsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24574)).getNodeValue() ) );
		
		//index header
		template.setIndexHeaderFontName(
				indexHeaderNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setIndexHeaderFontSize(
				Integer.valueOf( indexHeaderNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setIndexHeaderFGColor( 
				Integer.valueOf( indexHeaderNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setIndexHeaderBGColor( 
				Integer.valueOf( indexHeaderNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24452)).getNodeValue() ) );
		// Alignment is copied as raw text, with no check against a fixed set of values.
		template.setIndexHeaderAlign( 
				indexHeaderNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24444)).getNodeValue() );
		template.setIndexHeaderBold( 
				Boolean.valueOf( indexHeaderNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setIndexHeaderItalic( 
				Boolean.valueOf( indexHeaderNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
		
		//letters headers
		template.setLettersFontName( 
				lettersHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setLettersFontSize( 
				Integer.valueOf( lettersHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setLettersFGColor( 
				Integer.valueOf( lettersHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setLettersBGColor( 
				Integer.valueOf( lettersHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24452)).getNodeValue() ) );
		template.setLettersAlign( 
				lettersHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24444)).getNodeValue() );
		template.setLettersBold( 
				Boolean.valueOf( lettersHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setLettersItalic( 
				Boolean.valueOf( lettersHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
		
		//index normal words
		template.setNormalWordsFontName( 
				normalWordsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setNormalWordsFontSize( 
				Integer.valueOf( normalWordsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setNormalWordsFGColor( 
				Integer.valueOf( normalWordsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setNormalWordsBold( 
				Boolean.valueOf( normalWordsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setNormalWordsItalic( 
				Boolean.valueOf( normalWordsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
		
		//index header words
		template.setHeaderWordsFontName( 
				wordsHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setHeaderWordsFontSize( 
				Integer.valueOf( wordsHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setHeaderWordsFGColor( 
				Integer.valueOf( wordsHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setHeaderWordsBold( 
				Boolean.valueOf( wordsHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setHeaderWordsItalic( 
				Boolean.valueOf( wordsHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
		
		//index header words sub headers
		template.setSubHeaderWordsFontName( 
				wordsSubHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setSubHeaderWordsFontSize( 
				Integer.valueOf( wordsSubHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setSubHeaderWordsFGColor( 
				Integer.valueOf( wordsSubHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setSubHeaderWordsBold( 
				Boolean.valueOf( wordsSubHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setSubHeaderWordsItalic( 
				Boolean.valueOf( wordsSubHeadersNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
				
		// Built after all the setters above, because it reads back the parsed name, size and
		// style; Font.BOLD is 1 and Font.ITALIC is 2, so bold and italic together give style 3 and
		// neither gives 0.
		Font normalWordsFont = new Font( template.getNormalWordsFontName(), 
				(template.isNormalWordsBold() ? Font.BOLD : 0) + (template.isNormalWordsItalic() ? Font.ITALIC : 0), 
				template.getNormalWordsFontSize() );

		template.setNormalWordsFont( normalWordsFont );

		Font wordsHeadersFont = new Font( template.getHeaderWordsFontName(), 
				(template.isHeaderWordsBold() ? Font.BOLD : 0) + (template.isHeaderWordsItalic() ? Font.ITALIC : 0), 
				template.getHeaderWordsFontSize() );

		template.setHeaderWordsFont( wordsHeadersFont );

		// Only the normal, header-word and sub-header-word groups get a Font object here; the
		// other groups keep just their name, size, colour and style values.
		Font wordsSubHeadersFont = new Font( template.getSubHeaderWordsFontName(), 
				(template.isSubHeaderWordsBold() ? Font.BOLD : 0) + (template.isSubHeaderWordsItalic() ? Font.ITALIC : 0), 
				template.getSubHeaderWordsFontSize() );

		template.setSubHeaderWordsFont( wordsSubHeadersFont );
		
		//index's word custom rules prefix
		template.setWordCRPrefixFontName( 
				wordCRPrefixNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setWordCRPrefixFontSize( 
				Integer.valueOf( wordCRPrefixNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setWordCRPrefixFGColor( 
				Integer.valueOf( wordCRPrefixNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setWordCRPrefixBold( 
				Boolean.valueOf( wordCRPrefixNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setWordCRPrefixItalic( 
				Boolean.valueOf( wordCRPrefixNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
		
		//index's word rules
		template.setWordCRsFontName( 
				wordCRsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setWordCRsFontSize( 
				Integer.valueOf( wordCRsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setWordCRsFGColor( 
				Integer.valueOf( wordCRsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setWordCRsBold( 
				Boolean.valueOf( wordCRsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setWordCRsItalic( 
				Boolean.valueOf( wordCRsNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
		
		//index page references
		template.setPagesNumbersFontName( 
				pageRefNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12859)).getNodeValue() );
		template.setPagesNumbersFontSize( 
				Integer.valueOf( pageRefNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2314)).getNodeValue() ) );
		template.setPagesNumbersFGColor( 
				Integer.valueOf( pageRefNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(-24460)).getNodeValue() ) );
		template.setPagesNumbersBold( 
				Boolean.valueOf( pageRefNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12869)).getNodeValue() ) );
		template.setPagesNumbersItalic( 
				Boolean.valueOf( pageRefNode.getAttributes().getNamedItem(StringLookup.StringDecoder.decode(12874)).getNodeValue() ) );
	

		return template;
	}
	
    //read Query Template to construct Query object    
	public final WordRule readSelectedQueryTemplateSettings(String whichQueryTemplate){
    	
		String custWordQTempsSrcFilePath = (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-486));
		File f = new File((String) pathsBundle.getString(StringLookup.StringDecoder.decode(-486)));
		
		if(!f.exists()){
			custWordQTempsSrcFilePath = projectController.getAbsolutePathOfFile((String) pathsBundle.getString(StringLookup.StringDecoder.decode(-486)));
		}

		NodeList wordTemplatesNodes = projectController.getXMLFile((String)custWordQTempsSrcFilePath).getElementsByTagName(StringLookup.StringDecoder.decode(-24599));
		
		// Fallback when no name matches; the loop below replaces it with the first entry whose
		// name attribute equals the request.
		Node selectedQueryNode = wordTemplatesNodes.item(0);
		
		for (int i = 0; i < wordTemplatesNodes.getLength(); i++) {
				
			String qName  = wordTemplatesNodes.item(i).getAttributes().getNamedItem(StringLookup.StringDecoder.decode(2191)).getNodeValue();
				
			if(qName.equals(whichQueryTemplate)){
				selectedQueryNode = wordTemplatesNodes.item(i); 
				break;
			}
		}
		
		WordRule wordRule = new WordRule();
        
		Element selectedWordRule = (Element) selectedQueryNode;
		
		// Each child text is the first matching descendant; a missing child makes item(0) null and
		// throws a NullPointerException.
		String wordRuleQuery = selectedWordRule.getElementsByTagName(StringLookup.StringDecoder.decode(13858)).item(0).getTextContent();        
		String wordRuleListFormat = selectedWordRule.getElementsByTagName(StringLookup.StringDecoder.decode(-9319)).item(0).getTextContent();
		String wordRuleDescription = selectedWordRule.getElementsByTagName(StringLookup.StringDecoder.decode(-463)).item(0).getTextContent();
		String wordRuleExample = selectedWordRule.getElementsByTagName(StringLookup.StringDecoder.decode(-451)).item(0).getTextContent();                        
                 
		// The requested name is stored, not the entry's name attribute, so after a fallback the
		// rule has the requested name but the first entry's query and texts.
		wordRule.setName(whichQueryTemplate);
		wordRule.setQuery(wordRuleQuery);
		wordRule.setDescription(wordRuleDescription);
		wordRule.setFormat(wordRuleListFormat);
		wordRule.setExample(wordRuleExample);
		        
		return wordRule;
	}

	/**
	 * Loads the sample index text file into two ordered maps keyed by generated word IDs and
	 * publishes them, with a fixed page count, to GlobalState.
	 */
	public final void readIndexSampleFile(){
    	
		// LinkedHashMap keeps file order; a repeated word ID replaces the earlier title and pages
		// but keeps the entry at its first position.
		LinkedHashMap sampleWordsTitlesMap = new LinkedHashMap();
		LinkedHashMap sampleWordsPagesNumbersMap = new LinkedHashMap();
		
		// The sample page count is fixed at 5 rather than read from the file.
		int samplePDFPages = 5;

		String sampleIndexFileName = "";
				
		sampleIndexFileName = (String) pathsBundle.getString(StringLookup.StringDecoder.decode(-506));
		
		File f = new File(sampleIndexFileName);
		
		if(!f.exists()){
			sampleIndexFileName = projectController.getAbsolutePathOfFile((String)pathsBundle.getString(StringLookup.StringDecoder.decode(-506)));
		}
        
		try {
			BufferedReader br = new BufferedReader(new FileReader(sampleIndexFileName));
            String line = "";
                        
			while ((line = br.readLine()) != null) {
							
				// String.split treats the decoded delimiter as a regular expression; the first
				// field is the word and each later field, trimmed, is a page number, so a line
				// with a word and the fields " 3" and "7" gives pages ["3", "7"].
				String[] entryFromSampleIndexFile = line.split(StringLookup.StringDecoder.decode(1275));
				String wordTitle = entryFromSampleIndexFile[0];
				// The ID comes from ProjectController.generateWordID, so two lines whose titles
				// map to the same ID share one map entry.
				String wordID = projectController.generateWordID(wordTitle);                    
				ArrayList wordPagesNumbers = new ArrayList();
				
				// Starts at 1 to skip the title; an empty line still splits into one empty field,
				// which gives an empty title with no pages.
				for( int i = 1; i < entryFromSampleIndexFile.length; i++ ){	
					wordPagesNumbers.add( entryFromSampleIndexFile[i].trim() );					
				}
				
				sampleWordsTitlesMap.put(wordID, wordTitle);                    
				sampleWordsPagesNumbersMap.put(wordID, wordPagesNumbers);
				
			}
						
			br.close();

		} 
		catch (FileNotFoundException ex) {
			// Errors are printed only; the maps are still published below, empty or partly filled.
			ex.printStackTrace();
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}    	
		
		GlobalState.setSamplePDFPagesNumbers(samplePDFPages);
		GlobalState.setSampleWordsTitlesMap(sampleWordsTitlesMap);
		GlobalState.setSampleWordsPagesMap(sampleWordsPagesNumbersMap);
                                    
    }

    /**
     * Writes the given values into a freshly loaded settings document and saves it, then updates
     * GlobalState and starts or stops auto-save. It uses its parameters, not this object's fields,
     * so callers must pass every value, and a field such as generalSettings is not updated by a
     * save.
     */
    public final void saveUserSettings(ProjectSettings generalSettings, 
    		IndexSettings writingIndex, 
    		boolean rememberSelectedCategories, 
    		boolean forceExcludeCommonWords,
    		int indexTheBookType, 
    		boolean ignoreNonLetters,
    		TextSettings generatingIndex, 
    		int duplicatedWordsImported, 
    		TreeMap wordLabels,
    		String selectedProgrmaLanugage){
		Document text = projectController.getXMLFile((String)settingsFilePath);
		
		
			//proxy
			Node wholeProxyNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-1490)).item(0);
			Element wholeProxyElement = (Element) wholeProxyNode;
			
			// Numbers and flags are written with String.valueOf; for the username and password a
			// null value is written as the text null, which a later read returns as that text.
			wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(12905)).item(0).setTextContent(String.valueOf(generalSettings.getProxyPojo().getType()));
			wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1490)).item(0).setTextContent(generalSettings.getProxyPojo().getProxy());
			wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1484)).item(0).setTextContent(generalSettings.getProxyPojo().getPort());
			wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1479)).item(0).setTextContent(String.valueOf(generalSettings.getProxyPojo().isAuthentication()));
			wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1464)).item(0).setTextContent(String.valueOf(generalSettings.getProxyPojo().getUsername()));
			wholeProxyElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1455)).item(0).setTextContent(String.valueOf(generalSettings.getProxyPojo().getPassword()));
			
			//play notification sound
			Node playNotificationSoundNode = (Node) text.getElementsByTagName(StringLookup.StringDecoder.decode(-1446)).item(0);
			Element playNotificationSoundElement = (Element) playNotificationSoundNode;
			
			playNotificationSoundElement.setTextContent(String.valueOf(generalSettings.isPlayNotificationSound()));

			//show tooltips
			Node showToolTipsNode = (Node) text.getElementsByTagName(StringLookup.StringDecoder.decode(-1422)).item(0);
			Element showToolTipsElement = (Element) showToolTipsNode;
			
			showToolTipsElement.setTextContent(String.valueOf(generalSettings.isShowToolTips()));

			//memory
			Node memoryNode = (Node) text.getElementsByTagName(StringLookup.StringDecoder.decode(-1408)).item(0);
			Element memoryElement = (Element) memoryNode;
			
			memoryElement.setTextContent(String.valueOf(generalSettings.getMemory()));

			Node autoSaveProject = (Node) text.getElementsByTagName(StringLookup.StringDecoder.decode(-1401)).item(0);
			Element autoSaveProjectElement = (Element) autoSaveProject;

			autoSaveProjectElement.getElementsByTagName(StringLookup.StringDecoder.decode(-3262)).item(0).setTextContent(String.valueOf(generalSettings.isAutoSaveProjectEnabled()));
			autoSaveProjectElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1383)).item(0).setTextContent(String.valueOf(generalSettings.getAutoSaveProjectInterval()));

			Node prefixesNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-1560)).item(0);
			Element prefixesElement = (Element) prefixesNode;

			// The duplicated-words count is written inside the prefixes element, matching where
			// readUserSettings reads it.
			prefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1374)).item(0).setTextContent(String.valueOf(duplicatedWordsImported));
						
			//only save labeled words if wordLabels treeMap object is not null
			if(wordLabels != null){
				
				Node labels = (Element) prefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1348)).item(0);
				Element labelsElement = (Element) labels;
				
				// getElementsByTagName returns a live list that shrinks as nodes are removed;
				// removing from the end keeps the remaining indexes valid, while a forward loop
				// over three labels would remove only the first and third. removeChild also
				// requires each label to be a direct child of the labels element.
				NodeList wordsLabelsNodeList = labelsElement.getElementsByTagName(StringLookup.StringDecoder.decode(12887));
				//first remove the existing label elements
				//remove the nodeList in the reverse order so hierarchy will stay the same.
				for (int i = wordsLabelsNodeList.getLength() - 1; i >= 0; i--) {
					labelsElement.removeChild( wordsLabelsNodeList.item(i) );
				}
				
				//then write word labels
				Iterator set = wordLabels.keySet().iterator();
				
				while (set.hasNext()){
					String labelDisplayedWord = (String) set.next();
					
					Element labelElement = (Element) text.createElement(StringLookup.StringDecoder.decode(12887));
					labelElement.appendChild( text.createTextNode(labelDisplayedWord) );
					labelElement.setAttribute(StringLookup.StringDecoder.decode(12845), ((WordLabel)wordLabels.get(labelDisplayedWord)).getLabelID());
					labelElement.setAttribute(StringLookup.StringDecoder.decode(12881), projectController.convertColorToHex( ((WordLabel)wordLabels.get(labelDisplayedWord)).getLabelColor() ));
					// The shortcut attribute is always written, so a label read back later never
					// falls back to the default shortcut.
					labelElement.setAttribute(StringLookup.StringDecoder.decode(-1335), ((WordLabel)wordLabels.get(labelDisplayedWord)).getLabelShortcut());

					labelsElement.appendChild(labelElement);
					
				}				
		
			}

			// Every value that readUserSettings reads for the writing-index selector is written
			// back under the same elements here.
			Node writingIndexNode = (Node) text.getElementsByTagName(StringLookup.StringDecoder.decode(-1326)).item(0);
			Element writingIndexElement = (Element) writingIndexNode;
						
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-24599)).item(0).setTextContent(writingIndex.getSelectedTemplateName());
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-24473)).item(0).setTextContent(writingIndex.getIndexHeader());
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1312)).item(0).setTextContent(String.valueOf(writingIndex.getWriteIndexAfterPage()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1289)).item(0).setTextContent(String.valueOf(writingIndex.isShowIndexPagesNumbers()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1264)).item(0).setTextContent(String.valueOf(writingIndex.isWriteIndexLetters()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1244)).item(0).setTextContent(String.valueOf(writingIndex.isWriteWordsAsLinks()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1223)).item(0).setTextContent(String.valueOf(writingIndex.isWritePagesNumbersAsLinks()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1194)).item(0).setTextContent(String.valueOf(writingIndex.isWriteSeparatorAfterWord()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1167)).item(0).setTextContent(writingIndex.getWordSeparator());
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1152)).item(0).setTextContent(String.valueOf(writingIndex.isInsertBlankBeforeIndex()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1126)).item(0).setTextContent(String.valueOf(writingIndex.isInsertBlankAfterIndex()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1101)).item(0).setTextContent(String.valueOf(writingIndex.isWriteFirstPageOnly()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1079)).item(0).setTextContent(String.valueOf(writingIndex.isWriteHeaderWordsPages()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1054)).item(0).setTextContent(String.valueOf(writingIndex.isWriteWordCount()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1037)).item(0).setTextContent(String.valueOf(writingIndex.isWriteIndexReport()));
			writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1018)).item(0).setTextContent(String.valueOf(writingIndex.isWriteIndexCreationDate()));

			
			Node alignNode = (Node) writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-992)).item(0);
			Element alignElement = (Element) alignNode;
			alignElement.getElementsByTagName(StringLookup.StringDecoder.decode(-3262)).item(0).setTextContent(String.valueOf(writingIndex.isAlignPagesVertically())   );
			alignElement.getElementsByTagName(StringLookup.StringDecoder.decode(-969)).item(0).setTextContent(String.valueOf(writingIndex.getAlignPagesSpace())   );
			
			Node pageSetupNode = (Node) writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-963)).item(0);
			Element pageSetupElement = (Element) pageSetupNode;
			
			pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-952)).item(0).setTextContent(String.valueOf(writingIndex.getPageSetupPojo().getDimensionsMethod()) );
			pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-934)).item(0).setTextContent(String.valueOf(writingIndex.getPageSetupPojo().getCustomWidth()) );
			pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-928)).item(0).setTextContent(String.valueOf(writingIndex.getPageSetupPojo().getCustomHeight()) );
			pageSetupElement.getElementsByTagName(StringLookup.StringDecoder.decode(-921)).item(0).setTextContent(String.valueOf(writingIndex.getPageSetupPojo().isPortraitOrientation()) );
			
			Node pgNumsNode = (Node) writingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-900)).item(0);
			Element pgNumsElement = (Element) pgNumsNode;
			
			pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-884)).item(0).setTextContent(String.valueOf(writingIndex.getPaginatorPojo().getNumbersFormat())   );
			pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-869)).item(0).setTextContent(String.valueOf(writingIndex.getPaginatorPojo().getStartAt())   );
			pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-860)).item(0).setTextContent(String.valueOf(writingIndex.getPaginatorPojo().getNumbersPosition())   );
			pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-843)).item(0).setTextContent(String.valueOf(writingIndex.getPaginatorPojo().getNumbersTemplate())   );
			pgNumsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-826)).item(0).setTextContent(String.valueOf(writingIndex.getPaginatorPojo().isIgnoreFirstPage())   );

			Node generalSettingsNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-808)).item(0);
			Element generalSettingsElement = (Element) generalSettingsNode;
			
			// Matches the read side: while a saved project is being opened, the stored remember
			// flag is left as it is on disk.
			if( GlobalState.isOpeningSavedProject() == false ){
				generalSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-791)).item(0).setTextContent( String.valueOf(rememberSelectedCategories));				
			}			
			generalSettingsElement.getElementsByTagName(StringLookup.StringDecoder.decode(-762)).item(0).setTextContent( String.valueOf(forceExcludeCommonWords));

			Node indexingTypeNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-741)).item(0);
			Element indexingTypeElement = (Element) indexingTypeNode;
			
			indexingTypeElement.getElementsByTagName(StringLookup.StringDecoder.decode(12905)).item(0).setTextContent( String.valueOf(indexTheBookType));
			indexingTypeElement.getElementsByTagName(StringLookup.StringDecoder.decode(-728)).item(0).setTextContent(String.valueOf(ignoreNonLetters));
			
			Node generatingIndexNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-709)).item(0);
			Element generatingIndexElement = (Element) generatingIndexNode;
			
			generatingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-692)).item(0).setTextContent(String.valueOf(generatingIndex.isDealWithPDFAsSmallLetters()));
			generatingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-661)).item(0).setTextContent(String.valueOf(generatingIndex.isIncludeWordsIgnoreCase()));
			generatingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-635)).item(0).setTextContent(String.valueOf(generatingIndex.isExcludeWordsIgnoreCase()));
			generatingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-609)).item(0).setTextContent(String.valueOf(generatingIndex.isGroupPagesNumbers()));
			generatingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-589)).item(0).setTextContent(String.valueOf(generatingIndex.isReadBookVisualText()));
			generatingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-567)).item(0).setTextContent(String.valueOf(generatingIndex.getSpacesSensitivity()));
			generatingIndexElement.getElementsByTagName(StringLookup.StringDecoder.decode(-548)).item(0).setTextContent(String.valueOf(generatingIndex.getIgnoreWordsLessThan()));			
			
			// The language element is looked up document-wide and overwritten with the given text,
			// including null.
			text.getElementsByTagName(StringLookup.StringDecoder.decode(-525)).item(0).setTextContent(selectedProgrmaLanugage);
			
			//save DOM object to XML file
			projectController.saveXMLFile(settingsFilePath, text, true);
			
			//update global text settings with memory text settings
			GlobalState.setGroupPagesNumbers(generatingIndex.isGroupPagesNumbers());
			
			//Handling auto save project on demand
			if(GlobalState.getAutoSaveProject() != null && generalSettings.isAutoSaveProjectEnabled() == false){
				projectController.stopAutoSaveProject();
			}else if(GlobalState.getAutoSaveProject() == null && generalSettings.isAutoSaveProjectEnabled() == true){
				projectController.initializeAutoSaveProject();
			}
												
    }
			
    /**
     * Each single-value save reloads the file and changes one element, so other values on disk
     * stay as they are.
     */
    public final void saveProgramMaximizeState(boolean programMaximizeState){
    	
    	Document text = projectController.getXMLFile((String)settingsFilePath);
    	
    	Node openProgramMaximizedNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-1513)).item(0);
		Element openProgramMaximizedElement = (Element) openProgramMaximizedNode;
		openProgramMaximizedElement.setTextContent(String.valueOf(programMaximizeState));
		
		projectController.saveXMLFile(settingsFilePath, text, true);

    }
			
    /**
     * String.valueOf on a null theme writes the text null into the element.
     */
    public final void saveProgramTheme(String programTheme){
    	
    	Document text = projectController.getXMLFile((String)settingsFilePath);
    	
    	Node programThemeNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-1527)).item(0);
		Element programThemeElement = (Element) programThemeNode;
		programThemeElement.setTextContent(String.valueOf(programTheme));
		
		projectController.saveXMLFile(settingsFilePath, text, true);

    }

    /**
     * Appends one prefix element and saves; it does not check for a duplicate, always returns
     * true, and leaves userDefinedCRPrefixes in memory unchanged.
     */
    public final boolean addPrefix(String newPrefix){
		Document text = projectController.getXMLFile((String)settingsFilePath);

		Node prefixesNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-1560)).item(0);
		Element prefixesElement = (Element) prefixesNode;

		Node userPrefixesNode = prefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1546)).item(0);
		Element userPrefixesElement = (Element) userPrefixesNode;

		Element userPrefixElement = (Element) text.createElement(StringLookup.StringDecoder.decode(-1534));
		userPrefixElement.appendChild( text.createTextNode(newPrefix) );
							
		userPrefixesElement.appendChild(userPrefixElement);
						
		//save DOM object to XML file
		projectController.saveXMLFile(settingsFilePath, text, true);
				
		return true;
    }
    
    /**
     * Removes only the first prefix whose text equals prefixToDelete exactly, saves and returns
     * true; with no match nothing is saved and it returns false. Returning right after the removal
     * means the live node list is never read again once it has shrunk.
     */
    public final boolean deletePrefix(String prefixToDelete){
		Document text = projectController.getXMLFile((String)settingsFilePath);

		Node prefixesNode = text.getElementsByTagName(StringLookup.StringDecoder.decode(-1560)).item(0);
		Element prefixesElement = (Element) prefixesNode;

		Node userPrefixesNode = prefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1546)).item(0);
		Element userPrefixesElement = (Element) userPrefixesNode;

		NodeList userPrefixesNodeList = userPrefixesElement.getElementsByTagName(StringLookup.StringDecoder.decode(-1534));
		
		for( int i=0; i< userPrefixesNodeList.getLength(); i++ ){
			String userPrefix = userPrefixesNodeList.item(i).getTextContent();
			
			if(userPrefix.equals(prefixToDelete)){
				userPrefixesElement.removeChild( userPrefixesNodeList.item(i) );
				
				//save DOM object to XML file
				projectController.saveXMLFile(settingsFilePath, text, true);
				
				return true;
				
			}
		}

		return false;
    }    
    
    /**
     * The date text is stored as given, with no format check; readUserSettings returns the same
     * text for the last-checked selector.
     */
    public final void saveLastMonthUpdatesChecked(String updatesCheckedDate){
    	
    	Document text = projectController.getXMLFile((String)settingsFilePath);
    	
    	Node lastCheckedNode = (Node) text.getElementsByTagName(StringLookup.StringDecoder.decode(-1587)).item(0);
		Element lastCheckedElement = (Element) lastCheckedNode;
		lastCheckedElement.setTextContent(String.valueOf(updatesCheckedDate));
		
		projectController.saveXMLFile(settingsFilePath, text, true);

    }
    
    /**
     * Rewrites the recent-projects file so that it holds exactly the paths in GlobalState's list,
     * in list order.
     */
    public final void saveRecentProjects(){
		
    	ArrayList recentProjectPaths = GlobalState.getRecentProjectPaths();
    	
    	//get DOM Document object
		Document recentProjectsFile = projectController.getXMLFile(recentProjectsFilePath);
		
		//first, remove all existing set of elements in XML document.
		//get list of recent project elements and remove them.
		NodeList recentProjectElements = (NodeList) recentProjectsFile.getElementsByTagName(StringLookup.StringDecoder.decode(-1616));
		
		//remove from last to first child element
		for (int i = recentProjectElements.getLength() - 1; i >= 0; i--) {
			((Element) recentProjectElements.item(i)).getParentNode().removeChild((Element)recentProjectElements.item(i));
		}
		
		// A missing wrapper element gives a null here, and the loop below throws a
		// NullPointerException before anything is saved.
		Node recentProjectsNode = (Node) recentProjectsFile.getElementsByTagName(StringLookup.StringDecoder.decode(-1603)).item(0);
		Element recentProjectsElement = (Element) recentProjectsNode;
		
		//remove any remaining child nodes
		while (recentProjectsElement.hasChildNodes()) {
			recentProjectsElement.removeChild(recentProjectsElement.getFirstChild());
		}
		
		//then write every project in recentProjects ArrayList to recentProjects file.
		for (int i = 0; i < recentProjectPaths.size(); i++) {

			Element project = (Element) recentProjectsFile.createElement(StringLookup.StringDecoder.decode(-1616));
			project.setTextContent( (String) recentProjectPaths.get(i) );
			recentProjectsElement.appendChild(project);						
		}
		
		//save recentProjectsFile.
		projectController.saveXMLFile(recentProjectsFilePath, recentProjectsFile, true);

    }
    
    /**
     * Copies the source file into the destination, creating or truncating it, in 4096-byte chunks
     * until read returns -1. Open, read or write errors are printed, not thrown, so callers cannot
     * tell a failed copy from a full one.
     */
    public final void copyFile(String source_File_Path, String destination_File_Path) {
          
           File Src_file = new File(source_File_Path);
           File Dest_file = new File(destination_File_Path);
           
           FileInputStream source = null;
           FileOutputStream destination = null;
           
           try {
               // The source is opened first, so if it cannot be opened the destination is never
               // opened or truncated.
               source = new FileInputStream(Src_file);
               destination = new FileOutputStream(Dest_file);
               
               // 4 KB buffer
               byte[] buffer = new byte[4096];
               
               int length;
               
               while ( (length = source.read(buffer)) != -1 ) {
                  destination.write(buffer, 0, length);
               }
               
            } 
           
            catch (FileNotFoundException e) {
                     e.printStackTrace();
            } 
            catch (IOException e) {
                     e.printStackTrace();
            } 
            finally {
                // Each stream is closed in its own try, so a failure closing the source still lets
                // the destination close.
                if(source != null) {
                    try {
                        source.close();
                    } 
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(destination != null) {
                    try {
                        destination.close();
                    } 
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
           
    }
            
    /**
     * Returns true only when the root element has the expected decoded name and the first element
     * with a second decoded name holds the text named by a bundle key. Any exception, such as an
     * unreadable file or a missing element, gives false. It checks the path passed in, not the
     * settingsFilePath field.
     */
    public final boolean validateSettingsFile(String settingsFilePath){
    	boolean validSettingsFile = false;
    	
    	try {
    		Document settingsFile = projectController.getXMLFile(settingsFilePath);
    		
    		Node rootNode = settingsFile.getDocumentElement();
    		
    		if(rootNode.getNodeName().equals( (String)StringLookup.StringDecoder.decode(4) )){

    			Node whichSettingsFileNode = settingsFile.getElementsByTagName( (String)StringLookup.StringDecoder.decode(13) ).item(0);
    			
    			if( whichSettingsFileNode != null ){
    				
    				if( whichSettingsFileNode.getTextContent().equals( (String)pathsBundle.getString(StringLookup.StringDecoder.decode(26)) )){
    					validSettingsFile = true;
    				}
    				
    			}
    		}
    	} catch (Exception e) {
    		
    	}    	
    	
    	return validSettingsFile;
    }

	/**
	 * Returns the live list itself, so changes made by a caller show up here and later
	 * readUserSettings calls append into that caller's view.
	 */
	public final ArrayList getIndexCategories() {
		return indexCategories;
	}

	/**
	 * Replaces the list reference; later reads append to the list supplied here.
	 */
	public final void setIndexCategories(ArrayList indexCategories) {
		this.indexCategories = indexCategories;
	}

	public final ArrayList getIndexSkipCategories() {
		return indexSkipCategories;
	}

	public final void setIndexSkipCategories(ArrayList indexSkipCategories) {
		this.indexSkipCategories = indexSkipCategories;
	}

	public final boolean isRememberSelectedCategories() {
		return rememberSelectedCategories;
	}

	public final void setRememberSelectedCategories(boolean rememberSelectedCategories) {
		this.rememberSelectedCategories = rememberSelectedCategories;
	}

	public final boolean isForceExcludeCommonWords() {
		return forceExcludeCommonWords;
	}

	public final void setForceExcludeCommonWords(boolean forceExcludeCommonWords) {
		this.forceExcludeCommonWords = forceExcludeCommonWords;
	}

	/**
	 * Returns the holder that readUserSettings fills in place, so it reflects any later read of
	 * the writing-index selector.
	 */
	public final IndexSettings getWritingIndex() {
		return writingIndex;
	}

	public final void setWritingIndex(IndexSettings p) {
		this.writingIndex = p;
	}

	public final ProjectSettings getGeneralSettings() {
		return generalSettings;
	}

	public final void setGeneralSettings(ProjectSettings pojo) {
		this.generalSettings = pojo;
	}

	public final TextSettings getGeneratingIndex() {
		return generatingIndex;
	}

	public final void setGeneratingIndex(TextSettings generatingIndex) {
		this.generatingIndex = generatingIndex;
	}

	public final ArrayList getTemplatesNames() {
		return templatesNames;
	}

	public final void setTemplatesNames(ArrayList templatesNames) {
		this.templatesNames = templatesNames;
	}

	public final ArrayList getTemplatesParents() {
		return templatesParents;
	}

	public final void setTemplatesParents(ArrayList templatesParents) {
		this.templatesParents = templatesParents;
	}

	/**
	 * Query templates build up across reads in the same way as the category lists.
	 */
	public final ArrayList getQueryTemplates() {
		return queryTemplates;
	}
	
	public final ArrayList getInterfaceLanguages() {
		return interfaceLanguages;
	}

	public final void setInterfaceLanguages(ArrayList interfaceLanguages) {
		this.interfaceLanguages = interfaceLanguages;
	}

	public final String getSpecifiedInterfaceLanguage() {
		return specifiedInterfaceLanguage;
	}

	public final void setSpecifiedInterfaceLanguage(String specifiedInterfaceLanguage) {
		this.specifiedInterfaceLanguage = specifiedInterfaceLanguage;
	}

	public final int getDuplicatedWordsImported() {
		return duplicatedWordsImported;
	}

	public final void setDuplicatedWordsImported(int duplicatedWordsImported) {
		this.duplicatedWordsImported = duplicatedWordsImported;
	}

	public final ArrayList getUserDefinedCRPrefixes() {
		return userDefinedCRPrefixes;
	}

	public final void setUserDefinedCRPrefixes(ArrayList userDefinedCRPrefixes) {
		this.userDefinedCRPrefixes = userDefinedCRPrefixes;
	}

	/**
	 * Replacing this map with one built on another comparator changes how readUserSettings merges
	 * label keys on later reads.
	 */
	public final TreeMap getDBWordsLabels() {
		return dbWordsLabels;
	}

	public final void setDBWordsLabels(TreeMap dbWordsLabels) {
		this.dbWordsLabels = dbWordsLabels;
	}

	public final ArrayList getFontQueriesNames() {
		return fontQueriesNames;
	}

	public final void setFontQueriesNames(ArrayList fontQueriesNames) {
		this.fontQueriesNames = fontQueriesNames;
	}

	/**
	 * The value read from the indexing-type element; saveUserSettings takes its own parameter
	 * instead of this field.
	 */
	public final int getIndexTheBookType() {
		return indexTheBookType;
	}

	public final void setIndexTheBookType(int indexTheBookType) {
		this.indexTheBookType = indexTheBookType;
	}
	
	public final boolean isIgnoreNonLetters() {
		return ignoreNonLetters;
	}

	public final void setIgnoreNonLetters(boolean ignoreNonLetters) {
		this.ignoreNonLetters = ignoreNonLetters;
	}
	
	
}
