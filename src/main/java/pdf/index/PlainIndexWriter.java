package pdf.index;

import com.views.GlobalState;

import java.awt.Color;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;

/**
 * Index writer that draws letter headers on a filled rectangle. The first page is flagged as not
 * boxed.
 */
public class PlainIndexWriter extends PageNumberWriter
{

	static Logger logger = Logger.getLogger(Category.class);

	private float originX;
	private float originY;

	public PlainIndexWriter()
	{
		setFirstPageHasBox(false);
	}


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
	public final void drawIndexHeader(String currentIndexLetter, PDSimpleFont font) throws java.io.IOException
	{
		//an empty letter only positions the writing point on the first page
		if (currentIndexLetter.equals(""))
		{

			originX = leftMargin;
		    // Unlike the boxed layout, only one top margin is kept above the writing point.
		    originY = newPage.findMediaBox().getHeight()  -
				                              topMargin;

			//positions the starting point of text writing to a custom point
			pageStream.moveTextPositionByAmount(originX, originY);
			calculateRemainingPageHeight(originY);
			calculateMovedPageWidth(originX);

			//the line of the letters will be split into several columns of defined width
			setMaxStringWidth(
					((newPage.findMediaBox().getWidth() -
				             (leftMargin +
                              rightMargin +
							  (internalMargin *
							   (getNumberOfColumns() - 1))
							  )
			              ) / getNumberOfColumns())
		                 );



			//the position where the other words of a list will be drawn is the same as the following
			setPageWritingOriginX(originX);
			setPageWritingOriginY(getRemainingPageHeight());

				return;
		}


		//////////////////////////////////////////////////////
		//draw colored rectangle background
		//////////////////////////////////////////////////////
		float stringWidth = (font.getStringWidth(currentIndexLetter) / 1000) *
		                     getIndexHeaderFontSize();
		// The rectangle is the text width plus one left margin on each side. For example, 20 +
		// 36*2 = 92.
		float rectWidth =  stringWidth + (leftMargin * 2) ;
		float rectHeight =   calculateFontHeight(font,
				                                 getIndexHeaderFontSize()) +
           		                   topMargin ;


		// The rectangle's top sits one top margin below the page top.
		float rectOriginY = newPage.findMediaBox().getHeight()  -
	                    (rectHeight + topMargin );

		float rectOriginX;


		if (getIndexHeaderAlign().equals(bundle.getString(I.I_2.I(-24244)))) {
			if (getIndexHeaderBGColor() == getPageBGColor()) rectOriginX = 0;
			else rectOriginX = leftMargin;
		}
		else if (getIndexHeaderAlign().equals(bundle.getString(I.I_2.I(-24188)))) {
			rectOriginX = newPage.findMediaBox().getWidth() - (rectWidth + rightMargin);
		}
		else {
		    rectOriginX = (newPage.findMediaBox().getWidth() / 2) - (rectWidth / 2);
		}


        pageStream.setNonStrokingColor(new Color(getIndexHeaderBGColor()));
		drawRectangle(getPageOriginX() + rectOriginX,
										getPageOriginY() + rectOriginY,
										rectWidth,
										rectHeight );

		// The text is inset one left margin inside the rectangle. Its baseline is topMargin/1.3
		// above the bottom, for example 36/1.3 ≈ 27.69.
		originX = rectOriginX + leftMargin;
		originY = rectOriginY  + (topMargin / 1.3f) ;

	    pageStream.setNonStrokingColor(new Color(getIndexHeaderFGColor()));
		pageStream.setFont(font, getIndexHeaderFontSize());


		//positions the starting point of text writing to a custom point
		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);
		pageStream.drawString(currentIndexLetter);

		// Returns to the left margin and goes one top margin lower.
		originX = leftMargin - originX;
		originY = ( - topMargin);

		//positions the starting point of text writing to a custom point
		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);


		//the line of the letters will be split into several columns of defined width
		setMaxStringWidth(
				((newPage.findMediaBox().getWidth() -
				             (leftMargin +
                              rightMargin +
							  (internalMargin *
							   (getNumberOfColumns() - 1))
							  )
			              ) / getNumberOfColumns())
		                 );


		//the position where the other words of a list will be drawn is the same as the following
		setPageWritingOriginX(leftMargin);
		setPageWritingOriginY(getRemainingPageHeight());
	}

	@Override
	public final void drawLetter(String currentWord, PDSimpleFont font, int listCount, boolean columnNext) throws java.io.IOException
	{
		float letterHeight = this.calculateFontHeight(font, getLettersFontSize()) ;
		float stringWidth = ((font.getStringWidth(currentWord) / 1000) * getLettersFontSize());

		float verticalMargin =   letterHeight / 4 ;
		// The margin depends on the word's own width, so it varies from word to word.
		float horizontalMargin =  stringWidth / 4;


		this.originX = 0;

		// The first letter after the header moves one letter height. Later letters move two.
		if (Math.ceil(this.getRemainingPageHeight()) == Math.ceil(this.getPageWritingOriginY())) //beginning of the index
			this.originY = (- letterHeight);
		else  //second letter write, after the first or any following writing
		    this.originY = (-letterHeight * 2);



		float translateX = 0.0f;
		float translateY = originY;

		//////////////////////////////////////////////
		//draw the box
		//////////////////////////////////////////////

		float rectOriginY = this.getRemainingPageHeight() + translateY  -  verticalMargin;

		// The box spans the full column width and one letter height.
		float rectWidth = this.getMaxStringWidth();
		float rectHeight = letterHeight;

		// listCount is 1-based. Column n is offset by (column width + internal margin) × (n - 1).
		float rectOriginX = this.leftMargin +
			          (this.getMaxStringWidth() + this.internalMargin) * (listCount - 1) ;
		pageStream.setNonStrokingColor(new Color(getLettersBGColor()));
		drawRectangle(getPageOriginX() + rectOriginX,
								getPageOriginY() + rectOriginY,
								rectWidth,
								rectHeight );
		//////////////////////////////////////////////////

		if (getLettersAlign().equals(bundle.getString(I.I_2.I(-24244)))) {
			if (getLettersBGColor() == getPageBGColor()) originX = 0;
			else originX = horizontalMargin;
		}
		else if (getLettersAlign().equals(bundle.getString(I.I_2.I(-24188)))) {
			originX = this.getMaxStringWidth() - (horizontalMargin + stringWidth);
		}
		else {
			originX = ((this.getMaxStringWidth()) / 2) - (stringWidth / 2);
		}

		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		pageStream.setNonStrokingColor(new Color(getLettersFGColor()));
		pageStream.setFont(font, getLettersFontSize());
		pageStream.drawString(currentWord);

		originX = - originX;
		// Returns to the column's left edge and half a letter height lower.
		originY = - letterHeight / 2;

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

		//reset the remaining page height for the new page
		setRemainingPageHeight((float)0);

		String TitleText = currentIndexLetter;

		///////////////////////////////////////////////////
		//if a word doesn't have any initial indexLetter associated
		//just put a default one!
		///////////////////////////////////////////////////

		if (TitleText.trim().equals(""))
			TitleText = bundle.getString(I.I_2.I(-234));

		//////////////////////////////////////////////////////////////
		//write into the header of each next page the current letter
		////////////////////////////////////////////////////////////////
		int fontSize = 12;
		float stringWidth = (font.getStringWidth(TitleText) / 1000) * fontSize;
		float stringHeight = calculateFontHeight(font, fontSize);

		// The title is centred horizontally.
		originX =  (newPage.getMediaBox().getWidth() / 2) -
					  (stringWidth / 2);

		originY =  newPage.getMediaBox().getHeight()  -
					 topMargin - stringHeight
					 ;

		pageStream.setNonStrokingColor(Color.BLACK);
		pageStream.setFont(font, fontSize);

		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		pageStream.drawString(TitleText);

		// Returns to the position held before the title move.
		originX = - originX;
		originY = -originY;

		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		// The words start at the left margin, below the title plus the internal margin.
		originX = leftMargin;
		originY = newPage.getMediaBox().getHeight()  -
					 topMargin -
					 (stringHeight + internalMargin);

		pageStream.moveTextPositionByAmount(originX, originY);
		calculateRemainingPageHeight(originY);
		calculateMovedPageWidth(originX);

		//the words of this page are written below the header
		this.setPageWritingOriginX(leftMargin);
		this.setPageWritingOriginY(getRemainingPageHeight());
	}

}
//End class PlainIndexWriter
