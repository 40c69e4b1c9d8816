/*
 * Places page numbers and background fills on a PDFBox page through a shared content stream, and
 * keeps style settings (font, size, colour, bold, italic, alignment) for each part of an index
 * page. Callers hand over the page with setNewPage, the open stream with setPageStream and the
 * numbering settings with setPaginatorSetup, and the numbering and fill methods read all three.
 * getFinalPageNumberToWrite offsets the number, formats it through formatPageNumber and wraps it
 * per template; the two draw methods then measure and place the result. A text cursor, grown by
 * the calculate methods, is where drawRectangle and restartStream resume after reopening a text
 * object.
 */
package pdf.index;

import app.settings.PageNumbering;

import com.controllers.common.RomanNumeralConverter;

import java.awt.Color;
import java.awt.Font;
import java.util.ResourceBundle;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

public class PageNumberWriter
{

    /**
     * Fetched once when the class loads, so every instance shares the same bundle from the global
     * state.
     */
    public static ResourceBundle bundle = com.views.GlobalState.getBundle();

    /**
     * Scratch coordinates that the numbering, rectangle and restart methods write just before each
     * text move.
     */
    private float textX, textY;
    private String templateName, templateParent;
    private int numberOfColumns;
    private boolean firstPageHasBox;
    /**
     * Colours are packed RGB integers, turned into java.awt.Color with new Color(int), which reads
     * the low 24 bits; the default 0 is black.
     */
    private int pageBGColor, boxBGColor;
    private String indexHeaderFontName;
    private int indexHeaderFontSize, indexHeaderFGColor, indexHeaderBGColor;
    private String indexHeaderAlign;
    private boolean indexHeaderBold, indexHeaderItalic;
    private String lettersFontName;
    private int lettersFontSize, lettersFGColor, lettersBGColor;
    private String lettersAlign;
    private boolean lettersBold, lettersItalic;
    /**
     * AWT fonts for the three word levels, kept beside the separate name, size and style fields
     * for the same levels.
     */
    private Font normalWordsFont;
    private String normalWordsFontName;
    private int normalWordsFontSize, normalWordsFGColor;
    private boolean normalWordsBold, normalWordsItalic;
    private Font headerWordsFont;
    private String headerWordsFontName;
    private int headerWordsFontSize, headerWordsFGColor;
    private boolean headerWordsBold, headerWordsItalic;
    private Font subHeaderWordsFont;
    private String subHeaderWordsFontName;
    private int subHeaderWordsFontSize, subHeaderWordsFGColor;
    private boolean subHeaderWordsBold, subHeaderWordsItalic;
    /**
     * Cross-reference prefix settings; the font name is stored here by setWordCRPrefixFontName.
     */
    private String crossReferencePrefixFont;
    private int wordCRPrefixFontSize, wordCRPrefixFGColor;
    private boolean wordCRPrefixBold, wordCRPrefixItalic;
    private String wordCRsFontName;
    private int wordCRsFontSize, wordCRsFGColor;
    private boolean wordCRsBold, wordCRsItalic;
    private String pagesNumbersFontName;
    private int pagesNumbersFontSize, pagesNumbersFGColor;
    private boolean pagesNumbersBold, pagesNumbersItalic;
    /**
     * Package-private, so classes in pdf.index can read or assign these directly; assigning
     * newPage directly skips the origin update that setNewPage makes.
     */
    PDPage newPage;
    PDPageContentStream pageStream;
    PageNumbering paginatorSetup;
    /**
     * Margins in PDF user-space units; the numbering methods use them as offsets for the number's
     * baseline and edge.
     */
    protected float topMargin;
    protected float bottomMargin;
    protected float rightMargin;
    protected float leftMargin;
    protected float internalMargin;
    /**
     * remainingPageHeight and movedPageWidth form the text cursor that drawRectangle and
     * restartStream return to; pageOriginX and pageOriginY hold the media box's lower-left corner
     * and are set only by setNewPage.
     */
    private float remainingPageHeight, movedPageWidth, maxStringWidth, pageOriginX, pageOriginY, pageWritingOriginX, pageWritingOriginY;

    /**
     * Starts with no page, stream or numbering settings, so all three must be set before any
     * numbering or fill method runs, or the first call on them throws a NullPointerException.
     */
    public PageNumberWriter()
    {
        newPage = null;
        pageStream = null;
        paginatorSetup = null;
        // Default margins are 1 unit, with 0.5 for the internal margin, until the setters replace
        // them.
        topMargin = 1.0F;
        bottomMargin = 1.0F;
        rightMargin = 1.0F;
        leftMargin = 1.0F;
        internalMargin = 0.5F;
        remainingPageHeight = 0.0F;
        movedPageWidth = 0.0F;
        maxStringWidth = 0.0F;
        pageOriginX = 0.0F;
        pageOriginY = 0.0F;
        templateName = "";
        templateParent = "";
        numberOfColumns = 2;
        firstPageHasBox = true;
        pageBGColor = 0;
        boxBGColor = 0;
        indexHeaderFontName = "";
        indexHeaderFontSize = 8;
        indexHeaderFGColor = 0;
        indexHeaderBGColor = 0;
        indexHeaderAlign = "";
        indexHeaderBold = false;
        indexHeaderItalic = false;
        lettersFontName = "";
        lettersFontSize = 8;
        lettersFGColor = 0;
        lettersBGColor = 0;
        lettersAlign = "";
        lettersBold = false;
        lettersItalic = false;
        // The three AWT fonts share one looked-up family name, plain style and size 13, separate
        // from the 8-point size fields set beside them.
        normalWordsFont = new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13);
        normalWordsFontName = "";
        normalWordsFontSize = 8;
        normalWordsFGColor = 0;
        normalWordsBold = false;
        normalWordsItalic = false;
        headerWordsFont = new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13);
        headerWordsFontName = "";
        headerWordsFontSize = 8;
        headerWordsFGColor = 0;
        headerWordsBold = false;
        headerWordsItalic = false;
        subHeaderWordsFont = new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13);
        subHeaderWordsFontName = "";
        subHeaderWordsFontSize = 8;
        subHeaderWordsFGColor = 0;
        subHeaderWordsBold = false;
        subHeaderWordsItalic = false;
        crossReferencePrefixFont = "";
        wordCRPrefixFontSize = 8;
        wordCRPrefixFGColor = 0;
        wordCRPrefixBold = false;
        wordCRPrefixItalic = false;
        wordCRsFontName = "";
        wordCRsFontSize = 8;
        wordCRsFGColor = 0;
        wordCRsBold = false;
        wordCRsItalic = false;
        pagesNumbersFontName = "";
        pagesNumbersFontSize = 8;
        pagesNumbersFGColor = 0;
        pagesNumbersBold = false;
        pagesNumbersItalic = false;
    }

    /**
     * This and the next three draw methods have empty bodies; being public and non-final, they can
     * be overridden by subclasses to draw the templates, header and letters.
     */
    public void drawFirstPageTemplate() throws java.io.IOException
    {
    }

    public void drawOtherPagesTemplate(String alphabet, PDSimpleFont font) throws java.io.IOException
    {
    }

    public void drawIndexHeader(String alphabet, PDSimpleFont font) throws java.io.IOException
    {
    }

    public void drawLetter(String letter, PDSimpleFont font, int margin, boolean hasCRs) throws java.io.IOException
    {
    }

    /**
     * Uses the font's bounding-box height, given in 1/1000 text-space units, scaled to the point
     * size and padded by 5% for line spacing; a 1000-unit box at size 12 gives 1000 / 1000 * 12 *
     * 1.05 = 12.6.
     */
    public final float calculateFontHeight(PDSimpleFont font, float fontSize)
    {
        float fontHeight = (font.getFontDescriptor().getFontBoundingBox().getHeight() / 1000F * fontSize) * 1.05F;
        return fontHeight;
    }

    /**
     * Adds rather than subtracts, so the stored value grows by each line height; drawRectangle and
     * restartStream use the running total as the Y of the restored cursor.
     */
    public final void calculateRemainingPageHeight(float fontHeight)
    {
        setRemainingPageHeight(remainingPageHeight + fontHeight);
    }

    /**
     * Accumulates horizontal moves the same way; the total becomes the X of the restored cursor.
     */
    public final void calculateMovedPageWidth(float width)
    {
        setMovedPageWidth(movedPageWidth + width);
    }

    /**
     * Clears the cursor, the widest-string record and the writing origins for a fresh layout,
     * leaving margins, page, stream, page origin and all style settings untouched.
     */
    public final void resetVariables()
    {
        movedPageWidth = 0.0F;
        remainingPageHeight = 0.0F;
        maxStringWidth = 0.0F;
        pageWritingOriginX = 0.0F;
        pageWritingOriginY = 0.0F;
    }

    /**
     * Shifts the number by getStartAt before formatting, so page 1 with a start of 4 is formatted
     * as 5. Templates 1 and 2 wrap the result in a looked-up prefix and suffix, templates 3 to 6
     * add only a looked-up prefix, and any other template value returns the formatted number bare.
     */
    public final String getFinalPageNumberToWrite(int pageNumber)
    {
        String pageNumberToWrite = formatPageNumber(pageNumber + paginatorSetup.getStartAt());
        if (paginatorSetup.getNumbersTemplate() == 1)
            pageNumberToWrite = (new StringBuilder(StringLookup.StringDecoder.decode(17810))).append(pageNumberToWrite).append(StringLookup.StringDecoder.decode(17813)).toString();
        else
        if (paginatorSetup.getNumbersTemplate() == 2)
            pageNumberToWrite = (new StringBuilder(StringLookup.StringDecoder.decode(17816))).append(pageNumberToWrite).append(StringLookup.StringDecoder.decode(17819)).toString();
        else
        if (paginatorSetup.getNumbersTemplate() == 3)
            pageNumberToWrite = (new StringBuilder(StringLookup.StringDecoder.decode(17822))).append(pageNumberToWrite).toString();
        else
        if (paginatorSetup.getNumbersTemplate() == 4)
            pageNumberToWrite = (new StringBuilder(StringLookup.StringDecoder.decode(17827))).append(pageNumberToWrite).toString();
        else
        if (paginatorSetup.getNumbersTemplate() == 5)
            pageNumberToWrite = (new StringBuilder(StringLookup.StringDecoder.decode(17833))).append(pageNumberToWrite).toString();
        else
        if (paginatorSetup.getNumbersTemplate() == 6)
            pageNumberToWrite = (new StringBuilder(StringLookup.StringDecoder.decode(17841))).append(pageNumberToWrite).toString();
        return pageNumberToWrite;
    }

    /**
     * Chooses the style from getNumbersFormat: 0 gives plain digits, 1 and 2 lower and upper
     * Latin, 4 upper Roman, and 3 or any other value falls through to lower Roman. A new converter
     * is built on each call.
     */
    private String formatPageNumber(int pageNumber)
    {
        RomanNumeralConverter converter = new RomanNumeralConverter();
        if (paginatorSetup.getNumbersFormat() == 0)
            return String.valueOf(pageNumber);
        if (paginatorSetup.getNumbersFormat() == 1)
            return String.valueOf(converter.convertIntToLowerLatin(pageNumber));
        if (paginatorSetup.getNumbersFormat() == 2)
            return String.valueOf(converter.convertIntToUpperLatin(pageNumber));
        if (paginatorSetup.getNumbersFormat() == 4)
            return String.valueOf(converter.convertIntToUpperRoman(pageNumber));
        else
            return String.valueOf(converter.convertIntToLowerRoman(pageNumber));
    }

    /**
     * Draws the number for page 1 at the bottom whatever vertical position is configured, and
     * draws nothing when the settings ask to ignore the first page. Because page 1 is odd,
     * locations 8 and 10 take the same formula as 0 and 3, and 7 and 9 take rightMargin like 2 and
     * 5, matching the odd-page branches of drawPageNumber. A location outside these lists leaves
     * textX at its previous value. The stream must already be inside a text object, since the
     * moves and drawString are text operators.
     */
    public final void drawFirstPageNumber(PDSimpleFont font) throws java.io.IOException
    {
        if (paginatorSetup.isIgnoreFirstPage())
            return;
        String pageNumber = getFinalPageNumberToWrite(1);
        int currentFontSize = 12;
        // getStringWidth is in 1/1000 text-space units, so a width of 2500 at size 12 becomes 2500
        // / 1000 * 12 = 30.
        float stringWidth = (font.getStringWidth(pageNumber) / 1000F) * (float)currentFontSize;
        float fontHeight = calculateFontHeight(font, currentFontSize);
        int pageNumberLocation = paginatorSetup.getNumbersPosition();
        // Puts the baseline two line heights below bottomMargin: with bottomMargin 72 and a 12.6
        // line height, textY is 72 - 25.2 = 46.8.
        textY = bottomMargin - fontHeight * 2.0F;
        // Setting black here matters because an earlier background fill leaves its colour as the
        // current fill colour, which text also uses.
        pageStream.setNonStrokingColor(Color.BLACK);
        pageStream.setFont(font, currentFontSize);
        // With a 612-wide page and a 30-wide number, the first group gives 612 - leftMargin - 30
        // and the centred group gives (612 - 30) / 2 = 291.
        if (pageNumberLocation == 0 || pageNumberLocation == 3 || pageNumberLocation == 8 || pageNumberLocation == 10)
            textX = newPage.getMediaBox().getWidth() - leftMargin - stringWidth;
        else
        if (pageNumberLocation == 1 || pageNumberLocation == 4)
            textX = (newPage.getMediaBox().getWidth() - stringWidth) / 2.0F;
        else
        if (pageNumberLocation == 2 || pageNumberLocation == 5 || pageNumberLocation == 7 || pageNumberLocation == 9)
            textX = rightMargin;
        // The move is relative to the current line start, so the reverse move afterwards returns
        // the cursor to where it was and later text is not shifted by the number's position.
        pageStream.moveTextPositionByAmount(textX, textY);
        pageStream.drawString(pageNumber);
        pageStream.moveTextPositionByAmount(-textX, -textY);
    }

    /**
     * Fills the whole media box, from the origin recorded by setNewPage, with the page background
     * colour; drawRectangle closes and reopens the text object around the fill, so a text object
     * must be open on entry. The fill colour stays set afterwards.
     */
    public final void fillOtherPagesBGColor() throws java.io.IOException
    {
        pageStream.setNonStrokingColor(new Color(getPageBGColor()));
        drawRectangle(getPageOriginX(), getPageOriginY(), newPage.findMediaBox().getWidth(), newPage.findMediaBox().getHeight());
    }

    /**
     * Places the number at one of ten positions from getNumbersPosition: 0 and 3 use width minus
     * leftMargin minus the string width, 1 and 4 centre it, and 2 and 5 use rightMargin, at the
     * top for 0 to 2 and the bottom for 3 to 5; 7 to 10 switch side by page parity. Location 6 or
     * any unlisted value assigns nothing, so the number lands wherever the previous call left
     * textX and textY.
     */
    public final void drawPageNumber(int globalPageNumber, PDSimpleFont font) throws java.io.IOException
    {
        String pageNumber = getFinalPageNumberToWrite(globalPageNumber);
        boolean isOddPage = isOddPage(globalPageNumber);
        // Size is fixed at 12 here, as in drawFirstPageNumber, independent of the stored
        // page-number font settings.
        int currentFontSize = 12;
        float stringWidth = (font.getStringWidth(pageNumber) / 1000F) * (float)currentFontSize;
        float fontHeight = calculateFontHeight(font, currentFontSize);
        int pageNumberLocation = paginatorSetup.getNumbersPosition();
        pageStream.setNonStrokingColor(Color.BLACK);
        pageStream.setFont(font, currentFontSize);
        if (pageNumberLocation == 0)
        {
            textX = newPage.getMediaBox().getWidth() - leftMargin - stringWidth;
            // The top baseline sits fontHeight above the topMargin line: on a 792-high page with
            // topMargin 72 and height 12.6, textY = 792 - (72 - 12.6) = 732.6.
            textY = newPage.getMediaBox().getHeight() - (topMargin - fontHeight);
        } else
        if (pageNumberLocation == 1)
        {
            textX = (newPage.getMediaBox().getWidth() - stringWidth) / 2.0F;
            textY = newPage.getMediaBox().getHeight() - (topMargin - fontHeight);
        } else
        if (pageNumberLocation == 2)
        {
            textX = rightMargin;
            textY = newPage.getMediaBox().getHeight() - (topMargin - fontHeight);
        } else
        if (pageNumberLocation == 3)
        {
            textX = newPage.getMediaBox().getWidth() - leftMargin - stringWidth;
            textY = bottomMargin - fontHeight * 2.0F;
        } else
        if (pageNumberLocation == 4)
        {
            textX = (newPage.getMediaBox().getWidth() - stringWidth) / 2.0F;
            textY = bottomMargin - fontHeight * 2.0F;
        } else
        if (pageNumberLocation == 5)
        {
            textX = rightMargin;
            textY = bottomMargin - fontHeight * 2.0F;
        } else
        if (pageNumberLocation == 7)
        {
            textY = newPage.getMediaBox().getHeight() - (topMargin - fontHeight);
            // Odd pages take rightMargin and even pages the other edge formula; locations 8 and 10
            // reverse this choice.
            if (isOddPage)
                textX = rightMargin;
            else
                textX = newPage.getMediaBox().getWidth() - leftMargin - stringWidth;
        } else
        if (pageNumberLocation == 8)
        {
            textY = newPage.getMediaBox().getHeight() - (topMargin - fontHeight);
            if (isOddPage)
                textX = newPage.getMediaBox().getWidth() - leftMargin - stringWidth;
            else
                textX = rightMargin;
        } else
        if (pageNumberLocation == 9)
        {
            textY = bottomMargin - fontHeight * 2.0F;
            if (isOddPage)
                textX = rightMargin;
            else
                textX = newPage.getMediaBox().getWidth() - leftMargin - stringWidth;
        } else
        if (pageNumberLocation == 10)
        {
            textY = bottomMargin - fontHeight * 2.0F;
            if (isOddPage)
                textX = newPage.getMediaBox().getWidth() - leftMargin - stringWidth;
            else
                textX = rightMargin;
        }
        // As in drawFirstPageNumber, the reverse move undoes the placement so the cursor ends
        // where it started.
        pageStream.moveTextPositionByAmount(textX, textY);
        pageStream.drawString(pageNumber);
        pageStream.moveTextPositionByAmount(-textX, -textY);
    }

    /**
     * PDF does not allow path painting inside a text object, so the rectangle is filled between
     * endText and beginText. beginText resets the text matrix, so the cursor is moved back to the
     * tracked movedPageWidth and remainingPageHeight; text moves that did not update those totals
     * are lost, and writing resumes at the last recorded point.
     */
    public final void drawRectangle(float llx, float lly, float width, float height) throws java.io.IOException
    {
        pageStream.endText();
        pageStream.fillRect(llx, lly, width, height);
        pageStream.beginText();
        textY = getRemainingPageHeight();
        textX = getMovedPageWidth();
        pageStream.moveTextPositionByAmount(textX, textY);
    }

    /**
     * Closes and reopens the text object without drawing, which discards any relative moves, then
     * places the cursor at the tracked position.
     */
    public final void restartStream() throws java.io.IOException
    {
        pageStream.endText();
        pageStream.beginText();
        textY = getRemainingPageHeight();
        textX = getMovedPageWidth();
        pageStream.moveTextPositionByAmount(textX, textY);
    }

    public final String getTemplateName()
    {
        return templateName;
    }

    public final void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public final String getTemplateParent()
    {
        return templateParent;
    }

    public final void setTemplateParent(String templateParent)
    {
        this.templateParent = templateParent;
    }

    public final int getNumberOfColumns()
    {
        return numberOfColumns;
    }

    public final void setNumberOfColumns(int numberOfColumns)
    {
        this.numberOfColumns = numberOfColumns;
    }

    public final boolean isFirstPageHasBox()
    {
        return firstPageHasBox;
    }

    public final void setFirstPageHasBox(boolean box)
    {
        firstPageHasBox = box;
    }

    public final String getIndexHeaderFontName()
    {
        return indexHeaderFontName;
    }

    public final void setIndexHeaderFontName(String indexHeaderFontName)
    {
        this.indexHeaderFontName = indexHeaderFontName;
    }

    public final int getIndexHeaderFontSize()
    {
        return indexHeaderFontSize;
    }

    public final void setIndexHeaderFontSize(int indexHeaderFontSize)
    {
        this.indexHeaderFontSize = indexHeaderFontSize;
    }

    public final int getIndexHeaderFGColor()
    {
        return indexHeaderFGColor;
    }

    public final void setIndexHeaderFGColor(int indexHeaderFGColor)
    {
        this.indexHeaderFGColor = indexHeaderFGColor;
    }

    public final int getIndexHeaderBGColor()
    {
        return indexHeaderBGColor;
    }

    public final void setIndexHeaderBGColor(int indexHeaderBGColor)
    {
        this.indexHeaderBGColor = indexHeaderBGColor;
    }

    public final String getIndexHeaderAlign()
    {
        return indexHeaderAlign;
    }

    public final void setIndexHeaderAlign(String align)
    {
        indexHeaderAlign = align;
    }

    public final boolean isIndexHeaderBold()
    {
        return indexHeaderBold;
    }

    public final void setIndexHeaderBold(boolean indexHeaderBold)
    {
        this.indexHeaderBold = indexHeaderBold;
    }

    public final boolean isIndexHeaderItalic()
    {
        return indexHeaderItalic;
    }

    public final void setIndexHeaderItalic(boolean indexHeaderItalic)
    {
        this.indexHeaderItalic = indexHeaderItalic;
    }

    public final String getLettersFontName()
    {
        return lettersFontName;
    }

    public final void setLettersFontName(String lettersFontName)
    {
        this.lettersFontName = lettersFontName;
    }

    public final int getLettersFontSize()
    {
        return lettersFontSize;
    }

    public final void setLettersFontSize(int lettersFontSize)
    {
        this.lettersFontSize = lettersFontSize;
    }

    public final int getLettersFGColor()
    {
        return lettersFGColor;
    }

    public final void setLettersFGColor(int lettersFGColor)
    {
        this.lettersFGColor = lettersFGColor;
    }

    public final int getLettersBGColor()
    {
        return lettersBGColor;
    }

    public final void setLettersBGColor(int lettersBGColor)
    {
        this.lettersBGColor = lettersBGColor;
    }

    public final String getLettersAlign()
    {
        return lettersAlign;
    }

    public final void setLettersAlign(String align)
    {
        lettersAlign = align;
    }

    public final boolean isLettersBold()
    {
        return lettersBold;
    }

    public final void setLettersBold(boolean lettersBold)
    {
        this.lettersBold = lettersBold;
    }

    public final boolean isLettersItalic()
    {
        return lettersItalic;
    }

    public final void setLettersItalic(boolean lettersItalic)
    {
        this.lettersItalic = lettersItalic;
    }

    public final String getNormalWordsFontName()
    {
        return normalWordsFontName;
    }

    public final void setNormalWordsFontName(String normalWordsFontName)
    {
        this.normalWordsFontName = normalWordsFontName;
    }

    public final int getNormalWordsFontSize()
    {
        return normalWordsFontSize;
    }

    public final void setNormalWordsFontSize(int normalWordsFontSize)
    {
        this.normalWordsFontSize = normalWordsFontSize;
    }

    public final int getNormalWordsFGColor()
    {
        return normalWordsFGColor;
    }

    public final void setNormalWordsFGColor(int normalWordsFGColor)
    {
        this.normalWordsFGColor = normalWordsFGColor;
    }

    public final boolean isNormalWordsBold()
    {
        return normalWordsBold;
    }

    public final void setNormalWordsBold(boolean normalWordsBold)
    {
        this.normalWordsBold = normalWordsBold;
    }

    public final boolean isNormalWordsItalic()
    {
        return normalWordsItalic;
    }

    public final void setNormalWordsItalic(boolean normalWordsItalic)
    {
        this.normalWordsItalic = normalWordsItalic;
    }

    public final String getHeaderWordsFontName()
    {
        return headerWordsFontName;
    }

    public final void setHeaderWordsFontName(String headerWordsFontName)
    {
        this.headerWordsFontName = headerWordsFontName;
    }

    public final int getHeaderWordsFontSize()
    {
        return headerWordsFontSize;
    }

    public final void setHeaderWordsFontSize(int headerWordsFontSize)
    {
        this.headerWordsFontSize = headerWordsFontSize;
    }

    public final int getHeaderWordsFGColor()
    {
        return headerWordsFGColor;
    }

    public final void setHeaderWordsFGColor(int headerWordsFGColor)
    {
        this.headerWordsFGColor = headerWordsFGColor;
    }

    public final boolean isHeaderWordsBold()
    {
        return headerWordsBold;
    }

    public final void setHeaderWordsBold(boolean headerWordsBold)
    {
        this.headerWordsBold = headerWordsBold;
    }

    public final boolean isHeaderWordsItalic()
    {
        return headerWordsItalic;
    }

    public final void setHeaderWordsItalic(boolean headerWordsItalic)
    {
        this.headerWordsItalic = headerWordsItalic;
    }

    public final String getSubHeaderWordsFontName()
    {
        return subHeaderWordsFontName;
    }

    public final void setSubHeaderWordsFontName(String subHeaderWordsFontName)
    {
        this.subHeaderWordsFontName = subHeaderWordsFontName;
    }

    public final int getSubHeaderWordsFontSize()
    {
        return subHeaderWordsFontSize;
    }

    public final void setSubHeaderWordsFontSize(int subHeaderWordsFontSize)
    {
        this.subHeaderWordsFontSize = subHeaderWordsFontSize;
    }

    public final int getSubHeaderWordsFGColor()
    {
        return subHeaderWordsFGColor;
    }

    public final void setSubHeaderWordsFGColor(int subHeaderWordsFGColor)
    {
        this.subHeaderWordsFGColor = subHeaderWordsFGColor;
    }

    public final boolean isSubHeaderWordsBold()
    {
        return subHeaderWordsBold;
    }

    public final void setSubHeaderWordsBold(boolean subHeaderWordsBold)
    {
        this.subHeaderWordsBold = subHeaderWordsBold;
    }

    public final boolean isSubHeaderWordsItalic()
    {
        return subHeaderWordsItalic;
    }

    public final void setSubHeaderWordsItalic(boolean subHeaderWordsItalic)
    {
        this.subHeaderWordsItalic = subHeaderWordsItalic;
    }

    public final String getCrossReferencePrefixFont()
    {
        return crossReferencePrefixFont;
    }

    public final int getWordCRPrefixFontSize()
    {
        return wordCRPrefixFontSize;
    }

    public final int getWordCRPrefixFGColor()
    {
        return wordCRPrefixFGColor;
    }

    public final boolean isWordCRPrefixBold()
    {
        return wordCRPrefixBold;
    }

    public final boolean isWordCRPrefixItalic()
    {
        return wordCRPrefixItalic;
    }

    public final String getWordCRsFontName()
    {
        return wordCRsFontName;
    }

    public final int getWordCRsFontSize()
    {
        return wordCRsFontSize;
    }

    public final int getWordCRsFGColor()
    {
        return wordCRsFGColor;
    }

    public final boolean isWordCRsBold()
    {
        return wordCRsBold;
    }

    public final boolean isWordCRsItalic()
    {
        return wordCRsItalic;
    }

    /**
     * Stores into crossReferencePrefixFont, the field that getCrossReferencePrefixFont returns,
     * even though the setter's name follows the wordCRPrefix pattern.
     */
    public final void setWordCRPrefixFontName(String crossReferencePrefixFontName)
    {
        crossReferencePrefixFont = crossReferencePrefixFontName;
    }

    public final void setWordCRPrefixFontSize(int wordCRPrefixFontSize)
    {
        this.wordCRPrefixFontSize = wordCRPrefixFontSize;
    }

    public final void setWordCRPrefixFGColor(int wordCRPrefixFGColor)
    {
        this.wordCRPrefixFGColor = wordCRPrefixFGColor;
    }

    public final void setWordCRPrefixBold(boolean wordCRPrefixBold)
    {
        this.wordCRPrefixBold = wordCRPrefixBold;
    }

    public final void setWordCRPrefixItalic(boolean wordCRPrefixItalic)
    {
        this.wordCRPrefixItalic = wordCRPrefixItalic;
    }

    public final void setWordCRsFontName(String wordCRsFontName)
    {
        this.wordCRsFontName = wordCRsFontName;
    }

    public final void setWordCRsFontSize(int wordCRsFontSize)
    {
        this.wordCRsFontSize = wordCRsFontSize;
    }

    public final void setWordCRsFGColor(int wordCRsFGColor)
    {
        this.wordCRsFGColor = wordCRsFGColor;
    }

    public final void setWordCRsBold(boolean wordCRsBold)
    {
        this.wordCRsBold = wordCRsBold;
    }

    public final void setWordCRsItalic(boolean wordCRsItalic)
    {
        this.wordCRsItalic = wordCRsItalic;
    }

    public final String getPagesNumbersFontName()
    {
        return pagesNumbersFontName;
    }

    public final void setPagesNumbersFontName(String pagesNumbersFontName)
    {
        this.pagesNumbersFontName = pagesNumbersFontName;
    }

    public final int getPagesNumbersFontSize()
    {
        return pagesNumbersFontSize;
    }

    public final void setPagesNumbersFontSize(int pagesNumbersFontSize)
    {
        this.pagesNumbersFontSize = pagesNumbersFontSize;
    }

    public final int getPagesNumbersFGColor()
    {
        return pagesNumbersFGColor;
    }

    public final void setPagesNumbersFGColor(int pagesNumbersFGColor)
    {
        this.pagesNumbersFGColor = pagesNumbersFGColor;
    }

    public final boolean isPagesNumbersBold()
    {
        return pagesNumbersBold;
    }

    public final void setPagesNumbersBold(boolean pagesNumbersBold)
    {
        this.pagesNumbersBold = pagesNumbersBold;
    }

    public final boolean isPagesNumbersItalic()
    {
        return pagesNumbersItalic;
    }

    public final void setPagesNumbersItalic(boolean pagesNumbersItalic)
    {
        this.pagesNumbersItalic = pagesNumbersItalic;
    }

    public final int getPageBGColor()
    {
        return pageBGColor;
    }

    public final void setPageBGColor(int pageBGColor)
    {
        this.pageBGColor = pageBGColor;
    }

    public final int getBoxBGColor()
    {
        return boxBGColor;
    }

    public final void setBoxBGColor(int boxBGColor)
    {
        this.boxBGColor = boxBGColor;
    }

    public final PDPage getNewPage()
    {
        return newPage;
    }

    /**
     * Also records the media box's lower-left corner as the page origin used by
     * fillOtherPagesBGColor; a null page throws here before anything is recorded.
     */
    public final void setNewPage(PDPage newPage)
    {
        this.newPage = newPage;
        pageOriginX = newPage.findMediaBox().getLowerLeftX();
        pageOriginY = newPage.findMediaBox().getLowerLeftY();
    }

    public final PDPageContentStream getPageStream()
    {
        return pageStream;
    }

    /**
     * The stream is used as given; the numbering and fill methods need it open and inside a text
     * object.
     */
    public final void setPageStream(PDPageContentStream pageStream)
    {
        this.pageStream = pageStream;
    }

    public final float getMaxStringWidth()
    {
        return maxStringWidth;
    }

    public final void setMaxStringWidth(float maxStringWidth)
    {
        this.maxStringWidth = maxStringWidth;
    }

    /**
     * Read by drawRectangle and restartStream as the Y of the restored cursor.
     */
    public final float getRemainingPageHeight()
    {
        return remainingPageHeight;
    }

    public final void setRemainingPageHeight(float remainingPageHeight)
    {
        this.remainingPageHeight = remainingPageHeight;
    }

    public final float getMovedPageWidth()
    {
        return movedPageWidth;
    }

    public final void setMovedPageWidth(float movedPageWidth)
    {
        this.movedPageWidth = movedPageWidth;
    }

    /**
     * The origin has no setter in this class; it changes only through setNewPage.
     */
    public final float getPageOriginX()
    {
        return pageOriginX;
    }

    public final float getPageOriginY()
    {
        return pageOriginY;
    }

    public final float getPageWritingOriginX()
    {
        return pageWritingOriginX;
    }

    public final void setPageWritingOriginX(float pageWritingOriginX)
    {
        this.pageWritingOriginX = pageWritingOriginX;
    }

    public final float getPageWritingOriginY()
    {
        return pageWritingOriginY;
    }

    public final void setPageWritingOriginY(float pageWritingOriginY)
    {
        this.pageWritingOriginY = pageWritingOriginY;
    }

    public final float getTopMargin()
    {
        return topMargin;
    }

    public final float getBottomMargin()
    {
        return bottomMargin;
    }

    public final float getRightMargin()
    {
        return rightMargin;
    }

    public final float getLeftMargin()
    {
        return leftMargin;
    }

    public final float getInternalMargin()
    {
        return internalMargin;
    }

    public final void setTopMargin(float topMargin)
    {
        this.topMargin = topMargin;
    }

    public final void setBottomMargin(float bottomMargin)
    {
        this.bottomMargin = bottomMargin;
    }

    public final void setRightMargin(float rightMargin)
    {
        this.rightMargin = rightMargin;
    }

    public final void setLeftMargin(float leftMargin)
    {
        this.leftMargin = leftMargin;
    }

    public final void setInternalMargin(float internalMargin)
    {
        this.internalMargin = internalMargin;
    }

    /**
     * Must be set before any numbering method, since each reads start, format, template or
     * position from it on every call.
     */
    public final void setPaginatorSetup(PageNumbering paginatorSetup)
    {
        this.paginatorSetup = paginatorSetup;
    }

    /**
     * Uses the remainder, so negative odd numbers (remainder -1) still count as odd and zero
     * counts as even.
     */
    private boolean isOddPage(int pageNumber)
    {
        if (pageNumber % 2 == 0)
            return false;
        else
            return true;
    }

    /**
     * These are AWT fonts, distinct from the PDFBox fonts passed to the draw methods; nothing in
     * this class converts between the two.
     */
    public final Font getNormalWordsFont()
    {
        return normalWordsFont;
    }

    public final void setNormalWordsFont(Font normalWordsFont)
    {
        this.normalWordsFont = normalWordsFont;
    }

    public final Font getHeaderWordsFont()
    {
        return headerWordsFont;
    }

    public final void setHeaderWordsFont(Font headerWordsFont)
    {
        this.headerWordsFont = headerWordsFont;
    }

    public final Font getSubHeaderWordsFont()
    {
        return subHeaderWordsFont;
    }

    public final void setSubHeaderWordsFont(Font subHeaderWordsFont)
    {
        this.subHeaderWordsFont = subHeaderWordsFont;
    }
}
