/*
 * Saves the indexing session kept in GlobalState to an XML project file, and rebuilds that session
 * from such a file. saveProject reads settings, word maps and statistics from GlobalState and
 * appends them as elements under one root element. The loaders depend on the order of those
 * elements. loadProject reads the version text stored in the file and hands off to one of two
 * loaders. Each loader first opens the referenced PDF through openPdfDocument, and only after that
 * succeeds does it reset GlobalState and refill it from the file. Categories, queries and font
 * queries that the current settings no longer know are collected in the missing lists, and four
 * getters expose those lists.
 */
package app.project;

import app.settings.CategoryXmlStore;
import app.settings.FontQueryStore;
import app.settings.SettingsManager;

import app.wordindex.TextStyle;
import app.wordindex.WordLabel;

import pages.ranges.ListConverter;

import strings.StringDecoder;

import com.controllers.common.TitleSorter;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.controllers.common.FontFactory;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PlatformUtils;
import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Logger;
import org.apache.pdfbox.exceptions.CryptographyException;
import org.apache.pdfbox.exceptions.WrappedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.BadSecurityHandlerException;
import org.apache.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps state for one load at a time. The opened PDF, its possibly relocated path and its
 * encryption flag are set by openPdfDocument and then copied into GlobalState by the loader that
 * called it. Helper objects such as the stores and the font factory are created on first use and
 * reused by later calls on the same instance.
 */
public class ProjectSerializer {
    static Logger logger = Logger.getLogger(ProjectSerializer.class);
    /**
     * This bundle is used only to supply the text of the element that saveProject writes first
     * under the root. loadProject reads that same element back as the version marker.
     */
    static ResourceBundle messages = ResourceBundle.getBundle(StringDecoder.decode(-3612));
    /**
     * Shared GUI bundle from GlobalState. It supplies every dialog title and message here, and
     * also the exclude category name that saveProject drops before writing.
     */
    static ResourceBundle guiBundle = GlobalState.getBundle();

    /**
     * The include and exclude source paths are passed to readAllCategoriesQueriesNames on each
     * load. The names it returns decide which stored categories and queries are kept and which go
     * to the missing lists.
     */
    private final String includeWordsSrcPath = CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
    private final String excludeWordsSrcPath = CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH;
    /**
     * Both stores start as null and are built on the first load that needs them. The older loader
     * builds only the category store, because older files hold no font queries.
     */
    private CategoryXmlStore categoryXmlStore = null;
    private FontQueryStore fontQueryStore = null;

    private TitleSorter titleSorter = new TitleSorter();
    private ListConverter listConverter = new ListConverter();
    private PageNumberConverter pageNumberConverter = new PageNumberConverter();
    /**
     * Built only when a loaded word carries a font element, so projects without styled words never
     * create it.
     */
    private FontFactory fontFactory = null;

    /**
     * Set by openPdfDocument and handed to GlobalState by the loader. A later successful open
     * replaces it.
     */
    private PDDocument pdfDocument;
    /**
     * openPdfDocument overwrites this when the user picks another file after the stored PDF was
     * not found. The loaders compare it with the stored path to tell whether the project now
     * points elsewhere.
     */
    private String pdfFilePath = "";
    /**
     * Names from a loaded project that the current settings lack. Nothing in this class empties
     * these lists, so repeated loads on one instance add to the same entries. The getters return
     * the lists themselves, not copies.
     */
    private ArrayList missingIncludeCategories = new ArrayList();
    private ArrayList missingIncludeQueries = new ArrayList();
    private ArrayList missingExcludeCategories = new ArrayList();
    private ArrayList missingExcludeQueries = new ArrayList();
    private ArrayList missingFontQueries = new ArrayList();
    /**
     * Set to true only when decryption succeeds with sufficient permissions. Each loader copies it
     * into GlobalState and then sets it back to false, so the next load starts from false.
     */
    private boolean pdfEncrypted = false;

    /**
     * Builds the whole project document from a snapshot of GlobalState and writes it to
     * projectPath. windowID is stored as-is and decides, on load, which frame shows the project.
     * Every word ID in the titles map must also have entries in the pages and count maps, because
     * those values are cast and dereferenced without checks.
     */
    public final void saveProject(ProjectController projectController, int windowID, String projectPath) {
        Element root = null, projectNameElemnet, projectPathElemnet, projectPagesElemnet, projectIDElemnet,
                projectTitleElemnet, projectWordsElemnet, projectWordElemnet, projectCountElemnet, projectPagesElemnet1,
                projectTypeElemnet, projectRefElemnet, projectCommentsElemnet,
                projectPagesIndexedElement, projectPagesFailedIndexElement, projectTimeTakenElement,
                projectWordsIndexedElement, projectWordsNotFoundElement, projectSuccessPercentageElement,
                projectWindowIDElement, projectPasswordElement, projectSpecificPagesElement,
                projectPagesFromElement, projectPagesToElement, projectIncludeCategoriesElement,
                projectQueryElement, projectExcludeCategoriesElement, projectPdfRootElement,
                projectSpecificWords, projectIncludeQueriesElement, projectExcludeQueriesElement,
                projectFontsQueriesElement, projectFontQueryElement,
                projectAppendPdfPathElement, projectNewPdfPathElement, projectNewTextFilePathElement,
                projectThoseWordsOnlyElement, includePluralsTag, excludePluralsTag;

        // All values are read up front, so the document reflects one consistent snapshot even
        // though it is built element by element. getPdfFilePassword must not return null, since
        // isEmpty is called on it below.
        String pdfPath = GlobalState.getPdfFilePath();
        String pdfPassword = GlobalState.getPdfFilePassword();
        boolean isIndexSpecificPages = GlobalState.isIndexSpecificPages();
        boolean isIndexThoseWordsOnly = GlobalState.isIndexThoseWordsOnly();
        boolean includePlurals = GlobalState.isIncludePlurals();
        boolean excludePlurals = GlobalState.isExcludePlurals();
        boolean enabledAppendPDFPath = GlobalState.isEnabledAppendPDFPath();
        boolean enabledNewPDFPath = GlobalState.isEnabledNewPDFPath();
        boolean enabledNewTextPath = GlobalState.isEnabledNewTextPath();

        ArrayList<Short> includePagesFromArrayList = GlobalState.getIncludePagesFromArrayList();
        ArrayList<Short> includePagesToArrayList = GlobalState.getIncludePagesToArrayList();
        int indexSpecificWords = GlobalState.getIndexSpecificWords();
        ArrayList selectedIncludeCategoriesArrayList = GlobalState.getSelectedIncludeCategoriesArrayList();
        ArrayList selectedExcludeCategoriesArrayList = GlobalState.getSelectedExcludeCategoriesArrayList();
        ArrayList selectedIncludeQueriesArrayList = GlobalState.getSelectedIncludeQueriesArrayList();
        ArrayList selectedExcludeQueriesArrayList = GlobalState.getSelectedExcludeQueriesArrayList();
        ArrayList selectedFontQueriesArrayList = GlobalState.getSelectedFontQueriesArrayList();

        LinkedHashMap wordsIdsTitlesMap = GlobalState.getWordsTitlesMap();
        LinkedHashMap wordsIdsPagesMap = GlobalState.getWordsPagesMap();
        LinkedHashMap wordsIdsCountMap = GlobalState.getWordsCountMap();
        LinkedHashMap wordsIdsTypesMap = GlobalState.getWordsTypesMap();
        LinkedHashMap wordsIdsReferencesPrefixMap = GlobalState.getWordsReferencesPrefixesMap();
        LinkedHashMap wordsIdsReferencesMap = GlobalState.getWordsReferencesMap();
        LinkedHashMap wordsIdsCommentsMap = GlobalState.getWordsCommentsMap();
        LinkedHashMap wordsIdsFontsMap = GlobalState.getWordsFontsMap();
        LinkedHashMap wordsIdsLabelsMap = GlobalState.getWordsLabelsMap();

        int pagesIndexed = GlobalState.getNumberOfPagesIndexed();
        int pagesFailedIndex = GlobalState.getNumberOfPagesIndexFailed();
        String timeTaken = GlobalState.getIndexingTimeTaken();
        int wordsIndexed = GlobalState.getWordsIndexedCount();
        int wordsNotFound = GlobalState.getWordsNotFoundCount();
        String successPercentage = GlobalState.getProcessSuccessPercentageValue();

        String pdfAppendPath = GlobalState.getAppendPDFPath();
        String newPdfPath = GlobalState.getNewPDFPath();
        String newTextPath = GlobalState.getNewTextPath();

        // An empty page list means none was ever set. It is then filled from the open PDF's page
        // count, which requires GlobalState.getPdfFile to hold a loaded document at this point.
        ArrayList pdfPagesNumbers = GlobalState.getPdfPagesNumbers();
        if (pdfPagesNumbers.size() == 0) {
            GlobalState.setPdfPagesNumbers(GlobalState.getPdfFile().getNumberOfPages());
            pdfPagesNumbers = GlobalState.getPdfPagesNumbers();
        }

        // The text is built from a fresh copy of the list, so the conversion cannot alter the list
        // held by GlobalState.
        ArrayList tempPdfPagesNumbers = new ArrayList(pdfPagesNumbers);
        String pdfPages2 = listConverter.convertArrayListToStringWithoutSpaces(tempPdfPagesNumbers);
        // The controller supplies the empty DOM document. The comment node is appended before the
        // root, so in the saved file it comes ahead of the root element.
        Document doc = projectController.createNewXMLFile();
        Comment newComment = doc.createComment(StringDecoder.decode(13352));
        doc.appendChild(newComment);

        root = doc.createElement(StringDecoder.decode(12826));
        // The text under this tag comes from the messages bundle, not from GlobalState.
        // loadProject looks for this same tag and treats its text as the version that selects the
        // loader.
        projectNameElemnet = doc.createElement(StringDecoder.decode(13));
        projectNameElemnet.appendChild(doc.createTextNode(messages.getString(StringDecoder.decode(26))));
        root.appendChild(projectNameElemnet);
        // The project's own path is stored inside the file. The loaders take both the project path
        // and the project name from this value, not from the file they were actually given, and
        // they refuse to load unless its file name ends with the expected suffix.
        projectPathElemnet = doc.createElement(StringDecoder.decode(13607));
        projectPathElemnet.appendChild(doc.createTextNode(projectPath));
        root.appendChild(projectPathElemnet);
        projectPdfRootElement = doc.createElement(StringDecoder.decode(13619));
        projectPdfRootElement.appendChild(doc.createTextNode(pdfPath));
        root.appendChild(projectPdfRootElement);
        // The loaders rebuild the page list from this text with
        // listConverter.convertStringToArrayList. When this element is absent, they fall back to
        // the PDF's page count.
        projectPagesElemnet = doc.createElement(StringDecoder.decode(13631));
        projectPagesElemnet.appendChild(doc.createTextNode(String.valueOf(pdfPages2)));
        root.appendChild(projectPagesElemnet);
        // The password is written only when one is set. The 2.3+ loader treats a missing element
        // as an empty password, while the older loader reads this element without a null check.
        if (!pdfPassword.isEmpty()) {
            projectPasswordElement = doc.createElement(StringDecoder.decode(13647));
            projectPasswordElement.appendChild(doc.createTextNode(pdfPassword));
            root.appendChild(projectPasswordElement);
        }
        projectSpecificPagesElement = doc.createElement(StringDecoder.decode(13663));
        projectSpecificPagesElement.appendChild(doc.createTextNode(String.valueOf(isIndexSpecificPages)));
        root.appendChild(projectSpecificPagesElement);
        // The from and to lists are written as a pair, keyed only on the size of the from list.
        // ArrayList.toString gives the bracketed, comma-separated form; the decoded pattern is
        // stripped from it, and the loaders later split the text on StringDecoder.decode(1275) and
        // parse each part as a short.
        if (includePagesFromArrayList.size() > 0) {
            projectPagesFromElement = doc.createElement(StringDecoder.decode(13682));
            projectPagesFromElement.appendChild(doc.createTextNode(includePagesFromArrayList.toString().replaceAll(StringDecoder.decode(13699), "")));
            root.appendChild(projectPagesFromElement);
            projectPagesToElement = doc.createElement(StringDecoder.decode(13709));
            projectPagesToElement.appendChild(doc.createTextNode(includePagesToArrayList.toString().replaceAll(StringDecoder.decode(13699), "")));
            root.appendChild(projectPagesToElement);
        }
        // The numeric word mode is stored as written. Mode 2 adds categories, queries and the
        // three word flags below, and mode 3 adds font queries. Any other value writes nothing
        // beyond the number itself.
        projectSpecificWords = doc.createElement(StringDecoder.decode(13724));
        projectSpecificWords.appendChild(doc.createTextNode(String.valueOf(indexSpecificWords)));
        root.appendChild(projectSpecificWords);
        if (indexSpecificWords == 2) {
            if (selectedIncludeCategoriesArrayList.size() > 0) {
                projectIncludeCategoriesElement = doc.createElement(StringDecoder.decode(13743));
                for (Object string1 : selectedIncludeCategoriesArrayList) {
                    projectQueryElement = doc.createElement(StringDecoder.decode(13769));
                    projectQueryElement.appendChild(doc.createTextNode((String) string1));
                    projectIncludeCategoriesElement.appendChild(projectQueryElement);
                }
                root.appendChild(projectIncludeCategoriesElement);
            }

            // One exclude category, named by a GUI bundle key, is removed from the list before
            // writing, so it never appears in a saved file. The call acts on whatever list
            // GlobalState returned.
            selectedExcludeCategoriesArrayList.remove(guiBundle.getString(StringDecoder.decode(13778)));
            if (selectedExcludeCategoriesArrayList.size() > 0) {
                projectExcludeCategoriesElement = doc.createElement(StringDecoder.decode(13809));
                // Include and exclude categories use the same child tag. The loaders search for
                // children only inside their own container, so the shared tag causes no mix-up.
                for (Object string : selectedExcludeCategoriesArrayList) {
                    projectQueryElement = doc.createElement(StringDecoder.decode(13769));
                    projectQueryElement.appendChild(doc.createTextNode((String) string));
                    projectExcludeCategoriesElement.appendChild(projectQueryElement);
                }
                root.appendChild(projectExcludeCategoriesElement);
            }

            // Queries share one child tag across both containers, just as categories do. Each
            // container element is created only when its list has at least one entry, so an empty
            // list leaves no trace in the file.
            if (selectedIncludeQueriesArrayList.size() > 0) {
                projectIncludeQueriesElement = doc.createElement(StringDecoder.decode(13835));
                for (Object selectedIncludeQueriesArrayList1 : selectedIncludeQueriesArrayList) {
                    projectQueryElement = doc.createElement(StringDecoder.decode(13858));
                    projectQueryElement.appendChild(doc.createTextNode((String) selectedIncludeQueriesArrayList1));
                    projectIncludeQueriesElement.appendChild(projectQueryElement);
                }
                root.appendChild(projectIncludeQueriesElement);
            }
            if (selectedExcludeQueriesArrayList.size() > 0) {
                projectExcludeQueriesElement = doc.createElement(StringDecoder.decode(13864));
                for (Object selectedExcludeQueriesArrayList1 : selectedExcludeQueriesArrayList) {
                    projectQueryElement = doc.createElement(StringDecoder.decode(13858));
                    projectQueryElement.appendChild(doc.createTextNode((String) selectedExcludeQueriesArrayList1));
                    projectExcludeQueriesElement.appendChild(projectQueryElement);
                }
                root.appendChild(projectExcludeQueriesElement);
            }
        }
        // Font queries are written only in mode 3 and only when at least one is selected. The 2.3+
        // loader restores them, and the older loader never reads this element.
        if (indexSpecificWords == 3 && selectedFontQueriesArrayList.size() > 0) {
            projectFontsQueriesElement = doc.createElement(StringDecoder.decode(13887));
            for (Object selectedFontQueriesArrayList1 : selectedFontQueriesArrayList) {
                projectFontQueryElement = doc.createElement(StringDecoder.decode(13907));
                projectFontQueryElement.appendChild(doc.createTextNode((String) selectedFontQueriesArrayList1));
                projectFontsQueriesElement.appendChild(projectFontQueryElement);
            }
            root.appendChild(projectFontsQueriesElement);
        }
        // These three flags apply only in mode 2. The 2.3+ loader reads each one only if present,
        // so saves in other modes leave the loaded values at whatever resetAllGlobalVariables set.
        if (indexSpecificWords == 2) {
            projectThoseWordsOnlyElement = doc.createElement(StringDecoder.decode(13917));
            projectThoseWordsOnlyElement.appendChild(doc.createTextNode(String.valueOf(isIndexThoseWordsOnly)));
            root.appendChild(projectThoseWordsOnlyElement);

            includePluralsTag = doc.createElement(StringDecoder.decode(13937));
            includePluralsTag.appendChild(doc.createTextNode(String.valueOf(includePlurals)));
            root.appendChild(includePluralsTag);

            excludePluralsTag = doc.createElement(StringDecoder.decode(13952));
            excludePluralsTag.appendChild(doc.createTextNode(String.valueOf(excludePlurals)));
            root.appendChild(excludePluralsTag);
        }

        // Words are written in the key order of the map returned by titleSorter.sortMapByValues.
        // Each title is still read from the original map by the same key.
        projectWordsElemnet = doc.createElement(StringDecoder.decode(12834));
        LinkedHashMap sortedWordsIDsTitlesMap = titleSorter.sortMapByValues(wordsIdsTitlesMap);
        Set wordsIDsSet = sortedWordsIDsTitlesMap.keySet();
        for (Object wordsID : wordsIDsSet) {
            String wordId = (String) wordsID;

            String wordTitle = (String) wordsIdsTitlesMap.get(wordId);

            // The per-word element variables are cleared on every pass so that optional children
            // from the previous word cannot leak into this one. The null checks further down rely
            // on that reset.
            projectWordElemnet = doc.createElement(StringDecoder.decode(12840));
            projectIDElemnet = null;
            projectTitleElemnet = null;
            projectPagesElemnet1 = null;
            projectCountElemnet = null;
            projectTypeElemnet = null;
            projectRefElemnet = null;
            Element projectReferencesChild = null;
            Element projectFontsElementChild = null;
            Element projectWordsLabelElementChild = null;
            projectCommentsElemnet = null;

            // The ID child is created before any reference IDs, and the title child before the
            // reference prefix, which reuses the title tag. The loaders take item(0) of these tags
            // from the whole word subtree, so they only get the word's own ID and title because of
            // this order.
            projectIDElemnet = doc.createElement(StringDecoder.decode(12845));
            projectIDElemnet.appendChild(doc.createTextNode(wordId));

            projectTitleElemnet = doc.createElement(StringDecoder.decode(1028));
            projectTitleElemnet.appendChild(doc.createTextNode(wordTitle));

            // The pages list's toString text goes through two replacements. The first one
            // substitutes StringDecoder.decode(1275), which is the same text the loaders split
            // page lists on.
            projectPagesElemnet1 = doc.createElement(StringDecoder.decode(12893));
            projectPagesElemnet1.appendChild(doc.createTextNode(((ArrayList) wordsIdsPagesMap.get(wordId)).toString().replaceAll(StringDecoder.decode(1), StringDecoder.decode(1275)).replaceAll(StringDecoder.decode(13967), "")));

            // Casting to Integer fails with a NullPointerException if the word has no count entry.
            // The count is therefore required for every word in the titles map.
            projectCountElemnet = doc.createElement(StringDecoder.decode(12899));
            projectCountElemnet.appendChild(doc.createTextNode(((Integer) wordsIdsCountMap.get(wordId)).toString()));

            if (wordsIdsTypesMap.containsKey(wordId)) {
                projectTypeElemnet = doc.createElement(StringDecoder.decode(12905));
                projectTypeElemnet.appendChild(doc.createTextNode(((String) wordsIdsTypesMap.get(wordId))));
            }

            // The references element holds one prefix child, under the title tag, followed by one
            // ID child for each referenced word. The loaders keep these references only when the
            // prefix text is not empty.
            if (wordsIdsReferencesMap.containsKey(wordId)) {
                projectRefElemnet = doc.createElement(StringDecoder.decode(12848));
                Element projectReferencePrefix = null;
                Element projectReferenceID = null;
                String referencePrefix = (String) wordsIdsReferencesPrefixMap.get(wordId);
                ArrayList wordsReferences = (ArrayList) wordsIdsReferencesMap.get(wordId);

                projectReferencePrefix = doc.createElement(StringDecoder.decode(1028));
                projectReferencePrefix.appendChild(doc.createTextNode(referencePrefix));
                projectRefElemnet.appendChild(projectReferencePrefix);
                Iterator itr = wordsReferences.iterator();
                while (itr.hasNext()) {
                    String reference = (String) itr.next();
                    projectReferenceID = doc.createElement(StringDecoder.decode(12845));
                    projectReferenceID.appendChild(doc.createTextNode(reference));
                    projectRefElemnet.appendChild(projectReferenceID);
                }
            }

            if (wordsIdsCommentsMap.containsKey(wordId)) {
                projectCommentsElemnet = doc.createElement(StringDecoder.decode(12910));
                projectCommentsElemnet.appendChild(doc.createTextNode((String) wordsIdsCommentsMap.get(wordId)));
            }

            // The font is stored as its name, its integer point size from Font.getSize, its bold
            // and italic flags, and the foreground color. The loader rebuilds the Font through
            // FontFactory.getAWTFont with the same four values.
            if (wordsIdsFontsMap.containsKey(wordId)) {

                projectFontsElementChild = doc.createElement(StringDecoder.decode(12859));
                Element projectFontsElement = doc.createElement(StringDecoder.decode(2191));
                projectFontsElement.appendChild(doc.createTextNode(((TextStyle) wordsIdsFontsMap.get(wordId)).getFontName()));
                projectFontsElementChild.appendChild(projectFontsElement);

                Element projectFontsSize = doc.createElement(StringDecoder.decode(12864));
                projectFontsSize.appendChild(doc.createTextNode(String.valueOf(((TextStyle) wordsIdsFontsMap.get(wordId)).getFont().getSize())));
                projectFontsElementChild.appendChild(projectFontsSize);

                Element projectFontsBold = doc.createElement(StringDecoder.decode(12869));
                projectFontsBold.appendChild(doc.createTextNode(String.valueOf(((TextStyle) wordsIdsFontsMap.get(wordId)).getFont().isBold())));
                projectFontsElementChild.appendChild(projectFontsBold);

                Element projectFontsItalic = doc.createElement(StringDecoder.decode(12874));
                projectFontsItalic.appendChild(doc.createTextNode(String.valueOf(((TextStyle) wordsIdsFontsMap.get(wordId)).getFont().isItalic())));
                projectFontsElementChild.appendChild(projectFontsItalic);

                Element projectFontsColor = doc.createElement(StringDecoder.decode(12881));
                // getRGB packs alpha into the top byte. For example, opaque Color(0, 128, 255) is
                // stored as 0xFF0080FF, which is written as -16744193. The loader's new Color(int)
                // ignores the alpha bits, so every loaded color comes back opaque.
                projectFontsColor.appendChild(doc.createTextNode(String.valueOf(((TextStyle) wordsIdsFontsMap.get(wordId)).getForegroundColor().getRGB())));
                projectFontsElementChild.appendChild(projectFontsColor);
            }

            // Only the label name is saved. On load, the ID, color and shortcut are taken from the
            // labels in the user settings, and the label is dropped if no label with that name
            // exists there.
            if (wordsIdsLabelsMap.containsKey(wordId)) {
                projectWordsLabelElementChild = doc.createElement(StringDecoder.decode(12887));
                projectWordsLabelElementChild.appendChild(doc.createTextNode(((WordLabel) wordsIdsLabelsMap.get(wordId)).getLabelName()));
            }

            // The four required children always come first and in this order. Optional children
            // are appended only when the lookups above created them.
            projectWordElemnet.appendChild(projectIDElemnet);
            projectWordElemnet.appendChild(projectTitleElemnet);
            projectWordElemnet.appendChild(projectPagesElemnet1);
            projectWordElemnet.appendChild(projectCountElemnet);
            if (projectTypeElemnet != null) {
                projectWordElemnet.appendChild(projectTypeElemnet);
            }
            if (projectRefElemnet != null) {
                projectWordElemnet.appendChild(projectRefElemnet);
            }
            if (projectCommentsElemnet != null) {
                projectWordElemnet.appendChild(projectCommentsElemnet);
            }

            if (projectFontsElementChild != null) {
                projectWordElemnet.appendChild(projectFontsElementChild);
            }
            if (projectWordsLabelElementChild != null) {
                projectWordElemnet.appendChild(projectWordsLabelElementChild);
            }
            projectWordsElemnet.appendChild(projectWordElemnet);
        }

        // The words container is appended even when the titles map is empty. Both loaders fetch it
        // with item(0) and no null check, so it must always exist.
        root.appendChild(projectWordsElemnet);
        // Each statistic is written unconditionally. Both loaders read all six with item(0) and
        // parse the counts as integers, so a file missing any of them cannot be loaded.
        projectPagesIndexedElement = doc.createElement(StringDecoder.decode(13974));
        projectPagesIndexedElement.appendChild(doc.createTextNode(String.valueOf(pagesIndexed)));
        root.appendChild(projectPagesIndexedElement);
        projectPagesFailedIndexElement = doc.createElement(StringDecoder.decode(13995));
        projectPagesFailedIndexElement.appendChild(doc.createTextNode(String.valueOf(pagesFailedIndex)));
        root.appendChild(projectPagesFailedIndexElement);
        projectTimeTakenElement = doc.createElement(StringDecoder.decode(14020));
        projectTimeTakenElement.appendChild(doc.createTextNode(String.valueOf(timeTaken)));
        root.appendChild(projectTimeTakenElement);
        projectWordsIndexedElement = doc.createElement(StringDecoder.decode(14038));
        projectWordsIndexedElement.appendChild(doc.createTextNode(String.valueOf(wordsIndexed)));
        root.appendChild(projectWordsIndexedElement);
        projectWordsNotFoundElement = doc.createElement(StringDecoder.decode(14056));
        projectWordsNotFoundElement.appendChild(doc.createTextNode(String.valueOf(wordsNotFound)));
        root.appendChild(projectWordsNotFoundElement);
        projectSuccessPercentageElement = doc.createElement(StringDecoder.decode(14075));
        projectSuccessPercentageElement.appendChild(doc.createTextNode(String.valueOf(successPercentage)));

        root.appendChild(projectSuccessPercentageElement);
        // The window ID is read back after everything else. When the previous tab is replaced, a
        // value other than 1 hides the reused frame.
        projectWindowIDElement = doc.createElement(StringDecoder.decode(14105));
        projectWindowIDElement.appendChild(doc.createTextNode(String.valueOf(windowID)));
        root.appendChild(projectWindowIDElement);

        // Each output path child holds its path as text and the matching enabled flag as an
        // attribute. The loaders read the attribute only when it is present.
        Element projectPdfSettingsElement = doc.createElement(StringDecoder.decode(-3313));

        projectAppendPdfPathElement = doc.createElement(StringDecoder.decode(-3301));
        projectAppendPdfPathElement.appendChild(doc.createTextNode(pdfAppendPath));
        projectAppendPdfPathElement.setAttribute(StringDecoder.decode(-3262), String.valueOf(enabledAppendPDFPath));

        projectNewPdfPathElement = doc.createElement(StringDecoder.decode(-3285));
        projectNewPdfPathElement.appendChild(doc.createTextNode(newPdfPath));
        projectNewPdfPathElement.setAttribute(StringDecoder.decode(-3262), String.valueOf(enabledNewPDFPath));

        projectNewTextFilePathElement = doc.createElement(StringDecoder.decode(-3274));
        projectNewTextFilePathElement.appendChild(doc.createTextNode(newTextPath));
        projectNewTextFilePathElement.setAttribute(StringDecoder.decode(-3262), String.valueOf(enabledNewTextPath));

        projectPdfSettingsElement.appendChild(projectAppendPdfPathElement);
        projectPdfSettingsElement.appendChild(projectNewPdfPathElement);
        projectPdfSettingsElement.appendChild(projectNewTextFilePathElement);
        root.appendChild(projectPdfSettingsElement);
        // The root is attached to the document last, after the comment node, so it follows the
        // comment in the file.
        doc.appendChild(root);
        // setXMLVersionTo1_1 is given the path of the file just written, so it has to run after
        // saveXMLFile.
        projectController.saveXMLFile(projectPath, doc, false);
        projectController.setXMLVersionTo1_1(projectPath);
    }

    /**
     * Chooses which loader handles the file from the text of the version element. Because that
     * choice depends on a root element that the loaders look up again, the file is parsed here
     * once more before the chosen loader parses it itself.
     */
    public final void loadProject(ProjectController projectController, JFrame jFrame, File projectFile,
                                  boolean closePreviousTab) {
        Document document = projectController.getXMLFile(projectFile.getAbsolutePath());
        Element rootElement = (Element) document.getElementsByTagName(StringDecoder.decode(12826)).item(0);
        String projectSavePath = rootElement.getElementsByTagName(StringDecoder.decode(13607)).item(0).getTextContent();
        // The suffix check uses the project path stored inside the file, not the name of
        // projectFile. A dialog is shown and nothing in GlobalState changes when the check fails.
        if (!(new File(projectSavePath).getName()).endsWith(StringDecoder.decode(-3514))) {
            MessageDialogs.showMessageDialogAndBeep(null, null, guiBundle
                    .getString(StringDecoder.decode(-3508)), guiBundle
                    .getString(StringDecoder.decode(104)), 0);
            return;
        }
        Element projectVersionElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13)).item(0);

        // If the text contains any of the nine decoded markers, the older loader is used;
        // otherwise the 2.3+ loader is. A file with no version element at all also goes to the
        // older loader.
        if (projectVersionElement != null) {
            String version = projectVersionElement.getTextContent();
            if (version.contains(StringDecoder.decode(-2981)) || version.contains(StringDecoder.decode(-2977)) ||
                    version.contains(StringDecoder.decode(-2973)) || version.contains(StringDecoder.decode(1704)) ||
                    version.contains(StringDecoder.decode(1696)) || version.contains(StringDecoder.decode(1700)) ||
                    version.contains(StringDecoder.decode(1708)) || version.contains(StringDecoder.decode(-2969)) ||
                    version.contains(StringDecoder.decode(-2965))) {
                loadProjectBelow2_3(projectController, jFrame, projectFile, closePreviousTab);
            } else {
                loadProject2_3OrAbove(projectController, jFrame, projectFile, closePreviousTab);
            }
        } else {
            loadProjectBelow2_3(projectController, jFrame, projectFile, closePreviousTab);
        }
    }

    /**
     * Restores a project in the 2.3+ layout. It validates the stored project path, opens the PDF,
     * resets GlobalState, and then restores settings, selections, words, statistics and output
     * paths in that order. Finally it shows the project either in the frame passed in or in a new
     * one.
     */
    public final void loadProject2_3OrAbove(ProjectController projectController, JFrame jFrame, File projectFile, boolean closePreviousTab) {
        String encryptionPass = "";
        TreeMap dbWordsLabels = null;
        Document document = projectController.getXMLFile(projectFile.getAbsolutePath());
        Element rootElement = (Element) document.getElementsByTagName(StringDecoder.decode(12826)).item(0);
        String projectSavePath = rootElement.getElementsByTagName(StringDecoder.decode(13607)).item(0).getTextContent();
        String projectSaveName = new File(projectSavePath).getName();
        if (!projectSaveName.endsWith(StringDecoder.decode(-3514))) {
            MessageDialogs.showMessageDialogAndBeep(null, null, guiBundle
                    .getString(StringDecoder.decode(-3508)), guiBundle
                    .getString(StringDecoder.decode(104)), 0);
            return;
        }
        // The stored PDF path is copied into the field so that openPdfDocument can replace it if
        // the user picks another file.
        String projectPdfRootPath = rootElement.getElementsByTagName(StringDecoder.decode(13619)).item(0).getTextContent();
        pdfFilePath = projectPdfRootPath;
        if (rootElement.getElementsByTagName(StringDecoder.decode(13647)).item(0) != null) {
            encryptionPass = rootElement.getElementsByTagName(StringDecoder.decode(13647)).item(0).getTextContent();
        }
        // Opening the PDF comes before any change to GlobalState. If the open fails or is
        // cancelled, the loader returns and the current session stays intact.
        if (!openPdfDocument(jFrame, this.pdfFilePath, encryptionPass)) {
            return;
        }
        // The project open until now, if any, is recorded in the recent list. This must happen
        // before resetAllGlobalVariables clears its path.
        if (!GlobalState.getProjectPath().isEmpty()) {
            projectController.updateRecentProjects(GlobalState.getProjectPath());
        }
        GlobalState.resetAllGlobalVariables();

        // The key dispatcher registered for the previous session is removed from the focus
        // manager, so it does not keep reacting to keys after the reset.
        KeyEventDispatcher keyDispatcher = GlobalState.getKeyEventDispatcher();
        if (keyDispatcher != null) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDispatcher);
        }
        // The two paths differ only when openPdfDocument accepted a file chosen in the relocation
        // dialog. The project is then flagged as needing a save so that the new PDF path gets
        // stored.
        if (!projectPdfRootPath.equals(pdfFilePath)) {
            projectController.projectNeedSaving(jFrame);
        }
        GlobalState.setOpeningSavedProject(true);
        GlobalState.setProjectPath(projectSavePath);
        GlobalState.setProjectName(projectSaveName);
        GlobalState.setPdfFilePath(pdfFilePath);
        GlobalState.setPdfFile(this.pdfDocument);
        GlobalState.setPdfFileEncrypted(this.pdfEncrypted);
        GlobalState.setPdfFilePassword(encryptionPass);

        GlobalState.setIndexSpecificPages(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13663)).item(0)
                .getTextContent()).booleanValue());
        // pdfEncrypted has already been copied into GlobalState just above. Clearing it here keeps
        // the next load from inheriting it.
        this.pdfEncrypted = false;
        // If the project has no pages element, every page of the opened PDF is used.
        Element documentPagesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13631)).item(0);
        if (documentPagesElement != null) {
            String documentPages = documentPagesElement.getTextContent();
            ArrayList list = this.listConverter.convertStringToArrayList(documentPages);
            GlobalState.setPdfPagesNumbers(new ArrayList(list));
        } else {
            GlobalState.setPdfPagesNumbers(this.pdfDocument.getNumberOfPages());
        }

        // Page ranges are restored only when specific-page indexing is on and both the from and to
        // elements exist.
        if (GlobalState.isIndexSpecificPages() &&
                rootElement.getElementsByTagName(StringDecoder.decode(13682)).item(0) != null &&
                rootElement.getElementsByTagName(StringDecoder.decode(13709)).item(0) != null) {
            String fromPages = rootElement.getElementsByTagName(StringDecoder.decode(13682)).item(0).getTextContent();
            String toPages = rootElement.getElementsByTagName(StringDecoder.decode(13709)).item(0).getTextContent();
            // split on an empty string returns one empty element, so "" yields [""]. The check on
            // temp[0] therefore skips empty lists. Each part must parse as a short, between -32768
            // and 32767, or parseShort throws NumberFormatException.
            String[] temp = fromPages.split(StringDecoder.decode(1275));
            String[] temp2 = toPages.split(StringDecoder.decode(1275));

            if (temp.length > 0 && (!temp[0].equals(""))) {
                ArrayList arrList = new ArrayList();
                for (String pageNumber : temp) {
                    arrList.add(Short.valueOf(Short.parseShort(pageNumber)));
                }
                GlobalState.setIncludePagesFromArrayList(arrList);
            }
            if (temp2.length > 0 && (!temp2[0].equals(""))) {
                ArrayList arrList = new ArrayList();
                for (String pageNumber : temp2) {
                    arrList.add(Short.valueOf(Short.parseShort(pageNumber)));
                }
                GlobalState.setIncludePagesToArrayList(arrList);
            }
        }

        // The stores are reused across loads on this instance. The name maps read from them below
        // are fetched again on every load, so they reflect the current settings files.
        if (this.categoryXmlStore == null) {
            this.categoryXmlStore = new CategoryXmlStore();
        }
        if (fontQueryStore == null) {
            this.fontQueryStore = new FontQueryStore();
        }

        TreeMap importCategoriesMap = this.categoryXmlStore.readAllCategoriesQueriesNames(this.includeWordsSrcPath);
        TreeMap excludeCategoriesMap = this.categoryXmlStore.readAllCategoriesQueriesNames(this.excludeWordsSrcPath);
        TreeMap FontQueriesNamesTreeMap = this.fontQueryStore.readAllFontQueriesNames();

        // The mode is stored as an integer in this layout and must be present. The older layout
        // stores a boolean under the same tag instead.
        GlobalState.setIndexSpecificWords(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13724)).item(0)
                .getTextContent()).intValue());

        // Only categories that still exist in the include source are selected. The rest go to
        // missingIncludeCategories. When the container element is absent, the selection keeps the
        // value left by the reset.
        Element projectIncludeCategoriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13743)).item(0);
        if (projectIncludeCategoriesElement != null) {
            ArrayList listForCategories = new ArrayList();
            NodeList categoriesList = projectIncludeCategoriesElement.getElementsByTagName(StringDecoder.decode(13769));
            for (int i = 0; i < categoriesList.getLength(); i++) {
                String category = categoriesList.item(i).getTextContent();

                if (importCategoriesMap.containsKey(category)) {
                    listForCategories.add(category);
                } else {
                    this.missingIncludeCategories.add(category);
                }
            }
            GlobalState.setSelectedIncludeCategoriesArrayList(listForCategories);
        }
        Element projectExcludeCategoriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13809)).item(0);
        if (projectExcludeCategoriesElement != null) {
            ArrayList listForCategories = new ArrayList();
            NodeList categoriesList = projectExcludeCategoriesElement.getElementsByTagName(StringDecoder.decode(13769));
            for (int i = 0; i < categoriesList.getLength(); i++) {
                String category = categoriesList.item(i).getTextContent();

                if (excludeCategoriesMap.containsKey(category)) {
                    listForCategories.add(category);
                } else {
                    this.missingExcludeCategories.add(category);
                }
            }
            GlobalState.setSelectedExcludeCategoriesArrayList(listForCategories);
        }

        // Stored include queries are checked against the same name map as include categories,
        // which is the one read from the include source. Names not in that map go to
        // missingIncludeQueries.
        Element projectIncludeQueriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13835)).item(0);
        if (projectIncludeQueriesElement != null) {
            ArrayList listForExcludedQueries = new ArrayList();
            NodeList queriesList = projectIncludeQueriesElement.getElementsByTagName(StringDecoder.decode(13858));
            for (int i = 0; i < queriesList.getLength(); i++) {
                String query = queriesList.item(i).getTextContent();
                if (importCategoriesMap.containsKey(query)) {
                    listForExcludedQueries.add(query);
                } else {
                    this.missingIncludeQueries.add(query);
                }
            }
            GlobalState.setSelectedIncludeQueriesArrayList(listForExcludedQueries);
        }
        // Exclude queries are checked against the exclude source map in the same way, and unknown
        // names go to missingExcludeQueries.
        Element projectExcludeQueriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13864)).item(0);

        if (projectExcludeQueriesElement != null) {
            ArrayList listForExcludedQueries = new ArrayList();
            NodeList queriesList = projectExcludeQueriesElement.getElementsByTagName(StringDecoder.decode(13858));
            for (int i = 0; i < queriesList.getLength(); i++) {
                String query = queriesList.item(i).getTextContent();
                if (excludeCategoriesMap.containsKey(query)) {
                    listForExcludedQueries.add(query);
                } else {
                    this.missingExcludeQueries.add(query);
                }
            }
            GlobalState.setSelectedExcludeQueriesArrayList(listForExcludedQueries);
        }

        // Font queries are checked against the names from FontQueryStore. Unknown names go to
        // missingFontQueries, which has no getter.
        Element projectFontQueriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13887)).item(0);
        if (projectFontQueriesElement != null) {
            ArrayList listForFontQueries = new ArrayList();
            NodeList queriesList = projectFontQueriesElement.getElementsByTagName(StringDecoder.decode(13907));
            for (int i = 0; i < queriesList.getLength(); i++) {
                String query = queriesList.item(i).getTextContent();
                if (FontQueriesNamesTreeMap.containsKey(query)) {
                    listForFontQueries.add(query);
                } else {
                    this.missingFontQueries.add(query);
                }
            }
            GlobalState.setSelectedFontQueriesArrayList(listForFontQueries);
        }
        // The three word flags are optional in this layout because saveProject writes them only in
        // mode 2.
        if (rootElement.getElementsByTagName(StringDecoder.decode(13917)).item(0) != null) {
            GlobalState.setIndexThoseWordsOnly(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13917)).item(0).getTextContent()));
        }
        if (rootElement.getElementsByTagName(StringDecoder.decode(13937)).item(0) != null) {
            GlobalState.setIncludePlurals(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13937)).item(0).getTextContent()));
        }
        if (rootElement.getElementsByTagName(StringDecoder.decode(13952)).item(0) != null) {
            GlobalState.setExcludePlurals(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13952)).item(0).getTextContent()));
        }
        // If all five selection lists end up empty, either because nothing was stored or because
        // every stored name was missing, the mode falls back to 1.
        if (GlobalState.getSelectedIncludeCategoriesArrayList().size() == 0 && GlobalState.getSelectedExcludeCategoriesArrayList().size() == 0 && GlobalState.getSelectedIncludeQueriesArrayList().size() == 0 && GlobalState.getSelectedExcludeQueriesArrayList().size() == 0 && GlobalState.getSelectedFontQueriesArrayList().size() == 0) {
            GlobalState.setIndexSpecificWords(1);
        }
        // The words container must exist; it is fetched without a null check. The maps below are
        // built from scratch and replace the GlobalState maps only after the loop finishes.
        Element projctIndexedWordsElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(12834)).item(0);
        NodeList wordList = projctIndexedWordsElement.getElementsByTagName(StringDecoder.decode(12840));
        LinkedHashMap wordsTitleMap = new LinkedHashMap();
        LinkedHashMap wordsPagesMap = new LinkedHashMap();
        LinkedHashMap wordsPagesGroups = new LinkedHashMap();
        LinkedHashMap wordsCountMap = new LinkedHashMap();
        LinkedHashMap wordsTypesMap = new LinkedHashMap();
        LinkedHashMap wordsRefsPrefixesMap = new LinkedHashMap();
        LinkedHashMap wordsRefsMap = new LinkedHashMap();
        LinkedHashMap wordsCommentsMap = new LinkedHashMap();
        LinkedHashMap wordsFontsMap = new LinkedHashMap();
        // The labels map is not rebuilt. Loaded labels are added to the map GlobalState holds
        // after the reset and then stored back.
        LinkedHashMap wordsLabelsMap = GlobalState.getWordsLabelsMap();

        for (int i = 0; i < wordList.getLength(); i++) {
            Element wordElement = (Element) wordList.item(i);
            // getElementsByTagName searches every descendant. The first title match is the word's
            // own title only because saveProject writes it before the reference prefix, which uses
            // the same tag.
            Element WordTitleElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(1028)).item(0);
            Element wordTypeElement = null;
            Element wordCommentsElement = null;
            // Likewise, item(0) of the ID tag is the word's own ID because it precedes any
            // reference IDs in the saved order. In this layout every word must have an ID.
            String wordID = ((Element) wordElement.getElementsByTagName(StringDecoder.decode(12845)).item(0)).getTextContent();
            String languagePrefix = "";
            ArrayList refID = new ArrayList();

            // A references element without a prefix child contributes nothing. The prefix stays
            // empty, and the empty prefix keeps the references out of the maps further down.
            if (wordElement.getElementsByTagName(StringDecoder.decode(12848)).item(0) != null) {
                Element wordReferencesElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12848)).item(0);
                if (wordReferencesElement.getElementsByTagName(StringDecoder.decode(1028)).item(0) != null) {
                    languagePrefix = ((Element) wordReferencesElement.getElementsByTagName(StringDecoder.decode(1028)).item(0)).getTextContent();
                    NodeList refIDs = wordReferencesElement.getElementsByTagName(StringDecoder.decode(12845));
                    for (int k = 0; k < refIDs.getLength(); k++) {
                        refID.add(((Element) refIDs.item(k)).getTextContent());
                    }
                }
            }
            TextStyle wordFontStyles = null;
            // All five font children must exist once the font element does. The size and color
            // texts must parse as integers.
            if (wordElement.getElementsByTagName(StringDecoder.decode(12859)).item(0) != null) {
                if (this.fontFactory == null) {
                    this.fontFactory = new FontFactory();
                }

                Element wordFontsElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12859)).item(0);
                Element wordFontNameElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(2191)).item(0);
                Element wordFontSizeElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12864)).item(0);
                Element wordFontBoldElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12869)).item(0);
                Element wordFontItalicElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12874)).item(0);
                Element wordFontColorElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12881)).item(0);

                String wordFontName = wordFontNameElement.getTextContent();
                int wordFontSize = Integer.valueOf(wordFontSizeElement.getTextContent()).intValue();
                boolean wordFontBold = Boolean.valueOf(wordFontBoldElement.getTextContent()).booleanValue();
                boolean wordFontItalic = Boolean.valueOf(wordFontItalicElement.getTextContent()).booleanValue();
                // Only the low 24 bits are used as red, green and blue, and alpha is set to 255.
                // For example, -16744193 gives red 0, green 128, blue 255.
                Color wordFontColor = new Color(Integer.valueOf(wordFontColorElement.getTextContent()).intValue());

                Font wordFont = this.fontFactory.getAWTFont(wordFontName, wordFontSize, wordFontBold, wordFontItalic);
                wordFontStyles = new TextStyle(wordFont, wordFontColor, wordFontName);
            }
            WordLabel wordDBLabel = null;
            // User settings are read at most once per load, when the first word carrying a label
            // element is reached. Every later word reuses the same map.
            if (wordElement.getElementsByTagName(StringDecoder.decode(12887)).item(0) != null) {
                if (dbWordsLabels == null) {
                    SettingsManager settigsManager = new SettingsManager();
                    settigsManager.readUserSettings(StringDecoder.decode(6622));
                    dbWordsLabels = settigsManager.getDBWordsLabels();
                }
                String wordLabelName = ((Element) wordElement.getElementsByTagName(StringDecoder.decode(12887)).item(0)).getTextContent();
                // Labels whose names are not in the user settings are dropped without being
                // recorded anywhere. A new WordLabel is built from the settings entry, with the
                // name taken from the file.
                if (dbWordsLabels.containsKey(wordLabelName)) {
                    WordLabel tempWordLabel = (WordLabel) dbWordsLabels.get(wordLabelName);
                    wordDBLabel = new WordLabel(tempWordLabel.getLabelID(), wordLabelName,
                            tempWordLabel.getLabelColor(), tempWordLabel.getLabelShortcut());
                }
            }
            Element WordPagesElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12893)).item(0);
            Element WordCountElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12899)).item(0);
            if (wordElement.getElementsByTagName(StringDecoder.decode(12905)).item(0) != null) {
                wordTypeElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12905)).item(0);
            }
            if (wordElement.getElementsByTagName(StringDecoder.decode(12910)).item(0) != null) {
                wordCommentsElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12910)).item(0);
            }
            // Pages are kept as strings in file order. An empty pages element yields an empty list
            // for the word, because of the same empty-split check used for page ranges.
            String[] wordPages = WordPagesElement.getTextContent().split(StringDecoder.decode(1275));

            ArrayList wordPagesList = new ArrayList();
            if (wordPages.length > 0 && (!wordPages[0].equals(""))) {
                for (String page : wordPages) {
                    wordPagesList.add(page);
                }
            }
            // The grouped text is computed once here from the page list and stored in its own map
            // alongside the raw pages.
            String pagesGroups = this.pageNumberConverter.groupPagesNumbers(wordPagesList);
            wordsTitleMap.put(wordID, WordTitleElement.getTextContent());
            wordsPagesMap.put(wordID, wordPagesList);
            wordsPagesGroups.put(wordID, pagesGroups);
            wordsCountMap.put(wordID, Integer.valueOf(WordCountElement.getTextContent()));
            // Empty type and comment texts are treated as absent, so those words get no entry in
            // the type or comment maps.
            if (wordTypeElement != null && (!wordTypeElement.getTextContent().equals(""))) {
                wordsTypesMap.put(wordID, wordTypeElement.getTextContent());
            }
            // References are stored only when the prefix is non-empty. When stored, the prefix and
            // the ID list are kept in two maps under the same word ID.
            if (!languagePrefix.equals("")) {
                wordsRefsMap.put(wordID, refID);
                wordsRefsPrefixesMap.put(wordID, languagePrefix);
            }
            if (wordCommentsElement != null && (!wordCommentsElement.getTextContent().equals(""))) {
                wordsCommentsMap.put(wordID, wordCommentsElement.getTextContent());
            }
            if (wordFontStyles != null) {
                wordsFontsMap.put(wordID, wordFontStyles);
            }
            if (wordDBLabel != null) {
                wordsLabelsMap.put(wordID, wordDBLabel);
            }
        }
        // The finished maps replace the GlobalState maps in one pass after every word has been
        // read.
        GlobalState.setWordsTitlesMap(wordsTitleMap);
        GlobalState.setWordsPagesMap(wordsPagesMap);
        GlobalState.setWordsPagesGroupedMap(wordsPagesGroups);
        GlobalState.setWordsCountMap(wordsCountMap);
        GlobalState.setWordsTypes(wordsTypesMap);
        GlobalState.setWordsReferencesPrefixesMap(wordsRefsPrefixesMap);
        GlobalState.setWordsReferencesMap(wordsRefsMap);
        GlobalState.setWordsComments(wordsCommentsMap);
        GlobalState.setWordsFontsMap(wordsFontsMap);
        GlobalState.setWordsLabelsMap(wordsLabelsMap);

        // All six statistics are required, and the four counts must parse as integers.
        GlobalState.setNumberOfPagesIndexed(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13974)).item(0).getTextContent()).intValue());
        GlobalState.setNumberOfPagesIndexFailed(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13995)).item(0).getTextContent()).intValue());
        GlobalState.setIndexingTimeTaken(rootElement.getElementsByTagName(StringDecoder.decode(14020)).item(0).getTextContent());
        GlobalState.setWordsIndexedCount(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(14038)).item(0).getTextContent()).intValue());
        GlobalState.setWordsNotFoundCount(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(14056)).item(0).getTextContent()).intValue());
        GlobalState.setProcessSuccessPercentageValue(rootElement.getElementsByTagName(StringDecoder.decode(14075)).item(0).getTextContent());

        // The output path block is optional as a whole. When it is present, all three children are
        // required, and each enabled flag is applied only if its attribute exists.
        if (rootElement.getElementsByTagName(StringDecoder.decode(-3313)).item(0) != null) {
            Element projectPdfSettingsElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(-3313)).item(0);

            Element projectAppendPdfElement = (Element) projectPdfSettingsElement.getElementsByTagName(StringDecoder.decode(-3301)).item(0);
            Element projectNewPdfElement = (Element) projectPdfSettingsElement.getElementsByTagName(StringDecoder.decode(-3285)).item(0);
            Element projectNewTextElement = (Element) projectPdfSettingsElement.getElementsByTagName(StringDecoder.decode(-3274)).item(0);

            GlobalState.setAppendPDFPath(projectAppendPdfElement.getTextContent());
            GlobalState.setNewPDFPath(projectNewPdfElement.getTextContent());
            GlobalState.setNewTextPath(projectNewTextElement.getTextContent());

            if (projectAppendPdfElement.hasAttribute(StringDecoder.decode(-3262))) {
                GlobalState.setEnabledAppendPDFPath(Boolean.valueOf(projectAppendPdfElement.getAttribute(StringDecoder.decode(-3262))));
            }
            if (projectNewPdfElement.hasAttribute(StringDecoder.decode(-3262))) {
                GlobalState.setEnabledNewPDFPath(Boolean.valueOf(projectNewPdfElement.getAttribute(StringDecoder.decode(-3262))));
            }

            if (projectNewTextElement.hasAttribute(StringDecoder.decode(-3262))) {
                GlobalState.setEnabledNewTextPath(Boolean.valueOf(projectNewTextElement.getAttribute(StringDecoder.decode(-3262))));
            }
        }
        // The window ID must be present and numeric. Any value other than 1 hides the reused frame
        // when the previous tab is closed.
        int projectWindowID = Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(14105)).item(0).getTextContent()).intValue();
        // When closePreviousTab is true, jFrame must be a PdfSelectionFrame, or the cast throws.
        // Otherwise a new frame receives the project and the passed frame is hidden.
        if (closePreviousTab) {
            PdfSelectionFrame pdfSelectionFrame = (PdfSelectionFrame) jFrame;
            pdfSelectionFrame.loadProjectNewValues(projectWindowID);

            if (projectWindowID != 1) {
                pdfSelectionFrame.setVisible(false);
            }
        } else {
            PdfSelectionFrame tempSelectionFrame = new PdfSelectionFrame(false);
            tempSelectionFrame.loadProjectNewValues(projectWindowID);
            jFrame.setVisible(false);
        }
    }

    /**
     * Restores projects in the older layout. Compared with the 2.3+ loader, the password, page
     * range and category containers are read without null checks. The word mode is a boolean,
     * words may lack IDs, and font queries are not restored. The key dispatcher is not removed
     * here either.
     */
    public final void loadProjectBelow2_3(ProjectController projectController, JFrame jFrame, File projectFile,
                                          boolean closePreviousTab) {
        String encryptionPass = "";
        TreeMap dbWordsLabels = null;
        Document document = projectController.getXMLFile(projectFile.getAbsolutePath());
        Element rootElement = (Element) document.getElementsByTagName(StringDecoder.decode(12826)).item(0);
        String projectSavePath = rootElement.getElementsByTagName(StringDecoder.decode(13607)).item(0).getTextContent();
        String projectSaveName = new File(projectSavePath).getName();
        if (!projectSaveName.endsWith(StringDecoder.decode(-3514))) {
            MessageDialogs.showMessageDialogAndBeep(null, null, guiBundle
                    .getString(StringDecoder.decode(-3508)), guiBundle
                    .getString(StringDecoder.decode(104)), 0);
            return;
        }

        String projectPdfRootPath = rootElement.getElementsByTagName(StringDecoder.decode(13619)).item(0).getTextContent();
        this.pdfFilePath = projectPdfRootPath;
        // Unlike the 2.3+ loader, this reads the password element through item(0) without a null
        // check, so the element must exist in files handled here.
        encryptionPass = rootElement.getElementsByTagName(StringDecoder.decode(13647)).item(0).getTextContent();
        if (!openPdfDocument(jFrame, this.pdfFilePath, encryptionPass)) {
            return;
        }
        if (!GlobalState.getProjectPath().isEmpty()) {
            projectController.updateRecentProjects(GlobalState.getProjectPath());
        }
        GlobalState.resetAllGlobalVariables();

        // The paths differ only after a relocation chosen in openPdfDocument. The project is then
        // marked as needing a save.
        if (!projectPdfRootPath.equals(this.pdfFilePath)) {
            projectController.projectNeedSaving(jFrame);
        }
        GlobalState.setOpeningSavedProject(true);
        GlobalState.setProjectPath(projectSavePath);
        GlobalState.setProjectName(projectSaveName);
        GlobalState.setPdfFilePath(this.pdfFilePath);
        GlobalState.setPdfFile(this.pdfDocument);
        GlobalState.setPdfFileEncrypted(this.pdfEncrypted);
        GlobalState.setPdfFilePassword(encryptionPass);

        GlobalState.setIndexSpecificPages(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13663)).item(0).getTextContent()).booleanValue());
        this.pdfEncrypted = false;
        Element documentPagesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(13631)).item(0);
        if (documentPagesElement != null) {
            String documentPages = documentPagesElement.getTextContent();
            ArrayList list = this.listConverter.convertStringToArrayList(documentPages);
            GlobalState.setPdfPagesNumbers(new ArrayList(list));
        } else {
            GlobalState.setPdfPagesNumbers(this.pdfDocument.getNumberOfPages());
        }

        // Two pairs of tag names are supported. For each end of the range, the newer tag is tried
        // first and the older one is used when it is absent; at least one of the two must exist.
        String prevFromPagesTag = StringDecoder.decode(-3491);
        String fromPagesTag = StringDecoder.decode(-3470);
        String prevToPagesTag = StringDecoder.decode(-3449);
        String toPagesTag = StringDecoder.decode(-3430);

        String[] temp;
        if (rootElement.getElementsByTagName(fromPagesTag).item(0) != null) {
            String fromPages = rootElement.getElementsByTagName(fromPagesTag).item(0).getTextContent();
            temp = fromPages.split(StringDecoder.decode(1275));
        } else {
            String fromPages = rootElement.getElementsByTagName(prevFromPagesTag).item(0).getTextContent();
            temp = fromPages.split(StringDecoder.decode(1275));
        }
        // Unlike the 2.3+ loader, the ranges are restored whether or not specific-page indexing is
        // on. Empty text yields [""] after the split and is skipped.
        if (temp.length > 0 && (!temp[0].equals(""))) {
            ArrayList arrList = new ArrayList();
            for (String pageNumber : temp) {
                arrList.add(Short.valueOf(Short.parseShort(pageNumber)));
            }
            GlobalState.setIncludePagesFromArrayList(arrList);
        }

        String[] temp2;
        if (rootElement.getElementsByTagName(toPagesTag).item(0) != null) {
            String toPages = rootElement.getElementsByTagName(toPagesTag).item(0).getTextContent();
            temp2 = toPages.split(StringDecoder.decode(1275));
        } else {
            String toPages = rootElement.getElementsByTagName(prevToPagesTag).item(0).getTextContent();
            temp2 = toPages.split(StringDecoder.decode(1275));
        }
        if (temp2.length > 0 && (!temp2[0].equals(""))) {
            ArrayList arrList = new ArrayList();
            for (String pageNumber : temp2) {
                arrList.add(Short.valueOf(Short.parseShort(pageNumber)));
            }
            GlobalState.setIncludePagesToArrayList(arrList);
        }

        if (this.categoryXmlStore == null) {
            this.categoryXmlStore = new CategoryXmlStore();
        }

        TreeMap importCategoriesMap = this.categoryXmlStore.readAllCategoriesQueriesNames(this.includeWordsSrcPath);
        TreeMap excludeCategoriesMap = this.categoryXmlStore.readAllCategoriesQueriesNames(this.excludeWordsSrcPath);
        // Older files store the word mode as a boolean. Only the text "true", ignoring case, gives
        // mode 2; any other text gives mode 1.
        boolean isIndexSpecificWords = Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13724)).item(0).getTextContent()).booleanValue();
        if (isIndexSpecificWords) {
            GlobalState.setIndexSpecificWords(2);
        } else {
            GlobalState.setIndexSpecificWords(1);
        }

        ArrayList includeCategoriesArrayList = new ArrayList();
        ArrayList excludeCategoriesArrayList = new ArrayList();
        ArrayList includeQueriesArrayList = new ArrayList();
        ArrayList excludeQueriesArrayList = new ArrayList();

        // Both category containers must exist in this layout, and they are read without null
        // checks. Unknown names go to the missing lists just as in the 2.3+ loader.
        Element includeCategoriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(-3411)).item(0);
        NodeList categoriesList = includeCategoriesElement.getElementsByTagName(StringDecoder.decode(13769));
        for (int i = 0; i < categoriesList.getLength(); i++) {
            String category = categoriesList.item(i).getTextContent();

            if (importCategoriesMap.containsKey(category)) {
                includeCategoriesArrayList.add(category);
            } else {
                this.missingIncludeCategories.add(category);
            }
        }
        GlobalState.setSelectedIncludeCategoriesArrayList(includeCategoriesArrayList);

        Element excludeCategoriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(-3387)).item(0);
        categoriesList = excludeCategoriesElement.getElementsByTagName(StringDecoder.decode(13769));
        for (int k = 0; k < categoriesList.getLength(); k++) {
            String category = categoriesList.item(k).getTextContent();

            if (excludeCategoriesMap.containsKey(category)) {
                excludeCategoriesArrayList.add(category);
            } else {
                this.missingExcludeCategories.add(category);
            }
        }
        GlobalState.setSelectedExcludeCategoriesArrayList(excludeCategoriesArrayList);

        // Query containers are optional here. When one is absent, the GlobalState selection keeps
        // its value from the reset.
        Element includeQueriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(-3359)).item(0);
        if (includeQueriesElement != null) {
            NodeList queriesList = includeQueriesElement.getElementsByTagName(StringDecoder.decode(13858));
            for (int i = 0; i < queriesList.getLength(); i++) {
                String query = queriesList.item(i).getTextContent();

                if (importCategoriesMap.containsKey(query)) {
                    includeQueriesArrayList.add(query);
                } else {
                    this.missingIncludeQueries.add(query);
                }
            }
            GlobalState.setSelectedIncludeQueriesArrayList(includeQueriesArrayList);
        }
        Element excludeQueriesElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(-3338)).item(0);

        if (excludeQueriesElement != null) {
            NodeList queriesList = excludeQueriesElement.getElementsByTagName(StringDecoder.decode(13858));
            for (int m = 0; m < queriesList.getLength(); m++) {
                String query = queriesList.item(m).getTextContent();

                if (excludeCategoriesMap.containsKey(query)) {
                    excludeQueriesArrayList.add(query);
                } else {
                    this.missingExcludeQueries.add(query);
                }
            }
            GlobalState.setSelectedExcludeQueriesArrayList(excludeQueriesArrayList);
        }

        // The word-only flag is required in this layout, while the two plural flags are read only
        // when present.
        GlobalState.setIndexThoseWordsOnly(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13917)).item(0).getTextContent()));
        if (rootElement.getElementsByTagName(StringDecoder.decode(13937)).item(0) != null) {
            GlobalState.setIncludePlurals(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13937)).item(0).getTextContent()));
        }
        if (rootElement.getElementsByTagName(StringDecoder.decode(13952)).item(0) != null) {
            GlobalState.setExcludePlurals(Boolean.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13952)).item(0).getTextContent()));
        }
        // Font queries are not part of this layout, so only the four category and query lists
        // decide the fallback to mode 1.
        if (includeCategoriesArrayList.size() == 0 && includeQueriesArrayList.size() == 0 && excludeCategoriesArrayList.size() == 0 && excludeQueriesArrayList.size() == 0) {
            GlobalState.setIndexSpecificWords(1);
        }

        Element projctIndexedWordsElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(12834)).item(0);
        NodeList wordList = projctIndexedWordsElement.getElementsByTagName(StringDecoder.decode(12840));
        LinkedHashMap wordsTitleMap = new LinkedHashMap();
        LinkedHashMap wordsPagesMap = new LinkedHashMap();
        LinkedHashMap wordsPagesGroups = new LinkedHashMap();
        LinkedHashMap wordsCountMap = new LinkedHashMap();
        LinkedHashMap wordsTypesMap = new LinkedHashMap();
        LinkedHashMap wordsRefsPrefixesMap = new LinkedHashMap();
        LinkedHashMap wordsRefsMap = new LinkedHashMap();
        LinkedHashMap wordsCommentsMap = new LinkedHashMap();
        LinkedHashMap wordsFontsMap = new LinkedHashMap();
        LinkedHashMap wordsLabelsMap = GlobalState.getWordsLabelsMap();
        // This turns true as soon as any word has an ID child. The type remapping below then runs
        // only for files where no word had one.
        boolean isNewVersion = false;
        for (int i = 0; i < wordList.getLength(); i++) {
            Element wordElement = (Element) wordList.item(i);
            Element WordTitleElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(1028)).item(0);
            Element wordTypeElement = null;
            Element wordCommentsElement = null;

            String wordID = "";
            if (wordElement.getElementsByTagName(StringDecoder.decode(12845)).item(0) != null) {
                isNewVersion = true;
                wordID = ((Element) wordElement.getElementsByTagName(StringDecoder.decode(12845)).item(0)).getTextContent();
            } else {
                // Without a stored ID, one is generated from the title by the controller.
                wordID = projectController.generateWordID(WordTitleElement.getTextContent());
            }

            String languagePrefix = "";
            ArrayList refID = new ArrayList();

            if (wordElement.getElementsByTagName(StringDecoder.decode(12848)).item(0) != null) {
                Element wordReferencesElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12848)).item(0);
                if (wordReferencesElement.getElementsByTagName(StringDecoder.decode(1028)).item(0) != null) {
                    languagePrefix = ((Element) wordReferencesElement.getElementsByTagName(StringDecoder.decode(1028)).item(0)).getTextContent();
                    NodeList refIDs = wordReferencesElement.getElementsByTagName(StringDecoder.decode(12845));
                    for (int k = 0; k < refIDs.getLength(); k++) {
                        refID.add(((Element) refIDs.item(k)).getTextContent());
                    }
                }
            }
            TextStyle wordFontStyles = null;
            if (wordElement.getElementsByTagName(StringDecoder.decode(12859)).item(0) != null) {
                if (this.fontFactory == null) {
                    this.fontFactory = new FontFactory();
                }

                Element wordFontsElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12859)).item(0);
                Element wordFontNameElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(2191)).item(0);
                Element wordFontSizeElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12864)).item(0);
                Element wordFontBoldElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12869)).item(0);
                Element wordFontItalicElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12874)).item(0);
                Element wordFontColorElement = (Element) wordFontsElement.getElementsByTagName(StringDecoder.decode(12881)).item(0);

                String wordFontName = wordFontNameElement.getTextContent();
                int wordFontSize = Integer.valueOf(wordFontSizeElement.getTextContent()).intValue();
                boolean wordFontBold = Boolean.valueOf(wordFontBoldElement.getTextContent()).booleanValue();
                boolean wordFontItalic = Boolean.valueOf(wordFontItalicElement.getTextContent()).booleanValue();
                Color wordFontColor = new Color(Integer.valueOf(wordFontColorElement.getTextContent()).intValue());

                Font wordFont = this.fontFactory.getAWTFont(wordFontName, wordFontSize, wordFontBold, wordFontItalic);
                wordFontStyles = new TextStyle(wordFont, wordFontColor, wordFontName);
            }
            WordLabel wordDBLabel = null;
            if (wordElement.getElementsByTagName(StringDecoder.decode(12887)).item(0) != null) {
                if (dbWordsLabels == null) {
                    SettingsManager settigsManager = new SettingsManager();
                    settigsManager.readUserSettings(StringDecoder.decode(6622));
                    dbWordsLabels = settigsManager.getDBWordsLabels();
                }
                String wordLabelName = ((Element) wordElement.getElementsByTagName(StringDecoder.decode(12887)).item(0)).getTextContent();
                if (dbWordsLabels.containsKey(wordLabelName)) {
                    WordLabel tempWordLabel = (WordLabel) dbWordsLabels.get(wordLabelName);
                    wordDBLabel = new WordLabel(tempWordLabel.getLabelID(), wordLabelName,
                            tempWordLabel.getLabelColor(), tempWordLabel.getLabelShortcut());
                }
            }
            Element WordPagesElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12893)).item(0);
            Element WordCountElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12899)).item(0);
            if (wordElement.getElementsByTagName(StringDecoder.decode(12905)).item(0) != null) {
                wordTypeElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12905)).item(0);
            }
            if (wordElement.getElementsByTagName(StringDecoder.decode(12910)).item(0) != null) {
                wordCommentsElement = (Element) wordElement.getElementsByTagName(StringDecoder.decode(12910)).item(0);
            }
            String[] wordPages = WordPagesElement.getTextContent().split(StringDecoder.decode(1275));
            ArrayList wordPagesList = new ArrayList();
            if (wordPages.length > 0 && (!wordPages[0].equals(""))) {
                for (String page : wordPages) {
                    wordPagesList.add(page);
                }
            }

            String pagesGroups = this.pageNumberConverter.groupPagesNumbers(wordPagesList);
            wordsTitleMap.put(wordID, WordTitleElement.getTextContent());
            wordsPagesMap.put(wordID, wordPagesList);
            wordsPagesGroups.put(wordID, pagesGroups);
            wordsCountMap.put(wordID, Integer.valueOf(WordCountElement.getTextContent()));
            if (wordTypeElement != null && (!wordTypeElement.getTextContent().equals(""))) {
                wordsTypesMap.put(wordID, wordTypeElement.getTextContent());
            }
            if (!languagePrefix.equals("")) {
                wordsRefsMap.put(wordID, refID);
                wordsRefsPrefixesMap.put(wordID, languagePrefix);
            }
            if (wordCommentsElement != null && (!wordCommentsElement.getTextContent().equals(""))) {
                wordsCommentsMap.put(wordID, wordCommentsElement.getTextContent());
            }
            if (wordFontStyles != null) {
                wordsFontsMap.put(wordID, wordFontStyles);
            }
            if (wordDBLabel != null) {
                wordsLabelsMap.put(wordID, wordDBLabel);
            }
        }

        // Without stored word IDs, word types refer to titles; map those titles to the generated IDs.
        if (!isNewVersion) {
            // Builds a map from title to ID. If two words share a title, the later word wins, so a
            // type naming that title resolves to the later word's ID.
            LinkedHashMap tempWordsTitlesIDsMap = new LinkedHashMap();
            Set wordsSet = wordsTitleMap.keySet();
            for (Object wordsID : wordsSet) {
                String wordID = (String) wordsID;
                tempWordsTitlesIDsMap.put(wordsTitleMap.get(wordID), wordID);
            }

            // The keys of the types map are word IDs, despite the variable name. Each value is a
            // title here, and put replaces it with the matching ID. For example, a type "cat" for
            // a word becomes "w1" when word "w1" has the title "cat". Replacing values under
            // existing keys does not change the key set during iteration.
            Set tempWordsSet = wordsTypesMap.keySet();
            for (Object tmpWord : tempWordsSet) {
                String tempWordTitle = (String) tmpWord;
                String tempWordType = (String) wordsTypesMap.get(tempWordTitle);

                // Types that name no loaded title are left unchanged.
                if (wordsTitleMap.containsValue(tempWordType)) {
                    String tempWordID = (String) tempWordsTitlesIDsMap.get(tempWordType);
                    wordsTypesMap.put(tempWordTitle, tempWordID);
                }
            }
        }

        GlobalState.setWordsTitlesMap(wordsTitleMap);
        GlobalState.setWordsPagesMap(wordsPagesMap);
        GlobalState.setWordsPagesGroupedMap(wordsPagesGroups);
        GlobalState.setWordsCountMap(wordsCountMap);
        GlobalState.setWordsTypes(wordsTypesMap);
        GlobalState.setWordsReferencesPrefixesMap(wordsRefsPrefixesMap);
        GlobalState.setWordsReferencesMap(wordsRefsMap);
        GlobalState.setWordsComments(wordsCommentsMap);
        GlobalState.setWordsFontsMap(wordsFontsMap);
        GlobalState.setWordsLabelsMap(wordsLabelsMap);

        GlobalState.setNumberOfPagesIndexed(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13974)).item(0).getTextContent()).intValue());
        GlobalState.setNumberOfPagesIndexFailed(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(13995)).item(0).getTextContent()).intValue());
        GlobalState.setIndexingTimeTaken(rootElement.getElementsByTagName(StringDecoder.decode(14020)).item(0).getTextContent());
        GlobalState.setWordsIndexedCount(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(14038)).item(0).getTextContent()).intValue());
        GlobalState.setWordsNotFoundCount(Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(14056)).item(0).getTextContent()).intValue());
        GlobalState.setProcessSuccessPercentageValue(rootElement.getElementsByTagName(StringDecoder.decode(14075)).item(0).getTextContent());

        if (rootElement.getElementsByTagName(StringDecoder.decode(-3313)).item(0) != null) {
            Element projectPdfSettingsElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(-3313)).item(0);

            Element projectAppendPdfElement = (Element) projectPdfSettingsElement.getElementsByTagName(StringDecoder.decode(-3301)).item(0);
            Element projectNewPdfElement = (Element) projectPdfSettingsElement.getElementsByTagName(StringDecoder.decode(-3285)).item(0);
            Element projectNewTextElement = (Element) projectPdfSettingsElement.getElementsByTagName(StringDecoder.decode(-3274)).item(0);

            GlobalState.setAppendPDFPath(projectAppendPdfElement.getTextContent());
            GlobalState.setNewPDFPath(projectNewPdfElement.getTextContent());
            GlobalState.setNewTextPath(projectNewTextElement.getTextContent());

            if (projectAppendPdfElement.hasAttribute(StringDecoder.decode(-3262))) {
                GlobalState.setEnabledAppendPDFPath(Boolean.valueOf(projectAppendPdfElement.getAttribute(StringDecoder.decode(-3262))));
            }
            if (projectNewPdfElement.hasAttribute(StringDecoder.decode(-3262))) {
                GlobalState.setEnabledNewPDFPath(Boolean.valueOf(projectNewPdfElement.getAttribute(StringDecoder.decode(-3262))));
            }
            if (projectNewTextElement.hasAttribute(StringDecoder.decode(-3262))) {
                GlobalState.setEnabledNewTextPath(Boolean.valueOf(projectNewTextElement.getAttribute(StringDecoder.decode(-3262))));
            }
        }

        // The window ID decides visibility exactly as in the 2.3+ loader.
        int projectWindowID = Integer.valueOf(rootElement.getElementsByTagName(StringDecoder.decode(14105)).item(0).getTextContent()).intValue();
        if (closePreviousTab) {
            PdfSelectionFrame pdfSelectionFrame = (PdfSelectionFrame) jFrame;
            pdfSelectionFrame.loadProjectNewValues(projectWindowID);

            if (projectWindowID != 1) {
                pdfSelectionFrame.setVisible(false);
            }
        } else {
            PdfSelectionFrame tempSelectionFrame = new PdfSelectionFrame(false);
            tempSelectionFrame.loadProjectNewValues(projectWindowID);
            jFrame.setVisible(false);
        }
    }

    /**
     * Loads the PDF at pdfPath into pdfDocument and decrypts it with password when needed. It
     * returns true only when the document is usable. When the file is missing, the user may choose
     * another file, which is opened by calling this method again with an empty password. On
     * success, pdfFilePath holds the path that was actually opened.
     */
    private boolean openPdfDocument(JFrame jFrame, String pdfPath, String password) {
        try {
            this.pdfDocument = PDDocument.load(pdfPath);
            // The field is updated only after the load succeeds, so a failed open leaves the
            // previous path for the caller's comparison.
            this.pdfFilePath = pdfPath;

            if (this.pdfDocument.isEncrypted()) {
                logger.debug(StringDecoder.decode(-3254));
                StandardDecryptionMaterial standardDecryptionMaterial = new StandardDecryptionMaterial(password);

                try {
                    this.pdfDocument.openProtection(standardDecryptionMaterial);
                    AccessPermission accessPermission = this.pdfDocument.getCurrentAccessPermission();

                    // Decryption counts as usable with owner permission or with either extraction
                    // permission, and only then is pdfEncrypted set. Otherwise false is returned
                    // without a dialog.
                    if (accessPermission.isOwnerPermission() || accessPermission.canExtractContent() ||
                            accessPermission.canExtractForAccessibility()) {
                        this.pdfEncrypted = true;
                    } else {
                        return false;
                    }
                } catch (CryptographyException e) {
                    // A CryptographyException from openProtection gets its own message.
                    // BadSecurityHandlerException and IOException below share one message key.
                    MessageDialogs.showMessageDialogAndBeep(jFrame, null, this.guiBundle.getString(StringDecoder.decode(-3198)) + this.guiBundle.getString(StringDecoder.decode(-6716)), this.guiBundle.getString(StringDecoder.decode(-6746)), 0);

                    return false;
                } catch (BadSecurityHandlerException e) {
                    MessageDialogs.showMessageDialogAndBeep(jFrame, null, this.guiBundle.getString(StringDecoder.decode(-3198)) + this.guiBundle.getString(StringDecoder.decode(-6697)), this.guiBundle.getString(StringDecoder.decode(-6746)), 0);

                    return false;
                } catch (IOException e) {
                    MessageDialogs.showMessageDialogAndBeep(jFrame, null, this.guiBundle.getString(StringDecoder.decode(-3198)) + this.guiBundle.getString(StringDecoder.decode(-6697)), this.guiBundle.getString(StringDecoder.decode(-6746)), 0);

                    return false;
                }
            }

        } catch (FileNotFoundException e) {
            // The loading dialog is hidden before asking the user, then shown again only when a
            // replacement file is chosen.
            logger.debug(StringDecoder.decode(-3178));
            GlobalState.hideLoadingDialog();

            // Long paths get a separator inserted after the first 119 characters for the dialog.
            String updatedPath = pdfPath;
            // For example, a 150-character path becomes its first 119 characters, the decoded
            // insert, and the remaining 31 characters. A path of exactly 120 characters is left
            // unchanged.
            if (updatedPath.length() > 120) {
                updatedPath = pdfPath.substring(0, 119) + StringDecoder.decode(2178) + pdfPath.substring(119, pdfPath.length());
            }
            int confirmDialogOption = MessageDialogs.showConfirmDialogAndBeep(null, null, this.guiBundle.getString(StringDecoder.decode(-3137)) + updatedPath + this.guiBundle.getString(StringDecoder.decode(-3112)), this.guiBundle.getString(StringDecoder.decode(104)), 0, 2);

            // The chooser is offered only when the confirm dialog returns 0. Any other answer
            // fails the open, and the loader then returns without touching GlobalState.
            if (confirmDialogOption == 0) {
                JFileChooser jFileChooser = new JFileChooser();
                jFileChooser.setAcceptAllFileFilterUsed(false);
                jFileChooser.setDialogTitle(this.guiBundle.getString(StringDecoder.decode(1408)));
                jFileChooser.addChoosableFileFilter(new FileNameExtensionFilter(StringDecoder.decode(1435), StringDecoder.decode(1441)));

                // Cursor type 12 is Cursor.HAND_CURSOR.
                jFileChooser.setCursor(new Cursor(12));

                // showOpenDialog returns 0, JFileChooser.APPROVE_OPTION, when a file is approved.
                // Cancelling returns false.
                int option = jFileChooser.showOpenDialog(null);

                if (option == 0) {
                    File selectedFile = jFileChooser.getSelectedFile();
                    GlobalState.showLoadingDialog();
                    // The chosen file is opened recursively with an empty password, whatever
                    // password the project stored. Another missing file would trigger the same
                    // dialog again.
                    return openPdfDocument(jFrame, selectedFile.getAbsolutePath(), "");
                }
                return false;
            }
            return false;

        } catch (WrappedIOException e) {

            // FileNotFoundException and WrappedIOException are both IOException subclasses, so
            // they must be caught before the general IOException handler below. When the wrapped
            // cause is an OutOfMemoryError, the free memory is logged and a platform-specific
            // message is shown.
            Throwable temp = e.getCause();

            if (temp.getClass() == OutOfMemoryError.class) {
                logger.debug(StringDecoder.decode(-3088) + Runtime.getRuntime().freeMemory());
                if (PlatformUtils.isWin()) {
                    MessageDialogs.showMessageDialogAndBeep(jFrame, null, this.guiBundle.getString(StringDecoder.decode(-3198)) + this.guiBundle.getString(StringDecoder.decode(1572)), this.guiBundle
                            .getString(StringDecoder.decode(104)), 0);
                } else {
                    MessageDialogs.showMessageDialogAndBeep(jFrame, null, this.guiBundle.getString(StringDecoder.decode(-3198)) + this.guiBundle.getString(StringDecoder.decode(1592)), this.guiBundle
                            .getString(StringDecoder.decode(104)), 0);
                }
                return false;
            }
            logger.debug(StringDecoder.decode(-3047));
            MessageDialogs.showMessageDialogAndBeep(jFrame, null, this.guiBundle.getString(StringDecoder.decode(-3198)) + this.guiBundle.getString(StringDecoder.decode(-3007)), this.guiBundle
                    .getString(StringDecoder.decode(104)), 0);
            return false;
        } catch (NoClassDefFoundError noClassDefFoundError) {

            // A missing class only prints its stack trace and fails the open, with no dialog.
            noClassDefFoundError.printStackTrace();
            return false;
        } catch (IOException e) {
            // Any other read error shows the same generic message used for non-memory wrapped
            // errors.
            logger.debug(StringDecoder.decode(-3047));
            MessageDialogs.showMessageDialogAndBeep(jFrame, null, this.guiBundle.getString(StringDecoder.decode(-3198)) + this.guiBundle.getString(StringDecoder.decode(-3007)), this.guiBundle
                    .getString(StringDecoder.decode(104)), 0);
            return false;
        }
        // Reached when the document loaded and was either unencrypted or decrypted with sufficient
        // permissions.
        return true;
    }

    /**
     * This and the three getters below return the live lists, so callers see every name added by
     * earlier loads on this instance.
     */
    public final ArrayList getMissingIncludeCategoriesArrayList() {
        return this.missingIncludeCategories;
    }

    public final ArrayList getMissingIncludeQueriesArrayList() {
        return this.missingIncludeQueries;
    }

    public final ArrayList getMissingExcludeCategoriesArrayList() {
        return this.missingExcludeCategories;
    }

    public final ArrayList getMissingExcludeQueriesArrayList() {
        return this.missingExcludeQueries;
    }
}
