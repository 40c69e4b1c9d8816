/*
 * Holds the application's shared state in static fields reached through static getters and
 * setters. This covers localized text, a paths bundle, user preferences, license data, the open
 * PDF and its indexing options, per-word result maps, indexing statistics, undo/redo lists and
 * output paths. Setters store the reference they receive, and getters hand out the live object, so
 * every caller shares the same collections. resetAllGlobalVariables returns the project-level
 * fields to defaults and closes the open PDF, while resetSomeGlobalVariables clears only results,
 * statistics and undo/redo. The loading dialog is shown and hidden through tasks posted to the
 * Swing event thread.
 */
package com.views;

import pdf.index.PageNumberWriter;

import com.controllers.common.PeriodicTimer;
import com.controllers.common.PropertyBundleControl;
import com.views.common.PleaseWaitDialog;
import com.views.displayResults.DisplayResultsPanel;
import com.views.editResults.EditResultsView;

import java.awt.KeyEventDispatcher;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;

import strings.StringDecoder;

public class GlobalState
{

	/**
	 * The logger is registered under EditResultsView's name, so logging settings for that class
	 * control the messages written here.
	 */
	static Logger log = Logger.getLogger(EditResultsView.class);
	/**
	 * Static fields initialize in textual order. log above must exist before this line, because
	 * loadBundleFile logs on failure. If that first lookup fails, the method returns the field's
	 * default null.
	 */
	static ResourceBundle bundle = GlobalState.loadBundleFile(StringDecoder.decode(-3620));
	/**
	 * Loaded with the default bundle lookup; programVersion below reads from it during class
	 * initialization, so this line must stay above that field.
	 */
	static ResourceBundle pathsFile = ResourceBundle.getBundle(StringDecoder.decode(-3612));

	/**
	 * Starts true; while true, setPdfPagesNumbers(int) caps the generated page list at 10 entries.
	 */
	private static boolean trialVersion = true;
	private static boolean runInCMDMode = false;
	private static boolean openProgramMaximized = true;
	private static boolean playNotificationSound = true;
	private static boolean showToolTips = true;
	private static boolean projectNeedSaving = false;
	private static boolean rightClickMenuCanceled = true;
	private static String programTheme = "";
	private static String programVersion = pathsFile.getString(StringDecoder.decode(26));
	/**
	 * These Swing components are built when the class is first touched, so any first access to
	 * GlobalState creates a JFrame and a dialog.
	 */
	private static PleaseWaitDialog loadingDialog = new PleaseWaitDialog();
	private static JFrame currentFrame = new JFrame();
	private static JLabel autoSaveLabel = new JLabel();
	private static PeriodicTimer autoSaveProject = null;
	private static String customerEmail = "";
	private static String activationCode = "";
	private static String tempFolderPath = "";
	private static String dbFolderPath = "";
	private static boolean openingSavedProject = false;
	private static String projectPath = "";
	private static String projectName = "";
	/**
	 * Neither reset method touches this list, so recent paths survive a project reset.
	 */
	private static ArrayList recentProjectPaths = new ArrayList();
	private static FileWriter appLock;

	private static String pdfFilePath = "";
	/**
	 * Closed by resetAllGlobalVariables; setPdfFile only swaps the reference.
	 */
	private static PDDocument pdfFile;
	private static boolean pdfEncrypted = false;
	private static String pdfPassword = "";
	private static ArrayList pdfPagesNumbers = new ArrayList();
	private static boolean indexSpecificPages = false;
	private static ArrayList includePagesFrom = new ArrayList();
	private static ArrayList includePagesTo = new ArrayList();
	/**
	 * An int option rather than a flag; both startup and resetAllGlobalVariables set it to 1.
	 */
	private static int indexSpecificWords = 1;
	private static ArrayList includeCategories = new ArrayList();
	private static ArrayList excludeCategories = new ArrayList();
	private static ArrayList includeQueries = new ArrayList();
	private static ArrayList excludeQueries = new ArrayList();
	private static ArrayList fontQueries = new ArrayList();
	private static boolean indexThoseWordsOnly = false;
	private static boolean includePlurals = false;
	private static boolean excludePlurals = false;
	private static boolean groupPagesNumbers = true;
	/**
	 * Raw maps, so key and value types are set by the code that fills them; LinkedHashMap keeps
	 * insertion order when iterated.
	 */
	private static LinkedHashMap wordsTitles = new LinkedHashMap();
	private static LinkedHashMap originalTitles = new LinkedHashMap();
	private static LinkedHashMap wordsPages = new LinkedHashMap();
	private static LinkedHashMap wordsPagesGrouped = new LinkedHashMap();
	private static LinkedHashMap wordsCount = new LinkedHashMap();
	private static LinkedHashMap wordsTypes = new LinkedHashMap();
	private static LinkedHashMap wordsReferences = new LinkedHashMap();
	private static LinkedHashMap referencesPrefixes = new LinkedHashMap();
	private static LinkedHashMap wordsComments = new LinkedHashMap();
	private static LinkedHashMap wordsFonts = new LinkedHashMap();
	private static LinkedHashMap wordsLabels = new LinkedHashMap();
	private static PageNumberWriter selectedTemplate = null;
	private static ArrayList importedWordsIDs = new ArrayList();

	private static int indexPagesCount;
	private static int pagesIndexed;
	private static int pagesIndexFailed;
	/**
	 * Starts from a decoded default, but both reset methods set it to the empty string, so the
	 * value after a reset differs from the one at startup.
	 */
	private static String indexingTimeTaken = StringDecoder.decode(-5993);
	private static int wordsIndexedCount;
	private static int wordsNotFoundCount;
	private static String processSuccessPercentage = StringDecoder.decode(-5993);

	private static KeyEventDispatcher keyEventDispatcher = null;

	private static LinkedHashMap sampleWordsTitles = new LinkedHashMap();
	private static LinkedHashMap sampleWordsPages = new LinkedHashMap();
	private static ArrayList samplePdfPagesNumbers = new ArrayList();

	/**
	 * Raw lists; getUndoRedoMax gives their intended size, but nothing in this class trims them.
	 */
	private static ArrayList undoPojos = new ArrayList();
	private static ArrayList redoPojos = new ArrayList();

	private static boolean enabledAppendPdf = false;
	private static boolean enabledNewPdf = false;
	private static boolean enabledNewText = false;

	private static String appendPdfPath = "";
	private static String newPdfPath = "";
	private static String newTextPath = "";

	private static DisplayResultsPanel displayResultsView = null;

	/**
	 * Looks up a bundle named by a decoded prefix plus the given version, reading it through
	 * PropertyBundleControl. On success it replaces the shared bundle that getBundle returns. On
	 * MissingResourceException it logs and returns the bundle already held, so callers never see
	 * the exception.
	 */
	public static final ResourceBundle loadBundleFile(String version)
	{
		try
		{
			bundle = ResourceBundle.getBundle(StringDecoder.decode(-3659)+version, new PropertyBundleControl());
		}
		catch(MissingResourceException ex)
		{
			log.debug(StringDecoder.decode(-3648));
		}
		return bundle;
	}

	/**
	 * Returns at once; the task runs later on the event dispatch thread, and tasks posted through
	 * invokeLater run in posting order, so a show followed by a hide keeps that order.
	 */
	public static final void showLoadingDialog()
	{
		SwingUtilities.invokeLater(new ShowMainWindowTask());
	}

	/**
	 * Posts the hide task to the same queue, so it runs after any show task posted before it.
	 */
	public static final void hideLoadingDialog()
	{
		SwingUtilities.invokeLater(new HideMainWindowTask());
	}

	/**
	 * Resets project-level state to its defaults. It leaves preferences, license data, temp and
	 * database folder paths, recent projects, the lock, the frame, the sample maps and the key
	 * dispatcher unchanged.
	 */
	public static final void resetAllGlobalVariables()
	{
		pdfFilePath = "";
		// A failure while closing is only logged; the field below is cleared either way, so the
		// old document is no longer reachable from here.
		if(pdfFile != null)
			try
			{
				pdfFile.close();
			}
			catch(IOException e)
			{
				log.debug(StringDecoder.decode(-3704));
			}
		pdfFile = null;
		projectNeedSaving = false;
		pdfEncrypted = false;
		pdfPassword = "";
		// Fresh collections are assigned rather than cleared, so anyone still holding a list or
		// map from a getter keeps its old contents.
		pdfPagesNumbers = new ArrayList();
		indexSpecificPages = false;
		openingSavedProject = false;
		projectPath = "";
		projectName = "";
		includePagesFrom = new ArrayList();
		includePagesTo = new ArrayList();
		indexSpecificWords = 1;
		includeCategories = new ArrayList();
		excludeCategories = new ArrayList();
		includeQueries = new ArrayList();
		excludeQueries = new ArrayList();
		fontQueries = new ArrayList();
		indexThoseWordsOnly = false;
		includePlurals = false;
		excludePlurals = false;
		groupPagesNumbers = true;
		wordsTitles = new LinkedHashMap();
		originalTitles = new LinkedHashMap();
		wordsPages = new LinkedHashMap();
		wordsPagesGrouped = new LinkedHashMap();
		wordsCount = new LinkedHashMap();
		wordsTypes = new LinkedHashMap();
		wordsReferences = new LinkedHashMap();
		referencesPrefixes = new LinkedHashMap();
		wordsComments = new LinkedHashMap();
		wordsFonts = new LinkedHashMap();
		wordsLabels = new LinkedHashMap();
		selectedTemplate = null;
		importedWordsIDs = new ArrayList();
		indexPagesCount = 0;
		pagesIndexed = 0;
		pagesIndexFailed = 0;
		indexingTimeTaken = "";
		wordsIndexedCount = 0;
		wordsNotFoundCount = 0;
		processSuccessPercentage = "";
		undoPojos = new ArrayList();
		redoPojos = new ArrayList();
		enabledAppendPdf = false;
		enabledNewPdf = false;
		enabledNewText = false;
		appendPdfPath = "";
		newPdfPath = "";
		newTextPath = "";
		displayResultsView = null;
	}

	/**
	 * Keeps the open PDF, paths, page ranges, queries and indexing options, and discards only
	 * results, statistics and undo/redo history. This lets a re-run start clean without reloading
	 * the document.
	 */
	public static final void resetSomeGlobalVariables()
	{
		wordsTitles = new LinkedHashMap();
		originalTitles = new LinkedHashMap();
		wordsPages = new LinkedHashMap();
		wordsPagesGrouped = new LinkedHashMap();
		wordsCount = new LinkedHashMap();
		wordsTypes = new LinkedHashMap();
		wordsReferences = new LinkedHashMap();
		referencesPrefixes = new LinkedHashMap();
		wordsComments = new LinkedHashMap();
		wordsFonts = new LinkedHashMap();
		wordsLabels = new LinkedHashMap();
		selectedTemplate = null;
		importedWordsIDs = new ArrayList();
		indexPagesCount = 0;
		pagesIndexed = 0;
		pagesIndexFailed = 0;
		indexingTimeTaken = "";
		wordsIndexedCount = 0;
		wordsNotFoundCount = 0;
		processSuccessPercentage = "";
		undoPojos = new ArrayList();
		redoPojos = new ArrayList();
	}
	//GET and SET METHOD
	public static final String getPdfFilePath()
	{
		return pdfFilePath;
	}

	public static final void setPdfFilePath(String inPdfFilePath)
	{
		pdfFilePath = inPdfFilePath;
	}

	public static final PDDocument getPdfFile()
	{
		return pdfFile;
	}

	/**
	 * Replaces the reference without closing the previous document; only resetAllGlobalVariables
	 * calls close.
	 */
	public static final void setPdfFile(PDDocument inPdfFile)
	{
		pdfFile = inPdfFile;
	}

	public static final boolean isIndexSpecificPages()
	{
		return indexSpecificPages;
	}

	public static final void setIndexSpecificPages(boolean inIndexSpecificPages)
	{
		indexSpecificPages = inIndexSpecificPages;
	}

	public static final int getIndexSpecificWords()
	{
		return indexSpecificWords;
	}

	public static final void setIndexSpecificWords(int inIndexSpecificWords)
	{
		indexSpecificWords = inIndexSpecificWords;
	}

	public static final ArrayList getSelectedIncludeCategoriesArrayList()
	{
		return includeCategories;
	}

	public static final void setSelectedIncludeCategoriesArrayList(ArrayList inSelectedCategoriesArrayList)
	{
		includeCategories = inSelectedCategoriesArrayList;
	}

	public static final ArrayList getSelectedExcludeCategoriesArrayList()
	{
		return excludeCategories;
	}

	public static final void setSelectedExcludeCategoriesArrayList(ArrayList inSelectedCategoriesArrayList)
	{
		excludeCategories = inSelectedCategoriesArrayList;
	}

	public static final ArrayList getSelectedIncludeQueriesArrayList()
	{
		return includeQueries;
	}

	public static final ArrayList getSelectedExcludeQueriesArrayList()
	{
		return excludeQueries;
	}

	public static final void setSelectedIncludeQueriesArrayList(ArrayList inSelectedQueriesArrayList)
	{
		includeQueries = inSelectedQueriesArrayList;
	}

	public static final void setSelectedExcludeQueriesArrayList(ArrayList inSelectedQueriesArrayList)
	{
		excludeQueries = inSelectedQueriesArrayList;
	}

	public static final ArrayList getSelectedFontQueriesArrayList()
	{
		return fontQueries;
	}

	public static final void setSelectedFontQueriesArrayList(ArrayList inFontQueries)
	{
		fontQueries = inFontQueries;
	}

	/**
	 * Built from the same decoded entry that CrashHandler uses to join stack frames.
	 */
	public static final String getWordsSeparator()
	{
		return StringDecoder.decode(2178);
	}

	public static final boolean isIndexThoseWordsOnly()
	{
		return indexThoseWordsOnly;
	}

	public static final void setIndexThoseWordsOnly(boolean inIndexThoseWordsOnly)
	{
		indexThoseWordsOnly = inIndexThoseWordsOnly;
	}

	public static final boolean isIncludePlurals()
	{
		return includePlurals;
	}

	public static final void setIncludePlurals(boolean inIncludePlurals)
	{
		includePlurals = inIncludePlurals;
	}

	public static final boolean isExcludePlurals()
	{
		return excludePlurals;
	}

	public static final void setExcludePlurals(boolean inExcludePlurals)
	{
		excludePlurals = inExcludePlurals;
	}

	public static final boolean isGroupPagesNumbers()
	{
		return groupPagesNumbers;
	}

	public static final void setGroupPagesNumbers(boolean inGroupPagesNumbers)
	{
		groupPagesNumbers = inGroupPagesNumbers;
	}

	/**
	 * Returns the live map; changes made through it are visible to every other caller until a
	 * setter or reset replaces it.
	 */
	public static final LinkedHashMap getWordsPagesMap()
	{
		return wordsPages;
	}

	public static final void setWordsPagesMap(LinkedHashMap inWordsPages)
	{
		wordsPages = inWordsPages;
	}

	/**
	 * Kept separately from the ungrouped map; both are replaced together by either reset.
	 */
	public static final LinkedHashMap getWordsPagesGroupedMap()
	{
		return wordsPagesGrouped;
	}

	public static final void setWordsPagesGroupedMap(LinkedHashMap inWordsPages)
	{
		wordsPagesGrouped = inWordsPages;
	}

	public static final LinkedHashMap getWordsCountMap()
	{
		return wordsCount;
	}

	public static final void setWordsCountMap(LinkedHashMap inWordsCount)
	{
		wordsCount = inWordsCount;
	}

	public static final int getNumberOfPagesIndexed()
	{
		return pagesIndexed;
	}

	public static final void setNumberOfPagesIndexed(int inNumberOfPagesIndexed)
	{
		pagesIndexed = inNumberOfPagesIndexed;
	}

	public static final int getNumberOfPagesIndexFailed()
	{
		return pagesIndexFailed;
	}

	public static final void setNumberOfPagesIndexFailed(int inNumberOfPagesIndexFailed)
	{
		pagesIndexFailed = inNumberOfPagesIndexFailed;
	}

	public static final String getIndexingTimeTaken()
	{
		return indexingTimeTaken;
	}

	public static final void setIndexingTimeTaken(String inIndexingTimeTaken)
	{
		indexingTimeTaken = inIndexingTimeTaken;
	}

	public static final int getWordsIndexedCount()
	{
		return wordsIndexedCount;
	}

	public static final void setWordsIndexedCount(int inWordsIndexedCount)
	{
		wordsIndexedCount = inWordsIndexedCount;
	}

	public static final int getWordsNotFoundCount()
	{
		return wordsNotFoundCount;
	}

	public static final void setWordsNotFoundCount(int inWordsNotFoundCount)
	{
		wordsNotFoundCount = inWordsNotFoundCount;
	}

	public static final String getProcessSuccessPercentageValue()
	{
		return processSuccessPercentage;
	}

	public static final void setProcessSuccessPercentageValue(String inProcessSuccessPercentageValue)
	{
		processSuccessPercentage = inProcessSuccessPercentageValue;
	}

	/**
	 * The writer is kept for the life of the program; neither reset method touches or closes it.
	 */
	public static final FileWriter getAppLock()
	{
		return appLock;
	}

	public static final void setAppLock(FileWriter inAppLock)
	{
		appLock = inAppLock;
	}

	public static final boolean isOpenProgramMaximized()
	{
		return openProgramMaximized;
	}

	public static final void setOpenProgramMaximized(boolean inOpenProgramMaximized)
	{
		openProgramMaximized = inOpenProgramMaximized;
	}

	public static final boolean isPlayNotificationSound()
	{
		return playNotificationSound;
	}

	public static final void setPlayNotificationSound(boolean inPlayNotificationSound)
	{
		playNotificationSound = inPlayNotificationSound;
	}

	public static final boolean isShowToolTips()
	{
		return showToolTips;
	}

	public static final void setShowToolTips(boolean inShowToolTips)
	{
		showToolTips = inShowToolTips;
	}

	public static final String getProgramTheme()
	{
		return programTheme;
	}

	public static final void setProgramTheme(String inProgramTheme)
	{
		programTheme = inProgramTheme;
	}

	public static final boolean isTrialVersion()
	{
		return trialVersion;
	}

	public static final void setTrialVersion(boolean inTrialVersion)
	{
		trialVersion = inTrialVersion;
	}

	public static final boolean isRunInCMDMode()
	{
		return runInCMDMode;
	}

	public static final void setRunInCMDMode(boolean inRunInCMDMode)
	{
		runInCMDMode = inRunInCMDMode;
	}

	/**
	 * No setter exists; the value is fixed when the class loads, from the paths bundle.
	 */
	public static final String getProgramVersion()
	{
		return programVersion;
	}

	public static final PleaseWaitDialog getLoadingDialog()
	{
		return loadingDialog;
	}

	public static final void setLoadingDialog(PleaseWaitDialog inLoadingDialog)
	{
		loadingDialog = inLoadingDialog;
	}

	public static final JFrame getCurrentFrame()
	{
		return currentFrame;
	}

	public static final void setCurrentFrame(JFrame inCurrentFrame)
	{
		currentFrame = inCurrentFrame;
	}

	public static final JLabel getAutoSaveNotificationsLabel()
	{
		return autoSaveLabel;
	}

	public static final void setAutoSaveNotificationsLabel(JLabel inAutoSaveNotificationsLabel)
	{
		autoSaveLabel = inAutoSaveNotificationsLabel;
	}

	public static final PeriodicTimer getAutoSaveProject()
	{
		return autoSaveProject;
	}

	public static final void setAutoSaveProject(PeriodicTimer inAutoSaveProject)
	{
		autoSaveProject = inAutoSaveProject;
	}

	public static final String getCustomerEmail()
	{
		return customerEmail;
	}

	public static final void setCustomerEmail(String inCustomerEmail)
	{
		customerEmail = inCustomerEmail;
	}

	public static final String getCustomerActivationCode()
	{
		return activationCode;
	}

	public static final void setCustomerActivationCode(String inCustomerActivationCode)
	{
		activationCode = inCustomerActivationCode;
	}

	/**
	 * Returns whatever loadBundleFile last stored, so callers that keep the result, as
	 * CrashHandler does, will not see a later swap.
	 */
	public static final ResourceBundle getBundle()
	{
		return bundle;
	}

	public static final ResourceBundle getPathsFile()
	{
		return pathsFile;
	}

	public static final ArrayList getIncludePagesFromArrayList()
	{
		return includePagesFrom;
	}

	public static final void setIncludePagesFromArrayList(ArrayList inIncludePagesFrom)
	{
		includePagesFrom = inIncludePagesFrom;
	}

	public static final ArrayList getIncludePagesToArrayList()
	{
		return includePagesTo;
	}

	public static final void setIncludePagesToArrayList(ArrayList inIncludePagesTo)
	{
		includePagesTo = inIncludePagesTo;
	}

	public static final String getUserHomeTempFolderPath()
	{
		return tempFolderPath;
	}

	public static final void setUserHomeTempFolderPath(String inTempFolderPath)
	{
		tempFolderPath = inTempFolderPath;
	}

	public static final String getUserHomeDBFolderPath()
	{
		return dbFolderPath;
	}

	public static final void setUserHomeDBFolderPath(String inDBFolderPath)
	{
		dbFolderPath = inDBFolderPath;
	}

	public static final boolean isPdfFileEncrypted()
	{
		return pdfEncrypted;
	}

	public static final void setPdfFileEncrypted(boolean inPdfFileEncrypted)
	{
		pdfEncrypted = inPdfFileEncrypted;
	}

	public static final String getPdfFilePassword()
	{
		return pdfPassword;
	}

	public static final void setPdfFilePassword(String inPdfFilePassword)
	{
		pdfPassword = inPdfFilePassword;
	}

	public static final String getProjectPath()
	{
		return projectPath;
	}

	public static final void setProjectPath(String inProjectPath)
	{
		projectPath = inProjectPath;
	}

	public static final LinkedHashMap getWordsCommentsMap()
	{
		return wordsComments;
	}

	public static final void setWordsComments(LinkedHashMap inMap)
	{
		wordsComments = inMap;
	}

	public static final LinkedHashMap getWordsFontsMap()
	{
		return wordsFonts;
	}

	public static final void setWordsFontsMap(LinkedHashMap inMap)
	{
		wordsFonts = inMap;
	}

	public static final LinkedHashMap getWordsLabelsMap()
	{
		return wordsLabels;
	}

	public static final void setWordsLabelsMap(LinkedHashMap inMap)
	{
		wordsLabels = inMap;
	}

	public static final PageNumberWriter getSelectedTemplate()
	{
		return selectedTemplate;
	}

	public static final void setSelectedTemplate(PageNumberWriter inTemplate)
	{
		selectedTemplate = inTemplate;
	}

	public static final LinkedHashMap getWordsTitlesMap()
	{
		return wordsTitles;
	}

	public static final void setWordsTitlesMap(LinkedHashMap inTitles)
	{
		wordsTitles = inTitles;
	}

	public static final LinkedHashMap getWordsOriginalTitlesMap()
	{
		return originalTitles;
	}

	public static final void setWordsOriginalTitlesMap(LinkedHashMap inTitles)
	{
		originalTitles = inTitles;
	}

	public static final ArrayList getImportedWordsIDs()
	{
		return importedWordsIDs;
	}

	public static final void setImportedWordsIDs(ArrayList inIRightWordsImported)
	{
		importedWordsIDs = inIRightWordsImported;
	}

	public static final String getProjectName()
	{
		return projectName;
	}

	public static final void setProjectName(String inWebAppName)
	{
		projectName = inWebAppName;
	}

	public static final ArrayList getRecentProjectPaths()
	{
		return recentProjectPaths;
	}

	public static final void setRecentProjectPaths(ArrayList inRecentProjectPaths)
	{
		recentProjectPaths = inRecentProjectPaths;
	}

	public static final boolean isProjectNeedSaving()
	{
		return projectNeedSaving;
	}

	public static final void setProjectNeedSaving(boolean inProjectNeedSaving)
	{
		projectNeedSaving = inProjectNeedSaving;
	}

	public static final boolean isRightClickMenuCanceled()
	{
		return rightClickMenuCanceled;
	}

	public static final void setRightClickMenuCanceled(boolean inRightClickMenuCanceled)
	{
		rightClickMenuCanceled = inRightClickMenuCanceled;
	}

	public static final boolean isOpeningSavedProject()
	{
		return openingSavedProject;
	}

	public static final void setOpeningSavedProject(boolean inOpeningSavedProject)
	{
		openingSavedProject = inOpeningSavedProject;
	}

	public static final LinkedHashMap getWordsTypesMap()
	{
		return wordsTypes;
	}

	public static final void setWordsTypes(LinkedHashMap inWordsTypes)
	{
		wordsTypes = inWordsTypes;
	}

	public static final LinkedHashMap getWordsReferencesMap()
	{
		return wordsReferences;
	}

	public static final void setWordsReferencesMap(LinkedHashMap inWordsReferences)
	{
		wordsReferences = inWordsReferences;
	}

	public static final LinkedHashMap getWordsReferencesPrefixesMap()
	{
		return referencesPrefixes;
	}

	public static final void setWordsReferencesPrefixesMap(LinkedHashMap inReferencesPrefixes)
	{
		referencesPrefixes = inReferencesPrefixes;
	}

	public static final LinkedHashMap getSampleWordsTitlesMap()
	{
		return sampleWordsTitles;
	}

	public static final LinkedHashMap getSampleWordsPagesMap()
	{
		return sampleWordsPages;
	}

	public static final void setSampleWordsTitlesMap(LinkedHashMap inTitles)
	{
		sampleWordsTitles = inTitles;
	}

	public static final void setSampleWordsPagesMap(LinkedHashMap inSampleWordsPages)
	{
		sampleWordsPages = inSampleWordsPages;
	}

	public static final ArrayList getSamplePDFPagesNumbers()
	{
		return samplePdfPagesNumbers;
	}

	public static final void setSamplePDFPagesNumbers(ArrayList inSamplePdfPagesNumbers)
	{
		samplePdfPagesNumbers = inSamplePdfPagesNumbers;
	}

	public static final void setSamplePDFPagesNumbers(int pagesCount)
	{
		if(isTrialVersion() && (pagesCount>10))
			pagesCount = 10;
		for(int i=1; i<=pagesCount; i++)
		{
			pdfPagesNumbers.add(String.valueOf(i));
		}
	}

	public static final boolean isEnabledAppendPDFPath()
	{
		return enabledAppendPdf;
	}

	public static final void setEnabledAppendPDFPath(boolean inEnabledAppendPDFPath)
	{
		enabledAppendPdf = inEnabledAppendPDFPath;
	}

	public static final boolean isEnabledNewPDFPath()
	{
		return enabledNewPdf;
	}

	public static final void setEnabledNewPDFPath(boolean inEnabledNewPDFPath)
	{
		enabledNewPdf = inEnabledNewPDFPath;
	}

	public static final boolean isEnabledNewTextPath()
	{
		return enabledNewText;
	}

	public static final void setEnabledNewTextPath(boolean inEnabledNewTextPath)
	{
		enabledNewText = inEnabledNewTextPath;
	}

	public static final String getAppendPDFPath()
	{
		return appendPdfPath;
	}

	public static final String getNewPDFPath()
	{
		return newPdfPath;
	}

	public static final String getNewTextPath()
	{
		return newTextPath;
	}

	public static final void setAppendPDFPath(String inAppendPDFPath)
	{
		appendPdfPath = inAppendPDFPath;
	}

	public static final void setNewPDFPath(String inNewPDFPath)
	{
		newPdfPath = inNewPDFPath;
	}

	public static final void setNewTextPath(String inNewTextPath)
	{
		newTextPath = inNewTextPath;
	}

	public static final DisplayResultsPanel getDisplayResultsView()
	{
		return displayResultsView;
	}

	public static final void setDisplayResultsView(DisplayResultsPanel inView)
	{
		displayResultsView = inView;
	}

	public static final int getIndexPagesCount()
	{
		return indexPagesCount;
	}

	public static final void setIndexPagesCount(int inPagesCount)
	{
		indexPagesCount = inPagesCount;
	}

	public static final ArrayList getPdfPagesNumbers()
	{
		return pdfPagesNumbers;
	}

	public static final void setPdfPagesNumbers(ArrayList inPdfPagesNumbers)
	{
		pdfPagesNumbers = inPdfPagesNumbers;
	}

	/**
	 * Appends the page numbers 1..pagesCount as strings to the existing list without clearing it,
	 * so a second call adds the entries again. For example, a count of 3 adds "1","2","3".
	 */
	public static final void setPdfPagesNumbers(int pagesCount)
	{
		// With the trial flag set, a count of 25 becomes 10, so only "1" to "10" are added; a
		// count of 0 or less adds nothing.
		if(isTrialVersion() && (pagesCount>10))
			pagesCount = 10;
		for(int i=1; i<=pagesCount; i++)
		{
			pdfPagesNumbers.add(String.valueOf(i));
		}
	}

	/**
	 * Fixed at 3.
	 */
	public static final int getUndoRedoMax()
	{
		return 3;
	}

	public static final ArrayList getUndoPojosList()
	{
		return undoPojos;
	}

	public static final void setUndoPojosList(ArrayList inUndoPojosList)
	{
		undoPojos = inUndoPojosList;
	}

	public static final ArrayList getRedoPojosList()
	{
		return redoPojos;
	}

	public static final void setRedoPojosList(ArrayList inRedoPojosList)
	{
		redoPojos = inRedoPojosList;
	}

	public static final KeyEventDispatcher getKeyEventDispatcher()
	{
		return keyEventDispatcher;
	}

	public static final void setKeyEventDispatcher(KeyEventDispatcher inKeyEventDispatcher)
	{
		keyEventDispatcher = inKeyEventDispatcher;
	}

	/**
	 * Package-private, so only code in com.views can call it; it returns the same dialog as
	 * getLoadingDialog.
	 */
	final static PleaseWaitDialog getLoadingDialogAlias()
	{
		return loadingDialog;
	}

}
