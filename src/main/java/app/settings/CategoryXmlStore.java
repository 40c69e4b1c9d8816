package app.settings;

import app.strings.StringLookup;
import app.wordindex.WordManager;
import com.controllers.common.CaseInsensitiveComparator;
import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectController;
import com.views.GlobalState;
import com.views.menuBar.MenuSettings.ButtonController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CategoryXmlStore {
    static Logger logger           = Logger.getLogger(ButtonController.class);
    static ResourceBundle messages = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    /**
     * These paths are built once when the class loads. A missing key in the paths bundle makes
     * class initialization fail.
     */
    public static final String INCLUDE_WORDS_SRC_FILE_PATH       = GlobalState.getUserHomeDBFolderPath() + System.getProperty(StringLookup.decode(2346)) + pathsBundle.getString(StringLookup.decode(-9167));
    public static final String INCLUDE_WORDS_TEMP_FILE_PATH      = GlobalState.getUserHomeTempFolderPath() + System.getProperty(StringLookup.decode(2346)) + pathsBundle.getString(StringLookup.decode(-9138));
    public static final String EXCLUDE_WORDS_SRC_FILE_PATH   = GlobalState.getUserHomeDBFolderPath() + System.getProperty(StringLookup.decode(2346)) + pathsBundle.getString(StringLookup.decode(-9105));
    public static final String EXCLUDE_WORDS_TEMP_FILE_PATH  = GlobalState.getUserHomeTempFolderPath() + System.getProperty(StringLookup.decode(2346)) + pathsBundle.getString(StringLookup.decode(-9072));

    public static final String IS_CATEGORY          = "IS_CATEGORY";
    public static final String IS_QUERY             = "IS_QUERY";
    public static final String IS_NONE              = "IS_NONE";

    /**
     * These stay null until readImportedCategoriesFile runs, and each run replaces them. The
     * getters return null before the first import.
     */
    private HashMap importedCategories  = null;
    private HashMap importedQueries     = null;
    private int importedCount         = 0;
    private ArrayList existingNames   = null;
    private Document importDocument   = null;
    private SettingsManager fileCopier = null;

    private ProjectController projectController = new ProjectController();

    /**
     * Returns a TreeMap of all categories and queries in the specified File
     *
     * @param  filePath the name of an xml file
     * @return a TreeMap of the names of all categories and queries with their selected state
     */
    public final TreeMap readAllCategoriesQueriesNames(String filePath) {
        // The comparator makes names that differ only in case a single key. Queries are put after
        // categories, so a query with a category's name, in any case, replaces that category's
        // selected state. Every node needs both attributes, otherwise a NullPointerException is
        // thrown.
        TreeMap categoryNamesMap              = new TreeMap(new CaseInsensitiveComparator());

        Document document                   = projectController.getXMLFile(filePath);
        NodeList nodeList                   = document.getElementsByTagName(StringLookup.decode(13769));
        NodeList nodeList2                  = document.getElementsByTagName(StringLookup.decode(13858));

        // add all category names with their selected state
        for (int s = 0; s < nodeList.getLength(); s++) {
            categoryNamesMap.put(nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue(), Boolean.valueOf(nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue()).booleanValue());
        }

        //add all query names with their selected state
        for (int s = 0; s < nodeList2.getLength(); s++) {
            categoryNamesMap.put(nodeList2.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue(), Boolean.valueOf(nodeList2.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue()).booleanValue());
        }

        return categoryNamesMap;
    }
   
    /***
     * This method returns all words for the selected categories in a ArrayList.
     * NOTE : We add words for that category as they are in the file, only trimmed.
     * @param selectedCategories a list of selected categories
     * @param destinationFolderPath  name of the folder that has the xml file
     * @param xmlFileName name of the xml file
     * @return a ArrayList of all words with wildcards as they were added by the user(no change)
     */
    public final ArrayList getAllWordsOfCategoriesAsArrayList(ArrayList selectedCategories, String destinationFolderPath, String xmlFileName) {
        //create a new arrayList to store all the words for the collection categories
         ArrayList allWordsList               = new ArrayList();
         String xmlPath                 = projectController.getXMLFilePathToUse(destinationFolderPath, xmlFileName);

         Document doc                   = projectController.getXMLFile(xmlPath);
         NodeList nodeList              = doc.getElementsByTagName(StringLookup.decode(13769));

        for (int s = 0; s < nodeList.getLength(); s++) {
            // Selection is matched by exact, case-sensitive name.
            Element categoryElement = (Element) nodeList.item(s);

            //skip categories that are not in the selected list
            if(!selectedCategories.contains(categoryElement.getAttribute(StringLookup.decode(2191)))) {
                continue;
            }

            NodeList wordList = categoryElement.getElementsByTagName(StringLookup.decode(12840));
            for (int i = 0; i < wordList.getLength(); i++) {
                // Words are only trimmed. Wildcard words come back unexpanded, and duplicates are
                // kept in document order.
                allWordsList.add(wordList.item(i).getTextContent().trim());
            }
        }
        return allWordsList;
    }

   /***
     * This method returns all words for the selected categories in a LinkedHashMap with word as key and wordType as value
     * (WordGroup.NORMAL_WORD_TYPE, WordGroup.HEADER_WORD_TYPE or the name of the parent word).
    * NOTE that the wildcards are expanded into the actual words to create the map at this step
     * @param wordManager used to create a distinct key for words already in the map
     * @param selectedCategories a list of selected categories
     * @param destinationFolderPath name of the folder that has the xml file
     * @param xmlFileName name of the xml file
     * @return a LinkedHashMap of all words with wildcards expanded and their word types
     */
    public final LinkedHashMap getCollectionCategoriesWordsTypes(WordManager wordManager, ArrayList selectedCategories, String destinationFolderPath, String xmlFileName) {
        // wordList and wordValues are parallel snapshots of the same LinkedHashMap, whose keySet
        // and values iterate in the same order. Index k in one therefore belongs to index k in the
        // other, and the loop below relies on that to turn a displayed value back into its key.
        LinkedHashMap allWordsMap = GlobalState.getWordsTitlesMap();
        LinkedHashMap wordCommentsMap        = GlobalState.getWordsCommentsMap();
        ArrayList wordList          = new ArrayList(allWordsMap.keySet());
        ArrayList wordValues        = new ArrayList(allWordsMap.values());

        //create the new map of selected words and their types
        LinkedHashMap selectedWordsMap = new LinkedHashMap();

        //set up values for word types , these will be over written as we parse through the selected categories
        String currentParentName              = ""; 
        // These three names track the current parent at three levels. A plain word sets the top
        // level, a word starting with the StringLookup.decode(1173) prefix sits under it, a
        // StringLookup.decode(1201) word sits under that, and a StringLookup.decode(1233) word
        // sits under the third. They are not reset between categories, so they carry over from one
        // selected category into the next.
        String subCurrentParentName           = "";
        String currentTitleName               = "";

        String xmlPath                        = projectController.getXMLFilePathToUse(destinationFolderPath, xmlFileName);
        Document doc                          = projectController.getXMLFile(xmlPath);
        NodeList nodeList                     = doc.getElementsByTagName(StringLookup.decode(13769));

        for (int s = 0; s < nodeList.getLength(); s++) {
            Element categoryElement = (Element) nodeList.item(s);

            //skip categories that are not in the selected list
            if(!selectedCategories.contains(categoryElement.getAttribute(StringLookup.decode(2191)))) {
                continue;
            }

            NodeList wildCardWordList                       = categoryElement.getElementsByTagName(StringLookup.decode(12840));
            ArrayList wordList2                             = new ArrayList();

            // we will expand all wildcards
            for (int i = 0; i < wildCardWordList.getLength(); i++) {
                // An exception for one word, such as a pattern that does not compile, is caught so
                // that only that word is dropped.
                try {
                    String categoryWord = wildCardWordList.item(i).getTextContent();
                    String prependWord = "";
                    // The prefix is checked on the untrimmed word, so a word with whitespace
                    // before its prefix gets no prefix put back.
                    if (categoryWord.contains(StringLookup.decode(3347))) {
                        if (categoryWord.startsWith(StringLookup.decode(1233))) {
                            prependWord = StringLookup.decode(1233);
                        } else if (categoryWord.startsWith(StringLookup.decode(1201))) {
                            prependWord = StringLookup.decode(1201);
                        } else if (categoryWord.startsWith(StringLookup.decode(1173))) {
                            prependWord = StringLookup.decode(1173);
                        }

                        categoryWord = categoryWord.trim();
                        // The pattern is built from the trimmed word, prefix included, and applied
                        // with find() to every display value, so a match may lie anywhere inside a
                        // value. Each match gets the prefix put back so the level logic below
                        // still sees it. Blank values are never added. Afterwards the wildcard
                        // word itself is removed from wordList2 if it matched as a value.
                        String convertedRegExp = convertWildCardCategoryWordToQuery(categoryWord, true);
                        Pattern wildCardPattern = Pattern.compile(convertedRegExp);
                        for (String word : (ArrayList<String>) wordValues) {
                            Matcher matcher = wildCardPattern.matcher(word);
                            if (matcher.find() && !word.trim().isEmpty()) {
                                //add back the prependWord
                                word = prependWord + word;
                                wordList2.add(word);
                            }
                        }

                        //remove the original categoryWord from wordList2
                        wordList2.remove(categoryWord);
                    } else {
                        // Words without the wildcard marker stay untrimmed here; they are trimmed
                        // only for the lookup below.
                        wordList2.add(categoryWord);
                    }
                } catch (Exception e) {}
            }
            //add all the category words to the map
            String categoryWord;
            for (int i = 0; i < wordList2.size(); i++) {
                try {
                    categoryWord = (String) wordList2.get(i);
                    // This maps a display value back to its key in GlobalState.getWordsTitlesMap.
                    // A value that is not there gives indexOf -1, get(-1) throws, and the catch
                    // below skips the word, so it gets no entry in the result.
                    String wordToSave = (String) wordList.get(wordValues.indexOf(categoryWord.trim()));

                    // A word whose comment equals the bundle message under this key is stored as a
                    // normal word. It still becomes the current parent of the level chosen by its
                    // prefix, so the words under it come out as normal words too.
                    if(wordCommentsMap.containsKey(wordToSave) && ((String)wordCommentsMap.get(wordToSave)).equals(messages.getString(StringLookup.decode(6659)))) {
                        if(selectedWordsMap.containsKey(wordToSave)) { //already added
                            // A distinct key is made for a word already in the map. Otherwise put
                            // would only replace the existing entry's type and keep its first
                            // position, and this occurrence would be lost.
                            wordToSave = wordManager.duplicateWord(wordToSave);
                        }

                        //add as normal word - it was only used as a placeholder
                        selectedWordsMap.put(wordToSave, WordGroup.NORMAL_WORD_TYPE);
    
                        // update parent references - this header is used as a placeholder only

                        if (categoryWord.startsWith(StringLookup.decode(1233))) {
                            // do nothing
                        } else if (categoryWord.startsWith(StringLookup.decode(1201))) {
                            currentTitleName = wordToSave;
                        } else if (categoryWord.startsWith(StringLookup.decode(1173))) {
                            subCurrentParentName = wordToSave;
                            currentTitleName = "";
                        } else if (!categoryWord.startsWith(StringLookup.decode(1173))) {
                            currentParentName = wordToSave;
                            subCurrentParentName = "";
                            currentTitleName = "";
                        }
                    } else if (categoryWord.startsWith(StringLookup.decode(1233))) {
                        if (!wordToSave.isEmpty()) {
                            if(selectedWordsMap.containsKey(wordToSave)) { //already added
                                wordToSave = wordManager.duplicateWord(wordToSave);
                            }

                            // With no title above it, this word becomes a header and clears all
                            // three levels, so the following prefixed words start a new tree.
                            // Under a normal title it is normal too; otherwise its value is the
                            // title's key.
                            if (!currentTitleName.isEmpty()) { //check if item under a title
                                if(((String)selectedWordsMap.get(currentTitleName)).equals(WordGroup.NORMAL_WORD_TYPE)) {
                                    selectedWordsMap.put(wordToSave, WordGroup.NORMAL_WORD_TYPE);
                                }
                                else selectedWordsMap.put(wordToSave, currentTitleName);
                            } else {
                                selectedWordsMap.put(wordToSave, WordGroup.HEADER_WORD_TYPE);
                                //reset parent names
                                currentParentName = "";
                                subCurrentParentName = "";
                                currentTitleName = "";
                            }
                        }
                    } else if (categoryWord.startsWith(StringLookup.decode(1201))) {
                        if (!wordToSave.isEmpty()) {
                            if(selectedWordsMap.containsKey(wordToSave)) { //already added
                                wordToSave = wordManager.duplicateWord(wordToSave);
                            }

                            // This is the same rule one level up. When there is a parent, this
                            // word becomes the current title for the StringLookup.decode(1233)
                            // words that follow.
                            if (!subCurrentParentName.isEmpty()) { //check if item is under a sub item
                                if(((String)selectedWordsMap.get(subCurrentParentName)).equals(WordGroup.NORMAL_WORD_TYPE)) {
                                    selectedWordsMap.put(wordToSave, WordGroup.NORMAL_WORD_TYPE);
                                }
                                else selectedWordsMap.put(wordToSave, subCurrentParentName);
                                currentTitleName = wordToSave;
                            } else {
                                selectedWordsMap.put(wordToSave, WordGroup.HEADER_WORD_TYPE);
                                //reset parent names
                                currentParentName = "";
                                subCurrentParentName = "";
                                currentTitleName = "";
                            }
                        }
                    } else if (categoryWord.startsWith(StringLookup.decode(1173))) {
                        if (!wordToSave.isEmpty()) {
                            if(selectedWordsMap.containsKey(wordToSave)) { //already added
                                wordToSave = wordManager.duplicateWord(wordToSave);
                            }

                            // This is the same rule at the second level. When there is a parent,
                            // this word becomes the sub parent and the title is cleared.
                            if (!currentParentName.isEmpty()) { //check if item is under a parent
                                if(((String)selectedWordsMap.get(currentParentName)).equals(WordGroup.NORMAL_WORD_TYPE)) {
                                    selectedWordsMap.put(wordToSave, WordGroup.NORMAL_WORD_TYPE);
                                }
                                else selectedWordsMap.put(wordToSave, currentParentName);
                                subCurrentParentName = wordToSave;
                                currentTitleName = "";
                            } else {
                                selectedWordsMap.put(wordToSave, WordGroup.HEADER_WORD_TYPE);
                                //reset parent names
                                currentParentName = "";
                                subCurrentParentName = "";
                                currentTitleName = "";
                            }
                        }
                    } else {
                        if (!wordToSave.isEmpty()) {
                            // A plain word that is last in the category's list is left out of the
                            // result entirely instead of becoming a header with nothing under it.
                            // Example: the plain words [a, b] make a a header, and b is not in the
                            // map.
                            if (i == wordList2.size() - 1) {
                                //dont add as header - this is the last word for this category so there is no reason to set up a previous header..they wont be any item
                            } else {
                                if (selectedWordsMap.containsKey(wordToSave)) { //already added
                                    wordToSave = wordManager.duplicateWord(wordToSave);
                                }

                                // Any other plain word opens a new top-level header and clears the
                                // two lower levels.
                                selectedWordsMap.put(wordToSave, WordGroup.HEADER_WORD_TYPE);

                                currentParentName = wordToSave;
                                subCurrentParentName = "";
                                currentTitleName = "";
                            }
                        }
                    }
                } catch (Exception e) {}
            }
        }
        return selectedWordsMap;
    }

   /***
     * This method returns all properties of a category
     * @param categoryName the name of the category to retrieve 
     * @param destinationFolderPath name of the folder that has the xml file
     * @param xmlFileName name of the xml file
     * @return a category object with the data populated (words,name,selected,allHeaders properties)
     */
    public final WordGroup readCategoryProperties(String categoryName, String destinationFolderPath, String xmlFileName) {
        WordGroup category                    = new WordGroup();

        String xmlPath                       = projectController.getXMLFilePathToUse(destinationFolderPath, xmlFileName);
        Document doc                         = projectController.getXMLFile(xmlPath);
        NodeList nodeList                    = doc.getElementsByTagName(StringLookup.decode(13769));

        for (int s = 0; s < nodeList.getLength(); s++) {
            Node nNode = nodeList.item(s);
            // There is no break, so among categories with the same exact-case name the last one
            // wins. With no match, the WordGroup stays as its constructor made it. Words are
            // returned untrimmed.
            Element categoryElement = (Element) nodeList.item(s);
            String nodeName = nNode.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if (nodeName.equals(categoryName)) {
                category.setName(categoryName);
                category.setSelected(Boolean.valueOf(nNode.getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue()));
                category.setAllHeaders(Boolean.valueOf(nNode.getAttributes().getNamedItem(StringLookup.decode(-9211)).getNodeValue()));

                ArrayList wordList = new ArrayList();
                NodeList wordListNodes = categoryElement.getElementsByTagName(StringLookup.decode(12840));
                for (int i = 0; i < wordListNodes.getLength(); i++) {
                    wordList.add(wordListNodes.item(i).getTextContent());
                }

                category.setWords(wordList);
            }
        }

        return category;
    }

   /***
     * This method returns all properties of a query
     * @param queryName the name of the query to retrieve
     * @param destinationFolderPath name of the folder that has the xml file
     * @param xmlFileName name of the xml file
     * @return a query object with the data populated (name,query,format,selected properties)
     */
    public final WordRule readQueryProperties(String queryName, String destinationFolderPath, String xmlFileName) {
        WordRule query                          = new WordRule();

        String xmlPath                       = projectController.getXMLFilePathToUse(destinationFolderPath, xmlFileName);
        Document doc                         = projectController.getXMLFile(xmlPath);
        NodeList nodeList                    = doc.getElementsByTagName(StringLookup.decode(13858));

        for (int s = 0; s < nodeList.getLength(); s++) {
            // The last exact-case match wins, and the query is the element's whole text content,
            // untrimmed.
            Node nNode = nodeList.item(s);
            String nodeName = nNode.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if (nodeName.equals(queryName)) {
                query.setName(queryName);
                query.setQuery(nNode.getTextContent());
                query.setFormat(nNode.getAttributes().getNamedItem(StringLookup.decode(-9319)).getNodeValue());
                query.setSelected(Boolean.valueOf(nNode.getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue()));
            }
        }

        return query;
    }

   /***
     * This method returns the "allHeader" property of a category
     * @param categoryName the name of the category to retrieve data from
     * @param destinationFolderPath name of the folder that has the xml file
     * @param xmlFileName name of the xml file
     * @return "true" if the category under that name has allHeaders as true otherwise it will return "false"
     */
    public final boolean isCategoryAllHeaders(String categoryName, String destinationFolderPath, String xmlFileName) {
        boolean isCategoryAllHeaders = false;

        String xmlPath                       = projectController.getXMLFilePathToUse(destinationFolderPath, xmlFileName);
        Document document                   = projectController.getXMLFile(xmlPath);
        NodeList nodeList                   = document.getElementsByTagName(StringLookup.decode(13769));

        // The match is exact-case and the first match wins; with no match the result is false.
        for (int s = 0; s < nodeList.getLength(); s++) {
            String nodeName = nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if (nodeName.equals(categoryName)) {
                isCategoryAllHeaders = Boolean.valueOf(nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(-9211)).getNodeValue());
                break;
            }
        }

        return isCategoryAllHeaders;
    }

    /***
     * This method returns check if category name exists
     * @param xmlPath the full path of the category xml file
     * @param categoryName the name of the category to retrieve
     * @return true if category name exists otherwise false
     */
    public final boolean isCategoryExists(String xmlPath, String categoryName) {
        boolean isCategoryExists = false;

        Document document                   = projectController.getXMLFile(xmlPath);
        NodeList nodeList                   = document.getElementsByTagName(StringLookup.decode(13769));

        // This ignores case, unlike the exact-case readers. A name found here may still not be
        // found by readCategoryProperties or isCategoryAllHeaders.
        for (int s = 0; s < nodeList.getLength(); s++) {
            Node nNode = nodeList.item(s);
            String nodeName = nNode.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if (categoryName.equalsIgnoreCase(nodeName)) {
                isCategoryExists = true;
                break;
            }
        }

        return isCategoryExists;
    }

    /***
    * This method checks if the specified name is used by a category of query
    * @param name name to check
    * @param destinationFolderPath name of the folder that has the categoryFileName file
    * @param categoryFileName name of the category file
    * @return a marker telling whether the name is used by a category, by a query, or by neither
    */
    public final String isCategoryOrQuery(String name, String destinationFolderPath, String categoryFileName) {
        String xmlPath                        = projectController.getXMLFilePathToUse(destinationFolderPath, categoryFileName);

        Document document                   = projectController.getXMLFile(xmlPath);
        NodeList nodeList                   = document.getElementsByTagName(StringLookup.decode(13769));
        NodeList nodeList2                  = document.getElementsByTagName(StringLookup.decode(13858));

        // check all category names
        for (int s = 0; s < nodeList.getLength(); s++) {
            // Categories are checked first, so a name used by both a category and a query reports
            // the category marker. The comparison ignores case.
            Node nNode = nodeList.item(s);
            String nodeName = nNode.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if (name.equalsIgnoreCase(nodeName)) {
                return StringLookup.decode(2521);
            }
        }

        //check all query names
        for (int s = 0; s < nodeList2.getLength(); s++) {
            Node nNode = nodeList2.item(s);
            String nodeName = nNode.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if (name.equalsIgnoreCase(nodeName)) {
                return StringLookup.decode(2533);
            }
        }

        return StringLookup.decode(-9175);
    }

   /***
     * This method returns check if category or query name is selected (remembered)
     * @param categoryQueryName the name of the category or query to retrieve
     * @param destinationFolderPath name of the folder that has the categoryFileName file
     * @param categoryFileName name of the category file
     * @return true or false
     */
    public final boolean isCategoryQueryRemembered(String categoryQueryName, String destinationFolderPath, String categoryFileName) {
        boolean isSelected = false;

        // isCategoryOrQuery matches ignoring case, but the lookups below match exact case. A name
        // that differs only in case is classified but returns false. The file is parsed twice.
        String categoryOrQuery = isCategoryOrQuery(categoryQueryName, destinationFolderPath, categoryFileName);
        String xmlPath         = projectController.getXMLFilePathToUse(destinationFolderPath, categoryFileName);

        if(categoryOrQuery.equals(StringLookup.decode(2521))) {
            Document document                 = projectController.getXMLFile(xmlPath);
            NodeList nodeList                   = document.getElementsByTagName(StringLookup.decode(13769));

            for (int s = 0; s < nodeList.getLength(); s++) {
                String nodeName = nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

                if (categoryQueryName.equals(nodeName)) {
                    isSelected = Boolean.valueOf(nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue());
                    break;
                }
            }
        }
        else if (categoryOrQuery.equals(StringLookup.decode(2533))) {
            Document document                   = projectController.getXMLFile(xmlPath);
            NodeList nodeList2                  = document.getElementsByTagName(StringLookup.decode(13858));

            for (int s = 0; s < nodeList2.getLength(); s++) {
                String nodeName = nodeList2.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

                if (categoryQueryName.equals(nodeName)) {
                    isSelected = Boolean.valueOf(nodeList2.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue());
                    break;
                }
            }

        }

        return isSelected;
     }

   /***
     * This method loads the selected for "include" and "exclude" words (which is used to filter etc..)
     * into a global variable
     */
    public final void loadSelectedCategoriesNamesInGlobalVariables() {

        // This reads the source files, not the temp copies. The include file must hold the first
        // two option elements and the exclude file the third; a missing one makes getTextContent
        // throw a NullPointerException.
        ArrayList selectedInclusionCategoriesList = new ArrayList();
        ArrayList selectedExclusionCategoriesList = new ArrayList();
        ArrayList selectedInclusionQueryList = new ArrayList();
        ArrayList selectedExclusionQueryList = new ArrayList();

        //read for selected inclusion categories
        Document includeDocument                        = projectController.getXMLFile(INCLUDE_WORDS_SRC_FILE_PATH);
        NodeList inclusionCategoryNodeList              = includeDocument.getElementsByTagName(StringLookup.decode(13769));

        for (int s = 0; s < inclusionCategoryNodeList.getLength(); s++) {
            if(Boolean.valueOf(inclusionCategoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue())) {
                selectedInclusionCategoriesList.add(inclusionCategoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue());
            }
        }

        //read for selected inclusion queries
        NodeList inclusionQueryNodeList              = includeDocument.getElementsByTagName(StringLookup.decode(13858));

        for (int s = 0; s < inclusionQueryNodeList.getLength(); s++) {
            if(Boolean.valueOf(inclusionQueryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue())) {
                selectedInclusionQueryList.add(inclusionQueryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue());
            }
        }

        //read for selected exclusion categories
        Document excludeDocument                  = projectController.getXMLFile(EXCLUDE_WORDS_SRC_FILE_PATH);
        NodeList exclusionCategoryNodeList        = excludeDocument.getElementsByTagName(StringLookup.decode(13769));

        for (int s = 0; s < exclusionCategoryNodeList.getLength(); s++) {
            if(Boolean.valueOf(exclusionCategoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue())) {
                 selectedExclusionCategoriesList.add(exclusionCategoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue());
            }
        }

        //read for selected exclusion queries
        NodeList exclusionQueryNodeList           = excludeDocument.getElementsByTagName(StringLookup.decode(13858));

        for (int s = 0; s < exclusionQueryNodeList.getLength(); s++) {
            if(Boolean.valueOf(exclusionQueryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).getNodeValue())) {
                selectedExclusionQueryList.add(exclusionQueryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue());
            }
        }


        // Only the first element of each option tag is used.
        Element eElement               = (Element) includeDocument.getElementsByTagName(StringLookup.decode(-9266)).item(0);

        Element iElement               = (Element) includeDocument.getElementsByTagName(StringLookup.decode(-9243)).item(0);

        Element exElement               = (Element) excludeDocument.getElementsByTagName(StringLookup.decode(-9227)).item(0);

        //set the proper global variable now
        GlobalState.setIndexThoseWordsOnly(Boolean.parseBoolean(eElement.getTextContent()));
        GlobalState.setIncludePlurals(Boolean.parseBoolean(iElement.getTextContent()));
        GlobalState.setExcludePlurals(Boolean.parseBoolean(exElement.getTextContent()));

        GlobalState.setSelectedIncludeCategoriesArrayList(selectedInclusionCategoriesList);
        GlobalState.setSelectedExcludeCategoriesArrayList(selectedExclusionCategoriesList);

        GlobalState.setSelectedIncludeQueriesArrayList(selectedInclusionQueryList);
        GlobalState.setSelectedExcludeQueriesArrayList(selectedExclusionQueryList);
    }

     /***
     * This methods reads through a list of files (xml or plain text) and reads all the categories and queries in them and places them in
      * a list, this will be retrieved later with another method
     * @param filePath the full path of the file to copy to fileToCheckAgainst if that one does not exist yet
     * @param fileToCheckAgainst the full path of the file to check against, used to compare and duplicates
     * @param selectedCategories a list of the files to import
      * @param importFileType the import type, which controls how words are added
     */
    public final boolean readImportedCategoriesFile(String filePath, String fileToCheckAgainst, ArrayList selectedCategories, String importFileType) throws IOException {
        BufferedReader br = null;
        String line = "";
        String category = "";
        ArrayList words = new ArrayList();
        boolean allHeaders = false;
        // This is used as a flag: it is 1 once a category or query header has been seen in the
        // current text file.
        int hotFolderIndex = 0;
        String queryTitle = "";
        String format = "";
        String query = "";
        int lineCount = 0;
        // Starting at -10 keeps lineCount, which begins at 1, from matching queryHeaderCount + 1
        // or + 2 before the first query header.
        int queryHeaderCount = -10;
        // This turns false at any header or non-empty XML name. A text file with words but no
        // header still yields a default-named category while this stays true, so the method
        // returns false with that category ready to import.
        boolean allCategoriesAndQueriesEmpty = true;
        String startCountString = StringLookup.decode(-9194);
        //create a new HashMap to store the categories in the file
        this.importedCategories  = new HashMap();
        importedQueries          = new HashMap();

        this.existingNames       = new ArrayList();
        this.importedCount       = 0;

        if(fileCopier == null)
            fileCopier = new SettingsManager();

        //copy the source file first if the file to check against does not exist yet
        File fileToCheckAgainstFile = new File(fileToCheckAgainst);
        // Existing names come from fileToCheckAgainst. The source is copied there only when that
        // file is missing, so an existing copy keeps its own edits.
        if(!fileToCheckAgainstFile.exists())
            fileCopier.copyFile(filePath, fileToCheckAgainst);

        importDocument                     = projectController.getXMLFile(fileToCheckAgainst);
        NodeList importedNodeList          = importDocument.getElementsByTagName(StringLookup.decode(13769));
        NodeList importedNodeList2         = importDocument.getElementsByTagName(StringLookup.decode(13858));

        //first put all the existing categories and query names in existingNames ArrayList for further analysis
        for (int s = 0; s < importedNodeList.getLength(); s++) {
            // Category names are collected, then query names. They are used for the clash check on
            // write and to pick the default name for a headerless text file.
            existingNames.add(importedNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue());
        }

        for (int s = 0; s < importedNodeList2.getLength(); s++) {
            existingNames.add(importedNodeList2.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue());
        }

        for(String fileName:(ArrayList<String>)selectedCategories) {
            // Files whose names end with this lookup suffix are parsed as XML; every other file is
            // read as text.
            if(fileName.endsWith(StringLookup.decode(-18102))) {
                Document document                          = projectController.getXMLFile(fileName);
                NodeList nodeList                          = document.getElementsByTagName(StringLookup.decode(13769));
                NodeList nodeList2                         = document.getElementsByTagName(StringLookup.decode(13858));

                // One XML file with neither element type aborts the whole import. The maps keep
                // whatever earlier files produced.
                if(nodeList.getLength() == 0 && nodeList2.getLength() == 0) {
                   throw new IOException();
                }

                for (int s = 0; s < nodeList.getLength(); s++) {
                    category = "";
                    words = new ArrayList();
                    allHeaders = false;

                    category                    = nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();
                    Node node                   = nodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(-9211));
                    // getChildNodes also returns text nodes, such as whitespace between elements.
                    // These become blank words, which writeNewCategory skips when writing.
                    NodeList wordList           = nodeList.item(s).getChildNodes();

                    // A missing allHeaders attribute means false here, whereas
                    // readCategoryProperties and isCategoryAllHeaders require the attribute.
                    if(node != null) allHeaders = Boolean.parseBoolean(node.getNodeValue());

                    for (int i = 0; i < wordList.getLength(); i++) {
                        String categoryWord         = wordList.item(i).getTextContent();
                        //replace typographic quotes and dashes
                        categoryWord                = categoryWord.replaceAll("[\u2018\u2019`]", StringLookup.decode(28950));
                        categoryWord                = categoryWord.replaceAll("[\u201c\u201d]", StringLookup.decode(28952));
                        categoryWord                = categoryWord.replaceAll("[\u2013]", StringLookup.decode(1282));

                        //for this import type, prefixed words are kept untrimmed
                        if(categoryWord.startsWith(StringLookup.decode(1173)) && importFileType.equals(StringLookup.decode(-16039))) {
                            // For import type StringLookup.decode(-16039), a prefixed word keeps
                            // its whitespace. Every other word is trimmed. For type
                            // StringLookup.decode(-16163), a trimmed word already in this category
                            // is skipped.
                            words.add(categoryWord);
                        }
                        else {
                            //check if we need to ignore duplicates
                            if(importFileType.equals(StringLookup.decode(-16163)) && words.contains(categoryWord.trim())) {
                                  //do nothing;
                            }

                            else words.add(categoryWord.trim());
                        }
                    }

                    // Nameless categories are dropped. A later category or query with the same
                    // name, from this file or another, replaces the earlier one.
                    if(!category.equals("")) {
                        allCategoriesAndQueriesEmpty = false;
                        WordGroup categoryObj = new WordGroup(category, words, allHeaders, false);
                        this.importedCategories.put(category, categoryObj);
                    }
                }

                //now for queries
                for (int s = 0; s < nodeList2.getLength(); s++) {
                    queryTitle = "";
                    format = "";
                    query  = "";

                    Element eElement        = (Element) nodeList2.item(s);
                    queryTitle              = eElement.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();
                    query                    = eElement.getTextContent().trim();
                    format                   = eElement.getAttributes().getNamedItem(StringLookup.decode(-9319)).getNodeValue();

                    if(!queryTitle.equals("")) {
                        allCategoriesAndQueriesEmpty = false;
                        WordRule queryObj = new WordRule(queryTitle, query, format, false);
                        importedQueries.put(queryTitle, queryObj);
                    }
                }

            }  else {
                category                     = "";
                words                        = new ArrayList();
                allHeaders                   = false;
                queryTitle                   = "";
                format                       = "";
                query                        = "";
                hotFolderIndex               = 0;
                lineCount                    = 0;
                queryHeaderCount             = -10;

                // This is the text format. A category header line is followed by one word per
                // line. A query header line is followed by one format line and one query line.
                br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), StringLookup.decode(12918)));
                String BOM = "";
                while ((line = br.readLine()) != null) {
                    lineCount += 1;
                    // This removes every U+FEFF character from the line; with BOM empty, the
                    // pattern is that character alone.
                    line = line.replaceAll(BOM + '\uFEFF', "");

                    if(line.trim().equals(""))
                        continue;

                    // The query marker is checked before the format and query positions, and the
                    // category marker only after them. A line right after a query header that
                    // starts with the category marker is therefore still read as the format or the
                    // query. The query name is the untrimmed line minus its first two characters,
                    // so leading whitespace shifts the cut.
                    if(line.trim().startsWith(StringLookup.decode(-9312))) {
                        hotFolderIndex = 1;
                        allCategoriesAndQueriesEmpty = false;
                        // Saving the pending category here keeps its words out of the next one.
                        // Words read before the first category header are never cleared, because
                        // category is still empty, so they end up in the first category.
                        queryHeaderCount = lineCount;
                        //save the current category into the HashMap if it exists
                        if(!category.equals("")) {
                            WordGroup categoryObj = new WordGroup(category, words, allHeaders, false);
                            this.importedCategories.put(category, categoryObj);

                            category        = "";
                            words         = new ArrayList();
                            allHeaders    = false;
                        }

                        // start a new query using this name, without its 2 marker characters
                        queryTitle    = line.substring(2);

                    } else if(lineCount == queryHeaderCount + 1) { //format
                        format = line.trim();
                    } else if(lineCount == queryHeaderCount + 2) { //query
                        // A query is stored only once its query line is read. A query header
                        // followed by fewer than two lines is dropped.
                        query   = line.trim();

                        //save the current query into the HashMap
                        if(!queryTitle.equals("")) {
                            WordRule queryObj = new WordRule(queryTitle, query, format, false);
                            importedQueries.put(queryTitle, queryObj);

                            category        = "";
                            format        = "";
                            query         = "";
                        }

                    } else if (line.trim().startsWith(StringLookup.decode(-26419))) { //new category found
                        // The category name is the untrimmed line minus its first character.
                        hotFolderIndex = 1;
                        allCategoriesAndQueriesEmpty = false;
                        //save the current category into the HashMap if it exists
                        if(!category.equals("")) {
                            WordGroup categoryObj = new WordGroup(category, words, allHeaders, false);
                            this.importedCategories.put(category, categoryObj);

                            category        = "";
                            words         = new ArrayList();
                            allHeaders    = false;
                        }

                        // here we will create a new category using this category name, without its marker character
                        category                = line.substring(1);
                    } else {
                        String categoryWord         = line;

                        //replace typographic quotes and dashes
                        categoryWord                = categoryWord.replaceAll("[\u2018\u2019`]", StringLookup.decode(28950));
                        categoryWord                = categoryWord.replaceAll("[\u201c\u201d]", StringLookup.decode(28952));
                        categoryWord                = categoryWord.replaceAll("[\u2013]", StringLookup.decode(1282));

                        //for this import type, prefixed words are kept untrimmed
                        if(categoryWord.startsWith(StringLookup.decode(1173)) && importFileType.equals(StringLookup.decode(-16039))) {
                            words.add(categoryWord);
                        }
                        else {
                            //check if we need to ignore duplicates
                            if(importFileType.equals(StringLookup.decode(-16163)) && words.contains(categoryWord.trim())) {
                                //do nothing;
                            }
                            else words.add(categoryWord.trim());
                        }
                    }
                }
                br.close();

                // if the file to import has no category or query headers, give it a default category name that is not used yet
                if(hotFolderIndex == 0 && words.size() > 0) {
                    // With words but no header, the name is startCountString followed by the first
                    // n from 1 to 99 that is neither an existing nor an imported name. If all 99
                    // are taken, the loop ends at n = 99 and that name is used anyway.
                    for(int counter=1;counter<100;counter++) {
                        category = startCountString + counter;
                        if (!existingNames.contains(category) && !this.importedCategories.containsKey(category)) {
                            break;
                        }
                    }
                }

                // The last category of the file is saved here, since inside the loop only a
                // following header saves one. A last category without words is dropped, while an
                // earlier one without words is kept.
                if(!category.equals("") && words.size() > 0) {
                    WordGroup categoryObj = new WordGroup(category, words, allHeaders, false);
                    this.importedCategories.put(category, categoryObj);

                    category        = "";
                    words         = new ArrayList();
                }
            }
        }


        // If no file yielded a category or a query, an IOException is thrown.
        if(this.importedCategories.size() == 0 && importedQueries.size() == 0)
            throw new IOException();

        if(allCategoriesAndQueriesEmpty) return false;
        else return true;
    }


   /***
     * This method writes a new category to the source category file
     * @param categoryFilePath the full path of the file containing the category
     * @param category the category node to be added
     * @param importFileType the import type, which controls how words are written
     * @return true or false depending on if operation was successful
     */
    public final boolean writeNewCategory(String categoryFilePath, WordGroup category, String importFileType) {
        boolean categorySaved  = true;

        Document document             = projectController.getXMLFile(categoryFilePath);

        Node rootElement              = document.getDocumentElement();
        Element nodeElement           = document.createElement(StringLookup.decode(13769));

        nodeElement.setAttribute(StringLookup.decode(2191), category.getName());
        nodeElement.setAttribute(StringLookup.decode(2196), String.valueOf(category.isSelected()));
        nodeElement.setAttribute(StringLookup.decode(-9211), String.valueOf(category.isAllHeaders()));
        // The new element goes after all existing children of the root. The method returns true on
        // every path that completes.
        rootElement.appendChild(nodeElement);

        String finalWord = "";
        for(String word:(ArrayList<String>)category.getWords()) {
            // Blank words are never written.
            if(word.trim().equals("")) continue;
            // Unless the category is all headers or the type is StringLookup.decode(-16163), a
            // prefixed word is not trimmed. Only the matches of the lookup pattern are removed
            // from it, and the rest is kept as it is.
            if(!category.isAllHeaders() && !importFileType.equals(StringLookup.decode(-16163))) {
                if(word.startsWith(StringLookup.decode(1173))) {
                    finalWord     = word.replaceAll(StringLookup.decode(-9199), "");
                }
                else finalWord = word.trim();
            }
            else finalWord = word.trim();

            //add word to category
            Element subEvent = document.createElement(StringLookup.decode(12840));
            subEvent.appendChild(document.createTextNode(finalWord));
            nodeElement.appendChild(subEvent);
        }

        // write to xml file and overwrite it
        projectController.saveXMLFile(categoryFilePath, document, true);

        return categorySaved;
    }

   /***
     * This method writes a new query to the source category file
     * @param categoryFilePath the full path of the file containing the query
     * @param queryToSave the query node to be added
     * @return true or false depending on if operation was successful
     */
    public final boolean writeNewQuery(String categoryFilePath, WordRule queryToSave) {
        boolean categorySaved  = true;

        Document document             = projectController.getXMLFile(categoryFilePath);

        Node rootElement              = document.getDocumentElement();
        Element nodeElement           = document.createElement(StringLookup.decode(13858));

        nodeElement.setAttribute(StringLookup.decode(2191), queryToSave.getName());
        nodeElement.setAttribute(StringLookup.decode(-9319), queryToSave.getFormat());
        nodeElement.setAttribute(StringLookup.decode(2196), String.valueOf(queryToSave.isSelected()));

        // Existing queries with the same name are not checked, so another element with that name
        // is appended, and readQueryProperties then returns the last one.
        rootElement.appendChild(nodeElement);

        //add query
        nodeElement.appendChild(document.createTextNode(queryToSave.getQuery()));

        // write to xml file and overwrite it
        projectController.saveXMLFile(categoryFilePath, document, true);

        return categorySaved;
    }

   /***
     * This method adds a list of words to a category(name) in a category xml file
     * @param categoryFilePath the full path of the file containing the category items to add
     * @param categoryName the name of the category
     * @param words the list of words to add to the category
     */
    public final void addWordsToCategory(String categoryFilePath, String categoryName, ArrayList words) {
        // if category does not exists , then create one
        if(!isCategoryExists(categoryFilePath, categoryName)) {
            // A new category goes through writeNewCategory with type StringLookup.decode(-16163),
            // so its words are trimmed and blanks skipped. Words added to an existing category
            // below are appended as given, untrimmed and including blanks.
            WordGroup category = new WordGroup(categoryName, words, false, false);
            writeNewCategory(categoryFilePath, category, StringLookup.decode(-16163));
        }
        else { ///category exists, then
            Document document                    = projectController.getXMLFile(categoryFilePath);
            NodeList nodeList                    = document.getElementsByTagName(StringLookup.decode(13769));

            for (int s = 0; s < nodeList.getLength(); s++) {
                Node nNode = nodeList.item(s);
                String nodeName = nNode.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

                // Only the first case-insensitive match receives the words. The file is saved once
                // and the method returns.
                if (categoryName.equalsIgnoreCase(nodeName)) {
                    Element categoryElement = (Element) nodeList.item(s);

                    for(String word:(ArrayList<String>)words) {
                        //add word to category
                        Element wordElement = document.createElement(StringLookup.decode(12840));
                        wordElement.appendChild(document.createTextNode(word));
                        categoryElement.appendChild(wordElement);
                    }

                    // write to xml file and overwrite it
                    projectController.saveXMLFile(categoryFilePath, document, true);
                    return;
                }
            }
        }
    }

   /***
     * This method writes the selected categories and queries and the option flags from the program state variables
     * into the include and exclude category files
     **/
    public final void rememberSelectedCategories() {

        ArrayList selectedIncludeCategories = GlobalState.getSelectedIncludeCategoriesArrayList();
        ArrayList selectedExcludeCategories = GlobalState.getSelectedExcludeCategoriesArrayList();
        ArrayList selectedIncludeQueries = GlobalState.getSelectedIncludeQueriesArrayList();
        ArrayList selectedExcludeQueries = GlobalState.getSelectedExcludeQueriesArrayList();
        boolean indexThoseWordsOnly     = GlobalState.isIndexThoseWordsOnly();
        boolean includePlurals          = GlobalState.isIncludePlurals();
        boolean excludePlurals          = GlobalState.isExcludePlurals();

        //save for inclusion categories
        saveSelection(INCLUDE_WORDS_SRC_FILE_PATH, selectedIncludeCategories, selectedIncludeQueries, indexThoseWordsOnly, includePlurals, excludePlurals);

        //save for exclusion categories
        saveSelection(EXCLUDE_WORDS_SRC_FILE_PATH, selectedExcludeCategories, selectedExcludeQueries, indexThoseWordsOnly, includePlurals, excludePlurals);

    }

    /**
     * The option elements are optional here. Whichever exist get the same three flag values in
     * both files. Every node not named in the lists is set unselected, so the lists replace the
     * whole saved selection; names match exact case.
     */
    private void saveSelection(String xmlFileName, ArrayList categoryListNames, ArrayList queryListNames, boolean indexThoseWordsOnly, boolean includePlurals, boolean excludePlurals) {
        Document document               = projectController.getXMLFile(xmlFileName);
        NodeList categoryNodeList       = document.getElementsByTagName(StringLookup.decode(13769));
        NodeList queryNodeList          = document.getElementsByTagName(StringLookup.decode(13858));

        Element eElement              = (Element) document.getElementsByTagName(StringLookup.decode(-9266)).item(0);
        Element iElement              = (Element) document.getElementsByTagName(StringLookup.decode(-9243)).item(0);
        Element exElement             = (Element) document.getElementsByTagName(StringLookup.decode(-9227)).item(0);

        //remember indexThoseWordsOnly option
        if(eElement !=null) {
            eElement.setTextContent(String.valueOf(indexThoseWordsOnly));
        }

        //remember includePlurals option
        if(iElement !=null) {
            iElement.setTextContent(String.valueOf(includePlurals));
        }

        //remember excludePlurals option
        if(exElement !=null) {
            exElement.setTextContent(String.valueOf(excludePlurals));
        }

        for (int s = 0; s < categoryNodeList.getLength(); s++) {
            //if category name is in this list, then mark it as selected , else mark a unselected
            if(categoryListNames.contains(categoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue())) {
                categoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).setNodeValue(StringLookup.decode(2205));
            }
            else {
                categoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).setNodeValue(StringLookup.decode(2210));
            }
        }

        for (int s = 0; s < queryNodeList.getLength(); s++) {
            //if query name is in this list, then mark it as selected , else mark a unselected
            if(queryListNames.contains(queryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue())) {
                queryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).setNodeValue(StringLookup.decode(2205));
            }
            else {
                queryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2196)).setNodeValue(StringLookup.decode(2210));
            }
        }

        //save file
        projectController.saveXMLFile(xmlFileName, document, false);
    }

    /**
     * This requires readImportedCategoriesFile to have run on this instance, since it uses
     * existingNames and the imported maps. Names in selectedFinalCategories match both imported
     * categories and imported queries. The caller's list is modified. It returns true if at least
     * one item was written.
     */
    public final boolean writeImportedCategoriesQueries(String fileName, String fileToCheckAgainst, ArrayList selectedFinalCategories, String fileType) {
        boolean writeSuccess         = false;

        //lowercase copy of existingNames for case-insensitive lookup
        ArrayList existingNamesCopy = new ArrayList();
        // existingNamesCopy is index-parallel to existingNames, so indexOf on the lowercase copy
        // finds the stored spelling. Example: existing "Fruit" and selected "fruit" put "fruit" in
        // existingClashList and "Fruit" in existingClashList2. The delete needs the stored
        // spelling because deleteSelectedCategories matches exact case.
        for(String curName:(ArrayList<String>)existingNames) {
            existingNamesCopy.add(curName.toLowerCase());
        }

        //find existing names intersection between final selected names and existing names and display a warning asking user if they want to overwrite
        ArrayList existingClashList = new ArrayList();
        ArrayList existingClashList2 = new ArrayList();
        for(String name:(ArrayList<String>)selectedFinalCategories) {
            if (existingNamesCopy.contains(name.toLowerCase())) {
                existingClashList.add(name);

                //also find index in existingNamesCopy to get a corresponding counterpart existingNames name from there.
                int index = existingNamesCopy.indexOf(name.toLowerCase());
                existingClashList2.add((String) existingNames.get(index));
            }
        }

        if(existingClashList.size() > 0) {
            // The loading dialog is hidden so it does not cover the confirmation, and it is shown
            // again afterwards.
            GlobalState.hideLoadingDialog();
            int choice = MessageDialogs.showConfirmDialogAndBeep(null, null,messages.getString(StringLookup.decode(-9309)), messages.getString(StringLookup.decode(-9290)), 0, 2);
            GlobalState.showLoadingDialog();
            // Choice 0 overwrites: the clashing items are deleted from fileToCheckAgainst, which
            // is copied from fileName first if missing, before the writes below. Any other choice
            // leaves the file alone and drops the clashing names. remove takes out only the first
            // equal entry.
            if(choice != 0) {
                //Remove elements in selectedCategoriesList that are also in the existingClashList and do NOT import them
                for(String name:(ArrayList<String>)existingClashList) {
                    selectedFinalCategories.remove(name);
                }
            }
            else {
                //delete the categories that are in existingClashList from the file to overwrite
                deleteSelectedCategories(existingClashList2, fileName, fileToCheckAgainst);
            }
        }

        //Now write all imported categories that are in the new (final) selectedCategories list to fileToCheckAgainst
        Set categoryKeys = this.importedCategories.keySet();
        // Matching is exact-case. A name that is both an imported category and an imported query
        // writes both and is counted twice. importedCount adds up across calls; only a new read
        // resets it.
        for(String name:(Set<String>)categoryKeys ) {
            if(selectedFinalCategories.contains(name)) {
                writeNewCategory(fileToCheckAgainst, (WordGroup) this.importedCategories.get(name), fileType);
                writeSuccess = true;
                importedCount += 1;
            }
        }

        //write all imported queries that are in the new (final) selectedCategories list to fileToCheckAgainst
        Set queryKeys = importedQueries.keySet();
        for(String name:(Set<String>)queryKeys ) {
            if(selectedFinalCategories.contains(name)) {
                writeNewQuery(fileToCheckAgainst, (WordRule)importedQueries.get(name));
                writeSuccess = true;
                importedCount += 1;
            }
        }

        return writeSuccess;
    }

   /***
        * This methods writes a group of categories to a categories xml file
        *@param lookupWordsFilePath the full path of the main category to export
        *@param exportCategoryFileName the full path of the file to save category information
        *@param selectedCategories a list of selected categories to export
     */
    public final void exportCategoriesToXML(String lookupWordsFilePath, String exportCategoryFileName, ArrayList selectedCategories) {

        if(fileCopier == null)
            fileCopier = new SettingsManager();

        //copy the source file to the export file, then remove what is not exported
        fileCopier.copyFile(lookupWordsFilePath, exportCategoryFileName);

        Document document                   = projectController.getXMLFile(exportCategoryFileName);
        NodeList categoryNodeList           = document.getElementsByTagName(StringLookup.decode(13769));
        NodeList queryNodeList              = document.getElementsByTagName(StringLookup.decode(13858));

        //remove extra categories not being exported
        for (int s = categoryNodeList.getLength() - 1; s >= 0; s--) {
            // getElementsByTagName returns a live NodeList, so removing a node shifts the later
            // indexes. Walking backwards keeps every index not yet visited valid. Membership is
            // exact-case.
            String currentName = categoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();
            //if category name is not in this list, then remove it
            if(!selectedCategories.contains(currentName)) {
                Element currentNode = (Element) categoryNodeList.item(s);
                currentNode.getParentNode().removeChild(currentNode);
            }
        }

        //remove extra queries not being exported
        for (int s = queryNodeList.getLength() - 1; s >= 0; s--) {
            String currentName = queryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();
            //if query name is not in this list, then remove it
            if(!selectedCategories.contains(currentName)) {
                Element currentNode = (Element) queryNodeList.item(s);
                currentNode.getParentNode().removeChild(currentNode);
            }
        }

        //save remaining selected categories and queries to file
        projectController.saveXMLFile(exportCategoryFileName, document, false);

        // The loading dialog is hidden only if the export completes without an exception.
        GlobalState.hideLoadingDialog();
    }

    /**
     * This writes the text layout that readImportedCategoriesFile reads. Each category is a header
     * line, its words and a blank line; each query is a header line, a format line, a query line
     * and a blank line. All categories come before all queries. The import takes format and query
     * as one line each, so they must contain no line breaks to read back the same.
     */
    public final void exportCategoriesToTXT(String categoriesFilePath, String exportCategoryFileName, ArrayList selectedCategories) throws IOException {

        File fileToSave = new File(exportCategoryFileName);
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileToSave), StringLookup.decode(13227)));

        Document document                   = projectController.getXMLFile(categoriesFilePath);
        NodeList categoryNodeList           = document.getElementsByTagName(StringLookup.decode(13769));
        NodeList queryNodeList              = document.getElementsByTagName(StringLookup.decode(13858));

        //write the categories being exported
        for (int s = 0; s < categoryNodeList.getLength(); s++) {
            String currentName = categoryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();
            //if category name is in this list, then write it
            if(selectedCategories.contains(currentName)) {
                NodeList nodes = categoryNodeList.item(s).getChildNodes();
                writer.write(StringLookup.decode(-26419) + currentName + System.getProperty(StringLookup.decode(13212)));

                for (int i = 0; i < nodes.getLength(); i++) {
                    // Only element children are written, so whitespace text nodes between words do
                    // not become lines.
                    if(nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                        String text = nodes.item(i).getTextContent();
                        writer.write(text  + System.getProperty(StringLookup.decode(13212)));
                    }
                }

                //write one extra line space
                writer.write(System.getProperty(StringLookup.decode(13212)));
            }
        }

        //write the queries being exported
        for (int s = 0; s < queryNodeList.getLength(); s++) {
            String currentName = queryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();
            //if query name is in this list,
            if(selectedCategories.contains(currentName)) {
                String queryFormat = queryNodeList.item(s).getAttributes().getNamedItem(StringLookup.decode(-9319)).getNodeValue();
                String queryTitle = queryNodeList.item(s).getTextContent();
                writer.write(StringLookup.decode(-9312) +currentName + System.getProperty(StringLookup.decode(13212)));
                writer.write(queryFormat  + System.getProperty(StringLookup.decode(13212)));
                writer.write(queryTitle  + System.getProperty(StringLookup.decode(13212)));

                //write one extra line space
                writer.write(System.getProperty(StringLookup.decode(13212)));
            }
        }

        writer.close();

        GlobalState.hideLoadingDialog();
    }
    
    /***
     * This methods deletes a group of categories in a categories xml file
     @param categories the selected categories to delete.
     @param sourceFileName the name of the category xml file copied to xmlFileName if that one does not exist yet
     @param xmlFileName the name of the category xml file to delete from
     */
    public final void deleteSelectedCategories(ArrayList categories, String sourceFileName, String xmlFileName) {

        if(fileCopier == null)
            fileCopier = new SettingsManager();

        //copy the source file first if the file to edit does not exist yet
        File includeWordsTempFile = new File(xmlFileName);
        if(!includeWordsTempFile.exists())
            fileCopier.copyFile(sourceFileName, xmlFileName);

        Document document                   = projectController.getXMLFile(xmlFileName);
        NodeList categoryNodeList           = document.getElementsByTagName(StringLookup.decode(13769));
        NodeList queryNodeList              = document.getElementsByTagName(StringLookup.decode(13858));

        // do the removal of selected items here..
        for (int s = categoryNodeList.getLength() - 1; s >= 0; s--) {
            // This walks backwards over the live list for the same reason, and names match exact
            // case. The source is copied first only when xmlFileName is missing.
            Element eElement = (Element) categoryNodeList.item(s);
            String nodeName = eElement.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if(categories.contains(nodeName)) {
                eElement.getParentNode().removeChild(eElement);
            }
        }

        for (int s = queryNodeList.getLength() - 1; s >= 0; s--) {
            Element eElement = (Element) queryNodeList.item(s);
            String nodeName = eElement.getAttributes().getNamedItem(StringLookup.decode(2191)).getNodeValue();

            if(categories.contains(nodeName)) {
                eElement.getParentNode().removeChild(eElement);
            }
        }

        //save file
        projectController.saveXMLFile(xmlFileName, document, true);
    }

   /***
     * This methods converts a ArrayList to a string, using the word separator defined by user
     * @param words list of words to convert
     * @returns a string representation of the ArrayList
     */
    public final String convertArrayListToString(ArrayList words) {
        String wordStr = "";
        String wordsSeparator = GlobalState.getWordsSeparator();
        StringBuilder sb = new StringBuilder();

        //concatenate words with the separator
        for (int i = 0; i < words.size(); i++) {
            wordStr = (String)words.get(i);

            // The separator goes only between words: ["a", "b", "c"] with "," gives "a,b,c", and
            // an empty list gives "".
            if (i == words.size() - 1)
                sb.append(wordStr);
            else
                sb.append(wordStr).append(wordsSeparator);
        }
        return sb.toString();
    }

   /***
     * This methods takes a list of words and returns the converted queries of all words that need wildcard conversion
     * @param categoryWords list of words to process
     * @return {ArrayList} a list of queries found in the word list
     */
    public final ArrayList getAllQueriesFromCategoryWords(ArrayList categoryWords) {
        ArrayList queries          = new ArrayList();
        String convertedQuery      = "";

        for(String curWord:(ArrayList<String>)categoryWords) {
            // Only words holding the wildcard marker produce a query, always with the prefix part,
            // so the result can be shorter than the input.
            if(curWord.contains(StringLookup.decode(3347))) {
                convertedQuery   = convertWildCardCategoryWordToQuery(curWord, true);
                queries.add(convertedQuery);
            }
        }

        return queries;
    }

   /***
     * This methods converts a category word into a query (setting up the normalized variables)
     * @param categoryWord word to convert
     * @param addPrefix whether to add the extra prefix part after the opening part of the query
     * @return {string} the converted query
     */
     public final String convertWildCardCategoryWordToQuery(String categoryWord, boolean addPrefix) {
        String convertedQuery   = "";

        convertedQuery = StringLookup.decode(28894);

        if(addPrefix)
            convertedQuery += StringLookup.decode(29126);

        // a '*' at either end and a '*' inside the word are translated differently
        for(int j = 0; j < categoryWord.length(); j++) {
            char c = categoryWord.charAt(j);

            // A '*' as first or last character gets one fragment, a '*' anywhere else gets
            // another, and every other character is wrapped between two fragments. Example: "ab*"
            // gives the opening, the prefix part if asked, wrapped a, wrapped b, the end fragment
            // and the closing. A lone "*" counts as a first character.
            if ((c == '*') && (j == 0 || j == categoryWord.length() - 1))
                convertedQuery += StringLookup.decode(-9343);
            else if (c == '*')
                convertedQuery += StringLookup.decode(-9334);
            else
                convertedQuery += StringLookup.decode(29151) + c + StringLookup.decode(-9324);
        }

        convertedQuery += StringLookup.decode(28894);

        return convertedQuery;
    }

    /***
     * This method converts a collection category query (from the categories xml) to a valid Java Regular expression query
     * @param query the query to convert
     * @return regular expression query
     */
    public final String convertQueryToRegex(String query) {
        String nor              = "";
        String convertedQuery   =  "";

        // An empty query gives an empty string.
        if(query.isEmpty())
            return convertedQuery;

        // split query to get each field category and separator
        String[] splitter = query.split(StringLookup.decode(-30270));

        for (String currentQueryPartHalfWorked : splitter) {
            // In each part, the field name runs from the second character up to the first field
            // marker, and the operator lies between the two operator markers. A part without the
            // field marker throws StringIndexOutOfBoundsException. The pieces of all parts are
            // joined in order.
            String currentQueryPart = currentQueryPartHalfWorked;

            //get the selected field name
            String fieldName        = currentQueryPart.substring(1, currentQueryPart.indexOf(StringLookup.decode(-30265)));

            //get the operator part
            String operator         = currentQueryPart.substring(currentQueryPart.indexOf(StringLookup.decode(1237))+1, currentQueryPart.lastIndexOf(StringLookup.decode(1239)));

            //find the field
            String regexField = "";
            // One lookup field name gets its own fragment; any other name is wrapped in field
            // markers.
            if(fieldName.equals(StringLookup.decode(-30263))) {
                regexField  = StringLookup.decode(-30110);
            }
            else {
               regexField  = StringLookup.decode(-30073) + fieldName + StringLookup.decode(-30265);
            }

            //now transform the operator, comparing it with the known operators
            if(operator.equals(messages.getString(StringLookup.decode(-30261)))) {
               nor  +=  StringLookup.decode(-9370) + regexField;
            }

            else if(operator.equals(messages.getString(StringLookup.decode(-30230)))) {
                nor  +=  StringLookup.decode(-9364) + regexField;
            }

            else if(operator.equals(messages.getString(StringLookup.decode(-30201)))) {
                 nor  +=  StringLookup.decode(-9358) + regexField;
            }

            else if(operator.equals(messages.getString(StringLookup.decode(-30163)))) {
                nor  +=    StringLookup.decode(-9349)  + regexField;
            }

            else if(operator.equals(messages.getString(StringLookup.decode(-30140)))) {
                nor  +=  StringLookup.decode(1739) + regexField;
            }

            else {
                //translate operator to a JAVA regex pattern, escaping every character that is not a letter or digit
               String translatedOperator = "";
               // The known operators above are compared with bundle messages, so they must be in
               // the bundle's language. Anything else keeps letters and digits, and every other
               // character is preceded by the lookup string. Example: "a.b" gives a, then the
               // lookup string and '.', then b.
               for(int i=0;i<operator.length();i++) {
                   Character tempChar = operator.charAt(i);
                   if(Character.isLetter(tempChar) || Character.isDigit(tempChar)) {
                       translatedOperator += tempChar;
                   }
                   else {
                       translatedOperator += StringLookup.decode(-26409)+tempChar;
                   }
               }
                nor  += StringLookup.decode(29151) + translatedOperator + StringLookup.decode(20869) + regexField;
            }
        }

        return nor;
    }
    
    /***
     * This methods finds a word in all categories. It returns a list of all categories and word index (position of word in category) for that word.
     @param filePath the name of the xml file containing the categories to look in
     @param word the word to look for
     @param ignoreCase whether to compare without case
     */
    public final TreeMap findWord(String filePath, String word, boolean ignoreCase) {
        TreeMap categoriesWithWord                = new TreeMap(new CaseInsensitiveComparator());

        Document document                   = projectController.getXMLFile(filePath);
        NodeList nodeList                   = document.getElementsByTagName(StringLookup.decode(13769));

        // With ignoreCase, both sides are lowercased. The match is containment, not equality.
        if(ignoreCase) word   = word.toLowerCase();

        for (int s = 0; s < nodeList.getLength(); s++) {
            Element nNode = (Element)nodeList.item(s);
            String nodeName = nNode.getAttribute(StringLookup.decode(2191));
            NodeList wordNodes = nNode.getElementsByTagName(StringLookup.decode(12840));
            for (int i = 0; i < wordNodes.getLength(); i++) {
                String categoryWord = wordNodes.item(i).getTextContent();
                if(ignoreCase) categoryWord = categoryWord.toLowerCase();
                if(categoryWord.contains(word)) {
                    // The value is the position, among the category's word elements, of the first
                    // word containing the search word. Category names that differ only in case
                    // share a key, and the later one replaces the earlier.
                    categoriesWithWord.put(nodeName, i);
                    break;
                }
            }
        }
        return categoriesWithWord;
    }

    public final HashMap getImportFileCategories() {
        return this.importedCategories;
    }

    public final HashMap getImportFileQueries() {
        return importedQueries;
    }
    
    /**
     * This counts the items written by writeImportedCategoriesQueries since the last
     * readImportedCategoriesFile.
     */
    public final int getNumberOfImportedCategoriesQueries() {
        return this.importedCount;
    }

}
