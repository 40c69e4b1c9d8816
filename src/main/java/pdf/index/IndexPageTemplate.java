/*
 * Draws one index layout onto PDFBox pages. The first page gets a full-page background, a title
 * box over the top third, a grey stripe below it, a side box at the right edge of the title box
 * and a corner square inside the stripe. drawIndexHeader then adds an optional header box inside
 * the title area and moves the text cursor to the writing start below the stripe. drawLetter draws
 * a square label at the top of a column, and drawOtherPagesTemplate draws a top and a bottom band
 * holding the subheader on later pages. Every text move is relative, and each offset is also
 * passed to calculateRemainingPageHeight and calculateMovedPageWidth so the inherited tracked
 * position follows the cursor. drawIndexHeader reads the sizes that drawFirstPageTemplate stores,
 * so the first-page template has to be drawn first.
 */
package pdf.index;

import java.awt.Color;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

import com.views.GlobalState;

import strings.StringDecoder;

/**
 * Index page template with a title box on the first page.
 */
public class IndexPageTemplate extends PageNumberWriter {
    /**
     * Class logger.
     */
    static Logger logger =
            Logger.getLogger(Category.class);
    /**
     * Hold the next relative text offset, not an absolute position; every method reuses them as
     * scratch values.
     */
    private float textX;
    private float textY;
    /**
     * These sizes are set only by drawFirstPageTemplate; drawIndexHeader reads topBoxHeight,
     * stripeHeight and sideBoxWidth, so they stay zero or stale unless the first-page template ran
     * first.
     */
    private float boxWidth;
    private float stripeWidth;
    private float sideBoxWidth;
    private float cornerWidth;
    private float topBoxHeight;
    private float stripeHeight;
    private float headerHeight;
    private float cornerHeight;
    
    
    /**
     * The first page of this layout has a box.
     */
    public IndexPageTemplate() {
        // Tells the base class that this layout's first page carries the title box.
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
        // The background covers the whole media box and is painted first, because later fills in
        // the same stream paint over it.
        this.drawRectangle(this.getPageOriginX(), this.getPageOriginY(),
                newPage.findMediaBox().getWidth(), newPage.findMediaBox().getHeight());

        /*
         * Draw Title Box.
         */
        this.boxWidth = newPage.findMediaBox().getWidth();
        // The title box takes one third of the page height; on a 792-point page it is 264 high,
        // with its bottom edge at 528.
        this.topBoxHeight = newPage.findMediaBox().getHeight() / 3;
        pageStream.setNonStrokingColor(new Color(getBoxBGColor()));
        this.drawRectangle(this.getPageOriginX(),
                this.getPageOriginY() + newPage.findMediaBox().getHeight() -
                this.topBoxHeight, this.boxWidth, this.topBoxHeight);
        /*
         * Draw Title Stripe.
         */
        this.stripeWidth = newPage.findMediaBox().getWidth();
        // The stripe is one twelfth of the height and sits directly under the title box: 66 high
        // on a 792-point page, from 462 up to 528.
        this.stripeHeight = newPage.findMediaBox().getHeight() / 12;
        pageStream.setNonStrokingColor(new Color(180, 180, 180));
        this.drawRectangle(this.getPageOriginX(),
                this.getPageOriginY() + newPage.findMediaBox().getHeight() -
                this.topBoxHeight - this.stripeHeight, this.stripeWidth,
                this.stripeHeight);
        /*
         * Draw Title  side Box.
         */
        this.sideBoxWidth = newPage.findMediaBox().getHeight() / 12;
        this.headerHeight = this.topBoxHeight;
        pageStream.setNonStrokingColor(new Color(229, 229, 229));
        // The side box width comes from the page height, not the width; at 792 points it is a
        // 66-wide column spanning the full 264-point title box height at the right edge.
        this.drawRectangle(this.getPageOriginX() + newPage.findMediaBox().getWidth() -
                this.sideBoxWidth,
                this.getPageOriginY() + newPage.findMediaBox().getHeight() -
                this.topBoxHeight, this.sideBoxWidth, this.headerHeight);
        /*
         * Draw Corner Box.
         */
        this.cornerWidth = this.sideBoxWidth;
        // The corner square sits under the side box inside the stripe and is filled with the
        // title-box colour, so that colour continues down through the stripe at the right edge.
        this.cornerHeight = this.stripeHeight;
        pageStream.setNonStrokingColor(new Color(getBoxBGColor()));
        this.drawRectangle(this.getPageOriginX() + newPage.findMediaBox().getWidth() -
                this.sideBoxWidth,
                this.getPageOriginY() + newPage.findMediaBox().getHeight() - (
                this.topBoxHeight + this.stripeHeight), this.cornerWidth,
                this.cornerHeight);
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
        /*
         * If Index header is empty.
         */
        if (header.equals("")) {
            // With no header no box is drawn, and the cursor goes straight to the left margin,
            // topMargin below the stripe; for a 792-point page and topMargin 20, textY = 792 -
            // (264 + 66 + 20) = 442.
            this.textX = this.leftMargin;
            this.textY = newPage.findMediaBox().getHeight() -
                    (this.topBoxHeight + this.stripeHeight + this.topMargin);
            pageStream.moveTextPositionByAmount(this.textX, this.textY);
            calculateRemainingPageHeight(this.textY);
            calculateMovedPageWidth(this.textX);
            // Column width is the page width minus both margins and the gaps between columns,
            // divided by the column count; for 612 wide, margins of 36, internalMargin 12 and 3
            // columns: (612 - 96) / 3 = 172.
            setMaxStringWidth((newPage.findMediaBox().getWidth() -
                    (this.leftMargin + this.rightMargin +
                            this.internalMargin * (getNumberOfColumns() - 1))) /
                    getNumberOfColumns());

            // The tracked height right after this move is stored as the writing origin; drawLetter
            // compares against it to tell whether anything has been written on the page yet.
            setPageWritingOriginX(this.textX);
            setPageWritingOriginY(getRemainingPageHeight());
            return;
        }

        // Font widths come in thousandths of a text unit, so dividing by 1000 and multiplying by
        // the font size gives points; a 5000-unit string at size 18 is 90 points, plus both
        // margins as padding.
        float StringWidth =
                (pdSimpleFont.getStringWidth(header) / 1000) *
                getIndexHeaderFontSize() +
                this.leftMargin + this.rightMargin;
        float StringHeight =
                calculateFontHeight(pdSimpleFont, getIndexHeaderFontSize()) +
                this.topMargin;

        float boxHeight = StringHeight;
        float boxWidth = StringWidth;
        float stringOffsetX = this.leftMargin;
        float stringOffsetY = this.topMargin / 1.3f;

        // Puts the header box bottom internalMargin above the bottom edge of the title box.
        float boxOffsetY = newPage.findMediaBox().getHeight() -
                           (this.topBoxHeight-this.internalMargin);
        float boxOffsetX = 0;

        /*
         * Set Index header align.
         */
        if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24244)))) {
            boxOffsetX = this.internalMargin;
        } else if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24188)))) {
            boxOffsetX = newPage.findMediaBox().getWidth() -
                         (StringWidth + this.sideBoxWidth + this.internalMargin);
        } else {
            boxOffsetX = (newPage.findMediaBox().getWidth() - this.sideBoxWidth) / 2 -
                         StringWidth / 2;
        }

        pageStream.setNonStrokingColor(new Color(getIndexHeaderBGColor()));
        this.drawRectangle(this.getPageOriginX() + boxOffsetX,
                this.getPageOriginY() + boxOffsetY,
                boxWidth, boxHeight);

        // The text is inset leftMargin into the box and lifted topMargin / 1.3 above the box
        // bottom.
        this.textX = boxOffsetX + stringOffsetX;
        this.textY = boxOffsetY + stringOffsetY;
        pageStream.setNonStrokingColor(new Color(getIndexHeaderFGColor()));
        pageStream.setFont(pdSimpleFont, getIndexHeaderFontSize());
        // This first move uses page coordinates, so it expects the text cursor to stand at the
        // page origin.
        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);
        pageStream.drawString(header);

        // The cumulative position after this move is leftMargin and height - topBoxHeight -
        // stripeHeight - topMargin, which is the same spot the empty-header branch reaches, so
        // both branches share one writing origin.
        this.textX = this.leftMargin - this.textX;
        this.textY = -this.textY+(newPage.findMediaBox().getHeight() -
                    this.topBoxHeight - this.stripeHeight - this.topMargin);
        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);
        setMaxStringWidth((newPage.findMediaBox().getWidth() -
                (this.leftMargin + this.rightMargin +
                        this.internalMargin * (getNumberOfColumns() - 1))) /
                getNumberOfColumns());

        setPageWritingOriginX(this.leftMargin);
        setPageWritingOriginY(getRemainingPageHeight());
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
        // The width is measured on a constant decoded string, not on the letter, so every letter
        // box has the same size whatever glyph it holds.
        float StringHeight = calculateFontHeight(pdSimpleFont,
                getLettersFontSize());
        float StringWidth;
        StringWidth = (pdSimpleFont.getStringWidth(String.valueOf(StringDecoder.decode(-171))) /
                       1000) * getLettersFontSize();

        // A quarter of the text height and width serve as padding around the letter.
        float o1 = StringHeight / 4;
        float o2 = StringWidth / 4;

        // The first alignment key starts the letter at the column edge: 0 when its background
        // equals the page colour (no visible box), otherwise o2 so the box edge (textX - o2) lands
        // on the column edge. The second key right-aligns it with o2 padding, and any other value
        // centres it; for example, 172 / 2 - 12 / 2 = 80.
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

        // Equal rounded-up values mean nothing has been written on this page yet, so the letter
        // drops one line; otherwise it drops two, leaving a blank line after the previous entries.
        if (Math.ceil(getRemainingPageHeight()) ==
            Math.ceil(getPageWritingOriginY())) {
            this.textY = -StringHeight;
        } else {
            this.textY = -StringHeight * 2;
        }

        float boxOffsetY = 0;
        // The box bottom sits o1 below the letter's baseline.
        boxOffsetY = getRemainingPageHeight() + this.textY - o1;
        float boxWidth = StringWidth + o2;
        // The box is square, with side StringWidth + o2; for a width of 12 that is 12 + 3 = 15.
        float boxHeight = boxWidth;

        // Columns are 1-based: column 2 with width 172, gap 12, margin 36, textX 80 and o2 3
        // starts its box at 36 + 184 + 80 - 3 = 297. The text move leaves out this column offset,
        // so the cursor must already stand at the column's left edge.
        float boxOffsetX = this.leftMargin

                + (getMaxStringWidth() + this.internalMargin) * (column -
                                                                 1)
                + this.textX - o2;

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

        // Undo the horizontal offset to return to the column edge, and drop half a line before the
        // entries.
        this.textX = -this.textX;
        this.textY = -StringHeight / 2;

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
     * This method draws the header and footer boxes of the following pages.
     *
     * @param indexSubHeader       The header text.
     * @param pdSimpleFontIdentity The header font.
     */
    @Override
    public final void drawOtherPagesTemplate(String indexSubHeader,
                                             PDSimpleFont pdSimpleFontIdentity) throws IOException {

        // The tracked height restarts at zero, so it is rebuilt from this page's moves.
        setRemainingPageHeight( 0);

        /*
         * Set Maximum word width.
         */
        setMaxStringWidth((newPage.findMediaBox().getWidth() -
                (this.leftMargin + this.rightMargin +
                        this.internalMargin * (getNumberOfColumns() - 1))) /
                getNumberOfColumns());

        String indexText = indexSubHeader;

        /*
         * If Index header is empty.
         */
        if (indexText.trim().equals("")) {
            // An empty or blank subheader is replaced by a bundle string.
            indexText = bundle.getString(StringDecoder.decode(-234));
        }

        // The subheader uses a fixed size of 16, independent of the configured header font size.
        int indexFontHeight = 16;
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

        // Each band is 1.5 text heights tall and spans the page width; one is drawn at the bottom
        // and one at the top.
        float boxHeight = StringHeight + (StringHeight / 2);
        float boxWidth = newPage.getMediaBox().getWidth();

        pageStream.setNonStrokingColor(new Color(getBoxBGColor()));

        this.drawRectangle(this.getPageOriginX(), this.getPageOriginY(),
                boxWidth, boxHeight);

        this.drawRectangle(this.getPageOriginX(),
                this.getPageOriginY() +
                newPage.findMediaBox().getHeight() - boxHeight, boxWidth, boxHeight);
        pageStream.setNonStrokingColor(new Color(getIndexHeaderFGColor()));

        pageStream.setFont(pdSimpleFontIdentity, indexFontHeight);
        // The first copy is centred in the bottom band, lifted half a text height; for 612 wide
        // and 100-point text, x = 256.
        this.textX = boxWidth / 2 - (StringWidth / 2);
        this.textY = (StringHeight / 2);
        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);

        pageStream.drawString(indexText);
        // Return to the origin before placing the top copy.
        this.textX = -this.textX;
        this.textY = -this.textY;
        pageStream.moveTextPositionByAmount(this.textX, this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);

        // The second copy is centred the same way, with its baseline 9/8 of a text height below
        // the top edge.
        this.textX = boxWidth / 2 - (StringWidth / 2);

        this.textY = newPage.getMediaBox().getHeight() -
                     ((StringHeight/8) + StringHeight);

        pageStream.moveTextPositionByAmount(this.textX,
                                            this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);

        pageStream.drawString(indexText);
        // From the top copy, move to the left margin and topMargin lower; that spot becomes the
        // writing origin for the page.
        this.textX = -this.textX + this.leftMargin;
        this.textY = -this.topMargin;
        pageStream.moveTextPositionByAmount(this.textX,
                                            this.textY);
        calculateRemainingPageHeight(this.textY);
        calculateMovedPageWidth(this.textX);

        setPageWritingOriginX(this.leftMargin);
        setPageWritingOriginY(getRemainingPageHeight());
    }
}
