/*
 * Lays out an index page with PDFBox. The first page gets a full-page background and a side bar
 * one sixth of the page wide, then an optional header box, then letter headings, each with a thin
 * underline across its column. Later pages get a words-number string at the top right above a
 * rule. Each method moves the PDF text cursor by relative offsets and passes the same offsets to
 * calculateRemainingPageHeight and calculateMovedPageWidth, so the inherited position tracking
 * follows the cursor. drawIndexHeader and drawLetter read sideBarWidth, which only
 * drawFirstPageTemplate sets.
 */
package pdf.index;

import java.awt.Color;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

import com.views.GlobalState;

import strings.StringDecoder;

public class Category extends PageNumberWriter {

	static Logger LOGGER = Logger.getLogger(Category.class);

	/**
	 * Last horizontal offset given to the text cursor; methods negate it to undo a move, for
	 * example to return to the column start after drawing a heading.
	 */
	private float textX;

	/**
	 * Last vertical offset given to the text cursor, reused the same way as textX.
	 */
	private float textY;

	// width of the side bar drawn on the first page
	private float sideBarWidth;

	// height of the side bar drawn on the first page
	private float sideBarHeight;

	public Category() {
		this.setFirstPageHasBox(true);
	}

	@Override
	public final void drawFirstPageTemplate() throws java.io.IOException {
		/*
		 * Draw FirstPage Rectangle
		 */
		pageStream.setNonStrokingColor(new Color(this.getPageBGColor()));
		// Fills the whole media box with the page background before the side bar is painted over
		// it.
		drawRectangle(this.getPageOriginX(), this.getPageOriginY(), newPage.findMediaBox().getWidth(),
				newPage.findMediaBox().getHeight());

		// One sixth of the page width: on a 612-wide page the bar is 102 wide, and it runs the
		// full page height.
		sideBarWidth = newPage.findMediaBox().getWidth() / 6;
		sideBarHeight = (float) newPage.findMediaBox().getHeight();
		pageStream.setNonStrokingColor(new Color(this.getBoxBGColor()));
		drawRectangle(this.getPageOriginX(), this.getPageOriginY(), sideBarWidth, sideBarHeight);

	}

	@Override
	public final void drawIndexHeader(String indexHeaderText, PDSimpleFont headerFont) throws java.io.IOException {
		// An empty header draws nothing, and the cursor goes straight to the writing origin:
		// internalMargin right of the side bar and topMargin below the page top.
		if (indexHeaderText.equals("")) {
			textX = sideBarWidth + internalMargin;
			textY = newPage.findMediaBox().getHeight() - topMargin;

			pageStream.moveTextPositionByAmount(textX, textY);
			this.calculateRemainingPageHeight(textY);
			this.calculateMovedPageWidth(textX);

			// First-page column width is the width left after the side bar and one gap before,
			// between and after the columns, shared equally; with a 612 page, a 102 bar, margin 10
			// and two columns: (612 - (102 + 30)) / 2 = 240.
			this.setMaxStringWidth((newPage.findMediaBox().getWidth()
					- (sideBarWidth + this.internalMargin * (this.getNumberOfColumns() + 1)))
					/ this.getNumberOfColumns());
			this.setPageWritingOriginX(sideBarWidth + internalMargin);
			this.setPageWritingOriginY(this.getRemainingPageHeight());

			return;
		}

		float calculatedHeaderWidth;
		float calculatedHeaderHeight;
		float calculateFakeRec2Y;
		float calculateFakeRec2X;

		// PDFBox glyph widths are in thousandths of text space, so dividing by 1000 and
		// multiplying by the font size gives points; the left and right margins pad the box.
		calculatedHeaderWidth = (headerFont.getStringWidth(indexHeaderText) / 1000) * this.getIndexHeaderFontSize() + leftMargin + rightMargin;
		calculatedHeaderHeight = (this.calculateFontHeight(headerFont, this.getIndexHeaderFontSize())) + topMargin;

		// Puts the box's top edge topMargin below the top of the page.
		calculateFakeRec2Y = newPage.findMediaBox().getHeight() - (calculatedHeaderHeight + topMargin);

		// The first alignment key starts the box in the middle of the side bar, the second ends it
		// half a side-bar width from the right edge, and any other value centres it on the page.
		if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24244))))
			calculateFakeRec2X = sideBarWidth / 2;
		else if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24188))))
			calculateFakeRec2X = newPage.findMediaBox().getWidth() - (calculatedHeaderWidth + sideBarWidth / 2);
		else
			// Header Center
			calculateFakeRec2X = newPage.findMediaBox().getWidth() / 2
					- (calculatedHeaderWidth / 2);

		pageStream.setNonStrokingColor(new Color(this.getIndexHeaderBGColor()));

		drawRectangle(this.getPageOriginX() + calculateFakeRec2X, this.getPageOriginY() + calculateFakeRec2Y,
				calculatedHeaderWidth, calculatedHeaderHeight);

		// The baseline sits leftMargin in from the box edge and topMargin / 1.3 above its bottom.
		textX = calculateFakeRec2X + leftMargin;
		textY = calculateFakeRec2Y + topMargin / 1.3f;

		pageStream.setNonStrokingColor(new Color(this.getIndexHeaderFGColor()));
		pageStream.setFont(headerFont, this.getIndexHeaderFontSize());
		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		pageStream.drawString(indexHeaderText);

		// Relative move from the header baseline back to the writing column: x lands on
		// sideBarWidth + internalMargin, and y drops to topMargin below the header box.
		textX = sideBarWidth + internalMargin - textX;
		textY = -((topMargin / 1.3f)) - topMargin;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		this.setMaxStringWidth((newPage.findMediaBox().getWidth()
				- (sideBarWidth + this.internalMargin * (this.getNumberOfColumns() + 1)))
				/ this.getNumberOfColumns());
		this.setPageWritingOriginX((sideBarWidth + this.internalMargin));
		this.setPageWritingOriginY(this.getRemainingPageHeight());
	}

	@Override
	public final void drawLetter(String letter, PDSimpleFont font, int columnIndex, boolean isRightColumn) throws java.io.IOException {
		float calculateLineX = 0;
		float calculateLineY = 0;

		float calculatedLetterHeight = this.calculateFontHeight(font, this.getLettersFontSize());
		float letterWidth = (font.getStringWidth(letter) / 1000) * this.getLettersFontSize();

		textX = 0;

		// If the tracked height still equals the writing origin (compared after rounding up), this
		// is the first heading on the page, so it drops one letter height; later headings drop two
		// to leave a blank line.
		if (Math.ceil(this.getRemainingPageHeight()) == Math.ceil(this.getPageWritingOriginY()))
			textY = -calculatedLetterHeight;
		else
			textY = -calculatedLetterHeight * 2;

		// Offsets the heading inside its column: the first key keeps it at 0, the second puts it
		// flush with the column end, and anything else centres it.
		if (this.getLettersAlign().equals(bundle.getString(StringDecoder.decode(-24244))))
			textX = 0;
		else if (this.getLettersAlign().equals(bundle.getString(StringDecoder.decode(-24188))))
			textX = this.getMaxStringWidth() - letterWidth;
		else
			// Letter Center
			textX = this.getMaxStringWidth() / 2
					- letterWidth / 2;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		pageStream.setNonStrokingColor(new Color(this.getLettersFGColor()));
		pageStream.setFont(font, this.getLettersFontSize());
		pageStream.drawString(letter);

		// Undoes the alignment offset on the same baseline, so the cursor is back at the column
		// start.
		textX = -textX;
		textY = 0;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		calculateLineX = 0;
		// The underline is 0.5 high, 5 below the heading baseline, and as wide as a column.
		calculateLineY = this.getRemainingPageHeight() - 5;
		float calculatedRectangleWidth = this.getMaxStringWidth();
		float calculatedRectangleHeight = 0.5f;
		
		// Column x in page coordinates. The right-column form counts past the side bar: with bar
		// 102, margin 10 and width 240, column 2 gives 102 + 20 + 240 = 362, which is the origin
		// 112 plus one column and one gap. The other form counts from leftMargin.
		if (isRightColumn)
			calculateLineX = sideBarWidth + internalMargin * columnIndex + (this.getMaxStringWidth()) * (columnIndex - 1);
		else 
			calculateLineX = leftMargin + (this.getMaxStringWidth() + internalMargin) * (columnIndex - 1);

		pageStream.setNonStrokingColor(new Color(this.getLettersBGColor()));

		drawRectangle(this.getPageOriginX() + calculateLineX, this.getPageOriginY() + calculateLineY,
				calculatedRectangleWidth, calculatedRectangleHeight);

		// A further half letter height down keeps the next entry clear of the underline.
		textX = 0;
		textY = -calculatedLetterHeight / 2;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		if (!GlobalState.isRunInCMDMode())
			LOGGER.debug(StringDecoder.decode(28950) + letter + StringDecoder.decode(-224));
	}

	@Override
	public final void drawOtherPagesTemplate(String wordsNumberStr, PDSimpleFont wordsNumberFont) throws java.io.IOException {
		// Restarts height tracking for the new page, so the relative moves below add up from zero.
		setRemainingPageHeight(0);

		// Later pages have no side bar: the width between the left and right margins, minus one
		// gap between each pair of columns, is split per column.
		this.setMaxStringWidth(
				(newPage.findMediaBox().getWidth() - (this.leftMargin + rightMargin + this.internalMargin * (this.getNumberOfColumns() - 1)))
						/ this.getNumberOfColumns());
		String writeIndexString = wordsNumberStr;
		// A blank string falls back to a bundle text.
		if (writeIndexString.trim().equals(""))
			writeIndexString = bundle.getString(StringDecoder.decode(-234));

		int indexStringFontSize = 12;

		float indexStringWidth = (wordsNumberFont.getStringWidth(writeIndexString) / 1000) * indexStringFontSize;
		float indexStringHeight;

		indexStringHeight = this.calculateFontHeight(wordsNumberFont, indexStringFontSize);

		// Right-aligns the string leftMargin from the page's right edge, with its top topMargin
		// below the page top, at a fixed 12-point size.
		textX = newPage.getMediaBox().getWidth() - this.leftMargin - indexStringWidth
				+.0f;
		textY = newPage.getMediaBox().getHeight() - topMargin - indexStringHeight;

		pageStream.setNonStrokingColor(Color.BLACK);
		pageStream.setFont(wordsNumberFont, indexStringFontSize);
		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		pageStream.drawString(writeIndexString);

		// Moves back to leftMargin on the same baseline; y does not change, so only the width
		// tracking is updated.
		textX = -textX + this.leftMargin;
		textY = 0;

		pageStream.moveTextPositionByAmount(textX, textY);
		this.calculateMovedPageWidth(textX);

		// A rule 1 point high, 5 below the string's baseline, spanning the space between the
		// margins.
		float calculatedRectangleX = this.leftMargin;
		float calculatedRectangleY = this.getRemainingPageHeight() - 5;
		float calculatedRectangleWidth = newPage.getMediaBox().getWidth() - (this.leftMargin + rightMargin);
		float calculatedRectangleHeight = 1;

		pageStream.setNonStrokingColor(Color.BLACK);

		drawRectangle(this.getPageOriginX() + calculatedRectangleX, this.getPageOriginY() + calculatedRectangleY,
				calculatedRectangleWidth, calculatedRectangleHeight);

		textX = 0;
		// Drops internalMargin below the rule before recording the writing origin for the entries.
		textY = -this.internalMargin;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		this.setPageWritingOriginX(this.leftMargin);
		this.setPageWritingOriginY(this.getRemainingPageHeight());
	}

}
