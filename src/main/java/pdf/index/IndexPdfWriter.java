package pdf.index;

import app.indexer.IndexSettings;
import app.settings.IndexLettersSettings;
import app.settings.IndexLettersXml;
import app.settings.PageDimensions;
import app.settings.PageNumbering;
import app.settings.SettingsManager;
import app.wordindex.TextStyle;
import app.wordindex.WordManager;

import com.controllers.common.FontFactory;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.PlatformUtils;
import com.controllers.common.ProjectController;
import com.controllers.common.TitleSorter;
import com.views.GlobalState;
import com.views.displayResults.DisplayResultsPanel;
import com.views.selectPDF.PasswordDialog;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.apache.pdfbox.exceptions.COSVisitorException;
import org.apache.pdfbox.exceptions.CryptographyException;
import org.apache.pdfbox.exceptions.WrappedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.BadSecurityHandlerException;
import org.apache.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;

/**
 * Writes the sorted index words, their page numbers and cross references as PDF pages, either
 * inserted into the selected document or saved as a new one, or as a text file. Drawing state is
 * kept in fields and shared by the helper methods, so they must run in the order drawIndexInPDF
 * calls them.
 */
public class IndexPdfWriter {
 
	//static Logger used to include logging statements in the program
	static Logger logger = Logger.getLogger(IndexPdfWriter.class);
	static ResourceBundle messages = GlobalState.getBundle();
	private final String INDEX_LETTERS_SRC_FILE_PATH;
	private final ArrayList symbolsLetters = IndexLettersSettings.SYMBOLS_LETTERS_ARRAYLIST;
	private PDDocument pdfDocument;
	private PDDocument newDocument; 
	private PDPage currentPage;
	private PDPageContentStream contentStream;
	private PDSimpleFont indexHeaderFont;
	private PDSimpleFont lettersFont;
	private PDSimpleFont normalWordsFont;
	private PDSimpleFont headerWordsFont;
	private PDSimpleFont subHeaderWordsFont;
	private PDSimpleFont wordCRPrefixFont;
	private PDSimpleFont wordCRsFont;
	private PDSimpleFont pagesNumbersFont;
	private LinkedHashMap fontsByWord = new LinkedHashMap<String, PDSimpleFont>();
	private PDSimpleFont currentFont = PDType1Font.TIMES_ROMAN;
	private int currentFontSize = 12;
	private Color currentColor = Color.BLACK;
	private String templateName = "";
	private PageNumberWriter pageTemplate;
	private int bottomMargin = 40;
	private int internalMargin = 20;
	private int pageNumber = 1;
	private int columnIndex = 0;
	private String indexTitle = "";
	private int indexAfterPage;
	private boolean showPagesNumbers;
	private boolean writeIndexLetters;
	private boolean writeWordsAsLinks;
	private boolean pagesAsLinks;
	private boolean commaAfterWord;
	private boolean insertBlankBeforeIndex;
	private boolean insertBlankAfterIndex; 
	private boolean firstPageOnly;
	private boolean headerWordsPages;
	private boolean wordsCount;
	private boolean indexReport;
	private boolean creationDate;
	private String wordSeparator = StringLookup.StringDecoder.decode(1);
	private PageDimensions pageDimensions = null;
	private PageNumbering paginator = null;
	private IndexLettersSettings indexLettersSettings = null;
	private boolean alignPagesVertically = false;
	private float alignPagesSpace = 200F;
	private LinkedHashMap invertedIndexLetters = null;
	/**
	 * Set by drawWord and used by the caller to step down one line.
	 */
	private float maxLineHeight;
	private float lineWidth;
	private float numbersWidth = 0.0f;
	private float moveX;
	private float moveY;
	private String currentText;
	/**
	 * Page numbers of the word being drawn, set by drawWord.
	 */
	private ArrayList pageNumbers;
	/**
	 * Width already drawn on the current line, carried from the word text into its page numbers
	 * and references.
	 */
	private float lineOffsetX;
	private int lineCount;
	private float columnWidth;
	/**
	 * Letter headers already drawn in this run, cleared after a successful save.
	 */
	private ArrayList usedLetters = new ArrayList<String>();
	/**
	 * Stays true until the first page break.
	 */
	private boolean freshPage = true;
	private String wordsIndexedCount = StringLookup.StringDecoder.decode(-5993);
	private String wordsNotFoundCount = StringLookup.StringDecoder.decode(-5993);
	private String pagesIndexedCount = StringLookup.StringDecoder.decode(-5993);
	private String pagesIndexFailedCount = StringLookup.StringDecoder.decode(-5993);
	private String indexingTimeTaken = StringLookup.StringDecoder.decode(-5993);
	private String processSuccessPercentage = StringLookup.StringDecoder.decode(28973);
	private int indexPagesCount = 0;
	private boolean encryptDocument = false;
	private String documentPassword = "";
	/**
	 * Page count of the document before any index page was added.
	 */
	private int totalPages;
	private float indentWidth = 10;
	private int skippedWords = 0;
	private String errorMessage = "";
	private boolean newPdf = false;
	private final String indexHeaderFontName;
	private final String lineSeparator = System.getProperty(StringLookup.StringDecoder.decode(13212));
	/**
	 * Zero means the longest title has not been computed yet.
	 */
	private int maxTitleLength = 0;
	private final String tableSeparator;
	private DisplayResultsPanel parentPanel = null;
	private SettingsManager settingsManager = null;
	private PageNumberConverter pageNumberConverter = new PageNumberConverter(); 
	private WordManager wordManager = new WordManager();
	private ProjectController projectController = new ProjectController();
	private TitleSorter titleSorter = new TitleSorter();
	private FontFactory fontFactory = new FontFactory();
	private LinkedHashMap sortedWords = null;
	private LinkedHashMap wordsPages = null;
	private LinkedHashMap wordsCounts = null;
	private LinkedHashMap wordsTypes = null;
	private LinkedHashMap wordsReferencesPrefixes = null;
	private LinkedHashMap wordsReferences = null;
	private LinkedHashMap wordsComments = null;
	private LinkedHashMap wordsFonts = null;
	
	/**
	 * Constructs a new {@link IndexPdfWriter} object that will use the specified
	 * parent panel, retrieve data from the {@link GlobalState}, and read the settings
	 * from the settings manager.
	 * @param parentPanel A reference to the parent panel object.
	 */
	public IndexPdfWriter(DisplayResultsPanel parentPanel) {
		// This constructor uses the indexing results from GlobalState, takes every option from the
		// user settings and picks the template named there.
		INDEX_LETTERS_SRC_FILE_PATH = StringLookup.StringDecoder.decode(-5976);
		indexHeaderFontName = StringLookup.StringDecoder.decode(-5959);
		tableSeparator = StringLookup.StringDecoder.decode(-5954);
		this.parentPanel = parentPanel;
		wordsPages = GlobalState.getWordsPagesMap();
		wordsCounts = GlobalState.getWordsCountMap();
		wordsReferencesPrefixes = GlobalState.getWordsReferencesPrefixesMap();
		wordsReferences = GlobalState.getWordsReferencesMap();
		wordsComments = GlobalState.getWordsCommentsMap();
		wordsFonts = GlobalState.getWordsFontsMap();		
		// wordsTypes is sorted by title so that child words come out in title order when their
		// parent is drawn.
		wordsTypes = titleSorter.sortMapByTitles(GlobalState.getWordsTypesMap());
		wordsIndexedCount = String.valueOf(GlobalState.getWordsIndexedCount());
		wordsNotFoundCount = String.valueOf(GlobalState.getWordsNotFoundCount());
		pagesIndexedCount = String.valueOf(GlobalState.getNumberOfPagesIndexed());
		pagesIndexFailedCount = String.valueOf(GlobalState.getNumberOfPagesIndexFailed());
		indexingTimeTaken = GlobalState.getIndexingTimeTaken();
		processSuccessPercentage = GlobalState.getProcessSuccessPercentageValue();
		settingsManager = new SettingsManager();
		settingsManager.readUserSettings(StringLookup.StringDecoder.decode(23026));
		templateName = settingsManager.getWritingIndex().getSelectedTemplateName();
		indexTitle = settingsManager.getWritingIndex().getIndexHeader();
		indexAfterPage = settingsManager.getWritingIndex().getWriteIndexAfterPage();
		writeWordsAsLinks = settingsManager.getWritingIndex().isWriteWordsAsLinks();
		showPagesNumbers = settingsManager.getWritingIndex().isShowIndexPagesNumbers();
		writeIndexLetters = settingsManager.getWritingIndex().isWriteIndexLetters();
		pagesAsLinks = settingsManager.getWritingIndex().isWritePagesNumbersAsLinks();
		commaAfterWord = settingsManager.getWritingIndex().isWriteSeparatorAfterWord();
		wordSeparator = settingsManager.getWritingIndex().getWordSeparator();
		insertBlankBeforeIndex = settingsManager.getWritingIndex().isInsertBlankBeforeIndex();
		insertBlankAfterIndex = settingsManager.getWritingIndex().isInsertBlankAfterIndex();
		firstPageOnly = settingsManager.getWritingIndex().isWriteFirstPageOnly();
		alignPagesVertically = settingsManager.getWritingIndex().isAlignPagesVertically();
		alignPagesSpace = settingsManager.getWritingIndex().getAlignPagesSpace();
		headerWordsPages = settingsManager.getWritingIndex().isWriteHeaderWordsPages();
		wordsCount = settingsManager.getWritingIndex().isWriteWordCount();
		indexReport = settingsManager.getWritingIndex().isWriteIndexReport();
		creationDate = settingsManager.getWritingIndex().isWriteIndexCreationDate();
		pageDimensions = settingsManager.getWritingIndex().getPageSetupPojo();
		paginator = settingsManager.getWritingIndex().getPaginatorPojo();
		// With user-edited letters, words are sorted by the letter mapped to their first
		// character, so each letter's words stay together. Otherwise they are sorted by
		// de-accented title.
		if (writeIndexLetters) {
			IndexLettersXml lettersXml = new IndexLettersXml();
			indexLettersSettings = lettersXml.readIndexLettersProperties(IndexLettersXml.INDEX_LETTERS_SRC_FILE_PATH);
			if (indexLettersSettings.isEditIndexLetters()) {
				invertedIndexLetters = lettersXml.invertIndexLettersMap(indexLettersSettings.getIndexLettersMap());
				sortedWords = titleSorter.sortMapByIndexLetters(GlobalState.getWordsTitlesMap(), invertedIndexLetters);
			} else {
				sortedWords = titleSorter.sortMapByValuesAndDeAccent(GlobalState.getWordsTitlesMap());				
			}			
		} else {
			sortedWords = titleSorter.sortMapByValuesAndDeAccent(GlobalState.getWordsTitlesMap());
		}
		pageTemplate = settingsManager.readSelectedTemplateSettings(templateName);
		// This must run exactly once per template read, because converting again would treat pixel
		// values as inches.
		convertMarginsToPixels();
	}
	
	/**
	 * Constructs a new {@link IndexPdfWriter} object that will use the specified
	 * parent panel and maps, retrieve the sample data from the {@link GlobalState}, and read the settings
	 * from the settings manager.
	 * @param templateName The selected template name.
	 * @param parentPanel A reference to the parent panel object.
	 * @param wordsCounts A <code>LinkedHashMap</code> object containing words to counts associations.
	 * @param wordsTypes A <code>LinkedHashMap</code> object containing words to types associations.
	 * @param wordsComments A <code>LinkedHashMap</code> object containing words to comments associations.
	 * @param paginator A {@link PageNumbering} object containing pagination settings, or <code>null</code> to use the user settings.
	 * @param indexLettersSettings The index letters settings, or <code>null</code> to read them from the index letters file.
	 */
	public IndexPdfWriter(String templateName, DisplayResultsPanel parentPanel, LinkedHashMap wordsCounts, 
			LinkedHashMap wordsTypes, LinkedHashMap wordsComments, PageNumbering paginator, IndexLettersSettings indexLettersSettings) {
		// This constructor uses sample data. Custom fonts and cross references start empty, and
		// the report counts keep their field start values.
		INDEX_LETTERS_SRC_FILE_PATH = StringLookup.StringDecoder.decode(-5976);
		indexHeaderFontName = StringLookup.StringDecoder.decode(-5959);
		tableSeparator = StringLookup.StringDecoder.decode(-5954);
		this.parentPanel = parentPanel;
		wordsPages = GlobalState.getSampleWordsPagesMap();
		this.wordsCounts = wordsCounts;
		this.wordsComments = wordsComments;
		this.wordsTypes = wordsTypes;
		wordsFonts = new LinkedHashMap<String, TextStyle>();
		wordsReferencesPrefixes = new LinkedHashMap<String, String>();
		wordsReferences = new LinkedHashMap<String, ArrayList<String>>();
		settingsManager = new SettingsManager();
		settingsManager.readUserSettings(StringLookup.StringDecoder.decode(23026));		
		this.templateName = templateName;
		indexTitle = settingsManager.getWritingIndex().getIndexHeader();
		indexAfterPage = settingsManager.getWritingIndex().getWriteIndexAfterPage();
		writeWordsAsLinks = settingsManager.getWritingIndex().isWriteWordsAsLinks();
		showPagesNumbers = settingsManager.getWritingIndex().isShowIndexPagesNumbers();
		writeIndexLetters = settingsManager.getWritingIndex().isWriteIndexLetters();
		pagesAsLinks = settingsManager.getWritingIndex().isWritePagesNumbersAsLinks();
		commaAfterWord = settingsManager.getWritingIndex().isWriteSeparatorAfterWord();		
		wordSeparator = settingsManager.getWritingIndex().getWordSeparator();
		insertBlankBeforeIndex = settingsManager.getWritingIndex().isInsertBlankBeforeIndex();
		insertBlankAfterIndex = settingsManager.getWritingIndex().isInsertBlankAfterIndex();		
		firstPageOnly = settingsManager.getWritingIndex().isWriteFirstPageOnly();		
		alignPagesVertically = settingsManager.getWritingIndex().isAlignPagesVertically();
		alignPagesSpace = settingsManager.getWritingIndex().getAlignPagesSpace();		
		headerWordsPages = settingsManager.getWritingIndex().isWriteHeaderWordsPages();
		wordsCount = settingsManager.getWritingIndex().isWriteWordCount();		
		indexReport = settingsManager.getWritingIndex().isWriteIndexReport();
		creationDate = settingsManager.getWritingIndex().isWriteIndexCreationDate();
		pageDimensions = settingsManager.getWritingIndex().getPageSetupPojo();	
		// A null paginator or null letter settings fall back to the user settings and the letters
		// file.
		if (paginator == null) {
			this.paginator = settingsManager.getWritingIndex().getPaginatorPojo();
		} else {
			this.paginator = paginator;
		}
		if (writeIndexLetters) {
			IndexLettersXml lettersXml = new IndexLettersXml();
			if (indexLettersSettings == null) {
				this.indexLettersSettings = lettersXml.readIndexLettersProperties(IndexLettersXml.INDEX_LETTERS_SRC_FILE_PATH);
			} else {
				this.indexLettersSettings = indexLettersSettings;
			}			
			if (this.indexLettersSettings.isEditIndexLetters()) {
				invertedIndexLetters = lettersXml.invertIndexLettersMap(this.indexLettersSettings.getIndexLettersMap());
				sortedWords = titleSorter.sortMapByIndexLetters(GlobalState.getSampleWordsTitlesMap(), invertedIndexLetters);
			} else {
				sortedWords = titleSorter.sortMapByValuesAndDeAccent(GlobalState.getSampleWordsTitlesMap());				
			}			
		} else {
			sortedWords = titleSorter.sortMapByValuesAndDeAccent(GlobalState.getSampleWordsTitlesMap());
		}
		pageTemplate = settingsManager.readSelectedTemplateSettings(this.templateName);
		convertMarginsToPixels();
	}
	
	/**
	 * Constructs a new {@link IndexPdfWriter} object that takes the index options from the
	 * specified settings and the remaining options from the user settings.
	 * @param parentPanel A reference to the parent panel object.
	 * @param settings The index settings.
	 */
	public IndexPdfWriter(DisplayResultsPanel parentPanel, IndexSettings settings) {
		// This constructor takes the index options from settings. The report, date, page setup and
		// pagination options still come from the user settings. No custom fonts or cross
		// references are used.
		INDEX_LETTERS_SRC_FILE_PATH = StringLookup.StringDecoder.decode(-6364);
		indexHeaderFontName = StringLookup.StringDecoder.decode(-6253);
		tableSeparator = StringLookup.StringDecoder.decode(1282);
		this.parentPanel = parentPanel;
		wordsPages = GlobalState.getWordsPagesMap();
		wordsCounts = GlobalState.getWordsCountMap();
		wordsComments = GlobalState.getWordsCommentsMap();
		wordsFonts = new LinkedHashMap<String, TextStyle>();
		wordsTypes = titleSorter.sortMapByTitles(GlobalState.getWordsTypesMap());
		wordsReferencesPrefixes = new LinkedHashMap<String, String>();
		wordsReferences = new LinkedHashMap<String, ArrayList<String>>();
		wordsIndexedCount = String.valueOf(GlobalState.getWordsIndexedCount());
		wordsNotFoundCount = String.valueOf(GlobalState.getWordsNotFoundCount());
		pagesIndexedCount = String.valueOf(GlobalState.getNumberOfPagesIndexed());
		pagesIndexFailedCount = String.valueOf(GlobalState.getNumberOfPagesIndexFailed());
		indexingTimeTaken = GlobalState.getIndexingTimeTaken();
		processSuccessPercentage = GlobalState.getProcessSuccessPercentageValue();
		settingsManager = new SettingsManager();
		settingsManager.readUserSettings(StringLookup.StringDecoder.decode(23026));
		templateName = settings.getTemplateName();
		indexTitle = settings.getIndexTitle();
		indexAfterPage = settings.getWriteIndexAfterPage();
		writeWordsAsLinks = settings.isWriteWordsAsLinks();
		showPagesNumbers = settings.isPaginateIndex();
		writeIndexLetters = settings.isWriteIndexLetters();
		pagesAsLinks = settings.isWritePagesAsLinks();
		commaAfterWord = settings.isWriteCommaAfterWord();		
		wordSeparator = settings.getWordSeparator();
		insertBlankBeforeIndex = settings.isInsertBlankBeforeIndex();
		insertBlankAfterIndex = settings.isInsertBlankAfterIndex();		
		firstPageOnly = settings.isWriteFirstPageOnly();
		alignPagesVertically = settings.isAlignPagesVertically();
		alignPagesSpace = settings.getAlignPagesSpace();
		alignPagesVertically = settings.isAlignPagesVertically();
		alignPagesSpace = settings.getAlignPagesSpace();
		headerWordsPages = settings.isWriteHeaderWordsPages();
		wordsCount = settings.isWriteWordsCount();
		indexReport = settingsManager.getWritingIndex().isWriteIndexReport();
		creationDate = settingsManager.getWritingIndex().isWriteIndexCreationDate();
		pageDimensions = settingsManager.getWritingIndex().getPageSetupPojo();
		paginator = settingsManager.getWritingIndex().getPaginatorPojo();
		if (writeIndexLetters) {
			IndexLettersXml lettersXml = new IndexLettersXml();
			indexLettersSettings = lettersXml.readIndexLettersProperties(IndexLettersXml.INDEX_LETTERS_SRC_FILE_PATH);
			if (indexLettersSettings.isEditIndexLetters()) {
				invertedIndexLetters = lettersXml.invertIndexLettersMap(indexLettersSettings.getIndexLettersMap());
				sortedWords = titleSorter.sortMapByIndexLetters(GlobalState.getWordsTitlesMap(), invertedIndexLetters);
			} else {
				sortedWords = titleSorter.sortMapByValuesAndDeAccent(GlobalState.getWordsTitlesMap());				
			}			
		} else {
			sortedWords = titleSorter.sortMapByValuesAndDeAccent(GlobalState.getWordsTitlesMap());
		}
		pageTemplate = settingsManager.readSelectedTemplateSettings(templateName);
		convertMarginsToPixels();		
	}
	
	/**
	 * Converts the margins of the page template from inches to pixels.
	 */
	private void convertMarginsToPixels() {
		// These values are taken to be inches and become pixels. The constructors call this once,
		// right after reading the template.
		pageTemplate.setTopMargin(projectController.convertInchToPixels(pageTemplate.getTopMargin()));
		pageTemplate.setBottomMargin(projectController.convertInchToPixels(pageTemplate.getBottomMargin()));
		pageTemplate.setLeftMargin(projectController.convertInchToPixels(pageTemplate.getLeftMargin()));
		pageTemplate.setRightMargin(projectController.convertInchToPixels(pageTemplate.getRightMargin()));
		pageTemplate.setInternalMargin(projectController.convertInchToPixels(pageTemplate.getInternalMargin()));
	}
	
	/**
	 * Appends the index words and references to the words to the specified PDF file path
	 * by calling the <code>drawIndexInPDF(PDDocument, String, int, boolean, boolean)</code> method.
	 * @param destinPath The current selected PDF file.
	 * @return <code>true</code> for success, <code>false</code> on failure.
	 */
	public final boolean appendIndexToPDF(String destinPath) throws IOException, COSVisitorException {
		// Links are only added when this is false, and page sizes then follow the chosen dimension
		// method applied to the existing document.
		newPdf = false;
		logger.debug(StringLookup.StringDecoder.decode(-6114)); 
		// This loads pdfDocument and may set encryptDocument and documentPassword, which
		// drawIndexInPDF uses when saving.
		boolean valid = validatePDFSelected(destinPath);
		if (!valid) {
			this.parentPanel.getDestinationFileTextField1().requestFocus();
			this.parentPanel.getDestinationFileTextField1().selectAll();
			logger.debug(StringLookup.StringDecoder.decode(-6078)); 
			return valid;
		}
		boolean isSuccess = drawIndexInPDF(pdfDocument, destinPath, indexAfterPage, insertBlankBeforeIndex, insertBlankAfterIndex);
		if (!isSuccess) {
			// drawIndexInPDF sets errorMessage only for errors it recognises; a generic message
			// covers the rest.
			if (errorMessage.equals("")) {
				errorMessage = messages.getString(StringLookup.StringDecoder.decode(-6041));
			}
			MessageDialogs.showMessageDialogAndBeep(parentPanel, null, errorMessage, messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
		} else {
			logger.debug(StringLookup.StringDecoder.decode(29151) + skippedWords + StringLookup.StringDecoder.decode(-7069));
			// The skipped count is reset only after a successful write, so each run's log shows
			// its own total.
			skippedWords = 0;
			logger.debug(StringLookup.StringDecoder.decode(-6023));
		}
		return isSuccess;
	}
	
	/**
	 * Saves the index words and references to the words to the specified PDF file path
	 * by calling the <code>drawIndexInPDF(PDDocument, String, int, boolean, boolean)</code> method.
	 * @param destinPath The current selected PDF file.
	 * @return <code>true</code> for success, <code>false</code> on failure.
	 */
	public final boolean saveIndexToNewPDF(String destinPath) throws IOException, COSVisitorException {
		// A new PDF gets fixed page sizes and no links, since its index entries have no content
		// pages to point to.
		newPdf = true;
		logger.debug(StringLookup.StringDecoder.decode(-6248)); 
		newDocument = new PDDocument();
		setDocumentMetadata(newDocument);
		
		// A position of -1 and no blank pages keep the index as the whole document and skip the
		// page reordering.
		boolean isSuccess = drawIndexInPDF(newDocument, destinPath, -1, false, false);		
		if (!isSuccess) {
			if (errorMessage.equals("")) {
				errorMessage = messages.getString(StringLookup.StringDecoder.decode(-6209));
			}
			MessageDialogs.showMessageDialogAndBeep(parentPanel, null, errorMessage, messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
		} else {
			logger.debug(StringLookup.StringDecoder.decode(29151) + skippedWords + StringLookup.StringDecoder.decode(-7069));
			skippedWords = 0;
			logger.debug(StringLookup.StringDecoder.decode(-6191) + destinPath + StringLookup.StringDecoder.decode(-6949));
		}
		return isSuccess;
	}
	
	/**
	 * Sets the subject, author, creator, producer and dates of the specified document.
	 * @param document The new PDF document.
	 */
	private void setDocumentMetadata(PDDocument document) {
		PDDocumentInformation docInfo = document.getDocumentInformation();			
		docInfo.setSubject(StringLookup.StringDecoder.decode(-6147));
		docInfo.setAuthor(StringLookup.StringDecoder.decode(-6134));
		docInfo.setCreator(StringLookup.StringDecoder.decode(-6134));
	    docInfo.setProducer(StringLookup.StringDecoder.decode(-6134));
	    Date creationDate = new Date();
	    Calendar dateCalendar = Calendar.getInstance();
	    dateCalendar.setTime(creationDate);		    
	    docInfo.setCreationDate(dateCalendar);
	    docInfo.setModificationDate(dateCalendar);		    
	}
	
	/**
	 * Draws the index pages into the specified document and saves it to the specified path.
	 * @param document The document to add the index pages to.
	 * @param destinPath The path where the document is saved.
	 * @param indexAfterPage The page number after which the index is inserted.
	 * @param insertBlankBeforeIndex Whether a blank page is inserted before the index.
	 * @param insertBlankAfterIndex Whether a blank page is inserted after the index.
	 * @return <code>true</code> for success, <code>false</code> on failure.
	 */
	public final boolean drawIndexInPDF(PDDocument document, String destinPath, int indexAfterPage, 
			boolean insertBlankBeforeIndex, boolean insertBlankAfterIndex) throws IOException, COSVisitorException {
		
		// This counts every page this run adds, including blank pages, and is published to
		// GlobalState after saving.
		indexPagesCount = 0;
		// This is captured before any index or blank page is added. savePagesRange relies on it to
		// tell the original pages from the appended index pages.
		totalPages = document.getNumberOfPages();		
        PDSimpleFont defaultFont = fontFactory.getPDFBoxFont(document, pageTemplate.getNormalWordsFontName(), false, false);
		// A blank page still gets its own content stream, which is closed before the page is
		// added. adjustPageDimensions returns the same page object, so the stream stays attached
		// to the added page.
		if (insertBlankBeforeIndex) {
			final PDPage blankPage = new PDPage();
			contentStream = new PDPageContentStream(document, blankPage);
		    contentStream.setFont(defaultFont, 12);
		    PDPage newPage = adjustPageDimensions(document, blankPage, indexAfterPage);
			contentStream.beginText();
			contentStream.drawString(StringLookup.StringDecoder.decode(1268));
	    	contentStream.endText();
	    	contentStream.close();
	    	document.addPage(newPage);
	    	indexPagesCount++;
		}
		currentPage = new PDPage();
		currentPage = adjustPageDimensions(document, currentPage, indexAfterPage);
		pageTemplate.setNewPage(currentPage);		
		//initialize the fonts 
		indexHeaderFont = fontFactory.getPDFBoxFont(document, pageTemplate.getIndexHeaderFontName(), 
				pageTemplate.isIndexHeaderBold(), pageTemplate.isIndexHeaderItalic());
	    lettersFont = fontFactory.getPDFBoxFont(document, pageTemplate.getLettersFontName(), 
	    		pageTemplate.isLettersBold(), pageTemplate.isLettersItalic());
	    normalWordsFont = fontFactory.getPDFBoxFont(document, pageTemplate.getNormalWordsFontName(), 
	    		pageTemplate.isNormalWordsBold(), pageTemplate.isNormalWordsItalic());
		headerWordsFont = fontFactory.getPDFBoxFont(document, pageTemplate.getHeaderWordsFontName(), 
	    		pageTemplate.isHeaderWordsBold(), pageTemplate.isHeaderWordsItalic());
		subHeaderWordsFont = fontFactory.getPDFBoxFont(document, pageTemplate.getSubHeaderWordsFontName(), 
				pageTemplate.isSubHeaderWordsBold(), pageTemplate.isSubHeaderWordsItalic());
		wordCRPrefixFont = fontFactory.getPDFBoxFont(document, pageTemplate.getCrossReferencePrefixFont(), 
				pageTemplate.isWordCRPrefixBold(), pageTemplate.isWordCRPrefixItalic());
		wordCRsFont = fontFactory.getPDFBoxFont(document, pageTemplate.getWordCRsFontName(), 
				pageTemplate.isWordCRsBold(), pageTemplate.isWordCRsItalic());
		pagesNumbersFont = fontFactory.getPDFBoxFont(document, pageTemplate.getPagesNumbersFontName(),
				pageTemplate.isPagesNumbersBold(), pageTemplate.isPagesNumbersItalic());
		/*
		 * retrieve the fonts of the words in the wordsFonts map.
		 */
		Set wordIDs = wordsFonts.keySet();		
		Iterator iterator = wordIDs.iterator();
		while (iterator.hasNext()) {
			String id = (String)iterator.next();
			if (isSkippedWord(id)) { 
				continue;
			} 			
			TextStyle fontPojo = (TextStyle)wordsFonts.get(id);
			currentFont = fontFactory.getPDFBoxFont(document, fontPojo.getFontName(), 
					fontPojo.getFont().isBold(), fontPojo.getFont().isItalic());			
			fontsByWord.put(id, currentFont);
		}
		//width of one indentation level of the sub words
		String oneIndent = StringLookup.StringDecoder.decode(-6339);
		// PDFBox glyph widths are in thousandths of the font size. Example: a width of 500 at size
		// 12 gives 6 points per indent level.
		indentWidth = subHeaderWordsFont.getStringWidth(oneIndent)/1000.0f * pageTemplate.getSubHeaderWordsFontSize();
	    //get the markers for the media box of the index page and add them to the start offset to get the writing origin position 
	    contentStream = new PDPageContentStream(document, currentPage);
	    contentStream.beginText();
	    pageTemplate.setPageStream(contentStream);
	    float xValue = currentPage.findMediaBox().getLowerLeftX();
	    float yValue = currentPage.findMediaBox().getLowerLeftY();	   
	    moveX = 0;
	    moveY = 0;
		// Every later position is reached by relative moves from this media box origin. Each
		// vertical or horizontal move must also be passed to pageTemplate through
		// calculateRemainingPageHeight or calculateMovedPageWidth, or the space checks and link
		// rectangles drift from the real text position.
		contentStream.moveTextPositionByAmount(moveX + xValue, moveY + yValue);
		pageTemplate.drawFirstPageTemplate();
		if (showPagesNumbers) {
			// Page numbering restarts at 1 for each document; createNewPage increments it for each
			// further page.
			pageNumber = 1;
			pageTemplate.setPaginatorSetup(paginator);
			pageTemplate.drawFirstPageNumber(pagesNumbersFont);
		}
		pageTemplate.drawIndexHeader(indexTitle, indexHeaderFont);
		// These are read after convertMarginsToPixels. The int cast drops any fraction.
		bottomMargin = (int) pageTemplate.getBottomMargin();
		internalMargin = (int) pageTemplate.getInternalMargin();
		columnWidth = pageTemplate.getMaxStringWidth();
		// Columns are counted from 1 while drawing; the value is reset to 0 after a successful
		// save.
		columnIndex = 1;
				
		Set words = sortedWords.keySet();

		iterator = words.iterator();
						
		// Only normal words (no type) and top-level headers are drawn here. Entries whose type is
		// a parent ID are children and are drawn by drawChildWords under their parent.
		while (iterator.hasNext()) {
			String wordID = (String)iterator.next();
			String word = (String) sortedWords.get(wordID);
			if (isSkippedWord(wordID)) { //check if the word was deleted or ignored by the user
				skippedWords++;
				continue;
			}		
			//write the normal words and headers; their child words are drawn by drawChildWords
			if (!wordsTypes.containsKey(wordID) || ((String)wordsTypes.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(1241)))) {				
				if (writeIndexLetters) {
					String letter;
					if (indexLettersSettings.isEditIndexLetters()) {
						letter = checkDrawTheUserDefinedLetterHeader(word);
					} else {
						letter = checkDrawTheLetterHeader(word);
					}						
					// Both letter checks return this value when no new letter header is due.
					if (!letter.equals(StringLookup.StringDecoder.decode(-6364))) {
						// The first letter never forces a break. For later letters in
						// separate-pages mode, zero remaining height and the last column make
						// ensureLetterSpace start a new page.
						if (usedLetters.size() > 1 && indexLettersSettings.isWriteLettersInSeparatePages()) {
							pageTemplate.setRemainingPageHeight(0.0f);
							columnIndex = pageTemplate.getNumberOfColumns();							
						}
						ensureLetterSpace(document);						
						pageTemplate.drawLetter(letter, lettersFont, columnIndex, freshPage);
					}
				}
				// A word's own style, resolved earlier into fontsByWord, overrides the template
				// fonts.
				if (wordsFonts.containsKey(wordID)) {
					TextStyle fontPojo = (TextStyle) wordsFonts.get(wordID);
					currentFont = (PDSimpleFont) fontsByWord.get(wordID);
					currentFontSize = fontPojo.getFont().getSize();
					currentColor = fontPojo.getForegroundColor();
				} else {
					if (!wordsTypes.containsKey(wordID)) {  //normal font for non-header words
						currentFont = normalWordsFont;
						currentFontSize = pageTemplate.getNormalWordsFontSize();
						currentColor = new Color(pageTemplate.getNormalWordsFGColor());
					} else { //header fonts
						currentFont = headerWordsFont;
						currentFontSize = pageTemplate.getHeaderWordsFontSize();
						currentColor = new Color(pageTemplate.getHeaderWordsFGColor());
					}
				}	
				//calculate the available space to write the word and subtract the height of the word from the page height
				//if the word will fit in the page, write it into the file.
				drawWord(document, wordID, word, currentFont, currentFontSize, columnWidth, 0f);				
				moveX = 0.0f;
				moveY = - maxLineHeight;			
				contentStream.setNonStrokingColor(currentColor);
				contentStream.setFont(currentFont, currentFontSize);
				contentStream.moveTextPositionByAmount(moveX, moveY);
				pageTemplate.calculateRemainingPageHeight(moveY);
				pageTemplate.calculateMovedPageWidth(moveX);				
				drawWrappedText(wordID, word, currentText, columnWidth, currentFont, currentFontSize);
				// In aligned first-page-only mode only the first number is drawn at the aligned x,
				// and top-level words get no references.
				if (firstPageOnly && alignPagesVertically) {
					drawWordPageNumbers(columnWidth);
				} else {
					drawPageNumbers(document, 0f, columnWidth, wordID);
				}
				if (!alignPagesVertically) {
					drawReferences(wordID, columnWidth, document, 0f, currentColor.getRGB());
				}				
				if (wordsTypes.containsKey(wordID)) {
					drawChildWords(document, wordID);
				}
			}				
		}
		if (indexReport) {
			PDSimpleFont labelsFont = defaultFont;
			int fontSize = 10;
			float skipDistance = pageTemplate.calculateFontHeight(labelsFont, fontSize);
			// The report needs about nine lines at the label height. Unless writing is still in
			// the first column, it always starts on a new page.
			if ((pageTemplate.getRemainingPageHeight() - (skipDistance * 9)) < bottomMargin || columnIndex != 1) {
				createNewPage(document, labelsFont, fontSize, 0f);
			} else {
				moveX = 0f;
				moveY = - (skipDistance * 3);
				contentStream.moveTextPositionByAmount(moveX, moveY);
				pageTemplate.calculateRemainingPageHeight(moveY);
				pageTemplate.calculateMovedPageWidth(moveX);	
			}
			contentStream.setFont(labelsFont, fontSize);			
			contentStream.setNonStrokingColor(Color.BLACK);
			drawIndexReport(skipDistance);
		}
		if (creationDate) {
			PDSimpleFont labelsFont = defaultFont;
			int fontSize = 10;
			float skipDistance = pageTemplate.calculateFontHeight(labelsFont, fontSize);
			// The creation date needs two label lines of room, or it starts on a new page.
			if ((pageTemplate.getRemainingPageHeight() - (skipDistance * 2)) < bottomMargin) {
				createNewPage(document, labelsFont, fontSize, 0f);
			} else {
				moveX = 0f;
				moveY = - skipDistance;
				contentStream.moveTextPositionByAmount(moveX, moveY);
				pageTemplate.calculateRemainingPageHeight(moveY);
				pageTemplate.calculateMovedPageWidth(moveX);	
			}
			contentStream.setFont(labelsFont, fontSize);			
			contentStream.setNonStrokingColor(Color.BLACK);
			drawCreationDate(skipDistance);
		}
		// The last index page is added only here. All index pages are appended after the existing
		// pages and moved into place later by savePagesRange.
		contentStream.endText();
		contentStream.close();
		document.addPage(currentPage);
		indexPagesCount++;
		
		if (insertBlankAfterIndex) {
			final PDPage blankPage = new PDPage();
			contentStream = new PDPageContentStream(document, blankPage);
		    contentStream.setFont(defaultFont, 12);
		    final PDPage newPage = adjustPageDimensions(document, blankPage, indexAfterPage);
			contentStream.beginText();  
			contentStream.drawString(StringLookup.StringDecoder.decode(1268));  
			contentStream.endText();
			contentStream.close();
			document.addPage(newPage);
			indexPagesCount++;
		}
		try {
			if (encryptDocument) {
		    	// The password found by validatePDFSelected is applied as both the user and the
		    	// owner password. It may be empty when the file only needed an empty user
		    	// password.
		    	document.encrypt(documentPassword, documentPassword);
		    }
			document.save(destinPath);
			// The index is moved only when the position lies strictly inside the original page
			// range. A value of 0, a negative value (as for a new PDF) or one at or past the last
			// page leaves the index at the end.
			if ((indexAfterPage > 0) && (indexAfterPage < totalPages)) {
				// An encrypted document is reopened from the saved file and decrypted before its
				// pages are reordered, using the same password it was just encrypted with.
				if (document.isEncrypted()) {
					document.close();
					document = PDDocument.load(destinPath);
					document.openProtection(new StandardDecryptionMaterial(documentPassword));
				}
				savePagesRange(document, totalPages, indexAfterPage, destinPath);
			}
			
			// Per-run state is reset only on this success path, so letters, columns and the
			// encryption choice start fresh for the next document.
			document.close();
			GlobalState.setIndexPagesCount(indexPagesCount);
			usedLetters = new ArrayList<String>();
			encryptDocument = false;
			documentPassword = "";
			freshPage = true;
			columnIndex = 0;
			pageTemplate.resetVariables();
		} catch (FileNotFoundException fnfe) {
			if (fnfe.getMessage().contains(StringLookup.StringDecoder.decode(-6946))) {
				this.errorMessage  = messages.getString(StringLookup.StringDecoder.decode(-6929));
			} else {
				this.errorMessage = messages.getString(StringLookup.StringDecoder.decode(-6335));
			}
			return false;
		} catch (CryptographyException | BadSecurityHandlerException ce) {
			logger.debug(StringLookup.StringDecoder.decode(-6314));
		}
		return true;
	}
	
	/**
	 * Draws the child words of the specified parent word, indented by one level,
	 * and recursively the children of each child.
	 * @param document The document the index is drawn into.
	 * @param parentID The ID of the parent word.
	 */
	private void drawChildWords(PDDocument document, String parentID) throws IOException {
		// The line start is shifted right by one indent before the children and shifted back at
		// the end. Nested calls add one indent per level and always leave the x position as they
		// found it.
		moveX = indentWidth;
		moveY = 0;
		contentStream.moveTextPositionByAmount(moveX, moveY);
		pageTemplate.calculateMovedPageWidth(moveX);
		// containsValue means at least one word has this ID as its parent. Children are drawn in
		// wordsTypes order, which the first and third constructors sort by title.
		if (wordsTypes.containsValue(parentID)) {			
			Set childWordIDs = wordsTypes.keySet();
			Iterator wordIDIterator = childWordIDs.iterator();
			while (wordIDIterator.hasNext()) {
				String currentChildID = (String)wordIDIterator.next();
				// Every entry is scanned for each parent, so drawing all children costs parents
				// times entries.
				if (((String)wordsTypes.get(currentChildID)).equals(parentID) && !isSkippedWord(currentChildID)) {	
					String childType = wordManager.getWordIDType(currentChildID);									
					String child = (String) sortedWords.get(currentChildID); //get the title of the child id	
					float childIndent = 0;
					float indentedColumnWidth = 0;
					// Child levels one, two and three narrow the usable width by one, two and
					// three indents. Other types keep the full column.
					if (childType.equals(messages.getString(StringLookup.StringDecoder.decode(1150)))) {
						childIndent = indentWidth;
					} else if (childType.equals(messages.getString(StringLookup.StringDecoder.decode(1175)))) {
						childIndent = indentWidth*2;
					} else if (childType.equals(messages.getString(StringLookup.StringDecoder.decode(1204)))) {
						childIndent = indentWidth*3;
					}	
					indentedColumnWidth = columnWidth - childIndent;				
					if (wordsFonts.containsKey(currentChildID)) {
						TextStyle fontPojo = (TextStyle)wordsFonts.get(currentChildID);
						currentFont = (PDSimpleFont) fontsByWord.get(currentChildID);
						currentFontSize = fontPojo.getFont().getSize();
						currentColor = fontPojo.getForegroundColor();
					} else {
						currentFont = subHeaderWordsFont;
						currentFontSize = pageTemplate.getSubHeaderWordsFontSize();
						currentColor = new Color(pageTemplate.getSubHeaderWordsFGColor());
					}
					drawWord(document, currentChildID, child, currentFont, currentFontSize, indentedColumnWidth, childIndent);

					moveX = 0.0f;
					moveY = - maxLineHeight;
					
					contentStream.setNonStrokingColor(currentColor);
					contentStream.setFont(currentFont, currentFontSize);
					contentStream.moveTextPositionByAmount(moveX, moveY);
					pageTemplate.calculateMovedPageWidth(moveX);
					pageTemplate.calculateRemainingPageHeight(moveY);				
					drawWrappedText(currentChildID, child, currentText, indentedColumnWidth, currentFont, currentFontSize);
					if (firstPageOnly && alignPagesVertically) {
						drawWordPageNumbers(indentedColumnWidth);
					} else {
						drawPageNumbers(document, childIndent, indentedColumnWidth, currentChildID);
						drawReferences(currentChildID, indentedColumnWidth, document, childIndent, currentColor.getRGB());
					}	
					// Recursion follows the parent chain in wordsTypes. That map must be acyclic,
					// or this never ends.
					if (wordsTypes.containsValue(currentChildID)) {
						//recursive call to draw sub child words
						drawChildWords(document, currentChildID);
					} //end of if child is parent
				}						
			} //end of while loop
		} //end of if child exists for a given parent ID					
		moveX = - indentWidth;
		moveY = 0;			
		contentStream.moveTextPositionByAmount(moveX, moveY);
		pageTemplate.calculateMovedPageWidth(moveX);
	}
			
	/**
	 * Moves the writing position to the top of the next column.
	 * @param templateColumnWidth The width of the column.
	 * @param positionX The horizontal offset added to the move.
	 */
	private void moveToNextColumn(float templateColumnWidth, float positionX) throws IOException {
	    //move to the top of the next column
		moveX = ((int)templateColumnWidth + internalMargin) + positionX; 
		// The remaining height is below the origin after writing, so this positive move returns to
		// the top of the column.
		moveY = pageTemplate.getPageWritingOriginY() - pageTemplate.getRemainingPageHeight();
		contentStream.moveTextPositionByAmount(moveX, moveY);
		pageTemplate.calculateRemainingPageHeight(moveY);
		pageTemplate.calculateMovedPageWidth(moveX);
		columnIndex++;
	}
	
	/**
	 * Adds the current page to the document and starts a new index page.
	 * @param document The document the index is drawn into.
	 * @param lettersFont The font set on the new page.
	 * @param lettersFontSize The font size set on the new page.
	 * @param positionX The horizontal offset of the writing position on the new page.
	 */
	public final void createNewPage(PDDocument document, PDSimpleFont lettersFont, int lettersFontSize, float positionX) throws IOException {
		// The origin for the new page is read from the finished page before it is replaced.
		float xValue = (currentPage.getMediaBox().getLowerLeftX());
	    float yValue = (currentPage.findMediaBox().getLowerLeftY());
		contentStream.endText();
		contentStream.close();
		// The finished page is added before the next one is created, so pages appear in the order
		// they were drawn.
		document.addPage(currentPage); //save the current page before adding another page to the pdf document
		indexPagesCount++;
		currentPage = new PDPage(); //create a new page 
		currentPage = adjustPageDimensions(document, currentPage, indexAfterPage);
		contentStream = new PDPageContentStream(document, currentPage);
		contentStream.beginText();
		//the translate (moveTextPositionByAmount) method sets the start offset x,y.
		//the start offset is then added to the media box of the pdf file to get the starting writing offset.
		float startX = 0;
		float startY = 0;					
		columnIndex = 1;			
		// After the first page break, letter headers are told they are not on the first page.
		freshPage = false;
		contentStream.moveTextPositionByAmount(startX + xValue, startY + yValue);
		pageTemplate.setRemainingPageHeight(startY);
		pageTemplate.setMovedPageWidth(startX);				
		pageTemplate.setNewPage(currentPage);
		pageTemplate.setPageStream(contentStream);
		pageTemplate.fillOtherPagesBGColor();
		if (showPagesNumbers) {
			pageNumber++;
			pageTemplate.drawPageNumber(pageNumber, pagesNumbersFont);
		}
		pageTemplate.drawOtherPagesTemplate(indexTitle, pagesNumbersFont);			
		// positionX reapplies the indent so a child word keeps its indentation on the new page.
		float offsetX = positionX;
		float offsetY = 0f;		
		contentStream.moveTextPositionByAmount(offsetX, offsetY);
		pageTemplate.calculateRemainingPageHeight(offsetY);
		pageTemplate.calculateMovedPageWidth(offsetX);
		contentStream.setFont(lettersFont, lettersFontSize);
		// The column width is recomputed from the template for the new page.
		columnWidth = pageTemplate.getMaxStringWidth();			    
	}
	
	/**
	 * Adds a link from the specified text of a word to the first page of the word.
	 * @param wordID The ID of the word.
	 * @param word The text the link covers.
	 * @param wordFont The font of the word.
	 * @param wordFontSize The font size of the word.
	 */
	private void addLinkForWord(String wordID, String word, PDSimpleFont wordFont, int wordFontSize) throws IOException {
		float headerIndent = 0f;
		float lineVerticalPosition = 0;
		headerIndent = headerIndent(wordID);
		// A word without page numbers gets no link.
		if (pageNumbers.isEmpty()) {
			return;
		}
		// Example: writing origin 50, indent 10, internal margin 20, column 250, second column
		// gives x = 50 + 10 + 270 = 330.
		float xValue = pageTemplate.getPageWritingOriginX() + headerIndent + (internalMargin+columnWidth)*(columnIndex-1);
		float yValue = pageTemplate.getRemainingPageHeight() + lineVerticalPosition;
		float width = wordFont.getStringWidth(word)/1000.0f * wordFontSize;
		float height = pageTemplate.calculateFontHeight(wordFont, wordFontSize)/1.25f;
		// The target is the word's first page. A non-positive converted number means no link.
		short pageNumberInt = (pageNumberConverter.getIntegerPageNumber((String)((ArrayList)wordsPages.get(wordID)).get(0))).shortValue();	
		if (pageNumberInt > 0) {
			addPageLink(pageNumberInt, xValue, yValue, width, height);	
		}
	}
	
	/**
	 * Adds a link annotation to the current page that points to the specified page.
	 * @param pageNumber The target page number.
	 * @param xValue The x position of the link.
	 * @param yValue The y position of the link.
	 * @param width The width of the link.
	 * @param height The height of the link.
	 */
	private void addPageLink(int pageNumber, float xValue, float yValue, float width, float height) throws IOException {
		//add page link annotation
    	List annotations = currentPage.getAnnotations();
        PDAnnotationLink link = new PDAnnotationLink();
        // The writing coordinates are shifted by the page origin to get the page coordinates the
        // annotation rectangle uses.
        float xPosition = xValue + pageTemplate.getPageOriginX();
        float yPosition = yValue + pageTemplate.getPageOriginY();
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        // A zero border width keeps the link area from being drawn as a box.
        border.setWidth( 0 );
        link.setBorderStyle(border);
        PDRectangle position = new PDRectangle();
        position.setLowerLeftX(xPosition);
        position.setLowerLeftY(yPosition);
        position.setUpperRightX(xPosition + width);
        position.setUpperRightY(yPosition + height);
        link.setRectangle( position );        
        PDPageXYZDestination destination = new PDPageXYZDestination();
        // Pages are 0 based so go to the page number prior to the desired page number
        destination.setPageNumber(pageNumber - 1);
        // When the page has a bleed box, the destination opens at its height, which is the page
        // top.
        if (this.currentPage.getBleedBox() != null) {
			int top = (int)this.currentPage.getBleedBox().getHeight();
			destination.setTop(top);
		}
        link.setDestination(destination);        
        annotations.add(link);
        // The annotation list is set back on the page so the new link is stored with it.
        this.currentPage.setAnnotations(annotations);
	}
	
	/**
	 * Returns the letter header to draw before the specified title, if its letter wasn't drawn yet.
	 * @param title The title of the word.
	 * @return The letter header.
	 */
	public final String checkDrawTheLetterHeader(String title) {
		// The first character is de-accented and upper-cased, so "Éclair" falls under "E". Symbols
		// share one header. Each header is returned once per run, relying on the sort order to
		// keep a letter's words together.
		String noAccentTitle = titleSorter.deAccent(title);
		if (noAccentTitle.isEmpty()) {
			return StringLookup.StringDecoder.decode(-6364);
		}
		String firstLetter = String.valueOf(Character.toUpperCase(noAccentTitle.charAt(0)));
		if (symbolsLetters.contains(firstLetter)) {
			final String symbolsLetter = StringLookup.StringDecoder.decode(-6347);
			if (!usedLetters.contains(symbolsLetter)) {
				usedLetters.add(symbolsLetter);
				return symbolsLetter;
			} else {
				return StringLookup.StringDecoder.decode(-6364);
			}			
		}		
		if (!usedLetters.contains(firstLetter)) {
			usedLetters.add(firstLetter);
			return firstLetter;
		} else {
			return StringLookup.StringDecoder.decode(-6364);
		}
	}
	
	/**
	 * Returns the user defined letter header to draw before the specified title, if it wasn't drawn yet.
	 * @param title The title of the word.
	 * @return The letter header.
	 */
	public final String checkDrawTheUserDefinedLetterHeader(String title) {
		String noAccentTitle = titleSorter.deAccent(title);
		if (noAccentTitle.isEmpty()) {
			return StringLookup.StringDecoder.decode(-6364);
		}
		// The lookup uses the raw first character, not the de-accented one. Characters missing
		// from the user map get no header.
		String firstLetter = String.valueOf(title.charAt(0));
		String userDefinedLetter = (String)invertedIndexLetters.get(firstLetter);
		if (userDefinedLetter == null || usedLetters.contains(userDefinedLetter)) {
			return StringLookup.StringDecoder.decode(-6364);
		}
		usedLetters.add(userDefinedLetter);
		return userDefinedLetter;				
	}
	
	/**
	 * Moves to the next column or page if there is not enough room left for a letter header.
	 * @param document The document the index is drawn into.
	 */
	private void ensureLetterSpace(PDDocument document) throws IOException {
		int lettersFontSize = pageTemplate.getLettersFontSize();
		float skipDistance = pageTemplate.calculateFontHeight(lettersFont, lettersFontSize);
		//if the space left in the page is less than three times the letter height
		if ((pageTemplate.getRemainingPageHeight() - (skipDistance * 3)) < bottomMargin) {			
			if (columnIndex < pageTemplate.getNumberOfColumns()) {
				moveToNextColumn(columnWidth, 0f);
			} else {
				createNewPage(document, lettersFont, lettersFontSize, 0f);
			}
		}	
	}
	
	/**
	 * Prepares the text of the word and its page numbers and moves to the next column or page
	 * if there is not enough room left for them.
	 * @param document The document the index is drawn into.
	 * @param wordID The ID of the word.
	 * @param word The title of the word.
	 * @param currentFont The font of the word.
	 * @param currentFontSize The font size of the word.
	 * @param columnWidth The available column width.
	 * @param indentWidth The indentation of the word.
	 */
	private void drawWord(PDDocument document, String wordID, String word, 
			PDSimpleFont currentFont, int currentFontSize, float columnWidth, float indentWidth) throws IOException {
				
		// This sets pageNumbers, currentText, lineWidth, numbersWidth and maxLineHeight, which the
		// caller and drawWrappedText, drawPageNumbers and drawReferences read afterwards. It must
		// run first for each word.
		String subHeaderPageNumber = "";
    	pageNumbers = new ArrayList<String>();
		if ((wordsCount) && (wordsCounts.size() > 0) 
				&& ((Integer)wordsCounts.get(wordID)).intValue() > 0) {
			currentText = word + StringLookup.StringDecoder.decode(1237) + wordsCounts.get(wordID) + StringLookup.StringDecoder.decode(1239);
		} else {
			currentText = word;
		}
		// Every drawn word ID needs a non-empty page list here. Only the first page number is
		// checked: a non-positive value means the word gets no page numbers at all.
		if (pageNumberConverter.getIntegerPageNumber((String)((ArrayList)wordsPages.get(wordID)).get(0)).shortValue() > 0) {
			subHeaderPageNumber = (String)((ArrayList)wordsPages.get(wordID)).get(0);
			if (firstPageOnly) {
				pageNumbers.add((String)((ArrayList)wordsPages.get(wordID)).get(0));
			} else {
				// This keeps a reference to the map's own list rather than a copy. Later code only
				// reads it.
				pageNumbers = (ArrayList)wordsPages.get(wordID);
			}
		}		
		// Top-level header words lose their page numbers unless header word pages are enabled.
		if (wordsTypes.containsKey(wordID) 
				&& ((String)wordsTypes.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(1241))) 
				&& !headerWordsPages) {
			subHeaderPageNumber = "";
			pageNumbers = new ArrayList<String>();
		}
		if (!subHeaderPageNumber.equals("")) {
			if (commaAfterWord) {
				currentText = currentText + wordSeparator;
			} else {
				currentText = currentText + StringLookup.StringDecoder.decode(1268);  
    			}
		}	
		lineWidth = currentFont.getStringWidth(currentText)/1000.0f * currentFontSize;
		numbersWidth = pagesNumbersFont.getStringWidth(subHeaderPageNumber)/1000.0f * pageTemplate.getPagesNumbersFontSize();
		// Only the first page number is counted toward the line space. Example: 300 of text plus
		// 20 of number in a 250 column gives ceil(320/250) = 2 lines. A longer number list that
		// overflows is handled line by line in drawPageNumbers.
		lineCount = (int)Math.ceil((lineWidth+numbersWidth) / columnWidth); 
		final float maxLineHeightFirstLetter = pageTemplate.calculateFontHeight(currentFont, currentFontSize);
		final float maxLineHeightNumbers = pageTemplate.calculateFontHeight(pagesNumbersFont, pageTemplate.getPagesNumbersFontSize());
		// The line height is the larger of the word font and the page number font, since both can
		// share one line.
		maxLineHeight = maxLineHeightFirstLetter > maxLineHeightNumbers ? maxLineHeightFirstLetter : maxLineHeightNumbers;
		// If the needed lines would cross the bottom margin, writing moves to the next column or,
		// in the last column, to a new page before anything is drawn.
		if ((pageTemplate.getRemainingPageHeight() - (maxLineHeight * lineCount)) < bottomMargin) {
			if (columnIndex < pageTemplate.getNumberOfColumns()) {
				moveToNextColumn(columnWidth, indentWidth);
			} else {
				createNewPage(document, currentFont, currentFontSize, indentWidth);
			}
		}	
	}
	
	/**
	 * Moves to the next column or page if there is not enough room left for the specified distance.
	 * @param document The document the index is drawn into.
	 * @param spaceFont The font set on a new page.
	 * @param spaceFontSize The font size set on a new page.
	 * @param behindDistance The required vertical distance.
	 * @param defaultColumnWidth The column width.
	 * @param positionX The horizontal offset.
	 * @return <code>true</code> if there was enough room.
	 */
	private boolean ensureRoom(PDDocument document, PDSimpleFont spaceFont, int spaceFontSize, float behindDistance, float defaultColumnWidth, float positionX) throws IOException {
		
		// This returns false when it had to move. Callers ignore the result.
		boolean enoughSpace = true;
		//if the space left in the page is less than the required distance
		if ((pageTemplate.getRemainingPageHeight() - behindDistance) < bottomMargin) {
			enoughSpace = false;
			if (columnIndex < pageTemplate.getNumberOfColumns()) {
				moveToNextColumn(defaultColumnWidth, positionX);
			} else {
				createNewPage(document, spaceFont, spaceFontSize, positionX);
			}
		}	
		return enoughSpace;
	}
	
	/**
	 * Draws the text of a word, wrapping it over several lines if it is wider than the column.
	 * @param wordID The ID of the word.
	 * @param secondRow The title of the word, used for the link when the text fits in one line.
	 * @param currentText The text to draw.
	 * @param defaultColumnWidth The column width.
	 * @param currentFont The font of the text.
	 * @param currentFontSize The font size of the text.
	 */
	private void drawWrappedText(String wordID, String secondRow, String currentText, float defaultColumnWidth, 
			PDSimpleFont currentFont, int currentFontSize) throws IOException {		
		boolean newLineSet = false;
		String headerIndentPrefix = StringLookup.StringDecoder.decode(-6253);
		// Only the word text decides wrapping. The page numbers continue from lineOffsetX and wrap
		// on their own.
		if (lineWidth > defaultColumnWidth) {
			lineOffsetX = 0f;
			float skipLineHeight = pageTemplate.calculateFontHeight(currentFont, currentFontSize);				
			float spaceWidth = currentFont.getStringWidth(StringLookup.StringDecoder.decode(1268))/1000f * currentFontSize;
			String line = "";
			// Repeated separators yield empty tokens, which add no width.
			String[] words = currentText.split(StringLookup.StringDecoder.decode(1268));
			for (final String word : words) {
			    lineOffsetX += currentFont.getStringWidth(word)/1000f * currentFontSize;
			    // The width check happens before the word is drawn, so a word that would overflow
			    // starts the next line. No room check is made here; drawWord already reserved
			    // lineCount lines.
			    if (lineOffsetX > defaultColumnWidth) {				    	
			    	if (!newPdf && writeWordsAsLinks) {
			    		//add page link to the line written so far first.
			    		addLinkForWord(wordID, line, currentFont, currentFontSize);
			    	}			    		
			    	newLineSet = true;			    	
			    	//move down to the next internal line
			    	line = "";
			    	moveX = 0.0f;
			    	moveY = - skipLineHeight;
			    	contentStream.moveTextPositionByAmount(moveX, moveY);
			    	pageTemplate.calculateRemainingPageHeight(moveY);
			    	pageTemplate.calculateMovedPageWidth(moveX);
			    	//finally reset the offset width as if the word starts at the beginning of the new line
		    	    lineOffsetX = currentFont.getStringWidth(word)/1000f * currentFontSize;
			    }
			    //write the current word to the present or new line based on the value of newLineSet
			    if (newLineSet) {
			    	newLineSet = false;
			    	contentStream.drawString(headerIndentPrefix + word); //write the current word to the next line	
			    	line = line + headerIndentPrefix;
			    	lineOffsetX = lineOffsetX + currentFont.getStringWidth(headerIndentPrefix)/1000f * currentFontSize;
			    } else {
			    	contentStream.drawString(word); //write the current word
			    }
			    line = line + word;
			    contentStream.drawString(StringLookup.StringDecoder.decode(1268));
			    line = line + StringLookup.StringDecoder.decode(1268);
			    lineOffsetX = lineOffsetX + spaceWidth; //updates space width
			    //create links if the current word was the last word of the text
			    if (word.equals(words[words.length-1])) {
			    	if (!newPdf && writeWordsAsLinks) {
			    		// A trailing separator is cut so the link rectangle covers only the text.
			    		if (line.endsWith(StringLookup.StringDecoder.decode(1))) {
			    			line = line.substring(0, line.lastIndexOf(StringLookup.StringDecoder.decode(1)));
			    		}
			    		//add page link to the last line.
			    		addLinkForWord(wordID, line, currentFont, currentFontSize);
			    	}
			    }
			}
		} else {
			contentStream.drawString(currentText);
			// lineOffsetX now marks where the word text ends, so the page numbers and references
			// that follow continue on the same line.
			lineOffsetX = lineWidth;
			if (!newPdf && writeWordsAsLinks) {
				addLinkForWord(wordID, secondRow, currentFont, currentFontSize);
			}
		}
	}
	
	/**
	 * Draws the first page number of the current word at the aligned pages position.
	 * @param columnWidth The available column width.
	 */
	private void drawWordPageNumbers(float columnWidth) throws IOException {
		int pagesNumbersFontSize = pageTemplate.getPagesNumbersFontSize();
		float skipDistance = pageTemplate.calculateFontHeight(pagesNumbersFont, pageTemplate.getPagesNumbersFontSize());
		// The aligned x is measured from the start of the full column. For indented children it is
		// pulled left by the indentation. Example: space 200, full column 250, indented column 230
		// gives 180. It is then capped at the indented column width.
		float xValue = alignPagesSpace;
		if (pageNumbers.isEmpty()) {
			return;
		}
		if (this.columnWidth > columnWidth) {
			xValue = xValue - (this.columnWidth - columnWidth);
		}
		String pageNumber = ((String)pageNumbers.get(0)).trim();
		float lineWidth = pagesNumbersFont.getStringWidth(pageNumber)/1000.0f * pagesNumbersFontSize;		
		//move the text writing origin to the alignPagesSpace, limited to the column width
		if (xValue > columnWidth) {
			xValue = columnWidth;
		}
		moveX = xValue;
		moveY = 0f;
		contentStream.moveTextPositionByAmount(moveX, moveY);
		contentStream.setNonStrokingColor(new Color(pageTemplate.getPagesNumbersFGColor()));
		contentStream.setFont(pagesNumbersFont, pagesNumbersFontSize);
		contentStream.drawString(pageNumber);
		//reset the writing variable back to its position before calling this method
		contentStream.moveTextPositionByAmount(-moveX, moveY);
		
		if (!newPdf && pagesAsLinks) {			
			float headerIndent = 0f;
			float lineVerticalPosition = 0;
			float pageNumbersX = moveX + pageTemplate.getPageWritingOriginX() 
					+ headerIndent + (internalMargin+this.columnWidth)*(columnIndex-1);
			addPageLink(pageNumberConverter.getIntegerPageNumber(pageNumber).shortValue(), 
					pageNumbersX, 
					pageTemplate.getRemainingPageHeight() + lineVerticalPosition, 
					lineWidth, skipDistance/1.25f);	
		}
	}
		
	/**
	 * Draws the page numbers of the current word, wrapping them over several lines if needed,
	 * and adds links to the pages.
	 * @param document The document the index is drawn into.
	 * @param positionX The indentation of the word.
	 * @param defaultColumnWidth The available column width.
	 * @param wordID The ID of the word.
	 */
	private void drawPageNumbers(PDDocument document, float positionX, float defaultColumnWidth, String wordID) throws IOException {

		String prefix = StringLookup.StringDecoder.decode(-6253);	
		String pageNumbersString;
		int pagesNumbersFontSize = pageTemplate.getPagesNumbersFontSize();		
		float skipDistance = pageTemplate.calculateFontHeight(pagesNumbersFont, pageTemplate.getPagesNumbersFontSize());
		boolean newLineSet = false;
		if (pageNumbers.isEmpty()) return;

		if (GlobalState.isGroupPagesNumbers()) {
			pageNumbersString = pageNumberConverter.groupPagesNumbers(pageNumbers);
		} else {
			pageNumbersString = pageNumberConverter.convertArrayListToStringWithSpaces(pageNumbers);
		}
		pageNumbersString = pageNumbersString.replaceAll(StringLookup.StringDecoder.decode(1282), StringLookup.StringDecoder.decode(1282));
	    String[] tokens = pageNumbersString.split(StringLookup.StringDecoder.decode(1275));

		String lastToken = tokens[tokens.length-1].trim();

		for (String pageNo : tokens) {
		    String delimiter;
		    String testNumber = pageNo.trim();
		    if (!testNumber.equals(lastToken)) {
		    	delimiter = testNumber + StringLookup.StringDecoder.decode(1);
		    } else {
		    	delimiter = testNumber;
		    }
		    // Em dashes, en dashes and soft hyphens are replaced before measuring. The same
		    // replaced text is then drawn, so the measured and drawn widths agree.
		    String pageIDDelimiterNoLine = delimiter.replaceAll("[\u2014\u2013\u00ad]", StringLookup.StringDecoder.decode(1282));
		    
		    // lineOffsetX keeps growing across the word text, its page numbers and its references,
		    // so wrapping accounts for everything already on the line.
		    lineOffsetX += pagesNumbersFont.getStringWidth(pageIDDelimiterNoLine)/1000.0f * pagesNumbersFontSize;			    							    						
		    //if the widest column width for the pages numbers is large, then make sure that the one long line doesn't stretch for the entire page
			//instead move the writing origin down only once (when line is first reached) to the next line y = (currentY - skipDistance).
		    if (lineOffsetX > defaultColumnWidth) {				    	
	    		newLineSet = true;
	    		// On a new line the offset restarts at the width of the prefixed token just being
	    		// drawn.
	    		lineOffsetX = pagesNumbersFont.getStringWidth(prefix + pageIDDelimiterNoLine)/1000.0f * pagesNumbersFontSize;
	    		// If ensureRoom jumps to a new column or page, the move down below still follows,
	    		// so the token lands one line below the new top.
	    		ensureRoom(document, pagesNumbersFont, pagesNumbersFontSize, skipDistance, defaultColumnWidth, positionX);
			    //write the current word to the next line				    			    
			    moveX = 0f;
			    moveY = - skipDistance;
			    contentStream.moveTextPositionByAmount(moveX, moveY);
			    pageTemplate.calculateRemainingPageHeight(moveY);
			    pageTemplate.calculateMovedPageWidth(moveX);
		    } 
		    contentStream.setNonStrokingColor(new Color(pageTemplate.getPagesNumbersFGColor()));
		    contentStream.setFont(pagesNumbersFont, pagesNumbersFontSize);
		    if (newLineSet) {
		    	newLineSet = false;
		    	contentStream.drawString(prefix + pageIDDelimiterNoLine);
		    } else {
		    	contentStream.drawString(pageIDDelimiterNoLine);
		    }
		    if (!newPdf && pagesAsLinks) {
		    	float pageIDwidth = pagesNumbersFont.getStringWidth(testNumber)/1000.0f * pagesNumbersFontSize;
		    	float pageIDDelimiterWidth = pagesNumbersFont.getStringWidth(pageIDDelimiterNoLine)/1000.0f * pagesNumbersFontSize;
		    	float headerIndent = headerIndent(wordID);
		    	float lineVerticalPosition = 0;
		    	// A token is treated as two linked parts only when grouping is on, the token is
		    	// not a known PDF page number and it contains the range separator. Each part then
		    	// gets its own link.
		    	boolean thePageExists = true;
		    	if (GlobalState.getPdfPagesNumbers().contains(testNumber)) {
		    		thePageExists = true;
		    	} else if (GlobalState.isGroupPagesNumbers() && testNumber.contains(StringLookup.StringDecoder.decode(1282))) {
		    		thePageExists = false;
		    	}
		    	if (!thePageExists) {		    		
		    		//handle grouped pages
		    		String[] subPages = testNumber.split(StringLookup.StringDecoder.decode(1282));
		    		short integerPageNo = pageNumberConverter.getIntegerPageNumber(subPages[0]);
		    		float pageNumbersX = pageTemplate.getPageWritingOriginX() 
			    			+ headerIndent + (internalMargin+columnWidth)*(columnIndex-1) + (lineOffsetX-pageIDDelimiterWidth);
		    		pageIDwidth = pagesNumbersFont.getStringWidth(subPages[0])/1000.0f * pagesNumbersFontSize;
		    		addPageLink(integerPageNo, pageNumbersX, pageTemplate.getRemainingPageHeight() + lineVerticalPosition, pageIDwidth, skipDistance/1.25f);	
		    		
		    		integerPageNo = pageNumberConverter.getIntegerPageNumber(subPages[1]);
		    		pageNumbersX = pageTemplate.getPageWritingOriginX() 
			    			+ headerIndent + (internalMargin+columnWidth)*(columnIndex-1) + (lineOffsetX-pageIDDelimiterWidth) 
			    			+ pagesNumbersFont.getStringWidth(subPages[0]+StringLookup.StringDecoder.decode(1282))/1000.0f * pagesNumbersFontSize;
		    		pageIDwidth = pagesNumbersFont.getStringWidth(subPages[1])/1000.0f * pagesNumbersFontSize;
		    		addPageLink(integerPageNo, pageNumbersX, pageTemplate.getRemainingPageHeight() + lineVerticalPosition, pageIDwidth, skipDistance/1.25f);	
		    	} else {
		    		//handle regular pages
		    		addPageLink(pageNumberConverter.getIntegerPageNumber(testNumber).shortValue(), 
			    			pageTemplate.getPageWritingOriginX() + headerIndent + (internalMargin+columnWidth)*(columnIndex-1) 
			    			+ (lineOffsetX-pageIDDelimiterWidth), pageTemplate.getRemainingPageHeight() + lineVerticalPosition, 
			    			pageIDwidth, skipDistance/1.25f);
		    	}		    	
		    }
		}	
	}
		
	/**
	 * Draws the reference prefix and the referenced words of the specified word.
	 * @param wordID The ID of the word.
	 * @param columnWidths The available column width.
	 * @param document The document the index is drawn into.
	 * @param positionX The indentation of the word.
	 * @param refsFontColor The color of the word.
	 */
	private void drawReferences(String wordID, float columnWidths, PDDocument document, float positionX, int refsFontColor) throws IOException {

		String targetString = StringLookup.StringDecoder.decode(1270);
		String probableReference = "";
		String prefix;
		String referenceList = "";		
		
		if (!wordsReferencesPrefixes.containsKey(wordID)) { 
			return; //check if the wordID doesn't contain any see also prefixes
		}
		prefix = (String)wordsReferencesPrefixes.get(wordID);	
		ArrayList<String> references = (ArrayList<String>)wordsReferences.get(wordID); //retrieve referencing words on the pdf pages
		// A word with a reference prefix must also have a reference list; an empty list draws
		// nothing.
		if (references.size() == 0) return;
		int fontSize = pageTemplate.getWordCRPrefixFontSize();
		contentStream.setNonStrokingColor(refsFontColor);
		contentStream.setFont(wordCRPrefixFont, fontSize);
		drawReferenceList(document, probableReference + targetString, wordCRPrefixFont, fontSize, columnWidths, positionX, true);

		//draw the reference sub-heading prefix
		contentStream.setNonStrokingColor(new Color(pageTemplate.getWordCRPrefixFGColor()));
		contentStream.setFont(wordCRPrefixFont, fontSize);
		drawReferenceList(document, prefix + probableReference, wordCRPrefixFont, fontSize, columnWidths, positionX, true);
		fontSize = pageTemplate.getWordCRsFontSize();
		contentStream.setNonStrokingColor(new Color(pageTemplate.getWordCRsFGColor()));
		contentStream.setFont(wordCRsFont, fontSize);
		for (String reference : references) {
			String titleName = (String)sortedWords.get(reference); //retrieve the name of the title from the sortedWords
			// References whose IDs are not in sortedWords are dropped from the list.
			if (titleName == null || titleName.isEmpty()) {
				continue; //the word doesn't exist in the sorted words, don't add it.
			}
			probableReference = titleName + targetString;
			referenceList = referenceList + probableReference;
		}
		if (!referenceList.isEmpty()) {
			// The trailing target string after the last title is cut before drawing.
			drawReferenceList(document, referenceList.substring(0, referenceList.lastIndexOf(targetString)), wordCRsFont, fontSize, columnWidths, positionX, true);
		}
	}
	
	/**
	 * Draws the specified text token by token, moving to a new line when the column is full.
	 * @param document The document the index is drawn into.
	 * @param probableReference The text to draw.
	 * @param currentFont The font of the text.
	 * @param currentFontSize The font size of the text.
	 * @param columnWidth The available column width.
	 * @param positionX The indentation of the word.
	 * @param insertBackSlashedSpaceAfterTokens Whether a space is written after every token.
	 */				
	private void drawReferenceList(PDDocument document, String probableReference, 
			PDSimpleFont currentFont, int currentFontSize, float columnWidth, float positionX, 
			boolean insertBackSlashedSpaceAfterTokens) throws IOException {
		
		String token;			
		String[] tokens = probableReference.split(StringLookup.StringDecoder.decode(1268));
		float skipLineHeight = pageTemplate.calculateFontHeight(currentFont, currentFontSize);
		float spaceWidth = currentFont.getStringWidth(StringLookup.StringDecoder.decode(1268))/1000f * currentFontSize;
		for (int i = 0; i < tokens.length; i++) {
			token = tokens[i];
			lineOffsetX += currentFont.getStringWidth(token)/1000f * currentFontSize;
			if (lineOffsetX > columnWidth) {				    								
				ensureRoom(document, currentFont, currentFontSize, skipLineHeight, columnWidth, positionX);
			    //write the current word to the next line				    			    
			    moveX = 0f;
			    moveY = - skipLineHeight;
			    contentStream.moveTextPositionByAmount(moveX, moveY);
			    pageTemplate.calculateRemainingPageHeight(moveY);
			    pageTemplate.calculateMovedPageWidth(moveX);
			    lineOffsetX = currentFont.getStringWidth(StringLookup.StringDecoder.decode(-6253) + token)/1000f * currentFontSize;
			    contentStream.drawString(StringLookup.StringDecoder.decode(-6253) + token); //writes the current word to the next line
			} else {
			    contentStream.drawString(token); //writes the word to the current line
			}
			// All callers pass true, so a space follows every token. With false, the last two
			// tokens would get no space.
			if (insertBackSlashedSpaceAfterTokens || i < tokens.length - 2) {
			    contentStream.drawString(StringLookup.StringDecoder.decode(1268));
			    lineOffsetX += spaceWidth; //updates space width
			}
		}
	}
	
	/**
	 * Returns the indentation of the specified word according to its header level.
	 * @param wordID The ID of the word.
	 * @return The indentation width.
	 */
	private float headerIndent(String wordID) {
		// Levels one, two and three map to one, two and three indents; every other type gets none.
		float headerIndent = 0;
		String headerLevel = wordManager.getWordIDType(wordID);
		if (headerLevel.equals(messages.getString(StringLookup.StringDecoder.decode(1150)))) {
			headerIndent = indentWidth;
		} else if (headerLevel.equals(messages.getString(StringLookup.StringDecoder.decode(1175)))) {
			headerIndent = indentWidth*2;
		} else if (headerLevel.equals(messages.getString(StringLookup.StringDecoder.decode(1204)))) {
			headerIndent = indentWidth*3;
		}
		return headerIndent;
	}
	
	/**
	 * Moves the original pages after the index position behind the index pages and saves the document.
	 * @param document The document.
	 * @param totalPages The number of pages of the document before the index was added.
	 * @param indexAfterPage The page number after which the index is inserted.
	 * @param destinPath The path where the document is saved.
	 */
	private void savePagesRange(PDDocument document, int totalPages, int indexAfterPage, 
			String destinPath) throws CryptographyException, IOException, COSVisitorException {
	    // The page list is captured before any import, so the indices always refer to the original
	    // pages. Example: 10 original pages, index after page 4, 3 index pages. Pages 5 to 10 are
	    // imported to the end, then the originals are removed, giving 1-4, the 3 index pages, then
	    // 5-10.
	    final List allPages = document.getDocumentCatalog().getAllPages();
		// Indices are 0-based, so starting at indexAfterPage selects the first original page after
		// the insertion point.
		for (int p = indexAfterPage; p < totalPages; p++) {
		    final PDPage page = (PDPage)allPages.get(p);
		    document.importPage(page);
		}
		for (int p = indexAfterPage; p < totalPages; p++) {
		    final PDPage page = (PDPage)allPages.get(p);
		    document.removePage(page);
		}
		// The second save must apply the same encryption again, or the reordered file would be
		// written unprotected.
		if (encryptDocument) {
	    	document.encrypt(documentPassword, documentPassword);
	    }
		document.save(destinPath);
	}
	
	/**
	 * Draws the indexing report lines.
	 * @param skipDistance The distance between the lines.
	 */
	public final void drawIndexReport(float skipDistance) throws IOException {
		//write the content to the page
	    String dataStatSeparator = StringLookup.StringDecoder.decode(1173);
	    // The header line is drawn at the current x. Later lines are indented by one line height,
	    // and that indent is undone at the end.
	    float xOffset = skipDistance;
	    float yOffset = -skipDistance; //incremet y for the distance between the lines
	    
	    moveX = 0f;
	    moveY = yOffset;
	    String[] data = {messages.getString(StringLookup.StringDecoder.decode(-7258)), 
		    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11702)) + wordsIndexedCount, 
		    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11734)) + wordsNotFoundCount, 
		    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11767)) + pagesIndexedCount, 
		    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11828)) + pagesIndexFailedCount, 
		    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11867)) + indexingTimeTaken,
		    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11899)) + processSuccessPercentage};

	    for (String item : data) {
    		contentStream.moveTextPositionByAmount(moveX, moveY);
    		pageTemplate.calculateRemainingPageHeight(moveY);
    		pageTemplate.calculateMovedPageWidth(moveX);
	    	contentStream.drawString(item);
	    	//after writing the header, indent the following lines
	    	if (item.equals(data[0])) {
	    		contentStream.moveTextPositionByAmount(xOffset, 0);
	    	}
	    }
	    contentStream.moveTextPositionByAmount(-xOffset, 0);
	    pageTemplate.calculateMovedPageWidth(moveX);
	    logger.debug(StringLookup.StringDecoder.decode(-6409)); 
	}
	
	/**
	 * Draws the creation date of the index.
	 * @param skipDistance The distance to the previous line.
	 */
	public final void drawCreationDate(float skipDistance) throws IOException {
		//write the content to the page	    
	    float yOffset = -skipDistance; //incremet y for the distance between the lines
	    moveX = 0f;
	    moveY = yOffset;
	    //get the current date 
	    Date date = new Date();	    
	    SimpleDateFormat sdf = new SimpleDateFormat(StringLookup.StringDecoder.decode(-6429));
	    String creationDateTime = sdf.format(date);
	    //now draw the word to the page 				    			    
	    contentStream.moveTextPositionByAmount(moveX, moveY);
	    pageTemplate.calculateRemainingPageHeight(moveY);
	    pageTemplate.calculateMovedPageWidth(moveX);
	    contentStream.drawString(messages.getString(StringLookup.StringDecoder.decode(-7137)) + creationDateTime);
	    logger.debug(StringLookup.StringDecoder.decode(-7114)); 
	}
	
	/**
	 * Sets the dimensions of the specified page according to the page setup.
	 * @param document The document the page belongs to.
	 * @param newPage The page to adjust.
	 * @param indexAfterPage The page number after which the index is inserted.
	 * @return The adjusted page.
	 */
	public final PDPage adjustPageDimensions(PDDocument document, PDPage newPage, int indexAfterPage) {
		
		//dimensions methods: 1 same as the document pages, 2 A4, 3 A5, 4 custom size
		int dimensionsMethod = pageDimensions.getDimensionsMethod();
		float customWidth = pageDimensions.getCustomWidth();
		float customHeight = pageDimensions.getCustomHeight();
		boolean portraitOrientation = pageDimensions.isPortraitOrientation();
		
		// A new PDF has no pages to copy from. Methods 1 and 2 give A4, 3 gives A5 and 4 gives a
		// custom size in inches.
		if (newPdf) {
			final float newPdfOriginY = 0f;
			PDRectangle pageMediaBox = PDPage.PAGE_SIZE_A4;
			if (dimensionsMethod == 3) {
				pageMediaBox = PDPage.PAGE_SIZE_A5;
			} else if (dimensionsMethod == 4) {
				if (projectController == null) {
					projectController = new ProjectController();
				}			
				float width = projectController.convertInchToPixels(customWidth);
				float height = projectController.convertInchToPixels(customHeight);
				pageMediaBox = new PDRectangle();				
				pageMediaBox.setUpperRightX(width);
				pageMediaBox.setUpperRightY(height);
			}
			newPage.findCropBox().setLowerLeftX(0f);
			newPage.findCropBox().setLowerLeftY(newPdfOriginY);
			// Landscape swaps width and height. Custom sizes are never swapped.
			if ((dimensionsMethod == 4) || portraitOrientation) {
				newPage.findCropBox().setUpperRightX(pageMediaBox.getUpperRightX());
				newPage.findCropBox().setUpperRightY(pageMediaBox.getUpperRightY());
			} else {
				newPage.findCropBox().setUpperRightX(pageMediaBox.getUpperRightY());
				newPage.findCropBox().setUpperRightY(pageMediaBox.getUpperRightX());
			}
			return newPage;
		}
		PDPage sampleOldPage = null;
		if (dimensionsMethod == 1) {
			List list;
			// A 1-based page number becomes a 0-based index. The sample is the page just before
			// the index position, or the last page otherwise.
			if (indexAfterPage > 0 && indexAfterPage < document.getNumberOfPages()) {
				list = document.getDocumentCatalog().getAllPages();	
				sampleOldPage = (PDPage)list.get(indexAfterPage-1);
			} else {
				list = document.getDocumentCatalog().getAllPages();	
				sampleOldPage = (PDPage)list.get(document.getNumberOfPages()-1);				
			}					
			// A negative rotation swaps x and y of the crop box corners instead of copying the
			// rotation.
			if (sampleOldPage.findRotation() < 0) {
				//swap the lower left x with the lower left y, and the upper right corners x with y
				newPage.findCropBox().setLowerLeftX(sampleOldPage.findCropBox().getLowerLeftY());
				newPage.findCropBox().setLowerLeftY(sampleOldPage.findCropBox().getLowerLeftX());
				newPage.findCropBox().setUpperRightX(sampleOldPage.findCropBox().getUpperRightY());
				newPage.findCropBox().setUpperRightY(sampleOldPage.findCropBox().getUpperRightX());
			} else {
				// The sample's crop box becomes both the crop and media box, so the index page
				// matches the visible area of the original.
				newPage.setCropBox(sampleOldPage.findCropBox());
				newPage.setMediaBox(sampleOldPage.findCropBox());
				newPage.setRotation(sampleOldPage.findRotation());
			}
			return newPage;
		} else if (dimensionsMethod == 2) {
			sampleOldPage = new PDPage(PDPage.PAGE_SIZE_A4);
		} else if (dimensionsMethod == 3) {
			sampleOldPage = new PDPage(PDPage.PAGE_SIZE_A5);
		} else if (dimensionsMethod == 4) {
			if (projectController == null) {
				projectController = new ProjectController();
			}
			float width = projectController.convertInchToPixels(customWidth);
			float height = projectController.convertInchToPixels(customHeight);
			sampleOldPage = new PDPage(new PDRectangle(width, height));
		}
		// The dimension method must be 1 to 4; any other value leaves no sample page to size from.
		newPage.findCropBox().setLowerLeftX(0f);
		newPage.findCropBox().setLowerLeftY(0f);		
		if ((dimensionsMethod == 4) || portraitOrientation) {
			newPage.findCropBox().setUpperRightX(sampleOldPage.findCropBox().getUpperRightX());
			newPage.findCropBox().setUpperRightY(sampleOldPage.findCropBox().getUpperRightY());
		} else {
			newPage.findCropBox().setUpperRightX(sampleOldPage.findCropBox().getUpperRightY());
			newPage.findCropBox().setUpperRightY(sampleOldPage.findCropBox().getUpperRightX());
		}			
		return newPage;
	}
	
	/**
	 * Loads the selected PDF file and opens its protection, asking for the password if needed.
	 * @param destinPath The selected PDF file.
	 * @return <code>true</code> if the file can be used, <code>false</code> otherwise.
	 */
	public final boolean validatePDFSelected(String destinPath) {
				
		boolean isValid = false;
		
		try {
			// When the path matches the file already open in GlobalState, that document and its
			// known password are reused instead of loading the file again.
			if (GlobalState.getPdfFilePath() != "" && destinPath.equals(GlobalState.getPdfFilePath())) {
	    		pdfDocument = GlobalState.getPdfFile();
	    		logger.debug(StringLookup.StringDecoder.decode(-6898) + destinPath + StringLookup.StringDecoder.decode(-6891));
	    		if (GlobalState.isPdfFileEncrypted()) {
	    			encryptDocument = true;
	    			documentPassword = GlobalState.getPdfFilePassword();
	    		}
	    	} else {
	    		pdfDocument = PDDocument.load(destinPath);
	    		logger.debug(StringLookup.StringDecoder.decode(-6898) + destinPath + StringLookup.StringDecoder.decode(-6873));
	    	}
	    	//now try to open the pdf and get the current state of the protection policy
			if (!pdfDocument.isEncrypted()) { //check for encryption of the document 
				return true;
			}
			logger.debug(StringLookup.StringDecoder.decode(30494));
			// An empty user password is tried first, so files that open without one need no
			// dialog.
			StandardDecryptionMaterial spm = new StandardDecryptionMaterial("");
			try {
				pdfDocument.openProtection(spm);
				AccessPermission currentAccessPermission = pdfDocument.getCurrentAccessPermission();
				// With owner or extract rights the file stays encrypted on save, using the empty
				// password.
				if (currentAccessPermission.isOwnerPermission() || currentAccessPermission.canExtractContent() 
						|| currentAccessPermission.canExtractForAccessibility()) {
					encryptDocument = true;
					documentPassword = "";
				} else {
					//close the document
					pdfDocument.close();								
					//re-open as a normal document without the loaded AccessPermission
					pdfDocument = PDDocument.load(destinPath);
				}
			} catch (CryptographyException cce) {					
			} catch (BadSecurityHandlerException bshe) {
			} catch (IOException ioe) {
			}
			
			if (!encryptDocument) {		
				// The dialog may reopen the file, so its document replaces pdfDocument.
				PasswordDialog dialog = new PasswordDialog(parentPanel, pdfDocument, destinPath);
				dialog.setVisible(true);
				encryptDocument = dialog.isBookDecryptSuccess();
				pdfDocument = dialog.getPdfFile();
				if (encryptDocument) {
					documentPassword = String.valueOf(dialog.getPasswordField().getPassword());
				}
			} 
			// A failed or cancelled password entry makes the file unusable for appending.
			if (!encryptDocument) {
				return false;
			} 
			return true;
		} catch (FileNotFoundException fnfe) {
			logger.debug(StringLookup.StringDecoder.decode(-6850));
			MessageDialogs.showMessageDialogAndBeep(parentPanel, null, messages.getString(StringLookup.StringDecoder.decode(-6814)), 
					messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
		}
		catch (WrappedIOException wioe) {
			// WrappedIOException must be caught before IOException because it is a subtype.
			if (PlatformUtils.isWin()) {
				MessageDialogs.showMessageDialogAndBeep(null, null, messages.getString(StringLookup.StringDecoder.decode(1572)), messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);							
			} else {
				MessageDialogs.showMessageDialogAndBeep(null, null, messages.getString(StringLookup.StringDecoder.decode(1592)), messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
			}
		} catch (IOException ioe) {		
			logger.debug(StringLookup.StringDecoder.decode(-6796));
			MessageDialogs.showMessageDialogAndBeep(parentPanel, null, messages.getString(StringLookup.StringDecoder.decode(1612)), 
					messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);							
			ioe.printStackTrace();
		}
		// This is reached only after an exception, so the result is always false here.
		return isValid;
	}
	
	/**
	 * Checks whether the specified word is left out of the index because of its comment or missing pages.
	 * @param wordID The ID of the word.
	 * @return <code>true</code> if the word is skipped.
	 */
	private boolean isSkippedWord(String wordID) {
		boolean skip = false;
		// A word is skipped if its comment is one of five marker messages, or if its page list is
		// empty. Words missing from wordsPages are never skipped.
		if (wordsPages.containsKey(wordID) && wordsComments.containsKey(wordID) 
			&& (((String)wordsComments.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(6659)))
			|| ((String)wordsComments.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(6635)))
			|| ((String)wordsComments.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(6681)))
			|| ((String)wordsComments.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(6712)))
			|| ((String)wordsComments.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(6742))))) {
				skip = true;
		} else if (wordsPages.containsKey(wordID) && ((ArrayList)wordsPages.get(wordID)).size() == 0) {
			skip = true;
		}
		return skip;
	}
	
	/**
	 * Saves the index to the specified text file.
	 * @param destinPath The path of the text file.
	 * @return <code>true</code> for success, <code>false</code> on failure.
	 */
	public final boolean saveIndexToTextFile(String destinPath) throws IOException {
		try {			
			boolean skipIndentation = true;
		    File textFile = null;
		    Writer textWriter = null;
		    try {			    		   	
		    	// In command-line mode logging and dialogs are suppressed.
		    	if (!GlobalState.isRunInCMDMode()) {
		    		logger.debug(StringLookup.StringDecoder.decode(-7298));
		    	}
		    	textFile = new File(destinPath);
		    	textWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(textFile), StringLookup.StringDecoder.decode(13227)));
				Set wordIDs = sortedWords.keySet();		
				Iterator iterator = wordIDs.iterator();
				while (iterator.hasNext()) {
					String id = (String)iterator.next();
					String title = (String)sortedWords.get(id);
					if (isSkippedWord(id)) { 
						skippedWords++;
						continue;
					}						
					// Child words are skipped here and written under their parent by
					// writeChildrenInText.
					if (wordsTypes.containsKey(id) && !((String)wordsTypes.get(id)).equals(messages.getString(StringLookup.StringDecoder.decode(1241)))) {
						continue;
					}
					if (!wordsTypes.containsKey(id)) {  //normal non-header words
						//just write the word to the file					
						writeWord(id, title, textWriter, skipIndentation);
						continue;
					} 
					if (wordsTypes.containsKey(id) 
						&& ((String)wordsTypes.get(id)).equals(messages.getString(StringLookup.StringDecoder.decode(1241)))) {							
						writeWord(id, title, textWriter, skipIndentation);								
						if (wordsTypes.containsValue(id)) {
							writeChildrenInText(id, title, textWriter);
						}
						skipIndentation = true;
					}						
				}
				if (indexReport) {
					String dataStatSeparator = StringLookup.StringDecoder.decode(1173);
				    String[] data = {messages.getString(StringLookup.StringDecoder.decode(-7258)), 
				    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11702)) + wordsIndexedCount, 
				    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11734)) + wordsNotFoundCount, 
				    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11767)) + pagesIndexedCount, 
				    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11828)) + pagesIndexFailedCount, 
				    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11867)) + indexingTimeTaken,
				    		dataStatSeparator + messages.getString(StringLookup.StringDecoder.decode(11899)) + processSuccessPercentage};

				    textWriter.write(lineSeparator + lineSeparator);
				    textWriter.write(StringLookup.StringDecoder.decode(-7241) + lineSeparator);
				    for (String item : data) {
				    	textWriter.write(item + lineSeparator);
				    }
				    textWriter.write(StringLookup.StringDecoder.decode(-7241) + lineSeparator);
				    if (!GlobalState.isRunInCMDMode()) {
				    	logger.debug(StringLookup.StringDecoder.decode(-7188));
				    }
				}				
				if (creationDate) {
					Date date = new Date();
					// Unlike the PDF, which uses a fixed pattern, the text file uses the locale's
					// medium date and short time.
					DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
				    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
				    String createdDate = dateFormat.format(date) + StringLookup.StringDecoder.decode(11610) + timeFormat.format(date);
					textWriter.write(lineSeparator + lineSeparator);
					textWriter.write(StringLookup.StringDecoder.decode(-7241) + lineSeparator);
					textWriter.write(messages.getString(StringLookup.StringDecoder.decode(-7137)) + createdDate + lineSeparator);
					textWriter.write(StringLookup.StringDecoder.decode(-7241) + lineSeparator);
					if (!GlobalState.isRunInCMDMode()) {
						logger.debug(StringLookup.StringDecoder.decode(-7114));
					}
				}
				textWriter.close();		
				if (!GlobalState.isRunInCMDMode()) {
					logger.debug(StringLookup.StringDecoder.decode(29151) + skippedWords + StringLookup.StringDecoder.decode(-7069));
				}
				skippedWords = 0;
				if (!GlobalState.isRunInCMDMode()) {
					logger.debug(StringLookup.StringDecoder.decode(-6999)  + destinPath + StringLookup.StringDecoder.decode(-6949));
				}
			} catch (FileNotFoundException fnfe) {
				if (fnfe.getMessage().contains(StringLookup.StringDecoder.decode(-6946))) {
					this.errorMessage  = messages.getString(StringLookup.StringDecoder.decode(-6929));
					if (GlobalState.isRunInCMDMode()) {
						logger.debug(StringLookup.StringDecoder.decode(-6909) + this.errorMessage);
					} else {
						MessageDialogs.showMessageDialogAndBeep(parentPanel, null, errorMessage, messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
					}
					return false;
				}
			}
		} catch (Throwable throwable) {
			// sneakyThrow passes checked exceptions through unchanged, without wrapping them.
			throw sneakyThrow(throwable);
		}
		return true;
	}
	
	/**
	 * Writes the child words of the specified parent word, and recursively their children, to the text file.
	 * @param parentID The ID of the parent word.
	 * @param parent The title of the parent word.
	 * @param textWriter The writer of the text file.
	 * @throws IOException
	 */
	public final void writeChildrenInText(String parentID, String parent, Writer textWriter) throws IOException { 
		// Children are always indented by their type level and written in wordsTypes order,
		// recursing through the parent chain.
		boolean skipIndentation = false;
		Set wordIDs = wordsTypes.keySet();		
		Iterator iterator = wordIDs.iterator();		
		while (iterator.hasNext()) {
			String childID = (String)iterator.next();
			if ((((String)wordsTypes.get(childID)).equals(parentID) && !isSkippedWord(childID))) {	
				String child = (String)sortedWords.get(childID);
				writeWord(childID, child, textWriter, skipIndentation);

				if (wordsTypes.containsValue(childID)) {
					writeChildrenInText(childID, child, textWriter);
				}
			}
		}
	}
	
	/**
	 * Writes a word with its count, page numbers and references to the text file.
	 * @param wordID The ID of the word.
	 * @param title The title of the word.
	 * @param textWriter The writer of the text file.
	 * @param skipIndentation Whether the word is written without indentation.
	 * @throws IOException
	 */
	public final void writeWord(String wordID, String title, Writer textWriter, boolean skipIndentation) throws IOException {
		// pages, word separator, page count, refs prefixes and refs.
		String currentText = "";
		String subHeaderPageNumber = "";
		String indentString = "";
		if (!skipIndentation) {
			String headerLevel = wordManager.getWordIDType(wordID);
			if (headerLevel.equals(messages.getString(StringLookup.StringDecoder.decode(1150)))) {
				indentString = StringLookup.StringDecoder.decode(1173);
			} else if (headerLevel.equals(messages.getString(StringLookup.StringDecoder.decode(1175)))) {
				indentString = StringLookup.StringDecoder.decode(1201);
			} else if (headerLevel.equals(messages.getString(StringLookup.StringDecoder.decode(1204)))) {
				indentString = StringLookup.StringDecoder.decode(1233);
			}				
		}
		if (wordsCount) {
			currentText = title  + StringLookup.StringDecoder.decode(1237) + wordsCounts.get(wordID) + StringLookup.StringDecoder.decode(1239);
		} else {
			currentText = title;
		}
		subHeaderPageNumber = pageNumbersText(wordID);						
		if (wordsTypes.containsKey(wordID) 
				&& ((String)wordsTypes.get(wordID)).equals(messages.getString(StringLookup.StringDecoder.decode(1241))) 
				&& !headerWordsPages) {
			subHeaderPageNumber = "";
		}
		if (!subHeaderPageNumber.equals("")) {
			if (commaAfterWord) {
				currentText = currentText + wordSeparator + subHeaderPageNumber;
			} else {
				currentText = currentText + StringLookup.StringDecoder.decode(1268)  + subHeaderPageNumber; 
			}
		}
		textWriter.write(indentString + currentText);
		// When references follow, writeReferences ends the line.
		if (wordsReferencesPrefixes.containsKey(wordID)) {
			writeReferences(wordID, textWriter);
		} else {
			//end the line after the word and its page number(s)
			textWriter.write(lineSeparator);
		}					
	}
	
	/**
	 * Returns the page numbers text of the specified word for the text file.
	 * @param wordID The ID of the word.
	 * @return The page numbers text.
	 */
	private String pageNumbersText(String wordID) {
		String pageNumbers = "";
		// A first entry equal to this marker means the word has no page numbers.
		String firstPageNumber = ((String)((ArrayList)wordsPages.get(wordID)).get(0)).toString();
		if (firstPageNumber.equals(StringLookup.StringDecoder.decode(1273))) {
			return pageNumbers; //return empty string
		}	
		if (firstPageOnly) {
			if (alignPagesVertically) {
				//pad the page number so that it is aligned with the page numbers of the longest title
				int tabSeparatorLength = 1;
				// The longest title is computed once per writer; zero means not yet computed.
				if (maxTitleLength == 0) {
					computeMaxTitleLength();
				}
				// Example: longest title 20, this title 12, space 200. This gives 7 padding spaces
				// (i runs from 1 to 7), then 2 separators (i runs from 1 to 2), then the page
				// number.
				int headersSpace = Math.round(alignPagesSpace/100f);
				int adjustedHeaderSpace = maxTitleLength - ((String)sortedWords.get(wordID)).length();
				for (int i = tabSeparatorLength; i < adjustedHeaderSpace; i++) {
					pageNumbers = pageNumbers + StringLookup.StringDecoder.decode(1268);
				}
				for (int i = tabSeparatorLength; i <= headersSpace; i++) {
					pageNumbers = pageNumbers + StringLookup.StringDecoder.decode(1173);
				}		
				pageNumbers = pageNumbers + 
					firstPageNumber;
				firstPageNumber = pageNumbers;	
			}
		} else if (GlobalState.isGroupPagesNumbers()) {
			firstPageNumber = pageNumberConverter.groupPagesNumbers((ArrayList)wordsPages.get(wordID));
			// Grouped ranges get their separators replaced for the text file.
			firstPageNumber = firstPageNumber.replaceAll(StringLookup.StringDecoder.decode(1275), StringLookup.StringDecoder.decode(1));
		} else {
			firstPageNumber = pageNumberConverter.convertArrayListToStringWithSpaces((ArrayList)wordsPages.get(wordID));
		}
		return firstPageNumber;
	}
	
	/**
	 * Computes the length of the longest title in the sorted words.
	 */
	private void computeMaxTitleLength() {
		// Every value in sortedWords is taken to be a String title.
		for (String title : (Collection<String>)sortedWords.values()) {
			if (title.length() > maxTitleLength) {
				maxTitleLength = title.length();
			}
		}
	}
	
	/**
	 * Writes the reference prefix and the referenced words of the specified word to the text file.
	 * @param wordID The ID of the word.
	 * @param textWriter The writer of the text file.
	 * @throws IOException
	 */
	private void writeReferences(String wordID, Writer textWriter) throws IOException {
		String probableReference = "";
		String prefix;
		String targetString = StringLookup.StringDecoder.decode(1270);			
		
		prefix = (String)wordsReferencesPrefixes.get(wordID);	
		ArrayList<String> references = (ArrayList<String>)wordsReferences.get(wordID); //retrieve referencing words on the pdf pages
		// An empty reference list writes nothing.
		if (references.size() == 0) {
			return;
		}
		probableReference = probableReference + targetString;
		prefix = probableReference + prefix;
		textWriter.write(prefix + StringLookup.StringDecoder.decode(1268));
		
		probableReference = "";
		for (String reference : references) {
			String titleName = (String)sortedWords.get(reference); //retrieve the name of the title from the sortedWords
			probableReference = probableReference + titleName;
			probableReference = probableReference + targetString;
		}
		// The trailing target string after the last title is cut.
		probableReference = probableReference.substring(0, probableReference.lastIndexOf(targetString));
		textWriter.write(probableReference + lineSeparator);		
	}

	/**
	 * @return the newPdf
	 */
	public final boolean isNewPDF() {
		return newPdf;
	}

	/**
	 * @param newPdf the newPdf to set
	 */
	public final void setNewPDF(boolean newPdf) {
		this.newPdf = newPdf;
	}

	//rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
