/*
 * Builds a modal dialog that edits one PageNumbering. The format and template combos are filled
 * with sample numbers that PageNumberWriter computes, and each combo's selected index is the value
 * stored. The static methods at the end give the listener classes and IndexPdfWorker2 access to
 * the dialog's fields and forward to its private steps. fillFields shows the stored values,
 * updateSample redraws the sample line, preview runs one IndexPdfWorker2 at a time, save copies
 * every field back and closes, and closeDialog closes without writing. The PageNumbering is
 * written to only in save.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Logger;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import app.settings.PageNumbering;
import app.settings.SettingsManager;
import pdf.index.PageNumberWriter;

/**
 * The page numbering of the index pages (settings dialog, writing-the-index page): number format, first number,
 * position and template of the numbers, and whether the first index page is numbered. A sample shows the numbers
 * of the first pages; Preview writes a sample index with these settings (IndexPdfWorker2) and opens it. The settings
 * dialog writes the changed settings when it is saved.
 */
class ItemController extends JDialog {

    static Logger logger = Logger.getLogger(ItemController.class);
    /**
     * Read once when the class loads; every label and position name comes from this bundle.
     */
    static ResourceBundle bundle = GlobalState.getBundle();

    /** Number positions as PageNumberWriter reads them; index 6 is a separator. */
    private static final String[] POSITION_KEYS = {"pageNumbering.topRight", "pageNumbering.topCenter", "pageNumbering.topLeft",
            "pageNumbering.bottomRight", "pageNumbering.bottomCenter", "pageNumbering.bottomLeft", null,
            "pageNumbering.topOddLeft", "pageNumbering.topOddRight", "pageNumbering.bottomOddLeft", "pageNumbering.bottomOddRight"};
    /**
     * These are the numbers of entries put in the format and template combos. fillFields clamps
     * stored values into 0..FORMATS-1 and 0..TEMPLATES-1, so setSelectedIndex never gets an index
     * out of range.
     */
    private static final int FORMATS = 5, TEMPLATES = 7;

    /**
     * Edited in place and only by save, so closing any other way leaves it as it was.
     */
    private final PageNumbering pageNumbering;
    /** The template of the sample index. */
    private final String currentTemplate;
    /**
     * Null until setSettingsManager is called; the dialog itself only stores this value and hands
     * it out.
     */
    private SettingsManager settingsManager;
    /**
     * The last preview started, or null before the first; isPreviewIdle uses it to allow one
     * preview at a time.
     */
    private IndexPdfWorker2 previewWorker;

    private JComboBox numbersFormatBox;
    private JSpinner startAtSpinner;
    private JComboBox numbersPositionBox;
    private JComboBox numbersTemplateBox;
    private JCheckBox ignoreFirstPageBox;
    private JLabel sampleLabel;
    private JButton previewButton;
    private JButton okButton;
    private JButton cancelButton;

    ItemController(JDialog owner, PageNumbering pageNumbering, String currentTemplate) {
        super(owner, true);
        this.pageNumbering = pageNumbering;
        this.currentTemplate = currentTemplate;
        // Builds the components only; the stored values are shown later by fillFields.
        initComponents();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        JLabel titleLabel = new JLabel(bundle.getString("pageNumbering.title"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 18f));
        numbersFormatBox = new JComboBox();
        for (int format = 0; format < FORMATS; format++) {
            // Entry n samples format n with template 0 and start 0: the numbers of pages 1 to 3
            // joined by commas, then ", ...". The combo index is therefore the format number.
            numbersFormatBox.addItem(numbers(format, 0, 0, false, ", ") + ", ...");
        }
        numbersFormatBox.addItemListener(new ItemControllerForwarder(this));
        // The spinner shows 1 to 9999 in steps of 1. getStartAt subtracts one, so the stored start
        // runs from 0 to 9998.
        startAtSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 9999, 1));
        startAtSpinner.addChangeListener(new MenuSettingsChangeHandler(this));
        SeparatorSkippingComboModel positions = new SeparatorSkippingComboModel(this);
        for (String key : POSITION_KEYS) {
            // A null key becomes a JSeparator rather than text. This keeps every entry at the
            // index of its key, so the stored position is that index.
            positions.addElement(key == null ? new JSeparator() : bundle.getString(key));
        }
        numbersPositionBox = new JComboBox(positions);
        numbersPositionBox.setRenderer(new ToolTipListCellRenderer(new DefaultListCellRenderer()));
        // Enough rows to show every entry, the separator included, without a scroll bar.
        numbersPositionBox.setMaximumRowCount(POSITION_KEYS.length);
        numbersTemplateBox = new JComboBox();
        for (int template = 0; template < TEMPLATES; template++) {
            // Template samples use format 0 and show only page 1, because the empty separator
            // stops the loop in numbers before page 2.
            numbersTemplateBox.addItem(numbers(0, template, 0, false, ""));
        }
        numbersTemplateBox.addItemListener(new ItemControllerForwarder(this));
        ignoreFirstPageBox = new JCheckBox(bundle.getString("pageNumbering.ignoreFirstPage"));
        ignoreFirstPageBox.addItemListener(new ItemControllerForwarder(this));
        sampleLabel = new JLabel();
        previewButton = new JButton(bundle.getString("pageNumbering.preview"));
        previewButton.addActionListener(new SearchPanelLoadListener(this));
        okButton = new JButton(bundle.getString("pageNumbering.ok"));
        okButton.addActionListener(new SearchPanelActionListener(this));
        cancelButton = new JButton(bundle.getString("pageNumbering.cancel"));
        cancelButton.addActionListener(new ItemActionListener(this));

        setTitle(titleLabel.getText());
        setResizable(false);
        // The close button does nothing by itself; closing goes through the registered window
        // listener.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new MenuSettingsWindowHandler(this));
        // Escape works anywhere in the window, not only in the focused component.
        getRootPane().registerKeyboardAction(new MenuActionForwarder(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Pressing Enter in the dialog presses OK.
        getRootPane().setDefaultButton(okButton);

        JPanel buttons = new JPanel(new FormLayout("pref, 6dlu, pref, 6dlu, pref", "pref"));
        buttons.add(previewButton, cc.xy(1, 1));
        buttons.add(okButton, cc.xy(3, 1));
        buttons.add(cancelButton, cc.xy(5, 1));
        Container contentPane = getContentPane();
        // Labels go in column 2 and fields in the 160dlu column 4; components sit on the even
        // rows, with the gaps between them.
        contentPane.setLayout(new FormLayout("10dlu, pref, 6dlu, fill:160dlu, 10dlu",
                "10dlu, pref, 8dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 6dlu, pref, 8dlu, pref, 10dlu, pref, 10dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 3));
        contentPane.add(new JLabel(bundle.getString("pageNumbering.format")), cc.xy(2, 4));
        contentPane.add(numbersFormatBox, cc.xy(4, 4));
        contentPane.add(new JLabel(bundle.getString("pageNumbering.firstNumber")), cc.xy(2, 6));
        contentPane.add(startAtSpinner, cc.xy(4, 6, CellConstraints.LEFT, CellConstraints.DEFAULT));
        contentPane.add(new JLabel(bundle.getString("pageNumbering.position")), cc.xy(2, 8));
        contentPane.add(numbersPositionBox, cc.xy(4, 8));
        contentPane.add(new JLabel(bundle.getString("pageNumbering.template")), cc.xy(2, 10));
        contentPane.add(numbersTemplateBox, cc.xy(4, 10));
        contentPane.add(ignoreFirstPageBox, cc.xyw(2, 12, 3));
        contentPane.add(new JLabel(bundle.getString("pageNumbering.sample")), cc.xy(2, 14));
        contentPane.add(sampleLabel, cc.xy(4, 14));
        contentPane.add(buttons, cc.xyw(2, 16, 3, CellConstraints.CENTER, CellConstraints.DEFAULT));
        // Packed first so the size is known when the dialog is centred on its owner.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** The numbers of the first three pages (only the first when no separator is given), as the index writer writes them. */
    private String numbers(int format, int template, int startAt, boolean ignoreFirstPage, String separator) {
        // A fresh PageNumbering, so building samples never touches the one being edited.
        PageNumbering sample = new PageNumbering();
        sample.setNumbersFormat(format);
        sample.setNumbersTemplate(template);
        sample.setStartAt(startAt);
        PageNumberWriter writer = new PageNumberWriter();
        writer.setPaginatorSetup(sample);
        // With ignoreFirstPage the text starts empty and page 1 is left out.
        StringBuilder text = new StringBuilder(ignoreFirstPage ? "" : writer.getFinalPageNumberToWrite(1));
        // Pages 2 and 3 are added only when a non-empty separator is given.
        for (int page = 2; page <= 3 && separator.length() > 0; page++) {
            // The separator goes in only after existing text, so skipping page 1 leaves no leading
            // separator. With separator "    ", the result is page 2's number, four spaces, then
            // page 3's number.
            text.append(text.length() > 0 ? separator : "").append(writer.getFinalPageNumberToWrite(page));
        }
        return text.toString();
    }

    /** Shows the stored page numbering. */
    private void fillFields() {
        // Clamped into the combo's range: a stored format of 7 selects 4, and -1 selects 0.
        numbersFormatBox.setSelectedIndex(Math.max(0, Math.min(pageNumbering.getNumbersFormat(), FORMATS - 1)));
        // Shows the stored start plus one, but at least 1: a stored 0 shows 1, and a stored -3
        // also shows 1.
        startAtSpinner.setValue(Math.max(1, pageNumbering.getStartAt() + 1));
        numbersPositionBox.setSelectedIndex(Math.max(0, Math.min(pageNumbering.getNumbersPosition(), POSITION_KEYS.length - 1)));
        numbersTemplateBox.setSelectedIndex(Math.max(0, Math.min(pageNumbering.getNumbersTemplate(), TEMPLATES - 1)));
        ignoreFirstPageBox.setSelected(pageNumbering.isIgnoreFirstPage());
        // Run once more after every field is set, since listeners fired by the setters above may
        // have seen a half-filled form.
        updateSample();
    }

    private void updateSample() {
        // Reads the current widgets rather than the PageNumbering, so the sample follows unsaved
        // changes; the position plays no part in it.
        sampleLabel.setText(numbers(numbersFormatBox.getSelectedIndex(), numbersTemplateBox.getSelectedIndex(), getStartAt(this),
                ignoreFirstPageBox.isSelected(), "    ") + "    ...");
    }

    /** Writes a sample index with the numbering shown and opens it; one preview at a time. */
    private void preview() {
        // A worker that is still running blocks a second one.
        if (!isPreviewIdle()) {
            return;
        }
        previewWorker = new IndexPdfWorker2(this);
        // SwingWorker reports its state changes on the event thread, so the button is re-enabled
        // there once the worker is done.
        previewWorker.addPropertyChangeListener(event -> updatePreviewButton());
        // Disabled before execute so that a second click cannot start another worker.
        previewButton.setEnabled(false);
        previewWorker.execute();
    }

    private boolean isPreviewIdle() {
        // isDone becomes true once the worker has finished, whether normally, by exception or by
        // cancellation.
        return previewWorker == null || previewWorker.isDone();
    }

    private void updatePreviewButton() {
        // Also reached through handleActivated, so the button is brought back in line whenever the
        // dialog becomes active again.
        previewButton.setEnabled(isPreviewIdle());
    }

    private void save() {
        // Combo indexes are stored as they are; the start is the spinner value minus one.
        pageNumbering.setNumbersFormat(numbersFormatBox.getSelectedIndex());
        pageNumbering.setStartAt(getStartAt(this));
        pageNumbering.setNumbersPosition(numbersPositionBox.getSelectedIndex());
        pageNumbering.setNumbersTemplate(numbersTemplateBox.getSelectedIndex());
        pageNumbering.setIgnoreFirstPage(ignoreFirstPageBox.isSelected());
        closeDialog();
    }

    private void closeDialog() {
        // Releases the window; the owner then gets focus back.
        dispose();
        getOwner().requestFocus();
    }

    // ---- accessors of the listener classes and of IndexPdfWorker2 ----

    static final JComboBox getNumbersFormatBox(ItemController d) { return d.numbersFormatBox; }
    static final JComboBox getNumbersPositionBox(ItemController d) { return d.numbersPositionBox; }
    static final JComboBox getNumbersTemplateBox(ItemController d) { return d.numbersTemplateBox; }
    static final JCheckBox getIgnoreFirstPageBox(ItemController d) { return d.ignoreFirstPageBox; }
    /** The spinner shows the number of the first index page; the settings keep what is added to the page count. */
    static final int getStartAt(ItemController d) { return ((Number) d.startAtSpinner.getValue()).intValue() - 1; }
    static final SettingsManager getSettingsManager(ItemController d) { return d.settingsManager; }
    /**
     * The only place the settingsManager field is set.
     */
    static final void setSettingsManager(ItemController d, SettingsManager settingsManager) { d.settingsManager = settingsManager; }
    /**
     * Returns the template string given to the constructor.
     */
    static final String getPdfDocument(ItemController d) { return d.currentTemplate; }
    static final void onItemChanged(ItemController d) { d.updateSample(); }
    static final void handleStateChanged(ItemController d) { d.updateSample(); }
    static final void onLoadAction(ItemController d) { d.preview(); }
    static final void onAction(ItemController d) { d.save(); }
    /**
     * Closes without writing anything, as handleClosing does.
     */
    static final void handleAction(ItemController d) { d.closeDialog(); }
    static final void handleOpened(ItemController d) { d.fillFields(); }
    static final void handleActivated(ItemController d) { d.updatePreviewButton(); }
    static final void handleClosing(ItemController d) { d.closeDialog(); }
}
