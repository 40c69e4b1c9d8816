/*
 * Keeps a map from index-letter titles to the lists of words filed under them, and moves it
 * between an XML file and IndexLettersSettings. readIndexLettersProperties and
 * writeIndexLettersProperties load the file through ProjectController and read or rewrite two
 * boolean flags and the letter elements; the write path then saves the file back. The other
 * methods are in-memory helpers over the same list and map shapes: joining a list with the global
 * word separator, validation checks, positional insertion into an ordered map, and inverting the
 * map so each word points to its letter.
 */
package app.settings;

import com.controllers.common.ProjectController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IndexLettersXml {

    static Logger LOG = Logger.getLogger(com.views.menuBar.MenuSettings.ButtonController.class);
    static ResourceBundle bundle = com.views.GlobalState.getBundle();
    static ResourceBundle pathsBundle = com.views.GlobalState.getPathsFile();
    /**
     * Joins the database folder, a system property value and a bundle entry once, when the class
     * loads, so later changes to GlobalState are not picked up.
     */
    public static final String INDEX_LETTERS_SRC_FILE_PATH = com.views.GlobalState.getUserHomeDBFolderPath()
            + System.getProperty(I.I_2.I(2346))
            + pathsBundle.getString(I.I_2.I(-21215));

    private ProjectController projectController = new ProjectController();

    /**
     * Puts the GlobalState separator between items only, so [a, b, c] becomes a, separator, b,
     * separator, c with none at the end; an empty list gives an empty string.
     */
    public final String convertWordsStartWithArrayListToString(ArrayList<String> indexLettersList) {
        String wordSeperator = com.views.GlobalState.getWordsSeparator();

        String writtenString = "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < indexLettersList.size(); i++) {
            String indexLetter = indexLettersList.get(i);
            if (i == indexLettersList.size() - 1) {
                builder.append(indexLetter);
            } else {
                builder.append(indexLetter);
                builder.append(wordSeperator);
            }
        }

        writtenString = builder.toString();

        return writtenString;
    }

    /**
     * Returns false as soon as an entry is longer than one char; empty strings and an empty list
     * pass. length() counts UTF-16 units, so a character outside the Basic Multilingual Plane has
     * length 2 and fails.
     */
    public final boolean validateEachIndexLetterHasSingleLetter(ArrayList<String> indexLetters) {
        boolean letterIsSingle = true;
        for (String indexLetter : indexLetters) {
            if (indexLetter.length() > 1) {
                letterIsSingle = false;
                break;
            }
        }
        return letterIsSingle;
    }

    /**
     * Returns true when the trimmed title is not yet in the list and false when it is. Only the
     * title is trimmed and the comparison is case-sensitive, so " A " matches a stored "A" but not
     * "a".
     */
    public final boolean validateIndexLetterTitle(ArrayList<String> indexLetterTitles, String title) {
        boolean duplication = true;
        if (indexLetterTitles.contains(title.trim())) {
            duplication = false;
        }
        return duplication;
    }

    /**
     * Returns false when any word in any inner list also appears in wordsStartWith, leaving both
     * loops at the first hit. It returns true when nothing overlaps, including when either list is
     * empty.
     */
    public final boolean validateIndexLetterWordsStartwith(ArrayList<ArrayList> indexLetterWords, ArrayList<String> wordsStartWith) {
        boolean dublication = true;
        loop1:
        for (ArrayList<String> words : indexLetterWords) {
            for (String word : words) {
                if (wordsStartWith.contains(word)) {
                    dublication = false;
                    break loop1;
                }
            }
        }
        return dublication;
    }

    /**
     * Rebuilds the ordered map so that key sits at position index, then copies the result back
     * into map, so callers holding map see the new order. For {A, B, C}, index 1 gives {A, K, B,
     * C} and index 3 gives {A, B, C, K}; an index below 0 or above size returns with map
     * unchanged.
     */
    public final void putItemAtIndex(LinkedHashMap<String, ArrayList<String>> map, int index, String key, ArrayList<String> value) {
        if (index < 0 || index > map.size()) {
            return;
        }
        LinkedHashMap<String, ArrayList<String>> newMap = new LinkedHashMap<>();

        int i = 0;
        if (index != 0) {
            for (Map.Entry<String, ArrayList<String>> entry : map.entrySet()) {
                if (i == index) {
                    // Inserting before the entry now at index shifts it and every later entry one
                    // place right. If key is already in map, the result takes its position from
                    // whichever put came first and its value from the last put.
                    newMap.put(key, value);
                }
                newMap.put(entry.getKey(), entry.getValue());
                i++;
            }
        } else {
            newMap.put(key, value);
            newMap.putAll(map);
        }
        // The loop never reaches i == size, so appending at the end happens here; for an empty
        // map, index 0 passes both branches and the second put just rewrites the same entry.
        if (index == map.size()) {
            newMap.put(key, value);
        }
        map.clear();
        map.putAll(newMap);
        newMap.clear();
        newMap = null;
    }

    /**
     * Maps each word to the letter it is listed under, in iteration order; a word listed under two
     * letters ends up with the later letter, so {A: [x], B: [x, y]} gives {x=B, y=B}.
     */
    public final LinkedHashMap<String, String> invertIndexLettersMap(LinkedHashMap<String, ArrayList<String>> indexLettersMap) {
        LinkedHashMap<String, String> invertedIndexLettersMap = new LinkedHashMap<>();

        for (String letter : indexLettersMap.keySet()) {
            for (String word : indexLettersMap.get(letter)) {
                invertedIndexLettersMap.put(word, letter);
            }
        }
        return invertedIndexLettersMap;
    }

    /**
     * Flags are parsed with Boolean.parseBoolean, so any text other than "true", in any case,
     * reads as false. The first element of each flag tag must exist, because item(0) yields null
     * on an empty list.
     */
    public final IndexLettersSettings readIndexLettersProperties(String xmlFilePath) {
        IndexLettersSettings indexLettersSettings = new IndexLettersSettings();
        LinkedHashMap<String, ArrayList<String>> indexLettersMap = new LinkedHashMap<>();

        // read xml file
        Document xmlFile = projectController.getXMLFile(xmlFilePath);
        String editIndexLetters = xmlFile.getElementsByTagName(I.I_2.I(-21286)).item(0).getTextContent();
        String writeLettersSeparatelyTXT = xmlFile.getElementsByTagName(I.I_2.I(-21267)).item(0).getTextContent();
        indexLettersSettings.setEditIndexLetters(Boolean.parseBoolean(editIndexLetters));
        indexLettersSettings.setWriteLettersInSeparatePages(Boolean.parseBoolean(writeLettersSeparatelyTXT));

        // index letters node list
        NodeList indexLettersNodeList = xmlFile.getElementsByTagName(I.I_2.I(-21235));

        // loop for each indexLetter node
        for (int i = 0; i < indexLettersNodeList.getLength(); i++) {
            String indexLetterTXT = "";
            ArrayList<String> wordsArrlst = new ArrayList<>();
            Element indexLettersElement = (Element) indexLettersNodeList.item(i);
            // get index letter item
            Node indexLetterItem = indexLettersElement.getElementsByTagName(I.I_2.I(1028)).item(0);
            // get index letter start with words node
            Element wordsStartWithElement = (Element) indexLettersElement.getElementsByTagName(I.I_2.I(-24438)).item(0);
            NodeList wordItemsList = wordsStartWithElement.getElementsByTagName(I.I_2.I(-21222));
            // get index letter txt and words list
            indexLetterTXT = indexLetterItem.getTextContent();
            for (int j = 0; j < wordItemsList.getLength(); j++) {
                wordsArrlst.add(wordItemsList.item(j).getTextContent());
            }
            // A repeated title replaces the earlier word list but keeps the earlier position in
            // the map. The same map object is handed to the settings on each pass; with no letter
            // elements the setter is never called and the settings keep their own default map.
            indexLettersMap.put(indexLetterTXT, wordsArrlst);
            indexLettersSettings.setIndexLettersMap(indexLettersMap);
        }
        return indexLettersSettings;
    }

    /**
     * Overwrites the two flags, drops every existing letter element, creates one element per map
     * entry in map order, and then saves.
     */
    public final void writeIndexLettersProperties(IndexLettersSettings indexLettersSettings, String xmlFilePath) {
        // read xml file
        Document xmlFile = projectController.getXMLFile(xmlFilePath);
        Node indexLettersNode = xmlFile.getDocumentElement();
        // set index letters setting
        xmlFile.getElementsByTagName(I.I_2.I(-21286)).item(0).setTextContent(String.valueOf(indexLettersSettings.isEditIndexLetters()));
        xmlFile.getElementsByTagName(I.I_2.I(-21267)).item(0).setTextContent(String.valueOf(indexLettersSettings.isWriteLettersInSeparatePages()));
        // index letters node list
        NodeList indexLettersNodeList = xmlFile.getElementsByTagName(I.I_2.I(-21235));

        // remove all index letters
        for (int i = indexLettersNodeList.getLength() - 1; i >= 0; i--) {
            // Walks backwards because the live NodeList shrinks with each removal; going forwards
            // would shift later elements into indexes already visited and leave some in place.
            projectController.removeTheIndentBeforeNode(indexLettersNodeList.item(i));
            indexLettersNodeList.item(i).getParentNode().removeChild(indexLettersNodeList.item(i));
        }

        // add all indexLettersMap
        LinkedHashMap<String, ArrayList<String>> indexLettersMap = indexLettersSettings.getIndexLettersMap();
        for (String letter : indexLettersMap.keySet()) {
            ArrayList<String> words = indexLettersMap.get(letter);
            // create index letters node
            Element indexLettersElement = xmlFile.createElement(I.I_2.I(-21235));
            // New letter elements go directly under the document root, whatever parent the removed
            // ones had.
            indexLettersNode.appendChild(indexLettersElement);
            // create letter title, words headers
            Element indexLettersTXTElement = xmlFile.createElement(I.I_2.I(1028));
            Element wordsStartWithElement = xmlFile.createElement(I.I_2.I(-24438));
            // add letter title text
            indexLettersTXTElement.appendChild(xmlFile.createTextNode(letter));
            // create word item node and add it to words node
            for (String word : words) {
                Element wordItemElement = xmlFile.createElement(I.I_2.I(-21222));
                wordItemElement.appendChild(xmlFile.createTextNode(word));
                wordsStartWithElement.appendChild(wordItemElement);
            }
            indexLettersElement.appendChild(indexLettersTXTElement);
            indexLettersElement.appendChild(wordsStartWithElement);
        }
        projectController.saveXMLFile(xmlFilePath, xmlFile, true);
    }
}
