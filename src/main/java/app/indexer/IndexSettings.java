/*
 * Mutable holder for indexing options: which PDF files and pages to read, which categories and
 * queries to include or exclude, how plurals and duplicates are handled, where output goes, and
 * how the written index is laid out. The constructor gives every field a starting value. Each list
 * setter keeps the caller's list itself, and each list getter hands back the stored list, so
 * changes made through either reference are seen by everything holding this object. No setter
 * checks its argument: null strings, null lists and negative numbers are stored as given.
 */
package app.indexer;

import app.strings.StringDecoder;

import java.util.ArrayList;

public class IndexSettings
{

    /**
     * Lists start empty, and the three paths, includePagesConstant and indexReport start as empty
     * strings. The title, word separator and template name come from StringDecoder, so changing
     * those defaults means changing the keys passed here.
     */
    public IndexSettings()
    {
        pdfFilesPaths = new ArrayList();
        pdfPagesNumbers = new ArrayList();
        includePagesConstant = "";
        includePagesArrayList = new ArrayList();
        excludePagesArrayList = new ArrayList();
        indexPagesFromArrayList = new ArrayList();
        indexPagesToArrayList = new ArrayList();
        includeCategoriesArrayList = new ArrayList();
        excludeCategoriesArrayList = new ArrayList();
        includeQueriesArrayList = new ArrayList();
        excludeQueriesArrayList = new ArrayList();
        fontQueriesArrayList = new ArrayList();
        // Of the boolean options, only grouping page numbers, paginating, writing letters, writing
        // words as links and the comma after a word start true; every other flag starts false.
        includePlurals = false;
        indexThoseWordsOnly = false;
        excludePlurals = false;
        mergeDuplicates = false;
        mergePlurals = false;
        appendPdfPath = "";
        newPdfPath = "";
        newTextPath = "";
        groupPagesNumbers = true;
        indexTitle = StringDecoder.decode(-5990);
        // Both page offsets start at 0.
        writeIndexAfterPage = 0;
        writeIndexBeforeEndBy = 0;
        paginateIndex = true;
        writeIndexLetters = true;
        writeIndexLettersInSeparatePages = false;
        writeWordsAsLinks = true;
        writePagesAsLinks = false;
        insertBlankBeforeIndex = false;
        insertBlankAfterIndex = false;
        writeFirstPageOnly = false;
        alignPagesVertically = false;
        // The spacing starts at 200 even though alignPagesVertically starts false; the two values
        // are stored independently.
        alignPagesSpace = 200;
        writeHeaderWordsPages = false;
        writeWordsCount = false;
        writeCommaAfterWord = true;
        wordSeparator = StringDecoder.decode(1);
        templateName = StringDecoder.decode(-5984);
        printIndexReport = false;
        indexReport = "";
    }

    /**
     * Returns the stored list, not a copy, so adding or removing entries changes these settings
     * directly.
     */
    public final ArrayList getPdfFilesPaths()
    {
        return pdfFilesPaths;
    }

    /**
     * This string and includePagesArrayList are separate fields; nothing here keeps them
     * consistent with each other.
     */
    public final String getIncludePagesConstant()
    {
        return includePagesConstant;
    }

    public final void setIncludePagesConstant(String sinclude)
    {
        includePagesConstant = sinclude;
    }

    public final ArrayList getIndexPagesFromArrayList()
    {
        return indexPagesFromArrayList;
    }

    public final ArrayList getIndexPagesToArrayList()
    {
        return indexPagesToArrayList;
    }

    public final ArrayList getIncludeCategoriesArrayList()
    {
        return includeCategoriesArrayList;
    }

    public final ArrayList getExcludeCategoriesArrayList()
    {
        return excludeCategoriesArrayList;
    }

    public final ArrayList getIncludeQueriesArrayList()
    {
        return includeQueriesArrayList;
    }

    public final ArrayList getExcludeQueriesArrayList()
    {
        return excludeQueriesArrayList;
    }

    /**
     * Replaces the stored reference rather than copying entries, so the caller's list becomes the
     * settings list. Passing null makes the getter return null.
     */
    public final void setIncludeQueriesArrayList(ArrayList qs)
    {
        includeQueriesArrayList = qs;
    }

    public final void setExcludeQueriesArrayList(ArrayList qe)
    {
        excludeQueriesArrayList = qe;
    }

    /**
     * Stores the list by reference; later changes the caller makes to it show up here.
     */
    public final void setPdfFilesPaths(ArrayList sfl)
    {
        pdfFilesPaths = sfl;
    }

    /**
     * Same effect as setIndexPagesFromArrayList: both write indexPagesFromArrayList.
     */
    public final void setIndexpagesFromArrayList(ArrayList it)
    {
        indexPagesFromArrayList = it;
    }

    /**
     * Same effect as setIndexPagesToArrayList: both write indexPagesToArrayList.
     */
    public final void setIndexpagesToArrayList(ArrayList ifrom)
    {
        indexPagesToArrayList = ifrom;
    }

    public final void setIncludeCategoriesArrayList(ArrayList ic)
    {
        includeCategoriesArrayList = ic;
    }

    public final void setExcludeCategoriesArrayList(ArrayList ec)
    {
        excludeCategoriesArrayList = ec;
    }

    public final ArrayList getFontQueriesArrayList()
    {
        return fontQueriesArrayList;
    }

    public final void setFontQueriesArrayList(ArrayList font)
    {
        fontQueriesArrayList = font;
    }

    public final boolean isIncludePlurals()
    {
        return includePlurals;
    }

    public final void setIncludePlurals(boolean pl)
    {
        includePlurals = pl;
    }

    public final boolean isIndexThoseWordsOnly()
    {
        return indexThoseWordsOnly;
    }

    public final void setIndexThoseWordsOnly(boolean wo)
    {
        indexThoseWordsOnly = wo;
    }

    /**
     * Returns the live list held by this object; no copy is made.
     */
    public final ArrayList getPdfPagesNumbers()
    {
        return pdfPagesNumbers;
    }

    public final void setPdfPagesNumbers(ArrayList pn)
    {
        pdfPagesNumbers = pn;
    }

    public final ArrayList getExcludePagesArrayList()
    {
        return excludePagesArrayList;
    }

    /**
     * This is the only setter for excludePagesArrayList; it stores the reference as given.
     */
    public final void setExcludepagesArrayList(ArrayList ep)
    {
        excludePagesArrayList = ep;
    }

    public final boolean isExcludePlurals()
    {
        return excludePlurals;
    }

    public final void setExcludePlurals(boolean sp)
    {
        excludePlurals = sp;
    }

    public final String getAppendPDFPath()
    {
        return appendPdfPath;
    }

    public final String getNewPDFPath()
    {
        return newPdfPath;
    }

    public final String getNewTextPath()
    {
        return newTextPath;
    }

    /**
     * Each path setter stores the string unchanged; an empty string is the starting value.
     */
    public final void setAppendPDFPath(String sa)
    {
        appendPdfPath = sa;
    }

    public final void setNewPDFPath(String np)
    {
        newPdfPath = np;
    }

    public final void setNewTextPath(String tp)
    {
        newTextPath = tp;
    }

    public final String getTemplateName()
    {
        return templateName;
    }

    public final void setTemplateName(String newTName)
    {
        templateName = newTName;
    }

    public final ArrayList getIncludePagesArrayList()
    {
        return includePagesArrayList;
    }

    public final boolean isGroupPagesNumbers()
    {
        return groupPagesNumbers;
    }

    public final String getIndexTitle()
    {
        return indexTitle;
    }

    public final int getWriteIndexAfterPage()
    {
        return writeIndexAfterPage;
    }

    public final boolean isPaginateIndex()
    {
        return paginateIndex;
    }

    /**
     * The argument goes to writeIndexLetters, not to writeIndexLettersInSeparatePages, which has
     * its own setter.
     */
    public final void setWriteIndexLetters(boolean bsepPages)
    {
        writeIndexLetters = bsepPages;
    }

    public final boolean isWriteIndexLetters()
    {
        return writeIndexLetters;
    }

    /**
     * This flag is independent of writeIndexLetters; nothing here forces it off when letters are
     * turned off.
     */
    public final boolean isWriteIndexLettersInSeparatePages()
    {
        return writeIndexLettersInSeparatePages;
    }

    public final void setWriteIndexLettersInSeparatePages(boolean writeIndexLettersInSeparatePages)
    {
        this.writeIndexLettersInSeparatePages = writeIndexLettersInSeparatePages;
    }

    public final boolean isWriteWordsAsLinks()
    {
        return writeWordsAsLinks;
    }

    public final boolean isWritePagesAsLinks()
    {
        return writePagesAsLinks;
    }

    public final boolean isInsertBlankBeforeIndex()
    {
        return insertBlankBeforeIndex;
    }

    public final boolean isInsertBlankAfterIndex()
    {
        return insertBlankAfterIndex;
    }

    public final boolean isWriteFirstPageOnly()
    {
        return writeFirstPageOnly;
    }

    public final boolean isWriteHeaderWordsPages()
    {
        return writeHeaderWordsPages;
    }

    public final boolean isWriteWordsCount()
    {
        return writeWordsCount;
    }

    public final boolean isWriteCommaAfterWord()
    {
        return writeCommaAfterWord;
    }

    public final void setIncludePagesArrayList(ArrayList ip)
    {
        includePagesArrayList = ip;
    }

    /**
     * Same field as setIndexpagesFromArrayList; either name can be used.
     */
    public final void setIndexPagesFromArrayList(ArrayList pf)
    {
        indexPagesFromArrayList = pf;
    }

    /**
     * Same field as setIndexpagesToArrayList; either name can be used.
     */
    public final void setIndexPagesToArrayList(ArrayList ptas)
    {
        indexPagesToArrayList = ptas;
    }

    public final void setGroupPagesNumbers(boolean gp)
    {
        groupPagesNumbers = gp;
    }

    public final void setIndexTitle(String title)
    {
        indexTitle = title;
    }

    /**
     * Any int is stored, negatives included, with no range check.
     */
    public final void setWriteIndexAfterPage(int afterpg)
    {
        writeIndexAfterPage = afterpg;
    }

    public final int getWriteIndexBeforeEndBy()
    {
        return writeIndexBeforeEndBy;
    }

    /**
     * No range check: zero, negative and large values are all stored as given.
     */
    public final void setWriteIndexBeforeEndBy(int wendpg)
    {
        writeIndexBeforeEndBy = wendpg;
    }

    public final void setPaginateIndex(boolean bPaginateIndexPages)
    {
        paginateIndex = bPaginateIndexPages;
    }

    public final void setWriteWordsAsLinks(boolean writeWordsAsLinks)
    {
        this.writeWordsAsLinks = writeWordsAsLinks;
    }

    public final void setWritePagesAsLinks(boolean writePagesAsLinks)
    {
        this.writePagesAsLinks = writePagesAsLinks;
    }

    public final void setInsertBlankBeforeIndex(boolean insertBlankBeforeIndex)
    {
        this.insertBlankBeforeIndex = insertBlankBeforeIndex;
    }

    public final void setInsertBlankAfterIndex(boolean insertBlankAfterIndex)
    {
        this.insertBlankAfterIndex = insertBlankAfterIndex;
    }

    public final void setWriteFirstPageOnly(boolean writeFirstPageOnly)
    {
        this.writeFirstPageOnly = writeFirstPageOnly;
    }

    public final boolean isAlignPagesVertically()
    {
        return alignPagesVertically;
    }

    public final int getAlignPagesSpace()
    {
        return alignPagesSpace;
    }

    public final void setAlignPagesVertically(boolean alignPagesVertically)
    {
        this.alignPagesVertically = alignPagesVertically;
    }

    /**
     * No range check; the value is stored unchanged whatever alignPagesVertically is set to.
     */
    public final void setAlignPagesSpace(int alignPagesSpace)
    {
        this.alignPagesSpace = alignPagesSpace;
    }

    public final void setWriteHeaderWordsPages(boolean writeHeaderWordsPages)
    {
        this.writeHeaderWordsPages = writeHeaderWordsPages;
    }

    public final void setWriteWordsCount(boolean writeWordsCounts)
    {
        writeWordsCount = writeWordsCounts;
    }

    public final void setWriteCommaAfterWord(boolean writeCommaAfterWord)
    {
        this.writeCommaAfterWord = writeCommaAfterWord;
    }

    public final String getIndexReport()
    {
        return indexReport;
    }

    /**
     * The report text is stored separately from printIndexReport, and setting one does not change
     * the other.
     */
    public final void setIndexReport(String ireport)
    {
        indexReport = ireport;
    }

    public final boolean isPrintIndexReport()
    {
        return printIndexReport;
    }

    public final void setPrintIndexReport(boolean printIndexReport)
    {
        this.printIndexReport = printIndexReport;
    }

    public final String getWordSeparator()
    {
        return wordSeparator;
    }

    /**
     * The separator is stored as given, including null or an empty string.
     */
    public final void setWordSeparator(String newSep)
    {
        wordSeparator = newSep;
    }

    public final boolean isMergeDuplicates()
    {
        return mergeDuplicates;
    }

    public final void setMergeDuplicates(boolean md)
    {
        mergeDuplicates = md;
    }

    public final boolean isMergePlurals()
    {
        return mergePlurals;
    }

    public final void setMergePlurals(boolean mp)
    {
        mergePlurals = mp;
    }

    /**
     * Raw lists: this class fixes no element type, so any object can be added through a getter or
     * a setter.
     */
    private ArrayList pdfFilesPaths;
    private ArrayList pdfPagesNumbers;
    private ArrayList indexPagesFromArrayList;
    private ArrayList indexPagesToArrayList;
    private ArrayList includePagesArrayList;
    private ArrayList excludePagesArrayList;
    private ArrayList includeCategoriesArrayList;
    private ArrayList excludeCategoriesArrayList;
    private ArrayList includeQueriesArrayList;
    private ArrayList excludeQueriesArrayList;
    private ArrayList fontQueriesArrayList;
    /**
     * A single string, kept separately from the page lists.
     */
    private String includePagesConstant;
    private boolean includePlurals;
    private boolean indexThoseWordsOnly;
    private boolean mergePlurals;
    private boolean mergeDuplicates;
    private boolean excludePlurals;
    private String appendPdfPath;
    private String newPdfPath;
    private String newTextPath;
    private String templateName;
    private boolean groupPagesNumbers;
    private String indexTitle;
    /**
     * Both offsets are plain ints that start at 0.
     */
    private int writeIndexAfterPage;
    private int writeIndexBeforeEndBy;
    private boolean paginateIndex;
    private boolean writeIndexLetters;
    private boolean writeIndexLettersInSeparatePages;
    private boolean writeWordsAsLinks;
    private boolean writePagesAsLinks;
    private boolean insertBlankBeforeIndex;
    private boolean insertBlankAfterIndex;
    private boolean writeFirstPageOnly;
    private boolean alignPagesVertically;
    private int alignPagesSpace;
    private boolean writeHeaderWordsPages;
    private boolean writeWordsCount;
    private boolean writeCommaAfterWord;
    private String wordSeparator;
    private String indexReport;
    private boolean printIndexReport;
}
