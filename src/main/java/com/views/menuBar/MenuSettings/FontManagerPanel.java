/*
 * Edits one PageNumberWriter template in a modal dialog. It has a page tab and one tab per text
 * part, each holding combos, spinners, check boxes and colour swatches. applyControls copies all
 * controls into the template and redraws an A4-sized preview whose part rectangles let hovering
 * name a part and clicking open its tab. fillControls goes the other way and raises the filling
 * flag so that the events it fires copy nothing half-filled back. The static accessors at the end
 * route listener and worker calls, mostly to applyControls, chooseColor and the font list steps.
 * Saving writes the template file and updates the owner's selector.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Logger;

import com.controllers.common.FontFactory;
import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import app.settings.FontTemplateXml;
import app.settings.SettingsManager;
import pdf.index.PageNumberWriter;

/**
 * The template and font manager of the settings dialog's templates page: one tab per part of the written index
 * (page, index header, letters, words, header words, sub-header words, cross-reference prefix, cross references,
 * page numbers) with its font, size, style, colours and alignment, a preview of a sample index page drawn with
 * those settings, and the program's font list with import of font packages. In mode add the edited settings are
 * saved as a new template, in mode edit they replace the opened one.
 */
class FontManagerPanel extends JDialog {

    static Logger logger = Logger.getLogger(FontManagerPanel.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    /** Index of each text part in the part arrays; the tab of part i is tab i + 1 (tab 0 is the page). */
    private static final int HEADER = 0, LETTERS = 1, WORDS = 2, HEADER_WORDS = 3, SUB_HEADER_WORDS = 4, CR_PREFIX = 5,
            CRS = 6, PAGE_NUMBERS = 7, PARTS = 8;
    /** Colour swatches: 0-7 the text colours of the parts, then the backgrounds. */
    private static final int HEADER_BG = 8, LETTERS_BG = 9, PAGE_BG = 10, BOX_BG = 11, COLORS = 12;
    /**
     * PART_KEYS[i] is the bundle key of part i; it is the tab title of tab i + 1 and the preview
     * tooltip in hoverPreview.
     */
    private static final String[] PART_KEYS = {"fontManager.indexHeader", "fontManager.letters", "fontManager.words",
            "fontManager.headerWords", "fontManager.subHeaderWords", "fontManager.crPrefix", "fontManager.crs",
            "fontManager.pageNumbers"};

    /**
     * The owning settings dialog: saveTemplate updates its selector combo, and closeManager hands
     * focus back to it.
     */
    private final CategoriesImportPanel settingsDialog;
    /**
     * Used only by resetControls, to read the saved template back by name.
     */
    private final SettingsManager templateReader;
    private final FontTemplateXml fontImporter = new FontTemplateXml();
    private final FontFactory fontFactory = new FontFactory();
    /**
     * Starts empty; reloadFontList replaces it with a freshly read list, and a worker can set it
     * through setFontList.
     */
    private FontList fontList = new FontList();
    /**
     * The names placed in every font combo; setAvailableFontsVector turns null into an empty
     * vector.
     */
    private Vector availableFonts = new Vector();
    private String mode;
    /**
     * The template being edited. applyControls writes into this object directly, so changes reach
     * it before any save; resetControls replaces it.
     */
    private PageNumberWriter template;

    /**
     * The last finished preview page (595 × 842 pixels). It is null until the first renderPreview,
     * and until then repaintPreview does nothing and the image size accessors return 0.
     */
    private BufferedImage image;
    /**
     * Hit rectangles of the parts in image pixels, set while drawing; an entry stays null until
     * its part has been drawn once.
     */
    private final Rectangle[] partBounds = new Rectangle[PARTS];
    /**
     * The part under the mouse, or -1. It is set on mouse move and read on release by
     * selectHoveredPart.
     */
    private int hoveredPart = -1;
    /**
     * Index of the swatch that the open colour chooser writes to.
     */
    private int editedColor;

    private JTextField nameField;
    private JTabbedPane partsTabs;
    private final JComboBox[] fontCombos = new JComboBox[PARTS];
    private final JSpinner[] sizeSpinners = new JSpinner[PARTS];
    private final JCheckBox[] boldChecks = new JCheckBox[PARTS];
    private final JCheckBox[] italicChecks = new JCheckBox[PARTS];
    /**
     * Only the index header and letters (indices 0 and 1) have an alignment combo.
     */
    private final JComboBox[] alignCombos = new JComboBox[2];
    private final JLabel[] swatches = new JLabel[COLORS];
    private JSpinner columnsSpinner;
    /**
     * Top, bottom, left, right and internal margins, in the order that fillControls, applyControls
     * and margin(i) rely on.
     */
    private final JSpinner[] marginSpinners = new JSpinner[5];
    private JCheckBox firstPageBoxCheck;
    private JCheckBox outlinesCheck;
    private JSlider zoomSlider;
    private PreviewImagePanel previewPanel;
    private JTextField searchField;
    private JList fontsList;
    private JList usedFontsList;
    private JLabel sampleLabel;
    private final JColorChooser colorChooser = new JColorChooser();
    /**
     * True while fillControls sets controls; applyControls returns at once while it is set.
     */
    private boolean filling;

    /**
     * The template may be null. The controls then keep their defaults, and applyControls does
     * nothing until loadTabsData supplies one.
     */
    FontManagerPanel(String mode, CategoriesImportPanel settingsDialog, PageNumberWriter template, SettingsManager templateReader, Vector availableFonts) {
        super(settingsDialog, true);
        this.settingsDialog = settingsDialog;
        this.templateReader = templateReader;
        this.mode = mode;
        initComponents();
        // The combos get their font names before the template's names are selected in them.
        setAvailableFontsVector(availableFonts);
        if (template != null) {
            loadTabsData(mode, template);
        }
    }

    /** A list of the program's font names that can read itself again from the fonts folder. */
    static final class FontList extends Vector<String> {
        /**
         * Builds and returns a new sorted list instead of refilling this one, so a caller must
         * keep the return value, as reloadFontList does. Sorting here is case-sensitive.
         */
        FontList reloadFonts() {
            FontList fonts = new FontList();
            fonts.addAll(new FontFactory().getFontFilesNames());
            Collections.sort(fonts);
            return fonts;
        }
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        setTitle(bundle.getString("fontManager.title"));
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new SettingsWindowAdapter(this));
        getRootPane().registerKeyboardAction(new SettingsPanelActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        nameField = new JTextField();
        partsTabs = new JTabbedPane();
        // The k-th entry of each of these arrays goes to the k-th part tab, so each must hold
        // eight entries in the HEADER…PAGE_NUMBERS order.
        ItemListenerFactory[] itemListeners = {FontItemListener::new, MenuSettingsItemHandler::new, MenuSettingsSecondItemHandler::new,
                ItemChoiceHandler::new, ItemStateHandler::new, ItemToggleHandler::new, OwnerItemListener::new, FontManagerStyleListener::new};
        ChangeListener[] sizeListeners = {new SizesChangeListener(this), new SpinnerChangeListener(this), new FontManagerStateListener(this),
                new FontSyncChangeListener(this), new FontsChangeListener(this), new SettingsPanelChangeListener(this),
                new SettingsPanelStateListener(this), new SettingsStateListenerUZ(this)};
        // Twelve listeners, one per swatch index 0–11: the text colours of the eight parts first,
        // then the header, letters, page and box backgrounds.
        java.awt.event.MouseListener[] colorListeners = {new FirstReleaseAdapter(this), new ThirdReleaseAdapter(this), new FontManagerClickAdapter(this),
                new MenuSettingsReleaseHandler(this), new MenuSettingsSecondReleaseHandler(this), new OwnerMouseAdapter(this),
                new TaskMouseReleaseListener(this), new ReleaseActionHandler(this), new SecondReleaseAdapter(this),
                new FontManagerClickForwarder(this), new TablePanelMouseAdapter(this), new TablePanelSecondaryMouseAdapter(this)};
        // All swatches exist before any tab is built, because createPageTab and createPartTab only
        // place swatches that already exist.
        for (int i = 0; i < COLORS; i++) {
            // The spaces give the otherwise empty label a width, so its background colour shows.
            swatches[i] = new JLabel("      ");
            swatches[i].setOpaque(true);
            swatches[i].setBorder(BorderFactory.createEtchedBorder());
            swatches[i].setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            swatches[i].addMouseListener(colorListeners[i]);
        }
        partsTabs.addTab(bundle.getString("fontManager.page"), createPageTab(cc)); // after the swatches it lays out
        java.awt.event.MouseListener[] colorLabelListeners = {new FontManagerMouseForwarder(this), new FontManagerReleaseAdapter(this),
                new FontManagerReleaseListener(this), new MouseReleaseHandler(this), new SettingsMouseReleaseAdapter(this),
                new SettingsPanelMouseListener(this), new FontManagerReleaseForwarder(this), new ReleaseHandler(this)};
        for (int i = 0; i < PARTS; i++) {
            // Part i becomes tab i + 1. partAt, selectHoveredPart, useSelectedFont and
            // repaintPreview all rely on this offset.
            partsTabs.addTab(bundle.getString(PART_KEYS[i]), createPartTab(cc, i, itemListeners[i].create(this), sizeListeners[i], colorLabelListeners[i]));
        }
        partsTabs.addChangeListener(new TabChangeListener(this));
        // Every colour change in the open chooser reaches this listener, so the swatch can follow
        // the chooser live.
        colorChooser.getSelectionModel().addChangeListener(new SettingsChangeListener(this));

        previewPanel = new PreviewImagePanel(this);
        previewPanel.setBorder(BorderFactory.createEtchedBorder());
        previewPanel.addMouseListener(new PreviewReleaseListener(this));
        previewPanel.addMouseMotionListener(new SettingsPanelMouseMotionListener(this));
        // Zoom in percent, from 20 to 100 and starting at 60; scale() divides it by 100.
        zoomSlider = new JSlider(20, 100, 60);
        zoomSlider.addChangeListener(new FontManagerSliderListener(this));
        JButton zoomOutButton = button("fontManager.zoomOut", new TablePanelSecondaryActionListener(this));
        JButton zoomInButton = button("fontManager.zoomIn", new TablePanelActionListener(this));
        outlinesCheck = new JCheckBox(bundle.getString("fontManager.outlines"));
        outlinesCheck.addChangeListener(new SettingsStateListener(this));

        searchField = new JTextField();
        searchField.addActionListener(new SearchActionHandler(this));
        searchField.addFocusListener(new FontPanelFocusListener(this));
        fontsList = new JList();
        fontsList.addMouseListener(new FontListReleaseListener(this));
        fontsList.addMouseListener(new FontManagerPressAdapter(this));
        usedFontsList = new JList();
        usedFontsList.addMouseListener(new SelectedFontsReleaseListener(this));
        sampleLabel = clickableLabel("fontManager.sample", new SettingsMouseAdapter(this));

        JPanel fontsPanel = new JPanel(new FormLayout("pref:grow, 4dlu, pref:grow, 2dlu, pref", "pref, 4dlu, pref, 4dlu, fill:80dlu:grow, 4dlu, pref, 4dlu, pref, 4dlu, pref"));
        fontsPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("fontManager.fonts")));
        fontsPanel.add(new JLabel(bundle.getString("fontManager.search")), cc.xy(1, 1));
        fontsPanel.add(searchField, cc.xy(3, 1));
        fontsPanel.add(button("fontManager.clearSearch", new RemoveActionListener(this)), cc.xy(5, 1));
        fontsPanel.add(clickableLabel("fontManager.programFonts", new ListMouseReleaseListener(this)), cc.xy(1, 3));
        fontsPanel.add(new JLabel(bundle.getString("fontManager.usedFonts")), cc.xy(3, 3));
        fontsPanel.add(new JScrollPane(fontsList), cc.xy(1, 5));
        fontsPanel.add(new JScrollPane(usedFontsList), cc.xyw(3, 5, 3));
        fontsPanel.add(sampleLabel, cc.xyw(1, 7, 3));
        fontsPanel.add(button("fontManager.useFont", new AddEntryListener(this)), cc.xy(1, 9));
        fontsPanel.add(button("fontManager.reloadFonts", new ReloadFontsActionListener(this)), cc.xy(3, 9));
        fontsPanel.add(button("fontManager.importFonts", new AddActionListener(this)), cc.xyw(1, 11, 3));

        JPanel previewBox = new JPanel(new FormLayout("pref, 4dlu, fill:pref:grow, 4dlu, pref", "fill:200dlu:grow, 4dlu, pref, 4dlu, pref"));
        previewBox.setBorder(BorderFactory.createTitledBorder(bundle.getString("fontManager.preview")));
        previewBox.add(previewPanel, cc.xyw(1, 1, 5));
        previewBox.add(zoomOutButton, cc.xy(1, 3));
        previewBox.add(zoomSlider, cc.xy(3, 3));
        previewBox.add(zoomInButton, cc.xy(5, 3));
        previewBox.add(outlinesCheck, cc.xyw(1, 5, 5));

        JPanel buttons = new JPanel(new FormLayout("pref, 4dlu, pref, 4dlu, pref", "pref"));
        buttons.add(button("fontManager.save", new ApplyActionHandler(this)), cc.xy(1, 1));
        buttons.add(button("fontManager.reset", new SettingsPanelResetListener(this)), cc.xy(3, 1));
        buttons.add(button("fontManager.cancel", new FontManagerButtonListener(this)), cc.xy(5, 1));

        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("8dlu, pref, 4dlu, fill:200dlu:grow, 8dlu, fill:150dlu, 8dlu",
                "8dlu, pref, 6dlu, fill:pref:grow, 6dlu, fill:pref, 8dlu, pref, 8dlu"));
        contentPane.add(new JLabel(bundle.getString("fontManager.templateName")), cc.xy(2, 2));
        contentPane.add(nameField, cc.xy(4, 2));
        contentPane.add(partsTabs, cc.xyw(2, 4, 3));
        contentPane.add(previewBox, cc.xywh(6, 2, 1, 5));
        contentPane.add(fontsPanel, cc.xyw(2, 6, 3));
        contentPane.add(buttons, cc.xyw(2, 8, 5, CellConstraints.CENTER, CellConstraints.DEFAULT));
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Lets each part tab receive an item listener of its own class, built for this panel.
     */
    private interface ItemListenerFactory {
        java.awt.event.ItemListener create(FontManagerPanel owner);
    }

    private JButton button(String key, java.awt.event.ActionListener listener) {
        JButton button = new JButton(bundle.getString(key));
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        button.addActionListener(listener);
        return button;
    }

    private JPanel createPageTab(CellConstraints cc) {
        JPanel tab = new JPanel(new FormLayout("6dlu, pref, 4dlu, 50dlu, 12dlu, pref, 4dlu, 50dlu, 6dlu", "6dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 6dlu"));
        // From 1 to 6 columns, starting at 1.
        columnsSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 6, 1));
        columnsSpinner.addChangeListener(new PreviewChangeListener(this));
        ChangeListener[] marginListeners = {new ChangeStateHandler(this), new FontManagerChangeForwarder(this), new PanelStateChangeListener(this),
                new PanelStateChangeRelay(this), new SelectionChangeListener(this)};
        String[] marginKeys = {"fontManager.topMargin", "fontManager.bottomMargin", "fontManager.leftMargin", "fontManager.rightMargin", "fontManager.internalMargin"};
        for (int i = 0; i < marginSpinners.length; i++) {
            marginSpinners[i] = new JSpinner(new SpinnerNumberModel(0.0, 0.0, 4.0, 0.1)); // inches, as IndexPdfWriter reads them
            marginSpinners[i].addChangeListener(marginListeners[i]);
            // Lays out the margins two per row: i % 2 picks the label/spinner columns 2/4 or 6/8,
            // and i / 2 picks the row. For example, i = 3 (right margin) lands in columns 6 and 8
            // of row 6, and i = 4 (internal margin) in columns 2 and 4 of row 8.
            tab.add(new JLabel(bundle.getString(marginKeys[i])), cc.xy(2 + (i % 2) * 4, 4 + (i / 2) * 2));
            tab.add(marginSpinners[i], cc.xy(4 + (i % 2) * 4, 4 + (i / 2) * 2));
        }
        firstPageBoxCheck = new JCheckBox(bundle.getString("fontManager.firstPageBox"));
        firstPageBoxCheck.addChangeListener(new OwnerChangeListener(this));
        tab.add(new JLabel(bundle.getString("fontManager.columns")), cc.xy(2, 2));
        tab.add(columnsSpinner, cc.xy(4, 2));
        tab.add(clickableLabel("fontManager.pageColor", new SelectionMouseReleaseListener(this)), cc.xy(6, 8));
        tab.add(swatches[PAGE_BG], cc.xy(8, 8, CellConstraints.LEFT, CellConstraints.FILL));
        tab.add(firstPageBoxCheck, cc.xyw(2, 10, 3));
        tab.add(clickableLabel("fontManager.boxColor", new TableMouseReleaseListener(this)), cc.xy(6, 10));
        tab.add(swatches[BOX_BG], cc.xy(8, 10, CellConstraints.LEFT, CellConstraints.FILL));
        return tab;
    }

    /** A label that reacts to a click (the colour labels open the chooser of the swatch beside them). */
    private static JLabel clickableLabel(String key, java.awt.event.MouseListener listener) {
        JLabel label = new JLabel(bundle.getString(key));
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        label.addMouseListener(listener);
        return label;
    }

    private JPanel createPartTab(CellConstraints cc, int part, java.awt.event.ItemListener itemListener, ChangeListener sizeListener,
            java.awt.event.MouseListener colorLabelListener) {
        JPanel tab = new JPanel(new FormLayout("6dlu, pref, 4dlu, 110dlu, 12dlu, pref, 4dlu, pref, 6dlu", "6dlu, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref, 6dlu"));
        fontCombos[part] = new JComboBox();
        fontCombos[part].setRenderer(new ListSeparatorCellRenderer());
        fontCombos[part].addItemListener(itemListener);
        // Sizes from 4 to 96 points, with 10 as the default.
        sizeSpinners[part] = new JSpinner(new SpinnerNumberModel(10, 4, 96, 1));
        sizeSpinners[part].addChangeListener(sizeListener);
        boldChecks[part] = new JCheckBox(bundle.getString("fontManager.bold"));
        boldChecks[part].addChangeListener(new TablePanelChangeListener(this));
        italicChecks[part] = new JCheckBox(bundle.getString("fontManager.italic"));
        italicChecks[part].addChangeListener(new TablePanelSecondaryChangeListener(this));
        tab.add(new JLabel(bundle.getString("fontManager.font")), cc.xy(2, 2));
        tab.add(fontCombos[part], cc.xy(4, 2));
        tab.add(new JLabel(bundle.getString("fontManager.size")), cc.xy(6, 2));
        tab.add(sizeSpinners[part], cc.xy(8, 2));
        tab.add(boldChecks[part], cc.xy(2, 4));
        tab.add(italicChecks[part], cc.xy(4, 4));
        tab.add(clickableLabel("fontManager.textColor", colorLabelListener), cc.xy(2, 6));
        tab.add(swatches[part], cc.xy(4, 6, CellConstraints.LEFT, CellConstraints.FILL));
        // Only the index header and letters are drawn as bands, so only they get a background
        // swatch and an alignment combo.
        if (part == HEADER || part == LETTERS) {
            // The item order matters: drawBand matches the alignment by position, placing item 0
            // at the left edge, item 2 at the right edge, and centring anything else.
            alignCombos[part] = new JComboBox(new String[] {bundle.getString(StringLookup.StringDecoder.decode(-24244)),
                    bundle.getString("fontManager.alignCenter"), bundle.getString(StringLookup.StringDecoder.decode(-24188))});
            alignCombos[part].addItemListener(part == HEADER ? new SettingsPanelItemListener(this) : new SettingsItemListener2(this));
            tab.add(clickableLabel("fontManager.backgroundColor", new FontManagerSecondaryReleaseListener(this)), cc.xy(6, 6));
            tab.add(swatches[part == HEADER ? HEADER_BG : LETTERS_BG], cc.xy(8, 6, CellConstraints.LEFT, CellConstraints.FILL));
            tab.add(new JLabel(bundle.getString("fontManager.align")), cc.xy(2, 8));
            tab.add(alignCombos[part], cc.xy(4, 8));
        }
        return tab;
    }

    /** Fills the font combos with the program's fonts (a separator and the "more fonts" entry close the list). */
    final void setAvailableFontsVector(Vector fonts) {
        availableFonts = fonts == null ? new Vector() : fonts;
        // One "more fonts" label object is shared by all eight models.
        JLabel moreFonts = new ListSeparatorCellRenderer();
        moreFonts.setText(bundle.getString(StringKeys.StringLookup.lookup(-24160)));
        for (int i = 0; i < PARTS; i++) {
            // Remembered per combo, because setModel replaces the selection.
            Object selected = fontCombos[i].getSelectedItem();
            Vector items = new Vector(availableFonts);
            // The separator and the label are not Strings; that is how applyControls detects a
            // combo that does not show a font.
            items.add(new JSeparator());
            items.add(moreFonts);
            fontCombos[i].setModel(new FilteredComboModel(this, items));
            if (selected != null) {
                // Restoring the selection keeps each part's font across a reload, provided the new
                // model accepts it.
                fontCombos[i].setSelectedItem(selected);
            }
        }
    }

    /** Opens the manager on a template: mode edit changes it, mode add saves the settings as a new template. */
    final void loadTabsData(String mode, PageNumberWriter template) {
        this.mode = mode;
        this.template = template;
        // Mode is compared with a decoded constant; a match is the add case, which starts with an
        // empty name field.
        boolean add = mode.equals(StringLookup.StringDecoder.decode(-16913));
        nameField.setText(add ? "" : template.getTemplateName());
        setTitle(bundle.getString(add ? "fontManager.newTitle" : "fontManager.title") + " " + template.getTemplateName());
        fillControls();
    }

    private void fillControls() {
        PageNumberWriter t = template;
        filling = true; // each control set fires applyControls: the ones not yet filled must not be copied back
        try {
            fillPart(HEADER, t.getIndexHeaderFontName(), t.getIndexHeaderFontSize(), t.isIndexHeaderBold(), t.isIndexHeaderItalic(), t.getIndexHeaderFGColor());
            fillPart(LETTERS, t.getLettersFontName(), t.getLettersFontSize(), t.isLettersBold(), t.isLettersItalic(), t.getLettersFGColor());
            fillPart(WORDS, t.getNormalWordsFontName(), t.getNormalWordsFontSize(), t.isNormalWordsBold(), t.isNormalWordsItalic(), t.getNormalWordsFGColor());
            fillPart(HEADER_WORDS, t.getHeaderWordsFontName(), t.getHeaderWordsFontSize(), t.isHeaderWordsBold(), t.isHeaderWordsItalic(), t.getHeaderWordsFGColor());
            fillPart(SUB_HEADER_WORDS, t.getSubHeaderWordsFontName(), t.getSubHeaderWordsFontSize(), t.isSubHeaderWordsBold(), t.isSubHeaderWordsItalic(), t.getSubHeaderWordsFGColor());
            fillPart(CR_PREFIX, t.getCrossReferencePrefixFont(), t.getWordCRPrefixFontSize(), t.isWordCRPrefixBold(), t.isWordCRPrefixItalic(), t.getWordCRPrefixFGColor());
            fillPart(CRS, t.getWordCRsFontName(), t.getWordCRsFontSize(), t.isWordCRsBold(), t.isWordCRsItalic(), t.getWordCRsFGColor());
            fillPart(PAGE_NUMBERS, t.getPagesNumbersFontName(), t.getPagesNumbersFontSize(), t.isPagesNumbersBold(), t.isPagesNumbersItalic(), t.getPagesNumbersFGColor());
            // The stored alignment is selected by value, so it has to equal one of the combo's
            // item strings.
            alignCombos[HEADER].setSelectedItem(t.getIndexHeaderAlign());
            alignCombos[LETTERS].setSelectedItem(t.getLettersAlign());
            // Colours are stored as int RGB; new Color(int) sets alpha to 255, so the swatches are
            // opaque.
            swatches[HEADER_BG].setBackground(new Color(t.getIndexHeaderBGColor()));
            swatches[LETTERS_BG].setBackground(new Color(t.getLettersBGColor()));
            swatches[PAGE_BG].setBackground(new Color(t.getPageBGColor()));
            swatches[BOX_BG].setBackground(new Color(t.getBoxBGColor()));
            columnsSpinner.setValue(t.getNumberOfColumns());
            float[] margins = {t.getTopMargin(), t.getBottomMargin(), t.getLeftMargin(), t.getRightMargin(), t.getInternalMargin()};
            for (int i = 0; i < margins.length; i++) {
                // The margin spinners hold doubles, so the float margins are widened before they
                // are set.
                marginSpinners[i].setValue((double) margins[i]);
            }
            firstPageBoxCheck.setSelected(t.isFirstPageHasBox());
        } finally { // TemplateLoadWorker catches what filling throws and goes on: the flag must not stay set
            filling = false;
        }
        // A single copy once filling is done, so the template and preview match the filled
        // controls; nothing is copied if a combo shows no font.
        applyControls();
    }

    private void fillPart(int part, String font, int size, boolean bold, boolean italic, int color) {
        fontCombos[part].setSelectedItem(font);
        sizeSpinners[part].setValue(size);
        boldChecks[part].setSelected(bold);
        italicChecks[part].setSelected(italic);
        swatches[part].setBackground(new Color(color));
    }

    private String font(int part) {
        // String.valueOf turns a null selection into the text "null" instead of throwing.
        return String.valueOf(fontCombos[part].getSelectedItem());
    }

    private int size(int part) {
        return ((Number) sizeSpinners[part].getValue()).intValue();
    }

    /**
     * getRGB includes the alpha byte, which is 0xFF for colours made from an int.
     */
    private int rgb(int swatch) {
        return swatches[swatch].getBackground().getRGB();
    }

    private float margin(int i) {
        return ((Number) marginSpinners[i].getValue()).floatValue();
    }

    /** Copies every control into the template and redraws the preview. */
    private void applyControls() {
        PageNumberWriter t = template;
        // Nothing is written while no template is loaded or while fillControls is running.
        if (t == null || filling) {
            return;
        }
        for (JComboBox combo : fontCombos) {
            if (!(combo.getSelectedItem() instanceof String)) { // the separator or "more fonts": the fonts are not set yet
                return;
            }
        }
        // Each part gets its font, size, bold, italic and text colour; the header and letters also
        // get a background colour and an alignment.
        t.setIndexHeaderFontName(font(HEADER)); t.setIndexHeaderFontSize(size(HEADER)); t.setIndexHeaderBold(boldChecks[HEADER].isSelected());
        t.setIndexHeaderItalic(italicChecks[HEADER].isSelected()); t.setIndexHeaderFGColor(rgb(HEADER)); t.setIndexHeaderBGColor(rgb(HEADER_BG));
        t.setIndexHeaderAlign(String.valueOf(alignCombos[HEADER].getSelectedItem()));
        t.setLettersFontName(font(LETTERS)); t.setLettersFontSize(size(LETTERS)); t.setLettersBold(boldChecks[LETTERS].isSelected());
        t.setLettersItalic(italicChecks[LETTERS].isSelected()); t.setLettersFGColor(rgb(LETTERS)); t.setLettersBGColor(rgb(LETTERS_BG));
        t.setLettersAlign(String.valueOf(alignCombos[LETTERS].getSelectedItem()));
        t.setNormalWordsFontName(font(WORDS)); t.setNormalWordsFontSize(size(WORDS)); t.setNormalWordsBold(boldChecks[WORDS].isSelected());
        t.setNormalWordsItalic(italicChecks[WORDS].isSelected()); t.setNormalWordsFGColor(rgb(WORDS));
        t.setHeaderWordsFontName(font(HEADER_WORDS)); t.setHeaderWordsFontSize(size(HEADER_WORDS)); t.setHeaderWordsBold(boldChecks[HEADER_WORDS].isSelected());
        t.setHeaderWordsItalic(italicChecks[HEADER_WORDS].isSelected()); t.setHeaderWordsFGColor(rgb(HEADER_WORDS));
        t.setSubHeaderWordsFontName(font(SUB_HEADER_WORDS)); t.setSubHeaderWordsFontSize(size(SUB_HEADER_WORDS));
        t.setSubHeaderWordsBold(boldChecks[SUB_HEADER_WORDS].isSelected()); t.setSubHeaderWordsItalic(italicChecks[SUB_HEADER_WORDS].isSelected());
        t.setSubHeaderWordsFGColor(rgb(SUB_HEADER_WORDS));
        t.setWordCRPrefixFontName(font(CR_PREFIX)); t.setWordCRPrefixFontSize(size(CR_PREFIX)); t.setWordCRPrefixBold(boldChecks[CR_PREFIX].isSelected());
        t.setWordCRPrefixItalic(italicChecks[CR_PREFIX].isSelected()); t.setWordCRPrefixFGColor(rgb(CR_PREFIX));
        t.setWordCRsFontName(font(CRS)); t.setWordCRsFontSize(size(CRS)); t.setWordCRsBold(boldChecks[CRS].isSelected());
        t.setWordCRsItalic(italicChecks[CRS].isSelected()); t.setWordCRsFGColor(rgb(CRS));
        t.setPagesNumbersFontName(font(PAGE_NUMBERS)); t.setPagesNumbersFontSize(size(PAGE_NUMBERS)); t.setPagesNumbersBold(boldChecks[PAGE_NUMBERS].isSelected());
        t.setPagesNumbersItalic(italicChecks[PAGE_NUMBERS].isSelected()); t.setPagesNumbersFGColor(rgb(PAGE_NUMBERS));
        t.setPageBGColor(rgb(PAGE_BG));
        t.setBoxBGColor(rgb(BOX_BG));
        t.setNumberOfColumns(((Number) columnsSpinner.getValue()).intValue());
        t.setTopMargin(margin(0)); t.setBottomMargin(margin(1)); t.setLeftMargin(margin(2)); t.setRightMargin(margin(3)); t.setInternalMargin(margin(4));
        t.setFirstPageHasBox(firstPageBoxCheck.isSelected());
        // The used fonts list and the preview are rebuilt only after all setters have run, so they
        // never show a partial copy.
        updateUsedFonts();
        renderPreview();
    }

    private void updateUsedFonts() {
        DefaultListModel model = new DefaultListModel();
        // LinkedHashSet drops repeated names and keeps the order in which parts are first seen.
        // For example, if words and page numbers share a font, it is listed once, at the words
        // position.
        for (String name : new LinkedHashSet<>(java.util.Arrays.asList(font(HEADER), font(LETTERS), font(WORDS), font(HEADER_WORDS),
                font(SUB_HEADER_WORDS), font(CR_PREFIX), font(CRS), font(PAGE_NUMBERS)))) {
            model.addElement(name);
        }
        usedFontsList.setModel(model);
    }

    /** Draws a sample index page (A4 proportions, 1 pt = 1 pixel) with the template's settings. */
    private void renderPreview() {
        PageNumberWriter t = template;
        int width = 595, height = 842;
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(t.getPageBGColor()));
        g.fillRect(0, 0, width, height);
        // Margins are in inches, so × 72 gives points, which here are pixels; a 0.5 inch left
        // margin starts the content at x = 36.
        int left = (int) (t.getLeftMargin() * 72), top = (int) (t.getTopMargin() * 72);
        // inner is the width between the side margins: 595 − 36 − 36 = 523 with 0.5 inch on each
        // side.
        int inner = width - left - (int) (t.getRightMargin() * 72);
        if (t.isFirstPageHasBox()) {
            g.setColor(new Color(t.getBoxBGColor()));
            // The box runs from the top margin down to the bottom margin.
            g.fillRect(left, top, inner, height - top - (int) (t.getBottomMargin() * 72));
        }
        // The internal margin is added only above the content, inside the box area.
        int y = top + (int) (t.getInternalMargin() * 72);
        y = drawBand(g, HEADER, bundle.getString("fontManager.sampleHeader"), left, inner, y, t.getIndexHeaderBGColor(), t.getIndexHeaderAlign());
        // At least one column, so the division cannot be by zero; two columns of 523 give 261
        // pixels each.
        int columns = Math.max(1, t.getNumberOfColumns());
        int columnWidth = inner / columns;
        // The letter band is one column wide and starts 6 pixels below the header band.
        y = drawBand(g, LETTERS, "A", left, columnWidth, y + 6, t.getLettersBGColor(), t.getLettersAlign());
        y = drawText(g, HEADER_WORDS, bundle.getString("fontManager.sampleHeaderWord"), left, y);
        y = drawText(g, SUB_HEADER_WORDS, "  " + bundle.getString("fontManager.sampleSubHeaderWord"), left, y);
        y = drawText(g, WORDS, bundle.getString("fontManager.sampleWord"), left, y);
        // x is where the cross-references start: after the prefix and one space, measured in the
        // prefix font.
        int x = left + drawWidth(g, CR_PREFIX, bundle.getString("fontManager.sampleCrPrefix") + " ");
        // The prefix's returned y is dropped, so the cross-reference is drawn on the same line, to
        // its right.
        drawText(g, CR_PREFIX, bundle.getString("fontManager.sampleCrPrefix"), left, y);
        y = drawText(g, CRS, bundle.getString("fontManager.sampleWord"), x, y);
        drawText(g, PAGE_NUMBERS, "1, 4, 12-15", left, y);
        g.dispose();
        // The field is replaced only once the page is complete, so the panel never paints a
        // half-drawn page.
        image = page;
        previewPanel.repaint();
    }

    private Font awtFont(int part) {
        // Built from the current controls, not from the template, so a preview drawn from the
        // controls matches the screen.
        return fontFactory.getAWTFont(font(part), size(part), boldChecks[part].isSelected(), italicChecks[part].isSelected());
    }

    private int drawWidth(Graphics2D g, int part, String text) {
        return g.getFontMetrics(awtFont(part)).stringWidth(text);
    }

    private int drawText(Graphics2D g, int part, String text, int x, int y) {
        g.setFont(awtFont(part));
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(swatches[part].getBackground());
        // y is the top of the line and the baseline is y + ascent; the returned y leaves a 2-pixel
        // gap below the line height.
        g.drawString(text, x, y + metrics.getAscent());
        // Records the part's hit box; drawBand overwrites it for the band parts.
        partBounds[part] = new Rectangle(x, y, metrics.stringWidth(text), metrics.getHeight());
        return y + metrics.getHeight() + 2;
    }

    private int drawBand(Graphics2D g, int part, String text, int x, int width, int y, int background, String align) {
        g.setFont(awtFont(part));
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(new Color(background));
        // The band is 4 pixels taller than the text line: 2 pixels above and 2 below.
        g.fillRect(x, y, width, metrics.getHeight() + 4);
        // Alignment is matched to the combo items by position: item 0 puts the text 4 pixels from
        // the left, item 2 ends it 4 pixels from the right, anything else centres it. For example,
        // width 523 and a text 100 wide, centred, gives x + 211.
        int textX = align.equals(alignCombos[part].getItemAt(0)) ? x + 4
                : align.equals(alignCombos[part].getItemAt(2)) ? x + width - metrics.stringWidth(text) - 4 : x + (width - metrics.stringWidth(text)) / 2;
        drawText(g, part, text, textX, y + 2);
        // For bands the hit box is the whole band, replacing the text box that drawText has just
        // set.
        partBounds[part] = new Rectangle(x, y, width, metrics.getHeight() + 4);
        // 4 pixels more than the band height, so the next line starts 4 pixels below the band.
        return y + metrics.getHeight() + 8;
    }

    private double scale() {
        return zoomSlider.getValue() / 100.0;
    }

    private void repaintPreview() {
        if (image == null) {
            return;
        }
        // The page is re-rendered first so that old outlines disappear. That happens when outlines
        // are ticked or a part tab (index > 0) is open; on the page tab with outlines off, the
        // image is only repainted.
        if (outlinesCheck.isSelected() || partsTabs.getSelectedIndex() > 0) {
            renderPreview();
            Graphics2D g = image.createGraphics();
            g.setColor(Color.RED);
            for (int i = 0; i < PARTS; i++) {
                // With outlines on, every drawn part is outlined; otherwise only the part of the
                // open tab, tab i + 1.
                if (partBounds[i] != null && (outlinesCheck.isSelected() || partsTabs.getSelectedIndex() == i + 1)) {
                    g.draw(partBounds[i]);
                }
            }
            g.dispose();
        }
        previewPanel.repaint();
    }

    private int partAt(MouseEvent event) {
        double s = scale();
        // Maps panel pixels to image pixels by subtracting the centring offset and dividing by the
        // zoom. At 60%, a point 120 pixels right of the image's left edge is image x 200.
        int x = (int) ((event.getX() - getImageX(this)) / s), y = (int) ((event.getY() - getImageY(this)) / s);
        // Parts are tested in index order, and the first rectangle that contains the point wins.
        for (int i = 0; i < PARTS; i++) {
            if (partBounds[i] != null && partBounds[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    private void hoverPreview(MouseEvent event) {
        hoveredPart = partAt(event);
        previewPanel.setToolTipText(hoveredPart < 0 ? null : bundle.getString(PART_KEYS[hoveredPart]));
        previewPanel.setCursor(Cursor.getPredefinedCursor(hoveredPart < 0 ? Cursor.DEFAULT_CURSOR : Cursor.HAND_CURSOR));
    }

    private void selectHoveredPart() {
        // A release outside every part leaves the open tab unchanged.
        if (hoveredPart >= 0) {
            partsTabs.setSelectedIndex(hoveredPart + 1);
        }
    }

    /** Lets the user pick one of the colours; the swatch and the preview follow the chooser while it is open. */
    private void chooseColor(int swatch) {
        // Stored before the dialog opens, because the chooser's change events write to this
        // swatch.
        editedColor = swatch;
        Color old = swatches[swatch].getBackground();
        colorChooser.setColor(old);
        // The OK listener is null because the swatch already follows the chooser; Cancel puts back
        // the colour from before the dialog opened.
        JDialog dialog = JColorChooser.createDialog(this, bundle.getString("fontManager.chooseColor"), true, colorChooser, null,
                e -> setSwatchColor(old));
        // The dialog is modal, so this call returns only after OK or Cancel.
        dialog.setVisible(true);
    }

    private void setSwatchColor(Color color) {
        // editedColor has to be a swatch index from 0 to 11, as set by chooseColor.
        swatches[editedColor].setBackground(color);
        applyControls();
    }

    private void zoom(int step) {
        // JSlider clamps the value to 20–100, so repeated zooms stop at either end.
        zoomSlider.setValue(zoomSlider.getValue() + step);
    }

    private void fillFontList() {
        // A blank search lists every font.
        String text = searchField.getText().trim().toLowerCase();
        DefaultListModel model = new DefaultListModel();
        for (String name : fontList) {
            if (name.toLowerCase().contains(text)) {
                model.addElement(name);
            }
        }
        fontsList.setModel(model);
    }

    private void showFontSample(Object name) {
        // With no selection the sample keeps its previous font and text.
        if (name != null) {
            sampleLabel.setFont(fontFactory.getAWTFont(name.toString(), 16, false, false));
            sampleLabel.setText(name + ": " + bundle.getString("fontManager.sample"));
        }
    }

    private void selectUsedFont() {
        Object name = usedFontsList.getSelectedValue();
        // If the used font is not listed under the current search, setSelectedValue clears the
        // selection; the sample is still shown.
        fontsList.setSelectedValue(name, true);
        showFontSample(name);
    }

    /** Gives the part of the selected tab the font selected in the font list. */
    private void useSelectedFont() {
        // Tab 0 is the page, which has no font; it gives part −1 and the message.
        int part = partsTabs.getSelectedIndex() - 1;
        if (part < 0 || fontsList.getSelectedValue() == null) {
            MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString("fontManager.selectPartAndFont"), bundle.getString("fontManager.title"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        fontCombos[part].setSelectedItem(fontsList.getSelectedValue());
    }

    private void importFonts() {
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        // Only zip font packages are offered, and several can be picked at once.
        chooser.setFileFilter(new FileNameExtensionFilter(bundle.getString("fontManager.fontPackages"), "zip"));
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        ArrayList<String> files = new ArrayList<>();
        for (File file : chooser.getSelectedFiles()) {
            files.add(file.getAbsolutePath());
        }
        // The import runs on a SwingWorker, off the event thread. refreshPanel posts refreshFonts
        // through invokeLater, so it can be called from a worker thread.
        new ImportFontsWorker(this, files).execute();
    }

    private void reloadFontList() {
        // reloadFonts returns a new list, which replaces the field.
        fontList = fontList.reloadFonts();
        refreshFonts();
    }

    /** Shows the (re)loaded font list in the list and in every font combo. */
    private void refreshFonts() {
        fillFontList();
        // A copy is passed, so the combos do not share the field's vector.
        setAvailableFontsVector(new Vector(fontList));
    }

    private void saveTemplate() {
        // Copies the controls first, so the saved template matches what is on screen.
        applyControls();
        String name = nameField.getText().trim();
        // The templates file: the user's database folder plus a file name that filePaths holds
        // under a decoded key.
        String path = GlobalState.getUserHomeDBFolderPath() + File.separator + CategoriesImportPanel.filePaths.getString(StringLookup.StringDecoder.decode(-24330));
        boolean add = mode.equals(StringLookup.StringDecoder.decode(-16913));
        // Compared ignoring case, so a change of letter case alone does not count as a rename.
        boolean renamed = !name.equalsIgnoreCase(template.getTemplateName());
        // An empty name is refused. A new or renamed template must not already exist in the file;
        // an edit that keeps its name skips the check, which would otherwise find the template
        // itself.
        if (name.isEmpty() || ((add || renamed) && fontImporter.isTemplateNameExists(path, name))) {
            MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString("fontManager.nameInvalid"), bundle.getString("fontManager.title"), JOptionPane.ERROR_MESSAGE);
            nameField.requestFocus();
            return;
        }
        String oldName = template.getTemplateName();
        if (!add) {
            // In edit mode the old entry is deleted before the new one is written, so a rename
            // replaces the template instead of copying it.
            fontImporter.deleteTemplate(path, oldName);
        }
        template.setTemplateName(name);
        fontImporter.writeNewTemplate(path, template);
        JComboBox selector = settingsDialog.getSelectorPanel().getSelector();
        if (!add) {
            // The selector drops the old name in edit mode and then gets the saved name, selected.
            selector.removeItem(oldName);
        }
        selector.addItem(name);
        selector.setSelectedItem(name);
        closeManager();
    }

    /** Puts the controls back to the template as it is saved. */
    private void resetControls() {
        // In the add case the name field gets the template's name; otherwise it keeps what was
        // typed.
        String name = mode.equals(StringLookup.StringDecoder.decode(-16913)) ? template.getTemplateName() : nameField.getText();
        // The template is re-read by its name and replaces the edited object, so all changes since
        // opening are dropped.
        template = templateReader.readSelectedTemplateSettings(template.getTemplateName());
        nameField.setText(name);
        fillControls();
    }

    private void closeManager() {
        // Hidden rather than disposed.
        setVisible(false);
        settingsDialog.requestFocus();
    }

    // ---- accessors of the listener classes and workers ----

    static final void onItemChanged(FontManagerPanel p) { p.applyControls(); }
    static final void callItemChanged(FontManagerPanel p) { p.applyControls(); }
    static final void callSecondItemChanged(FontManagerPanel p) { p.applyControls(); }
    static final void onItemChoice(FontManagerPanel p) { p.applyControls(); }
    static final void onItemStateChanged(FontManagerPanel p) { p.applyControls(); }
    static final void onItemToggled(FontManagerPanel p) { p.applyControls(); }
    static final void handleItemStateChanged(FontManagerPanel p) { p.applyControls(); }
    static final void applyStyle(FontManagerPanel p) { p.applyControls(); }
    static final void updateSizes(FontManagerPanel p) { p.applyControls(); }
    static final void onSpinnerChanged(FontManagerPanel p) { p.applyControls(); }
    static final void onValueChanged(FontManagerPanel p) { p.applyControls(); }
    static final void syncState(FontManagerPanel p) { p.applyControls(); }
    static final void updateFonts(FontManagerPanel p) { p.applyControls(); }
    static final void onChange(FontManagerPanel p) { p.applyControls(); }
    static final void onStateChange(FontManagerPanel p) { p.applyControls(); }
    static final void onSelectionChanged(FontManagerPanel p) { p.applyControls(); }
    static final void updatePreview(FontManagerPanel p) { p.applyControls(); }
    static final void onStateChanged(FontManagerPanel p) { p.applyControls(); }
    static final void updateSelection(FontManagerPanel p) { p.applyControls(); }
    static final void handleStateChanged(FontManagerPanel p) { p.applyControls(); }
    static final void handlePrimaryStateChange(FontManagerPanel p) { p.applyControls(); }
    static final void handleSecondaryStateChange(FontManagerPanel p) { p.applyControls(); }
    /**
     * Runs on each chooser change and writes the chooser's colour to the swatch being edited.
     */
    static final void updateColorSwatch(FontManagerPanel p) { p.setSwatchColor(p.colorChooser.getColor()); }
    static final void onTabChanged(FontManagerPanel p) { p.repaintPreview(); }
    static final void refreshState(FontManagerPanel p) { p.repaintPreview(); }
    /**
     * Zoom needs no re-render: the image size accessors below read the slider through scale().
     */
    static final void onSliderChanged(FontManagerPanel p) { p.previewPanel.repaint(); }
    static final void handlePrimaryAction(FontManagerPanel p) { p.zoom(10); }
    static final void handleSecondaryAction(FontManagerPanel p) { p.zoom(-10); }
    static final void handleFirstRelease(FontManagerPanel p) { p.chooseColor(HEADER); }
    static final void handleThirdRelease(FontManagerPanel p) { p.chooseColor(LETTERS); }
    static final void onClickReleased(FontManagerPanel p) { p.chooseColor(WORDS); }
    static final void callReleased(FontManagerPanel p) { p.chooseColor(HEADER_WORDS); }
    static final void callSecondReleased(FontManagerPanel p) { p.chooseColor(SUB_HEADER_WORDS); }
    static final void handleMouseReleased(FontManagerPanel p) { p.chooseColor(CR_PREFIX); }
    static final void handleMouseRelease(FontManagerPanel p) { p.chooseColor(CRS); }
    static final void onReleaseAction(FontManagerPanel p) { p.chooseColor(PAGE_NUMBERS); }
    static final void handleSecondRelease(FontManagerPanel p) { p.chooseColor(HEADER_BG); }
    static final void onClick(FontManagerPanel p) { p.chooseColor(LETTERS_BG); }
    static final void handlePrimaryMouseRelease(FontManagerPanel p) { p.chooseColor(PAGE_BG); }
    static final void handleSecondaryMouseRelease(FontManagerPanel p) { p.chooseColor(BOX_BG); }
    /**
     * The text colour of the open tab's part: tab index − 1.
     */
    static final void onMouseReleased(FontManagerPanel p) { p.chooseColor(p.partsTabs.getSelectedIndex() - 1); }
    static final void onRelease(FontManagerPanel p) { p.chooseColor(p.partsTabs.getSelectedIndex() - 1); }
    /**
     * The header tab picks the header background; any other tab picks the letters background.
     */
    static final void onSecondaryMouseReleased(FontManagerPanel p) { p.chooseColor(p.partsTabs.getSelectedIndex() == HEADER + 1 ? HEADER_BG : LETTERS_BG); }
    static final void releaseSelection(FontManagerPanel p) { p.chooseColor(PAGE_BG); }
    static final void releaseTable(FontManagerPanel p) { p.chooseColor(BOX_BG); }
    static final void onListMouseReleased(FontManagerPanel p) { p.useSelectedFont(); }
    static final void releaseList(FontManagerPanel p) { p.reloadFontList(); }
    static final void onRemoveAction(FontManagerPanel p) { p.searchField.setText(""); p.fillFontList(); }
    static final void onMouseMoved(FontManagerPanel p, MouseEvent e) { p.hoverPreview(e); }
    static final void onPreviewReleased(FontManagerPanel p) { p.selectHoveredPart(); }
    static final void onFontListReleased(FontManagerPanel p) { p.showFontSample(p.fontsList.getSelectedValue()); }
    static final void onSelectedFontsReleased(FontManagerPanel p) { p.selectUsedFont(); }
    /**
     * A double-click in the font list gives the font to the open tab's part.
     */
    static final void onMousePressed(FontManagerPanel p, MouseEvent e) { if (e.getClickCount() == 2) p.useSelectedFont(); }
    static final void addEntry(FontManagerPanel p) { p.useSelectedFont(); }
    static final void onSearch(FontManagerPanel p) { p.fillFontList(); }
    static final void onFocusGained(FontManagerPanel p) { p.searchField.selectAll(); }
    static final void onAddAction(FontManagerPanel p) { p.importFonts(); }
    static final void reloadFonts(FontManagerPanel p) { p.reloadFontList(); }
    static final void onApply(FontManagerPanel p) { p.saveTemplate(); }
    static final void onResetAction(FontManagerPanel p) { p.resetControls(); }
    static final void onButtonAction(FontManagerPanel p) { p.closeManager(); }
    static final void onAction(FontManagerPanel p) { p.closeManager(); }
    static final void onWindowClosing(FontManagerPanel p) { p.closeManager(); }
    static final void onWindowActivated(FontManagerPanel p) { p.searchField.requestFocusInWindow(); }
    /**
     * Reads the fonts only while the list is still empty.
     */
    static final void refreshFontList(FontManagerPanel p) { if (p.fontList.isEmpty()) p.reloadFontList(); }
    static final FontTemplateXml getFontImporter(FontManagerPanel p) { return p.fontImporter; }
    static final FontList getFontList(FontManagerPanel p) { return p.fontList; }
    static final void setFontList(FontManagerPanel p, FontList fonts) { p.fontList = fonts; }
    /**
     * Posted to the event thread with invokeLater.
     */
    static final void refreshPanel(FontManagerPanel p) { javax.swing.SwingUtilities.invokeLater(p::refreshFonts); }
    static final Image getImage(FontManagerPanel p) { return p.image; }
    /**
     * The scaled size; at 60% the 595-pixel page is 357 pixels wide.
     */
    static final int getImageWidth(FontManagerPanel p) { return p.image == null ? 0 : (int) (p.image.getWidth() * p.scale()); }
    static final int getImageHeight(FontManagerPanel p) { return p.image == null ? 0 : (int) (p.image.getHeight() * p.scale()); }
    /**
     * Centres the image in the panel, or uses 0 when the image is larger; partAt subtracts the
     * same offset.
     */
    static final int getImageX(FontManagerPanel p) { return Math.max(0, (p.previewPanel.getWidth() - getImageWidth(p)) / 2); }
    static final int getImageY(FontManagerPanel p) { return Math.max(0, (p.previewPanel.getHeight() - getImageHeight(p)) / 2); }
}
