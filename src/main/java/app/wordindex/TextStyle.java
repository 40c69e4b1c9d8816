package app.wordindex;

import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Color;
import java.awt.Font;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Holds a font, a font name and a text color; the name is stored separately and is never derived
 * from the font.
 */
public class TextStyle {

	static Logger logger = Logger.getLogger(PdfSelectionFrame.class);
	static ResourceBundle bundle = GlobalState.getBundle();
	static ResourceBundle pathsFile = GlobalState.getPathsFile();
	/**
	 * The only constructor always overwrites these three initial values, so they never survive
	 * construction.
	 */
	private Font font = new Font( StringLookup.StringDecoder.decode(771), Font.PLAIN, 13);
	private String fontName = StringLookup.StringDecoder.decode(771);
	private Color foregroundColor = Color.BLACK;


	/**
	 * constructor method
	 * @param font the font of the text
	 * @param foregroundColor containing the color of the text
	 * @param fontName is the name of the font .
	 */
	public TextStyle(Font font, Color foregroundColor, String fontName) {
		
		super();		
		this.font = font;
		this.foregroundColor = foregroundColor;
		this.fontName = fontName;
		
	} // constructor end

  
   
    
    // get method for the font color
    public final Color getForegroundColor() {
		return this.foregroundColor;
		
	} // method end

    
    // set method for the font color
	public final void setForegroundColor(Color foregroundColor) {	
		this.foregroundColor = foregroundColor;
		
	} // method end

    
    // get method for the font .
	public final Font getFont() {
		return this.font;
		
	} // method end

	
	// set method for the font.
	public final void setFont(Font font) {		
		// Does not touch fontName, so after this call the two can name different fonts.
		this.font = font;
		
	} // method end

	
    // get method for the font Name 
	public final String getFontName() {	
		return this.fontName;
		
	} // method end

	
	// set method for the font name
	public final void setFontName(String fontName) {		
		this.fontName = fontName;
		
	} // method end

	
	
} // class end
