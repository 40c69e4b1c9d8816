/*
 * Modal Swing dialog that gathers a subject, optional extra information and a description, then
 * sends them as a problem report through ProblemReporter. Each constructor first builds and lays
 * out the widgets with initComponents, then calls reConfigureComponents to add the window icon,
 * the Escape binding and undo/redo, because both steps read the widget fields. The (String,
 * String) constructor also enters a default-subject mode by making the subject field non-editable.
 * That flag is what selectSubject, clearDescriptionPlaceholder, submit and sendProblem test to
 * choose their behaviour. Separate listener classes call the static handle methods, which forward
 * to the private instance methods.
 */
package com.views.menuBar;

import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.UndoRedoSupport;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import app.project.ProblemReporter;

import com.views.GlobalState;

import strings.StringLookup;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

public class ProblemReportDialog extends JDialog {

	static Logger logger = Logger.getLogger(ProblemReportDialog.class);
	/**
	 * Fetched once when the class loads and shared by every instance; applyTexts instead fetches
	 * GlobalState.getBundle() on each call.
	 */
	static ResourceBundle bundle = GlobalState.getBundle();

	/**
	 * sendProblem uses this in place of the typed subject in default-subject mode; only the
	 * (String, String) constructor sets it, otherwise it stays empty.
	 */
	String defaultSubject = "";
	/**
	 * In default-subject mode this is appended to the description or replaces it; the (String,
	 * String) constructor stores a looked-up prefix followed by the caller's text.
	 */
	String extraInfo = "";
	/**
	 * Shown in the subject field in default-subject mode, so the blank-subject check in submit
	 * passes there.
	 */
	String subjectPlaceholder = StringLookup.get(24062);
	/**
	 * Initial gray text of the description area in default-subject mode; sendProblem compares
	 * against it to detect a description the user never touched.
	 */
	String descriptionPlaceholder = StringLookup.get(24085);

	/**
	 * Only the JFrame constructor sets this; with the other constructors it stays null and
	 * returnToParent only hides the dialog.
	 */
	private JFrame parentFrame;
	private LookAndFeelManager toolTipHelper = new LookAndFeelManager();

	/**
	 * Created by a field initializer, which runs before the constructor body, so it already exists
	 * when closeByEsc registers it.
	 */
	ActionListener escListener = new EscapeKeyListener(this);

	private JLabel iconLabel;
	private JLabel titleLabel;
	private JLabel backgroundLabel;
	private JSeparator topSeparator;
	private JLabel subjectLabel;
	private JTextField subjectField;
	private JLabel subjectRequiredLabel;
	private JLabel extraInfoLabel;
	private JTextField extraInfoField;
	private JScrollPane descriptionScroll;
	private JTextArea descriptionArea;
	private JLabel descriptionRequiredLabel;
	private JSeparator bottomSeparator;
	private JButton sendButton;
	private JButton cancelButton;
	private JLabel descriptionLabel;

	/**
	 * Keeps the owner frame so returnToParent can show it again and bring it to the front once
	 * this dialog is hidden.
	 */
	public ProblemReportDialog(JFrame frame) {
		super(frame);
		initComponents();
		parentFrame = frame;
		frame.toFront();
		reConfigureComponents();
	}

	/**
	 * Owned by another dialog; no parent frame is kept, so closing just hides this dialog.
	 */
	public ProblemReportDialog(Dialog dialog) {
		super(dialog);
		initComponents();
		reConfigureComponents();
	}

	/**
	 * Builds a dialog with no explicit owner in default-subject mode; for example, extra of "x"
	 * makes extraInfo the looked-up prefix followed by "x". initPlaceholders must run after
	 * initComponents because it writes into the fields that initComponents creates.
	 */
	public ProblemReportDialog(String subject, String extra) {
		defaultSubject = subject;
		extraInfo = StringLookup.get(24148) + extra;
		initComponents();
		reConfigureComponents();
		initPlaceholders();
	}

	/**
	 * Depends on the widgets from initComponents. It loads the window icon, binds Escape and gives
	 * all three input fields undo/redo. If getResource finds no icon it returns null, and the
	 * ImageIcon constructor then throws.
	 */
	public final void reConfigureComponents() {
		setIconImage(new ImageIcon(getClass().getResource(StringLookup.get(702))).getImage());
		closeByEsc();
		UndoRedoSupport.allowUndoRedo(subjectField);
		UndoRedoSupport.allowUndoRedo(extraInfoField);
		UndoRedoSupport.allowUndoRedo(descriptionArea);
	}

	/**
	 * Adds tooltips to the extra-information field and both buttons only while the global tooltip
	 * setting is on; every call passes the same two numeric arguments.
	 */
	public final void addToolTips() {
		if(GlobalState.isShowToolTips()) {
			toolTipHelper.addToolTip(extraInfoField, bundle.getString(StringLookup.get(23966)), 1, 8000);
			toolTipHelper.addToolTip(sendButton, bundle.getString(StringLookup.get(23993)), 1, 8000);
			toolTipHelper.addToolTip(cancelButton, bundle.getString(StringLookup.get(24030)), 1, 8000);
		}
	}

	/**
	 * WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever child has focus; the listener ends in
	 * returnToParent through handleEscape.
	 */
	public final void closeByEsc() {
		KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		getRootPane().registerKeyboardAction(escListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Marks default-subject mode: the non-editable subject field is the flag the other methods
	 * test, and the text cursor keeps it looking like a normal field. The gray foreground marks
	 * the description as placeholder text until clearDescriptionPlaceholder turns it black.
	 */
	private void initPlaceholders() {
		subjectField.setEditable(false);
		subjectField.setCursor(new Cursor(Cursor.TEXT_CURSOR));

		descriptionArea.setForeground(Color.GRAY);
		subjectField.setText(subjectPlaceholder);
		descriptionArea.setText(descriptionPlaceholder);
	}

	/**
	 * Runs two checks and, when both pass, passes this dialog to a new ProblemSenderWorker and
	 * starts it with execute.
	 */
	private void submit() {
		// A subject made only of spaces, such as "   ", trims to empty and is rejected; focus and
		// selection then go back to the field.
		if(subjectField.getText().trim().equals("")) {
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.get(3570)), bundle.getString(StringLookup.get(104)), 0);
			subjectField.requestFocus();
			subjectField.selectAll();
			return;
		}
		// The description is required only when the subject is editable; in default-subject mode
		// an empty or placeholder description is allowed because sendProblem substitutes
		// extraInfo.
		if(descriptionArea.getText().trim().equals("") && subjectField.isEditable()) {
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.get(3570)), bundle.getString(StringLookup.get(104)), 0);
			descriptionArea.requestFocus();
			descriptionArea.selectAll();
			return;
		}
		(new ProblemSenderWorker(this)).execute();
	}

	/**
	 * Builds the report text, sends it through ProblemReporter and shows the outcome in a message
	 * dialog. The typed subject and description each get a looked-up prefix, while the
	 * extra-information text is passed on unchanged.
	 */
	public final void sendProblem() {
		String subject = StringLookup.get(22834) + subjectField.getText();
		String description = StringLookup.get(22862) + descriptionArea.getText();
		String extra = extraInfoField.getText();

		//modifies text in case of a default subject
		if(!subjectField.isEditable()) {
			// In default-subject mode the typed subject is dropped. A description that still
			// equals prefix plus placeholder is replaced by a different prefix plus extraInfo,
			// while typed text such as "crash" becomes prefix + "crash" + extraInfo.
			subject = defaultSubject;
			if(description.equals(StringLookup.get(22862) + descriptionPlaceholder)) {
				description = StringLookup.get(22878) + extraInfo;
			} else {
				description += extraInfo;
			}
		}
		// The loading dialog is shown before the network call and hidden on every path. The
		// finally block hides it once more, re-enables this dialog and brings it to the front.
		GlobalState.showLoadingDialog();
		ProblemReporter pr = new ProblemReporter();
		try {
			// On success the confirmation is shown and returnToParent hides this dialog before
			// finally runs.
			pr.sendProblem(subject, description, extra);
			GlobalState.hideLoadingDialog();
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.get(22900)), bundle.getString(StringLookup.get(22928)), 10);
			returnToParent();
		} catch(SocketException se) {
			GlobalState.hideLoadingDialog();
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.get(22961)), bundle.getString(StringLookup.get(104)), 0);
		} catch(UnknownHostException ue) {
			GlobalState.hideLoadingDialog();
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.get(22961)), bundle.getString(StringLookup.get(104)), 0);
		} catch(UnsupportedEncodingException ee) {
			GlobalState.hideLoadingDialog();
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.get(22984)), bundle.getString(StringLookup.get(104)), 0);
		} catch(IOException ie) {
			GlobalState.hideLoadingDialog();
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.get(23009)), bundle.getString(StringLookup.get(104)), 0);
		} finally {
			GlobalState.hideLoadingDialog();
			setEnabled(true);
			toFront();
		}
	}

	/**
	 * Hiding a modal dialog releases a caller blocked in setVisible(true); the parent frame is
	 * then shown and raised if one was kept.
	 */
	private void returnToParent() {
		setVisible(false);
		if(parentFrame != null) {
			parentFrame.setVisible(true);
			parentFrame.toFront();
		}
	}

	/**
	 * Only in default-subject mode, selects the whole read-only subject text.
	 */
	private void selectSubject() {
		if(!subjectField.isEditable()) {
			subjectField.selectAll();
		}
	}

	private void clearDescriptionPlaceholder() {
		// Clears the placeholder once: the first clear stores the Color.BLACK constant, so later
		// reference comparisons match and typed text is left alone. Does nothing while the subject
		// is editable.
		if(!subjectField.isEditable() && descriptionArea.getForeground() != Color.BLACK) {
			descriptionArea.setForeground(Color.BLACK);
			descriptionArea.setText("");
		}
	}

	private void cancelLoading() {
		// Acts only while the shared loading dialog is visible: it logs, hides that dialog and
		// gives control back to this one.
		if(GlobalState.getLoadingDialog().isVisible()) {
			logger.debug(StringLookup.get(22782));
			GlobalState.hideLoadingDialog();
			this.setEnabled(true);
			this.toFront();
		}
	}

	private void onClose() {
		returnToParent();
	}

	private void showToolTips() {
		addToolTips();
	}

	private void onTextChanged() {
		updateSendButton();
	}

	private void onDescriptionChanged() {
		updateSendButton();
	}

	/**
	 * Send is enabled only when neither field is empty. Whitespace counts as text here, so the
	 * trimmed checks in submit still matter, and placeholder text counts too.
	 */
	private void updateSendButton() {
		if(!subjectField.getText().isEmpty() && 
				!descriptionArea.getText().isEmpty()) {
			sendButton.setEnabled(true);
		} else {
			sendButton.setEnabled(false);
		}
	}

	/**
	 * Creates every widget and places it on a FormLayout grid in which sized columns and rows
	 * alternate with standard gap columns and rows; cell indexes are 1-based and count the gaps.
	 */
	private void initComponents() {
		iconLabel = new JLabel();
		titleLabel = new JLabel();
		backgroundLabel = new JLabel();
		topSeparator = new JSeparator();
		subjectLabel = new JLabel();
		subjectField = new JTextField();
		subjectRequiredLabel = new JLabel();
		extraInfoLabel = new JLabel();
		extraInfoField = new JTextField();
		descriptionLabel = new JLabel();
		descriptionScroll = new JScrollPane();
		descriptionArea = new JTextArea();
		descriptionRequiredLabel = new JLabel();
		bottomSeparator = new JSeparator();
		sendButton = new JButton();
		cancelButton = new JButton();
		CellConstraints cc = new CellConstraints();

		// Modal, so setVisible(true) blocks its caller until the dialog is hidden; the fixed size
		// keeps the dialog-unit grid as laid out.
		setModal(true);
		setResizable(false);
		addWindowListener(new MenuWindowListener(this));
		Container contentPane = getContentPane();
		contentPane.setLayout(new FormLayout(
				new ColumnSpec[] {
						new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(16)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.DLUX6),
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
						new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(13)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(13))
				},
				new RowSpec[] {
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.DLUY5, 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0)
				}));

		iconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.get(24199))));
		// The icon covers columns 3 to 7 and rows 1 to 5 of the header band.
		contentPane.add(iconLabel, cc.xywh(3, 1, 5, 5));

		titleLabel.setFont(new Font(StringLookup.get(771), Font.PLAIN, 24));
		contentPane.add(titleLabel, cc.xywh(8, 2, 22, 4, CellConstraints.LEFT, CellConstraints.DEFAULT));

		// Added after the icon and title because Swing paints earlier-added children above later
		// ones; this opaque white label therefore sits behind them across the whole header.
		backgroundLabel.setBackground(Color.white);
		backgroundLabel.setOpaque(true);
		backgroundLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		contentPane.add(backgroundLabel, cc.xywh(1, 1, 31, 5));

		topSeparator.setForeground(Color.black);
		topSeparator.setBackground(Color.black);
		// Top-aligned in row 6, the gap row just under the header.
		contentPane.add(topSeparator, cc.xywh(1, 6, 31, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

		subjectLabel.setFont(new Font(StringLookup.get(771), Font.PLAIN, 13));
		contentPane.add(subjectLabel, cc.xywh(2, 9, 5, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));

		subjectField.setFont(new Font(StringLookup.get(771), Font.PLAIN, 12));
		// Mouse and caret listeners send the subject field's events back into this dialog.
		subjectField.addMouseListener(new MenuPressListener(this));
		subjectField.addCaretListener(new MenuCaretListener(this));
		contentPane.add(subjectField, cc.xywh(8, 9, 22, 1));

		contentPane.add(subjectRequiredLabel, cc.xy(31, 9));

		extraInfoLabel.setFont(new Font(StringLookup.get(771), Font.PLAIN, 13));
		contentPane.add(extraInfoLabel, cc.xywh(2, 11, 5, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));

		extraInfoField.setFont(new Font(StringLookup.get(771), Font.PLAIN, 12));
		contentPane.add(extraInfoField, cc.xywh(8, 11, 22, 1));

		descriptionLabel.setFont(new Font(StringLookup.get(771), Font.PLAIN, 13));
		contentPane.add(descriptionLabel, cc.xywh(2, 13, 5, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));

		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);
		descriptionArea.setFont(new Font(StringLookup.get(771), Font.PLAIN, 12));
		// The description area gets its own listener variants, separate from those of the subject
		// field.
		descriptionArea.addMouseListener(new MenuPressListenerAlt(this));
		descriptionArea.addCaretListener(new MenuCaretListenerAlt(this));
		descriptionScroll.setViewportView(descriptionArea);
		// The scroll pane covers rows 13 to 23, which gives the description most of the height.
		contentPane.add(descriptionScroll, cc.xywh(8, 13, 22, 11));

		contentPane.add(descriptionRequiredLabel, cc.xywh(31, 13, 1, 1, CellConstraints.DEFAULT, CellConstraints.BOTTOM));
		contentPane.add(bottomSeparator, cc.xywh(1, 26, 31, 1));

		sendButton.setFont(new Font(StringLookup.get(771), Font.PLAIN, 13));
		sendButton.setMargin(new Insets(0, 0, 0, 0));
		sendButton.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		sendButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.get(24230))));
		sendButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.get(24248))));
		sendButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.get(24248))));
		// Starts disabled; updateSendButton enables it once both required fields hold text.
		sendButton.setEnabled(false);
		sendButton.addActionListener(new SubmitActionListener(this));
		contentPane.add(sendButton, cc.xywh(11, 29, 5, 1));

		cancelButton.setFont(new Font(StringLookup.get(771), Font.PLAIN, 13));
		cancelButton.setMargin(new Insets(0, 0, 0, 0));
		cancelButton.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		cancelButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.get(5233))));
		cancelButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.get(5253))));
		cancelButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.get(5253))));
		cancelButton.addActionListener(new EscapeActionListener(this));
		contentPane.add(cancelButton, cc.xywh(17, 29, 5, 1));
		// pack sizes the dialog before setLocationRelativeTo positions it against the owner.
		// Labels get their text only afterwards, in applyTexts, but the grid's columns and rows
		// have constant sizes, so that text does not change the layout size.
		pack();
		setLocationRelativeTo(getOwner());
		applyTexts();
	}

	private void applyTexts() {
		// Reads the bundle fresh on each call; both required markers use the same key.
		ResourceBundle texts = GlobalState.getBundle();
		setTitle(texts.getString(StringLookup.get(24266)));
		titleLabel.setText(texts.getString(StringLookup.get(24291)));
		subjectLabel.setText(texts.getString(StringLookup.get(24325)));
		subjectRequiredLabel.setText(texts.getString(StringLookup.get(24357)));
		extraInfoLabel.setText(texts.getString(StringLookup.get(24371)));
		descriptionLabel.setText(texts.getString(StringLookup.get(24401)));
		descriptionRequiredLabel.setText(texts.getString(StringLookup.get(24357)));
		sendButton.setText(texts.getString(StringLookup.get(24433)));
		cancelButton.setText(texts.getString(StringLookup.get(7748)));
	}

	/**
	 * Static bridges for the package's listener classes: each takes the dialog that a listener
	 * holds and calls one private method on it.
	 */
	static final void handleEscape(ProblemReportDialog obj) {
		obj.returnToParent();
	}
	static final void handleCancelLoading(ProblemReportDialog obj) {
		obj.cancelLoading();
	}
	static final void handleClose(ProblemReportDialog obj) {
		obj.onClose();
	}
	static final void handleToolTips(ProblemReportDialog obj) {
		obj.showToolTips();
	}
	static final void handleSelectSubject(ProblemReportDialog obj) {
		obj.selectSubject();
	}
	static final void handleTextChanged(ProblemReportDialog obj) {
		obj.onTextChanged();
	}
	static final void handleClearPlaceholder(ProblemReportDialog obj) {
		obj.clearDescriptionPlaceholder();
	}
	static final void handleDescriptionChanged(ProblemReportDialog obj) {
		obj.onDescriptionChanged();
	}
	static final void handleSubmit(ProblemReportDialog obj) {
		obj.submit();
	}
}
