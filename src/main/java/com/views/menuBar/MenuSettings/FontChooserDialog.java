/*
 * Shows a modal list of the fonts that FontFactory finds, where each entry is a JLabel set in its
 * own font. A search field narrows the list, Bold and Italic restyle all entries at once, and a
 * sample line is drawn in the selected entry's font. The fonts are not read in the constructor;
 * onOpened starts the chain loadFonts → applyStyle → filterFonts → showSelection, and each step
 * rebuilds its result from fontLabels. The static methods at the end each forward to one private
 * step, for the listener objects built in initComponents.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Logger;

import com.controllers.common.FontFactory;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

/**
 * Browses the fonts of the program's fonts folder, the fonts index templates can use (settings dialog, fonts page).
 * Each font is listed under its name written in that font; a search field filters the list, Bold and Italic switch
 * the style, and the selected font writes a sample text. The folder link opens the fonts folder.
 */
class FontChooserDialog extends JDialog {

    static Logger logger = Logger.getLogger(FontChooserDialog.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * LIST_SIZE is the point size of the list entries; SAMPLE_SIZE is the size the sample line is
     * derived to from the selected entry's font.
     */
    private static final int LIST_SIZE = 16, SAMPLE_SIZE = 26;

    private final FontFactory fontFactory = new FontFactory();
    /**
     * Resolved once, at construction: the fontsFolder entry of the paths bundle, made absolute by
     * ProjectController. It is both the link text and the folder that openFontsFolder opens.
     */
    private final File fontsFolder = new File(new ProjectController().getAbsolutePathOfFile(GlobalState.getPathsFile().getString("fontsFolder")));
    /** One label per font, named after the font; the list shows those matching the search. */
    private final ArrayList<JLabel> fontLabels = new ArrayList<>();
    /**
     * Holds the subset of fontLabels that pass the search, in fontLabels' sorted order;
     * filterFonts rebuilds it from scratch each time.
     */
    private final DefaultListModel listModel = new DefaultListModel();

    private JLabel folderLink;
    private JTextField searchField;
    private JList fontList;
    private JCheckBox boldCheckBox;
    private JCheckBox italicCheckBox;
    private JLabel sampleLabel;
    private JButton closeButton;

    /**
     * Modal over the owner dialog; the list stays empty until onOpened calls loadFonts.
     */
    FontChooserDialog(Dialog owner) {
        super(owner, true);
        initComponents();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        JLabel titleLabel = new JLabel(bundle.getString("fontChooser.title"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 18f));
        folderLink = new JLabel(fontsFolder.getPath());
        folderLink.setForeground(Color.BLUE);
        folderLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        folderLink.setToolTipText(bundle.getString("fontChooser.openFolder"));
        folderLink.addMouseListener(new FontChooserReleaseAdapter(this));
        searchField = new JTextField();
        // The same adapter type is put on the search field and on the list; onKey tells the two
        // apart by the event source.
        searchField.addKeyListener(new FontChooserKeyAdapter(this));
        fontList = new JList(listModel);
        fontList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        fontList.setCellRenderer(new LabelCellRenderer(this));
        fontList.addMouseListener(new MenuSettingsPageMouseHandler(this));
        fontList.addMouseMotionListener(new MouseMoveHandler(this));
        fontList.addKeyListener(new FontChooserKeyAdapter(this));
        boldCheckBox = new JCheckBox(bundle.getString("fontChooser.bold"));
        boldCheckBox.addItemListener(new FontCheckBoxItemListener(this));
        italicCheckBox = new JCheckBox(bundle.getString("fontChooser.italic"));
        italicCheckBox.addItemListener(new FontCheckBoxItemListener(this));
        sampleLabel = new JLabel(bundle.getString("fontChooser.sample"));
        closeButton = new JButton(bundle.getString("fontChooser.close"));
        closeButton.addActionListener(event -> closeDialog());

        setTitle(titleLabel.getText());
        // The title-bar close is left to the window listener, so that Close, Escape and the window
        // button can all end in closeDialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowLifecycleHandler(this));
        getRootPane().registerKeyboardAction(event -> closeDialog(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Enter presses the default Close button, so Enter and Escape both dismiss the dialog.
        getRootPane().setDefaultButton(closeButton);

        JPanel styles = new JPanel(new FormLayout("pref, 8dlu, pref", "pref"));
        styles.add(boldCheckBox, cc.xy(1, 1));
        styles.add(italicCheckBox, cc.xy(3, 1));
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("10dlu, pref, 4dlu, fill:200dlu:grow, 10dlu",
                "10dlu, pref, 8dlu, pref, 6dlu, pref, 4dlu, fill:160dlu:grow, 4dlu, pref, 8dlu, 40dlu, 8dlu, pref, 10dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 3));
        contentPane.add(new JLabel(bundle.getString("fontChooser.folder")), cc.xy(2, 4));
        contentPane.add(folderLink, cc.xy(4, 4));
        contentPane.add(new JLabel(bundle.getString("fontChooser.search")), cc.xy(2, 6));
        contentPane.add(searchField, cc.xy(4, 6));
        contentPane.add(new JScrollPane(fontList), cc.xyw(2, 8, 3));
        contentPane.add(styles, cc.xyw(2, 10, 3));
        contentPane.add(sampleLabel, cc.xyw(2, 12, 3));
        contentPane.add(closeButton, cc.xyw(2, 14, 3, CellConstraints.CENTER, CellConstraints.DEFAULT));
        // pack comes before positioning so the size used to centre on the owner is final.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Reads the fonts of the fonts folder (each with its bold and italic files, see FontFactory). */
    private void loadFonts() {
        // The names are copied into a new list before sorting; case-insensitive order puts e.g.
        // "arial" next to "Arial" instead of after every capitalised name.
        ArrayList<String> names = new ArrayList<String>(fontFactory.getFontFilesNames());
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        // Cleared first so that opening the dialog a second time does not list every font twice.
        fontLabels.clear();
        for (String name : names) {
            JLabel label = new JLabel(name);
            // Opaque, otherwise the background colour set by showSelection would not be painted.
            label.setOpaque(true);
            fontLabels.add(label);
        }
        // applyStyle ends in filterFonts, which fills listModel; the first row can be selected
        // only after that.
        applyStyle();
        if (!listModel.isEmpty()) {
            fontList.setSelectedIndex(0);
        }
        // Called again here because setSelectedIndex alone does not recolour the labels or update
        // the sample.
        showSelection();
        searchField.requestFocusInWindow();
    }

    /** Writes each font name in its font, with the chosen style. */
    private void applyStyle() {
        for (JLabel label : fontLabels) {
            // The label text is the key handed to getAWTFont, so a label's name and its font stay
            // tied; the two check boxes apply to every label together.
            label.setFont(fontFactory.getAWTFont(label.getText(), LIST_SIZE, boldCheckBox.isSelected(), italicCheckBox.isSelected()));
        }
        // Filtering after restyling keeps the current selection and brings the sample up to the
        // new style.
        filterFonts();
    }

    /** Lists the fonts whose name contains the search text; the list measures its rows again. */
    private void filterFonts() {
        // Remembered before the model is cleared, because clearing drops the selection.
        Object selected = fontList.getSelectedValue();
        // A blank search matches every name, since any string contains the empty string.
        String search = searchField.getText().trim().toLowerCase();
        listModel.clear();
        for (JLabel label : fontLabels) {
            if (label.getText().toLowerCase().contains(search)) {
                listModel.addElement(label);
            }
        }
        // If the remembered label is no longer listed (or was null), setSelectedValue clears the
        // selection and the fallback below picks row 0. For example, typing "ser" while "Arial" is
        // selected selects the first name that contains "ser".
        fontList.setSelectedValue(selected, true);
        if (fontList.isSelectionEmpty() && !listModel.isEmpty()) {
            fontList.setSelectedIndex(0);
        }
        showSelection();
    }

    /** The list's renderer shows the labels as they are: mark the selected one, and write the sample in its font. */
    private void showSelection() {
        // Loops over all labels, not only the listed ones, so a label hidden while selected looks
        // unselected when the search lists it again; == compares label identity.
        for (JLabel label : fontLabels) {
            boolean selected = label == fontList.getSelectedValue();
            label.setBackground(selected ? fontList.getSelectionBackground() : fontList.getBackground());
            label.setForeground(selected ? fontList.getSelectionForeground() : fontList.getForeground());
        }
        fontList.repaint();
        JLabel selected = (JLabel) fontList.getSelectedValue();
        // With an empty list there is no selection, and the sample is hidden rather than left in a
        // stale font.
        sampleLabel.setVisible(selected != null);
        if (selected != null) {
            // deriveFont(float) keeps the label's style, so a bold italic entry gives a bold
            // italic sample at 26 points.
            sampleLabel.setFont(selected.getFont().deriveFont((float) SAMPLE_SIZE));
        }
    }

    /** Names the font under the mouse in the tool tip, since a symbol font does not show its name readably. */
    private void showFontNameTip() {
        Point mouse = fontList.getMousePosition();
        // getMousePosition is null when the pointer is outside the list. locationToIndex returns
        // the nearest row, so below the last row the last font is named; on an empty model it
        // returns -1 and the tip is removed.
        int index = mouse == null ? -1 : fontList.locationToIndex(mouse);
        fontList.setToolTipText(index < 0 ? null : ((JLabel) listModel.get(index)).getText());
    }

    private void onKey(KeyEvent event) {
        // Keys in the search field re-filter the list; keys in the list, such as arrow moves, only
        // re-mark the selection and the sample.
        if (event.getSource() == searchField) {
            filterFonts();
        } else {
            showSelection();
        }
    }

    private void openFontsFolder() {
        try {
            // Desktop.getDesktop throws UnsupportedOperationException where the desktop API is
            // unavailable. That and I/O errors are only logged at debug level, so the click then
            // has no visible effect.
            Desktop.getDesktop().open(fontsFolder);
        } catch (IOException | RuntimeException e) {
            logger.debug("fonts folder not opened: " + fontsFolder, e);
        }
    }

    private void closeDialog() {
        // Disposes before returning focus to the owner dialog, which this modal dialog was
        // blocking.
        dispose();
        getOwner().requestFocus();
    }

    // ---- accessors of the listener classes ----

    static final void onOpened(FontChooserDialog d) { d.loadFonts(); }
    static final void onClosing(FontChooserDialog d) { d.closeDialog(); }
    /**
     * The event is passed on because onKey needs its source.
     */
    static final void onKeyReleased(FontChooserDialog d, KeyEvent e) { d.onKey(e); }
    /**
     * callMouseReleased re-marks the list selection; onMouseReleased below opens the fonts folder.
     * Both ignore the event they are given.
     */
    static final void callMouseReleased(FontChooserDialog d, MouseEvent e) { d.showSelection(); }
    static final void onMouseMoved(FontChooserDialog d) { d.showFontNameTip(); }
    static final void onItemStateChanged(FontChooserDialog d) { d.applyStyle(); }
    static final void onMouseReleased(FontChooserDialog d, MouseEvent e) { d.openFontsFolder(); }
}
