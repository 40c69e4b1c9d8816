/*
 * A modal dialog that builds a query one segment at a time from a type combo box and an option
 * combo box. It shows the converted form in a read-only text area and a randomly generated sample
 * string in a read-only output field. The raw query and its converted form are kept as paired
 * fields. Each change to query (append, remove last part, clear) recomputes convertedQuery through
 * CategoryXmlStore, rewrites the text area and regenerates the sample. Accepting copies
 * convertedQuery into the owning EditFontQueryDialog, and package-private static helpers at the
 * end expose the private handlers to other classes in the package.
 */
package com.views.menuBar.MenuSettings;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Random;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

import app.settings.CategoryXmlStore;
import strings.StringDecoder;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.UndoRedoSupport;
import com.views.GlobalState;

/**
 * Swing dialog whose private handlers are reached from outside only through the static call
 * helpers declared below.
 */
public class QueryBuilderDialog extends javax.swing.JDialog {
    
    /**
     * Logger for this class.
     */
    static Logger logger = Logger.getLogger(QueryBuilderDialog.class);
    /**
     * The variable that holds the bundle file.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    /**
     * The variable that holds the route pathsbundle file.
     */
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    /**
     * Owner dialog that receives the accepted query text and gets focus back when this dialog
     * closes.
     */
    private EditFontQueryDialog parentFrame = null;
    /**
     * Refreshed from the type combo box model at the start of each selection handler, so it is
     * only as current as the last handled event.
     */
    private String selectedType = "";
    private String selectedOption = "";
    /**
     * Raw segment-by-segment query built by appendQuery; the empty string means nothing has been
     * built yet, and both appendQuery and updateOutput branch on that.
     */
    private String query = "";
    /**
     * Result of passing the whole of query through convertQueryToRegex; it is recomputed after
     * every change to query and is what the text area shows and acceptQuery hands to the parent.
     */
    private String convertedQuery = "";
    private CategoryXmlStore queryConverter = new CategoryXmlStore();
    private LookAndFeelManager lookAndFeelManager = new LookAndFeelManager();
    /**
     * An instance of the same listener class attached to getBundleButton, so the Esc key and that
     * button go to the same kind of handler.
     */
    ActionListener escapeListener = new QueryBuilderActionForwarder(this);

    /**
     * Creates a new query builder dialog.
     */
    public QueryBuilderDialog(final EditFontQueryDialog parentFrame) {
	// Passing the editor as owner makes the dialog belong to it, and initComponents later centres
	// the dialog on that owner.
	super(parentFrame);
	this.parentFrame = parentFrame;
	// Must run first: reConfigureComponents fills the combo boxes and wires undo on text
	// components that only exist once initComponents has created them.
	initComponents();
	reConfigureComponents();
    }

    /**
     * Re-configures the components.
     */
    public final void reConfigureComponents() {
	// The last entry in this type list is the same decoded value that updateOutput treats as the
	// open-count marker, which yields a random length of 1 to 4.
	for (String type : new String[] { StringDecoder.decode(-29765), StringDecoder.decode(-29763), StringDecoder.decode(-29761), StringDecoder.decode(-29759), 
            StringDecoder.decode(-29757), StringDecoder.decode(-29755), StringDecoder.decode(-29753), StringDecoder.decode(-29751), StringDecoder.decode(-29749), 
            StringDecoder.decode(-29747), StringDecoder.decode(-30263)}) {
	    typeComboBox.addItem(type);
	}
	// Because initComponents already attached SelectionActionListener to optionComboBox, the
	// addItem and setSelectedIndex calls on that box below can fire action events on it during
	// construction.
	typeComboBox.setSelectedIndex(0);
	selectedType = typeComboBox.getSelectedItem().toString();

        // Six option labels come from the resource bundle; updateOutput maps the first five to
        // character pools, and the sixth is the custom entry that handleCustomInput turns into a
        // text prompt.
        for (String option : new String[] {bundle.getString(StringDecoder.decode(-30261)), bundle.getString(StringDecoder.decode(-30230)), 
            bundle.getString(StringDecoder.decode(-30201)), bundle.getString(StringDecoder.decode(-30163)), 
            bundle.getString(StringDecoder.decode(-30140)), bundle.getString(StringDecoder.decode(-30108))}) {
            optionComboBox.addItem(option);
	}
	optionComboBox.setSelectedIndex(0);
	selectedOption = optionComboBox.getSelectedItem().toString();

	// Escape key listener.
	closeByEsc();

	// Undo / redo activation/deactivation.
	UndoRedoSupport.allowUndoRedo(queryTextArea);
	// Both the query area and the sample field get undo/redo, even though the dialog itself sets
	// their text programmatically.
	UndoRedoSupport.allowUndoRedo(outputField);
    }

    /**
     * Does nothing when tooltips are switched off globally; it is invoked only through
     * initToolTips, not from the constructor.
     */
    public final void addToolTips() {
	if (GlobalState.isShowToolTips()) {
	    lookAndFeelManager.addToolTip(typeComboBox, bundle.getString(StringDecoder.decode(-30009)), 1, 8000);
	    lookAndFeelManager.addToolTip(optionComboBox, bundle.getString(StringDecoder.decode(-29969)), 1, 8000);
	    lookAndFeelManager.addToolTip(acceptButton, bundle.getString(StringDecoder.decode(-29925)), 1, 8000);
	    lookAndFeelManager.addToolTip(queryTextArea, bundle.getString(StringDecoder.decode(-29880)), 1, 8000);
	    lookAndFeelManager.addToolTip(containsButton, bundle.getString(StringDecoder.decode(-29840)), 1, 8000);
	    lookAndFeelManager.addToolTip(convertButton, bundle.getString(StringDecoder.decode(-29803)), 1, 8000);
	    lookAndFeelManager.addToolTip(equalsButton, bundle.getString(StringDecoder.decode(5742)), 1, 8000);
	    lookAndFeelManager.addToolTip(getBundleButton, bundle.getString(StringDecoder.decode(5763)), 1, 8000);
	}
    }

    /**
     * WHEN_IN_FOCUSED_WINDOW makes Esc fire escapeListener wherever focus sits inside the dialog,
     * not only on the root pane.
     */
    public final void closeByEsc() {
	final KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
	getRootPane().registerKeyboardAction(escapeListener, escKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * The first segment gets one prefix and every later segment a different one; each segment then
     * carries type, a separator, the option and a closing suffix that updateOutput later uses to
     * split and parse it.
     */
    private void appendQuery(final String type, final String option) {
	if (query.isEmpty()) {
	    query = query + StringDecoder.decode(-30073) + type + StringDecoder.decode(-30071) + option + StringDecoder.decode(1239);
	} else {
	    query = query + StringDecoder.decode(-30068) + type + StringDecoder.decode(-30071) + option + StringDecoder.decode(1239);
	}
	// The conversion runs over the entire query, not just the new segment, so convertedQuery
	// always reflects all segments built so far.
	convertedQuery = queryConverter.convertQueryToRegex(query);
    }

    /**
     * Handles the sixth, custom option by asking the user for literal text instead of appending
     * the combo box label.
     */
    private void handleCustomInput() {
	selectedType = typeComboBox.getModel().getSelectedItem().toString();
	selectedOption = optionComboBox.getModel().getSelectedItem().toString();

	// The custom entry is recognised by comparing the displayed label with the bundle text, so
	// both must come from the same bundle key.
	if (selectedOption.equals(bundle.getString(StringDecoder.decode(-30108)))) {
	    String input = null;
		input = JOptionPane.showInputDialog(null, bundle.getString(StringDecoder.decode(-30063)), bundle.getString(StringDecoder.decode(-30037)), JOptionPane.INFORMATION_MESSAGE);
	    // A cancelled prompt returns null, and an empty answer is also ignored, so neither adds a
	    // segment.
	    if (input != null && !input.isEmpty()) {
		appendQuery(selectedType, input);
		queryTextArea.setText(convertedQuery);
		updateOutput();
	    }
	    // After the custom path acceptButton stays disabled until a non-custom option passes
	    // through this method again.
	    acceptButton.setEnabled(false);
	} else {
	    acceptButton.setEnabled(true);
	}
    }

    /**
     * Appends a segment for any option except the custom entry, which is left to
     * handleCustomInput.
     */
    private void onOptionSelected() {
	selectedType = typeComboBox.getModel().getSelectedItem().toString();
	selectedOption = optionComboBox.getModel().getSelectedItem().toString();
	if (!selectedOption.equals(bundle.getString(StringDecoder.decode(-30108)))) {
	    appendQuery(selectedType, selectedOption);
	    queryTextArea.setText(convertedQuery);
	    queryTextArea.requestFocus();
	}
	// Runs even when nothing was appended, so the sample is redrawn with fresh random characters
	// on every call.
	updateOutput();
    }

    // Builds a random sample string matching the current query.
    private void updateOutput() {
	// An empty query clears the sample instead of parsing, because the parsing below assumes at
	// least one well-formed segment.
	if (query.isEmpty()) {
	    outputField.setText("");
	} else {
	    // Five character pools are derived here: this set, its upper-case copy, a second set, and
	    // concatenations of them.
	    final String charset = StringDecoder.decode(-30308);
	    final String upperCharset = charset.toUpperCase();
	    final String otherCharset = StringDecoder.decode(-30281);
	    int howMany;
	    StringBuilder sb = new StringBuilder();
	    // Each piece of the split is one segment from appendQuery; the count is read from index 1
	    // up to the first count delimiter, skipping each piece's first character.
	    for (String part : query.split(StringDecoder.decode(-30270))) {
		String sHowMany = part.substring(1, part.indexOf(StringDecoder.decode(-30265)));
		// The option text lies between the first occurrence of its opening marker and the last
		// closing suffix, so a custom text containing the opening marker still parses from the
		// first one.
		String letter = part.substring(part.indexOf(StringDecoder.decode(1237)) + 1, part.lastIndexOf(StringDecoder.decode(1239)));
		// The open-count marker becomes -1, which getRandomLetters and the literal branch both
		// turn into a random length of 1 to 4.
		if (sHowMany.equals(StringDecoder.decode(-30263))) {
		    howMany = -1;
		} else {
		    // Any other count must be a decimal integer string; otherwise Integer.valueOf throws
		    // NumberFormatException and the sample is not updated.
		    howMany = Integer.valueOf(sHowMany);
		}
                // The five fixed options pick pools in this order: upper-case copy, base set, both
                // cases, second set, and all three together.
                if (letter.equals(bundle.getString(StringDecoder.decode(-30261)))) {
		    sb.append(getRandomLetters(howMany, upperCharset));
                } else if (letter.equals(bundle.getString(StringDecoder.decode(-30230)))) {
		    sb.append(getRandomLetters(howMany, charset));
                } else if (letter.equals(bundle.getString(StringDecoder.decode(-30201)))) {
		    sb.append(getRandomLetters(howMany, charset + upperCharset));
                } else if (letter.equals(bundle.getString(StringDecoder.decode(-30163)))) {
		    sb.append(getRandomLetters(howMany, otherCharset));
                } else if (letter.equals(bundle.getString(StringDecoder.decode(-30140)))) {
		    sb.append(getRandomLetters(howMany, charset + upperCharset + otherCharset));
                } else {
                    // Fallback for custom input: the literal text is repeated howMany times, for
                    // example a count of 3 with text ab gives ababab.
                    Random r = new Random();
                    if (howMany == -1) howMany = r.nextInt(4)+1;
                    for (int i = 0; i < howMany; i++) {
                        sb.append(letter);
                    }
                }
	    }
	    outputField.setText(sb.toString());
	}
    }

    /**
     * Draws howMany characters uniformly, with replacement, from list; a count of 0 returns the
     * empty string.
     */
    public final String getRandomLetters(int howMany, String list) {
        StringBuilder sb = new StringBuilder();
	Random r = new Random();
	if (howMany == -1) {
	    // nextInt(4) yields 0 to 3, so adding 1 gives a length between 1 and 4.
	    howMany = r.nextInt(4) + 1;
	}
	for (int i = 0; i < howMany; i++) {
	    sb.append(list.charAt(r.nextInt(list.length())));
	}
	return sb.toString();
    }

    /**
     * Undoes the most recent segment by cutting query at the last occurrence of a marker; with no
     * occurrence the whole query is cleared.
     */
    private void removeLastPart() {
        if (query.contains(StringDecoder.decode(-30110))) {
            // Subtracting 1 also drops the character just before the marker; for example a marker
            // found at index 10 leaves indices 0 to 8.
            query = query.substring(0, (query.lastIndexOf(StringDecoder.decode(-30110)) - 1));
        } else {
            query = "";
        }
        // Recomputed right away so convertedQuery never lags behind query.
        convertedQuery = queryConverter.convertQueryToRegex(query);

        queryTextArea.setText(convertedQuery);
        queryTextArea.requestFocus();
        updateOutput();
    }
    
    /**
     * Resets to the same state as a freshly opened dialog; convertedQuery is the conversion of the
     * empty query.
     */
    private void clearQuery() {
        query = "";
        convertedQuery = queryConverter.convertQueryToRegex(query);

        queryTextArea.setText(convertedQuery);
        queryTextArea.requestFocus();
        updateOutput();
    }

    /**
     * Validates against the visible text area rather than query, then publishes convertedQuery to
     * the parent.
     */
    private void acceptQuery() {
        // A blank or whitespace-only area shows a warning with a beep and leaves the dialog open.
        if (queryTextArea.getText().trim().isEmpty()) {
            MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringDecoder.decode(-32003)), bundle.getString(StringDecoder.decode(104)),
                    JOptionPane.OK_OPTION);
            return;
        }
        parentFrame.getQueryTextField().setText(convertedQuery);
        // The parent's format field is cleared so it does not keep a value from an earlier query.
        parentFrame.getQueryFormatTextField().setText("");
        closeDialog();
    }

    /**
     * Hides rather than disposes, so the same instance and its built query survive being shown
     * again.
     */
    private void closeDialog() {
	setVisible(false);
	parentFrame.requestFocus();
	// Selecting all of the parent's query text lets the user overwrite or inspect the result at
	// once.
	parentFrame.getQueryTextField().selectAll();
	parentFrame.getQueryTextField().requestFocus();
    }

    /**
     * Closing the window by its frame behaves exactly like accepting or cancelling: hide and
     * return focus to the parent.
     */
    private void closeWindow() {
	closeDialog();
    }

    private void initToolTips() {
	addToolTips();
    }

    /**
     * Only updates the equals button; acceptButton is enabled and disabled separately by
     * handleCustomInput.
     */
    private void refreshAcceptState() {
	updateEqualsButtonState();
    }

    // Enables the equals button only while the query area has text.
    private void updateEqualsButtonState() {
	// Checks the raw text without trimming, so whitespace alone enables the button, unlike the
	// trim check in acceptQuery.
	if (!queryTextArea.getText().isEmpty()) {
	    equalsButton.setEnabled(true);
	} else {
	    equalsButton.setEnabled(false);
	}
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
	// Builds the form: component creation, FormLayout grids, icons, fonts and listeners, then
	// packs, centres on the owner and loads the localised texts.
	iconLabel = new javax.swing.JLabel();
	titleLabel = new javax.swing.JLabel();
	backgroundLabel = new javax.swing.JLabel();
	topSeparator = new javax.swing.JSeparator();
	instructionLabel = new javax.swing.JLabel();
	resultLabel = new javax.swing.JLabel();
	inputPanel = new javax.swing.JPanel();
	typeLabel = new javax.swing.JLabel();
	typeComboBox = new javax.swing.JComboBox<>();
	optionLabel = new javax.swing.JLabel();
	optionComboBox = new javax.swing.JComboBox<>();
	acceptButton = new javax.swing.JButton();
	scrollPane = new javax.swing.JScrollPane();
	queryTextArea = new javax.swing.JTextArea();
	actionPanel = new javax.swing.JPanel();
	containsButton = new javax.swing.JButton();
	convertButton = new javax.swing.JButton();
	outputLabel = new javax.swing.JLabel();
	outputField = new javax.swing.JTextField();
	bottomSeparator = new javax.swing.JSeparator();
	buttonPanel = new javax.swing.JPanel();
	equalsButton = new javax.swing.JButton();
	getBundleButton = new javax.swing.JButton();
	CellConstraints cc = new CellConstraints();

	// Being modal, showing the dialog blocks the caller until the dialog is hidden.
	setModal(true);
	setResizable(false);
	addWindowListener(new QueryBuilderWindowListener(this));

	java.awt.Container contentPane = getContentPane();
	// Grid of 25 columns (13 content columns with 12 gaps) and 37 rows; the cc.xywh indices below
	// count gap columns and gap rows too.
	contentPane.setLayout(new FormLayout(
		new ColumnSpec[] {
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(16)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13))
		},
		new RowSpec[] {
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(Sizes.dluY(13)),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(Sizes.dluY(13)),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(Sizes.dluY(13)),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(Sizes.dluY(13)),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0)
		}));

	// getResource returns null for a missing resource, and ImageIcon then throws
	// NullPointerException, so each icon path must exist on the classpath.
	iconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29744))));
	contentPane.add(iconLabel, cc.xywh(2, 1, 6, 5));

	titleLabel.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 22));
	contentPane.add(titleLabel, cc.xywh(7, 2, 18, 4, CellConstraints.CENTER, CellConstraints.DEFAULT));

	// The background is added after the icon and title; Swing paints earlier-added children on
	// top, so the opaque white label stays behind them.
	backgroundLabel.setBackground(java.awt.Color.white);
	backgroundLabel.setOpaque(true);
	backgroundLabel.setBorder(new javax.swing.border.EtchedBorder(javax.swing.border.EtchedBorder.RAISED));
	contentPane.add(backgroundLabel, cc.xywh(1, 1, 25, 5));

	topSeparator.setForeground(java.awt.Color.black);
	topSeparator.setBackground(java.awt.Color.black);
	contentPane.add(topSeparator, cc.xywh(1, 6, 25, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

	instructionLabel.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 12));
	contentPane.add(instructionLabel, cc.xywh(3, 9, 23, 2));

	resultLabel.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	contentPane.add(resultLabel, cc.xywh(3, 19, 6, 1));

	inputPanel.setBorder(new javax.swing.border.EtchedBorder());
	// Inner grid of 21 columns and 5 rows; the combo boxes span rows 3 to 4 under their labels.
	inputPanel.setLayout(new FormLayout(
		new ColumnSpec[] {
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.DLUX3),
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.DLUX9),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(ColumnSpec.LEFT, Sizes.DLUX3, 0)
		},
		new RowSpec[] {
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    FormFactory.LINE_GAP_ROWSPEC,
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
		    new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0)
		}));

	typeLabel.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	inputPanel.add(typeLabel, cc.xywh(3, 1, 3, 3));

	typeComboBox.setFont(typeComboBox.getFont().deriveFont(typeComboBox.getFont().getSize() + 1f));
	typeComboBox.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	// Non-focusable combo boxes leave keyboard focus where it is, so requestFocus on the query
	// area is not disturbed.
	typeComboBox.setFocusable(false);
	inputPanel.add(typeComboBox, cc.xywh(3, 3, 5, 2));

	optionLabel.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	inputPanel.add(optionLabel, cc.xywh(9, 1, 9, 3));

	optionComboBox.setFont(optionComboBox.getFont().deriveFont(optionComboBox.getFont().getSize() + 1f));
	optionComboBox.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	optionComboBox.setFocusable(false);
	// Only optionComboBox gets a listener; changing typeComboBox alone triggers nothing until an
	// option event arrives.
	optionComboBox.addActionListener(new SelectionActionListener(this));
	inputPanel.add(optionComboBox, cc.xywh(9, 3, 12, 2));

	contentPane.add(inputPanel, cc.xywh(3, 11, 19, 5, CellConstraints.DEFAULT, CellConstraints.BOTTOM));

	acceptButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	acceptButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
	acceptButton.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	acceptButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29710))));
	acceptButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29686))));
	acceptButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29686)))); 
	acceptButton.setFocusPainted(false);
	acceptButton.addActionListener(new SelectionActionListenerS(this));
	contentPane.add(acceptButton, cc.xywh(17, 17, 5, 2));

	queryTextArea.setLineWrap(true);
	queryTextArea.setWrapStyleWord(true);
	queryTextArea.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 12));
	// Read-only because the text must always equal convertedQuery; edits happen only through the
	// buttons and combo boxes.
	queryTextArea.setEditable(false);
        // The caret listener is the shown hook on the query area that could drive
        // refreshAcceptState whenever its text or caret changes.
        queryTextArea.addCaretListener(new QueryBuilderCaretListener(this));
	scrollPane.setViewportView(queryTextArea);

	contentPane.add(scrollPane, cc.xywh(3, 21, 19, 5));

	actionPanel.setLayout(new FormLayout(
		new ColumnSpec[] {
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.DLUX5)
		},
		new RowSpec[] {
		    new RowSpec(Sizes.dluY(13)),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(Sizes.DLUY4),
		    FormFactory.LINE_GAP_ROWSPEC,
		    new RowSpec(Sizes.dluY(13))
		}));

	containsButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	containsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
	containsButton.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	containsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29662))));
	containsButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29644))));
	containsButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29644)))); 
	containsButton.setFocusPainted(false);
	// Despite its name, containsButton carries the RemoveLastPartListener.
	containsButton.addActionListener(new RemoveLastPartListener(this));
	actionPanel.add(containsButton, cc.xywh(1, 1, 2, 2));

	convertButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	convertButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
	convertButton.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	convertButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29626))));
	convertButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29606))));
	convertButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(-29606)))); 
	convertButton.setFocusPainted(false);
	// Despite its name, convertButton carries the ClearQueryListener.
	convertButton.addActionListener(new ClearQueryListener(this));
	actionPanel.add(convertButton, cc.xywh(1, 4, 2, 2));

	contentPane.add(actionPanel, cc.xywh(23, 21, 3, 6, CellConstraints.DEFAULT, CellConstraints.CENTER));

	outputLabel.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	contentPane.add(outputLabel, cc.xywh(3, 27, 5, 1));

	outputField.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 12));
	outputField.setEditable(false);
	contentPane.add(outputField, cc.xywh(3, 29, 19, 1));
	contentPane.add(bottomSeparator, cc.xywh(1, 32, 25, 1));

	buttonPanel.setLayout(new FormLayout(
		new ColumnSpec[] {
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13)),
		    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		    new ColumnSpec(Sizes.dluX(13))
		},
		RowSpec.decodeSpecs(StringDecoder.decode(-29586))));

	equalsButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	equalsButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
	equalsButton.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	equalsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(7247))));
	equalsButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(7263))));
	equalsButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(7263)))); 
	equalsButton.setFocusPainted(false);
	// Starts disabled because the query area is empty until the first segment is added.
	equalsButton.setEnabled(false);
	equalsButton.addActionListener(new MenuSettingsActionHandler(this));
	buttonPanel.add(equalsButton, cc.xywh(1, 1, 5, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

	getBundleButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
	getBundleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
	getBundleButton.setFont(new java.awt.Font(StringDecoder.decode(771), 0, 13));
	getBundleButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(5233))));
	getBundleButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(5253))));
	getBundleButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource(StringDecoder.decode(5253)))); 
	getBundleButton.setFocusPainted(false);
	// A second QueryBuilderActionForwarder, separate from the escapeListener field, but of the
	// same class.
	getBundleButton.addActionListener(new QueryBuilderActionForwarder(this));
	buttonPanel.add(getBundleButton, cc.xywh(7, 1, 6, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

	contentPane.add(buttonPanel, cc.xywh(7, 35, 13, 3, CellConstraints.CENTER, CellConstraints.DEFAULT));

	// pack must precede setLocationRelativeTo so centring uses the final size.
	pack();

	setLocationRelativeTo(getOwner());

	// Texts are set after layout, so pack sizes the components before any labels are assigned.
	updateTexts();
    }

    private void updateTexts() {
	// Reads the bundle afresh from GlobalState instead of using the static field captured when the
	// class was loaded.
	ResourceBundle bundle = GlobalState.getBundle();

	setTitle(bundle.getString(StringDecoder.decode(-29574)));
	titleLabel.setText(bundle.getString(StringDecoder.decode(-29549)));
	instructionLabel.setText(bundle.getString(StringDecoder.decode(-29512)));
	resultLabel.setText(bundle.getString(StringDecoder.decode(-29472)));
	typeLabel.setText(bundle.getString(StringDecoder.decode(-29442)));
	optionLabel.setText(bundle.getString(StringDecoder.decode(-29412)));
	acceptButton.setText(bundle.getString(StringDecoder.decode(-29378)));
	outputLabel.setText(bundle.getString(StringDecoder.decode(-29368)));
	equalsButton.setText(bundle.getString(StringDecoder.decode(7736)));
	getBundleButton.setText(bundle.getString(StringDecoder.decode(7748)));
    }

    /**
     * Exposes the live text area, so callers that change its text bypass the query and
     * convertedQuery pairing.
     */
    public final javax.swing.JTextArea getQueryTextArea() {
	return queryTextArea;
    }

    /**
     * Returns the title label shown in the white header band.
     */
    public final javax.swing.JLabel getAddANewQueryLabel() {
	return titleLabel;
    }

    /**
     * Component fields are all assigned in initComponents and are null before it runs.
     */
    private javax.swing.JPanel actionPanel;
    private javax.swing.JButton acceptButton;
    private javax.swing.JLabel backgroundLabel;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton containsButton;
    private javax.swing.JButton convertButton;
    private javax.swing.JButton equalsButton;
    private javax.swing.JButton getBundleButton;
    private javax.swing.JSeparator bottomSeparator;
    private javax.swing.JLabel iconLabel;
    private javax.swing.JLabel instructionLabel;
    private javax.swing.JPanel inputPanel;
    private javax.swing.JComboBox<String> optionComboBox;
    private javax.swing.JLabel optionLabel;
    private javax.swing.JLabel outputLabel;
    private javax.swing.JTextField outputField;
    private javax.swing.JTextArea queryTextArea;
    private javax.swing.JLabel resultLabel;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JComboBox<String> typeComboBox;
    private javax.swing.JLabel typeLabel;

////////////////////////////
// Call private method without synthetic accessor.
////////////////////////////

// Call to closeDialog().
static final void callCloseDialog(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Lets other classes in the package hide the dialog and return focus to the parent.
     _QueryBuilderDialog.closeDialog();
	
}

// Call to initToolTips().
static final void callInitToolTips(QueryBuilderDialog _QueryBuilderDialog) {
	
     // The only route to initToolTips, and hence to addToolTips, from outside the class.
     _QueryBuilderDialog.initToolTips();
	
}

// Call to closeWindow().
static final void callCloseWindow(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Same effect as callCloseDialog, reached through closeWindow.
     _QueryBuilderDialog.closeWindow();
	
}

// Call to handleCustomInput().
static final void callHandleCustomInput(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Entry point for the custom-input prompt and the acceptButton toggling.
     _QueryBuilderDialog.handleCustomInput();
	
}

// Call to onOptionSelected().
static final void callOnOptionSelected(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Appends a segment for a fixed option and always regenerates the sample.
     _QueryBuilderDialog.onOptionSelected();
	
} 

// Call to refreshAcceptState().
static final void callRefreshAcceptState(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Updates only the equals button's enabled state from the query area text.
     _QueryBuilderDialog.refreshAcceptState();
	
}

// Call to removeLastPart().
static final void callRemoveLastPart(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Removes the last segment and refreshes the area and sample.
     _QueryBuilderDialog.removeLastPart();
	
}
 
// Call to clearQuery().
static final void callClearQuery(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Empties the query and refreshes the area and sample.
     _QueryBuilderDialog.clearQuery();
	
}

// Call to acceptQuery().
static final void callAcceptQuery(QueryBuilderDialog _QueryBuilderDialog) {
	
     // Publishes convertedQuery to the parent unless the area is blank.
     _QueryBuilderDialog.acceptQuery();
	
}

}
