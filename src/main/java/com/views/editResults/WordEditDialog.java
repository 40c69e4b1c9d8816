package com.views.editResults;

import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PageNumberConverter;
import com.controllers.common.ProjectController;
import com.controllers.common.UndoRedoSupport;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

import app.wordindex.MergedWord;
import app.wordindex.WordEditor;
import app.wordindex.WordItem;
import app.wordindex.WordManager;
import app.wordindex.WordReferenceFormatter;

import com.views.GlobalState;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXHyperlink;

/**
 * 
 * Class <code>WordEditDialog</code> is meant for words management.
 * 
 *
 */
public class WordEditDialog extends JDialog {

    /**
     * Embedded logger for debugging information output.
     */
	static Logger logger = Logger.getLogger(WordEditDialog.class);

	/**
	 * Current actual bundle instance to be used to load messages.
	 */
	static ResourceBundle bundle = GlobalState.getBundle();

	/**
	 * Paths bundle instance.
	 */
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    /**
     * Current editable word ID.
     */
	private String wordId = "";

    /**
     * Current editable word title.
     */
	private String wordTitle = "";

    /**
     * Current editable word occurrences count.
     */
	private int count = 0;

    /**
     * Current editable word pages numbers.
     */
	private String pagesNumbers = "";

    /**
     * Current editable word type ID.
     */
	private String wordType = "";

    /**
     * Current editable word comment.
     */
	private String comment = "";

    /**
     * Current dialog mode.
     */
	private String dialogMode = "";

    /**
     * This value holds the current edited merged word final title.
     */
	private String finalWordTitle = "";

    /**
     * This variable holds the merged words IDs of a final word.
     */
	private ArrayList mergedWordIds = new ArrayList();

    /**
     * Here will be set the excluded type IDs.
     */
	private ArrayList disabledTypeIds = new ArrayList();

    /**
     * This value is of course used in order to check if no type is defined.
     */
	final String noneType = bundle.getString(StringLookup.StringDecoder.decode(1388));

    /**
     * Bundle value of the add type, as stored in the word types map.
     */
	final String addTypeKey = bundle.getString(StringLookup.StringDecoder.decode(1368));

    /**
     * This value we'll use in order to know if no type was identified yet.
     */
	final String defaultWordType = noneType + StringLookup.StringDecoder.decode(10220) + bundle.getString(StringLookup.StringDecoder.decode(10364));

    /**
     * This value we'll use as ID for the add type.
     */
	final String addTypeId = addTypeKey;

    /**
     * Related word IDs, set when this dialog is opened from a parent dialog.
     */
	private ArrayList relatedWordIds = new ArrayList();

    /**
     * Word CR title before editing.
     */
	private String oldWordCRTitle = "";

    /**
     * Word CR IDs before editing.
     */
	private ArrayList oldWordCRIds = new ArrayList();

    /**
     * Word CR title after editing.
     */
	private String newWordCRTitle = "";

    /**
     * Word CR IDs after editing.
     */
	private ArrayList newWordCRIds = new ArrayList();

    /**
     * Children word IDs before editing.
     */
	private ArrayList oldSubHeaderWordIds = new ArrayList();

    /**
     * Children word IDs after editing.
     */
	private ArrayList newSubHeaderWordIds = new ArrayList();

    /**
     * Edit results view instance which is the parent component.
     */
	private EditResultsView editResultsView;

    /**
     * Parent dialog, brought to front after a duplicates merge.
     */
	private CancelableDialog parentDialog;

    /**
     * Merged word being edited in duplicates merge mode.
     */
	private MergedWord mergedWord = null;

	/**
	 * Used to attach tool tips to the components.
	 */
	private LookAndFeelManager lookAndFeelManager = new LookAndFeelManager();
	private PageNumberConverter pageNumberConverter = new PageNumberConverter();
	private WordManager wordManager = new WordManager();
	private WordEditor wordEditor = new WordEditor();
	private ProjectController projectController = new ProjectController();
	private WordReferenceFormatter wordReferenceFormatter = new WordReferenceFormatter();
	/**
	 * These maps are read from GlobalState once, when the dialog is built. A map later replaced in
	 * GlobalState is not seen here.
	 */
	private LinkedHashMap wordTitles = GlobalState.getWordsTitlesMap();
    private LinkedHashMap wordPages = GlobalState.getWordsPagesMap();
	private LinkedHashMap groupedWordPages = GlobalState.getWordsPagesGroupedMap();
	private LinkedHashMap wordCounts = GlobalState.getWordsCountMap();
	private LinkedHashMap wordTypes = GlobalState.getWordsTypesMap();
	private LinkedHashMap wordReferences = GlobalState.getWordsReferencesMap();
	private LinkedHashMap wordReferencePrefixes = GlobalState.getWordsReferencesPrefixesMap();
	private LinkedHashMap wordComments = GlobalState.getWordsCommentsMap();

    /**
     * This action listener will help to make the dialog close if the escape key is hit.
     */
	ActionListener escapeAction = new FilterPanelActionListener(this);

    /**
     * Current helpLink instance; which will show up the JavaHelp window.
     */
	private JXHyperlink helpLink;
	private JLabel headerLabel;
	private JLabel editWordIcon;
	private JLabel headerBanner;
	private JSeparator topSeparator;
	private JLabel nameLabel;
	private JTextField nameField;
	private JLabel countLabel;
	private JTextField countField;
	private JLabel countIcon;
	private JLabel pagesLabel;
	private JScrollPane pagesScroll;
	private JTextArea pagesArea;
	private JLabel pagesIcon;
	private JLabel typeLabel;
	private JComboBox typeCombo;
	private JButton childWordsButton;
	private JLabel mergedWordsLabel;
	private JPanel pathsPanel;
	private JLabel pathsIcon;
	private JTextField pathsField;
	private JButton pathsButton;
	private JLabel crLabel;
	private JPanel crPanel;
	private JLabel crIcon;
	private JTextField crField;
	private JComboBox mergeCombo;
	private JSeparator bottomSeparator;
	private JButton saveButton;
	private JButton crButton;

    /**
     * Creates the dialog without an existing word.
     * 
     * @param frame mainFrame instance
     * @param dialogMode current dialog mode
     */
	public WordEditDialog(Frame frame, String dialogMode) {
		super(frame);
		// The frame must be an EditResultsView, or this cast throws ClassCastException.
		editResultsView = (EditResultsView) frame;
		this.dialogMode = dialogMode;
		wordType = defaultWordType;
		initComponents();
		reConfigureComponents();
	}

    /**
     * Creates the dialog for an existing word.
     * 
     * @param frame mainFrame instance
     * @param wordId current word ID
     * @param dialogMode current dialog mode
     */
    public WordEditDialog(Frame frame, String wordId, String dialogMode) {
        super(frame);
        this.editResultsView = (EditResultsView) frame;
        this.wordId = wordId;
        this.wordTitle = (String) wordTitles.get(wordId);
        // The word must have an entry in the counts map, or unboxing throws NullPointerException.
        this.count = (Integer) wordCounts.get(wordId);
        this.dialogMode = dialogMode;
        if (GlobalState.isGroupPagesNumbers()) {
            // The string is kept in the format the grouping setting selects, so saveWord can
            // compare it with the new pages in the same format.
            pagesNumbers = (String) groupedWordPages.get(wordId);
        } else {
            ArrayList pages = (ArrayList) wordPages.get(wordId);
            pagesNumbers = pageNumberConverter.convertArrayListToStringWithoutSpaces(pages);
        }
        if (wordComments.get(wordId) != null) {
			this.comment = (String) wordComments.get(wordId);
		}
        this.wordType = resolveWordType(wordId);
        initComponents();
        reConfigureComponents();
    }

    /**
     * Creates the dialog used to merge similar words.
     * 
     * @param frame mainFrame instance
     * @param wordIds current word IDs
     * @param dialogMode current dialog mode
     */
	public WordEditDialog(Frame frame, ArrayList wordIds, String dialogMode) {
		super(frame);
		editResultsView = (EditResultsView) frame;

		int wordCount = 0;
		ArrayList tempPagesNumbersList = new ArrayList();
		String currentPagesNumbersString = "";
		String pagesNumbers = "";

		for (int i = 0; i < wordIds.size(); i++) {
			String wordId = (String) wordIds.get(i);
			// Unboxing cast: every ID must have an entry in the counts map, or this throws
			// NullPointerException. The pages list below must also be present.
			int count = (int) wordCounts.get(wordId);
			ArrayList pages = (ArrayList) wordPages.get(wordId);
			wordCount += count;
			for (int j = 0; j < pages.size(); j++) {
				String pageNumber = (String) pages.get(j);
				// Pages are united across all words with duplicates dropped. Counts are summed:
				// word A with count 2 on pages [3, 5] and word B with count 4 on pages [5, 7] give
				// count 6 and pages [3, 5, 7], before sorting.
				if (!pageNumber.equals(StringLookup.StringDecoder.decode(1273)) && !tempPagesNumbersList.contains(pageNumber)) {
					tempPagesNumbersList.add(pageNumber);
				}
			}
		}
		tempPagesNumbersList.remove(StringLookup.StringDecoder.decode(1273));
		tempPagesNumbersList = pageNumberConverter.sortStringPagesNumbers(tempPagesNumbersList);
		if (GlobalState.isGroupPagesNumbers()) {
			currentPagesNumbersString = pageNumberConverter.groupPagesNumbers(tempPagesNumbersList);
		} else {
			currentPagesNumbersString = pageNumberConverter.convertArrayListToStringWithoutSpaces(tempPagesNumbersList);
		}
		pagesNumbers = currentPagesNumbersString;

		// wordIds must hold at least one ID. The title comes from the first one, and
		// convertToMergeDialog selects index 0.
		wordTitle = (String) wordTitles.get(wordIds.get(0));
		this.count = wordCount;
		this.pagesNumbers = pagesNumbers;
		wordType = defaultWordType;
		comment = "";
		this.dialogMode = dialogMode;
		// Keeps the caller's list itself. Later reads of mergedWordIds see any change the caller
		// makes to it.
		mergedWordIds = wordIds;

		initComponents();
		reConfigureComponents();
		convertToMergeDialog(wordIds);
	}

    /**
     * Creates the dialog used to merge duplicate words.
     * 
     * @param parentDialog parent dialog instance
     * @param mergedWord merged word instance
     * @param relatedWordIds current related word IDs
     * @param dialogMode current dialog mode
     */
	public WordEditDialog(JDialog parentDialog, MergedWord mergedWord, ArrayList relatedWordIds, String dialogMode) {
		super(parentDialog);
		// The parent must be a CancelableDialog. closeDialog brings it to front in
		// merge-duplicates mode.
		this.parentDialog = (CancelableDialog) parentDialog;
		this.mergedWord = mergedWord;
		this.relatedWordIds = relatedWordIds;

		String currentWordName = "";
		int currentCount = 0;
		String currentPagesNumbers = "";
		String currentType = "";
		currentWordName = mergedWord.getFinalWord();
		currentCount = Integer.valueOf(mergedWord.getCount());
		currentPagesNumbers = mergedWord.getPagesNumbers();
		currentType = mergedWord.getWordType();
		// An empty type from the merged word is shown as the default type at index 0.
		if (currentType.isEmpty()) {
			currentType = defaultWordType;
		}

		this.wordTitle = currentWordName;
		this.count = currentCount;
		this.pagesNumbers = currentPagesNumbers;
		wordType = currentType;
		comment = "";
		this.dialogMode = dialogMode;
		finalWordTitle = currentWordName;
		mergedWordIds = mergedWord.getMergedWordsIDs();

		initComponents();
		reConfigureComponents();
		convertToMergeDialog(mergedWordIds);
	}

    /**
     * Creates the dialog components without loading any word data.
     * 
     * @param parentDialog parent dialog instance
     */
	public WordEditDialog(Dialog parentDialog) {
		// Builds the components only. No word data, escape binding, help topic or type list is
		// loaded, and the fields keep their defaults.
		super(parentDialog);
		initComponents();
	}

    /**
     * Loads the current word data into the dialog components.
     */
	public final void reConfigureComponents() {
		// Hide the merge words combo box
		mergeCombo.setVisible(false);

		// Use the default comment if it's empty
		if (comment.equals("")) {
			// Add and merge modes overwrite this text later, in convertToAddDialog and
			// convertToMergeDialog, which run after crField is set below.
			comment = StringLookup.StringDecoder.decode(10049);
		}

		// Populate the type combo
		populateTypeCombo();

		// Load CR state
		loadCrState();

		// Update the paths CR field
		updatePathsField(wordTitle, pagesNumbers, oldWordCRTitle, oldWordCRIds);

		// Set current word data
		nameField.setText(wordTitle);
		countField.setText(String.valueOf(count));
		pagesArea.setText(pagesNumbers);
		crField.setText(comment);
		// Selecting all lets the first keystroke replace the pages text once the area has focus.
		pagesArea.selectAll();

		if (dialogMode.equals(StringLookup.StringDecoder.decode(9578))) {
			convertToAddDialog();
		} else {
			pagesArea.requestFocus();
		}

		updateChildWordIds();
		// Runs after updateChildWordIds. If the selected type leaves the button disabled, the new
		// children list is cleared here while the old list keeps the loaded IDs.
		updateChildWordsButton();

		// Allow closing with the escape key
		closeByEsc();

		// Allow undo and redo on text fields
		UndoRedoSupport.allowUndoRedo(nameField);
		UndoRedoSupport.allowUndoRedo(countField);
		UndoRedoSupport.allowUndoRedo(pagesArea);

		// UIManager.put changes a default shared by the whole application, not just this dialog.
		UIManager.put(StringLookup.StringDecoder.decode(10063), Boolean.TRUE);

		// Init JavaHelp
		initJavaHelp();
	}

    /**
     * Adds tool tips to each component in this class.
     */
	public final void addToolTips() {
		if (GlobalState.isShowToolTips()) {
			lookAndFeelManager.addToolTip(helpLink, bundle.getString(StringLookup.StringDecoder.decode(5363)), 2, 8000);
			lookAndFeelManager.addToolTip(countField, bundle.getString(StringLookup.StringDecoder.decode(9670)), 1, 8000);
			lookAndFeelManager.addToolTip(countIcon, bundle.getString(StringLookup.StringDecoder.decode(9718)), 2, 8000);
			lookAndFeelManager.addToolTip(pagesArea, bundle.getString(StringLookup.StringDecoder.decode(9755)), 1, 8000);
			lookAndFeelManager.addToolTip(pagesIcon, bundle.getString(StringLookup.StringDecoder.decode(9802)), 2, 8000);
			lookAndFeelManager.addToolTip(typeCombo, bundle.getString(StringLookup.StringDecoder.decode(9839)), 1, 8000);
			lookAndFeelManager.addToolTip(childWordsButton, bundle.getString(StringLookup.StringDecoder.decode(9884)), 1, 8000);
			lookAndFeelManager.addToolTip(pathsField, bundle.getString(StringLookup.StringDecoder.decode(9929)), 1, 8000);
			lookAndFeelManager.addToolTip(pathsButton, bundle.getString(StringLookup.StringDecoder.decode(9981)), 2, 8000);
			lookAndFeelManager.addToolTip(pathsIcon, bundle.getString(StringLookup.StringDecoder.decode(10030)), 2, 8000);
			lookAndFeelManager.addToolTip(crIcon, bundle.getString(StringLookup.StringDecoder.decode(10030)), 2, 8000);
			lookAndFeelManager.addToolTip(crField, bundle.getString(StringLookup.StringDecoder.decode(10030)), 1, 12000);
			lookAndFeelManager.addToolTip(saveButton, bundle.getString(StringLookup.StringDecoder.decode(5742)), 1, 8000);
			lookAndFeelManager.addToolTip(crButton, bundle.getString(StringLookup.StringDecoder.decode(5763)), 1, 8000);
		}
	}

    /**
     * JavaHelp creation method.
     */
	public final void initJavaHelp() {
		projectController.initJavaHelp(this);

		if (dialogMode.equals(StringLookup.StringDecoder.decode(9578))) {
			//This is add dialog
			projectController.initJavaHelpForComp(helpLink, StringLookup.StringDecoder.decode(9582));
		} else if (dialogMode.equals(StringLookup.StringDecoder.decode(3626))) {
			//This is merge dialog
			projectController.initJavaHelpForComp(helpLink, StringLookup.StringDecoder.decode(9591));
		} else if (dialogMode.equals(StringLookup.StringDecoder.decode(3632))) {
			//This is merge duplicate dialog
			projectController.initJavaHelpForComp(helpLink, StringLookup.StringDecoder.decode(9620));
		} else {
			//This is edit dialog
			projectController.initJavaHelpForComp(helpLink, StringLookup.StringDecoder.decode(9660));
		}
	}

    /**
     * Enter the add words mode.
     */
	public final void convertToAddDialog() {
		setTitle(bundle.getString(StringLookup.StringDecoder.decode(9514)));
		headerLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(9544)));
		saveButton.setText(bundle.getString(StringLookup.StringDecoder.decode(1006)));
		crField.setText(bundle.getString(StringLookup.StringDecoder.decode(9316)));
		nameField.requestFocus();
	}

    /**
     * Enter the merge words mode.
     *
     * @param wordIds IDs of the words to merge
     */
	public final void convertToMergeDialog(ArrayList wordIds) {
		setTitle(bundle.getString(StringLookup.StringDecoder.decode(9446)));
		headerLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(9478)));
		saveButton.setText(bundle.getString(StringLookup.StringDecoder.decode(1006)));
		crField.setText(bundle.getString(StringLookup.StringDecoder.decode(3946)));
		nameField.setVisible(false);
		mergeCombo.setVisible(true);

		FormLayout layout = (FormLayout) getContentPane().getLayout();
		CellConstraints cc = layout.getConstraints(mergeCombo);
		// Re-adding a component to its own container replaces its constraints. This moves the
		// combo up 18 grid rows, from row 27 (set in initComponents) to row 9, where the now
		// hidden name field sits. Changing either row in initComponents breaks this offset.
		getContentPane().add(mergeCombo, new CellConstraints(cc.gridX, cc.gridY - 18, cc.gridWidth, cc.gridHeight));

		String currentWordTitle = "";
		DefaultComboBoxModel comboBoxModel = new DefaultComboBoxModel();
		for (int i = 0; i < wordIds.size(); i++) {
			String wordId = (String) wordIds.get(i);
			currentWordTitle = (String) wordTitles.get(wordId);
			comboBoxModel.addElement(currentWordTitle);
		}

		mergeCombo.setModel(comboBoxModel);
		// setSelectedIndex(0) throws on an empty model, so the merge list must not be empty.
		mergeCombo.setSelectedIndex(0);
		mergeCombo.requestFocus();

		if (dialogMode.equals(StringLookup.StringDecoder.decode(3632))) {
			// The combo is editable, so a final title missing from the list is still set as the
			// selected item.
			mergeCombo.setSelectedItem(finalWordTitle);

			if (oldWordCRIds.size() > 0) {
				ArrayList relWordTitles = new ArrayList();
				for (int i = 0; i < oldWordCRIds.size(); i++) {
					String currentWordId = (String) oldWordCRIds.get(i);
					// IDs without a title are skipped here. updatePathsField instead adds a null
					// entry for them.
					if (wordTitles.containsKey(currentWordId)) {
						currentWordTitle = (String) wordTitles.get(currentWordId);
						relWordTitles.add(currentWordTitle);
					}
				}
				// Replaces the text updatePathsField set earlier but keeps the colour it chose.
				pathsField.setText(wordReferenceFormatter.calculateWordWithCR("", finalWordTitle, pagesNumbers, oldWordCRTitle, relWordTitles));
			}
		}
	}

    /**
     * This method will populate the types combo box.
     */
	private void populateTypeCombo() {
		// Needs wordId, mergedWordIds and relatedWordIds set beforehand, so the constructors
		// assign them before calling reConfigureComponents.
		disabledTypeIds = wordEditor.getWordsTypesIDsToDisable(wordId, mergedWordIds, relatedWordIds);
		ListCellRenderer renderer = typeCombo.getRenderer();
		typeCombo.setRenderer(new WordListCellRenderer(renderer, disabledTypeIds, dialogMode));

		// The idea in this step is to populate the type combo with the available words types
		DefaultComboBoxModel model = new NoSeparatorComboBoxModel(this);
		// Now add the final combo children items
		model.addElement(new WordItem(defaultWordType, defaultWordType));
		model.addElement(new WordItem(addTypeId, addTypeId));
		// The separator is not a WordItem. The WordItem casts in onTypeChanged, updateSaveState
		// and updateChildWordsButton rely on it never being the selected item.
		model.addElement(new JSeparator());
		model.addElement(new WordItem(bundle.getString(StringLookup.StringDecoder.decode(10104)), bundle.getString(StringLookup.StringDecoder.decode(10104))));
		// The extra item at index 4 exists only when no word has the add type, including when the
		// types map is empty.
		if (wordTypes.size() == 0 || !wordTypes.containsValue(addTypeId)) {
			model.addElement(new WordItem(bundle.getString(StringLookup.StringDecoder.decode(9413)), bundle.getString(StringLookup.StringDecoder.decode(9413))));
		}
		ArrayList parentWordsIDs = wordManager.getParentWordsIDs();
		ArrayList itemsArrayList = new ArrayList();
		String currentWordID = "";
		String currentWordTitle = "";
		// Parent words are listed only when at least one type exists. Otherwise the combo ends
		// with the fixed items.
		if (wordTypes.size() > 0) {
			for (int i = 0; i < parentWordsIDs.size(); i++) {
				currentWordID = (String) parentWordsIDs.get(i);
				currentWordTitle = (String) wordTitles.get(currentWordID);
				WordItem wordItem = new WordItem(currentWordTitle, currentWordID);
				itemsArrayList.add(wordItem);
				model.addElement(wordItem);
			}
		}
		typeCombo.setModel(model);

		// Assign the current word type to appear default
		if (wordType.equals(defaultWordType) || wordType.isEmpty()) {
			typeCombo.setSelectedIndex(0);
		} else if (wordType.equals(addTypeId)) {
			typeCombo.setSelectedIndex(1);
		} else {
			WordItem typeWordItem = findItemById(itemsArrayList, wordType);
			// When the type ID matches no parent word item, the selection is left unchanged.
			if (typeWordItem != null) {
				typeCombo.setSelectedItem(typeWordItem);
			}
		}
	}

    /**
     * Initializes the child words IDs if needed.
     */
	private void updateChildWordIds() {
		// Children are loaded only in this mode and only when some word has this word as its type.
		// Both lists get their own copies of the IDs.
		if (dialogMode.equals(StringLookup.StringDecoder.decode(10099)) && wordTypes.containsValue(wordId)) {
			ArrayList firstLevelChildrenIDs = wordManager.getWordFirstLevelChildrenIDs(wordId, wordTypes);
			if (firstLevelChildrenIDs.size() > 0) {
				oldSubHeaderWordIds.addAll(firstLevelChildrenIDs);
				newSubHeaderWordIds.addAll(firstLevelChildrenIDs);
			}
		}
	}

    /**
     * Initializes the CR path and its related words IDs if one exists.
     */
	private void loadCrState() {
        if (dialogMode.equals(StringLookup.StringDecoder.decode(10099)) && wordReferencePrefixes.containsKey(wordId)) {
            oldWordCRTitle = (String) wordReferencePrefixes.get(wordId);
            // In this branch the old and new CR ID fields hold the same ArrayList object taken
            // from the references map. crIdsUnchanged therefore compares a list with itself until
            // setNewWordCRIDs replaces the new one. Changing newWordCRIds in place would also
            // change the old list and the map entry.
            oldWordCRIds = (ArrayList) wordReferences.get(wordId);
            newWordCRTitle = (String) wordReferencePrefixes.get(wordId);
            newWordCRIds = (ArrayList) wordReferences.get(wordId);
        } else if (dialogMode.equals(StringLookup.StringDecoder.decode(3632))) {
            oldWordCRTitle = mergedWord.getWordCRTitle();
            oldWordCRIds = mergedWord.getWordCRIDs();
            newWordCRTitle = mergedWord.getWordCRTitle();
            newWordCRIds = mergedWord.getWordCRIDs();
        }
	}

    /**
     * Update the paths CR field with the supplied CR data.
     * 
     * @param wordTitle word title
     * @param pagesNumbers pages numbers
     * @param wordCRTitle word's CR title
     * @param wordCRIDs word's CR IDs
     */
	private void updatePathsField(String wordTitle, String pagesNumbers, String wordCRTitle, ArrayList wordCRIDs) {
		String pathsWithCR = bundle.getString(StringLookup.StringDecoder.decode(9368));
		// Light grey marks the placeholder text. Grey below marks an actual CR path.
		pathsField.setForeground(Color.LIGHT_GRAY);
		if (wordCRIDs.size() > 0) {
			ArrayList relWordTitles = new ArrayList();
			for (int i = 0; i < wordCRIDs.size(); i++) {
				String currentWordId = (String) wordCRIDs.get(i);
                // Every CR ID is expected in the titles map; a missing one adds null to the list
                // passed on.
                relWordTitles.add((String) wordTitles.get(currentWordId));
			}
			pathsWithCR = wordReferenceFormatter.calculateWordWithCR("", wordTitle, pagesNumbers, wordCRTitle, relWordTitles);
			pathsField.setForeground(Color.GRAY);
		}
		pathsField.setText(pathsWithCR);
	}

    /**
     * Enables closing of edit words dialog by the escape key.
     */
	public final void closeByEsc() {
		KeyStroke escKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW fires whichever component in the dialog has focus. Registering
		// the same keystroke again replaces the earlier binding.
		getRootPane().registerKeyboardAction(escapeAction, escKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

    /**
     * This method will save the current word to the lists and all view instances.
     * This is of course related to the hosting panel mode.
     */
	private void saveWord() {
		ArrayList pagesNumbersList = new ArrayList();
		String wordName = "";
		String generatedWordId = "";
		int currentCount = 0;
		String currentPagesNumbers = "";
		String currentType = "";
		String pagesNumbersString = "";
		String pagesNumbersGroup = "";
		int selectIndex = 0;
		String pageNumber = "";

		if (mergeCombo.isVisible()) {
			// The merge combo is editable, so its editor text is copied into the hidden name
			// field. The same checks and generateWordID then apply to it.
			nameField.setText(mergeCombo.getEditor().getItem().toString());
		}

		// Word must have a name, word count and pages numbers
		if (nameField.getText().trim().equals("") || countField.getText().trim().equals("") || pagesArea.getText().trim().equals("")) {
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringLookup.StringDecoder.decode(3570)),
                bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
			if (nameField.getText().trim().equals("")) {
				nameField.requestFocus();
			} else if (countField.getText().trim().equals("")) {
				countField.requestFocus();
			} else if (pagesArea.getText().trim().equals("")) {
				pagesArea.requestFocus();
			}
			return;
		} else {
			try {
				WordItem wordItem = (WordItem) typeCombo.getSelectedItem();

				wordName = nameField.getText();
				generatedWordId = projectController.generateWordID(wordName);
				// Integer.valueOf throws on non-digits, on surrounding spaces (the text is only
				// trimmed for the empty check), and on values beyond int range. All of these land
				// in the catch below. Zero is accepted; negatives are rejected below.
				currentCount = Integer.valueOf(countField.getText());
				currentType = wordItem.getWordID();
				selectIndex = typeCombo.getSelectedIndex();
				if (currentCount < 0) {
					throw new Exception();
				}
			} catch (Exception e) {
				MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringLookup.StringDecoder.decode(3586)),
                    bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
				countField.selectAll();
				countField.requestFocus();
				return;
			}

			try {
				String pagesText = pagesArea.getText();
				if (!pageNumberConverter.isStringPagesNumbersValid(pagesText)) {
					throw new Exception();
				}
				pagesNumbersList = pageNumberConverter.convertStringToArrayList(pagesText);
				// ArrayList.remove(Object) drops only the first empty entry.
				pagesNumbersList.remove("");
				pagesNumbersString = pageNumberConverter.convertArrayListToStringWithoutSpaces(pagesNumbersList);
				// Both forms are always built. addWord, mergeWords and editWord get the grouped
				// form and the list whatever the setting; only mergeDuplicates and the unchanged
				// check use the form picked below.
				pagesNumbersGroup = pageNumberConverter.groupPagesNumbers(pagesNumbersList);
				if (GlobalState.isGroupPagesNumbers()) {
					currentPagesNumbers = pagesNumbersGroup;
				} else {
					currentPagesNumbers = pagesNumbersString;
				}
			} catch (Exception e) {
				MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringLookup.StringDecoder.decode(3604)),
                    bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
				pagesArea.selectAll();
				pagesArea.requestFocus();
				return;
			}
		}

		boolean saved = false;
		int index = 0;
		if (dialogMode.equals(StringLookup.StringDecoder.decode(3622))) {
			saved = wordEditor.addWord(editResultsView, wordName, generatedWordId, pagesNumbersList, pagesNumbersGroup, currentCount, currentType, nameField,
                selectIndex, newSubHeaderWordIds, newWordCRTitle, newWordCRIds);
		} else if (dialogMode.equals(StringLookup.StringDecoder.decode(3626))) {
			saved = wordEditor.mergeWords(editResultsView, wordName, generatedWordId, pagesNumbersList, pagesNumbersGroup, currentCount, currentType, mergeCombo,
                selectIndex, mergedWordIds, newSubHeaderWordIds, newWordCRTitle, newWordCRIds);
		} else if (dialogMode.equals(StringLookup.StringDecoder.decode(3632))) {
			saved = wordEditor.mergeDuplicates(mergedWord, wordName, currentPagesNumbers, currentCount, currentType, selectIndex, newSubHeaderWordIds,
                newWordCRTitle, newWordCRIds);
		} else {
			// Nothing is written when every value matches the loaded one, but the dialog still
			// closes as saved. The loaded pagesNumbers came from the grouped or flat form per the
			// same setting as currentPagesNumbers, so both strings use one format.
			if (wordTitle.equals(wordName) && pagesNumbers.toString().equals(currentPagesNumbers) && count == currentCount && wordType.equals(currentType)
                && childIdsUnchanged() && crIdsUnchanged()) {
				saved = true;
			} else {
				saved = wordEditor.editWord(editResultsView, wordId, wordType, wordName, pagesNumbersList, pagesNumbersGroup, currentCount, currentType,
					nameField, typeCombo, oldSubHeaderWordIds, newSubHeaderWordIds, newWordCRTitle, newWordCRIds);
			}
		}
		if (saved) {
			closeDialog();
		}
	}

    /**
     * Returns true if the two lists of children IDs are identical, false otherwise.
     * 
     * @return true / false
     */
	private boolean childIdsUnchanged() {
		// Size plus containment, so order is ignored. Duplicates can also match: [a, a, b] against
		// [a, b, b] has equal sizes and every old ID is contained, so it returns true.
		if (oldSubHeaderWordIds.size() != newSubHeaderWordIds.size()) {
			return false;
		} else {
			Iterator it = oldSubHeaderWordIds.iterator();
			while (it.hasNext()) {
				String id = (String) it.next();
				if (!newSubHeaderWordIds.contains(id)) {
					return false;
				}
			}
			return true;
		}
	}

    /**
     * Returns true if both titles and CR IDs are identical, false otherwise.
     * 
     * @return true / false
     */
	private boolean crIdsUnchanged() {
		if (!oldWordCRTitle.equals(newWordCRTitle)) {
			return false;
		}

		if (oldWordCRIds.size() != newWordCRIds.size()) {
			return false;
		} else {
			Iterator it = oldWordCRIds.iterator();
			while (it.hasNext()) {
				String id = (String) it.next();
				if (!newWordCRIds.contains(id)) {
					return false;
				}
			}
		}
		return true;
	}

    /**
     * Returns a WordItem instance depending on the target word ID we want to select.
     * 
     * @param wordsList words arraylist
     * @param wordId word ID
     * @return wordItem instance
     */
	private WordItem findItemById(ArrayList wordsList, String wordId) {
		WordItem targetWordItem = null;
		Iterator it = wordsList.iterator();
		while (it.hasNext()) {
			// Get wordItem object
			WordItem wordItem = (WordItem) it.next();
			// Returns the first match, or null when none matches. wordId must not be null.
			if (wordId.equals(wordItem.getWordID())) {
				targetWordItem = wordItem;
				break;
			}
		}
		return targetWordItem;
	}

    /**
     * This method will check if the current edited word requires a type.
     * 
     * @param wordId word ID
     * @return resolved word type
     */
	private String resolveWordType(String wordId) {
		String wordType = defaultWordType;
		if (wordTypes.containsKey(wordId)) {
			// A stored add-type value is mapped to addTypeId. An ID with no entry yields
			// defaultWordType.
			if (((String) wordTypes.get(wordId)).equals(addTypeKey)) {
				wordType = addTypeId;
			} else {
				wordType = (String) wordTypes.get(wordId);
			}
		} else
			this.wordType = defaultWordType;
		return wordType;
	}

    /**
     * Close the edit words dialog.
     */
    private void closeDialog() {
        // Hides rather than disposes. Because the dialog is modal, this is where the caller's
        // setVisible(true) returns.
        setVisible(false);
        if (dialogMode.equals(StringLookup.StringDecoder.decode(3632))) {
            // Activate the parent dialog if this is a merge duplicate case
            parentDialog.toFront();
        } else {
            editResultsView.toFront();
        }
    }

    /**
     * Closes the dialog without saving.
     */
	private void onCancel() {
		closeDialog();
	}

    /**
     * Called when the type combo box index changes.
     */
	private void onTypeChanged() {
		int index = typeCombo.getSelectedIndex();
		String currentTypeID = ((WordItem) typeCombo.getSelectedItem()).getWordID();
		//If the user selects a disabled item, select the first value instead
		if (disabledTypeIds.contains(currentTypeID) || index == 3 || index == 4 && currentTypeID.equals(bundle.getString(StringLookup.StringDecoder.decode(9413)))) {
			typeCombo.setSelectedIndex(0);
		}
		updateChildWordsButton();
		updateSaveState();
	}

    /**
     * Selects the word title field content on focus gained action.
     */
	private void selectWordField() {
		nameField.selectAll();
	}

    /**
     * Opens the subheader word dialog.
     */
	private void openRelatedWordsDialog() {
		String pagesNumbers = "";
		String wordTitle = "";
		ArrayList wordIds = new ArrayList();

		pagesNumbers = pagesArea.getText().trim();
		if (mergeCombo.isVisible()) {
			// Uses the selected item, while saveWord reads the editor text of the same combo.
			wordTitle = mergeCombo.getSelectedItem().toString().trim();
		} else {
			wordTitle = nameField.getText().trim();
		}
		if (!wordTitle.isEmpty() && !pagesNumbers.isEmpty()) {
            if (!wordId.isEmpty()) {
                // The ID list can repeat an ID if the merged and related lists overlap. addAll
                // does not filter duplicates.
                wordIds.add(wordId);
            }
            if (!mergedWordIds.isEmpty()) {
                // Add all merged IDs if any
                wordIds.addAll(mergedWordIds);
            }
            if (!relatedWordIds.isEmpty()) {
                // Add all related IDs if any
                wordIds.addAll(relatedWordIds);
            }

            // Receives the live newSubHeaderWordIds list, not a copy of it.
            ItemFilterDialog childWordsGuiHandler = new ItemFilterDialog(this, wordIds, newSubHeaderWordIds);
            childWordsGuiHandler.setVisible(true);
            // Update save button state
            updateSaveState();
        } else {
            MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringLookup.StringDecoder.decode(9343)),
                bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Opens the merge word with CR paths dialog.
     */
	private void openMergeDialog() {
		String pagesNumbers = "";
		String wordTitle = "";
		ArrayList wordIds = new ArrayList();

		pagesNumbers = pagesArea.getText().trim();
		if (mergeCombo.isVisible()) {
			wordTitle = mergeCombo.getSelectedItem().toString().trim();
		} else {
			wordTitle = nameField.getText().trim();
		}
		if (!wordTitle.isEmpty() && !pagesNumbers.isEmpty()) {
            if (!wordId.isEmpty()) {
                wordIds.add(wordId);
            }
            if (!mergedWordIds.isEmpty()) {
                // Add all merged IDs if any
                wordIds.addAll(mergedWordIds);
            }
            if (!relatedWordIds.isEmpty()) {
                // Add all related IDs if any
                wordIds.addAll(relatedWordIds);
            }

            EditResultsHandler pathsHandler = new EditResultsHandler(this, wordTitle, pagesNumbers, wordIds, newWordCRTitle, newWordCRIds);
            pathsHandler.setVisible(true);
            // Update paths CR field
            updatePathsField(wordTitle, pagesNumbers, newWordCRTitle, newWordCRIds);
            // Update save button state
            updateSaveState();
        } else {
            MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringLookup.StringDecoder.decode(9343)),
                bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Sets the new word CR title.
     *
     * @param title word CR title
     */
	public final void setNewWordCRTitle(String title) {
		newWordCRTitle = title;
	}

    /**
     * Updates word paths CR local variable.
     * 
     * @param ids word references IDs
     */
	public final void setNewWordCRIDs(ArrayList ids) {
		// Replaces the reference rather than filling the old list, so the old IDs from loadCrState
		// stay intact.
		newWordCRIds = ids;
	}

    /**
     * Selects the comment field content on focus gained event.
     */
	private void selectCrField() {
		crField.selectAll();
	}

    /**
     * Selects the paths field content on focus gained event.
     */
	private void selectPathsField() {
		pathsField.selectAll();
	}

    /**
     * Refreshes all components tool tips.
     */
	private void refreshToolTips() {
		addToolTips();
	}

    /**
     * This method should evaluate the save button state.
     */
	private void updateSaveState() {
		String typeId = "";
		boolean fieldsFilled = false;
		// In the merge modes the name field is hidden, so only count and pages are required here.
		if (dialogMode.equals(StringLookup.StringDecoder.decode(3626)) || dialogMode.equals(StringLookup.StringDecoder.decode(3632))) {
			// The form fields should be filled in case of merge or merge duplicates !!
			if (countField.getText().isEmpty() || pagesArea.getText().isEmpty()) {
				fieldsFilled = false;
			} else {
				fieldsFilled = true;
			}

			saveButton.setEnabled(fieldsFilled);
		} else {
			// The form fields should be filled !!
			if (nameField.getText().isEmpty() || countField.getText().isEmpty() || pagesArea.getText().isEmpty()) {
				fieldsFilled = false;
			} else {
				fieldsFilled = true;
			}
		}

		if (dialogMode.equals(StringLookup.StringDecoder.decode(3626))) {
			// Do nothing in case of merge !
		} else {
			if (fieldsFilled) {
				typeId = ((WordItem) typeCombo.getSelectedItem()).getWordID();
				// Disable saving if nothing was changed
				if (wordTitle.equals(nameField.getText()) && String.valueOf(count).equals(countField.getText()) && pagesNumbers.equals(pagesArea.getText()) && wordType.equals(typeId) &&
                    crIdsUnchanged() && childIdsUnchanged()) {
					fieldsFilled = false;
				}
			}

			saveButton.setEnabled(fieldsFilled);
		}
	}

    /**
     * Updates the children word button state according word type.
     */
	private void updateChildWordsButton() {
		int index = typeCombo.getSelectedIndex();
		String typeId = ((WordItem) typeCombo.getSelectedItem()).getWordID();
		// Index 0 (default type) never allows children and index 1 (add type) always does. Other
		// items depend on the type wordManager reports for the selected ID.
		if (index == 0) {
			childWordsButton.setEnabled(false);
		} else if (index == 1) {
			childWordsButton.setEnabled(true);
		} else if (wordManager.getWordIDType(typeId).equals(bundle.getString(StringLookup.StringDecoder.decode(1175)))) {
			childWordsButton.setEnabled(false);
		} else {
			childWordsButton.setEnabled(true);
		}

		// Clear the children IDs while the button is disabled
		if (!childWordsButton.isEnabled()) {
			// Clears the list in place. Any holder of this same object sees it emptied, including
			// the dialog opened from openRelatedWordsDialog and callers of
			// getNewSubHeaderWordsIDs.
			newSubHeaderWordIds.clear();
		}
	}

    /**
     * Updates the save button state.
     */
    private void onFieldChanged() {
        updateSaveState();
    }

    /**
     * Updates the save button state.
     */
    private void onFieldEdited() {
        updateSaveState();
    }

    /**
     * Updates the save button state.
     */
    private void onFieldUpdated() {
        updateSaveState();
    }

    /**
     * This method will synchronize the merge combo box content with the wordTitle field.
     * This of course will only happen while running a case of duplicate merge.
     */
	private void onMergeComboChanged() {
		if (dialogMode.equals(StringLookup.StringDecoder.decode(3632))) {
			// Only merge-duplicates mode syncs the name field here. The other merge mode copies
			// the editor text when saving.
			nameField.setText(mergeCombo.getSelectedItem().toString());
			updateSaveState();
		}
	}

    /**
     * Creates and lays out the dialog components.
     */
	private void initComponents() {
		helpLink = new JXHyperlink();
		headerLabel = new JLabel();
		editWordIcon = new JLabel();
		headerBanner = new JLabel();
		topSeparator = new JSeparator();
		nameLabel = new JLabel();
		nameField = new JTextField();
		countLabel = new JLabel();
		countField = new JTextField();
		countIcon = new JLabel();
		pagesLabel = new JLabel();
		pagesScroll = new JScrollPane();
		pagesArea = new JTextArea();
		pagesIcon = new JLabel();
		typeLabel = new JLabel();
		typeCombo = new JComboBox();
		childWordsButton = new JButton();
		mergedWordsLabel = new JLabel();
		pathsPanel = new JPanel();
		pathsIcon = new JLabel();
		pathsField = new JTextField();
		pathsButton = new JButton();
		crLabel = new JLabel();
		crPanel = new JPanel();
		crIcon = new JLabel();
		crField = new JTextField();
		mergeCombo = new JComboBox();
		bottomSeparator = new JSeparator();
		saveButton = new JButton();
		crButton = new JButton();

		CellConstraints cc = new CellConstraints();

		//======== this ========
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Modal: whoever shows this dialog is blocked until closeDialog hides it.
		setModal(true);
		setResizable(false);
		addWindowListener(new WordEditWindowListener(this));
		Container contentPane = getContentPane();
		// 29 columns; the header banner and separators span all of them. Components use the odd
		// columns, and the even ones are gaps.
		contentPane.setLayout(new FormLayout(new ColumnSpec[] {new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(16)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(16)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
			new ColumnSpec(Sizes.dluX(13))}, new RowSpec[] {new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), FormFactory.LINE_GAP_ROWSPEC,
			new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
			FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.DLUY5, 0), FormFactory.LINE_GAP_ROWSPEC,
			new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
			FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), FormFactory.LINE_GAP_ROWSPEC,
			new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
			FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), FormFactory.LINE_GAP_ROWSPEC,
			new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0), new RowSpec(RowSpec.TOP, Sizes.DLUY6, 0), new RowSpec(Sizes.dluY(16)),
			new RowSpec(RowSpec.TOP, Sizes.DLUY6, 0), new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0), FormFactory.LINE_GAP_ROWSPEC,
			new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0),
			FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0), FormFactory.LINE_GAP_ROWSPEC,
			new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0)}));

		//---- helpLink ----
		helpLink.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(6895))));
		helpLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		helpLink.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(6918))));
		helpLink.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(6918))));
		helpLink.setFocusPainted(false);
		helpLink.setFocusable(false);
		contentPane.add(helpLink, cc.xywh(27, 2, 3, 4));

		//---- editWordIcon ----
		editWordIcon.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10388))));
		contentPane.add(editWordIcon, cc.xywh(2, 1, 4, 5));

		//---- headerLabel ----
		headerLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 24));
		contentPane.add(headerLabel, cc.xywh(6, 1, 9, 5, CellConstraints.LEFT, CellConstraints.DEFAULT));

		//---- headerBanner ----
		headerBanner.setForeground(new Color(204, 0, 0));
		headerBanner.setBackground(Color.white);
		headerBanner.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		headerBanner.setOpaque(true);
		// Added after the help link, icon and header label that share its cells. Swing paints
		// later-added components lower in the z-order, so this opaque banner is drawn behind them.
		// Adding it earlier would cover them.
		contentPane.add(headerBanner, cc.xywh(1, 1, 29, 5));

		//---- topSeparator ----
		topSeparator.setForeground(Color.black);
		topSeparator.setBackground(Color.black);
		contentPane.add(topSeparator, cc.xywh(1, 6, 29, 1));

		//---- nameLabel ----
		nameLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		contentPane.add(nameLabel, cc.xywh(2, 9, 6, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

		//---- nameField ----
		nameField.setForeground(UIManager.getColor(StringLookup.StringDecoder.decode(10416)));
		nameField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		nameField.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
		nameField.addFocusListener(new WordEditFocusAdapter(this));
		nameField.addCaretListener(new CaretTrackerHandler(this));
		contentPane.add(nameField, cc.xywh(8, 9, 18, 1));

		//---- countLabel ----
		countLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		contentPane.add(countLabel, cc.xywh(2, 11, 6, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

		//---- countField ----
		countField.setForeground(UIManager.getColor(StringLookup.StringDecoder.decode(10416)));
		countField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		countField.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
		countField.addCaretListener(new SearchCaretListener(this));
		contentPane.add(countField, cc.xywh(8, 11, 18, 1));

		//---- countIcon ----
		countIcon.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7183))));
		contentPane.add(countIcon, cc.xy(27, 11));

		//---- pagesLabel ----
		pagesLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		contentPane.add(pagesLabel, cc.xywh(2, 13, 6, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

		//---- pagesArea ----
		pagesArea.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
		pagesArea.setWrapStyleWord(true);
		pagesArea.setLineWrap(true);
		pagesArea.addCaretListener(new WordEditCaretListener(this));

		//======== pagesScroll ========
		pagesScroll.setViewportView(pagesArea);
		contentPane.add(pagesScroll, cc.xywh(8, 13, 18, 7));

		//---- pagesIcon ----
		pagesIcon.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7183))));
		contentPane.add(pagesIcon, cc.xy(27, 13));

		//---- typeLabel ----
		typeLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		contentPane.add(typeLabel, cc.xywh(2, 21, 6, 1));

		//---- typeCombo ----
		typeCombo.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		typeCombo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		typeCombo.setFocusable(false);
		typeCombo.addItemListener(new EditResultsItemListener(this));
		contentPane.add(typeCombo, cc.xywh(8, 21, 18, 1));

		//---- childWordsButton ----
		childWordsButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		childWordsButton.setMargin(new Insets(0, 0, 0, 0));
		childWordsButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		childWordsButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10433))));
		childWordsButton.setFocusPainted(false);
		childWordsButton.setFocusable(false);
		childWordsButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10456))));
		childWordsButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10456))));
		childWordsButton.addActionListener(new EditResultsOpenListener(this));
		contentPane.add(childWordsButton, cc.xywh(27, 21, 1, 1, CellConstraints.FILL, CellConstraints.FILL));

		//---- mergedWordsLabel ----
		mergedWordsLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		contentPane.add(mergedWordsLabel, cc.xywh(2, 23, 6, 1));

		//======== pathsPanel ========
		{
			pathsPanel.setBorder(UIManager.getBorder(StringLookup.StringDecoder.decode(7154)));
			pathsPanel.setBackground(Color.white);
			pathsPanel.setLayout(new FormLayout(new ColumnSpec[] {new ColumnSpec(Sizes.DLUX2), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(30)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(13)),
				new ColumnSpec(Sizes.DLUX2), new ColumnSpec(ColumnSpec.LEFT, Sizes.DLUX6, 0), new ColumnSpec(Sizes.DLUX7)},
				RowSpec.decodeSpecs(StringLookup.StringDecoder.decode(7171))));

			//---- pathsIcon ----
			pathsIcon.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10479))));
			pathsPanel.add(pathsIcon, cc.xywh(17, 1, 2, 1));

			//---- pathsField ----
			pathsField.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
			pathsField.setEditable(false);
			pathsField.setBorder(BorderFactory.createEmptyBorder());
			pathsField.setBackground(Color.white);
			pathsField.setOpaque(false);
			pathsField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
			pathsField.addFocusListener(new FilterPanelFocusListener(this));
			pathsPanel.add(pathsField, cc.xywh(2, 1, 14, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
		}
		contentPane.add(pathsPanel, cc.xywh(8, 23, 18, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

		//---- pathsButton ----
		pathsButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		pathsButton.setMargin(new Insets(0, 0, 0, 0));
		pathsButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		pathsButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10504))));
		pathsButton.setFocusPainted(false);
		pathsButton.setFocusable(false);
		pathsButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10533))));
		pathsButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10533))));
		pathsButton.addActionListener(new FilterPanelApplyListener(this));
		contentPane.add(pathsButton, cc.xywh(27, 23, 1, 1, CellConstraints.FILL, CellConstraints.FILL));

		//---- crLabel ----
		crLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		contentPane.add(crLabel, cc.xywh(2, 25, 6, 1));

		//======== crPanel ========
		{
			crPanel.setBorder(UIManager.getBorder(StringLookup.StringDecoder.decode(7154)));
			crPanel.setBackground(Color.white);
			crPanel.setLayout(new FormLayout(new ColumnSpec[] {new ColumnSpec(Sizes.DLUX2), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(30)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(13)),
				new ColumnSpec(Sizes.DLUX2), new ColumnSpec(ColumnSpec.LEFT, Sizes.DLUX6, 0), new ColumnSpec(Sizes.DLUX7)},
				RowSpec.decodeSpecs(StringLookup.StringDecoder.decode(7171))));

			//---- crIcon ----
			crIcon.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(10479))));
			crPanel.add(crIcon, cc.xywh(17, 1, 2, 1));

			//---- crField ----
			crField.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
			crField.setEditable(false);
			crField.setBorder(BorderFactory.createEmptyBorder());
			crField.setBackground(Color.white);
			crField.setOpaque(false);
			crField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
			crField.setForeground(Color.lightGray);
			crField.addFocusListener(new SearchFieldFocusAdapter(this));
			crPanel.add(crField, cc.xywh(2, 1, 14, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
		}
		contentPane.add(crPanel, cc.xywh(8, 25, 18, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

		//---- mergeCombo ----
		mergeCombo.setEditable(true);
		mergeCombo.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		mergeCombo.addItemListener(new FilterPanelItemListener(this));
		// Row 27 holds the combo until convertToMergeDialog moves it to row 9.
		contentPane.add(mergeCombo, cc.xywh(8, 27, 18, 1));
		contentPane.add(bottomSeparator, cc.xywh(1, 28, 29, 1));

		//---- saveButton ----
		saveButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		saveButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		saveButton.setMargin(new Insets(0, 0, 0, 0));
		saveButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7247))));
		saveButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7263))));
		saveButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7263))));
		saveButton.setFocusPainted(false);
		saveButton.setEnabled(false);
		saveButton.addActionListener(new WordEditSaveListener(this));
		contentPane.add(saveButton, cc.xywh(10, 31, 6, 1));

		//---- crButton ----
		crButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
		crButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		crButton.setMargin(new Insets(0, 0, 0, 0));
		crButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5233))));
		crButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5253))));
		crButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5253))));
		crButton.setFocusPainted(false);
		crButton.addActionListener(new WordEditHideListener(this));
		contentPane.add(crButton, cc.xywh(17, 31, 5, 1));
		pack();
		// pack sets the size first, so the dialog is centred on its owner at its real size.
		setLocationRelativeTo(getOwner());
		//Localize the view
		localizeLabels();
	}

    /**
     * This method will load the locale labels according to the current locale.
     */
    private void localizeLabels() {
        ResourceBundle bundle = GlobalState.getBundle();
        setTitle(bundle.getString(StringLookup.StringDecoder.decode(10562)));
        headerLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(10589)));
        nameLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(10624)));
        countLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(10655)));
        pagesLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(10687)));
        typeLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(10719)));
        mergedWordsLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(10754)));
        crLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(10795)));
        saveButton.setText(bundle.getString(StringLookup.StringDecoder.decode(7736)));
        crButton.setText(bundle.getString(StringLookup.StringDecoder.decode(7748)));
    }

    /**
     * ================================
     * Getters and setters definition.
     * ================================
     */

    /**
     * Returns old sub-words word IDs.
     * 
     * @return old sub-words word IDs
     */
	public final ArrayList getOldSubHeaderWordsIDs() {
		return oldSubHeaderWordIds;
	}

    /**
     * Sets old sub-words word IDs.
     *
     * @param ids old sub-words word IDs
     */
	public final void setOldSubHeaderWordsIDs(ArrayList ids) {
		oldSubHeaderWordIds = ids;
	}

    /**
     * Returns new sub-words word IDs.
     * 
     * @return new sub-words word IDs
     */
	public final ArrayList getNewSubHeaderWordsIDs() {
		return newSubHeaderWordIds;
	}

    /**
     * Sets new sub-words word IDs.
     *
     * @param ids new sub-words word IDs
     */
	public final void setNewSubHeaderWordsIDs(ArrayList ids) {
		// Replaces the list reference. childIdsUnchanged and saveWord use whatever list is
		// current.
		newSubHeaderWordIds = ids;
	}

    /*
     * Entry points used by the listeners of this dialog.
     */

	static final void invokeCloseDialog(WordEditDialog dialog) {
		// Package-private static entry points let the listener classes in this package call the
		// private handlers.
		dialog.closeDialog();
	}

	static final void invokeRefreshToolTips(WordEditDialog dialog) {
		dialog.refreshToolTips();
	}

	static final void invokeCancel(WordEditDialog dialog) {
		dialog.onCancel();
	}

	static final void invokeSelectWordField(WordEditDialog dialog) {
		dialog.selectWordField();
	}

	static final void invokeFieldChanged(WordEditDialog dialog) {
		dialog.onFieldChanged();
	}

	static final void invokeFieldEdited(WordEditDialog dialog) {
		dialog.onFieldEdited();
	}

	static final void invokeFieldUpdated(WordEditDialog dialog) {
		dialog.onFieldUpdated();
	}

	static final void invokeTypeChanged(WordEditDialog dialog) {
		dialog.onTypeChanged();
	}

	static final void invokeOpenRelatedWordsDialog(WordEditDialog dialog) {
		dialog.openRelatedWordsDialog();
	}

	static final void invokeSelectPathsField(WordEditDialog dialog) {
		dialog.selectPathsField();
	}

	static final void invokeOpenMergeDialog(WordEditDialog dialog) {
		dialog.openMergeDialog();
	}

	static final void invokeSelectCrField(WordEditDialog dialog) {
		dialog.selectCrField();
	}

	static final void invokeMergeComboChanged(WordEditDialog dialog) {
		dialog.onMergeComboChanged();
	}

	static final void invokeSaveWord(WordEditDialog dialog) {
		dialog.saveWord();
	}
}
