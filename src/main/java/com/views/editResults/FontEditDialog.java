/*
 * A modal dialog that lets the user choose font name, size, bold, italic and foreground color for
 * one or more selected words, and writes the result into the shared per-word maps held by
 * GlobalState. The constructor builds the widgets. reConfigureComponents then fills the sorted
 * font list and picks one of two color controls based on the Java version. A caller passes row and
 * id lists to loadWordFont, which seeds the controls from the first word's stored style or from
 * the selected template's defaults. The change handlers for bold, italic, font, size and both
 * color paths all end in updatePreview, which redraws the sample and enables Apply only when the
 * selection differs from the seeded style. applyStyle records an undo state, writes one TextStyle
 * to every selected id, refreshes the owner's table and hides the dialog, while cancel only hides
 * it.
 */
package com.views.editResults;

import ago.beans.CirclePanel;

import app.wordindex.TextStyle;
import app.wordindex.WordManager;

import com.controllers.common.FontFactory;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.PlatformUtils;
import com.controllers.common.ProjectController;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatter;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXColorSelectionButton;

import pdf.index.PageNumberWriter;

import strings.StringPool;

import com.views.GlobalState;

/**
 * Independent dialog for editing font settings of selected words.
 */
public class FontEditDialog extends JDialog {
    
    static Logger logger = Logger.getLogger(FontEditDialog.class);
    /**
     * Both bundles are captured once, when the class loads; addToolTips, loadWordFont, pickColor
     * and applyStyle read texts through this field, while updateTexts fetches the bundle anew on
     * each call.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsFile = GlobalState.getPathsFile();
    
    /**
     * Table rows of the selected words, taken from loadWordFont as the caller's own list (the
     * field is assigned, not copied) and handed to the owner's autoSizePassedRows after an apply.
     */
    private ArrayList wordRows;
    /**
     * Ids of the selected words; must hold at least one String, since loadWordFont and applyStyle
     * read element 0 and applyStyle casts every element to String.
     */
    private ArrayList wordIds;
    /**
     * Cache of font file names, filled and sorted only while empty, so repeated
     * reConfigureComponents calls never add duplicates.
     */
    private ArrayList fontFileNames;
    /**
     * Sorted copy of fontFileNames that feeds the combo box model.
     */
    private Vector fontNames;
    private EditResultsView owner = null;
    private LookAndFeelManager lookAndFeelManager;
    private WordManager wordManager;
    private ProjectController projectController;
    private FontFactory fontFactory;
    /**
     * Style the controls were seeded with by loadWordFont; updatePreview compares the controls
     * against it, and while it is null Apply stays enabled.
     */
    private TextStyle currentStyle = null;
    /**
     * References to the shared per-word maps, fetched in the constructor and again in
     * loadWordFont; applyStyle writes into whichever maps were fetched last.
     */
    private LinkedHashMap wordsCommentsMap;
    private LinkedHashMap wordsFontsMap;
    private LinkedHashMap wordsTypesMap;
    /**
     * Handler bound to the Escape keystroke by registerEscapeKey.
     */
    ActionListener escapeListener;
    
    /**
     * The lists, maps and escapeListener must exist before initComponents and
     * reConfigureComponents run, and initComponents comes first because reConfigureComponents
     * fills, hides and resizes the widgets it creates.
     */
    public FontEditDialog(EditResultsView p) {
        super(p);
        wordRows = new ArrayList();
        wordIds = new ArrayList();
        fontFileNames = new ArrayList();
        fontNames = new Vector();
        escapeListener = new CloseDialogHandler(this);
        lookAndFeelManager = new LookAndFeelManager();
        wordManager = new WordManager();
        projectController = new ProjectController();
        fontFactory = new FontFactory();
        wordsCommentsMap = GlobalState.getWordsCommentsMap();
        wordsFontsMap = GlobalState.getWordsFontsMap();
        wordsTypesMap = GlobalState.getWordsTypesMap();
        owner = p;
        initComponents();
        reConfigureComponents();
    }
    
    /**
     * Can be called again after construction: fonts load only while the cache is empty, but the
     * Escape binding is registered and the combo model rebuilt on every call.
     */
    public final void reConfigureComponents() {
        registerEscapeKey();
        if(fontFileNames.size() == 0) {
            fontFileNames.addAll(fontFactory.getFontFilesNames());
            Collections.sort(fontFileNames);
            fontNames = new Vector(fontFileNames);
        }
        // A new DefaultComboBoxModel built from a non-empty vector selects its first entry, so
        // each call resets the selection to the first sorted font; with no fonts the selection is
        // null and updatePreview's toString call throws.
        fontComboBox.setModel(new DefaultComboBoxModel(fontNames));
        // On Java 7, 8 or 9 the swatch label is used and color comes from pickColor; otherwise the
        // swatch is hidden and the button's chooser is used, with syncColor copying its color into
        // the swatch.
        if(PlatformUtils.isJava7_Or_8_Or_9()) {
            colorButton.setVisible(false);
            projectController.moveComponentToReplaceAnother(getContentPane(), 
                    colorButton,
                    colorSwatch);
        } else {
            colorSwatch.setVisible(false);
            // Size the chooser panel from the dialog size, capped at 320px
            int chooserW = this.getWidth() / 2;
            // This runs after pack, so the sizes are those of the packed dialog; a 500 by 200
            // dialog gives a 250 by 260 chooser, while an 800 by 300 dialog gives 400 and 390,
            // which are both capped to 320.
            int chooserH = (int)(this.getHeight() * 1.3);
            if(chooserW > 320) chooserW = 320;
            if(chooserH > 320) chooserH = 320;
            Dimension chooserSize = new Dimension(chooserW, chooserH);
            colorButton.getChooser().setPreferredSize(chooserSize);
        }
        updatePreview();
        // With commitsOnValidEdit set, each valid keystroke in the spinner's text field commits
        // the value, so size and preview follow the typing instead of waiting for Enter or focus
        // loss; the cast assumes the editor's first child is the standard formatted text field.
        DefaultFormatter spinnerTextFormatter = 
            (DefaultFormatter)(((JFormattedTextField)sizeSpinner.getEditor().getComponent(0))).getFormatter();
        spinnerTextFormatter.setCommitsOnValidEdit(true);
        projectController.selectAllSpinnerTextWhenFocus(sizeSpinner);
    }
    
    private void refreshToolTips() {
        addToolTips();
    }
    
    /**
     * Leaves the controls untouched while tooltips are switched off; all six calls pass the same
     * 8000 as their last argument, and only the third argument differs between controls.
     */
    public final void addToolTips() {
        if (GlobalState.isShowToolTips()) {
            lookAndFeelManager.addToolTip(boldToggle, 
                bundle.getString(StringPool.get(17936)), 
                1, 8000);
            lookAndFeelManager.addToolTip(italicToggle, 
                bundle.getString(StringPool.get(17957)), 
                1, 8000);
            lookAndFeelManager.addToolTip(colorButton, 
                bundle.getString(StringPool.get(17980)), 
                1, 8000);
            lookAndFeelManager.addToolTip(previewLabel, 
                bundle.getString(StringPool.get(18008)), 
                4, 8000);
            lookAndFeelManager.addToolTip(applyButton, 
                bundle.getString(StringPool.get(5742)), 
                1, 8000);
            lookAndFeelManager.addToolTip(cancelButton, 
                bundle.getString(StringPool.get(5763)), 
                2, 8000);
        }
    }
    
    /**
     * WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever child holds focus; registering the same
     * keystroke on a later call replaces the earlier binding in the root pane's maps.
     */
    public final void registerEscapeKey() {
        KeyStroke escape = KeyStroke.getKeyStroke(
                                KeyEvent.VK_ESCAPE,
                                0);
        getRootPane().registerKeyboardAction(
                escapeListener,
                escape,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * Seeds every control from the first id only, even when several words are selected, although
     * applyStyle later writes to all of them. The lookup order is a stored TextStyle for that id,
     * then the template's header or subheader defaults when the id has a type entry, then the
     * template's normal-word defaults.
     */
    public final void loadWordFont(ArrayList rowsIDs, ArrayList ids) {
        wordRows = rowsIDs;
        wordIds = ids;
        wordsCommentsMap = GlobalState.getWordsCommentsMap();
        wordsFontsMap = GlobalState.getWordsFontsMap();
        wordsTypesMap = GlobalState.getWordsTypesMap();
        projectController.setWideComboBox(fontComboBox);
        // Throws if ids is empty; this first id decides every seeded value.
        String id = (String)(ids.get(0));
        if (GlobalState.getWordsFontsMap().containsKey(id)) {
            currentStyle = (TextStyle)GlobalState.getWordsFontsMap().get(id);
            fontComboBox.setSelectedItem(currentStyle.getFontName());
            sizeSpinner.setValue(currentStyle.getFont().getSize());
            boldToggle.setSelected(currentStyle.getFont().isBold());
            italicToggle.setSelected(currentStyle.getFont().isItalic());
            colorSwatch.setBackground(currentStyle.getForegroundColor());
            // The button's background is kept in step only on versions where the button is shown.
            if(!PlatformUtils.isJava7_Or_8_Or_9()) {
                colorButton.setBackground(currentStyle.getForegroundColor());
            }
        } else {
            // Defaults come from the currently selected PageNumberWriter; each branch also builds
            // a fresh TextStyle so that Apply stays disabled until something changes.
            PageNumberWriter pg = GlobalState.getSelectedTemplate();
            if (wordsTypesMap.containsKey(id)) {
                // Only an exact match with the bundle text selects header defaults; any other
                // stored type falls to the subheader branch.
                if (((String)wordsTypesMap.get(id)).equals(bundle.getString(StringPool.get(1368)))) {
                    fontComboBox.setSelectedItem(pg.getHeaderWordsFontName());
                    sizeSpinner.setValue(pg.getHeaderWordsFontSize());
                    boldToggle.setSelected(pg.isHeaderWordsBold());
                    italicToggle.setSelected(pg.isHeaderWordsItalic());
                    colorSwatch.setBackground(new Color(pg.getHeaderWordsFGColor()));
                    if(!PlatformUtils.isJava7_Or_8_Or_9()) {
                        colorButton.setBackground(new Color(pg.getHeaderWordsFGColor()));
                    }
                    currentStyle = new TextStyle(
                            pg.getHeaderWordsFont(),
                            new Color(pg.getHeaderWordsFGColor()), 
                            pg.getHeaderWordsFontName());
                } else {
                    fontComboBox.setSelectedItem(pg.getSubHeaderWordsFontName());
                    sizeSpinner.setValue(pg.getSubHeaderWordsFontSize());
                    boldToggle.setSelected(pg.isSubHeaderWordsBold());
                    italicToggle.setSelected(pg.isSubHeaderWordsItalic());
                    colorSwatch.setBackground(new Color(pg.getSubHeaderWordsFGColor()));
                    if(!PlatformUtils.isJava7_Or_8_Or_9()) {
                        colorButton.setBackground(new Color(pg.getSubHeaderWordsFGColor()));
                    }
                    currentStyle = new TextStyle(
                            pg.getSubHeaderWordsFont(),
                            new Color(pg.getSubHeaderWordsFGColor()), 
                            pg.getSubHeaderWordsFontName());
                }
            } else {
                // Words with no type entry at all get the normal-word defaults.
                fontComboBox.setSelectedItem(pg.getNormalWordsFontName());
                sizeSpinner.setValue(pg.getNormalWordsFontSize());
                boldToggle.setSelected(pg.isNormalWordsBold());
                italicToggle.setSelected(pg.isNormalWordsItalic());
                colorSwatch.setBackground(new Color(pg.getNormalWordsFGColor()));
                if(!PlatformUtils.isJava7_Or_8_Or_9()) {
                    colorButton.setBackground(new Color(pg.getNormalWordsFGColor()));
                }
                currentStyle = new TextStyle(
                        pg.getNormalWordsFont(),
                        new Color(pg.getNormalWordsFGColor()), 
                        pg.getNormalWordsFontName());
            }
        }
        // Runs after currentStyle is assigned, so Apply is judged against the style just loaded
        // even if earlier previews ran while the controls were still being set.
        updatePreview();
    }

    private void updatePreview() {
        String selFontName = fontComboBox.getSelectedItem().toString();
        // The spinner model holds Integers from 8 to 50, so the round trip through the string
        // yields the same int.
        int selFontSize = Integer.valueOf(sizeSpinner.getValue().toString());
        boolean bold = boldToggle.isSelected();
        boolean italic = italicToggle.isSelected();
        previewLabel.setFont(fontFactory.getAWTFont(selFontName, selFontSize, bold, italic));
        // The swatch background is the only place the chosen color lives: both color paths write
        // into it, and both the preview and applyStyle read it.
        previewLabel.setForeground(colorSwatch.getBackground());
        boldToggle.setSelected(bold);
        italicToggle.setSelected(italic);
        // Apply is only enabled when the selection differs from the current style
        boolean pk = (currentStyle != null
                && selFontName.equals(currentStyle.getFontName())
                && (selFontSize == currentStyle.getFont().getSize())
                && (bold == currentStyle.getFont().isBold())
                && (italic == currentStyle.getFont().isItalic())
                && (colorSwatch.getBackground().getRGB() == 
                currentStyle.getForegroundColor().getRGB()));
        // Example: with a 12 point bold black current style, raising the size to 14 makes the
        // sizes differ, so pk is false and Apply is enabled; setting it back to 12 disables Apply
        // again. Colors are compared with getRGB, which includes alpha.
        applyButton.setEnabled(!pk);
    }

    private void onBoldChanged() {
        updatePreview();
    }

    private void onFontChanged() {
        updatePreview();
    }

    private void onItalicChanged() {
        updatePreview();
    }
    private void onSizeChanged() {
        updatePreview();
    }

    /**
     * Used with the color button: copies its background into the swatch so that preview and apply
     * see the new color.
     */
    private void syncColor() {
        colorSwatch.setBackground(colorButton.getBackground());
        updatePreview();
    }

    /**
     * Used with the swatch; a null result from CirclePanel.showDialog keeps the previous color,
     * and the preview refresh runs either way.
     */
    private void pickColor() {
        Color c = CirclePanel.showDialog(this, 
                bundle.getString(StringPool.get(2071)), 
                colorSwatch.getBackground());
        if (c != null) {
            colorSwatch.setBackground(c);
        }
        updatePreview();
    }

    /**
     * Order matters: the undo entry is added and the redo list cleared before any map is written,
     * then the owner's undo and redo buttons are refreshed.
     */
    private void applyStyle() {
        String tag = StringPool.get(17791);
        // Undo is recorded under the first selected id only, together with a tag looked up from
        // the string pool.
        String firstWordID = (String)wordIds.get(0);
        wordManager.addStateToUndoPojosList(tag, firstWordID);
        wordManager.resetRedoList();
        owner.enableDisableUndoRedoButtons();
        
        String fontName = fontComboBox.getSelectedItem().toString();
        int fontSize = Integer.valueOf(sizeSpinner.getValue().toString());
        boolean bold = boldToggle.isSelected();
        boolean italic = italicToggle.isSelected();
        Color fg = colorSwatch.getBackground();
        java.awt.Font awtFont = fontFactory.getAWTFont(fontName, fontSize, bold, italic);
        // One TextStyle instance is shared by every selected word.
        TextStyle style = new TextStyle(awtFont, fg, fontName);
        for (String id : (ArrayList<String>)wordIds) {
            wordsFontsMap.put(id, style);
            // Each word's comment entry is overwritten with the same bundle text, replacing any
            // comment it already had.
            wordsCommentsMap.put(id, 
                    bundle.getString(StringPool.get(3550)));
        }
        // Once the maps are written, the owner redraws the table for these ids and resizes their
        // rows, and the project is marked as needing saving with Save enabled; only then does the
        // dialog hide.
        owner.fillTableAfterFilteringIt(wordIds, null, false);
        owner.autoSizePassedRows(wordRows);
        projectController.projectNeedSaving(owner);
        owner.getSaveButton().setEnabled(true);
        closeDialog();
    }

    /**
     * Hides rather than disposes, so the same instance and its cached font list can be shown again
     * after another loadWordFont.
     */
    private void closeDialog() {
        this.setVisible(false);
        owner.toFront();
    }

    /**
     * Leaves every map unchanged; values left in the controls stay until the next loadWordFont
     * sets all five of them again.
     */
    private void cancel() {
        closeDialog();
    }
    
    /**
     * Modal and not resizable. The grid has 33 columns (17 fixed-width columns with 16 gaps
     * between them) and 25 rows, and each widget is placed by column, row, width and height in
     * those cells.
     */
    private void initComponents() {
        iconLabel = new JLabel();
        titleLabel = new JLabel();
        headerLabel = new JLabel();
        topSeparator = new JSeparator();
        instructionLabel = new JLabel();
        fontNameLabel = new JLabel();
        fontComboBox = new JComboBox();
        sizeLabel = new JLabel();
        sizeSpinner = new JSpinner();
        boldToggle = new JToggleButton();
        italicToggle = new JToggleButton();
        colorLabel = new JLabel();
        previewLabel = new JLabel();
        colorButton = new JXColorSelectionButton();
        colorSwatch = new JLabel();
        bottomSeparator = new JSeparator();
        buttonPanel = new JPanel();
        applyButton = new JButton();
        cancelButton = new JButton();
        
        CellConstraints cc = new CellConstraints();
        
        //======== this ========
        setModal(true);
        setResizable(false);
        addWindowListener(new ResultsDialogWindowListener(this));
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(Sizes.DLUX9),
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
                new ColumnSpec(Sizes.dluX(19)),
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
                new ColumnSpec(Sizes.dluX(13))
            },
            new RowSpec[] {
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY3, 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
                new RowSpec(RowSpec.TOP, Sizes.DLUY6, 0),
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
                new RowSpec(RowSpec.TOP, Sizes.DLUY6, 0),
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
                new RowSpec(RowSpec.TOP, Sizes.DLUY6, 0),
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0)
            }));
        
        //---- iconLabel ----
        iconLabel.setIcon(new ImageIcon(getClass().getResource(StringPool.get(18036))));
        // Icon and title share rows 1 to 5 with headerLabel; Swing paints lower child indexes on
        // top, so adding them before the opaque header keeps them visible above its white
        // background.
        contentPane.add(iconLabel, cc.xywh(2, 1, 4, 5));
        
        //---- titleLabel ----
        titleLabel.setFont(new Font(StringPool.get(771), 0, 24));
        contentPane.add(titleLabel, cc.xywh(7, 1, 11, 5, 
                CellConstraints.CENTER, CellConstraints.DEFAULT));
        
        //---- headerLabel ----
        headerLabel.setForeground(new Color(204, 0, 0));
        headerLabel.setBackground(Color.white);
        headerLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        headerLabel.setOpaque(true);
        // Spans all 33 columns as the banner behind the icon and title.
        contentPane.add(headerLabel, cc.xywh(1, 1, 33, 5));
        
        //---- topSeparator ----
        topSeparator.setForeground(Color.black);
        topSeparator.setBackground(Color.black);
        contentPane.add(topSeparator, cc.xywh(1, 6, 33, 1));
        
        //---- instructionLabel ----
        instructionLabel.setFont(new Font(StringPool.get(771), 0, 13));
        contentPane.add(instructionLabel, 
                cc.xywh(3, 9, 27, 1, 
                CellConstraints.LEFT, CellConstraints.DEFAULT));
        
        //---- fontNameLabel ----
        fontNameLabel.setFont(new Font(StringPool.get(771), 0, 13));
        contentPane.add(fontNameLabel, 
                cc.xywh(3, 11, 5, 1, 
                CellConstraints.RIGHT, CellConstraints.DEFAULT));
        
        //---- fontComboBox ----
        fontComboBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        fontComboBox.setFont(new Font(StringPool.get(771), 0, 13));
        // Not focusable, so keyboard focus never lands on the font list.
        fontComboBox.setFocusable(false);
        fontComboBox.addItemListener(new OptionsPanelItemListener(this));
        contentPane.add(fontComboBox, cc.xywh(9, 11, 9, 1));
        
        //---- sizeLabel ----
        sizeLabel.setFont(new Font(StringPool.get(771), 0, 13));
        contentPane.add(sizeLabel, 
                cc.xywh(3, 13, 5, 1, 
                CellConstraints.RIGHT, CellConstraints.DEFAULT));
        
        //---- sizeSpinner ----
        sizeSpinner.setModel(new SpinnerNumberModel(8, 8, 50, 1));
        sizeSpinner.setFont(new Font(StringPool.get(771), 0, 13));
        sizeSpinner.addChangeListener(new OptionsPanelChangeListener(this));
        contentPane.add(sizeSpinner, cc.xywh(9, 13, 5, 1));
        
        //---- boldToggle ----
        boldToggle.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        boldToggle.setMargin(new Insets(0, 0, 0, 0));
        boldToggle.setFocusPainted(false);
        boldToggle.setFont(new Font(StringPool.get(771), 0, 13));
        // Bold and italic are wired with mouse listeners, which the programmatic setSelected calls
        // in loadWordFont and updatePreview never trigger.
        boldToggle.addMouseListener(new OptionsPanelReleaseListener(this));
        contentPane.add(boldToggle, cc.xy(15, 13));
        
        //---- italicToggle ----
        italicToggle.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        italicToggle.setMargin(new Insets(0, 0, 0, 0));
        italicToggle.setFocusPainted(false);
        italicToggle.setFont(new Font(StringPool.get(771), 0, 13));
        italicToggle.addMouseListener(new MouseReleaseAdapter(this));
        contentPane.add(italicToggle, cc.xy(17, 13));
        
        //---- colorLabel ----
        colorLabel.setFont(new Font(StringPool.get(771), 0, 13));
        contentPane.add(colorLabel, 
                cc.xywh(3, 15, 5, 1, 
                CellConstraints.RIGHT, CellConstraints.DEFAULT));
        
        //---- previewLabel ----
        previewLabel.setBackground(Color.white);
        previewLabel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        previewLabel.setOpaque(true);
        // The preview covers columns 21 to 31 and rows 11 to 17, beside the font, size and color
        // rows.
        contentPane.add(previewLabel, cc.xywh(21, 11, 11, 7));
        
        //---- colorButton ----
        colorButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        colorButton.setFocusPainted(false);
        colorButton.addChangeListener(new OptionsPanelStateListener(this));
        // Button and swatch sit in neighbouring cells of the color row, and reConfigureComponents
        // hides one of them depending on the Java version.
        contentPane.add(colorButton, cc.xy(9, 15));
        
        //---- colorSwatch ----
        colorSwatch.setBorder(new EtchedBorder());
        colorSwatch.setOpaque(true);
        colorSwatch.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        colorSwatch.addMouseListener(new FontEditReleaseAdapter(this));
        contentPane.add(colorSwatch, cc.xy(11, 15));
        
        //---- bottomSeparator ----
        contentPane.add(bottomSeparator, cc.xywh(1, 20, 33, 1));
        
        //======== buttonPanel ========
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
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(17))
            },
            RowSpec.decodeSpecs(StringPool.get(7241))));
        
        //---- applyButton ----
        applyButton.setFont(new Font(StringPool.get(771), 0, 13));
        applyButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        applyButton.setMargin(new Insets(0, 0, 0, 0));
        applyButton.setIcon(new ImageIcon(getClass().getResource(StringPool.get(7247))));
        applyButton.setPressedIcon(new ImageIcon(getClass().getResource(StringPool.get(7263))));
        applyButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringPool.get(7263))));
        applyButton.setFocusPainted(false);
        // Starts disabled; after that only updatePreview changes this state.
        applyButton.setEnabled(false);
        applyButton.addActionListener(new FontEditActionListener(this));
        buttonPanel.add(applyButton, 
                cc.xywh(1, 1, 5, 1, 
                CellConstraints.DEFAULT, CellConstraints.FILL));
        
        //---- cancelButton ----
        cancelButton.setFont(new Font(StringPool.get(771), 0, 13));
        cancelButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cancelButton.setMargin(new Insets(0, 0, 0, 0));
        cancelButton.setIcon(new ImageIcon(getClass().getResource(StringPool.get(5233))));
        cancelButton.setPressedIcon(new ImageIcon(getClass().getResource(StringPool.get(5253))));
        cancelButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringPool.get(5253))));
        cancelButton.setFocusPainted(false);
        cancelButton.addActionListener(new CloseDialogHandlerTwo(this));
        buttonPanel.add(cancelButton, 
                cc.xywh(7, 1, 5, 1, 
                CellConstraints.DEFAULT, CellConstraints.FILL));
        
        contentPane.add(buttonPanel, 
                cc.xywh(1, 23, 33, 1, 
                CellConstraints.CENTER, CellConstraints.DEFAULT));
        
        // pack runs before updateTexts sets any text; because every column and row of the main
        // grid has a fixed dlu size, the packed size does not depend on those texts.
        pack();
        setLocationRelativeTo(getOwner());
        updateTexts();
    }
    
    /**
     * Reads the bundle from GlobalState on every call, so the texts follow whatever bundle is
     * current at that moment.
     */
    private void updateTexts() {
        ResourceBundle r = GlobalState.getBundle();
        this.setTitle(r.getString(StringPool.get(18064)));
        titleLabel.setText(r.getString(StringPool.get(18088)));
        instructionLabel.setText(r.getString(StringPool.get(18123)));
        fontNameLabel.setText(r.getString(StringPool.get(18152)));
        sizeLabel.setText(r.getString(StringPool.get(18184)));
        boldToggle.setText(r.getString(StringPool.get(18216)));
        italicToggle.setText(r.getString(StringPool.get(18255)));
        colorLabel.setText(r.getString(StringPool.get(18296)));
        previewLabel.setText(r.getString(StringPool.get(18330)));
        applyButton.setText(r.getString(StringPool.get(7736)));
        cancelButton.setText(r.getString(StringPool.get(7748)));
    }
    
    /**
     * Replaces only the id list; wordRows and the seeded controls keep what the last loadWordFont
     * set, while the next applyStyle writes to the new ids.
     */
    public final void setSelectedWordsIDs(ArrayList ids) {
        wordIds = ids;
    }

    // Entry points for the listener classes of this dialog
    static final void invokeCloseDialog(FontEditDialog dialog) {
        dialog.closeDialog();
    }

    static final void invokeRefreshToolTips(FontEditDialog dialog) {
        dialog.refreshToolTips();
    }

    /**
     * cancel and closeDialog do the same thing: both hide the dialog without touching the maps.
     */
    static final void invokeCancel(FontEditDialog dialog) {
        dialog.cancel();
    }

    static final void invokeOnBoldChanged(FontEditDialog dialog) {
        dialog.onBoldChanged();
    }

    static final void invokeOnSizeChanged(FontEditDialog dialog) {
        dialog.onSizeChanged();
    }

    static final void invokeOnFontChanged(FontEditDialog dialog) {
        dialog.onFontChanged();
    }

    static final void invokeOnItalicChanged(FontEditDialog dialog) {
        dialog.onItalicChanged();
    }

    /**
     * Both color entry points leave the chosen color in the swatch before refreshing the preview.
     */
    static final void invokeSyncColor(FontEditDialog dialog) {
        dialog.syncColor();
    }

    static final void invokePickColor(FontEditDialog dialog) {
        dialog.pickColor();
    }

    /**
     * Ends with the dialog hidden, since applyStyle calls closeDialog as its last step.
     */
    static final void invokeApplyStyle(FontEditDialog dialog) {
        dialog.applyStyle();
    }

    /**
     * Widgets created in initComponents; colorButton and colorSwatch both exist, but
     * reConfigureComponents leaves only one of them visible.
     */
    private JLabel iconLabel;
    private JLabel titleLabel;
    private JLabel headerLabel;
    private JSeparator topSeparator;
    private JLabel instructionLabel;
    private JLabel fontNameLabel;
    private JComboBox fontComboBox;
    private JLabel sizeLabel;
    private JSpinner sizeSpinner;
    private JToggleButton boldToggle;
    private JToggleButton italicToggle;
    private JLabel colorLabel;
    private JLabel previewLabel;
    private JXColorSelectionButton colorButton;
    private JLabel colorSwatch;
    private JSeparator bottomSeparator;
    private JPanel buttonPanel;
    private JButton applyButton;
    private JButton cancelButton;
}
