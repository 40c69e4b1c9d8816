/*
 * Lays out an index page with PDFBox in a second style. The first page gets a background and a row
 * of small squares at two thirds of the page height, an optional header box above that row, and
 * each label drawn between two small square markers in its column. Later pages get a rule with the
 * words-number string at the bottom left, and the same string again at the top right above another
 * rule. Every text-cursor move is relative and is mirrored into calculateRemainingPageHeight and
 * calculateMovedPageWidth. drawIndexHeader places the header and the writing origin from boxRowY,
 * which only drawFirstPageTemplate sets.
 */
package pdf.index;

import java.awt.Color;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

import com.views.GlobalState;

import strings.StringDecoder;

public class WordChoice extends PageNumberWriter {

	static Logger LOGGER = Logger.getLogger(Category.class);

	private float textX;

	private float textY;

	// x position of the next decorative box on the first page
	private float boxX;

	// y position of the row of decorative boxes on the first page
	private float boxRowY;

	/**
	 * Side length of each decorative square; it equals the gap between squares.
	 */
	private float boxSize;

	// x position where the row of decorative boxes ends
	private float boxRowEndX;

	public WordChoice() {
		this.setFirstPageHasBox(true);
	}

	@Override
	public final void drawFirstPageTemplate() throws java.io.IOException {
		// Used both as the square size and as the spacing between squares.
		float verticalBoxMargin = 6;
		pageStream.setNonStrokingColor(new Color(this.getPageBGColor()));
		drawRectangle(this.getPageOriginX(), this.getPageOriginY(), newPage.findMediaBox().getWidth(),
				newPage.findMediaBox().getHeight());

		boxX = leftMargin;
		// H - H/3 above the page origin: on a 792-high page the row sits at y 528.
		boxRowY = (newPage.findMediaBox().getHeight() - newPage.findMediaBox().getHeight() / 3);
		boxSize = verticalBoxMargin;
		// The row stops leftMargin from the right edge, mirroring where it starts.
		boxRowEndX = newPage.findMediaBox().getWidth() - boxX;
		pageStream.setNonStrokingColor(new Color(this.getBoxBGColor()));

		// Steps by size plus gap (12) while the start is before the end: with leftMargin 36 on a
		// 612 page the end is 576, and squares start at 36, 48, ... 564, 45 in all.
		while (boxX < boxRowEndX) {
			drawRectangle(this.getPageOriginX() + boxX, this.getPageOriginY() + boxRowY,
					boxSize, boxSize);
			boxX += boxSize + verticalBoxMargin;
		}
	}

	@Override
	public final void drawIndexHeader(String indexHeaderText, PDSimpleFont headerFont) throws java.io.IOException {

		// An empty header draws nothing; the cursor goes to leftMargin, topMargin below the square
		// row.
		if (indexHeaderText.equals("")) {
			textX = this.leftMargin;
			textY = boxRowY - topMargin;

			pageStream.moveTextPositionByAmount(textX, textY);
			this.calculateRemainingPageHeight(textY);
			this.calculateMovedPageWidth(textX);

			// Column width: the width between the margins, minus one gap between each pair of
			// columns, shared per column.
			this.setMaxStringWidth((newPage.findMediaBox().getWidth()
					- (this.leftMargin + rightMargin + this.internalMargin * (this.getNumberOfColumns() - 1)))
					/ this.getNumberOfColumns());
			this.setPageWritingOriginX(textX);
			this.setPageWritingOriginY(this.getRemainingPageHeight());

			return;
		}

		float calculatedHeaderWidth;
		float calculatedHeaderHeight;
		float calculateFakeRec2Y;
		float calculateFakeRec2X;

		// Text width in points (glyph widths / 1000 * size) plus both margins; the height is the
		// font height plus topMargin.
		calculatedHeaderWidth = (headerFont.getStringWidth(indexHeaderText) / 1000) * this.getIndexHeaderFontSize() + leftMargin + rightMargin;
		calculatedHeaderHeight = (this.calculateFontHeight(headerFont, this.getIndexHeaderFontSize())) + topMargin;

		// The box bottom sits internalMargin above the square row, so the header stands over it.
		calculateFakeRec2Y = boxRowY + internalMargin;

		// The first key starts the box at leftMargin, the second ends it leftMargin from the right
		// edge, and anything else centres it.
		if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24244))))
			calculateFakeRec2X = leftMargin;
		else if (getIndexHeaderAlign().equals(bundle.getString(StringDecoder.decode(-24188))))
			calculateFakeRec2X = newPage.findMediaBox().getWidth() - (calculatedHeaderWidth + leftMargin);
		else
			calculateFakeRec2X = newPage.findMediaBox().getWidth() / 2
					- (calculatedHeaderWidth / 2);

		pageStream.setNonStrokingColor(new Color(this.getIndexHeaderBGColor()));

		drawRectangle(this.getPageOriginX() + calculateFakeRec2X, this.getPageOriginY() + calculateFakeRec2Y,
				calculatedHeaderWidth, calculatedHeaderHeight);

		textX = calculateFakeRec2X + leftMargin;
		textY = calculateFakeRec2Y + topMargin / 1.3f;

		pageStream.setNonStrokingColor(new Color(this.getIndexHeaderFGColor()));
		pageStream.setFont(headerFont, this.getIndexHeaderFontSize());
		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		pageStream.drawString(indexHeaderText);

		// Returns x to leftMargin and y to boxRowY - topMargin, the spot the empty-header branch
		// reaches; the y delta subtracts the previous move, so it reaches that absolute height
		// only when that move began at the text origin.
		textX = leftMargin - textX;
		textY = -textY + (boxRowY - topMargin);

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		this.setMaxStringWidth((newPage.findMediaBox().getWidth()
				- (this.leftMargin + rightMargin + this.internalMargin * (this.getNumberOfColumns() - 1)))
				/ this.getNumberOfColumns());
		this.setPageWritingOriginX(this.leftMargin);
		this.setPageWritingOriginY(this.getRemainingPageHeight());
	}

	@Override
	public final void drawLetter(String label, PDSimpleFont labelFont, int columnIndex, boolean isRightColumn) throws java.io.IOException {
		float calculateButtonXPosition = 0;
		float calculateButtonYPosition = 0;
		float calculatedLetterHeight = this.calculateFontHeight(labelFont, this.getLettersFontSize());
		// Fixed gap between a square and the label, and fixed square size, both 10.
		float spaceBetweenButtonAndText = 10;
		float letterWidth = (labelFont.getStringWidth(label) / 1000) * this.getLettersFontSize();
		float buttonSize = 10;

		textX = 0;

		// Places the opening square in the column. The group is label + 2 squares + 2 gaps wide;
		// centred with maxStringWidth 240 and a 20-wide label: 120 - (10 + 10 + 10) = 90.
		if (this.getLettersAlign().equals(bundle.getString(StringDecoder.decode(-24244))))
			calculateButtonXPosition = 0;
		else if (this.getLettersAlign().equals(bundle.getString(StringDecoder.decode(-24188))))
			calculateButtonXPosition = this.getMaxStringWidth()
					- (letterWidth + buttonSize * 2 + spaceBetweenButtonAndText * 2);
		else
			calculateButtonXPosition = this.getMaxStringWidth() / 2
					- (letterWidth / 2 + buttonSize + spaceBetweenButtonAndText);

		// The label starts after the first square and one gap, 110 in the centred example.
		textX = calculateButtonXPosition + buttonSize + spaceBetweenButtonAndText;

		// Same first-entry rule as the other layout: the first label drops one letter height,
		// later ones two.
		if (Math.ceil(this.getRemainingPageHeight()) == Math.ceil(this.getPageWritingOriginY()))
			textY = -calculatedLetterHeight;
		else
			textY = -calculatedLetterHeight * 2;

		// Each square's bottom edge sits on the label's baseline: tracked height plus the coming
		// downward move.
		calculateButtonYPosition = this.getRemainingPageHeight() + textY;

		// Converts the in-column offset to page x by adding the column's start, leftMargin +
		// (width + gap) * (columnIndex - 1).
		calculateButtonXPosition = (calculateButtonXPosition
				+ (leftMargin + (this.getMaxStringWidth() + this.internalMargin) * (columnIndex - 1)));

		pageStream.setNonStrokingColor(new Color(this.getLettersBGColor()));

		drawRectangle(this.getPageOriginX() + calculateButtonXPosition,
				this.getPageOriginY() + calculateButtonYPosition, buttonSize, buttonSize); // Begin

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		pageStream.setNonStrokingColor(new Color(this.getLettersFGColor()));
		pageStream.setFont(labelFont, this.getLettersFontSize());
		pageStream.drawString(label);

		// Skips the first square, both gaps and the label: from 90 with a 20-wide label the end
		// square spans 140 to 150, so the group is centred on 120.
		calculateButtonXPosition += buttonSize + 2 * spaceBetweenButtonAndText + letterWidth;

		pageStream.setNonStrokingColor(new Color(this.getLettersBGColor()));

		drawRectangle(this.getPageOriginX() + calculateButtonXPosition,
				this.getPageOriginY() + calculateButtonYPosition, buttonSize, buttonSize); // End

		// One move takes the cursor back to the column start and half a letter height down for the
		// next entry.
		textX = -textX;
		textY = -calculatedLetterHeight / 2;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		if (!GlobalState.isRunInCMDMode())
			LOGGER.debug(StringDecoder.decode(28950) + label + StringDecoder.decode(-224));
	}

	@Override
	public final void drawOtherPagesTemplate(String wordsNumberStr, PDSimpleFont wordsNumberFont) throws java.io.IOException {
		// Restarts height tracking for the new page.
		setRemainingPageHeight(0);

		this.setMaxStringWidth(
				(newPage.findMediaBox().getWidth() - (this.leftMargin + rightMargin + this.internalMargin * (this.getNumberOfColumns() - 1)))
						/ this.getNumberOfColumns());

		// A bottom rule 1 point high, internalMargin above the page origin, spanning the margins.
		float calculatedRectangleX = this.leftMargin;
		float calculatedRectangleY = this.internalMargin;
		float calculatedRectangleWidth = newPage.getMediaBox().getWidth() - (this.leftMargin + rightMargin);
		float calculatedRectangleHeight = 1;

		pageStream.setNonStrokingColor(Color.BLACK);

		drawRectangle(this.getPageOriginX() + calculatedRectangleX, this.getPageOriginY() + calculatedRectangleY,
				calculatedRectangleWidth, calculatedRectangleHeight);

		String writeIndexString = wordsNumberStr;
		// A blank string falls back to a bundle text.
		if (writeIndexString.trim().equals(""))
			writeIndexString = bundle.getString(StringDecoder.decode(-234));

		int indexStringFontSize = 12;

		float indexStringWidth = (wordsNumberFont.getStringWidth(writeIndexString) / 1000) * indexStringFontSize;
		float indexStringHeight;

		indexStringHeight = this.calculateFontHeight(wordsNumberFont, indexStringFontSize);

		// Measured from the text origin, this puts the string at leftMargin with its baseline one
		// text height below the bottom rule's level.
		textX = this.leftMargin;
		textY = this.internalMargin - indexStringHeight;

		pageStream.setNonStrokingColor(Color.BLACK);
		pageStream.setFont(wordsNumberFont, indexStringFontSize);
		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		pageStream.drawString(writeIndexString);

		// Reverses the previous move exactly, so the next offsets are counted from the same
		// starting point.
		textX = -textX;
		textY = -textY;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		// Second copy of the string, right-aligned leftMargin from the right edge and topMargin
		// below the page top, at a fixed 12-point size.
		textX = newPage.getMediaBox().getWidth() - this.leftMargin - indexStringWidth;
		textY = newPage.getMediaBox().getHeight() - topMargin - indexStringHeight;

		pageStream.setNonStrokingColor(Color.BLACK);
		pageStream.setFont(wordsNumberFont, indexStringFontSize);
		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		pageStream.drawString(writeIndexString);

		// Back to leftMargin on the same baseline; only the width tracking changes.
		textX = -textX + this.leftMargin;
		textY = 0;

		pageStream.moveTextPositionByAmount(textX, textY);
		this.calculateMovedPageWidth(textX);

		calculatedRectangleX = this.leftMargin;
		// Top rule, 5 below the top string's baseline.
		calculatedRectangleY = this.getRemainingPageHeight() - 5;
		calculatedRectangleWidth = newPage.getMediaBox().getWidth() - (this.leftMargin + rightMargin);
		calculatedRectangleHeight = 1;

		pageStream.setNonStrokingColor(Color.BLACK);

		drawRectangle(this.getPageOriginX() + calculatedRectangleX, this.getPageOriginY() + calculatedRectangleY,
				calculatedRectangleWidth, calculatedRectangleHeight);

		textX = 0;
		// Drops internalMargin below the top rule before recording the writing origin.
		textY = -this.internalMargin;

		pageStream.moveTextPositionByAmount(textX, textY);

		this.calculateRemainingPageHeight(textY);
		this.calculateMovedPageWidth(textX);

		this.setPageWritingOriginX(this.leftMargin);
		this.setPageWritingOriginY(this.getRemainingPageHeight());
	}

}
