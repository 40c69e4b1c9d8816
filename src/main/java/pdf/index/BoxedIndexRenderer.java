package pdf.index;

import java.awt.Color;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

import com.views.GlobalState;

/**
 * <p>
 * Description: Index page layout with a box over the top of the first page
 * and a thin line under each letter
 * </p>
 *
 */
public class BoxedIndexRenderer extends PageNumberWriter {

    static Logger log = Logger.getLogger(Category.class);
    /**
     * Each cursor move is relative to the previous text position. Every move must be followed by
     * calculateRemainingPageHeight/calculateMovedPageWidth with the same amounts, so the tracked
     * position stays in step with the stream.
     */
    private float offsetX;
    private float offsetY;
    /**
     * boxHeight is set by drawFirstPageTemplate and read by drawIndexHeader. The first page
     * template must therefore run first, or the header is placed as if the box were 0 high.
     */
    private float boxWidth;
    private float boxHeight;

    public BoxedIndexRenderer() {

        /**
         * Boxed Index requires Box in the first page
         */
        setFirstPageHasBox(true);
    }

    /**
     * draws the home page elements
     */
    @Override
    public final void drawFirstPageTemplate() throws java.io.IOException {

        /**
         * Draw page background
         */
        pageStream.setNonStrokingColor(
                new Color(getPageBGColor()));

        // The background is filled before the box so the box paints over it. PDF y grows upward
        // from the page origin.
        drawRectangle(
                getPageOriginX(), getPageOriginY(),
                newPage.findMediaBox().getWidth(),
                newPage.findMediaBox().getHeight());

        boxWidth = newPage.findMediaBox().getWidth();
        // The box spans the full width and a third of the height, e.g. a page 792 high gives 264.
        boxHeight = newPage.findMediaBox().getHeight() / 3;

        /**
         * Draw the box over the top third of the page
         */
        pageStream.setNonStrokingColor(
                new Color(getBoxBGColor()));

        // The bottom edge is at height minus boxHeight, so the box touches the top: 792 - 264 =
        // 528.
        drawRectangle(
                getPageOriginX(),
                getPageOriginY()
                + newPage.findMediaBox().getHeight()
                - boxHeight,
                boxWidth, boxHeight);

    }

    /**
     * Draws the Heading of the Index page
     *
     * @param title
     * @param contentFont
     *
     */
    @Override
    public final void drawIndexHeader(String title, PDSimpleFont contentFont) throws java.io.IOException {

        // Only the exact empty string takes this path. A whitespace-only title is drawn as a
        // header, and a null title throws.
        if (title.equals("")) {
            /**
             * if no title, put index right below the box
             */

            offsetX = leftMargin;
            // This is the absolute y one topMargin below the box, e.g. 792 - (264 + 20) = 508. It
            // is used as a relative move, so it lands there only when the cursor starts at the
            // origin.
            offsetY = newPage.findMediaBox().getHeight()
                    - (boxHeight + topMargin);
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

            // For the column width set above, e.g. width 612, margins 36 and 36, internalMargin 12
            // and 3 columns give (612 - 96) / 3 = 172. Zero columns does not throw but gives a
            // non-finite width.
            setPageWritingOriginX(offsetX);
            // drawLetter compares the remaining height with this value to spot the first line, so
            // it must be set after the cursor has moved.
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

        // The width above turns glyph units (thousandths of the font size) into points, e.g. 5000
        // units at 18 pt is 90. The margins then pad both sides of the text.
        float headerBoxHeight
                = calculateFontHeight(
                        contentFont,
                        getIndexHeaderFontSize())
                + topMargin;

        /**
         * calculate the origin point of the box, this depends on alignment
         * style
         */
        float headerBoxOriginY
                = newPage.findMediaBox().getHeight()
                - (boxHeight - internalMargin);

        // The header box bottom sits internalMargin above the lower edge of the top box, e.g. 792
        // - (264 - 10) = 538 against 528.
        float headerBoxOriginX;

        // Any alignment matching neither bundle string falls through to the centred branch.
        if (getIndexHeaderAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24244)))) {

            // The box starts internalMargin from the left page edge. In the next branch it ends
            // internalMargin from the right edge.
            headerBoxOriginX = internalMargin;

        } else if (getIndexHeaderAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24188)))) {

            /**
             * adjust the origin point of the box based on the box size (length)
             */
            headerBoxOriginX
                    = newPage.findMediaBox().getWidth()
                    - (headerBoxWidth + internalMargin);

        } else {
            /**
             * No need to check margins, auto handled by center
             */
            headerBoxOriginX
                    = newPage.findMediaBox().getWidth()
                    / 2 - headerBoxWidth
                    / 2;

        }

        /**
         * set header box background color
         */
        pageStream.setNonStrokingColor(
                new Color(getIndexHeaderBGColor()));

        // The header box is drawn before its text so the text stays on top.
        drawRectangle(
                getPageOriginX() + headerBoxOriginX,
                getPageOriginY() + headerBoxOriginY,
                headerBoxWidth, headerBoxHeight);

        /**
         * text starts one left margin inside the header box
         */
        offsetX = headerBoxOriginX + leftMargin;
        // The baseline is raised topMargin / 1.3 above the box bottom, e.g. topMargin 26 gives 20.
        // The same value serves as the relative move, assuming the cursor is at the origin.
        offsetY = headerBoxOriginY + topMargin / 1.3f;

        /**
         * text color
         */
        pageStream.setNonStrokingColor(
                new Color(getIndexHeaderFGColor()));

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
         * one line is just finished (header line), so move the cursor below
         * the box
         */
        offsetX = leftMargin - offsetX;
        // This undoes the previous move and goes to the absolute row one topMargin below the top
        // box. The x amount above also returns to leftMargin, e.g. 36 after a move of 120 gives
        // -84.
        offsetY
                = -offsetY + (newPage.findMediaBox().getHeight()
                        - boxHeight - topMargin);

        pageStream.moveTextPositionByAmount(offsetX, offsetY);

        // Tracking must get exactly the amounts given to the text move, or later letters misjudge
        // the first line.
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

        // This converts glyph units to points: width / 1000 * font size.
        float letterWidth = contentFont.getStringWidth(letter)
                / 1000.0f * getLettersFontSize();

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
            // If the cursor has not moved since the writing origin, this is the first letter and
            // drops one font height. Math.ceil on both sides absorbs small float drift from summed
            // moves.
            offsetY = -fontHeight;
        } else {
            // Later letters drop two font heights, leaving a blank line above them.
            offsetY = -fontHeight * 2;
        }

        if (getLettersAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24244)))) {

            // Text starts at the column's left edge. The next branch ends it flush with the
            // column's right edge.
            offsetX = 0;

        } else if (getLettersAlign().equals(
                bundle.getString(StringLookup.StringDecoder.decode(-24188)))) {

            /**
             * translate cursor to the very right of the column
             */
            offsetX = getMaxStringWidth() - letterWidth;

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
        pageStream.setNonStrokingColor(new Color(
                getLettersFGColor()));

        /**
         * set font and font size
         */
        pageStream.setFont(contentFont, getLettersFontSize());

        pageStream.drawString(letter);

        /**
         * restore text cursor position
         */
        offsetX = -offsetX;

        // Only x is undone. y stays on the letter baseline, which the underline below is measured
        // from.
        offsetY = 0;

        pageStream.moveTextPositionByAmount(offsetX, offsetY);
        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        /**
         * thin line under the letter, 0.5 high
         */
        float boxOriginY
                = getRemainingPageHeight() - 5;

        // The underline spans the full column width, is 0.5 high, and sits 5 below the baseline.
        float boxLooseWidth = getMaxStringWidth();

        float boxLooseHeight = 0.5f;

        /**
         * calculate box x bound based on column number
         */
        float boxOriginX = leftMargin + (getMaxStringWidth() + this.internalMargin)
                * (column - 1);

        /**
         * set the color of the line
         */
        pageStream.setNonStrokingColor(
                new Color(getLettersBGColor()));

        // Columns are 1-based: column 1 starts at leftMargin, and column 2 at 36 + 172 + 12 = 220.
        // Column 0 would start left of the margin.
        drawRectangle(
                getPageOriginX()
                + boxOriginX,
                getPageOriginY() + boxOriginY,
                boxLooseWidth, boxLooseHeight);

        offsetX = 0;
        // Stepping half a font height down means each later letter advances 2.5 font heights in
        // all.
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
        // A new page restarts both tracked axes at zero before any move.
        setMovedPageWidth(0);

        // Unlike drawIndexHeader, a blank or whitespace-only title is replaced by a bundle default
        // here. A null title still throws.
        if (title.trim().equals("")) {
            title = bundle.getString(StringLookup.StringDecoder.decode(-234));
        }
        /**
         * first the title with a small square before it
         */
        /**
         * font size of the title
         */
        int fontSize = 12;

        // A fixed 12 pt size is used, independent of the configured header font size.
        float fontHeight = calculateFontHeight(contentFont, fontSize);

        // The square side is fontHeight / 1.7. The height below uses the same value, so the shape
        // is square.
        float boxSquareSide = fontHeight / 1.7f;

        /**
         * width of the title
         */
        float topHeaderBoxWidth
                = contentFont.getStringWidth(title)
                / 1000.0f * fontSize;

        float topHeaderBoxHeight
                = fontHeight / 1.7f;

        float boxOriginX
                = leftMargin;

        // topHeaderBoxHeight * 1.7 is fontHeight again, so the square's bottom lies on the title
        // baseline set below.
        float boxOriginY
                =
                newPage.getMediaBox().getHeight()
                - (topMargin + topHeaderBoxHeight
                * 1.7f);

        // The gap between the square and the title is a quarter of the square side.
        float shiftRight = boxSquareSide / 4;

        /**
         * set the color of the square
         */
        pageStream.setNonStrokingColor(
                new Color(getIndexHeaderBGColor()));

        drawRectangle(
                getPageOriginX() + boxOriginX,
                getPageOriginY() + boxOriginY,
                boxSquareSide, topHeaderBoxHeight);

        offsetX
                = leftMargin + boxSquareSide + shiftRight;

        offsetY = newPage.getMediaBox().getHeight()
                - topMargin - fontHeight;

        pageStream.setNonStrokingColor(Color.BLACK);

        pageStream.setFont(contentFont, fontSize);

        pageStream.moveTextPositionByAmount(offsetX, offsetY);

        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        pageStream.drawString(title);

        /**
         * calculate the cursor new place
         */
        offsetX
                = -offsetX + leftMargin;

        // Back to leftMargin on the same baseline.
        offsetY = 0;

        pageStream.moveTextPositionByAmount(offsetX, offsetY);

        // Height is not recalculated because y did not move.
        calculateMovedPageWidth(offsetX);

        /**
         * line from the end of the title to the right margin
         */
        boxOriginX
                = leftMargin + boxSquareSide + (shiftRight * 3) + topHeaderBoxWidth;

        // The line sits half a square height above the baseline, level with the square's middle.
        boxOriginY
                = getRemainingPageHeight()
                + (fontHeight / 1.7f) / 2;

        // The line starts two gaps after the title's end (square + 3 gaps + title width) and stops
        // leftMargin short of the right edge. A title wider than the space gives a negative width.
        topHeaderBoxWidth
                = newPage.getMediaBox().getWidth()
                - boxOriginX - leftMargin;

        topHeaderBoxHeight = 1;

        pageStream.setNonStrokingColor(Color.BLACK);

        drawRectangle(
                getPageOriginX() + boxOriginX,
                getPageOriginY() + boxOriginY,
                topHeaderBoxWidth, topHeaderBoxHeight);

        offsetX
                = 0;

        offsetY
                = -internalMargin;

        // Body text starts internalMargin below the title baseline.
        pageStream.moveTextPositionByAmount(offsetX, offsetY);

        calculateRemainingPageHeight(offsetY);
        calculateMovedPageWidth(offsetX);

        setPageWritingOriginX(leftMargin);
        setPageWritingOriginY(getRemainingPageHeight());
    }

}
