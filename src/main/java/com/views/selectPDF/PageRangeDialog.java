/*
 * A modal dialog where the user builds a list of page ranges for the loaded PDF. In default mode
 * the ranges are pages to include; in remove mode they are pages to take out of the current
 * selection. Paired from/to sliders and spinners pick a range. addRange appends the range to a
 * table after rejecting reversed or overlapping ranges, and deleteRange removes the selected rows.
 * The table keeps one blank row at its end: new ranges are written into it before a fresh blank
 * row is appended, so every reader stops one row short of the row count. loadPagesIntoTable fills
 * the table from the GlobalState include lists and keeps a baseline copy that
 * enableOrDisableControls compares against; applySelection hands the rows to PageRangeCalculator
 * and then, unless remove mode would leave nothing selected, hides the dialog.
 */
package com.views.selectPDF;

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
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXTable;

import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectController;
import com.views.GlobalState;

/**
 * Table cells hold Integer page numbers, while the GlobalState lists and the fromPages/toPages
 * baseline hold Short values, so every move between them converts the boxes.
 */
public class PageRangeDialog extends JDialog {
	/**
	 * Set from the constructor argument only after initComponents, so while initComponents runs it
	 * still holds its initial true.
	 */
	private boolean defaultMode = true; // true -> default selection, false ->
										// remove selection

	private ArrayList fromPages = new ArrayList();
	/**
	 * fromPages and toPages are parallel lists: entry i of each forms one range as loaded by
	 * loadPagesIntoTable. enableOrDisableControls treats them as the baseline the table is
	 * compared with.
	 */
	private ArrayList toPages = new ArrayList();
	/**
	 * Owner frame; when the dialog hides, focus goes back to its text field.
	 */
	private PdfSelectionFrame selectionFrame;

	private LookAndFeelManager lookAndFeelManager = new LookAndFeelManager();
	/**
	 * Used for spinner focus behaviour and to flag the project as needing a save after a non-empty
	 * apply.
	 */
	private ProjectController projectController = new ProjectController();

	/**
	 * Bound to the Escape key by closeByEsc.
	 */
	ActionListener dialogActionListener = new DialogActionListener(this);

	// Logger
	static Logger logger = Logger.getLogger(PageRangeDialog.class);

	/**
	 * Read once when the class loads; updateTexts fetches the bundle from GlobalState again
	 * instead of using this copy.
	 */
	static ResourceBundle bundle = GlobalState.getBundle();

	private JLabel iconLabel;
	private JLabel titleLabel;
	private JLabel backgroundLabel;
	private JSeparator topSeparator;
	private JLabel descriptionLabel;
	private JLabel toLabel;
	private JSlider fromSlider;
	private JSpinner fromSpinner;
	private JLabel fromLabel;
	private JSlider toSlider;
	private JSpinner toSpinner;
	private JLabel trialLabel;
	/**
	 * A bordered JLabel placed behind the slider rows to frame them; this class never gives it
	 * text.
	 */
	private JLabel rangePanel;
	private JButton addButton;
	private JButton deleteButton;
	private JScrollPane tableScrollPane;
	private JXTable rangeTable;
	private JSeparator bottomSeparator;
	private JPanel buttonPanel;
	private JButton applyButton;
	private JButton cancelButton;
	// end components declaration

	public PageRangeDialog(PdfSelectionFrame selectionFrame,
			boolean paramDefaultMode) {

		// The selection frame becomes the owner, which initComponents uses to centre the dialog
		// after packing.
		super(selectionFrame);

		// A NullPointerException thrown during component setup is printed, and construction
		// carries on with the lines below.
		try {
			initComponents();
		} catch (NullPointerException ne) {
			ne.printStackTrace();
		}

		// Must be set before reConfigureComponents, which reads it to switch to the remove-mode
		// texts and icon.
		defaultMode = paramDefaultMode;
		this.selectionFrame = selectionFrame;
		this.selectionFrame.toFront();
		rangeTable.getTableHeader().setForeground(Color.GRAY);
		reConfigureComponents();
	}

	/**
	 * Applies the settings that depend on the loaded PDF and the mode: remove-mode texts and icon
	 * over the defaults from updateTexts, localized column headers, slider and spinner bounds,
	 * cell renderers, the Escape binding and grid lines. It reads the page count from GlobalState,
	 * so a PDF must be loaded before the dialog is built.
	 */
	public final void reConfigureComponents() {
		// setup the components

		int numberOfPages = GlobalState.getPdfFile().getNumberOfPages();
		logger.debug(StringLookup.StringDecoder.decode(66714) + numberOfPages
				+ StringLookup.StringDecoder.decode(66736));

		// In default mode the texts set by updateTexts stay as they are.
		if (!this.defaultMode) {
			// remove selection mode
			this.setTitle(bundle.getString(StringLookup.StringDecoder.decode(66744)));
			this.titleLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(66782)));
			this.iconLabel
					.setIcon(new ImageIcon(
							getClass().getResource(
									StringLookup.StringDecoder.decode(66835))));
			descriptionLabel.setText(bundle
					.getString(StringLookup.StringDecoder.decode(66872)));
		}

		// table header
		JTableHeader tableHeader = this.rangeTable.getTableHeader();
		// Throughout the class, column 0 holds from pages and column 1 holds to pages.
		TableColumnModel columnModel = tableHeader.getColumnModel();
		TableColumn fromColumn = columnModel.getColumn(0); // from
		TableColumn toColumn = columnModel.getColumn(1); // to
		fromColumn.setHeaderValue(bundle.getString(StringLookup.StringDecoder.decode(66926)));
		toColumn.setHeaderValue(bundle.getString(StringLookup.StringDecoder.decode(66936)));
		// Repaint so the new header values show without waiting for a layout change.
		tableHeader.repaint();

		// Trial builds cap the usable page count at 10: a 25 page PDF gives sliders and spinners a
		// maximum of 10, while a 7 page PDF keeps 7. The trial label is shown only in the trial
		// case.
		if (GlobalState.isTrialVersion()) {
			// only allow user to select up to the trial page limit
			numberOfPages = (numberOfPages > 10 ? 10 : numberOfPages);
			trialLabel.setVisible(true);
		} else {
			trialLabel.setVisible(false);
		}
		// The minimum of 1 was set in initComponents, so each slider now spans page 1 to the
		// capped page count.
		this.fromSlider.setMaximum(numberOfPages); // just set to the number of
													// pages
		this.toSlider.setMaximum(numberOfPages); // just set

		// These models replace the unbounded ones from initComponents; both start at 1, step by 1
		// and bound the spinner to 1..numberOfPages.
		this.fromSpinner.setModel(new SpinnerNumberModel(1, 1, numberOfPages, 1));
		this.toSpinner.setModel(new SpinnerNumberModel(1, 1, numberOfPages, 1));

		// select all spinner text
		this.projectController.selectAllSpinnerTextWhenFocus(this.fromSpinner);
		this.projectController.selectAllSpinnerTextWhenFocus(this.toSpinner);

		TableColumnModel tableColumnModel = this.rangeTable.getColumnModel();
		TableColumn fromColumnX = tableColumnModel.getColumn(0);
		fromColumnX.setCellRenderer(new SelectPdfRowRenderer());
		TableColumn toColumnX = tableColumnModel.getColumn(1);
		toColumnX.setCellRenderer(new SelectPdfRowRenderer());

		this.closeByEsc();
		this.rangeTable.setShowVerticalLines(true);
		this.rangeTable.setShowHorizontalLines(true);
		this.rangeTable
				.putClientProperty(
						StringLookup.StringDecoder.decode(8365),
						StringLookup.StringDecoder.decode(8384));

	}

	/**
	 * Kept as a separate private step so the listener hook can reach addToolTips; it adds nothing
	 * of its own.
	 */
	private void refreshToolTips() {
		this.addToolTips();
	}

	/**
	 * Tooltips are attached only when GlobalState has them enabled; with the setting off, this
	 * method leaves every component untouched.
	 */
	public final void addToolTips() {
		// add tooltips to components
		if (GlobalState.isShowToolTips()) {
			this.lookAndFeelManager
					.addToolTip(
							addButton,
							bundle.getString(StringLookup.StringDecoder.decode(66532)),
							1,
							8000);
			this.lookAndFeelManager
					.addToolTip(
							deleteButton,
							bundle.getString(StringLookup.StringDecoder.decode(66578)),
							1,
							8000);
			this.lookAndFeelManager
					.addToolTip(
							this.trialLabel,
							bundle.getString(StringLookup.StringDecoder.decode(66622)),
							1,
							8000);
			this.lookAndFeelManager
					.addToolTip(
							this.rangeTable,
							bundle.getString(StringLookup.StringDecoder.decode(66670)),
							1,
							8000);
			this.lookAndFeelManager
					.addToolTip(
							applyButton,
							bundle.getString(StringLookup.StringDecoder.decode(5742)),
							1,
							8000);
			this.lookAndFeelManager.addToolTip(
					this.cancelButton,
					bundle.getString(StringLookup.StringDecoder.decode(5763)),
					1, 8000);
		}
	}

	/*
	 * register esc key to terminate the process
	 */
	public final void closeByEsc() {
		// register esc key to terminate the procedure
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(
				KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW fires the action whichever component inside the dialog has focus,
		// so Escape works from the table, the spinners and the buttons alike.
		this.getRootPane().registerKeyboardAction(
				this.dialogActionListener, escapeKeyStroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		// end register esc key to terminate the procedure
	}

	/**
	 * Fills the table from the GlobalState include ranges, but only when specific pages are in use
	 * and at least one range exists; otherwise the table keeps only its blank row and the baseline
	 * lists stay unchanged. Default mode shows the include ranges as they are. Remove mode shows
	 * their complement within the page count, so the user picks ranges to take away. The lists are
	 * read as parallel, ascending, non-overlapping ranges, with entry i of the from list pairing
	 * with entry i of the to list.
	 */
	private void loadPagesIntoTable() {
		DefaultTableModel model = (DefaultTableModel) this.rangeTable
				.getModel();

		if (GlobalState.isIndexSpecificPages()) {
			// we only concern with specific pages
			if (GlobalState.getIncludePagesFromArrayList().size() > 0) {

				ArrayList fromArray = new ArrayList();
				ArrayList toArray = new ArrayList();
				// Example for remove mode, with included ranges 3-5 and 8-9 in a 12 page PDF. The
				// first range does not start at 1, so 1-2 is added. Between the ranges, 5+1=6 is
				// not above 8-1=7, so 6-7 is added. 12 is above the last to page 9, so 10-12 is
				// added. The table then lists 1-2, 6-7 and 10-12.
				if (!this.defaultMode) {
					// remove selection
					int pages = GlobalState.getPdfFile().getNumberOfPages();

					// remove selection
					if (GlobalState.isTrialVersion()) {
						// In trial builds the trailing complement range stops at page 10, matching
						// the slider limit; include 3-5 in a 25 page PDF gives 1-2 and 6-10.
						pages = pages > 10 ? 10 : pages;
						this.trialLabel.setVisible(true);
					}

					// remove selection
					if (((Short) GlobalState.getIncludePagesFromArrayList().get(0))
							.shortValue() != 1) {
						// means not starting from the first page
						// then, add the remove selection range at start
						fromArray.add(new Short((short) 1));
						toArray.add(new Short((short) (((Short) GlobalState
								.getIncludePagesFromArrayList().get(0))
								.shortValue() - 1)));
					}
					// add remove selection ranges all over the pdf pages
					// determine from / to ranges that are not selected
					for (int i = 1; i < GlobalState
							.getIncludePagesFromArrayList().size(); i++) {
						if ((((Short) GlobalState.getIncludePagesToArrayList().get(i - 1))
								.shortValue() + 1) <= (((Short) GlobalState
								.getIncludePagesFromArrayList().get(i)).shortValue() - 1)) {
							// means there is a gap of non selected pages,
							// thus we add this record to the non selected
							// range set
							// otherwise say: from = 4 to = 6, from = 7 to = 7,
							// then we do nothing
							fromArray.add(new Short((short) ((((Short) GlobalState
									.getIncludePagesToArrayList().get(i - 1))
									.shortValue() + 1))));
							toArray.add(new Short(
									(short) ((((Short) GlobalState
											.getIncludePagesFromArrayList()
											.get(i)).shortValue() - 1))));
						}
					}

					// determine whether we cover all the range, otherwise
					// add the pages after the last selected range up to the
					// last page as one more remove selection range
					if (pages > ((Short) GlobalState.getIncludePagesToArrayList()
							.get(
									GlobalState
											.getIncludePagesToArrayList().size() - 1))
							.shortValue()) {
						// When the last included range ends on the final usable page, as 1-5 in a
						// 5 page PDF does, no trailing range is added. If that range also starts
						// at page 1, the lists stay empty.
						fromArray.add(new Short(
								(short) ((((Short) GlobalState.getIncludePagesToArrayList()
										.get(
												GlobalState
														.getIncludePagesToArrayList()
														.size() - 1))
										.shortValue() + 1))));
						toArray.add(new Short((short) (pages)));
					}
				} else {
					// default mode
					fromArray.addAll(GlobalState.getIncludePagesFromArrayList());
					toArray.addAll(GlobalState.getIncludePagesToArrayList());
				}

				// Each range is written into the current blank last row and then a new blank row
				// is appended, so the blank row stays at the end.
				int length = fromArray.size();
				for (int i = 0; i < length; i++) {
					short from = ((Short) fromArray.get(i)).shortValue();
					short to = ((Short) toArray.get(i)).shortValue();
					// Cast to int so the cell holds an Integer, which every reader of the table
					// casts back to.
					model.setValueAt((int) from, this.rangeTable.getRowCount() - 1,
							0); // column from at the table is column 0
					model.setValueAt((int) to, this.rangeTable.getRowCount() - 1, 1);
					model.addRow(new Vector());
				}
				// Row 0 is still blank when remove mode found nothing to remove, as with included
				// range 1-5 in a 5 page PDF; in that case the sliders and the selection are left
				// alone.
				if (model.getValueAt(0, 0) != null) {
					// Reading column 1 whenever column 0 is filled relies on rows always being
					// written as from/to pairs.
					this.fromSlider.setValue((Integer) model.getValueAt(0, 0));
					this.toSlider.setValue((Integer) model.getValueAt(0, 1));
					this.rangeTable.scrollRowToVisible(0);
					this.rangeTable.setRowSelectionInterval(0, 0);
				}

				// assign to memory
				this.fromPages.addAll(fromArray);
				// These copies become the baseline for enableOrDisableControls, so Apply stays
				// disabled until the table differs from what was loaded here.
				this.toPages.addAll(toArray);
				// end assigning
			}
		}

	}

	/**
	 * Passes the dialog's own controls to addRange, which checks the button's enabled state
	 * itself.
	 */
	private void onAddClicked() {
		this.addRange(addButton, fromSlider, toSlider, rangeTable);
	}

	/**
	 * Also reached from the Delete key handler; deleteRange shows an error when no row is
	 * selected.
	 */
	private void onDeleteClicked() {
		this.deleteRange(deleteButton, rangeTable, GlobalState
				.getIncludePagesFromArrayList());
	}

	/**
	 * Copies the slider value into the spinner. JSlider and SpinnerNumberModel fire change events
	 * only when a value actually changes, so when the slider and spinner listeners copy values
	 * both ways, the exchange stops after one round.
	 */
	private void syncFromSlider() {
		this.fromSpinner.setValue(this.fromSlider.getValue());
	}

	/**
	 * Copies the toSlider value into toSpinner; syncToSlider does the reverse.
	 */
	private void syncToSpinner() {
		this.toSpinner.setValue(this.toSlider.getValue());
	}

	/**
	 * A spinner value beyond the slider maximum is clamped by the slider model: 12 on a slider
	 * with maximum 10 leaves the slider at 10.
	 */
	private void syncFromSpinner() {
		this.fromSlider.setValue(((Integer) this.fromSpinner.getValue())
				.intValue());
	}

	private void syncToSlider() {
		this.toSlider.setValue(((Integer) this.toSpinner.getValue()).intValue());
	}

	/**
	 * Compares the key's character, not its key code, with VK_DELETE, whose value 127 is also the
	 * ASCII delete character.
	 */
	private void onDeleteKey(KeyEvent evt) {
		if (evt.getKeyChar() == KeyEvent.VK_DELETE) {
			this.onDeleteClicked();
		}
	}

	/**
	 * Does nothing while the table is disabled. Selecting both columns highlights the whole row. A
	 * filled row moves the sliders to its range, while a click on the blank last row leaves the
	 * sliders where they are.
	 */
	private void onTableRowSelected() {
		if (!this.rangeTable.isEnabled()) {
			return;
		}

		this.rangeTable.setColumnSelectionInterval(0, 1);
		int selectedRow = this.rangeTable.getSelectedRow();
		if (this.rangeTable.getValueAt(selectedRow, 0) != null) {
			// The row index comes from the view, and the view matches the model because sorting is
			// switched off in initComponents.
			int from = ((Integer) this.rangeTable.getValueAt(selectedRow, 0))
					.intValue();
			int to = ((Integer) this.rangeTable.getValueAt(selectedRow, 1))
					.intValue();
			this.fromSlider.setValue(from);
			this.toSlider.setValue(to);
		}
	}

	/**
	 * Rejects a range whose from page is above its to page, then any range that shares a page with
	 * an existing row, and only then appends it. With an existing row 4-6: 5-8 fails the first
	 * test because 5 lies in 4-6, 2-5 fails the second for the same reason, 2-10 fails the third
	 * because it encloses 4-6, and 7-9 passes. On a clash, the clashing row is scrolled to and
	 * selected before the error shows.
	 */
	public final void addRange(JButton addButton, JSlider fromSlider,
			JSlider toSlider, JXTable rangeTable) {
		// A disabled Add button turns this into a no-op, which also covers calls that do not come
		// from a click.
		if (!addButton.isEnabled()) {
			return;
		}

		if (fromSlider.getValue() > toSlider.getValue()) {
			MessageDialogs.showMessageDialogAndBeep(
					null,
					null,
					bundle.getString(StringLookup.StringDecoder.decode(12268)),
					bundle.getString(StringLookup.StringDecoder.decode(104)),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		int from = fromSlider.getValue();
		int to = toSlider.getValue();

		// check overlap of the new range against the existing ranges
		if (rangeTable.getValueAt(0, 0) != null) {
			for (int i = 0; i <= (rangeTable.getRowCount() - 2); i++) { // skip
																// the last
																// (empty) row
				int x = ((Integer) rangeTable.getValueAt(i, 0)).intValue();
				int y = ((Integer) rangeTable.getValueAt(i, 1)).intValue();
				if (((from >= x) && (from <= y))
						|| ((to >= x) && (to <= y))
						|| ((from < x) && (to > y)) /*
													 * x lies between from and
													 * to; y lies between from
													 * and to
													 */) {
					rangeTable.scrollRowToVisible(i);
					rangeTable.setRowSelectionInterval(i, i);
					MessageDialogs.showMessageDialogAndBeep(
							null,
							null,
							bundle.getString(StringLookup.StringDecoder.decode(66508)),
							bundle.getString(StringLookup.StringDecoder.decode(104)),
							JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
		}
		// end overlap checking

		DefaultTableModel model = (DefaultTableModel) rangeTable.getModel();
		// Write into the blank last row, then append a new blank row.
		model.setValueAt(from, rangeTable.getRowCount() - 1, 0); // at the end
																	// of the
																	// table
		model.setValueAt(to, rangeTable.getRowCount() - 1, 1); // at the end of
																// the table
		model.addRow(new Vector());
		rangeTable.scrollRowToVisible(rangeTable.getRowCount() - 1);
		// After the append, the new range sits at rowCount - 2, just above the new blank row.
		rangeTable.setRowSelectionInterval(rangeTable.getRowCount() - 2,
				rangeTable.getRowCount() - 2);

		// enable or disable apply
		this.enableOrDisableControls();

	}

	/**
	 * Removes the selected filled rows, never the blank last row, and keeps one row highlighted
	 * afterwards; with nothing selected it shows an error instead. Rows are removed from the
	 * highest index down, because removing a row shifts every later row up by one. With rows 1 and
	 * 3 selected, removing 1 first would move the old row 3 to index 2, and the second removal
	 * would then hit the wrong range.
	 */
	public final void deleteRange(JButton deleteButton, JXTable rangeTable,
			ArrayList includePagesFromArrayList) {
		if (!deleteButton.isEnabled()) {
			return;
		}

		if (rangeTable.getSelectedRowCount() <= 0) {
			MessageDialogs.showMessageDialogAndBeep(null, null, bundle
					.getString(StringLookup.StringDecoder.decode(66486)), bundle
					.getString(StringLookup.StringDecoder.decode(104)),
					JOptionPane.ERROR_MESSAGE);
		} else {
			DefaultTableModel model = (DefaultTableModel) rangeTable.getModel();

			// remove the selected rows in reverse order so that the
			// remaining indexes stay valid
			int length = rangeTable.getSelectedRowCount();
			int[] selectedRowsIndex = rangeTable.getSelectedRows();
			int[] reverseSelectedRowsIndex = new int[length];

			// get the elements with reverse order
			int index = 0;
			// Walks the selection backwards: selected rows [1, 3, 4] become [4, 3, 1].
			for (int i = 0; i < rangeTable.getSelectedRowCount(); i++) {
				index++;
				reverseSelectedRowsIndex[i] = selectedRowsIndex[length - index];
			}

			for (int row : reverseSelectedRowsIndex) {
				// The blank last row can be part of a selection; skipping it keeps the table's
				// blank row in place.
				if (rangeTable.getValueAt(row, 0) == null) {
					// bypass this row
					continue;
				}
				model.removeRow(row);
				// keep a row highlighted after the removal
				if (rangeTable.getValueAt(row, 0) != null) {
					// select at the same offset as the deleted one
					rangeTable.setRowSelectionInterval(row, row);
				} else if (row > 0) {
					// entering at the last row, select the last row;
					if (rangeTable.getValueAt(row - 1, 0) != null) {
						// Example: rows 1-2, 4-5 and the blank row, with 4-5 deleted. Index 1 is
						// now blank, so row 0 (1-2) gets selected.
						rangeTable.setRowSelectionInterval(row - 1, row - 1);
					}
				}
			}

			// enable or disable apply
			this.enableOrDisableControls();

		}
	}

	/**
	 * Enable or disable apply controls based on the newest range settings
	 * comparing to previous range settings
	 */
	public final void enableOrDisableControls() {
		// These local lists shadow the baseline fields of the same name. The locals hold the
		// current table rows, while this.fromPages and this.toPages hold what loadPagesIntoTable
		// loaded.
		ArrayList fromPages = new ArrayList();
		ArrayList toPages = new ArrayList();

		int length = this.rangeTable.getRowCount();
		if (length > 1) {
			// at least there has a input and that input is not null (by default
			// it is a null input)
			for (int i = 0; i < length - 1; i++) { // minus the last empty row
				// Table Integers are narrowed to Short so they compare with the baseline lists.
				fromPages.add(new Short(((Integer) this.rangeTable
						.getValueAt(i, 0)).shortValue()));
				toPages.add(new Short(((Integer) this.rangeTable
						.getValueAt(i, 1)).shortValue()));
			}
		}

		// Apply is enabled only when the table differs from the baseline, and the comparison is by
		// position. With baseline 1-3: a table of 1-3 and 5-6 differs in size, a table of 1-4
		// differs at index 0, and a table of 1-3 again matches, which disables Apply. Two empty
		// lists also match.
		boolean enabled = false;
		if (this.fromPages.size() != fromPages.size()) {
			// means already changed either add or delete
			enabled = true;
		} else {
			// have the same length
			if (fromPages.size() != 0) {
				for (int i = 0; i < fromPages.size(); i++) {
					short x = ((Short) this.fromPages.get(i)).shortValue();
					short y = ((Short) this.toPages.get(i)).shortValue();
					short x2 = ((Short) fromPages.get(i)).shortValue();
					short y2 = ((Short) toPages.get(i)).shortValue();
					if (x != x2 || y != y2) {
						enabled = true;
						break;
					}
				}
			}
		}

		this.applyButton.setEnabled(enabled);
	}

	/**
	 * Turns the table rows into page lists and passes them, with the mode, to
	 * PageRangeCalculator.calculateFinalPages; the remove-mode check then reads the include lists
	 * back from GlobalState. A table with only the blank row clears both include lists instead and
	 * does not mark the project for saving. The dialog then hides, except in remove mode when the
	 * include list comes back empty: that case restores the earlier lists, shows an error and
	 * leaves the dialog open.
	 */
	private void applySelection() {
		// keep the current ranges so that they can be restored
		ArrayList previousFromPages = GlobalState.getIncludePagesFromArrayList();
		ArrayList previousToPages = GlobalState.getIncludePagesToArrayList();
		// load the table values into arraylist
		int rowCount = this.rangeTable.getRowCount();

		if (rowCount > 1) {
			// at least there has a input and that input is not null (by default
			// it is a null input)
			ArrayList fromX = new ArrayList();
			ArrayList toX = new ArrayList();
			for (int i = 0; i < rowCount - 1; i++) { // minus the last empty row
				fromX.add(new Short(((Integer) this.rangeTable.getValueAt(i, 0))
						.shortValue()));
				toX.add(new Short(((Integer) this.rangeTable.getValueAt(i, 1))
						.shortValue()));
			}

			new pages.ranges.PageRangeCalculator().calculateFinalPages(this.defaultMode, fromX, toX);
			// mark this project as need saving now
			this.projectController.projectNeedSaving(this.selectionFrame);
		} else {
			// An empty table clears both include lists; the project is not flagged for saving on
			// this path.
			GlobalState.setIncludePagesFromArrayList(new ArrayList());
			GlobalState.setIncludePagesToArrayList(new ArrayList());
		}

		// in remove mode, removing every page is not allowed
		if (!this.defaultMode) {
			// rowCount > 1 limits the check to a non-empty table, since the empty-table branch
			// above always leaves the list empty.
			if ((rowCount > 1)/* have something to delete input */
					&& (GlobalState.getIncludePagesFromArrayList().size() == 0)) {
				// means user removed everything from the selection,
				// revert back to the previous ranges
				GlobalState.setIncludePagesFromArrayList(previousFromPages);
				GlobalState.setIncludePagesToArrayList(previousToPages);
				MessageDialogs.showMessageDialogAndBeep(
						null,
						null,
						bundle.getString(StringLookup.StringDecoder.decode(66466)),
						bundle.getString(StringLookup.StringDecoder.decode(104)),
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		this.hideAndFocusParent();
	}

	/**
	 * Hides rather than disposes, so the dialog object and its table rows remain after closing;
	 * focus then goes to the selection frame's text field.
	 */
	private void hideAndFocusParent() {
		// hide dialog and focus back to mainframe
		this.setVisible(false);
		this.selectionFrame.setFocusable(true);
		this.selectionFrame.toFront();
		this.selectionFrame.getSelectPDFTextField().requestFocus();
	}

	/**
	 * Within this class, the GlobalState include lists change only in applySelection, so
	 * cancelling just hides the dialog and leaves them untouched.
	 */
	private void onCancel() {
		this.hideAndFocusParent();
	}

	/**
	 * Creates every component and lays it out on a JGoodies FormLayout grid of 27 columns and 43
	 * rows, where the even-numbered columns and rows are the small gap specs. It also wires each
	 * control to its listener class. Cell positions in the cc.xy and cc.xywh calls refer to this
	 * grid, so inserting a row or column spec shifts every placement after it.
	 */
	private void initComponents() {
		this.iconLabel = new JLabel();
		this.titleLabel = new JLabel();
		this.backgroundLabel = new JLabel();
		this.topSeparator = new JSeparator();
		this.descriptionLabel = new JLabel();
		this.toLabel = new JLabel();
		this.fromSlider = new JSlider();
		this.fromSpinner = new JSpinner();
		this.fromLabel = new JLabel();
		this.toSlider = new JSlider();
		this.toSpinner = new JSpinner();
		this.trialLabel = new JLabel();
		this.rangePanel = new JLabel();
		this.addButton = new JButton();
		this.deleteButton = new JButton();
		this.tableScrollPane = new JScrollPane();
		this.rangeTable = new JXTable();
		this.bottomSeparator = new JSeparator();
		this.buttonPanel = new JPanel();
		this.applyButton = new JButton();
		this.cancelButton = new JButton();
		CellConstraints cc = new CellConstraints();

		// ======== this ========
		this.setResizable(false);
		// APPLICATION_MODAL blocks input to every other window of the application while the dialog
		// is visible.
		this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		this.setFont(new Font(
				StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));

		this.addWindowListener(new PageRangeWindowListener(this));
		this.addComponentListener(new PageRangeComponentShownListener(this));

		Container contentPane = this.getContentPane();
		contentPane.setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec(Sizes.dluX(13)),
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
				new ColumnSpec(Sizes.dluX(16)),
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
				new ColumnSpec(Sizes.DLUX8),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(13)) }, new RowSpec[] {
				new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
				FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)),
				FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)),
				FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(10)),
				FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.dluY(13)),
				FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.DLUY3),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
				FormFactory.LINE_GAP_ROWSPEC, new RowSpec(Sizes.DLUY2),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.DLUY2, 0.0),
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
				new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0), }));

		// ---- iconLabel ----
		this.iconLabel.setIcon(new ImageIcon(
				getClass()
						.getResource(
								StringLookup.StringDecoder.decode(66944))));
		// Added before backgroundLabel because Swing paints components added earlier on top, so
		// the icon and title show over the white background label that spans the same cells.
		contentPane.add(this.iconLabel, cc.xywh(1, 1, 6, 5,
				CellConstraints.CENTER, CellConstraints.CENTER));

		// ---- titleLabel ----
		this.titleLabel.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 24));
		contentPane.add(this.titleLabel, cc.xywh(7, 1, 11, 5,
				CellConstraints.LEFT, CellConstraints.DEFAULT));

		// ---- backgroundLabel ----
		this.backgroundLabel.setForeground(new Color(204, 0, 0));
		this.backgroundLabel.setBackground(Color.white);
		this.backgroundLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		this.backgroundLabel.setOpaque(true);
		// Spans all 27 columns and rows 1 to 5, forming the header band under the icon and title.
		contentPane.add(this.backgroundLabel, cc.xywh(1, 1, 27, 5));

		// ---- topSeparator ----
		this.topSeparator.setForeground(Color.black);
		this.topSeparator.setBackground(Color.black);
		contentPane.add(this.topSeparator, cc.xywh(1, 6, 27, 1));

		// ---- descriptionLabel ----
		this.descriptionLabel.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 12));
		contentPane.add(this.descriptionLabel, cc.xywh(2, 7, 25, 6));

		// ---- toLabel ----
		this.toLabel.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		contentPane.add(this.toLabel, cc.xywh(4, 17, 4, 1,
				CellConstraints.RIGHT, CellConstraints.DEFAULT));

		// ---- fromSlider ----
		this.fromSlider.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		// The default slider range is 0..100, so 1 is already a valid value; the real maximum
		// comes from reConfigureComponents.
		this.fromSlider.setValue(1);
		this.fromSlider.setMinimum(1);
		// The sliders cannot take keyboard focus, so typed input goes to the spinners and the
		// table.
		this.fromSlider.setFocusable(false);
		this.fromSlider.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		this.fromSlider.addChangeListener(new SyncFromSliderChangeListener(this));
		contentPane.add(this.fromSlider, cc.xywh(9, 15, 9, 1));

		// ---- fromSpinner ----
		this.fromSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(1),
				Integer.valueOf(1), null, Integer.valueOf(1)));
		// The listener is registered on the JSpinner rather than on its model, so it keeps working
		// after reConfigureComponents swaps in a bounded model.
		this.fromSpinner.addChangeListener(new SyncFromSpinnerChangeListener(this));
		contentPane.add(this.fromSpinner, cc.xywh(19, 15, 5, 1));

		// ---- fromLabel ----
		this.fromLabel.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		contentPane.add(this.fromLabel, cc.xywh(4, 15, 4, 1,
				CellConstraints.RIGHT, CellConstraints.DEFAULT));

		// ---- toSlider ----
		this.toSlider.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.toSlider.setMinimum(1);
		this.toSlider.setValue(1);
		this.toSlider.setFocusable(false);
		this.toSlider.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		this.toSlider.addChangeListener(new DialogStateListener(this));
		contentPane.add(this.toSlider, cc.xywh(9, 17, 9, 1));

		// ---- toSpinner ----
		this.toSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(1),
				Integer.valueOf(1), null, Integer.valueOf(1)));
		this.toSpinner.addChangeListener(new SyncToSliderChangeListener(this));
		contentPane.add(this.toSpinner, cc.xywh(19, 17, 5, 1));

		// ---- trialLabel ----
		this.trialLabel.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.BOLD, 9));
		this.trialLabel.setForeground(Color.red);
		this.trialLabel.setHorizontalAlignment(SwingConstants.CENTER);
		contentPane.add(this.trialLabel, cc.xywh(18, 19, 7, 1,
				CellConstraints.CENTER, CellConstraints.DEFAULT));

		// ---- rangePanel ----
		this.rangePanel.setBorder(new EtchedBorder());
		this.rangePanel.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		// Added after the sliders, spinners and labels it surrounds, so it is painted beneath them
		// as a bordered frame over rows 13 to 20.
		contentPane.add(this.rangePanel, cc.xywh(2, 13, 25, 8));

		// ---- addButton ----
		this.addButton.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		this.addButton.setMargin(new Insets(0, 0, 0, 0));
		this.addButton.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.addButton
				.setIcon(new ImageIcon(
						getClass()
								.getResource(
										StringLookup.StringDecoder.decode(-29710))));
		this.addButton.setPressedIcon(new ImageIcon(getClass().getResource(
				StringLookup.StringDecoder.decode(-29686))));
		this.addButton.setRolloverIcon(new ImageIcon(getClass().getResource(
				StringLookup.StringDecoder.decode(-29686))));
		this.addButton.setFocusPainted(false);
		this.addButton
				.addActionListener(new SelectPdfLanguageSecondActionHandler(this));
		contentPane.add(this.addButton, cc.xy(13, 23));

		// ---- deleteButton ----
		this.deleteButton.setMargin(new Insets(0, 0, 0, 0));
		this.deleteButton.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		this.deleteButton.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.deleteButton
				.setIcon(new ImageIcon(
						getClass()
								.getResource(
										StringLookup.StringDecoder.decode(-25346))));
		this.deleteButton.setPressedIcon(new ImageIcon(getClass().getResource(
				StringLookup.StringDecoder.decode(-25324))));
		this.deleteButton.setRolloverIcon(new ImageIcon(getClass().getResource(
				StringLookup.StringDecoder.decode(-25324))));
		this.deleteButton.setFocusPainted(false);
		this.deleteButton
				.addActionListener(new SelectPdfLanguageActionHandler(this));
		contentPane.add(this.deleteButton, cc.xy(15, 23));

		// ======== tableScrollPane ========
		{
			this.tableScrollPane.setFont(new Font(StringLookup.StringDecoder.decode(771),
					Font.PLAIN, 13));

			// ---- rangeTable ----
			this.rangeTable.setModel(new DefaultTableModel(new Object[][] { { null, null }, },
					new String[] { StringLookup.StringDecoder.decode(66981),
							StringLookup.StringDecoder.decode(66986) }));
			this.rangeTable.setBorder(new BevelBorder(BevelBorder.LOWERED));
			this.rangeTable.setCursor(Cursor.getPredefinedCursor(
					Cursor.HAND_CURSOR));
			// Cells are not editable, so ranges change only through addRange and deleteRange,
			// which run the order and overlap checks.
			this.rangeTable.setEditable(false);
			// Sorting stays off so that the view row indexes used for reads match the model row
			// indexes used for writes and removal, and the blank row stays last.
			this.rangeTable.setSortable(false);

			this.rangeTable.setFont(new Font(StringLookup.StringDecoder.decode(771),
					Font.PLAIN, 13));
			this.rangeTable.setRowHeight(21);
			this.rangeTable.addKeyListener(new DialogKeyReleasedAdapter(this));
			this.rangeTable.addMouseListener(new TableRowMouseReleaseAdapter(this));

			this.tableScrollPane.setViewportView(this.rangeTable);
		}
		contentPane.add(this.tableScrollPane, cc.xywh(7, 27, 15, 9));

		// ---- bottomSeparator ----
		this.bottomSeparator.setFont(new Font(StringLookup.StringDecoder.decode(771),
				Font.PLAIN, 13));
		contentPane.add(this.bottomSeparator, cc.xywh(1, 38, 27, 1,
				CellConstraints.DEFAULT, CellConstraints.CENTER));

		// ======== buttonPanel ========
		{
			this.buttonPanel.setFont(new Font(StringLookup.StringDecoder.decode(771),
					Font.PLAIN, 13));
			this.buttonPanel.setLayout(new FormLayout(new ColumnSpec[] {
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
					new ColumnSpec(Sizes.dluX(13)) }, RowSpec
					.decodeSpecs(StringLookup.StringDecoder.decode(15221))));

			// ---- applyButton ----
			this.applyButton.setFont(new Font(StringLookup.StringDecoder.decode(771),
					Font.PLAIN, 13));
			this.applyButton.setCursor(Cursor
					.getPredefinedCursor(Cursor.HAND_CURSOR));
			this.applyButton.setMargin(new Insets(0, 0, 0, 0));
			this.applyButton
					.setIcon(new ImageIcon(
							getClass()
									.getResource(
											StringLookup.StringDecoder.decode(7247))));
			this.applyButton.setPressedIcon(new ImageIcon(getClass()
					.getResource(StringLookup.StringDecoder.decode(7263))));
			this.applyButton.setRolloverIcon(new ImageIcon(getClass()
					.getResource(StringLookup.StringDecoder.decode(7263))));
			this.applyButton.setFocusPainted(false);
			// Apply starts disabled; enableOrDisableControls turns it on once the table differs
			// from the loaded ranges.
			this.applyButton.setEnabled(false);
			this.applyButton.addActionListener(new ApplySelectionActionListener(this));
			// Apply spans columns 1 to 5 and Cancel spans columns 7 to 11 of the 11-column button
			// panel grid.
			this.buttonPanel.add(this.applyButton, cc.xywh(1, 1, 5, 1));

			// ---- cancelButton ----
			this.cancelButton.setFont(new Font(StringLookup.StringDecoder.decode(771),
					Font.PLAIN, 13));
			this.cancelButton.setCursor(Cursor
					.getPredefinedCursor(Cursor.HAND_CURSOR));
			this.cancelButton.setMargin(new Insets(0, 0, 0, 0));
			this.cancelButton
					.setIcon(new ImageIcon(
							getClass()
									.getResource(
											StringLookup.StringDecoder.decode(5233))));
			this.cancelButton
					.setPressedIcon(new ImageIcon(
							getClass()
									.getResource(
											StringLookup.StringDecoder.decode(5253))));
			this.cancelButton
					.setRolloverIcon(new ImageIcon(
							getClass()
									.getResource(
											StringLookup.StringDecoder.decode(5253))));
			this.cancelButton.setFocusPainted(false);
			this.cancelButton.addActionListener(new HideDialogActionListener(this));
			this.buttonPanel.add(this.cancelButton, cc.xywh(7, 1, 5, 1));
		}
		contentPane.add(this.buttonPanel, cc.xywh(5, 41, 19, 1,
				CellConstraints.CENTER, CellConstraints.DEFAULT));
		// pack must come first, because setLocationRelativeTo centres the dialog over its owner
		// using the packed size.
		this.pack();
		this.setLocationRelativeTo(this.getOwner());

		// Sets the default-mode texts; in remove mode, reConfigureComponents later replaces the
		// title, heading and description.
		this.updateTexts();
	}

	/**
	 * Sets the texts for labels and buttons; every key here is looked up in the bundle current at
	 * call time.
	 */
	private void updateTexts() {
		ResourceBundle bundle = GlobalState.getBundle();

		this.setTitle(bundle.getString(StringLookup.StringDecoder.decode(66989)));
		this.titleLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(67024)));
		this.descriptionLabel.setText(bundle
				.getString(StringLookup.StringDecoder.decode(67070)));
		this.toLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(67116)));
		this.fromLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(67153)));
		this.trialLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(67192)));
		this.applyButton.setText(bundle.getString(StringLookup.StringDecoder.decode(12216)));
		this.cancelButton.setText(bundle.getString(StringLookup.StringDecoder.decode(7748)));
	}

	// static hooks used by the listener classes of this package

	static final void callHideAndFocusParent(PageRangeDialog dialog) {
		// Each hook takes the dialog explicitly and forwards to its private method, so package
		// classes can trigger it without those methods becoming wider in visibility.
		dialog.hideAndFocusParent();
	}

	static final void callRefreshToolTips(PageRangeDialog dialog) {
		dialog.refreshToolTips();
	}

	static final void callOnCancel(PageRangeDialog dialog) {
		dialog.onCancel();
	}

	static final void callLoadPagesIntoTable(PageRangeDialog dialog) {
		dialog.loadPagesIntoTable();
	}

	static final void callSyncFromSlider(PageRangeDialog dialog) {
		dialog.syncFromSlider();
	}

	static final void callSyncFromSpinner(PageRangeDialog dialog) {
		dialog.syncFromSpinner();
	}

	static final void callSyncToSpinner(PageRangeDialog dialog) {
		dialog.syncToSpinner();
	}

	static final void callSyncToSlider(PageRangeDialog dialog) {
		dialog.syncToSlider();
	}

	static final void callOnAddClicked(PageRangeDialog dialog) {
		dialog.onAddClicked();
	}

	static final void callOnDeleteClicked(PageRangeDialog dialog) {
		dialog.onDeleteClicked();
	}

	static final void callOnDeleteKey(PageRangeDialog dialog, KeyEvent evt) {
		// The event is passed on unchanged; the Delete check happens in onDeleteKey.
		dialog.onDeleteKey(evt);
	}

	static final void callOnTableRowSelected(PageRangeDialog dialog) {
		dialog.onTableRowSelected();
	}

	static final void callApplySelection(PageRangeDialog dialog) {
		// Applying can leave the dialog open (see applySelection), so a caller should not assume
		// the dialog is hidden afterwards.
		dialog.applySelection();
	}

}
