package pdf.index;

import java.awt.Color;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

import com.views.GlobalState;

/**
 * <p>
 * Description: Index page layout that draws a background box behind each
 * letter
 * </p>
 *
 */
public class SpacedIndexRenderer extends PageNumberWriter {

    static Logger log = Logger.getLogger(Category.class);
    /**
     * Each cursor move is relative to the previous text position. Every move must be followed by
     * tracking calls with the same amounts.
     */
    private float offsetX;
    private float offsetY;

    public SpacedIndexRenderer() {
        /**
         * SpacedIndex does not require Box in the first page
         */
        setFirstPageHasBox(false);
    }

    /**
     * draws the home page elements
     */
    @Override
    public final void drawFirstPageTemplate() throws java.io.IOException {

        /**
         * set page backgroundColor
         */
        pageStream.setNonStrokingColor(
                new Color(getPageBGColor()));

        // Only the background is drawn. drawIndexHeader does not depend on any state set here.
        drawRectangle(
                getPageOriginX(), getPageOriginY(),
                newPage.findMediaBox().getWidth(),
                newPage.findMediaBox().getHeight());

    }

    /**
     * Draws the Heading of the Index page
     *
     * @param title
     * @param contentFont
     */
    @Override
    public final void drawIndexHeader(String title, PDSimpleFont contentFont) throws java.io.IOException {

        // Only the exact empty string takes this path. Whitespace-only titles get a header box,
        // and null throws.
        if (title.equals("")) {
            /**
             * if no title, put index on upper left corner of the page
             */

            offsetX = leftMargin;
            // This is the absolute y one topMargin below the top edge. It lands there only when
            // the cursor starts at the origin.
            offsetY = newPage.findMediaBox().getHeight()
                    - topMargin;
            pageStream.moveTextPositionByAmount(offsetX, offsetY);
            calculateRemainingPageHeight(offsetY);
            calculateMovedPageWidth(offsetX);

            /**
             * the maximum string width should then be calculated as: maxWidth =
             * (mediawidth)-(leftMargin+rightMargin +internalMargins))/
             * numOfColumns
             */
            setMaxStringWidth(
                    (newPage.findMediaBox().getWidth()
                    - (leftMargin + rightMargin + internalMargin
                    * (getNumberOfColumns() - 1)))
                    / getNumberOfColumns());

            // For the column width above, e.g. width 612, margins 36 and 36, internalMargin 12 and
            // 3 columns give 172. Zero columns gives a non-finite width.
            setPageWritingOriginX(offsetX);
            setPageWritingOriginY(getRemainingPageHeight());

            return;

        }

        /**
         * first we draw the index header
         */
        /**
         * determine the height and width of the header box
         */
        float headerBoxWidth = contentFont.getStringWidth(title)
                / 1000.0f * getIndexHeaderFontSize()
                + leftMargin + rightMargin;

        // The width above converts glyph units to points and pads the text by both margins.
        float headerBoxHeight = calculateFontHeight(
                contentFont,
                getIndexHeaderFontSize())
                + topMargin;

        /**
         * calculate the origin point of the box, this depends on alignment
         * style
         */
        float getHeaderboxOriginY = newPage.findMediaBox().getHeight()
                - (headerBoxHeight + topMargin);

        // The box top lies one topMargin below the page top, e.g. 792 - (40 + 20) = 732.
        float getHeaderboxOriginX;

        // Any alignment matching neither bundle string falls through to centring.
        if (getIndexHeaderAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24244)))) {

            /**
             * if the BG is the same as page BG, the box starts at the page
             * edge, otherwise one margin in
             */
            if (getIndexHeaderBGColor() == getPageBGColor()) {
                // Colours are compared as int values. An invisible box starts at the edge so its
                // text aligns with the body at leftMargin.
                getHeaderboxOriginX = 0;
            } else {
                getHeaderboxOriginX = leftMargin;
            }

        } else if (getIndexHeaderAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24188)))) {

            /**
             * adjust the origin point of the box based on the box size (length)
             */
            getHeaderboxOriginX = newPage.findMediaBox().getWidth()
                    - (headerBoxWidth + rightMargin);
        } else {
            // Center. No need to check margins, auto handled by center

            getHeaderboxOriginX = newPage.findMediaBox().getWidth() / 2
                    - headerBoxWidth / 2;

        }

        /**
         * set header box background color
         */
        pageStream.setNonStrokingColor(new Color(
                getIndexHeaderBGColor()));

        // The box is drawn before the text so the text stays on top.
        drawRectangle(
                getPageOriginX() + getHeaderboxOriginX,
                getPageOriginY() + getHeaderboxOriginY,
                headerBoxWidth, headerBoxHeight);

        /**
         * text starts one left margin inside the box
         */
        offsetX = getHeaderboxOriginX + leftMargin;
        // The baseline is topMargin / 1.3 above the box bottom. This value is also the relative
        // move, assuming the cursor is at the origin.
        offsetY = getHeaderboxOriginY + topMargin / 1.3f;

        /**
         * text color
         */
        pageStream.setNonStrokingColor(new Color(
                getIndexHeaderFGColor()));

        /**
         * set font and font size
         */
        pageStream.setFont(contentFont, getIndexHeaderFontSize());

        /**
         * move cursor and draw text
         */
        pageStream.moveTextPositionByAmount(offsetX, offsetY);
        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        /**
         * draw the header text
         */
        pageStream.drawString(title);

        /**
         * one line is just finished (header line), so we draw a new line
         */
        offsetX = leftMargin - offsetX;
        // This drops back to the box bottom and then one more topMargin, e.g. with topMargin 26:
        // -20 - 26 = -46.
        offsetY = -(topMargin / 1.3f) - topMargin;

        pageStream.moveTextPositionByAmount(offsetX, offsetY);

        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        /**
         * the maximum string width should then be calculated as: maxWidth =
         * (mediawidth)-(leftMargin+rightMargin +internalMargins))/ numOfColumns
         */
        setMaxStringWidth(
                (newPage.findMediaBox().getWidth()
                - (leftMargin + rightMargin + internalMargin
                * (getNumberOfColumns() - 1)))
                / getNumberOfColumns());

        // Body text starts at leftMargin whatever the header alignment.
        setPageWritingOriginX(leftMargin);
        setPageWritingOriginY(getRemainingPageHeight());

    } // drawIndexHeader

    /**
     *
     * @param letter letter to write on the index page
     * @param contentFont font of the letter to be written
     * @param column column number of the letter
     * @param doBG not used by this layout
     */
    @Override
    public final void drawLetter(String letter, PDSimpleFont contentFont,
            int column, boolean doBG) throws java.io.IOException {

        float fontHeight = calculateFontHeight(
                contentFont, getLettersFontSize());

        float letterWidth = contentFont.getStringWidth(letter)
                / 1000.0f * getLettersFontSize();

        // Despite the names, these are quarters of the letter width and font height.
        float halfWidth = letterWidth / 4;
        float halfHeight = fontHeight / 4;

        /**
         * initialize offsetX
         */
        offsetX = 0;

        /**
         * if remaining page height equals original page writing height, move the
         * cursor in y-axis accordingly
         */
        if (Math.ceil(getRemainingPageHeight())
                == Math.ceil(getPageWritingOriginY())) {
            // On the first letter since the writing origin, drop one font height. Math.ceil
            // absorbs small float drift.
            offsetY = -fontHeight;
        } else {
            // Later letters drop two font heights.
            offsetY = -fontHeight * 2;
        }

        /**
         * position and size of the box behind the letter
         */
        float boxOriginY = 0;
        // This is computed before the move: the box bottom is a quarter font height below the new
        // baseline.
        boxOriginY = getRemainingPageHeight() + offsetY
                - halfHeight;
        float boxLetterWidth = getMaxStringWidth();
        float boxletterHeight = fontHeight;

        /**
         * calculate box x bound based on column number
         */
        float boxOriginX
                = leftMargin + (getMaxStringWidth() + internalMargin)
                * (column - 1);

        /**
         * set the background color of the letter box
         */
        pageStream.setNonStrokingColor(
                new Color(getLettersBGColor()));

        // Columns are 1-based. Column 1 starts at leftMargin, and each later column is
        // maxStringWidth + internalMargin further right.
        drawRectangle(
                getPageOriginX() + boxOriginX,
                getPageOriginY() + boxOriginY,
                boxLetterWidth, boxletterHeight);

        if (getLettersAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24244)))) {

            /**
             * if no background, draw letter from left
             */
            if (getLettersBGColor() == getPageBGColor()) {
                // Matching colours mean no visible box, so the letter needs no inset.
                offsetX = 0;
            } else {
                /**
                 * because there is background, we translate one margin to right
                 */
                offsetX = halfWidth;
            }

        } else if (getLettersAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24188)))) {

            /**
             * translate cursor to the very right of the column
             */
            offsetX = getMaxStringWidth() - (halfWidth + letterWidth);

        } else {

            // Center. No need to check margins, auto handled by center
            /**
             * translate by half width depending on the center
             */
            offsetX = getMaxStringWidth() / 2 - letterWidth / 2;

        }

        /**
         * move the cursor, draw the letter and restore cursor position
         */
        pageStream.moveTextPositionByAmount(offsetX, offsetY);
        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        /**
         * set color of text
         */
        pageStream.setNonStrokingColor(new Color(getLettersFGColor()));

        /**
         * set font and font size
         */
        pageStream.setFont(contentFont, getLettersFontSize());

        pageStream.drawString(letter);
        /**
         * restore text cursor position
         */
        offsetX = -offsetX;
        // x returns to the column start. y drops half a font height, so later letters step 2.5
        // font heights each.
        offsetY = -(fontHeight / 2);

        pageStream.moveTextPositionByAmount(offsetX, offsetY);
        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        /**
         * log the letter being written
         */
        if (!GlobalState.isRunInCMDMode()) {
            log.debug(StringLookup.StringDecoder.decode(28950)
                    + letter + StringLookup.StringDecoder.decode(-224));
        }
    }

    /**
     * write the remaining pages headers
     *
     * @param title
     * @param contentFont
     */
    @Override
    public final void drawOtherPagesTemplate(String title, PDSimpleFont contentFont) throws java.io.IOException {

        /**
         * jump to top left
         */
        setRemainingPageHeight(0);

        /**
         * initialize offset and move to top left
         */
        offsetX = leftMargin;
        // Height tracking restarts at zero. The cursor moves to leftMargin, one topMargin below
        // the top, assuming it starts at the origin.
        offsetY = newPage.getMediaBox().getHeight()
                - topMargin;
        pageStream.moveTextPositionByAmount(offsetX, offsetY);

        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        setPageWritingOriginX(leftMargin);
        // drawLetter compares against this to recognise the first line.
        setPageWritingOriginY(getRemainingPageHeight());
    }

}
