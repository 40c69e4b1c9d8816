package pdf.index;

import com.views.GlobalState;

import java.awt.Color;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

/**
 * Index writer that draws each letter inside an equal-sized square box. The first page is flagged
 * as boxed.
 */
public class BoxedIndexWriter extends PageNumberWriter
{

	static Logger logger = Logger.getLogger(Category.class);

	private float originX;
	private float originY;

	public BoxedIndexWriter()
	{
		setFirstPageHasBox(true);
	}


	//fills the whole page with the page background color
	@Override
	public final void drawFirstPageTemplate() throws java.io.IOException
	{

		pageStream.setNonStrokingColor(new Color(getPageBGColor()));
		drawRectangle(getPageOriginX(),
								getPageOriginY(),
								newPage.findMediaBox().getWidth(),
								newPage.findMediaBox().getHeight() );
	}

	@Override
	public final void drawIndexHeader(String currentLetterHeader, PDSimpleFont font) throws java.io.IOException
	{

		// An empty header only positions the writing point, 30 units below twice the top margin.
		// For example, 842 - 36*2 - 30 = 740.
		if (currentLetterHeader.equals(""))
		{
			originX = this.leftMargin;
			originY = newPage.findMediaBox().getHeight()  -
		                			  (this.topMargin * 2)          -
							          30;

			//positions the starting point of text writing to a custom point
			pageStream.moveTextPositionByAmount(originX, originY);
			calculateRemainingPageHeight(originY);
			calculateMovedPageWidth(originX);

			//the line of the letters will be split into several columns of defined width
			setMaxStringWidth(((newPage.findMediaBox().getWidth() -
				             (this.leftMargin +
                              rightMargin + 
							  (this.internalMargin *
							   (getNumberOfColumns() - 1))
							  )
			              ) / getNumberOfColumns())
		                 );

			//the position where the other words of a list will be drawn is the same as the following
			setPageWritingOriginX(originX);
			setPageWritingOriginY(getRemainingPageHeight());

			return;
		}

		originX = this.leftMargin;
		originY = newPage.findMediaBox().getHeight()  -
		                              (this.topMargin * 2);

		//the current letter
	    pageStream.setNonStrokingColor(new Color(getIndexHeaderFGColor()));
		pageStream.setFont(font, getIndexHeaderFontSize());


		//positions the starting point of text writing to a custom point
		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);
		pageStream.drawString(currentLetterHeader.toUpperCase());


		///////////////////////////////////////////////////////
		//draw the line
		////////////////////////////////////////////////////
		float rectOriginX = this.leftMargin;
		// The separator is 1 unit tall, 10 units below the letter baseline, and spans the page
		// between the margins.
		float rectOriginY = originY  -  10;

		float rectWidth =  (newPage.getMediaBox().getWidth() -
								 (this.leftMargin + rightMargin));
		float rectHeight =  1;
		pageStream.setNonStrokingColor(Color.BLACK);
		drawRectangle(getPageOriginX() + rectOriginX,
								getPageOriginY() + rectOriginY,
								rectWidth,
								rectHeight );


		// Text moves are relative, so this goes 30 units below the header baseline.
		originX = 0;
		originY = (-30);

		//positions the starting point of text writing to a custom point
		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		//the line of the letters will be split into several columns of defined width
		setMaxStringWidth(((newPage.findMediaBox().getWidth() -
				             (this.leftMargin +
                              this.rightMargin +
							  (this.internalMargin *
							   (getNumberOfColumns() - 1))
							  )
			              ) / getNumberOfColumns())
		                 );


		//the position where the other words of a list will be drawn is the same as the following
		setPageWritingOriginX(this.leftMargin);
		setPageWritingOriginY(getRemainingPageHeight());

	}

	@Override
	public final void drawLetter(String currentWord, PDSimpleFont font, int listCount, boolean columnNext) throws java.io.IOException
	{
		float letterHeight = this.calculateFontHeight(font, getLettersFontSize()) ;
		// The box size comes from a fixed reference string, not from currentWord, so every box has
		// the same size.
		float referenceWidth = ((font.getStringWidth(String.valueOf(I.I_2.I(-171))) / 1000) * getLettersFontSize());

		float verticalMargin =   letterHeight / 4 ;

		//the horizontal margin is derived from the reference width
		float horizontalMargin =  referenceWidth / 4;
		// Left alignment starts at 0 when the box and page colours match. Otherwise it starts one
		// horizontal margin in.
		if (getLettersAlign().equals(bundle.getString(I.I_2.I(-24244)))) {
			if (getLettersBGColor() == getPageBGColor()) originX = 0;
			else originX = horizontalMargin;
		}
		else if (getLettersAlign().equals(bundle.getString(I.I_2.I(-24188)))) {
			originX = getMaxStringWidth() - (horizontalMargin + referenceWidth);
		}
		else {
			originX = ((getMaxStringWidth()) / 2) - (referenceWidth / 2);
		}


		// If nothing was written since the header, the move is one letter height. Otherwise it is
		// 1.5 letter heights.
		if (Math.ceil(getRemainingPageHeight()) == Math.ceil(getPageWritingOriginY())) //beginning of the index
			originY = (- letterHeight);
		else  //second letter write, after the first or any following writing
			originY = (-letterHeight * 1.5f);



		float translateX = 0.0f;
		float translateY = originY;

		//////////////////////////////////////////////
		//draw the box
		//////////////////////////////////////////////

		float rectOriginY = getRemainingPageHeight() + translateY  -  verticalMargin;

		float rectWidth = referenceWidth + horizontalMargin;
		float rectHeight = referenceWidth + horizontalMargin;

		// listCount is 1-based. For example, column 2 starts at 36 + (167.67 + 10) = 213.67.
		float rectOriginX = leftMargin +
			          (getMaxStringWidth() + internalMargin) * (listCount - 1) +
				      originX -
					  horizontalMargin;
		pageStream.setNonStrokingColor(new Color(getLettersBGColor()));

		drawRectangle(getPageOriginX() + rectOriginX,
								getPageOriginY() + rectOriginY,
								rectWidth,
								rectHeight );
		//////////////////////////////////////////////////

		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		pageStream.setNonStrokingColor(new Color(getLettersFGColor()));
		pageStream.setFont(font, getLettersFontSize());
		pageStream.drawString(currentWord);

		// Undoes the horizontal offset so the next text starts at the column's left edge.
		originX = - originX;
		originY =  0;

		//positions the starting point of text writing to a custom point
		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		if (!GlobalState.isRunInCMDMode())
			logger.debug(I.I_2.I(28950) + currentWord + I.I_2.I(-224));
	}


	@Override
	public final void drawOtherPagesTemplate(String currentIndexLetter, PDSimpleFont font) throws java.io.IOException
	{
		// Starts height tracking from zero for the new page before the moves below.
		this.setRemainingPageHeight((float)0);

		//the line of the letters will be split into several columns of defined width
		this.setMaxStringWidth(((newPage.findMediaBox().getWidth() -
				             (this.leftMargin +
                              this.rightMargin +
							  (this.internalMargin *
							   (this.getNumberOfColumns() - 1))
							  )
			              ) / this.getNumberOfColumns())
		                 );

		String TitleText = "";

		// A blank letter falls back to the bundle's default title.
		if (!currentIndexLetter.trim().equals(""))
			TitleText = currentIndexLetter.toUpperCase();
		else
			TitleText = bundle.getString(I.I_2.I(-234));

		//////////////////////////////////////////////////////////////
		//write into the header of each next page the current letter
		//////////////////////////////////////////////////////////////
		int fontSize = 12;
		float stringWidth =
			       (font.getStringWidth(TitleText) / 1000) * fontSize;
		float stringHeight =  calculateFontHeight(font, fontSize);

		// The title is right-aligned, ending one left margin from the right edge.
		originX =  newPage.getMediaBox().getWidth() -
					  leftMargin -
					  stringWidth;


		originY =  newPage.getMediaBox().getHeight()  -
					 topMargin
					 ;

		pageStream.setNonStrokingColor(Color.BLACK);
		pageStream.setFont(font, fontSize);

		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		pageStream.drawString(TitleText);

		originX = - originX + leftMargin;
		originY = 0;

		pageStream.moveTextPositionByAmount(originX, originY);
		// Only a horizontal move is made, so the height is not recalculated.
		calculateMovedPageWidth(originX);

		///////////////////////////////////////////////////////
		//draw the line
		////////////////////////////////////////////////////
		float rectOriginX = leftMargin;
		// The separator sits 5 units below the title baseline.
		float rectOriginY = this.getRemainingPageHeight() -  5;

		float rectWidth =  (newPage.getMediaBox().getWidth() -
								(leftMargin + rightMargin));
		float rectHeight =  1;
		pageStream.setNonStrokingColor(Color.BLACK);
		drawRectangle(getPageOriginX() + rectOriginX,
								getPageOriginY() + rectOriginY,
								rectWidth,
								rectHeight );



		this.originX = 0;
		// Moves one title-font height below the title before the words start.
		this.originY = (-stringHeight);

		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);


		//the words of this page are written below the header line
		this.setPageWritingOriginX(leftMargin);
		this.setPageWritingOriginY(getRemainingPageHeight());
	}

}
//End class BoxedIndexWriter
