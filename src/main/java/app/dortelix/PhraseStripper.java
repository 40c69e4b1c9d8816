package app.dortelix;

import app.settings.FontQuery;
import app.settings.SettingsManager;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.fontbox.util.ResourceLoader;
import org.apache.pdfbox.pdmodel.graphics.PDGraphicsState;
import org.apache.pdfbox.util.PDFTextStripper;
import org.apache.pdfbox.util.TextPosition;

public class PhraseStripper extends PDFTextStripper {
	
	private String lastFontName = "";
	private float lastFontSize = 0;
	private Color lastColor = null;
	private float lastY = 0;
	private float lastX = 0;
	private StringBuilder currentWord = new StringBuilder();
	private ArrayList fontQueries = null;
	private ArrayList indexedPhrases = new ArrayList();
	private final String specialChars = StringLookup.StringDecoder.lookup(29020);
	private ArrayList separators = null;
	private int fontMode = 0;
	private boolean ignoreNonLetters = false;
	private SettingsManager settings = new SettingsManager();
	/**
	 * Enhanced version of PDFTextStripper that also records font information
	 * 
	 * @param fq
	 *            A list of font query objects, each specifying indexing
	 *            conditions for a certain type of text
	 * @throws IOException
	 *             If there is an error loading the resource
	 */
	public PhraseStripper(ArrayList fq) throws IOException {
		super(ResourceLoader.loadProperties(StringLookup.StringDecoder.lookup(2021))); 
		
		this.fontQueries = fq;
		separators = new ArrayList();
		// Each character becomes a boxed Character, so separators.contains(char) in startsNewWord
		// finds it through autoboxing.
		char[] chars = StringLookup.StringDecoder.lookup(29025).toCharArray();
		for(char c : chars)
		{
			separators.add(c);
		}
		// Settings are read once per stripper, so later changes need a new instance.
		settings.readUserSettings(StringLookup.StringDecoder.lookup(29030));
		this.fontMode = settings.getIndexTheBookType();
		ignoreNonLetters = settings.isIgnoreNonLetters();
	}

	/**
	 * Overridden version of PDFTextStripper's method, that processes text
	 * position by position, from the PDF
	 * 
	 * @param text
	 *            The next text position on the page
	 */
	public final void processTextPosition(TextPosition text) {

		boolean writeCharacter = false;

		// Extract text attributes
		String fontName = text.getFont().getBaseFont().toLowerCase();

		float fontSize = computeRoundedFontSize(text);

		Color color = null;
		try {
			color = getTextColor(text);
		} catch (IOException e) {
			// Color stays null
		}

		// Iterate over font properties to be matched
		for (FontQuery fq : (ArrayList<FontQuery>) this.fontQueries) {

			// This compares by identity with the last list element. If the same FontQuery object
			// appears twice, its earlier place also counts as last.
			boolean lastQuery = fq == this.fontQueries.get(this.fontQueries.size() - 1);
			boolean matchesFontName = false;
			boolean matchesFontSize = false;
			boolean matchesFontStyle = false;
			boolean matchesFontColor = false;

			/**** Match font name ****/
			ArrayList names = fq.getFontsNames();
			if (names != null && names.size() != 0) {
				for (Object name : names) {
					if (fontName.contains(((String) name).toLowerCase())) {
						matchesFontName = true;
						break;
					}
				}
			} else
				matchesFontName = true;

			if (!matchesFontName) {
				// Runs only when the glyph fails the last query. The dummy call flushes the open
				// phrase and resets the last-* fields, so the next matching glyph always starts a
				// new phrase.
				if (lastQuery)
					addWord("", "", 0, null, 0, 0); // Dummy call to addWord
				continue; // to the next font query object
			}

			/**** Match font size ****/
			ArrayList sizes = fq.getFontSizes();
			if (sizes != null && sizes.size() != 0) { // If font size is excluded,
				for (Object size : sizes) { // match everything
					// Range float comparison
					float lowerLimit = Float.parseFloat(((String) size).split(StringLookup.StringDecoder.lookup(1282))[0]);
					float upperLimit = Float.parseFloat(((String) size).split(StringLookup.StringDecoder.lookup(1282))[1]);
					if (fontSize >= lowerLimit && fontSize <= upperLimit) {
						matchesFontSize = true;
						break;
					}
				}
			} else
				matchesFontSize = true;

			if (!matchesFontSize) {
				if (lastQuery)
					addWord("", "", 0, null, 0, 0); // Dummy call to addWord
				continue; // to the next font query object
			}

			/**** Match font style ****/
			int style = fq.getFontStyle();
			// Style 5 needs both lookup strings in the font name, 4 either, 3 only the second, 2
			// only the first, and 1 neither. Any other value matches every font.
			if (style == 5) {
				if (fontName.contains(StringLookup.StringDecoder.lookup(12869))
						&& fontName.contains(StringLookup.StringDecoder.lookup(12874))) {
					matchesFontStyle = true;
				}
			} else if (style == 4) {
				if (fontName.contains(StringLookup.StringDecoder.lookup(12869)) || fontName.contains(StringLookup.StringDecoder.lookup(12874))) {
					matchesFontStyle = true;
				}
			} else if (style == 3) {
				if (fontName.contains(StringLookup.StringDecoder.lookup(12874))) {
					matchesFontStyle = true;
				}
			} else if (style == 2) {
				if (fontName.contains(StringLookup.StringDecoder.lookup(12869))) {
					matchesFontStyle = true;
				}
			} else if (style == 1) {
				if (!fontName.contains(StringLookup.StringDecoder.lookup(12869)) && !fontName.contains(StringLookup.StringDecoder.lookup(12874))) {
					matchesFontStyle = true;
				}
			} else {
				matchesFontStyle = true;
			}

			if (!matchesFontStyle) {
				if (lastQuery)
					addWord("", "", 0, null, 0, 0); // Dummy call to addWord
				continue; // to the next font query object
			}

			/**** Match font color ****/
			Color colorFromQuery = fq.getFontColor();
			if (colorFromQuery == null) { // Colors not set -> match everything
				matchesFontColor = true;
			} else
				 {		// Match color
				// A glyph whose color could not be read is null, so it never matches a set query
				// color.
				if (sameColor(color, colorFromQuery)) {
					matchesFontColor = true;
				}
			}

			if (!matchesFontColor) {
				if (lastQuery)
					addWord("", "", 0, null, 0, 0); // Dummy call to addWord
				continue; // to the next font query object
			}

			// Check for change in font name, size or color
			boolean unchanged =   fontName.equals(this.lastFontName)
					&& fontSize == this.lastFontSize
					&& sameColor(color, this.lastColor);

			// fontMode comes from the user settings. Mode 0 splits on an attribute change, or on a
			// y change when startsNewWord agrees. Mode 1 splits on any attribute or y change. Mode
			// 2 also splits when the glyph does not start a word.
			switch (this.fontMode) {
				
				case 0:
				boolean lineOrWordChanged = false;
				
				if(unchanged) {
					
					// With unchanged attributes on the same y the glyph is always appended. Word
					// boundaries are tested only when y changes.
					if(text.getY() != lastY) { // New line?
						
						if(startsNewWord(text)) {
							lineOrWordChanged = true;
						}
						
					}
					
				}else {
					lineOrWordChanged = true;
				}
				
				// Word has ended
				if(lineOrWordChanged) {
					this.addWord(text.getCharacter(), fontName, fontSize, color, text.getY(), text.getX());
				}
				else {
					this.currentWord.append(text.getCharacter()); // Add the current glyph to
					// the ongoing phrase
					// Update properties
					this.lastFontName = fontName;
					// lastX is not updated while appending. It keeps the x of the glyph that
					// opened the phrase, which startsNewWord compares with.
					this.lastFontSize = fontSize;
					this.lastColor = color;
					this.lastY = text.getY();
				}
				break;
			
				case 1:
					lineOrWordChanged = false;
					
					if(unchanged) {
						
						if(text.getY() != lastY) { // New line?
							lineOrWordChanged = true;
						}
						
					}else {
						lineOrWordChanged = true;
					}
					
					// Word has ended
					if(lineOrWordChanged) {
						this.addWord(text.getCharacter(), fontName, fontSize, color, text.getY(), text.getX());
					}
					else {
						this.currentWord.append(text.getCharacter()); // Add the current glyph to
						// the ongoing phrase
						// Update properties
						this.lastFontName = fontName;
						this.lastFontSize = fontSize;
						this.lastColor = color;
						this.lastY = text.getY();
					}
					break;
				case 2:
					lineOrWordChanged = false;
					
					if(unchanged) {
						
						if(text.getY() != lastY) { // New line?
							lineOrWordChanged = true;
						} else if(!startsWord(text.getCharacter())) {
							lineOrWordChanged = true;
						}
						
					}else {
						lineOrWordChanged = true;
					}
					
					// Word has ended
					if(lineOrWordChanged) {
						this.addWord(text.getCharacter(), fontName, fontSize, color, text.getY(), text.getX());
					}
					else {
						this.currentWord.append(text.getCharacter()); // Add the current glyph to
						// the ongoing phrase
						// Update properties
						this.lastFontName = fontName;
						this.lastFontSize = fontSize;
						this.lastColor = color;
						this.lastY = text.getY();
					}
					break;
				default:
					// continue skips the break below, so later queries still get this glyph. On
					// the last query the glyph is dropped.
					continue; // Unknown mode: try the next font query object
			}
				
			// The first query that matches decides, and later queries are not tried.
			break;
		}
		
	}
	
	/**
	 * Get the font size of the text at the current position
	 */
	private float computeRoundedFontSize(TextPosition text) {

		float realFontSize = text.getFontSize();

		// Rounds to the nearest half point: the whole-number result wins only when it is strictly
		// closer, and it never is. Example: 11.3 gives mean 11.5 and min 11, and 0.3 >= 0.2, so
		// 11.5 is returned. 11.1 gives 11.0 either way.
		float mean = 0.5f * Math.round(realFontSize*2);
		float min = Math.round(text.getFontSize());

		if (Math.abs(min - realFontSize) >= Math.abs(mean - realFontSize)) {
			return mean;
		}

		return min;
	}

	/**
	 * Extract the color of the text at the current position
	 */
	private Color getTextColor(TextPosition text) throws IOException {

		// Fetching text color
		PDGraphicsState pdgs = this.getGraphicsState();
		// Fill color of the current graphics state as opaque RGB, so sameColor effectively
		// compares RGB only.
		int red = pdgs.getNonStrokingColor().getJavaColor().getRed();
		int green = pdgs.getNonStrokingColor().getJavaColor().getGreen();
		int blue = pdgs.getNonStrokingColor().getJavaColor().getBlue();
		Color color = new Color(red, green, blue);

		return color;
	}
	
	/**
	 * Add the current phrase to the index, and start a new phrase
	 */
	private void addWord(String glyph, String font, float size, Color color, float y, float x) {

		String word = currentWord.toString();
		word = word.trim();
		
		// Add the current phrase if it is longer than 1 glyph
		if(word.length() > 1) {
			if (ignoreNonLetters) {
				word = word.replaceAll(StringLookup.StringDecoder.lookup(28978), "");
			}
				this.indexedPhrases.add(word);
		}

		// In mode 2 a glyph that does not start a word (blank, or a non-letter other than '-') is
		// not kept. All last-* fields are cleared, so the next glyph counts as changed and opens a
		// fresh phrase.
		if(fontMode == 2) { // The word hasn't actually
			// ended. Protect word under
			// construction.
			if(!startsWord(glyph)) { // The word hasn't actually
				this.currentWord = new StringBuilder();
				this.lastX = 0;
				this.lastFontName = "";
				this.lastFontSize = 0;
				this.lastColor = null;
				this.lastY = 0;
				return;
			}
		}
		
		// Reset
		this.currentWord = new StringBuilder();

		// Update last phrase fields
		this.lastX = x;
		if (!glyph.isEmpty()) {
			this.currentWord.append(glyph);
		}
		this.lastFontName = font;
		this.lastFontSize = size;
		this.lastColor = color;
		this.lastY = y;

		return;
	}

	/**
	 * Decides whether the next glyph opens a new phrase. An empty phrase always does. A separator
	 * on either side keeps the phrase together. Otherwise a non-letter, an uppercase start or a
	 * different x starts a new one.
	 */
	private boolean startsNewWord(TextPosition nextPos) {

		String word = currentWord.toString();
		word = word.trim();

		String newChar = nextPos.getCharacter();
		float nextX = nextPos.getX();
		
		if (word.isEmpty()) {
			return true;
		}
		char lastLetter = word.charAt(word.length() - 1);
		// The next glyph's text must not be empty, or charAt throws.
		char firstLetter = newChar.charAt(0);

		
		// When separators are involved, new word is assumed unchanged.
		if (separators.contains(lastLetter) || separators.contains(firstLetter)) {
			return false;
		}
		if (!Character.isLetter(lastLetter))		
			return true;
		if (!Character.isLetter(firstLetter))
			return true;
		if((Character.isUpperCase(firstLetter))) {
			return true;
		}
		if (lastX != nextX) {
			return true;
		}		

		return false;
	}	
	
	/**
	 * True for '-' or any letter. False for blank text and other non-letters.
	 */
	private boolean startsWord(String newChar) {
		
		if (newChar.trim().isEmpty()) {
			return false;
		}
		char firstLetter = newChar.charAt(0);
		// Is new letter a special character?
		if(firstLetter == '-')
			return true;
		if (!Character.isLetter(firstLetter))
			return false;

		return true;
	}

	/**
	 * null equals only null. Otherwise the packed ARGB values are compared.
	 */
	private static boolean sameColor(Color a, Color b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.getRGB() == b.getRGB();
	}


	/**
	 * Getter for the list of indexed phrases
	 */
	public final ArrayList getIndexedPhrases() {
		// Returns the live list the stripper appends to, not a snapshot.
		return indexedPhrases;
	}

	/**
	 * Setter for the list of indexed phrases
	 * @param indexedPhrases
	 *            Component words/phrases (as a collection)
	 */
	public final void setIndexedPhrases(ArrayList indexedPhrases) {
		this.indexedPhrases = indexedPhrases;
	}

}
