/*
 * Parses command-line arguments, plus an optional options file, into an IndexSettings object, then
 * indexes each selected PDF and writes the result. readArguments must run first: it returns true
 * on failure, and getCmdLineExitReason then gives the reason. generateIndexes then takes each
 * input PDF in turn. It loads the file, pushes the parsed settings into the static GlobalState,
 * runs PdfWordIndexer and optional WordMerger passes, and hands the result to a fresh
 * IndexPdfWriter for PDF or text output. Parsing and indexing share usedOptions, the settings
 * object and the generatingReport text, which collects per-file problems for printIndexingReport
 * at the end.
 */
package app.indexer;

import app.settings.CategoryXmlStore;
import app.settings.FontQueryStore;
import app.settings.SettingsManager;
import app.dortelix.PdfWordIndexer;
import app.project.ProjectSerializer;
import pages.ranges.ListConverter;
import app.wordindex.WordManager;
import app.wordindex.WordMerger;
import com.controllers.common.PageNumberConverter;
import com.views.GlobalState;
import pdf.index.IndexPdfWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.apache.pdfbox.exceptions.COSVisitorException;
import org.apache.pdfbox.exceptions.WrappedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;

/**
 * Commands reader for creating the index on PDF files.
 */

public class PdfIndexCommand
{

    // **************************************************************************
    // *************************** Variables Declaration
    // *****************************
    // **************************************************************************

    static Logger logger = Logger.getLogger(ProjectSerializer.class);

    /**
     * Constants and Paths
     */

    // resource bunduls for translation
    static ResourceBundle resourceBundle = ResourceBundle
            .getBundle(I.I_2.I(-3612));
    /**
     * Bundle supplied by GlobalState; buildIndexReport takes the labels for its per-file report
     * lines from it.
     */
    static ResourceBundle messages = GlobalState.getBundle();

    // includeWordsPathDatabase

    private final String includeWordsSrcFilePath = CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
    /**
     * The temp paths are passed along with the source paths to isCategoryOrQuery when a name is
     * classified, while the source path alone supplies the set of known names.
     */
    private final String includeWordsTempFilePath = CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH;
    /**
     * The exclude counterparts are used the same way by the exclude-categories branch, so include
     * and exclude names are checked against separate stores.
     */
    private final String excludeWordsSrcFilePath = CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH;
    private final String excludeWordsTempFilePath = CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH;

    // the arrayList that will carry the allowed options
    private ArrayList optionKeys = new ArrayList();
    // the arrayList that will carry the used options
    private ArrayList usedOptions = new ArrayList();
    // the file path of the options file
    private String optionsFilePath = "";

    // The Keys of command Line Options

    private final String skipKey = I.I_2.I(69823);
    /**
     * readArguments matches each key with startsWith against the trimmed argument and takes the
     * value from one character past the key's length. An argument is therefore the key, one
     * separator character, then the value. Branches are tested in a fixed order, so a key that is
     * a prefix of a later key would capture that argument first.
     */
    private final String inputKey = I.I_2.I(71144);
    private final String pageNumbersKey = I.I_2.I(71159);
    private final String includePagesKey = I.I_2.I(71177);
    private final String excludePagesKey = I.I_2.I(71191);
    private final String includeCategoriesKey = I.I_2.I(71205);
    private final String excludeCategoriesKey = I.I_2.I(71217);
    private final String includeWordsFileKey = I.I_2.I(71229);
    private final String excludeWordsFileKey = I.I_2.I(71246);
    private final String includePluralsKey = I.I_2.I(71263);
    private final String indexOnlyWordsKey = I.I_2.I(71279);
    private final String excludePluralsKey = I.I_2.I(71302);
    private final String fontQueriesKey = I.I_2.I(71318);
    private final String mergeDuplicatesKey = I.I_2.I(71331);
    private final String mergePluralsKey = I.I_2.I(71348);
    private final String appendPdfKey = I.I_2.I(71362);
    private final String newPdfKey = I.I_2.I(71385);
    private final String newTextKey = I.I_2.I(71405);
    private final String groupPagesKey = I.I_2.I(71426);
    private final String indexTitleKey = I.I_2.I(71446);

    // constants for include pages
    private final String evenPagesValue = I.I_2.I(71135);
    /**
     * Compared case-insensitively in applyIncludePages, which stores this field rather than the
     * user's spelling; applyPageRange can then compare with plain equals.
     */
    private final String oddPagesValue = I.I_2.I(71140);
    /**
     * Stored as the include-pages constant like the even and odd values, but applyPageRange tests
     * only for those two, so this value leads into its include/exclude list branch.
     */
    private final String fontQueryPagesValue = I.I_2.I(72237);

    // constants for the styling options
    private final String writeAfterPageKey = I.I_2.I(70723);
    /**
     * Counted back from the last page of each PDF; generateIndexes turns it into a write-after
     * page only when writeAfterPageKey was not given.
     */
    private final String writeBeforeEndByKey = I.I_2.I(70746);
    private final String paginateIndexKey = I.I_2.I(71578);
    private final String lettersSeparateKey = I.I_2.I(71593);
    private final String writeLettersKey = I.I_2.I(71631);
    private final String wordsLinksKey = I.I_2.I(71651);
    private final String pagesLinksKey = I.I_2.I(71672);
    private final String blankBeforeKey = I.I_2.I(71693);
    private final String blankAfterKey = I.I_2.I(71719);
    private final String firstPageOnlyKey = I.I_2.I(71744);
    private final String alignVerticalKey = I.I_2.I(71766);
    private final String alignSpaceKey = I.I_2.I(71789);
    private final String headerPagesKey = I.I_2.I(71807);
    private final String wordsCountKey = I.I_2.I(71832);
    private final String commaAfterWordKey = I.I_2.I(71850);
    private final String wordSeparatorKey = I.I_2.I(71877);
    private final String templateKey = I.I_2.I(71892);
    private final String printReportKey = I.I_2.I(71906);
    private final String optionsFileKey = I.I_2.I(71925);

    /**
     * Every boolean option compares its value with this using equalsIgnoreCase. Any other text,
     * including an empty value, sets the option to false rather than ending parsing with an error.
     */
    private final String trueValue = I.I_2.I(-2940);

    /**
     * Lines read from include word files. A repeated include-words option appends to this list
     * rather than replacing it, and the whole list is handed to the indexer for every input PDF.
     */
    private ArrayList wordsIndexedList = new ArrayList();
    /**
     * Lines read from exclude word files, filled the same way and passed together with
     * wordsIndexedList to addCMDTextFileWords.
     */
    private ArrayList wordsNotFoundList = new ArrayList();

    // the exit reasons variable
    private String exitReason = "";
    // the indexing report variable
    private String generatingReport = "";
    // indexing results variables
    private int indexedCount = 0;
    /**
     * Reset to false at the start of each PDF and overwritten by each successful write call, so
     * after writeOutputs it holds the outcome of the last write attempted for that file;
     * indexedCount grows only when it is true.
     */
    private boolean indexWritten = false;

    // the object that will carry Index Settings
    private IndexSettings settings = new IndexSettings();
    // The objects in charge of processing the index
    private CategoryXmlStore categoryStore = new CategoryXmlStore();
    /**
     * Supplies the set of known font query names; names given in the font-queries option that it
     * does not know are dropped.
     */
    private FontQueryStore fontQueryStore = new FontQueryStore();

    /**
     * One indexer serves all input PDFs; generateIndexes calls loadPDFGenerationData on it before
     * indexing each file.
     */
    private PdfWordIndexer indexer = new PdfWordIndexer();
    /**
     * Stays null until generateIndexes builds a new writer for each indexed PDF, so
     * writeIndexToPDF and writeIndexToText depend on that having happened.
     */
    private IndexPdfWriter pdfWriter = null;
    /**
     * Used only by setTemplateFromName, which reads the user settings into it before asking for
     * the template names.
     */
    private SettingsManager settingsManager = new SettingsManager();
    /**
     * Turns include and exclude page lists into lists of Short values; applyPageRange casts every
     * element of those lists to Short.
     */
    private PageNumberConverter pageConverter = new PageNumberConverter();

    // check for allowed options
    public PdfIndexCommand()
    {
        // the option keys accepted from an options file
        optionKeys.add(I.I_2.I(72315));
        // loadOptionsFile keeps only lines whose text before the first separator equals one of
        // these entries. Command-line arguments are never checked against this list.
        optionKeys.add(I.I_2.I(72330));
        optionKeys.add(I.I_2.I(72348));
        optionKeys.add(I.I_2.I(72362));
        optionKeys.add(I.I_2.I(72376));
        optionKeys.add(I.I_2.I(72388));
        optionKeys.add(I.I_2.I(72400));
        optionKeys.add(I.I_2.I(72417));
        optionKeys.add(I.I_2.I(72434));
        optionKeys.add(I.I_2.I(72450));
        optionKeys.add(I.I_2.I(72473));
        optionKeys.add(I.I_2.I(72489));
        optionKeys.add(I.I_2.I(72502));
        optionKeys.add(I.I_2.I(72519));
        optionKeys.add(I.I_2.I(72533));
        optionKeys.add(I.I_2.I(72556));
        optionKeys.add(I.I_2.I(72576));
        optionKeys.add(I.I_2.I(72597));
        optionKeys.add(I.I_2.I(72617));
        optionKeys.add(I.I_2.I(72629));
        optionKeys.add(I.I_2.I(72652));
        optionKeys.add(I.I_2.I(72684));
        optionKeys.add(I.I_2.I(72699));
        optionKeys.add(I.I_2.I(72719));
        optionKeys.add(I.I_2.I(72757));
        optionKeys.add(I.I_2.I(72778));
        optionKeys.add(I.I_2.I(72799));
        optionKeys.add(I.I_2.I(72825));
        optionKeys.add(I.I_2.I(72850));
        optionKeys.add(I.I_2.I(72872));
        optionKeys.add(I.I_2.I(72895));
        optionKeys.add(I.I_2.I(72913));
        optionKeys.add(I.I_2.I(72938));
        optionKeys.add(I.I_2.I(72956));
        optionKeys.add(I.I_2.I(72983));
        optionKeys.add(I.I_2.I(72998));
        optionKeys.add(I.I_2.I(73012));
    }

    // This method will read command options
    public final boolean readArguments(String[] args)
    {
        // A true value means parsing failed: every failing branch also sets exitReason, and most
        // of them break out of the loop at once, so later arguments are not read.
        boolean showHelp = false;
        String value = "";

        for (String option : args)
        {
            // Arguments starting with skipKey are passed over before any other key is tested.
            if (option.trim().startsWith(skipKey))
            {
                continue;
            }
            // Then Check for Optional Args
            if (option.trim().startsWith(this.inputKey))
            {
                // The value starts one character past the key. Recording the key in usedOptions
                // makes loadOptionsFile skip any line for the same key, so the command line wins.
                value = option.substring(this.inputKey.length() + 1,
                        option.length());
                this.usedOptions.add(this.inputKey);

                // Must appear before the output options: validateOutputPath counts the input PDFs
                // set so far to decide whether an output path is a single file or a directory.
                showHelp = this.setPdfFilesFromPath(value);

                if (showHelp)
                {
                    break;
                }
            }
            else if (option.trim().startsWith(this.pageNumbersKey))
            {
                value = option.substring(this.pageNumbersKey.length() + 1,
                        option.length());
                this.usedOptions.add(this.pageNumbersKey);
                // The list parsed here is fitted to each PDF's page count later in
                // generateIndexes: passed whole, cut down, or replaced by the count.
                showHelp = this.setPdfPagesFromList(value);

                if (showHelp)
                {
                    break;
                }

            }
            else if (option.trim().startsWith(this.includePagesKey))
            {
                value = option.substring(this.includePagesKey.length() + 1,
                        option.length());
                this.usedOptions.add(this.includePagesKey);

                // Accepts either one of three constants or an explicit page list; a list that
                // fails to parse ends argument parsing.
                showHelp = this.applyIncludePages(value);

                if (showHelp)
                {
                    break;
                }
            }
            else if (option.trim().startsWith(this.excludePagesKey))
            {
                value = option.substring(this.excludePagesKey.length() + 1,
                        option.length());
                this.usedOptions.add(this.excludePagesKey);

                showHelp = this.setExcludePagesFromList(value);

                if (showHelp)
                {
                    break;
                }

            }
            else if (option.trim().startsWith(this.includeCategoriesKey))
            {
                value = option.substring(
                        this.includeCategoriesKey.length() + 1, option.length());
                this.usedOptions.add(this.includeCategoriesKey);

                // The store sorts names into categories and queries. A name absent from the
                // include database is skipped without an error, and a repeated include-categories
                // option replaces both lists rather than adding to them.
                ArrayList catList = new ArrayList();
                ArrayList queryList = new ArrayList();
                String[] valuesList = value
                        .split(I.I_2.I(1275));

                // Only the key set of this map is used, as the set of names that may be selected.
                TreeMap included = this.categoryStore
                        .readAllCategoriesQueriesNames(this.includeWordsSrcFilePath);

                for (String categoryName : valuesList)
                {
                    if (included.containsKey(categoryName))
                    {
                        String isCategory = this.categoryStore
                                .isCategoryOrQuery(categoryName,
                                        this.includeWordsSrcFilePath,
                                        this.includeWordsTempFilePath);

                        // isCategoryOrQuery answers with one of two marker values compared here; a
                        // name matching neither marker goes into neither list.
                        if (isCategory.equals(I.I_2.I(2521)))
                        {
                            catList.add(categoryName);
                        }
                        else if (isCategory.equals(I.I_2.I(2533)))
                        {
                            queryList.add(categoryName);
                        }
                    }
                }

                this.settings.setIncludeCategoriesArrayList(catList);
                this.settings.setIncludeQueriesArrayList(queryList);

            }
            else if (option.trim().startsWith(this.excludeCategoriesKey))
            {
                value = option.substring(
                        this.excludeCategoriesKey.length() + 1, option.length());
                this.usedOptions.add(this.excludeCategoriesKey);

                // Same classification as the include branch, but read from the exclude database
                // files and stored in the exclude lists of the settings.
                ArrayList catList = new ArrayList();
                ArrayList queryList = new ArrayList();
                String[] valuesList = value
                        .split(I.I_2.I(1275));

                TreeMap included = this.categoryStore
                        .readAllCategoriesQueriesNames(this.excludeWordsSrcFilePath);

                for (String categoryName : valuesList)
                {
                    if (included.containsKey(categoryName))
                    {
                        String isCategory = this.categoryStore
                                .isCategoryOrQuery(categoryName,
                                        this.excludeWordsSrcFilePath,
                                        this.excludeWordsTempFilePath);

                        if (isCategory.equals(I.I_2.I(2521)))
                        {
                            catList.add(categoryName);
                        }
                        else if (isCategory.equals(I.I_2.I(2533)))
                        {
                            queryList.add(categoryName);
                        }
                    }
                }

                this.settings.setExcludeCategoriesArrayList(catList);
                this.settings.setExcludeQueriesArrayList(queryList);

            }
            else if (option.trim().startsWith(this.includeWordsFileKey))
            {
                value = option.substring(
                        this.includeWordsFileKey.length() + 1, option.length());
                this.usedOptions.add(this.includeWordsFileKey);

                // now read the categories text files and get the arrayList
                ArrayList textArrays = new ArrayList();

                // The value may name one words file or a directory of them; each collected file's
                // lines are appended, so several files add up instead of replacing one another.
                for (String path : (ArrayList<String>) this.collectWordsFilePaths(value))
                {
                    textArrays = this.readCMDCategoriesTextFile(path);
                    this.wordsIndexedList.addAll(textArrays);
                }

            }
            else if (option.trim().startsWith(this.excludeWordsFileKey))
            {
                value = option.substring(
                        this.excludeWordsFileKey.length() + 1, option.length());
                this.usedOptions.add(this.excludeWordsFileKey);

                // now read the categories text files and get the arrayList
                ArrayList textArrays = new ArrayList();

                // Exclude word files are collected and read the same way, into wordsNotFoundList.
                for (String path : (ArrayList<String>) this.collectWordsFilePaths(value))
                {
                    textArrays = this.readCMDCategoriesTextFile(path);
                    this.wordsNotFoundList.addAll(textArrays);
                }

            }
            else if (option.trim().startsWith(this.includePluralsKey))
            {
                value = option.substring(
                        this.includePluralsKey.length() + 1, option.length());
                this.usedOptions.add(this.includePluralsKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setIncludePlurals(true);
                }
                else
                {
                    this.settings.setIncludePlurals(false);
                }

            }
            else if (option.trim().startsWith(this.indexOnlyWordsKey))
            {
                value = option.substring(
                        this.indexOnlyWordsKey.length() + 1, option.length());
                this.usedOptions.add(this.indexOnlyWordsKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setIndexThoseWordsOnly(true);
                }
                else
                {
                    this.settings.setIndexThoseWordsOnly(false);
                }

            }
            else if (option.trim().startsWith(this.excludePluralsKey))
            {
                value = option.substring(
                        this.excludePluralsKey.length() + 1, option.length());
                this.usedOptions.add(this.excludePluralsKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setExcludePlurals(true);
                }
                else
                {
                    this.settings.setExcludePlurals(false);
                }

            }
            else if (option.trim().startsWith(this.fontQueriesKey))
            {
                value = option.substring(
                        this.fontQueriesKey.length() + 1, option.length());
                this.usedOptions.add(this.fontQueriesKey);

                // Unknown font query names are dropped silently. If none survive, the list is
                // empty and generateIndexes falls back to the category and word-file selection.
                ArrayList fontQueriesList = new ArrayList();
                String[] valuesList = value
                        .split(I.I_2.I(1275));

                TreeMap included = this.fontQueryStore
                        .readAllFontQueriesNames();

                for (String queryName : valuesList)
                {
                    if (included.containsKey(queryName))
                    {
                        fontQueriesList.add(queryName);
                    }
                }

                this.settings.setFontQueriesArrayList(fontQueriesList);

            }
            else if (option.trim().startsWith(this.mergeDuplicatesKey))
            {
                value = option.substring(
                        this.mergeDuplicatesKey.length() + 1, option.length());
                this.usedOptions.add(this.mergeDuplicatesKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setMergeDuplicates(true);
                }
                else
                {
                    this.settings.setMergeDuplicates(false);
                }

            }
            else if (option.trim().startsWith(this.mergePluralsKey))
            {
                value = option.substring(
                        this.mergePluralsKey.length() + 1, option.length());
                this.usedOptions.add(this.mergePluralsKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setMergePlurals(true);
                }
                else
                {
                    this.settings.setMergePlurals(false);
                }

            }
            else if (option.trim().startsWith(this.appendPdfKey))
            {
                value = option.substring(
                        this.appendPdfKey.length() + 1, option.length());
                this.usedOptions.add(this.appendPdfKey);

                // The append-PDF, new-PDF and new-text options share validateOutputPath, which
                // tells them apart by the key passed as switcher.
                showHelp = this.validateOutputPath(value, this.appendPdfKey);

                if (showHelp)
                {
                    break;
                }

            }
            else if (option.trim().startsWith(this.newPdfKey))
            {
                value = option.substring(
                        this.newPdfKey.length() + 1, option.length());
                this.usedOptions.add(this.newPdfKey);

                showHelp = this.validateOutputPath(value, this.newPdfKey);

                if (showHelp)
                {
                    break;
                }

            }
            else if (option.trim().startsWith(this.newTextKey))
            {
                value = option.substring(
                        this.newTextKey.length() + 1, option.length());
                this.usedOptions.add(this.newTextKey);

                showHelp = this.validateOutputPath(value, this.newTextKey);

                if (showHelp)
                {
                    break;
                }

            }
            else if (option.trim().startsWith(this.groupPagesKey))
            {
                value = option.substring(
                        this.groupPagesKey.length() + 1, option.length());
                this.usedOptions.add(this.groupPagesKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setGroupPagesNumbers(true);
                }
                else
                {
                    this.settings.setGroupPagesNumbers(false);
                }

            }
            else if (option.trim().startsWith(this.indexTitleKey))
            {
                value = option.substring(
                        this.indexTitleKey.length() + 1, option.length());
                this.usedOptions.add(this.indexTitleKey);

                // The title is stored exactly as given, without any check.
                this.settings.setIndexTitle(value);

            }
            // the styling options
            else if (option.trim().startsWith(this.writeAfterPageKey))
            {
                value = option.substring(
                        this.writeAfterPageKey.length() + 1, option.length());
                this.usedOptions.add(this.writeAfterPageKey);

                try
                {
                    // A non-numeric value ends parsing with an error, but a number of 0 or below
                    // is ignored and leaves the earlier setting in place; for example 0 changes
                    // nothing, while 12 places the index after page 12.
                    int writeIndexPageNumber = Integer.valueOf(value);
                    if (writeIndexPageNumber > 0)
                    {
                        this.settings.setWriteIndexAfterPage(writeIndexPageNumber);
                    }

                }
                catch (NumberFormatException e)
                {
                    this.exitReason = I.I_2.I(71458);
                    showHelp = true;
                    break;
                }

            }
            else if (option.trim().startsWith(this.writeBeforeEndByKey))
            {
                value = option.substring(
                        this.writeBeforeEndByKey.length() + 1, option.length());
                this.usedOptions.add(this.writeBeforeEndByKey);

                try
                {
                    // Zero is accepted here, unlike the write-after option; in generateIndexes it
                    // yields the PDF's own page count as the write-after page.
                    int writeIndexBeforeEndBy = Integer.valueOf(value);
                    if (writeIndexBeforeEndBy >= 0)
                    {
                        this.settings.setWriteIndexBeforeEndBy(writeIndexBeforeEndBy);
                    }

                }
                catch (NumberFormatException e)
                {
                    this.exitReason = I.I_2.I(71516);
                    showHelp = true;
                    break;
                }

            }

            else if (option.trim().startsWith(this.paginateIndexKey))
            {
                value = option.substring(
                        this.paginateIndexKey.length() + 1, option.length());
                this.usedOptions.add(this.paginateIndexKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setPaginateIndex(true);
                }
                else
                {
                    this.settings.setPaginateIndex(false);
                }

            }

            else if (option.trim().startsWith(this.lettersSeparateKey))
            {
                value = option.substring(
                        this.lettersSeparateKey.length() + 1, option.length());
                this.usedOptions.add(this.lettersSeparateKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWriteIndexLettersInSeparatePages(true);
                }
                else
                {
                    this.settings.setWriteIndexLettersInSeparatePages(false);
                }

            }
            else if (option.trim().startsWith(this.writeLettersKey))
            {
                value = option.substring(
                        this.writeLettersKey.length() + 1, option.length());
                this.usedOptions.add(this.writeLettersKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWriteIndexLetters(true);
                }
                else
                {
                    this.settings.setWriteIndexLetters(false);
                }

            }

            else if (option.trim().startsWith(this.wordsLinksKey))
            {
                value = option.substring(
                        this.wordsLinksKey.length() + 1, option.length());
                this.usedOptions.add(this.wordsLinksKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWriteWordsAsLinks(true);
                }
                else
                {
                    this.settings.setWriteWordsAsLinks(false);
                }

            }

            else if (option.trim().startsWith(this.pagesLinksKey))
            {
                value = option.substring(
                        this.pagesLinksKey.length() + 1, option.length());
                this.usedOptions.add(this.pagesLinksKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWritePagesAsLinks(true);
                }
                else
                {
                    this.settings.setWritePagesAsLinks(false);
                }

            }
            else if (option.trim().startsWith(this.blankBeforeKey))
            {
                value = option.substring(
                        this.blankBeforeKey.length() + 1, option.length());
                this.usedOptions.add(this.blankBeforeKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setInsertBlankBeforeIndex(true);
                }
                else
                {
                    this.settings.setInsertBlankBeforeIndex(false);
                }

            }
            else if (option.trim().startsWith(this.blankAfterKey))
            {
                value = option.substring(
                        this.blankAfterKey.length() + 1, option.length());
                this.usedOptions.add(this.blankAfterKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setInsertBlankAfterIndex(true);
                }
                else
                {
                    this.settings.setInsertBlankAfterIndex(false);
                }

            }
            else if (option.trim().startsWith(this.firstPageOnlyKey))
            {
                value = option.substring(
                        this.firstPageOnlyKey.length() + 1, option.length());
                this.usedOptions.add(this.firstPageOnlyKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWriteFirstPageOnly(true);
                }
                else
                {
                    this.settings.setWriteFirstPageOnly(false);
                }

            }
            else if (option.trim().startsWith(this.alignVerticalKey))
            {
                value = option.substring(
                        this.alignVerticalKey.length() + 1, option.length());
                this.usedOptions.add(this.alignVerticalKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setAlignPagesVertically(true);
                }
                else
                {
                    this.settings.setAlignPagesVertically(false);
                }

            }

            else if (option.trim().startsWith(this.alignSpaceKey))
            {
                value = option.substring(
                        this.alignSpaceKey.length() + 1, option.length());
                this.usedOptions.add(this.alignSpaceKey);

                try
                {
                    // Only values from 100 to 300 are stored and out-of-range numbers are ignored.
                    // A non-numeric value resets the space to 200 without ending parsing, unlike
                    // the other numeric options.
                    int alignSpace = Integer.valueOf(value);
                    if (alignSpace >= 100 && alignSpace <= 300)
                    {
                        this.settings.setAlignPagesSpace(alignSpace);
                    }

                }
                catch (NumberFormatException e)
                {
                    this.settings.setAlignPagesSpace(200);
                }

            }
            else if (option.trim().startsWith(this.headerPagesKey))
            {
                value = option.substring(
                        this.headerPagesKey.length() + 1, option.length());
                this.usedOptions.add(this.headerPagesKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWriteHeaderWordsPages(true);
                }
                else
                {
                    this.settings.setWriteHeaderWordsPages(false);
                }

            }
            else if (option.trim().startsWith(this.wordsCountKey))
            {
                value = option.substring(
                        this.wordsCountKey.length() + 1, option.length());
                this.usedOptions.add(this.wordsCountKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWriteWordsCount(true);
                }
                else
                {
                    this.settings.setWriteWordsCount(false);
                }

            }
            else if (option.trim().startsWith(this.commaAfterWordKey))
            {
                value = option.substring(
                        this.commaAfterWordKey.length() + 1, option.length());
                this.usedOptions.add(this.commaAfterWordKey);

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setWriteCommaAfterWord(true);
                }
                else
                {
                    this.settings.setWriteCommaAfterWord(false);
                }

            }
            else if (option.trim().startsWith(this.wordSeparatorKey))
            {
                value = option.substring(
                        this.wordSeparatorKey.length() + 1, option.length());
                this.usedOptions.add(this.wordSeparatorKey);

                // Taken verbatim from the argument, so spaces inside the value are kept.
                this.settings.setWordSeparator(value);

            }
            else if (option.trim().startsWith(this.templateKey))
            {
                value = option.substring(
                        this.templateKey.length() + 1, option.length());
                this.usedOptions.add(this.templateKey);

                showHelp = this.setTemplateFromName(value);

                if (showHelp)
                {
                    break;
                }
            }
            else if (option.trim().startsWith(this.printReportKey))
            {
                // Unlike the other options, this key is not added to usedOptions, so an
                // options-file line with the same key is not skipped on that account.
                value = option.substring(
                        this.printReportKey.length() + 1, option.length());

                if (value.equalsIgnoreCase(this.trueValue))
                {
                    this.settings.setPrintIndexReport(true);
                }
                else
                {
                    this.settings.setPrintIndexReport(false);
                }
            }
            else if (option.trim().startsWith(this.optionsFileKey))
            {
                // Only remembered here; the file is read after the whole argument loop, once every
                // command-line option has been recorded in usedOptions.
                this.optionsFilePath = option.substring(
                        this.optionsFileKey.length() + 1, option.length());
            }

        }

        // read options from file
        if (!showHelp && !this.optionsFilePath.trim().isEmpty())
        {
            // loadOptionsFile re-enters readArguments with the file's lines, so that nested call
            // also performs the final input check below.
            showHelp = this.loadOptionsFile();
        }

        // Checked after the options file is read, so the input PDFs may come from either source; a
        // parse that ends with no usable PDF always fails here.
        if (this.settings.getPdfFilesPaths().size() == 0)
        {
            this.exitReason = I.I_2.I(71942);
            showHelp = true;
        }

        return showHelp;

    }

    private boolean setPdfFilesFromPath(String value)
    {
        // Matched against the lower-cased absolute path, so a single file's suffix test ignores
        // letter case.
        String fileSuffix = I.I_2.I(15691);

        ArrayList pdfFilesPaths = new ArrayList();

        File pdfPathFile = new File(value);

        if (pdfPathFile.exists())
        {
            if (pdfPathFile.isFile())
            {
                if (pdfPathFile.getAbsolutePath().toLowerCase()
                        .endsWith(fileSuffix))
                {
                    pdfFilesPaths.add(pdfPathFile.getAbsolutePath());
                }
            }
            else if (pdfPathFile.isDirectory())
            {
                // Directory entries are filtered by ExtensionFilter and joined to the path as
                // given, not its absolute form, with a separator read from a system property. Only
                // the directory's direct entries are listed.
                String[] pdfFilesList = pdfPathFile
                        .list(new ExtensionFilter(this));
                for (String pdfFile : pdfFilesList)
                {
                    pdfFilesPaths.add(value
                            + System.getProperty(I.I_2.I(2346)) + pdfFile);
                }
            }
        }

        // A missing path, a file with another suffix and a directory with no matching entries all
        // end here with the same reason.
        if (pdfFilesPaths.size() == 0)
        {
            this.exitReason = I.I_2.I(71942);
            return true;

        }

        // Replaces any list stored by an earlier input option.
        this.settings.setPdfFilesPaths(pdfFilesPaths);
        return false;

    }

    private boolean setPdfPagesFromList(String value)
    {
        try
        {
            ListConverter converter = new ListConverter();
            // Any exception from the converter, not only a format error, is reported through
            // exitReason.
            ArrayList selectedPages = new ArrayList(
                    converter.convertStringToArrayList(value));
            this.settings.setPdfPagesNumbers(selectedPages);
            return false;

        }
        catch (Exception e)
        {
            this.exitReason = I.I_2.I(72276);
            return true;
        }
    }

    private boolean applyIncludePages(String value)
    {
        try
        {

            // The matching constant field is stored rather than the user's spelling, so the equals
            // checks in applyPageRange work for any letter case.
            if (value.equalsIgnoreCase(this.evenPagesValue))
            {
                this.settings.setIncludePagesConstant(this.evenPagesValue);
            }
            else if (value.equalsIgnoreCase(this.oddPagesValue))
            {
                this.settings.setIncludePagesConstant(this.oddPagesValue);
            }
            else if (value.equalsIgnoreCase(this.fontQueryPagesValue))
            {
                this.settings
                        .setIncludePagesConstant(this.fontQueryPagesValue);
            }
            else
            {
                // Any other text is parsed as a page list; applyPageRange reads this list only
                // when the stored constant is neither the even nor the odd one.
                ArrayList selectedPages = this.pageConverter
                        .convertStringToShortArrayList(value);
                this.settings.setIncludePagesArrayList(selectedPages);
            }
            return false;

        }
        catch (Exception e)
        {
            this.exitReason = I.I_2.I(72241);
            return true;
        }
    }

    private boolean setExcludePagesFromList(String value)
    {
        try
        {
            ArrayList selectedPages = this.pageConverter
                    .convertStringToShortArrayList(value);
            // applyPageRange removes these pages only in its list branch; even and odd selections
            // are not filtered by them.
            this.settings.setExcludepagesArrayList(selectedPages);
            return false;

        }
        catch (Exception e)
        {
            this.exitReason = I.I_2.I(72202);
            return true;
        }
    }

    private ArrayList collectWordsFilePaths(String value)
    {
        // The same suffix constant that validateOutputPath appends to text output paths.
        String fileSuffix = I.I_2.I(12675);

        ArrayList wordsFilesPaths = new ArrayList();

        File pathFile = new File(value);

        if (pathFile.exists())
        {
            if (pathFile.isFile())
            {
                if (pathFile.getAbsolutePath().toLowerCase()
                        .endsWith(fileSuffix))
                {
                    wordsFilesPaths.add(pathFile.getAbsolutePath());
                }
                else
                {
                    // A file with another suffix is not read; it only adds a line to the
                    // generating report, which printIndexingReport shows at the end.
                    this.generatingReport += I.I_2.I(72145)
                            + pathFile.getAbsolutePath()
                            + I.I_2.I(72163);
                }
            }
            else if (pathFile.isDirectory())
            {
                // AltExtensionFilter decides which directory entries count as words files; entries
                // it rejects are skipped without a report line.
                String[] filesList = pathFile
                        .list(new AltExtensionFilter(this));

                for (String fileName : filesList)
                {
                    wordsFilesPaths.add(value
                            + System.getProperty(I.I_2.I(2346)) + fileName);
                }
                return wordsFilesPaths;
            }
        }
        else
        {
            // A path that does not exist gets the same report line as a file with the wrong
            // suffix, and the empty list means nothing is read.
            this.generatingReport += I.I_2.I(72145)
                    + pathFile.getAbsolutePath()
                    + I.I_2.I(72163);
        }

        return wordsFilesPaths;

    }

    /**
     * Reads one word or phrase per non-blank line, for both the include and the exclude word
     * files.
     */
    public final ArrayList readCMDCategoriesTextFile(String path)
    {
        ArrayList textArray = new ArrayList();

        try
        {
            BufferedReader inputStream = null;

            // Decoded with a fixed charset constant rather than the platform default.
            inputStream = new BufferedReader(new InputStreamReader(
                    new FileInputStream(path), I.I_2.I(12918)));

            String line = "";

            while ((line = inputStream.readLine()) != null)
            {
                // Removes every U+FEFF character, so a byte-order mark at the start of the file
                // does not become part of the first entry.
                line = line.replaceAll(String.valueOf('\uFEFF'), "");

                // Checked after the mark is removed, so a line holding only a byte-order mark is
                // skipped too.
                if (line.trim().equals(""))
                {
                    continue;
                }

                // Curly single quotes and backticks, curly double quotes, and en dashes are each
                // replaced by a fixed replacement string before the line is trimmed and stored.
                line = line.replaceAll(
                        "[\u2018\u2019`]", I.I_2.I(28950)); //$NON-NLS-1$
                line = line.replaceAll("[\u201C\u201D]", I.I_2.I(28952)); //$NON-NLS-1$
                line = line.replaceAll("[\u2013]", I.I_2.I(-5954)); //$NON-NLS-1$

                textArray.add(line.trim());
            }

            inputStream.close();
            return textArray;
        }
        catch (Exception err)
        {
        }

        // Any read error is swallowed: the lines read before the failure are returned, and a file
        // that cannot be opened gives an empty list.
        return textArray;
    }

    private boolean validateOutputPath(String value, String switcher)
    {
        String pdfSuffix = I.I_2.I(15691);
        String textSuffix = I.I_2.I(12675);

        // Counts only the inputs set before this option, so the input option's position among the
        // arguments decides which rule below applies.
        int pdfFilesCount = settings.getPdfFilesPaths().size();

        File outputFile = new File(value);

        // A blank value fails before any file check.
        if (value.trim().isEmpty())
        {
            this.exitReason = I.I_2.I(72112);
            return true;
        }

        // getParentFile is null for a bare file name, which is accepted without a directory check.
        if (outputFile.getParentFile() != null)
        {
            if (!outputFile.getParentFile().exists())
            {
                this.exitReason = I.I_2.I(72112);
                return true;
            }
        }

        // With one input the value names an output file, and a missing suffix is appended. For
        // example, a text output of out becomes out followed by the text suffix, while a value
        // already ending in it, in any letter case, is kept as is.
        if (pdfFilesCount == 1)
        {
            if (switcher.equals(this.newTextKey)
                    && !value.toLowerCase().endsWith(textSuffix))
            {
                value += textSuffix;
            }
            else if ((switcher.equals(this.appendPdfKey) || switcher
                    .equals(this.newPdfKey))
                    && !value.toLowerCase().endsWith(pdfSuffix))
            {
                value += pdfSuffix;
            }
        }
        else
        {
            // With several inputs the value must be an existing directory; writeOutputs later
            // joins each input's file name to it.
            if (outputFile != null)
            {
                if (!outputFile.exists())
                {
                    this.exitReason = I.I_2.I(72112);
                    return true;
                }
            }
        }

        // Anything other than append or new PDF is stored as the text path, so switcher must be
        // one of the three output keys.
        if (switcher.equals(this.appendPdfKey))
        {
            this.settings.setAppendPDFPath(value);
        }
        else if (switcher.equals(this.newPdfKey))
        {
            this.settings.setNewPDFPath(value);
        }
        else
        {
            this.settings.setNewTextPath(value);
        }

        return false;

    }

    private boolean setTemplateFromName(String value)
    {
        // The user settings are read on every call, so the names come from whatever is stored when
        // the option is parsed.
        this.settingsManager
                .readUserSettings(I.I_2.I(-152));
        ArrayList templatesNames = this.settingsManager.getTemplatesNames();

        for (Object templatesName : templatesNames)
        {
            String templateName = (String) templatesName;
            // Matching ignores case, but the stored name keeps the spelling found in the settings.
            if (templateName.equalsIgnoreCase(value))
            {
                this.settings.setTemplateName(templateName);
                return false;
            }
        }
        // No template matched, so parsing stops with this reason.
        this.exitReason = I.I_2.I(72070);
        return true;

    }

    private boolean loadOptionsFile()
    {
        File optionsFile = new File(this.optionsFilePath);

        // A missing options file is a parse failure, not a silent skip.
        if (!optionsFile.exists())
        {
            this.exitReason = I.I_2.I(71983);
            return true;
        }

        // read the option lines from the file
        ArrayList commandLines = new ArrayList();
        try
        {
            BufferedReader inputStream = null;

            inputStream = new BufferedReader(new InputStreamReader(
                    new FileInputStream(this.optionsFilePath), I.I_2.I(12918)));

            String line = "";

            while ((line = inputStream.readLine()) != null)
            {
                // Removes byte-order marks as readCMDCategoriesTextFile does, before the
                // blank-line check.
                line = line.replaceAll(String.valueOf('\uFEFF'), "");

                if (line.trim().equals(""))
                {
                    continue;
                }
                // The key is the text before the first separator. A non-blank line without a
                // separator makes substring throw, and the catch below then fails the whole file.
                String lineKey = line.substring(0, line.indexOf(I.I_2.I(23485)));

                // Unknown keys and keys already given on the command line are skipped, so
                // command-line values take precedence over the file.
                if (!this.optionKeys.contains(lineKey)
                        || this.usedOptions.contains(lineKey))
                {
                    continue;
                }

                // Removes every occurrence of a fixed string from the whole line, key and value
                // alike; the variable now holds the full argument, not just its key.
                lineKey = line.replace(I.I_2.I(28952), "");

                commandLines.add(lineKey.trim());
            }
            inputStream.close();

        }
        catch (Exception err)
        {
            // Any read or format error fails the parse with this reason; lines collected so far
            // are discarded.
            this.exitReason = I.I_2.I(72030);
            return true;
        }

        // Cleared before recursing, so the nested readArguments does not load the same file a
        // second time.
        this.optionsFilePath = "";
        // read arguments from file
        return this.readArguments((String[]) commandLines
                .toArray(new String[commandLines.size()]));
    }

    public final void generateIndexes()
    {
        // Processes the input PDFs in list order; a failure for one file adds a report line and
        // moves on to the next file instead of stopping the run.
        if (GlobalState.isTrialVersion())
        {
            System.out.println(I.I_2.I(70489));
        }
        System.out.println(I.I_2.I(70527));
        System.out.println(I.I_2.I(70552));

        // create an open PDF file
        PDDocument pDDocument = null;

        for (String pdfPath : (ArrayList<String>) this.settings
                .getPdfFilesPaths())
        {
            System.out.println(I.I_2.I(70573) + pdfPath);

            // Reset per file so this file's count does not inherit the previous file's write
            // result.
            this.indexWritten = false;

            // The previous document is closed only now, at the start of the next iteration,
            // because that file's output step still needed it open; GlobalState's reference is
            // cleared with it.
            if (pDDocument != null)
            {
                try
                {
                    pDDocument.close();
                    pDDocument = null;
                    GlobalState.setPdfFile(null);
                }
                catch (IOException e)
                {
                }

            }

            try
            {
                pDDocument = PDDocument.load(pdfPath);

                boolean emptyTextPDF = true;
                // Pages are stripped one at a time, so the scan stops at the first page with any
                // non-blank text instead of extracting the whole document.
                PDFTextStripper textStripper = new PDFTextStripper(I.I_2.I(23551));
                for (int pageNo = 1; pageNo <= pDDocument.getNumberOfPages(); pageNo++)
                {
                    textStripper.setStartPage(pageNo);
                    textStripper.setEndPage(pageNo);
                    String pageText = textStripper.getText(pDDocument);
                    if (!pageText.trim().isEmpty())
                    {
                        emptyTextPDF = false;
                        break;
                    }
                }

                // A PDF with no extractable text on any page is reported, closed and skipped
                // before GlobalState is touched.
                if (emptyTextPDF)
                {
                    this.generatingReport += I.I_2.I(70595)
                            + pdfPath
                            + I.I_2.I(70604);
                    pDDocument.close();
                    continue;
                }

                // Global state is reset only once the document is known to hold text, then pointed
                // at this file and its document for the indexing steps below.
                GlobalState.resetAllGlobalVariables();
                GlobalState.setPdfFilePath(pdfPath);
                GlobalState.setPdfFile(pDDocument);

            }
            catch (WrappedIOException e)
            {
                // Handled before the general IOException handler, so a load that failed with an
                // OutOfMemoryError cause gets its own report text.
                if (e.getCause().getClass() == OutOfMemoryError.class)
                {
                    this.generatingReport += I.I_2.I(70595)
                            + pdfPath
                            + I.I_2.I(70652);
                    Runtime.getRuntime().freeMemory();
                }
                else
                {
                    this.generatingReport += I.I_2.I(70595)
                            + pdfPath + I.I_2.I(70683);
                }
                continue;

            }
            catch (NoClassDefFoundError e)
            {
                // A NoClassDefFoundError while loading skips the file without any report line.
                continue;

            }
            catch (IOException e)
            {
                this.generatingReport += I.I_2.I(70595)
                        + pdfPath + I.I_2.I(70683);
                continue;
            }

            // check for write index_after page and write index before end by
            int pdfPagesCount = pDDocument.getNumberOfPages();

            // If the user has not set the exact page to write index after then
            // derive it from the write before end option
            if (!this.usedOptions.contains(this.writeAfterPageKey)
                    && this.usedOptions.contains(this.writeBeforeEndByKey))
            {
                // Example: a 120-page PDF with write-before-end set to 5 gets its index after page
                // 115. A result of 0 or less leaves the setting unchanged. It is recomputed per
                // file because page counts differ.
                int wiap = pdfPagesCount - this.settings.getWriteIndexBeforeEndBy();
                if (wiap > 0)
                {
                    this.settings.setWriteIndexAfterPage(wiap);
                }
            }

            // set PDF Pages Numbers in IndexLogic
            if (this.settings.getPdfPagesNumbers().size() < pdfPagesCount)
            {
                // Fewer page numbers than pages passes just the page count, an equal-length list
                // is passed whole, and a longer list is cut to the page count; for example, 50
                // numbers for a 40-page PDF keeps the first 40.
                GlobalState
                        .setPdfPagesNumbers(pdfPagesCount);
            }
            else if (this.settings.getPdfPagesNumbers().size() == pdfPagesCount)
            {
                GlobalState
                        .setPdfPagesNumbers(this.settings.getPdfPagesNumbers());
            }
            else
            {
                ArrayList tempPagesNumbers = new ArrayList(this.settings
                        .getPdfPagesNumbers().subList(0, pdfPagesCount));

                GlobalState
                        .setPdfPagesNumbers(tempPagesNumbers);
            }

            // group pages numbers
            GlobalState
                    .setGroupPagesNumbers(this.settings.isGroupPagesNumbers());

            // now apply page range
            applyPageRange(pDDocument);

            // In words file, font setting comes first
            if (this.settings.getFontQueriesArrayList().size() > 0)
            {
                // index by font queries
                GlobalState
                        .setIndexSpecificWords(3);

                // Font queries take precedence: when any are set, the category, query and
                // word-file settings are not pushed to GlobalState for this file.
                ArrayList<String> selectedQueriesList = this.settings
                        .getFontQueriesArrayList();

                GlobalState
                        .setSelectedFontQueriesArrayList(selectedQueriesList);
            }
            else
            {
                // index by database categories and queries
                if (this.settings.getIncludeCategoriesArrayList().size() > 0
                        || this.settings.getIncludeQueriesArrayList().size() > 0)
                {
                    // Each of the four selection sources in this branch sets the same mode value,
                    // so include and exclude sources can be combined; the plural and
                    // only-these-words flags are copied only when a source that uses them is
                    // present.
                    GlobalState
                            .setIndexSpecificWords(2);

                    GlobalState
                            .setSelectedIncludeCategoriesArrayList(this.settings
                                    .getIncludeCategoriesArrayList());
                    GlobalState
                            .setSelectedIncludeQueriesArrayList(this.settings
                                    .getIncludeQueriesArrayList());
                    GlobalState.setIncludePlurals(this.settings
                            .isIncludePlurals());
                    GlobalState
                            .setIndexThoseWordsOnly(this.settings
                                    .isIndexThoseWordsOnly());

                }

                // exlude words in categories and queries
                if (this.settings.getExcludeCategoriesArrayList().size() > 0
                        || this.settings.getExcludeQueriesArrayList().size() > 0)
                {

                    GlobalState
                            .setIndexSpecificWords(2);

                    GlobalState
                            .setSelectedExcludeCategoriesArrayList(this.settings
                                    .getExcludeCategoriesArrayList());
                    GlobalState
                            .setSelectedExcludeQueriesArrayList(this.settings
                                    .getExcludeQueriesArrayList());
                    GlobalState.setExcludePlurals(this.settings
                            .isExcludePlurals());
                }

                // pick words from categories text file
                if (this.wordsIndexedList.size() > 0)
                {
                    // index category text file
                    GlobalState
                            .setIndexSpecificWords(2);

                    // The word-file lists themselves are not copied to GlobalState; they reach the
                    // indexer through addCMDTextFileWords below.
                    GlobalState.setIncludePlurals(this.settings
                            .isIncludePlurals());
                    GlobalState.setIndexThoseWordsOnly(this.settings
                            .isIndexThoseWordsOnly());
                }

                // exclude words in categories text file
                if (this.wordsNotFoundList.size() > 0)
                {
                    GlobalState
                            .setIndexSpecificWords(2);

                    GlobalState.setExcludePlurals(this.settings
                            .isExcludePlurals());
                }

            }

            try
            {
                // Reloaded for every file, after GlobalState was reset and refilled for it above.
                indexer.loadPDFGenerationData();

                // Tests GlobalState rather than settings. Because GlobalState was reset for this
                // file, the font-query path runs only when this file's setup above filled the
                // list.
                if (GlobalState
                        .getSelectedFontQueriesArrayList().size() > 0)
                {
                    // now index by font queries

                    indexer.generatePDFIndexForCMDUsingFontQuery(pDDocument);

                }
                else
                {
                    indexer.addCMDTextFileWords(this.wordsIndexedList,
                            this.wordsNotFoundList);
                    indexer.generatePDFIndexForCMD(pDDocument);
                }

            }
            catch (IOException e)
            {
                // An indexing failure skips merging and every output for this file, so the file is
                // not counted as indexed.
                this.generatingReport += I.I_2.I(70595)
                        + pdfPath + I.I_2.I(70778);
                continue;
            }

            // check for words merging
            WordManager wordManager = new WordManager();

            // Prepares the manager's header and sub-header words before getDuplicateWords and
            // getPluralWords are called on it.
            wordManager.initStep3HeaderAndSubHeaderWords();

            WordMerger wordMerger;

            // When both options are on, duplicates are merged before plurals, each pass with a
            // fresh merger.
            if (this.settings.isMergeDuplicates())
            {
                ArrayList allWords = wordManager.getDuplicateWords();

                // merge duplicate words
                wordMerger = new WordMerger();
                wordMerger.mergeDuplicatesOrPluralsInCMD(allWords);
            }

            if (this.settings.isMergePlurals())
            {
                ArrayList pluralWords = wordManager.getPluralWords();

                // merge plural words
                wordMerger = new WordMerger();
                wordMerger.mergeDuplicatesOrPluralsInCMD(pluralWords);
            }

            // A fresh writer per file, built from the shared settings, so per-file values such as
            // a derived write-after page are used.
            this.pdfWriter = new IndexPdfWriter(null, this.settings);

            writeOutputs(pDDocument, pdfPath);

            // indexedCount feeds the summary in printIndexingReport and decides whether the
            // detailed report is printed.
            if (this.indexWritten)
            {
                this.indexedCount++;
            }

            if (this.settings.isPrintIndexReport())
            {
                // Appends this file's summary to the settings' index report, which
                // printDetailedIndexingReport prints once after all files.
                buildIndexReport();
            }

        }

        printIndexingReport();

        // The detailed report is skipped when no file was written, even if summaries were built
        // for files whose writes all failed.
        if (this.settings.isPrintIndexReport() && this.indexedCount > 0)
        {
            printDetailedIndexingReport();
        }

    }

    private void applyPageRange(PDDocument pDDocument)
    {
        // Used as the upper bound for every selection below; trial runs lower it further.
        int pdfPagesCount = pDDocument.getNumberOfPages();

        ArrayList includePages = this.settings.getIncludePagesArrayList();
        ArrayList excludePages = this.settings.getExcludePagesArrayList();

        // Parallel lists: entry i is the range from startPages[i] to endPages[i]. Every branch
        // below fills both lists with the same page, so each range covers a single page.
        ArrayList startPages = new ArrayList();
        ArrayList endPages = new ArrayList();

        // using full version trial limitations
        if (GlobalState.isTrialVersion())
        {
            // Trial runs cap the page count at 10. This bounds the even, odd and all-pages
            // selections and the clamping further down.
            if (pdfPagesCount > 10)
            {
                pdfPagesCount = 10;
            }
        }

        if (this.settings.getIncludePagesConstant()
                .equals(this.evenPagesValue))
        {
            // Example: with 7 pages the even branch yields 2, 4, 6 and the odd branch yields 1, 3,
            // 5, 7.
            for (int page = 2; page <= pdfPagesCount; page += 2)
            {
                short pageNumber = (short) page;
                startPages.add(pageNumber);
                endPages.add(pageNumber);
            }
        }
        else if (this.settings.getIncludePagesConstant().equals(
                this.oddPagesValue))
        {
            for (int page = 1; page <= pdfPagesCount; page += 2)
            {
                short pageNumber = (short) page;
                startPages.add(pageNumber);
                endPages.add(pageNumber);
            }
        }
        // use normal list and/or exclude list
        else
        {
            ArrayList orderedPages = new ArrayList();

            // An explicit include list replaces the all-pages default; entries beyond the PDF are
            // removed by the clamping loops below.
            if (includePages.size() > 0)
            {
                orderedPages.addAll(includePages);
            }
            else
            {
                for (int page = 1; page <= pdfPagesCount; page++)
                {
                    orderedPages.add((short) page);
                }
            }

            for (Object excludedPageNumber : excludePages)
            {
                // Boxed as a Short, so remove(Object) drops the first equal value rather than
                // remove(int) treating the number as an index. An excluded page that is not in the
                // list is ignored.
                orderedPages.remove(new Short((Short) excludedPageNumber));
            }

            // reset the ordered pages if the full version trial is
            // in use by eliminating all pages above page 10
            if (GlobalState.isTrialVersion())
            {
                // Walks backwards so removing an entry does not shift the entries still to be
                // checked.
                for (int page = orderedPages.size() - 1; page >= 0; page--)
                {
                    if ((Short) orderedPages.get(page) > 10)
                    {
                        orderedPages.remove(page);
                    }
                }
            }

            startPages.addAll(orderedPages);
            endPages.addAll(orderedPages);

        }

        // drop the entries that end below page 1
        for (int page = startPages.size() - 1; page >= 0; page--)
        {
            // Entries ending below page 1 are dropped; an entry starting below 1 but ending on or
            // after it is moved to start at page 1.
            if ((Short) endPages.get(page) < 1)
            {
                startPages.remove(page);
                endPages.remove(page);
            }
            else if ((Short) startPages.get(page) < 1
                    && (Short) endPages.get(page) >= 1)
            {
                // then point start page to page 1
                startPages.set(page, (short) 1);
            }

        }

        // try to adjust index start and end pages to fit in the pdf pages count
        for (int page = startPages.size() - 1; page >= 0; page--)
        {
            // Entries starting after the last page are dropped, and any ending after it are cut to
            // end on the last page; for example, with 40 pages an entry for page 60 is removed.
            if ((Short) startPages.get(page) > pdfPagesCount)
            {
                startPages.remove(page);
                endPages.remove(page);
            }
            else if ((Short) startPages.get(page) <= pdfPagesCount
                    && (Short) endPages.get(page) > pdfPagesCount)
            {
                endPages.set(page, (short) pdfPagesCount);
            }

        }

        // now set all lists
        this.settings.setIndexpagesFromArrayList(startPages);
        this.settings.setIndexpagesToArrayList(endPages);

        GlobalState
                .setIncludePagesFromArrayList(startPages);
        GlobalState
                .setIncludePagesToArrayList(endPages);

    }

    private void writeOutputs(PDDocument pDDocument, String pdfPath)
    {
        // check for append to pdf ordered settings.getAppendPDFPath()
        if (!this.settings.getAppendPDFPath().isEmpty())
        {
            // Append mode writes into the loaded source document at the write-after page. With one
            // input the target is the output file itself; with several, the output path is a
            // directory.
            this.pdfWriter.setNewPDF(false);
            if (this.settings.getPdfFilesPaths().size() == 1)
            {
                writeIndexToPDF(pDDocument, this.settings.getAppendPDFPath(),
                        this.settings.getWriteIndexAfterPage());
            }
            else
            {
                // open PDF file for writing index
                File pdfPathFile = new File(pdfPath);
                String appendPDFFileName = pdfPathFile.getName();
                appendPDFFileName = this.settings.getAppendPDFPath()
                        + System.getProperty(I.I_2.I(2346))
                        + appendPDFFileName;
                File appendedPDF = new File(appendPDFFileName);

                // With several inputs, a file of the input's name must already exist in the output
                // directory; otherwise the input is reported and nothing is appended.
                if (appendedPDF.exists())
                {
                    writeIndexToPDF(pDDocument, appendPDFFileName,
                            this.settings.getWriteIndexAfterPage());
                }
                else
                {
                    generatingReport += I.I_2.I(70920)
                            + pdfPath + I.I_2.I(70952);
                }

            }
        }

        // check for write to new PDF File ordered settings.getNewPDFPath()
        if (!this.settings.getNewPDFPath().isEmpty())
        {
            try
            {
                // A new empty document receives only the index, so the start page passed is 0
                // rather than the write-after page.
                PDDocument newDocument = new PDDocument();
                this.pdfWriter.setNewPDF(true);
                if (this.settings.getPdfFilesPaths().size() == 1)
                {
                    writeIndexToPDF(newDocument, settings.getNewPDFPath(), 0);

                }
                else
                {
                    // get the PDF file Name
                    File pdfPathFile = new File(pdfPath);
                    String newPDFFileName = pdfPathFile.getName();
                    // Drops the last four characters of the input name, the length of a dot plus a
                    // three-letter extension, then adds the output suffix; for example, report.pdf
                    // becomes report followed by that suffix.
                    newPDFFileName = newPDFFileName.substring(0,
                            newPDFFileName.length() - 4) + I.I_2.I(71002);

                    newPDFFileName = this.settings.getNewPDFPath()
                            + System.getProperty(I.I_2.I(2346))
                            + newPDFFileName;

                    writeIndexToPDF(newDocument, newPDFFileName, 0);

                }
            }
            catch (IOException e)
            {
                // Reached when creating the new document throws an IOException; the other outputs
                // for this file are still attempted.
                generatingReport += I.I_2.I(71013) + pdfPath
                        + I.I_2.I(71043);
            }
        }

        // check for write to a text file
        if (!this.settings.getNewTextPath().isEmpty())
        {
            if (this.settings.getPdfFilesPaths().size() == 1)
            {
                writeIndexToText(this.settings.getNewTextPath());
            }
            else
            {
                // get the PDF file Name
                File pdfPathFile = new File(pdfPath);
                String newTextFileName = pdfPathFile.getName();
                // Built the same way as the new-PDF name, with the text suffix constant in place
                // of the PDF one.
                newTextFileName = newTextFileName.substring(0, newTextFileName
                        .length() - 4)
                        + I.I_2.I(71124);

                newTextFileName = this.settings.getNewTextPath()
                        + System.getProperty(I.I_2.I(2346)) + newTextFileName;

                writeIndexToText(newTextFileName);

            }
        }

        // With no output option at all, the index is written back into the input file at its own
        // path, at the write-after page.
        if (this.settings.getAppendPDFPath().isEmpty()
                && this.settings.getNewPDFPath().isEmpty()
                && this.settings.getNewTextPath().isEmpty())
        {
            writeIndexToPDF(pDDocument, pdfPath,
                    this.settings.getWriteIndexAfterPage());

        }

    }

    public final void writeIndexToPDF(PDDocument pDDocument, String newPDFFileName,
            int pageToStartFrom)
    {
        try
        {
            // drawIndexInPDF's result becomes indexWritten; a COSVisitorException or IOException
            // leaves the flag unchanged and adds no report line.
            this.indexWritten = this.pdfWriter.drawIndexInPDF(pDDocument,
                    newPDFFileName, pageToStartFrom,
                    this.settings.isInsertBlankBeforeIndex(),
                    this.settings.isInsertBlankAfterIndex());
        }
        catch (COSVisitorException e)
        {

        }
        catch (IOException e)
        {

        }

    }

    public final void writeIndexToText(String newPDFFileName)
    {
        try
        {
            // As in writeIndexToPDF, an IOException leaves indexWritten as it was.
            this.indexWritten = this.pdfWriter
                    .saveIndexToTextFile(newPDFFileName);
        }
        catch (IOException e)
        {

        }

    }

    private void buildIndexReport()
    {
        // ----------------- report index details for file
        int foundCount = 0;
        int notFoundCount = 0;

        // Reads the maps the indexer filled in GlobalState for the current file, so this must run
        // before the next file resets them.
        LinkedHashMap indexWordsMap = GlobalState
                .getWordsTitlesMap();
        LinkedHashMap indexWordsPagesMap = GlobalState
                .getWordsPagesMap();

        for (Object words : indexWordsMap.keySet())
        {
            String indexWord = (String) words;

            // A word whose page list is empty counts as not found; every other word counts as
            // found.
            if (((ArrayList) indexWordsPagesMap.get(indexWord)).size() == 0)
            {
                notFoundCount++;
            }
            else
            {
                foundCount++;
            }
        }

        // The counts are stored back into GlobalState, and the lines below read them from there.
        GlobalState.setWordsIndexedCount(foundCount);
        GlobalState.setWordsNotFoundCount(notFoundCount);

        String nl = I.I_2.I(70820);

        String diagLines = "";
        // Each line pairs a label from the messages bundle with a figure taken from GlobalState.
        diagLines += I.I_2.I(70825) + GlobalState.getPdfFilePath()
                + I.I_2.I(70837);
        diagLines += nl
                + this.messages.getString(I.I_2.I(70842))
                + GlobalState.getIndexPagesCount()
                + I.I_2.I(2178);
        diagLines += nl
                + this.messages.getString(I.I_2.I(11767))
                + GlobalState.getNumberOfPagesIndexed()
                + I.I_2.I(2178);
        diagLines += nl
                + this.messages.getString(I.I_2.I(11828))
                + GlobalState.getNumberOfPagesIndexFailed()
                + I.I_2.I(2178);
        diagLines += nl
                + this.messages.getString(I.I_2.I(11702))
                + GlobalState.getWordsIndexedCount()
                + I.I_2.I(2178);
        diagLines += nl
                + this.messages.getString(I.I_2.I(11734))
                + GlobalState.getWordsNotFoundCount();
        diagLines += I.I_2.I(70872);

        // Appended rather than replaced, so the report gathers one section per processed file.
        this.settings.setIndexReport(this.settings.getIndexReport()
                + diagLines);

    }

    public final void printIndexingReport()
    {

        // Skipped files and files whose writes all failed both count as not indexed; for example,
        // 5 inputs with 3 written gives 2.
        int notIndexedCount = this.settings.getPdfFilesPaths().size() - this.indexedCount;
        System.out.println(I.I_2.I(70350));
        System.out.println(I.I_2.I(70397));
        System.out.println(I.I_2.I(70304));
        System.out.println(I.I_2.I(11699) + this.indexedCount
                + I.I_2.I(70428));
        System.out.println(I.I_2.I(11699) + notIndexedCount
                + I.I_2.I(70461));
        System.out.println(I.I_2.I(70304));

        if (!this.generatingReport.isEmpty())
        {
            // Drops the last character of the collected report text before printing it.
            this.generatingReport = this.generatingReport.substring(0,
                    this.generatingReport.length() - 1);
            System.out.println(this.generatingReport);
            System.out.println(I.I_2.I(70304));
        }

    }

    public final void printDetailedIndexingReport()
    {
        System.out.println(I.I_2.I(70227));
        System.out.println(I.I_2.I(70275));
        System.out.println(I.I_2.I(70304));
        // Prints the sections that buildIndexReport accumulated across all files.
        System.out.println(this.settings.getIndexReport());

    }

    public final String getCmdLineExitReason()
    {
        // Stays empty unless a parse fails, so it is meaningful only after readArguments has
        // returned true.
        return this.exitReason;
    }

    public final String getGeneratingIndexReport()
    {
        // Holds lines added while collecting word files during parsing as well as those added by
        // generateIndexes.
        return this.generatingReport;
    }

}
