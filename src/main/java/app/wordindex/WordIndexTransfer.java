/*
 * Moves word-index data between the word maps shared through GlobalState and external files, in
 * either an XML layout or a delimited text layout. Both exports go through words in the order
 * given by TitleSorter's sort of the titles, optionally limited to selected IDs. The XML export
 * also records the indexing settings and statistics. Import parses either layout into private
 * staging maps, resolves titles that already exist according to a user setting, and drops words
 * that cite pages absent from the current PDF. It then prunes types and child references that lead
 * nowhere. appendImportedWordsToGlobalVariables copies the staged maps into the shared ones, so
 * callers import first and append afterwards. The report counters keep accumulating across calls
 * until resetImportExportReportVariables clears them.
 */
package app.wordindex;

import com.controllers.common.TitleSorter;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.controllers.common.FontFactory;
import com.views.GlobalState;
import app.settings.SettingsManager;

import java.awt.Color;
import java.awt.Font;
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
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static app.text.StringDecoder.decode;

/**
 * Holds two groups of maps keyed by word ID: staging maps that import fills, and references to the
 * shared GlobalState maps that export reads and append writes into. The shared references are
 * taken once, when an instance is created.
 */
public class WordIndexTransfer
{
  /**
   * Static bundles are looked up once, when the class loads: pathsBundle supplies the file
   * extension and the separators, and bundle supplies the localized strings compared against
   * categories and types.
   */
  static Logger logger = Logger.getLogger(WordIndexTransfer.class);
  static ResourceBundle pathsBundle = GlobalState.getPathsFile();
  static ResourceBundle bundle = GlobalState.getBundle();

  /**
   * Report counters that import and export add to. They are never cleared between calls, only by
   * resetImportExportReportVariables.
   */
  private int successExportCount = 0;
  private int failedExportCount = 0;
  private int successImportCount = 0;
  private int failedImportCount = 0;
  private int skippedImportCount = 0;
  /**
   * Staging maps filled per word by importWordsFromFile and cleared at the start of every import.
   * Insertion order follows the file, and appendImportedWordsToGlobalVariables later copies them
   * over the shared maps.
   */
  private LinkedHashMap importedWordTitles = new LinkedHashMap();
  private LinkedHashMap importedPages = new LinkedHashMap();
  private LinkedHashMap importedGroupedPages = new LinkedHashMap();
  private LinkedHashMap importedWordCounts = new LinkedHashMap();
  private LinkedHashMap importedWordTypes = new LinkedHashMap();
  private LinkedHashMap importedWordChildren = new LinkedHashMap();
  private LinkedHashMap importedIndexingTimes = new LinkedHashMap();
  private LinkedHashMap importedWordColors = new LinkedHashMap();
  private LinkedHashMap importedFonts = new LinkedHashMap();
  private LinkedHashMap importedLabels = new LinkedHashMap();
  /**
   * Created lazily on the first import and then reused by later imports on the same instance.
   */
  private ProjectController projectController = null;
  private SettingsManager settingsManager = null;

  /**
   * Part of the suffix that importWordsFromFile checks to pick the XML parser rather than the text
   * one.
   */
  private final String wordIndexExtension = pathsBundle.getString(decode(15637));
  private WordManager wordStore = new WordManager();
  private TitleSorter titleSorter = new TitleSorter();
  /**
   * Turns the PDF page-number list into the compact string written into the XML export.
   */
  private pages.ranges.ListConverter listConverter = new pages.ranges.ListConverter();
  private PageNumberConverter pageNumberConverter = new PageNumberConverter();
  /**
   * The text export joins child IDs with childSeparator and font fields with valueSeparator, and
   * the text import splits on the same strings; String.split reads them as regular expressions.
   */
  private final String childSeparator = pathsBundle.getString(decode(15654));
  private final String valueSeparator = pathsBundle.getString(decode(15674));
  /**
   * Created only when an imported word actually carries a font.
   */
  private FontFactory fontFactory = null;

  /**
   * Shared maps keyed by word ID; export only reads them, while append and mergeWordPages change
   * them.
   */
  private LinkedHashMap wordTitles = GlobalState.getWordsTitlesMap();
  private LinkedHashMap wordsPages = GlobalState.getWordsPagesMap();
  private LinkedHashMap wordsPagesGrouped = GlobalState.getWordsPagesGroupedMap();
  private LinkedHashMap wordsCount = GlobalState.getWordsCountMap();
  private LinkedHashMap wordsTypes = GlobalState.getWordsTypesMap();
  private LinkedHashMap wordsReferences = GlobalState.getWordsReferencesMap();
  private LinkedHashMap wordsReferencesPrefixes = GlobalState.getWordsReferencesPrefixesMap();
  private LinkedHashMap wordsComments = GlobalState.getWordsCommentsMap();
  private LinkedHashMap wordsFonts = GlobalState.getWordsFontsMap();
  private LinkedHashMap wordsLabels = GlobalState.getWordsLabelsMap();

  /**
   * Builds a DOM document through the controller, then writes it out. It adds the export path, the
   * PDF path and page list, optional password, page and word selection settings, one element per
   * chosen word, and the indexing statistics, then saves the document to filePathToExport. An
   * empty selectedWordsIDs exports every word, and each exported word adds one to
   * successExportCount.
   */
  public final void exportWordsToPDFIGFile(ProjectController controller, int totalWordsCount, String filePathToExport, ArrayList selectedWordsIDs, boolean shouldIncludePagesNumbers, boolean shouldIncludeWordCount, boolean shouldIncludeWordType, boolean shouldIncludeWordChildren, boolean shouldIncludeWordColor, boolean shouldIncludeWordFont, boolean shouldIncludeWordLabel)
  {
    String filePath = GlobalState.getPdfFilePath();
    String fileID = "";
    String password = GlobalState.getPdfFilePassword();

    // Indexing settings are captured here so the exported file records how the index was built,
    // not just its words.
    boolean specifixPages = GlobalState.isIndexSpecificPages();
    ArrayList fromArrayList = GlobalState.getIncludePagesFromArrayList();
    ArrayList toArrayList = GlobalState.getIncludePagesToArrayList();

    int specificWords = GlobalState.getIndexSpecificWords();
    ArrayList selectedIncludeCategoriesArrayList = GlobalState.getSelectedIncludeCategoriesArrayList();
    ArrayList selectedExcludeCategoriesArrayList = GlobalState.getSelectedExcludeCategoriesArrayList();
    ArrayList selectedIncludeQueriesArrayList = GlobalState.getSelectedIncludeQueriesArrayList();
    ArrayList selectedExcludeQueriesArrayList = GlobalState.getSelectedExcludeQueriesArrayList();
    ArrayList selectedFontQueriesArrayList = GlobalState.getSelectedFontQueriesArrayList();
    boolean indexThoseWordsOnly = GlobalState.isIndexThoseWordsOnly();
    boolean includePlurals = GlobalState.isIncludePlurals();
    boolean excludePlurals = GlobalState.isExcludePlurals();

    int indexedPagesCount = GlobalState.getNumberOfPagesIndexed();
    int notIndexedPagesCount = GlobalState.getNumberOfPagesIndexFailed();
    String timeTaken = GlobalState.getIndexingTimeTaken();
    int indexedWordsCount = GlobalState.getWordsIndexedCount();
    int notIndexedWordsCount = GlobalState.getWordsNotFoundCount();
    String indexingPercentage = GlobalState.getProcessSuccessPercentageValue();
    ArrayList pagesNumbers = GlobalState.getPdfPagesNumbers();

    // When no page numbers are cached yet, they are filled from the open PDF's page count first,
    // so the exported page list is never empty for a loaded PDF.
    if (pagesNumbers.size() == 0) {
      GlobalState.setPdfPagesNumbers(GlobalState.getPdfFile().getNumberOfPages());
      pagesNumbers = GlobalState.getPdfPagesNumbers();
    }

    // The converter gets a copy of the list, so the cached GlobalState list is not handed over
    // directly.
    String numbers = this.listConverter.convertArrayListToStringWithoutSpaces(new ArrayList(pagesNumbers));

    // The comment node is appended to the document before the root element; the root is attached
    // only at the end, after every child has been built.
    Document document = controller.createNewXMLFile();
    document.appendChild(document.createComment(decode(13352)));
    Element rootElement = document.createElement(decode(12826));
    Element wordIndex = null;

    Element fileName = document.createElement(decode(13));
    fileName.appendChild(document.createTextNode(pathsBundle.getString(decode(26))));
    rootElement.appendChild(fileName);

    Element fileExportPath = document.createElement(decode(13607));
    fileExportPath.appendChild(document.createTextNode(filePathToExport));
    rootElement.appendChild(fileExportPath);

    Element filePath2 = document.createElement(decode(13619));
    filePath2.appendChild(document.createTextNode(filePath));
    rootElement.appendChild(filePath2);

    Element numbersEl = document.createElement(decode(13631));
    numbersEl.appendChild(document.createTextNode(String.valueOf(numbers)));
    rootElement.appendChild(numbersEl);

    // The password element is written only when a password is set, so a file exported from an
    // unprotected PDF carries no such element.
    if (!password.isEmpty()) {
      Element passNode = document.createElement(decode(13647));
      passNode.appendChild(document.createTextNode(password));
      rootElement.appendChild(passNode);
    }

    Element specificPagesEl = document.createElement(decode(13663));
    specificPagesEl.appendChild(document.createTextNode(String.valueOf(specifixPages)));
    rootElement.appendChild(specificPagesEl);

    // Both the from and to lists are written under the size check on the from list alone, so the
    // two are treated as parallel lists. ArrayList.toString gives bracketed text, and the decoded
    // pattern removes its matches from it.
    if (fromArrayList.size() > 0) {
      Element fromArrayListElement = document.createElement(decode(13682));
      fromArrayListElement.appendChild(document.createTextNode(fromArrayList.toString().replaceAll(decode(13699), "")));
      rootElement.appendChild(fromArrayListElement);

      Element toArrayListElement = document.createElement(decode(13709));
      toArrayListElement.appendChild(document.createTextNode(toArrayList.toString().replaceAll(decode(13699), "")));
      rootElement.appendChild(toArrayListElement);
    }

    Element specificWordsEl = document.createElement(decode(13724));
    specificWordsEl.appendChild(document.createTextNode(String.valueOf(specificWords)));
    rootElement.appendChild(specificWordsEl);

    // Selection mode 2 writes category and query lists and mode 3 writes font queries. Any other
    // mode writes only the mode number, and an empty list writes no element at all.
    if (specificWords == 2) {
      if (selectedIncludeCategoriesArrayList.size() > 0) {
        Element includeCategoriesEl = document.createElement(decode(13743));

        Iterator it = selectedIncludeCategoriesArrayList.iterator();
        while (it.hasNext()) {
          String item = (String)it.next();
          Element childElement = document.createElement(decode(13769));
          childElement.appendChild(document.createTextNode(item));
          includeCategoriesEl.appendChild(childElement);
        }

        rootElement.appendChild(includeCategoriesEl);
      }

      // The localized entry named by this bundle key is removed from the exclude-category list
      // obtained from GlobalState before the list is written.
      selectedExcludeCategoriesArrayList.remove(bundle.getString(decode(13778)));
      if (selectedExcludeCategoriesArrayList.size() > 0) {
        Element excludeCategoriesEl = document.createElement(decode(13809));

        Iterator it = selectedExcludeCategoriesArrayList.iterator();
        while (it.hasNext()) {
          String item = (String)it.next();
          Element childElement = document.createElement(decode(13769));
          childElement.appendChild(document.createTextNode(item));
          excludeCategoriesEl.appendChild(childElement);
        }

        rootElement.appendChild(excludeCategoriesEl);
      }

      if (selectedIncludeQueriesArrayList.size() > 0) {
        Element includeQueriesEl = document.createElement(decode(13835));

        Iterator it = selectedIncludeQueriesArrayList.iterator();
        while (it.hasNext()) {
          String item = (String)it.next();
          Element childElement = document.createElement(decode(13858));
          childElement.appendChild(document.createTextNode(item));
          includeQueriesEl.appendChild(childElement);
        }

        rootElement.appendChild(includeQueriesEl);
      }

      if (selectedExcludeQueriesArrayList.size() > 0) {
        Element excludeQueriesEl = document.createElement(decode(13864));

        Iterator it = selectedExcludeQueriesArrayList.iterator();
        while (it.hasNext()) {
          String item = (String)it.next();
          Element childElement = document.createElement(decode(13858));
          childElement.appendChild(document.createTextNode(item));
          excludeQueriesEl.appendChild(childElement);
        }

        rootElement.appendChild(excludeQueriesEl);
      }
    }

    if ((specificWords == 3) && 
      (selectedFontQueriesArrayList.size() > 0)) {
      Element fontQueriesEl = document.createElement(decode(13887));

      Iterator it = selectedFontQueriesArrayList.iterator();
      while (it.hasNext()) {
        String item = (String)it.next();
        Element childElement = document.createElement(decode(13907));
        childElement.appendChild(document.createTextNode(item));
        fontQueriesEl.appendChild(childElement);
      }

      rootElement.appendChild(fontQueriesEl);
    }

    // The three flags are written only in mode 2, so files from other modes do not contain them.
    if (specificWords == 2) {
      Element indexThoseWordsOnlyEl = document.createElement(decode(13917));
      indexThoseWordsOnlyEl.appendChild(document.createTextNode(String.valueOf(indexThoseWordsOnly)));
      rootElement.appendChild(indexThoseWordsOnlyEl);

      Element inlcudePluralsEl = document.createElement(decode(13937));
      inlcudePluralsEl.appendChild(document.createTextNode(String.valueOf(includePlurals)));
      rootElement.appendChild(inlcudePluralsEl);

      Element excludePluralsEl = document.createElement(decode(13952));
      excludePluralsEl.appendChild(document.createTextNode(String.valueOf(excludePlurals)));
      rootElement.appendChild(excludePluralsEl);
    }

    wordIndex = document.createElement(decode(12834));

    // The sorted map supplies only the order of the IDs; each title is then read back from the
    // unsorted shared map by ID, which yields the same value.
    LinkedHashMap sortedWordTitles = this.titleSorter.sortMapByValues(this.wordTitles);

    Set<String> keys = sortedWordTitles.keySet();

    for (String wordID1 : keys) {
      String wordTitle = (String)this.wordTitles.get(wordID1);
      Element wordNodeChildElement = null;
      Element wordNodeChildElement1 = null;
      Element wordNodeChildElement2 = null;
      Element wordNodeChildElement3 = null;
      Element wordNodeChildElement4 = null;
      Element wordTypeElement = null;
      Element wordChildElement = null;
      Element wordFontNode = null;
      Element wordLabelNode = null;
      Element wordColor = null;

      // An empty selection means every word is exported; otherwise only IDs contained in the list
      // are written.
      if ((selectedWordsIDs.isEmpty()) || (selectedWordsIDs.contains(wordID1)))
      {
        Element word = document.createElement(decode(12840));

        wordNodeChildElement = document.createElement(decode(12845));
        wordNodeChildElement.appendChild(document.createTextNode(wordID1));

        wordNodeChildElement1 = document.createElement(decode(1028));
        wordNodeChildElement1.appendChild(document.createTextNode(wordTitle));

        wordNodeChildElement2 = document.createElement(decode(12893));
        // When pages or count are excluded, a placeholder text is still written into the element.
        // The importer reads both elements without a null check, so the elements must always be
        // present.
        if (shouldIncludePagesNumbers) {
          // The page list's bracketed toString is rejoined with the decoded separator that the XML
          // import splits on when it reads this element back, and the text matched by the second
          // pattern is removed.
          wordNodeChildElement2.appendChild(document.createTextNode(((ArrayList)this.wordsPages.get(wordID1)).toString().replaceAll(decode(1), decode(1275)).replaceAll(decode(13967), "")));
        }
        else
        {
          wordNodeChildElement2.appendChild(document.createTextNode(decode(1273)));
        }

        wordNodeChildElement3 = document.createElement(decode(12899));
        if (shouldIncludeWordCount) {
          wordNodeChildElement3.appendChild(document.createTextNode(((Integer)this.wordsCount.get(wordID1)).toString()));
        }
        else
        {
          wordNodeChildElement3.appendChild(document.createTextNode(decode(1273)));
        }

        if ((shouldIncludeWordType) && 
          (this.wordsTypes.containsKey(wordID1))) {
          wordTypeElement = document.createElement(decode(12905));
          wordTypeElement.appendChild(document.createTextNode((String)this.wordsTypes.get(wordID1)));
        }

        // The children element holds first a title-tagged element carrying the word's prefix
        // value, then one ID-tagged element per referenced word. The importer reads them back as
        // indexing time and child IDs.
        if ((shouldIncludeWordChildren) && 
          (this.wordsReferences.containsKey(wordID1))) {
          wordChildElement = document.createElement(decode(12848));

          String timeString = (String)this.wordsReferencesPrefixes.get(wordID1);
          ArrayList referencesList = (ArrayList)this.wordsReferences.get(wordID1);

          Element childNextElement = document.createElement(decode(1028));
          childNextElement.appendChild(document.createTextNode(timeString));
          wordChildElement.appendChild(childNextElement);

          Iterator it = referencesList.iterator();
          while (it.hasNext()) {
            String item = (String)it.next();
            childNextElement = document.createElement(decode(12845));
            childNextElement.appendChild(document.createTextNode(item));
            wordChildElement.appendChild(childNextElement);
          }
        }

        if ((shouldIncludeWordColor) && 
          (this.wordsComments.containsKey(wordID1))) {
          wordColor = document.createElement(decode(12910));
          wordColor.appendChild(document.createTextNode((String)this.wordsComments.get(wordID1)));
        }

        if ((shouldIncludeWordFont) && 
          (this.wordsFonts.containsKey(wordID1))) {
          wordFontNode = document.createElement(decode(12859));

          // The font is stored as name, size, bold, italic and the packed ARGB integer from
          // getRGB. For example, opaque red gives -65536, and import rebuilds it with new
          // Color(int), which makes the colour opaque.
          TextStyle textStyle = (TextStyle)this.wordsFonts.get(wordID1);

          Element fontNameNode = document.createElement(decode(2191));
          fontNameNode.appendChild(document.createTextNode(textStyle.getFontName()));
          wordFontNode.appendChild(fontNameNode);

          Element fontSizeNode = document.createElement(decode(12864));
          fontSizeNode.appendChild(document.createTextNode(String.valueOf(textStyle.getFont().getSize())));
          wordFontNode.appendChild(fontSizeNode);

          Element boldNode = document.createElement(decode(12869));
          boldNode.appendChild(document.createTextNode(String.valueOf(textStyle.getFont().isBold())));
          wordFontNode.appendChild(boldNode);

          Element italicNode = document.createElement(decode(12874));
          italicNode.appendChild(document.createTextNode(String.valueOf(textStyle.getFont().isItalic())));
          wordFontNode.appendChild(italicNode);

          Element fontColorNode = document.createElement(decode(12881));
          int colorRGB = textStyle.getForegroundColor().getRGB();
          fontColorNode.appendChild(document.createTextNode(String.valueOf(colorRGB)));
          wordFontNode.appendChild(fontColorNode);
        }

        if ((shouldIncludeWordLabel) && 
          (this.wordsLabels.containsKey(wordID1))) {
          // Only the label name is written. Import matches it against the labels held in the user
          // settings to recover its ID, colour and shortcut.
          wordLabelNode = document.createElement(decode(12887));
          wordLabelNode.appendChild(document.createTextNode(((WordLabel)this.wordsLabels.get(wordID1)).getLabelName()));
        }

        // Child order matters to the importer: ID and title come before the children element, so
        // getElementsByTagName(...).item(0), which searches descendants in document order, finds
        // the word's own ID and title rather than those nested under children.
        word.appendChild(wordNodeChildElement);
        word.appendChild(wordNodeChildElement1);
        word.appendChild(wordNodeChildElement2);
        word.appendChild(wordNodeChildElement3);
        if (wordTypeElement != null) {
          word.appendChild(wordTypeElement);
        }
        if (wordChildElement != null) {
          word.appendChild(wordChildElement);
        }
        if (wordColor != null) {
          word.appendChild(wordColor);
        }
        if (wordFontNode != null) {
          word.appendChild(wordFontNode);
        }
        if (wordLabelNode != null) {
          word.appendChild(wordLabelNode);
        }
        wordIndex.appendChild(word);

        this.successExportCount += 1;
      }
    }
    rootElement.appendChild(wordIndex);

    // Statistics follow the word index inside the root; the importer reads only the word index and
    // ignores these values.
    Element indexedPagesNumber = document.createElement(decode(13974));
    indexedPagesNumber.appendChild(document.createTextNode(String.valueOf(indexedPagesCount)));
    rootElement.appendChild(indexedPagesNumber);

    Element notIndexedPagesNumber = document.createElement(decode(13995));
    notIndexedPagesNumber.appendChild(document.createTextNode(String.valueOf(notIndexedPagesCount)));
    rootElement.appendChild(notIndexedPagesNumber);

    Element timeTakenEl = document.createElement(decode(14020));
    timeTakenEl.appendChild(document.createTextNode(String.valueOf(timeTaken)));
    rootElement.appendChild(timeTakenEl);

    Element indexedWordsCountEl = document.createElement(decode(14038));
    indexedWordsCountEl.appendChild(document.createTextNode(String.valueOf(indexedWordsCount)));
    rootElement.appendChild(indexedWordsCountEl);

    Element notFoundWordsCountEl = document.createElement(decode(14056));
    notFoundWordsCountEl.appendChild(document.createTextNode(String.valueOf(notIndexedWordsCount)));
    rootElement.appendChild(notFoundWordsCountEl);

    Element indexingPercentageEl = document.createElement(decode(14075));
    indexingPercentageEl.appendChild(document.createTextNode(String.valueOf(indexingPercentage)));
    rootElement.appendChild(indexingPercentageEl);

    Element wordTotalCountEl = document.createElement(decode(14105));
    wordTotalCountEl.appendChild(document.createTextNode(String.valueOf(totalWordsCount)));
    rootElement.appendChild(wordTotalCountEl);

    document.appendChild(rootElement);

    // setXMLVersionTo1_1 works on the file already written to filePathToExport, so it has to come
    // after the save.
    controller.saveXMLFile(filePathToExport, document, false);

    controller.setXMLVersionTo1_1(filePathToExport);
  }

  /**
   * Writes a header line, then one line per chosen word with fixed columns: ID, title, pages,
   * count, type, child prefix, children, colour, font and label. A column that is excluded or
   * missing gets a placeholder, so positions stay aligned for the import, which reads fields by
   * index.
   */
  public final void exportWordsToTXTFile(String filePathToExport, ArrayList selectedWordsIDs, boolean shouldIncludePagesNumbers, boolean shouldIncludeWordCount, boolean shouldIncludeWordType, boolean shouldIncludeWordChildren, boolean shouldIncludeWordColor, boolean shouldIncludeWordFont, boolean shouldIncludeWordLabel)
    throws IOException
  {
    // The value of this system property ends the header line and every word line.
    String separator = System.getProperty(decode(13212));
    // fileID is appended after the wrapped value of most columns.
    String fileID = decode(1);

    File file = new File(filePathToExport);
    Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), decode(13227)));

    writer.write(decode(13233) + separator);

    LinkedHashMap sortedWordTitles = this.titleSorter.sortMapByValues(this.wordTitles);
    Set<String> keys = sortedWordTitles.keySet();

    for (String wordID : keys)
      if ((selectedWordsIDs.isEmpty()) || (selectedWordsIDs.contains(wordID))) {
        String wordTitle = (String)this.wordTitles.get(wordID);

        // Each field is enclosed between two decoded strings; the text import strips a single
        // character from each end of a field when these are present.
        writer.write(decode(1237) + wordID + decode(1239) + fileID);
        writer.write(decode(1237) + wordTitle + decode(1239) + fileID);

        if (shouldIncludePagesNumbers) {
          // The page list is written without the enclosing strings; the import strips them only
          // when present, so an unwrapped field reads back as is.
          String pages = ((ArrayList)this.wordsPages.get(wordID)).toString().replaceAll(decode(1), decode(1275));
          writer.write(pages + fileID);
        }
        else {
          // Pages and count share one placeholder, the middle columns use another, and the last
          // column (label) uses a third.
          writer.write(decode(13334));
        }

        if (shouldIncludeWordCount) {
          writer.write(decode(1237) + ((Integer)this.wordsCount.get(wordID)).toString() + decode(1239) + fileID);
        }
        else {
          writer.write(decode(13334));
        }

        if ((shouldIncludeWordType) && 
          (this.wordsTypes.containsKey(wordID))) {
          writer.write(decode(1237) + (String)this.wordsTypes.get(wordID) + decode(1239) + fileID);
        }
        else {
          writer.write(decode(13340));
        }

        // The children flag drives two columns, prefix first and then the ID list. This matches
        // the import's layouts, which take indexing time before children.
        if ((shouldIncludeWordChildren) && 
          (this.wordsReferences.containsKey(wordID))) {
          String prefix = (String)this.wordsReferencesPrefixes.get(wordID);
          writer.write(decode(1237) + prefix + decode(1239) + fileID);
        }
        else {
          writer.write(decode(13340));
        }

        if ((shouldIncludeWordChildren) && 
          (this.wordsReferences.containsKey(wordID))) {
          ArrayList referencesList = (ArrayList)this.wordsReferences.get(wordID);
          String value = "";
          writer.write(decode(1237));
          Iterator it = referencesList.iterator();
          while (it.hasNext()) {
            String item = (String)it.next();
            // Every child is followed by the separator, then the text after the last separator is
            // cut off. For example, children a and b become "a", separator, "b", separator, which
            // is trimmed to "a", separator, "b".
            value = value + item + this.childSeparator;
          }
          value = value.substring(0, value.lastIndexOf(this.childSeparator));
          writer.write(value);
          writer.write(decode(13345));
        }
        else {
          writer.write(decode(13340));
        }

        if ((shouldIncludeWordColor) && 
          (this.wordsComments.containsKey(wordID))) {
          String color = (String)this.wordsComments.get(wordID);
          writer.write(decode(1237) + color + decode(1239) + fileID);
        }
        else {
          writer.write(decode(13340));
        }

        if ((shouldIncludeWordFont) && 
          (this.wordsFonts.containsKey(wordID))) {
          // The five font fields appear in the same order the import reads them by index 0 to 4:
          // name, size, bold, italic, RGB.
          TextStyle textStyle = (TextStyle)this.wordsFonts.get(wordID);
          writer.write(decode(1237));
          writer.write(textStyle.getFontName() + this.valueSeparator);
          writer.write(String.valueOf(textStyle.getFont().getSize()) + this.valueSeparator);
          writer.write(String.valueOf(textStyle.getFont().isBold()) + this.valueSeparator);
          writer.write(String.valueOf(textStyle.getFont().isItalic()) + this.valueSeparator);
          writer.write(String.valueOf(textStyle.getForegroundColor().getRGB()));
          writer.write(decode(13345));
        }
        else {
          writer.write(decode(13340));
        }

        if ((shouldIncludeWordLabel) && 
          (this.wordsLabels.containsKey(wordID))) {
          String labelName = ((WordLabel)this.wordsLabels.get(wordID)).getLabelName();
          writer.write(decode(1237) + labelName + decode(1239));
        }
        else {
          writer.write(decode(13349));
        }

        writer.write(separator);

        this.successExportCount += 1;
      }
    // Closing flushes the buffered writer; until then lines may not yet be on disk.
    writer.close();
  }

  /**
   * Clears the staging maps, reloads the duplicate-title setting, then parses the file by its
   * suffix, either the XML branch or the text branch. It then converts title-based types to IDs
   * when the file had no IDs and prunes unresolved types and children. It returns true whenever it
   * finishes; any Throwable is rethrown unchanged through sneakyThrow. A path matching neither
   * suffix stages nothing.
   */
  public final boolean importWordsFromFile(String filePath)
  {
    try {
      // Becomes true as soon as any XML word carries an ID element, or when the text header starts
      // with the decoded marker. It decides whether types are remapped from titles to IDs after
      // parsing.
      boolean isIDIncluded = false;
      // Loaded at most once per call, on the first word that has a label.
      TreeMap dbWordsLabels = null;

      if (this.projectController == null) {
        this.projectController = new ProjectController();
      }
      // Staging maps start empty on each call, but the report counters are not reset here.
      this.importedWordTitles.clear();
      this.importedPages.clear();
      this.importedGroupedPages.clear();
      this.importedWordCounts.clear();
      this.importedWordTypes.clear();
      this.importedWordChildren.clear();
      this.importedIndexingTimes.clear();
      this.importedWordColors.clear();
      this.importedFonts.clear();
      this.importedLabels.clear();
      if (this.settingsManager == null) {
        this.settingsManager = new SettingsManager();
      }
      // Settings are reread on every import, so the latest duplicate-title choice is used.
      this.settingsManager.readUserSettings(decode(6622));
      // Values handled below: 2 takes over the existing word's ID so the imported data replaces it
      // on append; 3 does the same and merges pages and counts; 4 skips the word. Any other value
      // keeps the file's ID unless that ID is already in use.
      int duplicateWordType = this.settingsManager.getDuplicatedWordsImported();

      if (filePath.endsWith(decode(1739) + this.wordIndexExtension))
      {
        Document document = this.projectController.getXMLFile(filePath);
        // Only the first root and its first index element are read; words elsewhere in the file
        // are ignored.
        Element rootElement = (Element)document.getElementsByTagName(decode(12826)).item(0);
        Element importedRootElement = (Element)rootElement.getElementsByTagName(decode(12834)).item(0);

        NodeList wordsNodeList = importedRootElement.getElementsByTagName(decode(12840));
        // In this branch there is no per-word catch, so a malformed number or a missing pages or
        // count element ends the whole import with that exception. Words already staged remain in
        // the staging maps.
        for (int i = 0; i < wordsNodeList.getLength(); i++) {
          Element wordNode = (Element)wordsNodeList.item(i);

          // Descendant search in document order finds the word's own title first, because export
          // writes it before the children element, which holds another title-tagged element.
          Element wordTitleElement = (Element)wordNode.getElementsByTagName(decode(1028)).item(0);
          Element wordPagesElement = null;
          Element wordCountElement = null;
          Element wordTypeElementNode = null;
          Element wordIndexingTimeNode = null;
          Element wordColorElementNode = null;
          TextStyle textStyle = null;
          WordLabel importedLabel = null;

          String importedWordID = "";
          String wordTitle = wordTitleElement.getTextContent();

          if (wordNode.getElementsByTagName(decode(12845)).item(0) != null) {
            isIDIncluded = true;
            Element wordIDElement = (Element)wordNode.getElementsByTagName(decode(12845)).item(0);
            importedWordID = wordIDElement.getTextContent();
          }
          else {
            // With no ID in the file, the controller derives one from the title.
            importedWordID = this.projectController.generateWordID(wordTitle);
          }

          boolean shouldMerge = false;
          // the user setting decides how a title that already exists is handled
          if (this.wordTitles.containsValue(wordTitle)) {
            // keySet and values of a LinkedHashMap iterate in the same order, so the position of
            // the first matching title gives its key. For example, with w1 titled "alpha" and w2
            // titled "beta", importing "beta" finds index 1 and reuses w2.
            if (duplicateWordType == 2) {
              int index = 0;
              ArrayList keysArrayList = new ArrayList();
              ArrayList valuesArrayList = new ArrayList();

              keysArrayList.addAll(this.wordTitles.keySet());
              valuesArrayList.addAll(this.wordTitles.values());
              index = valuesArrayList.indexOf(wordTitle);

              importedWordID = (String)keysArrayList.get(index);
            }
            else if (duplicateWordType == 3) {
              // Merging needs the staged pages and count first, so it is only flagged here and
              // done after the staging puts.
              shouldMerge = true;
              int index = 0;
              ArrayList keysArrayList = new ArrayList();
              ArrayList valuesArrayList = new ArrayList();

              keysArrayList.addAll(this.wordTitles.keySet());
              valuesArrayList.addAll(this.wordTitles.values());
              index = valuesArrayList.indexOf(wordTitle);

              importedWordID = (String)keysArrayList.get(index);
            }
            else if (duplicateWordType == 4) {
              // Skipped duplicates leave every staging map untouched and are counted separately
              // from failures.
              this.skippedImportCount += 1;
              continue;
            } else {
              // Neither reuse nor skip: the file's ID is kept unless it already names an existing
              // word, in which case a new ID is generated from the title.
              ArrayList keysArrayList = new ArrayList();
              keysArrayList.addAll(this.wordTitles.keySet());

              if (keysArrayList.contains(importedWordID)) {
                importedWordID = this.projectController.generateWordID(wordTitle);
              }
            }
          }

          String indexingTime = "";
          ArrayList wordChildren = new ArrayList();
          // Children are read only when the children element has a title-tagged element; its text
          // becomes the indexing time, and each nested ID element becomes one child.
          if (wordNode.getElementsByTagName(decode(12848)).item(0) != null) {
            Element wordChildrenElementNode = (Element)wordNode.getElementsByTagName(decode(12848)).item(0);
            if (wordChildrenElementNode.getElementsByTagName(decode(1028)).item(0) != null) {
              Element indexingTimeElement = (Element)wordChildrenElementNode.getElementsByTagName(decode(1028)).item(0);
              indexingTime = indexingTimeElement.getTextContent();
              NodeList childrenList = wordChildrenElementNode.getElementsByTagName(decode(12845));
              for (int c = 0; c < childrenList.getLength(); c++) {
                Element childElement = (Element)childrenList.item(c);
                wordChildren.add(childElement.getTextContent());
              }
            }
          }

          // The font element must contain all five subelements with parseable size and colour, or
          // the import fails with the exception.
          if (wordNode.getElementsByTagName(decode(12859)).item(0) != null)
          {
            if (this.fontFactory == null) {
              this.fontFactory = new FontFactory();
            }
            Element fontElement = (Element)wordNode.getElementsByTagName(decode(12859)).item(0);
            Element fontNameElement = (Element)fontElement.getElementsByTagName(decode(2191)).item(0);
            Element fontSizeElement = (Element)fontElement.getElementsByTagName(decode(12864)).item(0);
            Element fontBoldElement = (Element)fontElement.getElementsByTagName(decode(12869)).item(0);
            Element fontItalicElement = (Element)fontElement.getElementsByTagName(decode(12874)).item(0);
            Element fontColorElement = (Element)fontElement.getElementsByTagName(decode(12881)).item(0);

            String fontName = fontNameElement.getTextContent();
            int fontSize = Integer.valueOf(fontSizeElement.getTextContent()).intValue();
            boolean fontBold = Boolean.valueOf(fontBoldElement.getTextContent()).booleanValue();
            boolean fontItalic = Boolean.valueOf(fontItalicElement.getTextContent()).booleanValue();
            // new Color(int) ignores the alpha bits of the stored value and always builds an
            // opaque colour.
            Color fontColor = new Color(Integer.valueOf(fontColorElement.getTextContent()).intValue());
            Font awtFont = this.fontFactory.getAWTFont(fontName, fontSize, fontBold, fontItalic);
            textStyle = new TextStyle(awtFont, fontColor, fontName);
          }

          // A label whose name is not among the settings' labels is dropped silently, and the word
          // is still imported. A known one becomes a new WordLabel copying the stored ID, colour
          // and shortcut.
          if (wordNode.getElementsByTagName(decode(12887)).item(0) != null)
          {
            if (dbWordsLabels == null)
            {
              if (this.settingsManager == null) {
                this.settingsManager = new SettingsManager();
              }
              this.settingsManager.readUserSettings(decode(6622));
              dbWordsLabels = this.settingsManager.getDBWordsLabels();
            }

            String wordLabelNodeString = ((Element)wordNode.getElementsByTagName(decode(12887)).item(0)).getTextContent();
            if (dbWordsLabels.containsKey(wordLabelNodeString))
            {
              importedLabel = new WordLabel(((WordLabel)dbWordsLabels.get(wordLabelNodeString)).getLabelID(), wordLabelNodeString, ((WordLabel)dbWordsLabels.get(wordLabelNodeString)).getLabelColor(), ((WordLabel)dbWordsLabels.get(wordLabelNodeString)).getLabelShortcut());
            }

          }

          // Pages and count are required for every word; type and colour are optional and stay
          // null when absent.
          wordPagesElement = (Element)wordNode.getElementsByTagName(decode(12893)).item(0);
          wordCountElement = (Element)wordNode.getElementsByTagName(decode(12899)).item(0);
          if (wordNode.getElementsByTagName(decode(12905)).item(0) != null) {
            wordTypeElementNode = (Element)wordNode.getElementsByTagName(decode(12905)).item(0);
          }
          if (wordNode.getElementsByTagName(decode(12910)).item(0) != null) {
            wordColorElementNode = (Element)wordNode.getElementsByTagName(decode(12910)).item(0);
          }
          // Splitting an empty text yields one empty string, hence the check on the first element;
          // such a word is imported with no pages. The split separator is the one export used to
          // join the pages.
          String[] pagesArray = wordPagesElement.getTextContent().split(decode(1275));
          ArrayList pagesArrayList = new ArrayList();
          if ((pagesArray.length > 0) && (!pagesArray[0].equals(""))) {
            boolean pageNumberNotFound = false;
            for (String pageNumberString : pagesArray) {
              // Every page must already be in the current PDF's page list. The first one that is
              // not skips the whole word as a skip, not a failure. For example, pages 1 and 5
              // against a three-page list add 1, then stop at 5.
              if (!GlobalState.getPdfPagesNumbers().contains(pageNumberString))
              {
                this.skippedImportCount += 1;
                pageNumberNotFound = true;
                break;
              }

              pagesArrayList.add(pageNumberString);
            }
            if (pageNumberNotFound) {
              continue;
            }
          }
          // The grouped form is built from the pages in file order; merged words get a sorted
          // regrouping later.
          String pagesGroupedString = this.pageNumberConverter.groupPagesNumbers(pagesArrayList);
          this.importedWordTitles.put(importedWordID, wordTitleElement.getTextContent());
          this.importedPages.put(importedWordID, pagesArrayList);
          this.importedGroupedPages.put(importedWordID, pagesGroupedString);
          this.importedWordCounts.put(importedWordID, Integer.valueOf(wordCountElement.getTextContent()));
          // Empty type or colour text is treated as absent, so nothing is staged for it.
          if ((wordTypeElementNode != null) && (!wordTypeElementNode.getTextContent().equals(""))) {
            this.importedWordTypes.put(importedWordID, wordTypeElementNode.getTextContent()); }
          // Children are staged only together with a non-empty indexing time. An empty child list
          // staged here is removed later by removeMissingChildWords.
          if (!indexingTime.equals(""))
          {
            this.importedWordChildren.put(importedWordID, wordChildren);
            this.importedIndexingTimes.put(importedWordID, indexingTime);
          }
          if ((wordColorElementNode != null) && (!wordColorElementNode.getTextContent().equals(""))) {
            this.importedWordColors.put(importedWordID, wordColorElementNode.getTextContent());
          }
          if (textStyle != null) {
            this.importedFonts.put(importedWordID, textStyle);
          }
          if (importedLabel != null) {
            this.importedLabels.put(importedWordID, importedLabel);
          }
          // mergeWordPages reads the staged pages and count, so it must run after the puts above.
          if (shouldMerge) {
            mergeWordPages(importedWordID);
          }
          this.successImportCount += 1;
        }
      } else if (filePath.endsWith(decode(12675)))
      {
        // The decoded charset name passed here is how the file's bytes are read as text.
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), decode(12918)));

        String line = null;
        int c = 1;
        boolean isCountIncluded = false;
        boolean isStyleIncluded = false;
        boolean isLabelIncluded = false;
        while ((line = reader.readLine()) != null) {
          // Each line has its own catch: a bad row, for example one with too few fields or a
          // non-numeric count, is logged, counted in failedImportCount, and the loop goes on.
          try {
            // the header line tells which columns the file contains
            if (c == 1) {
              // Header markers select the column layout used for every following row.
              if (line.startsWith(decode(12923)))
              {
                isIDIncluded = true;
              }
              if (line.contains(decode(12936))) {
                isCountIncluded = true;
              }
              if (line.contains(decode(12949))) {
                isStyleIncluded = true;
              }
              if (line.contains(decode(12956))) {
                isLabelIncluded = true;
              }
              c++;
            }
            else {
              c++;

              // The row is split with a regular-expression separator; the positions read below
              // depend on the layout flags.
              String[] values = line.split(decode(12964));

              ArrayList wordChildren = new ArrayList();

              String wordID = "";String wordTitle = "";String pages = "";String count = "";String type = "";
              String children = "";String indexingTime = "";String color = "";String style = ""; String label = "";

              // Layouts, checked in this order: label gives 10 columns, style 9, ID with count 8
              // (with indexing time and children), ID alone 6 (ID, title, pages, count, type,
              // colour), no ID 5. Each layout assumes the ones it extends, so the label layout
              // still reads the ID from column 0.
              if (isLabelIncluded) {
                wordID = values[0];
                wordTitle = values[1];
                pages = values[2];
                count = values[3];
                type = values[4];
                indexingTime = values[5];
                children = values[6];
                color = values[7];
                style = values[8];
                label = values[9];
              }
              else if (isStyleIncluded) {
                wordID = values[0];
                wordTitle = values[1];
                pages = values[2];
                count = values[3];
                type = values[4];
                indexingTime = values[5];
                children = values[6];
                color = values[7];
                style = values[8];
              }
              else if ((isIDIncluded) && (isCountIncluded)) {
                wordID = values[0];
                wordTitle = values[1];
                pages = values[2];
                count = values[3];
                type = values[4];
                indexingTime = values[5];
                children = values[6];
                color = values[7];
              } else if (isIDIncluded) {
                wordID = values[0];
                wordTitle = values[1];
                pages = values[2];
                count = values[3];
                type = values[4];
                color = values[5];
              } else {
                // no ID column: the ID is generated from the title
                wordTitle = values[0];
                pages = values[1];
                count = values[2];
                type = values[3];
                color = values[4];

                // The enclosing characters are stripped before the ID is generated, so the ID
                // derives from the bare title.
                if (wordTitle.startsWith(decode(1237))) {
                  wordTitle = wordTitle.substring(1);
                }
                if (wordTitle.endsWith(decode(1239))) {
                  wordTitle = wordTitle.substring(0, wordTitle.length() - 1);
                }
                wordID = this.projectController.generateWordID(wordTitle);
              }

              // One leading and one trailing enclosing character is removed from each field.
              // Fields left at "" for the current layout pass through unchanged.
              if (wordID.startsWith(decode(1237))) {
                wordID = wordID.substring(1);
              }
              if (wordTitle.startsWith(decode(1237))) {
                wordTitle = wordTitle.substring(1);
              }
              if (pages.startsWith(decode(1237))) {
                pages = pages.substring(1);
              }
              if (count.startsWith(decode(1237))) {
                count = count.substring(1);
              }
              if (type.startsWith(decode(1237))) {
                type = type.substring(1);
              }
              if (indexingTime.startsWith(decode(1237))) {
                indexingTime = indexingTime.substring(1);
              }
              if (children.startsWith(decode(1237))) {
                children = children.substring(1);
              }
              if (color.startsWith(decode(1237))) {
                color = color.substring(1);
              }
              if (style.startsWith(decode(1237))) {
                style = style.substring(1);
              }
              if (label.startsWith(decode(1237))) {
                label = label.substring(1);
              }
              if (wordID.endsWith(decode(1239))) {
                wordID = wordID.substring(0, wordID.length() - 1);
              }
              if (wordTitle.endsWith(decode(1239))) {
                wordTitle = wordTitle.substring(0, wordTitle.length() - 1);
              }
              if (pages.endsWith(decode(1239))) {
                pages = pages.substring(0, pages.length() - 1);
              }
              if (count.endsWith(decode(1239))) {
                count = count.substring(0, count.length() - 1);
              }
              if (type.endsWith(decode(1239))) {
                type = type.substring(0, type.length() - 1);
              }
              if (indexingTime.endsWith(decode(1239))) {
                indexingTime = indexingTime.substring(0, indexingTime.length() - 1);
              }
              if (children.endsWith(decode(1239))) {
                children = children.substring(0, children.length() - 1);
              }
              if (color.endsWith(decode(1239))) {
                color = color.substring(0, color.length() - 1);
              }
              if (style.endsWith(decode(1239))) {
                style = style.substring(0, style.length() - 1);
              }
              if (label.endsWith(decode(1239))) {
                label = label.substring(0, label.length() - 1);
              }
              // The count is parsed before the duplicate check, so a row with a bad count fails
              // even if it would have been skipped.
              int countInt = Integer.valueOf(count).intValue();

              boolean shouldMerge = false;
              // Same duplicate-title policy as the XML branch, applied to the row's ID.
              if (this.wordTitles.containsValue(wordTitle)) {
                if (duplicateWordType == 2) {
                  int index = 0;
                  ArrayList keysArrayList = new ArrayList();
                  ArrayList valuesArrayList = new ArrayList();

                  keysArrayList.addAll(this.wordTitles.keySet());
                  valuesArrayList.addAll(this.wordTitles.values());
                  index = valuesArrayList.indexOf(wordTitle);

                  wordID = (String)keysArrayList.get(index);
                }
                else if (duplicateWordType == 3) {
                  shouldMerge = true;
                  int index = 0;
                  ArrayList keysArrayList = new ArrayList();
                  ArrayList valuesArrayList = new ArrayList();

                  keysArrayList.addAll(this.wordTitles.keySet());
                  valuesArrayList.addAll(this.wordTitles.values());
                  index = valuesArrayList.indexOf(wordTitle);

                  wordID = (String)keysArrayList.get(index);
                }
                else if (duplicateWordType == 4) {
                  this.skippedImportCount += 1;
                  continue;
                } else {
                  ArrayList keysArrayList = new ArrayList();
                  keysArrayList.addAll(this.wordTitles.keySet());

                  if (keysArrayList.contains(wordID)) {
                    wordID = this.projectController.generateWordID(wordTitle);
                  }
                }
              }

              // Page validation matches the XML branch: any page not in the PDF's list skips the
              // row.
              String[] pagesArray = pages.split(decode(1275));
              ArrayList pagesArrayList = new ArrayList();
              if ((pagesArray.length > 0) && (!pagesArray[0].equals(""))) {
                boolean pageNumberNotFound = false;
                for (String pageNumberString : pagesArray) {
                  if (!GlobalState.getPdfPagesNumbers().contains(pageNumberString))
                  {
                    this.skippedImportCount += 1;
                    pageNumberNotFound = true;
                    break;
                  }

                  pagesArrayList.add(pageNumberString);
                }
                if (pageNumberNotFound) {
                  continue;
                }
              }
              String pagesGroupedString = this.pageNumberConverter.groupPagesNumbers(pagesArrayList);

              // Children are split on childSeparator, the string the text export joins them with.
              if (children.length() > 0)
              {
                String[] childrenArray = children.split(this.childSeparator);
                for (String childString : childrenArray) {
                  wordChildren.add(childString);
                }
              }

              TextStyle textStyle = null;
              // A malformed style is caught on its own and only logged at debug level, so the word
              // is still imported, just without a font.
              if (!style.isEmpty()) {
                try {
                  String[] fontValues = style.split(this.valueSeparator);
                  String fontName = fontValues[0];
                  int fontSize = Integer.valueOf(fontValues[1]).intValue();
                  boolean fontBold = Boolean.valueOf(fontValues[2]).booleanValue();
                  boolean fontItalic = Boolean.valueOf(fontValues[3]).booleanValue();
                  Color fontColor = new Color(Integer.valueOf(fontValues[4]).intValue());
                  if (this.fontFactory == null) {
                    this.fontFactory = new FontFactory();
                  }
                  Font awtFont = this.fontFactory.getAWTFont(fontName, fontSize, fontBold, fontItalic);
                  textStyle = new TextStyle(awtFont, fontColor, fontName);
                }
                catch (Exception e)
                {
                  logger.debug(decode(12971) + wordTitle + decode(13009));
                }
              }

              WordLabel importedLabel = null;
              if (!label.isEmpty())
              {
                // The settings' labels are loaded on the first labelled row and kept for the rest
                // of this call.
                if (dbWordsLabels == null)
                {
                  if (this.settingsManager == null) {
                    this.settingsManager = new SettingsManager();
                  }
                  this.settingsManager.readUserSettings(decode(6622));
                  dbWordsLabels = this.settingsManager.getDBWordsLabels();
                }

                if (dbWordsLabels.containsKey(label))
                {
                  importedLabel = new WordLabel(((WordLabel)dbWordsLabels.get(label)).getLabelID(), label, ((WordLabel)dbWordsLabels.get(label)).getLabelColor(), ((WordLabel)dbWordsLabels.get(label)).getLabelShortcut());
                }
              }

              this.importedWordTitles.put(wordID, wordTitle);
              this.importedPages.put(wordID, pagesArrayList);
              this.importedGroupedPages.put(wordID, pagesGroupedString);
              this.importedWordCounts.put(wordID, Integer.valueOf(countInt));
              if (!type.isEmpty()) {
                this.importedWordTypes.put(wordID, type);
              }
              // As in the XML branch, children are kept only when an indexing time is present.
              if (!indexingTime.equals(""))
              {
                this.importedWordChildren.put(wordID, wordChildren);
                this.importedIndexingTimes.put(wordID, indexingTime);
              }
              if (!color.isEmpty()) {
                this.importedWordColors.put(wordID, color);
              }
              if (textStyle != null) {
                this.importedFonts.put(wordID, textStyle);
              }
              if (importedLabel != null) {
                this.importedLabels.put(wordID, importedLabel);
              }
              if (shouldMerge) {
                mergeWordPages(wordID);
              }
              this.successImportCount += 1;
            }
          } catch (Exception e) {
            logger.debug(decode(13030));
            failedImportCount += 1;
          }
        }

        // Reached only after every line has been read.
        reader.close();
      }
      if (!isIDIncluded)
      {
        // without imported IDs the types hold titles; replace them with the matching IDs
        LinkedHashMap importedWordIDs = new LinkedHashMap();

        // Inverts titles to IDs; if two staged words share a title, the later one wins. For
        // example, a staged type "fruit" that equals the title of staged word w7 becomes "w7".
        // Types matching no staged title stay as they are.
        for (String key : (Set<String>) this.importedWordTitles.keySet()) {
          importedWordIDs.put(this.importedWordTitles.get(key), key);
        }

        for (String key : (Set<String>) this.importedWordTypes.keySet()) {
          String wordType = (String)this.importedWordTypes.get(key);
          if (this.importedWordTitles.containsValue(wordType)) {
            String typeID = (String)importedWordIDs.get(wordType);
            // Replacing the value of an existing key is not a structural change to a
            // LinkedHashMap, so updating it while iterating over keySet does not throw.
            this.importedWordTypes.put(key, typeID);
          }
        }
      }

      // Both prunings run after the whole file is staged, so a type or child that points to a word
      // later in the file still resolves.
      removeUnusedWordTypes();

      removeMissingChildWords();

      // The counter is cumulative, so a success from an earlier, unreset import also marks the
      // project as needing a save.
      if (this.successImportCount >= 1) {
        GlobalState.setProjectNeedSaving(true);
      }

      return true;
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw only satisfies the compiler's need for a statement
      // that ends this path.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Precondition: wordID already has entries in the shared pages and count maps, which holds on
   * the duplicate-title path that reuses an existing ID. The list added to is the one stored in
   * the shared pages map, so that list is changed in place at once. Example: existing pages 1 and
   * 3 with count 2, plus imported page 2 with count 1, are sorted and regrouped, and a count of 3
   * is staged.
   */
  private void mergeWordPages(String wordID)
  {
    ArrayList pagesArrayList = (ArrayList)this.wordsPages.get(wordID);
    pagesArrayList.addAll((Collection)this.importedPages.get(wordID));
    ArrayList sortedPages = this.pageNumberConverter.sortStringPagesNumbers(pagesArrayList);
    this.importedPages.put(wordID, sortedPages);
    String pagesGroupedString = this.pageNumberConverter.groupPagesNumbers(sortedPages);
    this.importedGroupedPages.put(wordID, pagesGroupedString);
    int pageCount = ((Integer)this.wordsCount.get(wordID)).intValue() + ((Integer)this.importedWordCounts.get(wordID)).intValue();
    this.importedWordCounts.put(wordID, Integer.valueOf(pageCount));
  }

  /**
   * Goes backwards over a snapshot of the keys so removals cannot disturb the iteration. Each
   * staged type whose chain fails isRemoveWordChildFromTypes is dropped.
   */
  private void removeUnusedWordTypes()
  {
    Object[] importedWordIDs = this.importedWordTypes.keySet().toArray();
    for (int i = importedWordIDs.length - 1; i >= 0; i--) {
      String wordID = (String)importedWordIDs[i];

      if (isRemoveWordChildFromTypes(wordID)) {
        this.importedWordTypes.remove(wordID);
      }
    }
  }

  /**
   * Child IDs that name neither an existing nor a staged word are removed. A word left with no
   * children also loses its indexing time, so the two maps keep the same keys.
   */
  private void removeMissingChildWords()
  {
    Object[] wordsIDs = this.importedWordChildren.keySet().toArray();
    for (int i = wordsIDs.length - 1; i >= 0; i--) {
      String wordID = (String)wordsIDs[i];
      ArrayList children = (ArrayList)this.importedWordChildren.get(wordID);
      for (int j = children.size() - 1; j >= 0; j--) {
        String childWordID = (String)children.get(j);
        if ((!this.wordTitles.containsKey(childWordID)) && (!this.importedWordTitles.containsKey(childWordID))) {
          children.remove(childWordID);
        }
      }

      if (children.size() == 0) {
        this.importedIndexingTimes.remove(wordID);
        this.importedWordChildren.remove(wordID);
      }
    }
  }

  /**
   * Follows the chain of types: the shared type map is checked before the staged one, so an
   * existing word's current type wins over an imported one. No type entry at all means remove, and
   * reaching the localized root type means keep. Otherwise the type value is treated as a word ID
   * and checked recursively. Example: w3 typed w2 and w2 typed the root keeps w3, while w3 typed
   * w9 with no entry removes it.
   */
  public final boolean isRemoveWordChildFromTypes(String wordID)
  {
    String type = "";
    if (this.wordsTypes.containsKey(wordID)) {
      type = (String)this.wordsTypes.get(wordID);
    }
    else if (this.importedWordTypes.containsKey(wordID)) {
      type = (String)this.importedWordTypes.get(wordID);
    }
    else {
      return true;
    }

    if (type.equals(bundle.getString(decode(1368))))
    {
      return false; }
    if (isRemoveWordChildFromTypes(type)) {
      return true;
    }

    return false;
  }

  /**
   * Call after importWordsFromFile. For each staged ID, the existing type and colour are removed
   * first, so a word imported without them loses its old values. The remaining maps are then
   * overwritten key by key with putAll, and fonts, labels and children absent from the import keep
   * their old values. Each ID is also recorded once in GlobalState's imported-ID list.
   */
  public final void appendImportedWordsToGlobalVariables()
  {
    for (String wordID : (Set<String>) this.importedWordTitles.keySet()) {
      this.wordStore.convertWordChildrenTypesToNormal(wordID);
      this.wordsTypes.remove(wordID);
      this.wordsComments.remove(wordID);

      if (!GlobalState.getImportedWordsIDs().contains(wordID))
      {
        GlobalState.getImportedWordsIDs().add(wordID);
      }
    }

    this.wordTitles.putAll(this.importedWordTitles);
    this.wordsPages.putAll(this.importedPages);
    this.wordsPagesGrouped.putAll(this.importedGroupedPages);
    this.wordsCount.putAll(this.importedWordCounts);
    this.wordsTypes.putAll(this.importedWordTypes);
    this.wordsReferences.putAll(this.importedWordChildren);
    this.wordsReferencesPrefixes.putAll(this.importedIndexingTimes);
    this.wordsComments.putAll(this.importedWordColors);
    this.wordsFonts.putAll(this.importedFonts);
    this.wordsLabels.putAll(this.importedLabels);
  }

  /**
   * Clears all five counters; call before an import or export to report that run alone.
   */
  public final void resetImportExportReportVariables()
  {
    this.successImportCount = 0;
    this.successExportCount = 0;
    this.failedImportCount = 0;
    this.failedExportCount = 0;
    this.skippedImportCount = 0;
  }

  public final int getSuccessExportWordsCount() {
    return this.successExportCount;
  }

  public final int getFailedExportWordsCount() {
    return this.failedExportCount;
  }

  public final int getSuccessImportWordsCount() {
    return this.successImportCount;
  }

  /**
   * Counts text rows that threw while being parsed; the XML branch does not add to it.
   */
  public final int getFailedImportWordsCount() {
    return this.failedImportCount;
  }

  public final int getSkippedImportWordsCount() {
    return this.skippedImportCount;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original Throwable, checked or not, propagates
    // unchanged; the RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
