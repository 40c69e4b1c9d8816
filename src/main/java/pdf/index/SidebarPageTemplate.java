/*
 * Draws an index layout whose header text runs rotated down a 40-point coloured strip at the
 * page's right edge. The first page gets a full-page background; drawIndexHeader draws the strip
 * plus an optional header box near the top, then moves the text cursor to the writing start.
 * drawLetter draws a square label at the top of a column. drawOtherPagesTemplate redraws the
 * strip, right-aligns the upper-cased subheader at the top with a thin rule under it, and sets the
 * writing origin below. The font given to drawIndexHeader is kept in a field and reused for the
 * strip on later pages, so until drawIndexHeader runs that strip falls back to Helvetica Bold.
 * Text moves are relative and each offset is also passed to calculateRemainingPageHeight and
 * calculateMovedPageWidth.
 */
package pdf.index;

import java.awt.Color;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import com.views.GlobalState;

import strings.StringDecoder;

/**
 * Index page template with a vertical title in a sidebar.
 */
public class SidebarPageTemplate extends PageNumberWriter {
    /**
     * Class logger.
     */
    static Logger logger =
            Logger.getLogger(Category.class);
    /**
     * Hold the next relative text offset and are reused as scratch values by every method.
     */
    private float textX;
    private float textY;
    /**
     * Strip width in points, used both for the strip and to keep a right-aligned header box clear
     * of it.
     */
    final float sidebarWidth = 40;

    /**
     * Replaced by the header font in drawIndexHeader; only the strip title on later pages reads
     * it.
     */
    PDSimpleFont pdSimpleFont =
            PDType1Font.HELVETICA_BOLD;

    /**
     * The first page of this layout has a box.
     */
    public SidebarPageTemplate() {
        setFirstPageHasBox(true);
    }

    /**
     * This method creates the first page template.
     *
     */
    @Override
    public final void drawFirstPageTemplate() throws IOException {
        /*
         * Draw Background
         */
        pageStream.setNonStrokingColor(new Color(getPageBGColor()));
        // The background is painted first, because later fills in the same stream paint over it.
        this.drawRectangle(this.getPageOriginX(), this.getPageOriginY(),
                newPage.findMediaBox().getWidth(), newPage.findMediaBox().getHeight());
    }

    /**
     * This method places the Index header.
     *
     * @param header       The Index header.
     * @param pdSimpleFont The Index header font.
     * @throws IOException
     */
    @Override
    public final void drawIndexHeader(String header, PDSimpleFont pdSimpleFont) throws IOException {

        // Kept so that drawOtherPagesTemplate can draw the strip title in the same font.
        this.pdSimpleFont = pdSimpleFont;
        /*
         * Draw title and sidebar
         */
        this.drawVerticalTitle(header, pdSimpleFont);

        if (header.equals("")) {
            // With no header there is no box, and the cursor goes to the left margin, 2 *
            // topMargin + 30 below the top: on a 792-point page with topMargin 20, 792 - 40 - 30 =
            // 722.
            this.textX = this.leftMargin;
            this.textY = newPage.findMediaBox().getHeight() -
                         this.topMargin * 2 -
                         30;
            pageStream.moveTextPositionByAmount(this.textX, this.textY);
            calculateRemainingPageHeight(this.textY);
            calculateMovedPageWidth(this.textX);
            setMaxStringWidth((newPage.findMediaBox().getWidth() -
                               (this.leftMargin + this.rightMargin +
                                this.internalMargin *
                                (getNumberOfColumns() - 1))) /
                              getNumberOfColumns());

            setPageWritingOriginX(this.textX);
            setPageWritingOriginY(getRemainingPageHeight());
            return;
        }

        // Width in points (font units / 1000 * size) plus both margins as padding; the height adds
        // topMargin.
        float StringWidth =
                (pdSimpleFont.getStringWidth(header) / 1000) *
                getIndexHeaderFontSize() +
                this.leftMargin + this.rightMargin;
        float StringHeight =
                calculateFontHeight(pdSimpleFont, getIndexHeaderFontSize()) +
                this.topMargin;

        float IndexHeaderOffsetX = 0;
        /*
         * Set Index header align.
         */
        if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24244)))) {
            if (this.getIndexHeaderBGColor() != this.getPageBGColor()) {
                IndexHeaderOffsetX = this.leftMargin;
            }
        } else if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24188)))) {
            if (this.getIndexHeaderBGColor() == this.getPageBGColor()) {
                StringWidth = StringWidth -
                              this.leftMargin -
                              this.rightMargin;

                IndexHeaderOffsetX = newPage.findMediaBox().getWidth() -
                                     (StringWidth +
                                      this.rightMargin * 2 +
                                      10);
            } else {
                IndexHeaderOffsetX = newPage.findMediaBox().getWidth() -
                                     (StringWidth + this.sidebarWidth +
                                      30);
            }
        } else {
            IndexHeaderOffsetX = newPage.findMediaBox().getWidth() / 2 - StringWidth / 2;
        }
        pageStream.setNonStrokingColor(new Color(getIndexHeaderBGColor()));

        // The box top sits topMargin below the page top.
        this.drawRectangle(this.getPageOriginX() + IndexHeaderOffsetX,
                this.getPageOriginY() +
                newPage.findMediaBox().getHeight() - (StringHeight + this.topMargin),
                StringWidth, StringHeight);

        // The text is inset by the average of the two margins and lifted topMargin / 1.5 above the
        // box bottom.
        this.textX = IndexHeaderOffsetX + (this.leftMargin + this.rightMargin) /
                     2;
        this.textY = newPage.findMediaBox().getHeight() -
                     (StringHeight + this.topMargin) + this.topMargin / 1.5f;
        pageStream.setNonStrokingColor(new Color(getIndexHeaderFGColor()));
        pageStream.setFont(pdSimpleFont, getIndexHeaderFontSize());

        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);
        pageStream.drawString(header);

        // Back to the left margin and one topMargin lower; that spot becomes the writing origin.
        this.textX = this.leftMargin - this.textX;
        this.textY =
                -this.topMargin;

        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);

        // Column width: (page width - margins - gaps between columns) / number of columns.
        setMaxStringWidth((newPage.findMediaBox().getWidth() -
                           (this.leftMargin + this.rightMargin +
                            this.internalMargin * (getNumberOfColumns() - 1))) /
                          getNumberOfColumns());

        setPageWritingOriginX(this.leftMargin);
        setPageWritingOriginY(getRemainingPageHeight());
    }

    /**
     * Draws the sidebar box with the rotated title.
     *
     * @param header       The title text.
     * @param pdSimpleFont The title font.
     */
    private void drawVerticalTitle(String header, PDSimpleFont pdSimpleFont) throws IOException {
        // The strip starts at the page bottom and runs the full height, ending at the right edge.
        float boxOffsetX = newPage.getMediaBox().getWidth() - this.sidebarWidth;
        float boxOffsetY = 0;
        float boxWidth = this.sidebarWidth;
        float boxHeight = newPage.getMediaBox().getHeight();

        pageStream.setNonStrokingColor(new Color(getBoxBGColor()));

        this.drawRectangle(this.getPageOriginX() + boxOffsetX,
                this.getPageOriginY() + boxOffsetY,
                boxWidth, boxHeight);

        // The title anchor is a third of the strip width in from the right edge and 80 points
        // below the top.
        this.textX = newPage.findMediaBox().getWidth() - this.sidebarWidth / 3;
        this.textY = newPage.findMediaBox().getHeight() - 80;

        PDSimpleFont titleFont = pdSimpleFont;

        float fontSize = 14;

        // setTextRotation replaces the text matrix with a rotation about (textX, textY); this
        // placement is not passed to calculateRemainingPageHeight or calculateMovedPageWidth.
        pageStream.setTextRotation(-212.05750411731103, this.textX, this.textY);

        String indexText = header;

        /*
         * If Index header is empty.
         */
        if (indexText.trim().equals("")) {
            // A blank header is replaced by a bundle string, so the strip is never left without a
            // title.
            indexText = bundle.getString(StringDecoder.decode(-234));
        }

        // The title uses a fixed 14-point size and white text.
        pageStream.setFont(titleFont, fontSize);

        pageStream.setNonStrokingColor(Color.WHITE);
        pageStream.drawString(indexText);
        // Both callers make their next text move in page coordinates right after this method
        // returns.
        this.restartStream();
    }

    /**
     * This method places the respective Letter at the starting of a column.
     *
     * @param letter       The Letter.
     * @param pdSimpleFont The Letter font.
     * @param column       The column count.
     */
    @Override
    public final void drawLetter(String letter,
                                 PDSimpleFont pdSimpleFont,
                                 int column, boolean placeAtSideBar) throws IOException {
        // The width is measured on a constant decoded string, so every letter box has the same
        // size whatever glyph it holds.
        float StringHeight = calculateFontHeight(pdSimpleFont,
                getLettersFontSize());
        float StringWidth;
        StringWidth = (pdSimpleFont.getStringWidth(String.valueOf(StringDecoder.decode(-171))) /
                       1000) * getLettersFontSize();

        // A quarter of the text height and width serve as padding around the letter.
        float o1 = StringHeight / 4;
        float o2 = StringWidth / 4;

        // The first key starts at the column edge, offset by o2 only when the letter background
        // differs from the page; the second key right-aligns with o2 padding; otherwise the letter
        // is centred, for example 172 / 2 - 12 / 2 = 80.
        if (getLettersAlign().equals(bundle.getString(StringDecoder.decode(-24244)))) {
            if (this.getLettersBGColor() == this.getPageBGColor()) {
                this.textX = 0;
            } else {
                this.textX = o2;
            }
        } else if (getLettersAlign().equals(bundle.getString(StringDecoder.decode(-24188)))) {
            this.textX = getMaxStringWidth() -
                         (o2 + StringWidth);
        } else {
            this.textX = getMaxStringWidth() / 2 -
                         (StringWidth / 2);
        }

        // The first letter on a page drops one line; later ones drop 1.5 lines, a smaller gap than
        // in the title-box layout.
        if (Math.ceil(getRemainingPageHeight()) ==
            Math.ceil(getPageWritingOriginY())) {
            this.textY = -StringHeight;
        }
        else {
            this.textY = -StringHeight * 1.5f;
        }

        float boxOffsetY = 0;
        // The square box has side StringWidth + o2 and its bottom o1 below the baseline.
        boxOffsetY = getRemainingPageHeight() + this.textY -
                     o1;
        float boxWidth = StringWidth + o2;
        float boxHeight = boxWidth;

        // Columns are 1-based, and each step adds one column width plus the gap; the text move
        // excludes this offset, so the cursor must already be at the column's left edge.
        float boxOffsetX = this.leftMargin

                           +
                           (getMaxStringWidth() + this.internalMargin) *
                           (column -
                            1)
                           + this.textX -
                           o2;

        pageStream.setNonStrokingColor(new
                                       Color(getLettersBGColor()));
        
        this.drawRectangle(this.getPageOriginX() + boxOffsetX,
                this.getPageOriginY() + boxOffsetY,
                boxWidth, boxHeight);

        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);
        pageStream.setNonStrokingColor(new Color(getLettersFGColor()));
        pageStream.setFont(pdSimpleFont, getLettersFontSize());
        pageStream.drawString(letter);

        // Only the horizontal offset is undone; unlike the title-box layout there is no extra
        // half-line drop after the letter.
        this.textX = -this.textX;
        this.textY = 0;

        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);
        // The debug message is skipped when running in command-line mode.
        if(!GlobalState.isRunInCMDMode())
        logger.debug(new StringBuilder(StringDecoder.decode(28950)).
                     append(letter).
                     append(StringDecoder.decode(-224)).toString());
    }

    /**
     * This method draws the sidebar, the header and the header line of the
     * following pages.
     *
     * @param indexSubHeader       The header text.
     * @param pdSimpleFontIdentity The header font.
     */
    @Override
    public final void drawOtherPagesTemplate(String indexSubHeader,
                                             PDSimpleFont pdSimpleFontIdentity) throws IOException {

        // The tracked height restarts at zero, so it is rebuilt from this page's moves.
        setRemainingPageHeight( 0);

        // The strip title uses the font stored by drawIndexHeader, not pdSimpleFontIdentity.
        drawVerticalTitle(indexSubHeader, this.pdSimpleFont);

        /*
         * Set Maximum word width.
         */
        setMaxStringWidth((newPage.findMediaBox().getWidth() -
                           (this.leftMargin + this.rightMargin +
                            this.internalMargin * (getNumberOfColumns() - 1))) /
                          getNumberOfColumns());

        // The subheader is upper-cased; a blank one is replaced by the bundle string as it stands.
        String indexText = indexSubHeader.toUpperCase();

        /*
         * If Index header is empty.
         */
        if (indexText.trim().equals("")) {
            indexText = bundle.getString(StringDecoder.decode(-234));
        }

        // The subheader uses a fixed 12-point size.
        int indexFontHeight = 12;
        /*
         * Calculated Text Width.
         */
        float StringWidth = (pdSimpleFontIdentity.getStringWidth(indexText) /
                             1000) *
                            indexFontHeight;
        /*
         * Calculated Text Height.
         */
        float StringHeight = calculateFontHeight(pdSimpleFontIdentity,
                indexFontHeight);

        // Right-aligned so the text ends at the right margin, with its baseline topMargin below
        // the top.
        this.textX = newPage.getMediaBox().getWidth() - this.rightMargin - StringWidth;
        this.textY = newPage.getMediaBox().getHeight() - this.topMargin;
        pageStream.setNonStrokingColor(Color.BLACK);
        pageStream.setFont(pdSimpleFontIdentity, indexFontHeight);
        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);
        pageStream.drawString(indexText);

        // Return to the left margin on the same baseline, so only the width is tracked.
        this.textX = -this.textX + this.leftMargin;
        this.textY = 0;
        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateMovedPageWidth(this.textX);
        float boxOffsetX = this.leftMargin;
        // A 1-point black rule spans the margins, 5 points below the tracked height set by the
        // subheader move.
        float boxOffsetY = getRemainingPageHeight()-5;
        float boxWidth = newPage.getMediaBox().getWidth() -
                         (this.leftMargin + this.rightMargin);
        float boxHeight = 1;
        pageStream.setNonStrokingColor(Color.BLACK);
        this.drawRectangle(this.getPageOriginX() + boxOffsetX,
                this.getPageOriginY() + boxOffsetY, boxWidth, boxHeight);
        this.textX = 0;
        // Drop one text height below the subheader; that spot becomes the writing origin.
        this.textY = -StringHeight;
        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);
        setPageWritingOriginX(this.leftMargin);
        setPageWritingOriginY(getRemainingPageHeight());

    }
}
