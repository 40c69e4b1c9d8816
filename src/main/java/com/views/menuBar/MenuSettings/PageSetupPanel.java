/*
 * Builds a Swing form of index-writing options, laid out with JGoodies FormLayout under two titled
 * frames, and copies values between those controls and an IndexSettings object. The constructor
 * runs initComponents and then reConfigureComponents, so every field is non-null before
 * loadSettings or saveSettings is called. loadSettings pushes stored values into the controls, and
 * saveSettings reads them back in the same order. Private handlers keep dependent controls enabled
 * or disabled to match their checkboxes, and open child dialogs parented to the enclosing JDialog
 * with settings taken from owner. Listener objects attached in initComponents receive this panel,
 * and the static methods at the end forward to the private handlers.
 */
package com.views.menuBar.MenuSettings;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.views.GlobalState;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jdesktop.swingx.JXHyperlink;

import app.settings.IndexLettersSettings;
import app.settings.IndexLettersXml;
import strings.StringDecoder;

/**
 * Options page whose controls are fields created once in initComponents; each handler below reads
 * or changes their selected or enabled state directly, and the page keeps no other state apart
 * from owner.
 */
class PageSetupPanel extends JPanel {

    private JLabel pageSetupLabel;
    private JTextField valueField;
    private JLabel paginatorLabel;
    private JSpinner countSpinner;
    private JLabel iconLabel;
    private JCheckBox enableCheckBox;
    private JXHyperlink browseLink;
    private JCheckBox spinnerCheckBox;
    private JXHyperlink editLink;
    private JSeparator dluSeparator;
    private JCheckBox fillCheckBox;
    private JCheckBox optionCheckBox;
    private JSeparator separator;
    private JCheckBox labelCheckBox;
    private JCheckBox leftCheckBox;
    private JXHyperlink previewLink;
    private JLabel borderLabel;
    private JCheckBox topCheckBox;
    private JCheckBox addCheckBox;
    private JLabel helpLabel;
    private JPanel sizePanel;
    private JSpinner sizeSpinner;
    private JCheckBox mouseCheckBox;
    private JCheckBox emptyBorderCheckBox;
    private JCheckBox dluCheckBox;
    private JTextField dluField;
    private JCheckBox borderCheckBox;
    private JCheckBox bundleCheckBox;
    private JLabel lowerBorderLabel;

    /**
     * Supplies the settings objects, the selector whose current item is passed to child dialogs,
     * and a lazily created index-letters reader that this page may set.
     */
    final CategoriesImportPanel owner;

    /**
     * The order matters: reConfigureComponents casts the borders installed by initComponents and
     * reads the preferred size it set, so it must run second.
     */
    PageSetupPanel(CategoriesImportPanel dialog) {
        super();
        owner = dialog;
        initComponents();
        reConfigureComponents();
    }

    /**
     * Both casts rely on initComponents having given these two labels a TitledBorder; the new
     * translucent title color (alpha 200) replaces the opaque color given there.
     */
    public final void reConfigureComponents() {

        ((TitledBorder) borderLabel.getBorder()).setTitleColor(new Color(139, 13, 28, 200));
        ((TitledBorder) lowerBorderLabel.getBorder()).setTitleColor(new Color(139, 13, 28, 200));

        // Keeps the current preferred width (434 from initComponents) but replaces the preferred
        // height of 950 with 640.
        setPreferredSize(new Dimension(this.getPreferredSize().width, 640));
    }

    /**
     * Creates a new ActionPanel on every call, parented to this panel's top-level window, which
     * must be a JDialog or the cast throws ClassCastException; the page-setup settings come from
     * owner.
     */
    private void openPageSetup(MouseEvent event) {
        new ActionPanel((JDialog) this.getTopLevelAncestor(),
                owner.getSettings().getPageSetupPojo()
        ).setVisible(true);
    }

    /**
     * browseLink is enabled only while the event reports SELECTED; a DESELECTED event disables it,
     * matching its disabled start state from initComponents.
     */
    private void toggleBrowseLink(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            browseLink.setEnabled(true);
        } else {
            browseLink.setEnabled(false);
        }
    }

    private void openPaginatorDialog() {
        // The selector must have a selected item, because toString is called on it without a null
        // check.
        String current = owner.getSelectorPanel().getSelector().getSelectedItem().toString();

        // Each opening builds a fresh ItemController over the paginator settings from owner, using
        // the selected item's text; as elsewhere, the top-level ancestor must be a JDialog.
        ItemController panel = new ItemController((JDialog) this.getTopLevelAncestor(),
                owner.getSettings().getPaginatorPojo(), current);

        panel.setVisible(true);
        // Called after setVisible so the new window is asked to come in front of the other
        // windows.
        panel.toFront();
    }

    /**
     * Same rule as toggleBrowseLink, applied to editLink, which also starts disabled.
     */
    private void toggleEditLink(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            editLink.setEnabled(true);
        } else {
            editLink.setEnabled(false);
        }
    }

    private void openIndexLettersDialog() {

        // the index letters reader is created on first use
        if (owner.getIndexLettersXml() == null) {
            // The reader is stored on owner, so later openings and any other user of owner reuse
            // this one instance.
            owner.setIndexLettersXml(new IndexLettersXml());
        }
        // The settings object is requested again on every opening, from the fixed source path
        // constant, while only the reader is kept between openings.
        IndexLettersSettings _pojo = owner.getIndexLettersXml().readIndexLettersProperties
                (IndexLettersXml.INDEX_LETTERS_SRC_FILE_PATH);

        String current = owner.getSelectorPanel().getSelector().getSelectedItem().toString();

        // Parented to the top-level JDialog like the other dialogs, and given the letters settings
        // together with the selector's current item text.
        PanelController panel = new PanelController((JDialog) this.getTopLevelAncestor(),
                _pojo, current);

        panel.setVisible(true);
        panel.toFront();
    }

    /**
     * Selects the whole header text so that typing replaces it.
     */
    private void selectAllValue() {
        valueField.selectAll();
    }

    /**
     * Turns the alignment group on or off. When selected, addCheckBox and helpLabel are enabled
     * and sizeSpinner follows addCheckBox: for example, with addCheckBox unchecked, only the first
     * two become enabled. When deselected, all three are disabled and addCheckBox keeps its
     * checked state for later.
     */
    private void toggleSpinnerOptions(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            addCheckBox.setEnabled(true);
            helpLabel.setEnabled(true);

            if (addCheckBox.isSelected()) {
                sizeSpinner.setEnabled(true);
            } else {
                sizeSpinner.setEnabled(false);
            }
        } else {
            addCheckBox.setEnabled(false);
            helpLabel.setEnabled(false);
            sizeSpinner.setEnabled(false);
        }
    }

    /**
     * Enables sizeSpinner only for a SELECTED event; it does not check whether addCheckBox is
     * itself enabled, so the group state is left to toggleSpinnerOptions.
     */
    private void toggleSizeSpinner(ItemEvent event) {
        if (event.getStateChange() == ItemEvent.SELECTED) {
            sizeSpinner.setEnabled(true);
        } else {
            sizeSpinner.setEnabled(false);
        }
    }

    /**
     * Flips addCheckBox on behalf of helpLabel. A disabled helpLabel means the alignment group is
     * off, so nothing changes then. Because setSelected changes the state, addCheckBox fires its
     * own ItemEvent to its listeners.
     */
    private void toggleAddCheckBox() {
        if (!helpLabel.isEnabled()) {
            return;
        }

        if (addCheckBox.isSelected()) {
            addCheckBox.setSelected(false);
        } else {
            addCheckBox.setSelected(true);
        }
    }

    /**
     * Selects the whole separator text so that typing replaces it.
     */
    private void selectDluField() {
        dluField.selectAll();
    }

    /**
     * Reads the checkbox itself rather than an event, so it gives the same result however it is
     * reached. When enabled, focus and a full selection are given to dluField so that the user can
     * type a new separator at once.
     */
    private void updateDluField() {
        if (dluCheckBox.isSelected()) {
            dluField.setEnabled(true);
            dluField.requestFocus();
            dluField.selectAll();
        } else {
            dluField.setEnabled(false);
        }
    }

    /**
     * Creates every control, sets the grid, then places each control with cell constraints; the
     * frame labels are added after the controls they surround.
     */
    private void initComponents() {

        // Every visible text comes from this one bundle; a key missing from it makes getString
        // throw MissingResourceException.
        ResourceBundle miscBundle = GlobalState.getBundle();

        pageSetupLabel = new JLabel();
        valueField = new JTextField();
        paginatorLabel = new JLabel();
        countSpinner = new JSpinner();
        iconLabel = new JLabel();
        enableCheckBox = new JCheckBox();
        browseLink = new JXHyperlink();
        spinnerCheckBox = new JCheckBox();
        editLink = new JXHyperlink();
        dluSeparator = new JSeparator();
        fillCheckBox = new JCheckBox();
        optionCheckBox = new JCheckBox();
        separator = new JSeparator();
        labelCheckBox = new JCheckBox();
        leftCheckBox = new JCheckBox();
        previewLink = new JXHyperlink();
        borderLabel = new JLabel();
        topCheckBox = new JCheckBox();
        addCheckBox = new JCheckBox();
        helpLabel = new JLabel();
        sizePanel = new JPanel();
        sizeSpinner = new JSpinner();
        mouseCheckBox = new JCheckBox();
        emptyBorderCheckBox = new JCheckBox();
        dluCheckBox = new JCheckBox();
        dluField = new JTextField();
        borderCheckBox = new JCheckBox();
        bundleCheckBox = new JCheckBox();
        lowerBorderLabel = new JLabel();
        // One CellConstraints object is reused for every add: each xywh call resets and returns
        // it, and FormLayout stores a copy of the constraints it receives.
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setPreferredSize(new Dimension(434, 950));
        // Sized columns and rows alternate with gap specs, and cell indices count the gaps too:
        // content sits on odd indices, with each even index being a gap. Rows 8, 30 and 34 are the
        // exceptions, being small fixed TOP rows that separate groups instead of a line gap.
        setLayout(new FormLayout(
                new ColumnSpec[]{
                        new ColumnSpec(Sizes.DLUX6),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.dluX(13)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.DLUX5),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.DLUX5),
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
                        new ColumnSpec(Sizes.dluX(13)),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.DLUX7),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.DLUX3),
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(Sizes.DLUX5)
                },
                new RowSpec[]{
                        new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                        new RowSpec(RowSpec.TOP, Sizes.DLUY6, 0.0),
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.DLUY6),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        new RowSpec(RowSpec.TOP, Sizes.DLUY8, 0.0),
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                        new RowSpec(RowSpec.TOP, Sizes.DLUY1, 0.0),
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(13)),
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
                        new RowSpec(Sizes.dluY(13)),
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(Sizes.dluY(13))
                }));

        //---- pageSetupLabel ----
        pageSetupLabel.setText(miscBundle.getString(StringDecoder.decode(-28411)));
        pageSetupLabel.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        add(pageSetupLabel, cc.xywh(5, 5, 9, 1));

        //---- valueField ----
        valueField.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 12));
        valueField.addFocusListener(new ReplaceOptionsFocusListener(this));
        add(valueField, cc.xywh(13, 5, 11, 1));

        //---- paginatorLabel ----
        paginatorLabel.setText(miscBundle.getString(StringDecoder.decode(-28376)));
        paginatorLabel.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        // Example of the grid indices: this label covers columns 5 through 17 of row 7, leaving
        // column 18 as a gap before countSpinner at 19 to 23 and iconLabel at 25.
        add(paginatorLabel, cc.xywh(5, 7, 13, 1));

        //---- countSpinner ----
        countSpinner.setModel(new SpinnerNumberModel(0, 0, null, 1));
        countSpinner.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 12));
        add(countSpinner, cc.xywh(19, 7, 5, 1));

        //---- iconLabel ----
        iconLabel.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(7183))));
        add(iconLabel, cc.xy(25, 7));

        //---- enableCheckBox ----
        enableCheckBox.setText(miscBundle.getString(StringDecoder.decode(-28337)));
        enableCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        enableCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        enableCheckBox.setFocusPainted(false);
        enableCheckBox.addItemListener(new ItemSelectionHandler(this));
        add(enableCheckBox, cc.xywh(5, 9, 19, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- browseLink ----
        browseLink.setText(miscBundle.getString(StringDecoder.decode(-28293)));
        browseLink.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        browseLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        browseLink.setFocusable(false);
        browseLink.setClickedColor(new Color(0x0033ff));
        // Starts disabled and is enabled only through toggleBrowseLink.
        browseLink.setEnabled(false);
        browseLink.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(-28252))));
        browseLink.setRolloverIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(-28223))));
        browseLink.addActionListener(new ExportActionListener(this));
        // Spans columns 21 through 30 and overlaps the right part of enableCheckBox's span, which
        // is left-aligned so that both fit on row 9.
        add(browseLink, cc.xywh(21, 9, 10, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- spinnerCheckBox ----
        spinnerCheckBox.setText(miscBundle.getString(StringDecoder.decode(-28194)));
        spinnerCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        spinnerCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        spinnerCheckBox.setFocusPainted(false);
        spinnerCheckBox.addItemListener(new SettingsItemListener(this));
        add(spinnerCheckBox, cc.xywh(5, 11, 15, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- editLink ----
        editLink.setText(miscBundle.getString(StringDecoder.decode(-28150)));
        // Starts disabled and is enabled only through toggleEditLink.
        editLink.setEnabled(false);
        editLink.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        editLink.setClickedColor(new Color(0x0033ff));
        editLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        editLink.setFocusable(false);
        editLink.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(-28107))));
        editLink.setRolloverIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(-28081))));
        editLink.addActionListener(new DetailsActionListener(this));
        add(editLink, cc.xywh(21, 11, 7, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));
        // Horizontal rule across columns 5 through 32, vertically centered in row 13 between the
        // two link rows and the link options.
        add(dluSeparator, cc.xywh(5, 13, 28, 1, CellConstraints.DEFAULT, CellConstraints.CENTER));

        //---- fillCheckBox ----
        fillCheckBox.setText(miscBundle.getString(StringDecoder.decode(-28055)));
        fillCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        fillCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        fillCheckBox.setFocusPainted(false);
        add(fillCheckBox, cc.xywh(5, 15, 16, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- optionCheckBox ----
        optionCheckBox.setText(miscBundle.getString(StringDecoder.decode(-28011)));
        optionCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        optionCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        optionCheckBox.setFocusPainted(false);
        // Spans to column 35 so a long translated text still fits on one row.
        add(optionCheckBox, cc.xywh(5, 17, 31, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));
        add(separator, cc.xywh(5, 19, 28, 1, CellConstraints.DEFAULT, CellConstraints.CENTER));

        //---- labelCheckBox ----
        labelCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27967)));
        labelCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        labelCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        labelCheckBox.setFocusPainted(false);
        add(labelCheckBox, cc.xywh(5, 21, 23, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- leftCheckBox ----
        leftCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27925)));
        leftCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        leftCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        leftCheckBox.setFocusPainted(false);
        add(leftCheckBox, cc.xywh(5, 23, 23, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- previewLink ----
        previewLink.setText(miscBundle.getString(StringDecoder.decode(-27884)));
        previewLink.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        previewLink.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(-27845))));
        previewLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        previewLink.setFocusable(false);
        previewLink.setClickedColor(new Color(0x0033ff));
        previewLink.setRolloverIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(-27820))));
        previewLink.setPressedIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(-27820))));
        previewLink.addMouseListener(new ReleaseForwarder(this));
        // Right-aligned in columns 23 through 32 and spans rows 27 and 28, so it sits at the lower
        // right inside the upper frame.
        add(previewLink, cc.xywh(23, 27, 10, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));

        //---- borderLabel ----
        borderLabel.setBorder(new TitledBorder(new EtchedBorder(),
                miscBundle.getString(StringDecoder.decode(-27795)),
                TitledBorder.LEADING,
                TitledBorder.TOP,
                new Font(StringDecoder.decode(771), Font.BOLD, 13),
                new Color(0x9f3d4b)));
        // Spans columns 3 through 36 and rows 3 through 29. Swing paints later-added children
        // beneath earlier ones, so adding this frame after the controls keeps it behind them.
        add(borderLabel, cc.xywh(3, 3, 34, 27, CellConstraints.DEFAULT, CellConstraints.FILL));

        //---- topCheckBox ----
        topCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27753)));
        topCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        topCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        topCheckBox.setFocusPainted(false);
        topCheckBox.addItemListener(new PageSetupItemForwarder(this));
        add(topCheckBox, cc.xywh(5, 33, 31, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- addCheckBox ----
        addCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27708)));
        addCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        addCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addCheckBox.setFocusPainted(false);
        // The action command is a decoded string, which any listener that checks it must match.
        addCheckBox.setActionCommand(StringDecoder.decode(-27661));
        addCheckBox.addItemListener(new ItemFilterHandler(this));
        // Starts at column 7 rather than 5, indenting it under topCheckBox as a sub-option.
        add(addCheckBox, cc.xywh(7, 35, 21, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- helpLabel ----
        helpLabel.setText(miscBundle.getString(StringDecoder.decode(-27621)));
        helpLabel.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        helpLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        helpLabel.setBorder(Borders.createEmptyBorder(StringDecoder.decode(-27577)));
        helpLabel.addMouseListener(new ButtonReleaseHandler(this));
        // Spans rows 36 and 37 with TOP alignment, so it hangs just below addCheckBox; because it
        // also has a hand cursor and a mouse listener, clicks on it can reach toggleAddCheckBox.
        add(helpLabel, cc.xywh(4, 36, 16, 2, CellConstraints.LEFT, CellConstraints.TOP));

        //======== sizePanel ========
        {
            // A nested FormLayout with its own small grid, so the spinner can be sized and
            // centered apart from the outer columns.
            sizePanel.setLayout(new FormLayout(
                    new ColumnSpec[]{
                            new ColumnSpec(Sizes.DLUX3),
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            new ColumnSpec(Sizes.dluX(13)),
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            new ColumnSpec(Sizes.dluX(13)),
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC
                    },
                    new RowSpec[]{
                            FormFactory.DEFAULT_ROWSPEC,
                            FormFactory.LINE_GAP_ROWSPEC,
                            FormFactory.DEFAULT_ROWSPEC
                    }));

            //---- sizeSpinner ----
            sizeSpinner.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 12));
            // Initial value 200, limited to 100 through 300 in steps of 1; saveSettings casts its
            // value to Integer.
            sizeSpinner.setModel(new SpinnerNumberModel(200, 100, 300, 1));
            // Indices here refer to the inner grid: columns 2 through 5 cover both 13-DLU columns
            // and the gaps around them.
            sizePanel.add(sizeSpinner, cc.xywh(2, 1, 4, 1));
        }
        // Centered within outer columns 27 through 32 on rows 35 and 36, which places it on the
        // same line as addCheckBox.
        add(sizePanel, cc.xywh(27, 35, 6, 2, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //---- mouseCheckBox ----
        mouseCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27553)));
        mouseCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        mouseCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        mouseCheckBox.setFocusPainted(false);
        add(mouseCheckBox, cc.xywh(5, 39, 25, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- emptyBorderCheckBox ----
        emptyBorderCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27515)));
        emptyBorderCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        emptyBorderCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        emptyBorderCheckBox.setFocusPainted(false);
        add(emptyBorderCheckBox, cc.xywh(5, 41, 25, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- dluCheckBox ----
        dluCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27479)));
        dluCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        dluCheckBox.setFocusPainted(false);
        // Unlike the other checkboxes, this one cannot take focus at all, so keyboard focus can go
        // to dluField when updateDluField asks for it.
        dluCheckBox.setFocusable(false);
        dluCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        dluCheckBox.addItemListener(new ReplaceOptionsItemListener(this));
        add(dluCheckBox, cc.xywh(5, 43, 19, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- dluField ----
        dluField.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 12));
        dluField.addFocusListener(new DetailsFocusAdapter(this));
        // Shares row 43 with dluCheckBox, in columns 27 through 31.
        add(dluField, cc.xywh(27, 43, 5, 1));

        //---- borderCheckBox ----
        borderCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27438)));
        borderCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        borderCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        borderCheckBox.setFocusPainted(false);
        add(borderCheckBox, cc.xywh(5, 45, 15, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- bundleCheckBox ----
        bundleCheckBox.setText(miscBundle.getString(StringDecoder.decode(-27398)));
        bundleCheckBox.setFont(new Font(StringDecoder.decode(771), Font.PLAIN, 13));
        bundleCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        bundleCheckBox.setFocusPainted(false);
        add(bundleCheckBox, cc.xywh(5, 47, 15, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- lowerBorderLabel ----
        lowerBorderLabel.setBorder(new TitledBorder(new EtchedBorder(),
                miscBundle.getString(StringDecoder.decode(-27359)),
                TitledBorder.LEADING,
                TitledBorder.TOP,
                new Font(StringDecoder.decode(771), Font.BOLD, 13),
                new Color(0x9f3d4b)));
        lowerBorderLabel.setPreferredSize(new Dimension(16, 42));
        // Spans columns 3 through 36 and rows 31 through 49, framing the lower group; it is added
        // last so that it paints beneath those controls.
        add(lowerBorderLabel, cc.xywh(3, 31, 34, 19));
    }

    /** Shows the writing-index settings in this page (the order of IndexSettings and of the command line's switches). */
    final void loadSettings(app.settings.IndexSettings s) {
        valueField.setText(s.getIndexHeader());
        // The value is boxed and stored as given; the model's minimum of 0 is not applied here.
        countSpinner.setValue(s.getWriteIndexAfterPage());
        enableCheckBox.setSelected(s.isShowIndexPagesNumbers());
        spinnerCheckBox.setSelected(s.isWriteIndexLetters());
        fillCheckBox.setSelected(s.isWriteWordsAsLinks());
        optionCheckBox.setSelected(s.isWritePagesNumbersAsLinks());
        labelCheckBox.setSelected(s.isInsertBlankBeforeIndex());
        leftCheckBox.setSelected(s.isInsertBlankAfterIndex());
        topCheckBox.setSelected(!s.isWriteFirstPageOnly()); // a change either way sets what the align options enable
        // setSelected fires an ItemEvent only on a real change, so setting the opposite value
        // first guarantees that this call produces one carrying the final state.
        topCheckBox.setSelected(s.isWriteFirstPageOnly());
        // Set after topCheckBox, so any enabling done by topCheckBox's events has already happened
        // when this selection changes.
        addCheckBox.setSelected(s.isAlignPagesVertically());
        sizeSpinner.setValue(s.getAlignPagesSpace());
        mouseCheckBox.setSelected(s.isWriteHeaderWordsPages());
        emptyBorderCheckBox.setSelected(s.isWriteWordCount());
        dluField.setText(s.getWordSeparator());
        dluCheckBox.setSelected(s.isWriteSeparatorAfterWord());
        // Set directly as well, because setSelected on dluCheckBox fires no ItemEvent when its
        // state already matches, and the field would then keep a stale enabled state.
        dluField.setEnabled(s.isWriteSeparatorAfterWord());
        borderCheckBox.setSelected(s.isWriteIndexReport());
        bundleCheckBox.setSelected(s.isWriteIndexCreationDate());
    }

    /** Puts the options of this page into the writing-index settings. */
    final void saveSettings(app.settings.IndexSettings s) {
        s.setIndexHeader(valueField.getText());
        // Safe as long as the model still holds an Integer; a different Number would make the cast
        // throw ClassCastException.
        s.setWriteIndexAfterPage((Integer) countSpinner.getValue());
        s.setShowIndexPagesNumbers(enableCheckBox.isSelected());
        s.setWriteIndexLetters(spinnerCheckBox.isSelected());
        s.setWriteWordsAsLinks(fillCheckBox.isSelected());
        s.setWritePagesNumbersAsLinks(optionCheckBox.isSelected());
        s.setInsertBlankBeforeIndex(labelCheckBox.isSelected());
        s.setInsertBlankAfterIndex(leftCheckBox.isSelected());
        // Saved as the checkbox shows it, so the two-step setting done in loadSettings leaves no
        // trace here.
        s.setWriteFirstPageOnly(topCheckBox.isSelected());
        s.setAlignPagesVertically(addCheckBox.isSelected());
        // The spinner keeps its value while disabled, so the stored space is saved even when
        // vertical alignment is off.
        s.setAlignPagesSpace((Integer) sizeSpinner.getValue());
        s.setWriteHeaderWordsPages(mouseCheckBox.isSelected());
        s.setWriteWordCount(emptyBorderCheckBox.isSelected());
        s.setWriteSeparatorAfterWord(dluCheckBox.isSelected());
        // The text is saved whether or not dluField is enabled, so a separator typed earlier
        // survives while the option is off.
        s.setWordSeparator(dluField.getText());
        s.setWriteIndexReport(borderCheckBox.isSelected());
        s.setWriteIndexCreationDate(bundleCheckBox.isSelected());
    }

    /**
     * Package-level static entry points that each forward one call to a private handler for the
     * given panel, so code in this package can trigger a handler without the handler becoming
     * visible itself.
     */
    static final void onFocusGained(PageSetupPanel p) { p.selectAllValue(); }
    static final void invokeToggleBrowseLink(PageSetupPanel p, ItemEvent e) { p.toggleBrowseLink(e); }
    static final void invokeOpenPaginatorDialog(PageSetupPanel p) { p.openPaginatorDialog(); }
    static final void invokeToggleEditLink(PageSetupPanel p, ItemEvent e) { p.toggleEditLink(e); }
    static final void invokeOpenIndexLettersDialog(PageSetupPanel p) { p.openIndexLettersDialog(); }
    static final void invokeOpenPageSetup(PageSetupPanel p, MouseEvent e) { p.openPageSetup(e); }
    static final void invokeToggleSpinnerOptions(PageSetupPanel p, ItemEvent e) { p.toggleSpinnerOptions(e); }
    static final void invokeToggleSizeSpinner(PageSetupPanel p, ItemEvent e) { p.toggleSizeSpinner(e); }
    static final void invokeToggleAddCheckBox(PageSetupPanel p) { p.toggleAddCheckBox(); }
    /**
     * Takes no event, since updateDluField reads dluCheckBox's state directly.
     */
    static final void onItemStateChanged(PageSetupPanel p) { p.updateDluField(); }
    static final void invokeSelectDluField(PageSetupPanel p) { p.selectDluField(); }
}
