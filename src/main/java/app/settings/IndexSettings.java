/*
 * Holds the options for building an index: a template name, a header text, where the index is
 * placed, which parts are written (letters, page numbers, separators, subheaders, counts, a
 * report, a creation date), link and alignment choices, and a PageDimensions and a PageNumbering
 * object. Every field has a default, so a new instance is usable as is. Each accessor only reads
 * or replaces one field with no checks, so ranges and agreement between flags are left to the
 * callers.
 */
package app.settings;

public class IndexSettings {

    /**
     * Empty string means no template name has been set; the getter returns the stored value as is,
     * so it is never null unless a caller sets null.
     */
    private String selectedTemplateName = "";
    private String indexHeader = "";
    /**
     * Starts at 0; the setter accepts any int, negatives included, so callers must keep it in
     * range.
     */
    private int writeIndexAfterPage = 0;
    private boolean showIndexPagesNumbers = true;
    private boolean writeIndexLetters = true;
    private boolean writeWordsAsLinks = false;
    private boolean writePagesNumbersAsLinks = false;
    private boolean writeSeparatorAfterWord = true;
    /**
     * The default comes from entry 1 of the shared string table rather than a literal;
     * setWordSeparator replaces it with any string, null included.
     */
    private String wordSeparator = StringLookup.StringDecoder.decode(1);
    private boolean writeSubheadersInSeparateLine = true;
    private boolean insertBlankBeforeIndex = false;
    private boolean insertBlankAfterIndex = false;
    private boolean writeFirstPageOnly = false;
    private boolean alignPagesVertically = false;
    /**
     * Default 200; it is stored independently of alignPagesVertically, so setting one never
     * changes the other.
     */
    private int alignPagesSpace = 200;
    private boolean writeHeaderWordsPages = false;
    private boolean writeWordCount = false;
    private boolean writeIndexReport = false;
    private boolean writeIndexCreationDate = false;
    /**
     * Both nested objects are created eagerly, so getPageSetupPojo and getPaginatorPojo return
     * non-null on a fresh instance; the setters keep the passed reference, so later changes made
     * to that object by the caller show through here.
     */
    private PageDimensions pageSetupPojo = new PageDimensions();
    private PageNumbering paginatorPojo = new PageNumbering();

    public final String getIndexHeader() {
        return indexHeader;
    }

    public final void setIndexHeader(String indexHeader) {
        this.indexHeader = indexHeader;
    }

    public final int getWriteIndexAfterPage() {
        return writeIndexAfterPage;
    }

    public final void setWriteIndexAfterPage(int writeIndexAfterPage) {
        this.writeIndexAfterPage = writeIndexAfterPage;
    }

    public final boolean isShowIndexPagesNumbers() {
        return showIndexPagesNumbers;
    }

    public final void setShowIndexPagesNumbers(boolean showPageNumbers) {
        this.showIndexPagesNumbers = showPageNumbers;
    }

    public final boolean isWriteIndexLetters() {
        return writeIndexLetters;
    }

    public final void setWriteIndexLetters(boolean writeLetters) {
        this.writeIndexLetters = writeLetters;
    }

    public final boolean isWriteWordsAsLinks() {
        return writeWordsAsLinks;
    }

    public final void setWriteWordsAsLinks(boolean writeWordsAsLinks) {
        this.writeWordsAsLinks = writeWordsAsLinks;
    }

    public final boolean isWritePagesNumbersAsLinks() {
        return writePagesNumbersAsLinks;
    }

    public final void setWritePagesNumbersAsLinks(boolean writePagesNumbersAsLinks) {
        this.writePagesNumbersAsLinks = writePagesNumbersAsLinks;
    }

    public final boolean isWriteSeparatorAfterWord() {
        return writeSeparatorAfterWord;
    }

    public final boolean isWriteSubheadersInSeparateLine() {
        return writeSubheadersInSeparateLine;
    }

    public final void setWriteSeparatorAfterWord(boolean includeSeparator) {
        this.writeSeparatorAfterWord = includeSeparator;
    }

    public final String getWordSeparator() {
        return wordSeparator;
    }

    public final void setWordSeparator(String separator) {
        this.wordSeparator = separator;
    }

    /**
     * Writes the flag read by isWriteSubheadersInSeparateLine, which defaults to true.
     */
    public final void setWriteSubheadersInSeparateLine(boolean includeSubheaders) {
        this.writeSubheadersInSeparateLine = includeSubheaders;
    }

    public final boolean isWriteWordCount() {
        return writeWordCount;
    }

    public final void setWriteWordCount(boolean includeCount) {
        this.writeWordCount = includeCount;
    }

    public final boolean isWriteFirstPageOnly() {
        return writeFirstPageOnly;
    }

    public final void setWriteFirstPageOnly(boolean includeFirstPageOnly) {
        this.writeFirstPageOnly = includeFirstPageOnly;
    }

    public final boolean isAlignPagesVertically() {
        return alignPagesVertically;
    }

    /**
     * Read together with isAlignPagesVertically by callers; the value is a plain int with no lower
     * bound.
     */
    public final int getAlignPagesSpace() {
        return alignPagesSpace;
    }

    public final void setAlignPagesVertically(boolean returnVertically) {
        this.alignPagesVertically = returnVertically;
    }

    /**
     * Any int is kept, including zero or a negative value.
     */
    public final void setAlignPagesSpace(int signsCount) {
        this.alignPagesSpace = signsCount;
    }

    public final boolean isWriteIndexReport() {
        return writeIndexReport;
    }

    public final void setWriteIndexReport(boolean writeIndexReport) {
        this.writeIndexReport = writeIndexReport;
    }

    public final boolean isWriteIndexCreationDate() {
        return writeIndexCreationDate;
    }

    public final void setWriteIndexCreationDate(boolean writeIndexCreationDate) {
        this.writeIndexCreationDate = writeIndexCreationDate;
    }

    public final boolean isInsertBlankBeforeIndex() {
        return insertBlankBeforeIndex;
    }

    public final void setInsertBlankBeforeIndex(boolean addExtraPageBeforeIndex) {
        this.insertBlankBeforeIndex = addExtraPageBeforeIndex;
    }

    public final boolean isInsertBlankAfterIndex() {
        return insertBlankAfterIndex;
    }

    public final void setInsertBlankAfterIndex(boolean addExtraPageAfterIndex) {
        this.insertBlankAfterIndex = addExtraPageAfterIndex;
    }

    public final boolean isWriteHeaderWordsPages() {
        return writeHeaderWordsPages;
    }

    public final void setWriteHeaderWordsPages(boolean writeHeaderWordsPages) {
        this.writeHeaderWordsPages = writeHeaderWordsPages;
    }

    public final String getSelectedTemplateName() {
        return selectedTemplateName;
    }

    public final void setSelectedTemplateName(String selectedTemplate) {
        this.selectedTemplateName = selectedTemplate;
    }

    public final PageDimensions getPageSetupPojo() {
        return pageSetupPojo;
    }

    /**
     * Writes the field that getPageSetupPojo reads, so a null argument makes that getter return
     * null.
     */
    public final void setPageSetup(PageDimensions pageSetupPojo) {
        this.pageSetupPojo = pageSetupPojo;
    }

    public final PageNumbering getPaginatorPojo() {
        return paginatorPojo;
    }

    /**
     * As with the page setup, a null argument here makes getPaginatorPojo return null.
     */
    public final void setPaginatorPojo(PageNumbering paginatorPojo) {
        this.paginatorPojo = paginatorPojo;
    }
}
