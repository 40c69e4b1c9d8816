/*
 * A modal dialog that creates a new label, or edits an existing one, in a caller-supplied TreeMap
 * of WordLabel objects keyed by label name, editing its name, colour and shortcut. The constructor
 * records the original values, initComponents builds and packs the form, and setUpContents then
 * fills the shortcut list and preloads the fields. Separate listener classes reach the private
 * handlers through the static entry points near the end, and every name, colour or shortcut change
 * re-runs enableOrDisableApplyButton. Saving writes straight into the shared map and reports the
 * saved name to the parent panel, while cancel or Escape reports the original name and only hides
 * the dialog.
 */
package com.views.menuBar.MenuSettings;

import ago.beans.CirclePanel;

import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.PlatformUtils;
import com.controllers.common.ProjectController;
import com.controllers.common.UndoRedoSupport;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.views.GlobalState;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

import org.jdesktop.swingx.JXColorSelectionButton;

public class LabelEditorDialog extends JDialog {
    /**
     * An empty originalName means the dialog is adding a new label; a non-empty one is the key of
     * the label being edited. Save, title selection and preloading all branch on this.
     */
    private String originalName = "", originalShortcut = "";
    /**
     * Stays white in add mode; in edit mode it holds the edited label's colour so
     * enableOrDisableApplyButton can detect a colour change.
     */
    private Color originalColor = Color.WHITE;
    /**
     * The caller's own map, keyed by label name. save() puts and removes entries in it directly,
     * so the caller sees the result without any copy-back.
     */
    private TreeMap labels = null;
    /**
     * Maps each shortcut string to the JLabel placed in the combo box, so edit mode can select the
     * original shortcut's item by its text.
     */
    private TreeMap labelComponents = new TreeMap();
    /**
     * Holds the shortcuts already used by other labels, excluding the list's first entry and this
     * label's own original shortcut. onShortcutChanged refuses any selection found here.
     */
    private ArrayList availableShortcuts = new ArrayList();
    static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(
            QueryBuilderDialog.class);
    static java.util.ResourceBundle bundle =
            com.views.GlobalState.getBundle();
    static java.util.ResourceBundle languageBundle =
            GlobalState.getPathsFile();
    /**
     * The most recent combo item that passed the check in onShortcutChanged; null until one has,
     * in which case a refused choice falls back to index 0.
     */
    private JLabel lastValidItem = null;
    private LookAndFeelManager lookAndFeelManager = new LookAndFeelManager();
    private ProjectController pControl = new ProjectController();

    /**
     * labelName must not be null; when it is non-empty it must be a key in labels, or the
     * cast-and-get below fails on a null entry.
     */
    public LabelEditorDialog(CategoriesImportPanel parent, String labelName, TreeMap labels) {
        super(parent);
        this.parentFrame = parent;
        this.originalName = labelName;
        this.labels = labels;
        if (!labelName.isEmpty()) {
            this.originalColor = ((app.wordindex.WordLabel)labels.get(labelName)).getLabelColor();
            this.originalShortcut = ((app.wordindex.WordLabel)labels.get(labelName)).getLabelShortcut();
        }
        // initComponents must run first: setUpContents uses the created components and reads the
        // packed dialog size for the colour popup.
        initComponents();
        setUpContents();
    }

    private void setUpContents() {
        closeByEsc();
        // updateTexts already set the default title during initComponents; edit mode replaces it
        // here.
        if (!originalName.isEmpty()) {
            setTitle(bundle.getString(StringKeys.StringLookup.lookup(-15863)));
        }
        UndoRedoSupport.allowUndoRedo(nameField);
        // On Java 7 to 9 the colour button is hidden and the preview label takes its place in the
        // layout; otherwise the preview is hidden and the button's chooser popup is sized instead.
        if (PlatformUtils.isJava7_Or_8_Or_9()) {
            colorChooserButton.setVisible(false);
            pControl.moveComponentToReplaceAnother(getContentPane(), colorChooserButton, colorPreview);
        } else {
            colorPreview.setVisible(false);
            // The popup is half the dialog's width and 1.3 times its height, each capped at 320. A
            // 400 by 300 dialog gives 200 by 390, which becomes 200 by 320.
            int popupWidth = (int)(getWidth() / 2);
            int popupHeight = (int)(getHeight() * 1.3);
            if (popupWidth > 320)
                popupWidth = 320;
            if (popupHeight > 320)
                popupHeight = 320;
            Dimension size = new Dimension(popupWidth, popupHeight);
            colorChooserButton.getChooser().setPreferredSize(size);
        }
        // Collects the shortcuts other labels already use. The first list entry is never marked
        // taken, so index 0 is always a valid fallback, and the label's own original shortcut
        // stays selectable.
        java.util.Iterator itr = labels.values().iterator();
        app.wordindex.WordLabel label;
        String labelShortcut;
        while (itr.hasNext()) {
            label = ((app.wordindex.WordLabel)itr.next());
            labelShortcut = label.getLabelShortcut();
            if (app.wordindex.WordLabel.LABEL_SHORTCUTS_ARRAYLIST.contains(labelShortcut) &&
                !labelShortcut.equals(app.wordindex.WordLabel.LABEL_SHORTCUTS_ARRAYLIST.get(0)) &&
                !originalShortcut.equals(labelShortcut)) {
                availableShortcuts.add(labelShortcut);
            }
        }
        // The existing renderer is wrapped and handed the taken-shortcut list.
        ListCellRenderer lcr = shortcutCombo.getRenderer();
        shortcutCombo.setRenderer(new FontQueryListCellRenderer(lcr, availableShortcuts));
        GuardedComboBoxModel jcmb = new GuardedComboBoxModel(this);
        // Each shortcut string becomes a JLabel item, and a separator is inserted right after the
        // first entry. The combo therefore holds one more item than LABEL_SHORTCUTS_ARRAYLIST.
        itr = app.wordindex.WordLabel.LABEL_SHORTCUTS_ARRAYLIST.iterator();
        JLabel jlbl;
        while (itr.hasNext()) {
            jlbl = new JLabel((String)itr.next());
            labelComponents.put(jlbl.getText(), jlbl);
            jcmb.addElement(jlbl);
            if (jlbl.getText().equals(app.wordindex.WordLabel.LABEL_SHORTCUTS_ARRAYLIST.get(0))) {
                jcmb.addElement(new JSeparator());
            }
        }
        shortcutCombo.setModel(jcmb);
        // Selects the first entry by default; in edit mode it is replaced below when the original
        // shortcut is among the items.
        shortcutCombo.setSelectedIndex(0);
        // In add mode a random colour is applied to both the button and the preview; on Java 7 to
        // 9 the button is hidden, so only the preview receives it.
        if (originalName.isEmpty()) {
            Color randomColor = pControl.generateRandomColor();
            while (labels.containsValue(randomColor)) {
                randomColor = pControl.generateRandomColor();
            }
            if (!PlatformUtils.isJava7_Or_8_Or_9())
                colorChooserButton.setBackground(randomColor);
            colorPreview.setBackground(randomColor);
        } else {
            // Edit mode preloads the stored values. If originalShortcut is not a combo item, the
            // default first entry stays selected.
            nameField.setText(originalName);
            if (!PlatformUtils.isJava7_Or_8_Or_9())
                colorChooserButton.setBackground(originalColor);
            colorPreview.setBackground(originalColor);
            if (labelComponents.containsKey(originalShortcut))
                shortcutCombo.setSelectedItem(labelComponents.get(originalShortcut));
        }
        nameField.requestFocus();
    }

    /**
     * Runs only when tool tips are enabled globally; it is called each time the window opens
     * through initOnOpen.
     */
    public final void addToolTips() {
        if (GlobalState.isShowToolTips()) {
            lookAndFeelManager.addToolTip(colorChooserButton, bundle.getString(StringKeys.StringLookup.lookup(-15960)), 1, 8000);
            lookAndFeelManager.addToolTip(colorPreview, bundle.getString(StringKeys.StringLookup.lookup(-15960)), 1, 16000);
            lookAndFeelManager.addToolTip(shortcutCombo, bundle.getString(StringKeys.StringLookup.lookup(-15910)), 1, 8000);
            lookAndFeelManager.addToolTip(saveButton, bundle.getString(StringKeys.StringLookup.lookup(5742)), 1, 8000);
            lookAndFeelManager.addToolTip(cancelButton, bundle.getString(StringKeys.StringLookup.lookup(5763)), 1, 8000);
        }
    }

    /**
     * escapeAction is an instance-field initializer, so it is already set when the constructor
     * reaches this call; Escape then cancels while any part of the window has focus.
     */
    public final void closeByEsc() {
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(escapeAction,
                                             escape,
                                             JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Save is enabled only when the trimmed name is non-empty and at least one of name, preview
     * colour or shortcut differs from the originals. Editing label "A", typing "A " with unchanged
     * colour and shortcut trims back to "A", so Save stays disabled. The colour is always read
     * from colorPreview, which is why the button's colour is copied there.
     */
    public final void enableOrDisableApplyButton() {
        boolean enable = false;
        String labelName = nameField.getText().trim();
        Color labelColor = colorPreview.getBackground();
        String shortcut = ((JLabel)shortcutCombo.getSelectedItem()).getText();

        if (labelName.isEmpty())
            enable = false;
        else {
            if (!originalName.equals(labelName) || !labelColor.equals(originalColor) ||
                !shortcut.equals(originalShortcut))
                enable = true;
        }

        saveButton.setEnabled(enable);
    }

    /**
     * Builds name, a separator string and a number from 1 to 1000000: nextInt(1000000) yields 0 to
     * 999999, and adding 1 shifts the range. Two new labels can receive the same number, since no
     * check is made against existing IDs.
     */
    private String generateLabelId(String name) {
        Random random = new Random();
        int min = 1;
        int max = 1000000;
        int randomNumber = random.nextInt((max - min) + 1) + min;
        return name + StringKeys.StringLookup.lookup(-26413) + randomNumber;
    }

    /**
     * Built at field-initialization time, before the constructor body runs closeByEsc.
     */
    ActionListener escapeAction = new DefaultsActionListener(this);

    private void cancel() {
        returnToOwner();
    }

    /**
     * Save starts disabled every time the window opens, since nothing has changed yet.
     */
    private void initOnOpen() {
        addToolTips();
        saveButton.setEnabled(false);
    }

    /**
     * Copies the button's colour into the preview so the enable check and save, which read only
     * colorPreview, see the newly chosen colour.
     */
    private void syncPreviewColor() {
        colorPreview.setBackground(colorChooserButton.getBackground());
    }

    private void onFormChanged() {
        enableOrDisableApplyButton();
    }

    /**
     * A null result from the colour dialog leaves the preview unchanged; the enable check runs
     * either way.
     */
    private void pickColor() {
        Color c = CirclePanel.showDialog(this,
                bundle.getString(StringKeys.StringLookup.lookup(2071)),
                colorPreview.getBackground());
        if (c != null) {
            colorPreview.setBackground(c);
        }
        enableOrDisableApplyButton();
    }

    private void onNameChanged() {
        enableOrDisableApplyButton();
    }

    /**
     * A shortcut already used by another label is refused by reselecting lastValidItem, or the
     * first entry if none exists. That reselection fires the item listener again, but the restored
     * item is never in the taken list, so the second pass only records it and stops.
     */
    private void onShortcutChanged() {
        JLabel shortCutLabel = (JLabel)shortcutCombo.getSelectedItem();
        String priority = ((JLabel)shortcutCombo.getSelectedItem()).getText();
        if (availableShortcuts.contains(priority)) {
            if (lastValidItem == null) {
                shortcutCombo.setSelectedIndex(0);
            } else
                shortcutCombo.setSelectedItem(lastValidItem);
        } else {
            lastValidItem = shortCutLabel;
        }
        enableOrDisableApplyButton();
    }

    /**
     * On a name clash the dialog stays open with the name selected for correction. Otherwise the
     * entry is written into labels and the dialog closes.
     */
    private void save() {
        String labelId = "";
        String labelName = nameField.getText().trim();
        Color labelColor = colorPreview.getBackground();
        String shortcut = ((JLabel)shortcutCombo.getSelectedItem()).getText();
        // Keeping the original name is allowed even though it is already a key; only a rename onto
        // a different existing label is rejected.
        if (!originalName.equals(labelName) && labels.containsKey(labelName)) {
            MessageDialogs.showMessageDialogAndBeep(null, this,
                    bundle.getString(StringKeys.StringLookup.lookup(-15988)), bundle.getString(StringKeys.StringLookup.lookup(104)),
                    JOptionPane.ERROR_MESSAGE);
            nameField.requestFocus();
            nameField.selectAll();
            return;
        }

        // A new label gets a freshly generated ID. An edited label keeps its old ID but is
        // re-keyed under the new name.
        if (originalName.isEmpty()) {
            labelId = generateLabelId(labelName);

            labels.put(labelName,
                       new app.wordindex.WordLabel(labelId,
                    labelName,
                    labelColor,
                    shortcut));

        } else {
            labelId = ((app.wordindex.WordLabel)labels.get(originalName)).
                    getLabelID();
            // The old key must be removed before the put. If the name is unchanged, removing
            // afterwards would delete the entry just written.
            labels.remove(originalName);
            labels.put(labelName,
                       new app.wordindex.WordLabel(labelId,
                    labelName,
                    labelColor,
                    shortcut));
        }
        // returnToOwner reports originalName to the parent; the next line then overwrites that
        // with the saved name, so this order matters.
        returnToOwner();
        this.parentFrame.setAddedOrEditedLabelName(labelName);
    }

    /**
     * Shared by cancel, Escape and save. Because the dialog is modal, hiding it returns control to
     * whoever showed it, and the parent receives originalName, which is empty in add mode.
     */
    private void returnToOwner() {
        this.parentFrame.setAddedOrEditedLabelName(originalName);
        setVisible(false);
        this.parentFrame.requestFocus();
    }

    /**
     * Set in the constructor right after super(parent); every return path dereferences it.
     */
    private CategoriesImportPanel parentFrame = null;

    private void initComponents

            () {

        iconLabel = new JLabel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        colorChooserButton = new JXColorSelectionButton();
        colorPreview = new JLabel();
        shortcutLabel = new JLabel();
        shortcutCombo = new JComboBox();
        separator = new JSeparator();
        buttonPanel = new JPanel();
        saveButton = new JButton();
        cancelButton = new JButton();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setModal(true);
        setResizable(false);
        addWindowListener(new LabelEditorWindowListener(this));
        Container contentPane = getContentPane();
        // The grid has 33 columns and 19 rows. Even-numbered columns and rows are the gap specs
        // between the sized ones, so the separator's width of 33 spans the full dialog.
        contentPane.setLayout(new FormLayout(
                new ColumnSpec[]{
                        new ColumnSpec(Sizes.DLUX6),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.dluX(13)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.DLUX9),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.dluX(13)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.dluX(19)),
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
                        new ColumnSpec(Sizes.dluX(19)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.dluX(13)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.dluX(13)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.dluX(13)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.DLUX6)
                },
                new RowSpec[]{
                        new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.DLUY6),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(16)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(16)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.DLUY8),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0)
                }));

        //---- iconLabel ----
        iconLabel.setIcon(UIManager.getIcon(StringKeys.StringLookup.lookup(-15746)));
        contentPane.add(iconLabel, cc.xywh(1, 2, 5, 4, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //---- nameLabel ----
        nameLabel.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
        contentPane.add(nameLabel, cc.xywh(6, 3, 28, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- nameField ----
        nameField.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 12));
        nameField.addCaretListener(new NameCaretListener(this));
        contentPane.add(nameField, cc.xywh(6, 5, 22, 2));

        //---- colorChooserButton ----
        colorChooserButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        colorChooserButton.setFocusPainted(false);
        colorChooserButton.addChangeListener(new PreviewColorChangeListener(this));
        colorChooserButton.addMouseListener(new LabelEditorReleaseForwarder(this));
        // The colour button and the preview sit side by side on the same rows; setUpContents hides
        // one of them depending on the Java version.
        contentPane.add(colorChooserButton, cc.xywh(29, 5, 2, 2, CellConstraints.DEFAULT, CellConstraints.FILL));

        //---- colorPreview ----
        colorPreview.setBorder(new EtchedBorder());
        colorPreview.setOpaque(true);
        colorPreview.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        colorPreview.addMouseListener(new MenuSettingsLanguageMouseHandler(this));
        contentPane.add(colorPreview, cc.xywh(31, 5, 2, 2, CellConstraints.DEFAULT, CellConstraints.FILL));

        //---- shortcutLabel ----
        shortcutLabel.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
        contentPane.add(shortcutLabel, cc.xywh(6, 9, 10, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- shortcutCombo ----
        shortcutCombo.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
        shortcutCombo.setFocusable(false);
        shortcutCombo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Every selection change goes through onShortcutChanged, including the reselections it
        // makes itself.
        shortcutCombo.addItemListener(new OptionsPanelItemListener(this));
        contentPane.add(shortcutCombo, cc.xywh(6, 11, 12, 1));
        contentPane.add(separator, cc.xywh(1, 15, 33, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

        //======== buttonPanel ========
        {
            // Eleven columns: Save spans columns 1 to 5 and Cancel spans 7 to 11, with column 6 as
            // the gap between them.
            buttonPanel.setLayout(new FormLayout(
                    new ColumnSpec[]{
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
                    RowSpec.decodeSpecs(StringKeys.StringLookup.lookup(15221))));

            //---- saveButton ----
            saveButton.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
            saveButton.setMargin(new Insets(0, 0, 0, 0));
            saveButton.setIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.lookup(7247))));
            saveButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.lookup(7263))));
            saveButton.setPressedIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.lookup(7263))));
            saveButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            saveButton.setFocusPainted(false);
            // Also disabled on open by initOnOpen; only enableOrDisableApplyButton turns it on.
            saveButton.setEnabled(false);
            saveButton.addActionListener(new OptionsPanelActionListener(this));
            buttonPanel.add(saveButton, cc.xywh(1, 1, 5, 1));

            //---- cancelButton ----
            cancelButton.setFont(new Font(StringKeys.StringLookup.lookup(771), Font.PLAIN, 13));
            cancelButton.setMargin(new Insets(0, 0, 0, 0));
            cancelButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            cancelButton.setIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.lookup(5233))));
            cancelButton.setPressedIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.lookup(5253))));
            cancelButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringKeys.StringLookup.lookup(5253))));
            cancelButton.setFocusPainted(false);
            cancelButton.addActionListener(new DefaultsActionListenerU(this));
            buttonPanel.add(cancelButton, cc.xywh(7, 1, 5, 1));
        }
        contentPane.add(buttonPanel, cc.xywh(11, 17, 13, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));
        // The packed size set here is what setUpContents later reads through getWidth and
        // getHeight when sizing the colour popup.
        pack();
        setLocationRelativeTo(getOwner());
        updateTexts();
    }

    private void updateTexts() {
        ResourceBundle resourceBundle = com.views.GlobalState.getBundle();
        setTitle(resourceBundle.getString(StringKeys.StringLookup.lookup(-15719)));
        nameLabel.setText(resourceBundle.getString(StringKeys.StringLookup.lookup(-15691)));
        shortcutLabel.setText(resourceBundle.getString(StringKeys.StringLookup.lookup(-15654)));
        saveButton.setText(resourceBundle.getString(StringKeys.StringLookup.lookup(7736)));
        cancelButton.setText(resourceBundle.getString(StringKeys.StringLookup.lookup(7748)));
    }

    // Entry points used by the dialog's listener classes
    static final void callReturnToOwner(LabelEditorDialog dialog) {
        dialog.returnToOwner();
    }

    static final void callInitOnOpen(LabelEditorDialog dialog) {
        dialog.initOnOpen();
    }

    static final void callCancel(LabelEditorDialog dialog) {
        dialog.cancel();
    }

    static final void callOnNameChanged(LabelEditorDialog dialog) {
        dialog.onNameChanged();
    }

    static final void callSyncPreviewColor(LabelEditorDialog dialog) {
        dialog.syncPreviewColor();
    }

    static final void callOnFormChanged(LabelEditorDialog dialog) {
        dialog.onFormChanged();
    }

    static final void callPickColor(LabelEditorDialog dialog) {
        dialog.pickColor();
    }

    /**
     * The item-change entry point runs the shortcut check, and onAction below runs save.
     */
    static final void onItemStateChanged(LabelEditorDialog dialog) {
        dialog.onShortcutChanged();
    }

    static final void onAction(LabelEditorDialog dialog) {
        dialog.save();
    }

    private JLabel iconLabel;
    private JLabel nameLabel;
    private JTextField nameField;
    private JXColorSelectionButton colorChooserButton;
    private JLabel colorPreview;
    private JLabel shortcutLabel;
    private JComboBox shortcutCombo;
    private JSeparator separator;
    private JPanel buttonPanel;
    private JButton saveButton;
    private JButton cancelButton;
}
