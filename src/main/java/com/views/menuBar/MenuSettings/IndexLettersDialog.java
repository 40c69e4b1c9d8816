/*
 * Modal dialog for adding a titled index-letter entry, or editing an existing one, that pairs a
 * title with a list of words. The caller supplies a PanelController, which holds the settings map
 * being changed and the table to refresh. The edit constructor also records the original title and
 * words, so Apply stays disabled until either one differs. Apply checks the input in three steps
 * and, once all pass, writes the entry into the panel's map at the selected row, hides the dialog,
 * refills the table and reselects the row. The static ...From methods at the end are how the
 * separate listener classes in this package reach the private handlers.
 */
package com.views.menuBar.MenuSettings;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

import app.settings.IndexLettersSettings;
import app.settings.IndexLettersXml;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.UndoRedoSupport;
import com.views.GlobalState;

/**
 * Add/Edit dialogue.
 */
public class IndexLettersDialog extends javax.swing.JDialog {

	static Logger logger = Logger.getLogger(QueryBuilderDialog.class);

	static ResourceBundle bundle = GlobalState.getBundle();
	/** Paths file */
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();

	//
	//--- Modes ---
	//

	/** Add mode */
	public static final String ADD = "ADD";

	/** Edit mode */
	public static final String EDIT = "EDIT";

	/** Add or edit mode */
	private String mode = I.I_2.I(-26232);

	//
	//--- Other ---
	//

	/** The panel */
	private PanelController panel = null;

	/** We have this as we'll be compring user input to this */
	private String originalTitle = "";

	/** Used for comparing user input when editing */
	private String originalWords = "";

	/**
	 * Adds the timed tooltips to the Apply and Cancel buttons in addToolTips.
	 */
	private LookAndFeelManager tooltipHelper = new LookAndFeelManager();

	/**
	 * Converts, validates and inserts index-letter data; the edit constructor and onApply both
	 * rely on it.
	 */
	private IndexLettersXml indexLettersXml = new IndexLettersXml();

	//
	//--- Constructor ---
	//

	/**
	 * Constructor for add mode
	 */
	public IndexLettersDialog(PanelController panel) {
		// In add mode, mode keeps its default and both originals stay empty, so
		// enableOrDisableApplyButton counts any non-blank input as an edit.
		this.panel = panel;
		// initComponents must run before populateDialog, which writes into the fields that
		// initComponents creates.
		initComponents();
		populateDialog();
	}

	/**
	 * Constructor for edit mode
	 */
	public IndexLettersDialog(PanelController panel, String originalTitle, ArrayList<String> originalWords) {
		// Sets mode to the exact value that the edit-only branches in populateDialog and onApply
		// compare against; this has to happen before populateDialog runs.
		mode = I.I_2.I(-26345);
		this.panel = panel;
		this.originalTitle = originalTitle;
		// The word list is stored as one string so it can be compared directly with the trimmed
		// text of wordsArea.
		this.originalWords = indexLettersXml.convertWordsStartWithArrayListToString(originalWords);

		initComponents();
		populateDialog();
	}

	private void populateDialog() {
		// Escape is bound here, so it works in both modes.
		closeByEsc();

		//-- mode dependant --
		if (mode.equals(I.I_2.I(-26345))) {
			// In edit mode the title and heading set by localizeTexts, and the icon set by
			// initComponents, are replaced with their edit versions.
			setTitle(bundle.getString(I.I_2.I(-26228)));

			headingLabel.setText(bundle.getString(I.I_2.I(-26194)));

			iconLabel.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(-26150))));
		}

		//-- undo/redo --
		UndoRedoSupport.allowUndoRedo(titleField);
		UndoRedoSupport.allowUndoRedo(wordsArea);

		if (mode.equals(I.I_2.I(-26345))) {
			// Prefills the fields with the originals, the same strings enableOrDisableApplyButton
			// compares against, so unchanged input keeps Apply disabled.
			titleField.setText(originalTitle);
			wordsArea.setText(originalWords);
		}

		titleField.requestFocus();
	}

	public final void addToolTips() {
		if (GlobalState.isShowToolTips()) {
			// The Apply and Cancel tooltips depend on the global tooltip setting, but the help
			// icon's tooltip below is always set.
			tooltipHelper.addToolTip(applyButton, bundle.getString(I.I_2.I(5742)), 1, 8000);
			tooltipHelper.addToolTip(cancelButton, bundle.getString(I.I_2.I(5763)), 1, 8000);
		}

		helpIcon.setToolTipText(bundle.getString(I.I_2.I(-26276)));
	}

	public final void closeByEsc() {
		KeyStroke escapeKeySroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Registering on the root pane with WHEN_IN_FOCUSED_WINDOW makes Escape hide the dialog
		// whichever child component has focus.
		getRootPane().registerKeyboardAction(escapeListener, escapeKeySroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Field initialisers run before the constructor body, so this listener already exists when
	 * populateDialog calls closeByEsc.
	 */
	ActionListener escapeListener = new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			hideDialog();
		}
	};

	/**
	 * Enables Apply only when both fields are non-blank after trimming and at least one differs
	 * from its original. For example, when editing title "A", typing "A " trims back to "A", so
	 * the button stays off unless the words also changed.
	 */
	public final void enableOrDisableApplyButton() {
		String titleText = titleField.getText().trim();
		String wordsText = wordsArea.getText().trim();

		boolean enable = false;

		if (titleText.isEmpty() == false && wordsText.isEmpty() == false) {

			boolean tEdited = !titleText.equals(originalTitle);
			boolean wEdited = !wordsText.equals(originalWords);

			if (tEdited || wEdited) {
				enable = true;
			}
		}

		applyButton.setEnabled(enable);
	}

	//
	//--------------
	//  Action methods
	//--------------
	//

	private void onCancel() {
		hideDialog();
	}

	private void onDialogOpened() {
		addToolTips();

		// Apply starts disabled even in edit mode, where the fields already hold the original
		// values.
		applyButton.setEnabled(false);
	}

	private void onTitleEdited() {
		enableOrDisableApplyButton();
	}

	private void onWordsEdited() {
		enableOrDisableApplyButton();
	}

	/**
	 * Checks run in this order: word format, then title uniqueness, then word uniqueness. Each
	 * failure shows a message, focuses and selects the offending field, and returns before the map
	 * is touched.
	 */
	private void onApply() {
		String titleText = titleField.getText().trim();
		String wordsText = wordsArea.getText().trim();

		// The separator from GlobalState is joined between two fixed pieces to form the regular
		// expression passed to split.
		String[] wordsArray = wordsText.split(I.I_2.I(-31079) + GlobalState.getWordsSeparator() + I.I_2.I(1239));

		// Passing the words through a LinkedHashSet drops repeats but keeps first-seen order, so
		// [b, a, b] becomes [b, a].
		ArrayList<String> words = new ArrayList<String>(new LinkedHashSet<String>(Arrays.asList(wordsArray)));

		//-- get settings --
		IndexLettersSettings indexLettersPojo = panel.getIndexLettersPojo();

		//-- validate --
		//.. remove words which are null/empty ...
		for (Iterator<String> iter = words.iterator(); iter.hasNext();) {
			// Iterator.remove is used because removing from the list inside a for-each loop would
			// throw ConcurrentModificationException. Blank pieces can appear, for example when the
			// text begins with a separator.
			String s = iter.next();

			if (s == null || s.trim().isEmpty()) {
				iter.remove();
			}
		}

		//... validate each entry as being correct format ...
		boolean isValid = indexLettersXml.validateEachIndexLetterHasSingleLetter(words);

		if (isValid == false) {
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-26378)), bundle.getString(I.I_2.I(104)),
					JOptionPane.OK_OPTION);

			wordsArea.requestFocus();
			wordsArea.selectAll();

			return;
		}

		//... title mustn't already exist ...
		ArrayList<String> indexLettersArray = new ArrayList<String>(indexLettersPojo.getIndexLettersMap().keySet());
		// In edit mode the entry's own title is taken out of the comparison list, so keeping the
		// same title does not count as a duplicate.
		if (mode.equals(I.I_2.I(-26345))) {
			indexLettersArray.remove(originalTitle);
		}

		isValid = indexLettersXml.validateIndexLetterTitle(indexLettersArray, titleText);

		if (isValid == false) {
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-26340)), bundle.getString(I.I_2.I(104)),
					JOptionPane.OK_OPTION);

			titleField.requestFocus();
			titleField.selectAll();

			return;
		}

		//... each entry mustn't exist ...
		ArrayList<ArrayList> indexLetterWordsStartWithsArray = new ArrayList<ArrayList>(indexLettersPojo.getIndexLettersMap().values());

		if (mode.equals(I.I_2.I(-26345))) {
			// The same goes for the words: the edited entry's current list is removed, matched by
			// equals, so its words are not checked against themselves.
			Object withoutEdited = indexLettersPojo.getIndexLettersMap().get(originalTitle);
			indexLetterWordsStartWithsArray.remove(withoutEdited);
		}

		isValid = indexLettersXml.validateIndexLetterWordsStartwith(indexLetterWordsStartWithsArray, words);

		if (isValid == false) {
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-26307)), bundle.getString(I.I_2.I(104)),
					JOptionPane.OK_OPTION);

			wordsArea.requestFocus();
			wordsArea.selectAll();

			return;
		}

		//-- Add to indexLettersPojo --

		//-- Ensure we insert at correct index and not append at end of table --
		int row = panel.getIndexLettersTable().getSelectedRow();

		// getSelectedRow returns -1 when nothing is selected, so in that case the new entry goes
		// to index 0.
		if (row < 0) {
			row = 0;
		}

		//-- delete original, if we're editing --
		if (mode.equals(I.I_2.I(-26345))) {
			// The old key is removed only after all checks pass, and before the insert, so a
			// renamed entry does not leave its former title behind.
			indexLettersPojo.getIndexLettersMap().remove(originalTitle);
		}

		// The entry is inserted under the trimmed title at the chosen row position, holding the
		// de-duplicated, non-blank word list.
		indexLettersXml.putItemAtIndex(indexLettersPojo.getIndexLettersMap(), row, titleText, words);

		//-- hide dialog --
		hideDialog();

		//-- refill table 
		panel.refillIndexLettersTableFromVariables();

		//-- highlight new row --
		ArrayList<String> selectTitles = new ArrayList<String>();
		selectTitles.add(titleText);
		// The table is refilled first so this lookup by title can find the newly inserted row.
		panel.selectTableRowsUsingLetterTitles(selectTitles);
	}

	private void hideDialog() {
		// Hides the dialog rather than disposing of it, then returns focus to the panel; Escape,
		// Cancel and a successful Apply all end here.
		setVisible(false);
		panel.requestFocus();
	}

	/** Initialise the dialog's GUI components */
	private void initComponents() {
		// Every component is created before any is configured, so later steps can refer to each
		// other freely.
		iconLabel = new JLabel();
		headingLabel = new JLabel();
		backgroundLabel = new JLabel();
		topSeparator = new JSeparator();
		titleLabel = new JLabel();
		titleField = new JTextField();
		wordsLabel = new JLabel();
		helpIcon = new JLabel();
		wordsScroll = new JScrollPane();
		wordsArea = new JTextArea();
		bottomSeparator = new JSeparator();
		buttonPanel = new JPanel();
		applyButton = new JButton();
		cancelButton = new JButton();
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setModal(true);
		setResizable(false);
		addWindowListener(new WindowEventHandler(this));
		Container contentPane = getContentPane();
		// The grid has 25 columns: 9 dlu at each edge and 13-dlu cells at the odd positions, with
		// label gaps between. It has 35 rows that alternate content and line gaps. Each cc.xywh
		// call below gives column, row, width and height in this grid.
		contentPane.setLayout(new FormLayout(
				new ColumnSpec[] { new ColumnSpec(Sizes.DLUX9), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.DLUX9) },
				new RowSpec[] { new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)),
						FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.DLUY3),
						FormFactory.LINE_GAP_ROWSPEC, new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.DLUY6), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(Sizes.DLUY8), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0), FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0) }));

		//---- iconLabel ----
		iconLabel.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(-26120))));
		contentPane.add(iconLabel, cc.xywh(2, 1, 6, 5, CellConstraints.CENTER, CellConstraints.DEFAULT));

		//---- headingLabel ----
		headingLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 24));
		contentPane.add(headingLabel, cc.xywh(8, 2, 8, 4, CellConstraints.LEFT, CellConstraints.CENTER));

		//---- backgroundLabel ----
		backgroundLabel.setBackground(Color.white);
		backgroundLabel.setOpaque(true);
		backgroundLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		// A container paints its earlier-added children on top, so adding the white banner after
		// the icon and heading keeps it behind them across rows 1-5.
		contentPane.add(backgroundLabel, cc.xywh(1, 1, 25, 5));

		//---- topSeparator ----
		topSeparator.setForeground(Color.black);
		topSeparator.setBackground(Color.black);
		contentPane.add(topSeparator, cc.xywh(1, 6, 25, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

		//---- titleLabel ----
		titleLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
		contentPane.add(titleLabel, cc.xywh(3, 9, 8, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

		//---- titleField ----
		titleField.setFont(new Font(I.I_2.I(771), Font.PLAIN, 12));
		titleField.addCaretListener(new OptionsEditorCaretListener(this));
		// The title field spans 21 columns (3 to 23), and the words area below spans the same
		// width.
		contentPane.add(titleField, cc.xywh(3, 11, 21, 2));

		//---- wordsLabel ----
		wordsLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
		contentPane.add(wordsLabel, cc.xywh(3, 15, 11, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

		//---- helpIcon ----
		helpIcon.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(7183))));
		contentPane.add(helpIcon, cc.xywh(23, 15, 1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));

		//======== wordsScroll ========
		{
			wordsScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

			//---- wordsArea ----
			wordsArea.setFont(new Font(I.I_2.I(771), Font.PLAIN, 12));
			wordsArea.setTabSize(2);
			wordsArea.addCaretListener(new WordsCaretListener(this));
			wordsScroll.setViewportView(wordsArea);
		}
		contentPane.add(wordsScroll, cc.xywh(3, 17, 21, 11));
		// Row 31 is the 8-dlu row just above the button row.
		contentPane.add(bottomSeparator, cc.xywh(1, 31, 25, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

		//======== buttonPanel ========
		{
			buttonPanel.setLayout(new FormLayout(
					new ColumnSpec[] { new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)),
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							new ColumnSpec(Sizes.dluX(13)), FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(Sizes.dluX(13)) },
					RowSpec.decodeSpecs(I.I_2.I(15221))));

			//---- applyButton ----
			applyButton.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
			applyButton.setMargin(new Insets(0, 0, 0, 0));
			applyButton.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(7247))));
			applyButton.setRolloverIcon(new ImageIcon(getClass().getResource(I.I_2.I(7263))));
			applyButton.setPressedIcon(new ImageIcon(getClass().getResource(I.I_2.I(7263))));
			applyButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			applyButton.setFocusPainted(false);
			// Apply starts disabled; only enableOrDisableApplyButton turns it on.
			applyButton.setEnabled(false);
			applyButton.addActionListener(new ApplyWordsListener(this));
			buttonPanel.add(applyButton, cc.xywh(1, 1, 5, 1));

			//---- cancelButton ----
			cancelButton.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
			cancelButton.setMargin(new Insets(0, 0, 0, 0));
			cancelButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			cancelButton.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(5233))));
			cancelButton.setPressedIcon(new ImageIcon(getClass().getResource(I.I_2.I(5253))));
			cancelButton.setRolloverIcon(new ImageIcon(getClass().getResource(I.I_2.I(5253))));
			cancelButton.setFocusPainted(false);
			cancelButton.addActionListener(new HideWordsDialogListener(this));
			buttonPanel.add(cancelButton, cc.xywh(7, 1, 5, 1));
		}
		// In the button panel's own 11-column grid, Apply covers columns 1-5 and Cancel covers
		// 7-11; the whole panel is centred in row 33.
		contentPane.add(buttonPanel, cc.xywh(7, 33, 13, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
		pack();
		// pack runs before the dialog is centred, so centring uses the final size.
		setLocationRelativeTo(getOwner());

		// Sets the add-mode texts; populateDialog later overwrites the title and heading in edit
		// mode.
		this.localizeTexts();
	}

	private void localizeTexts() {
		ResourceBundle messageBundle = GlobalState.getBundle();

		setTitle(messageBundle.getString(I.I_2.I(-26091)));

		headingLabel.setText(messageBundle.getString(I.I_2.I(-26057)));

		titleLabel.setText(messageBundle.getString(I.I_2.I(-26018)));

		wordsLabel.setText(messageBundle.getString(I.I_2.I(-25973)));

		applyButton.setText(messageBundle.getString(I.I_2.I(7736)));
		cancelButton.setText(messageBundle.getString(I.I_2.I(7748)));
	}

	//
	//--- Variables declaration ---
	//
    private JLabel iconLabel;
    private JLabel headingLabel;
    private JLabel backgroundLabel;
    private JSeparator topSeparator;
    private JLabel titleLabel;
    private JTextField titleField;
    private JLabel wordsLabel;
    private JLabel helpIcon;
    private JScrollPane wordsScroll;
    private JTextArea wordsArea;
    private JSeparator bottomSeparator;
    private JPanel buttonPanel;
    private JButton applyButton;
    private JButton cancelButton;

	//
	//----------------------------------------
	// 					Pathway methods
	//----------------------------------------
	//

	static final void hideDialogFrom(IndexLettersDialog dialog) {
		// Package-private static bridges like this one let listener classes in this package call
		// the private instance handlers.
		dialog.hideDialog();
	}

	static final void setupAfterOpenFrom(IndexLettersDialog dialog) {
		dialog.onDialogOpened();
	}

	static final void onCancelFrom(IndexLettersDialog dialog) {
		dialog.onCancel();
	}

	static final void onTitleEditedFrom(IndexLettersDialog dialog) {
		dialog.onTitleEdited();
	}

	static final void onWordsEditedFrom(IndexLettersDialog dialog) {
		dialog.onWordsEdited();
	}

	static final void onApplyFrom(IndexLettersDialog dialog) {
		// All input checks and the map update happen inside onApply; this bridge only forwards to
		// it.
		dialog.onApply();
	}

}
