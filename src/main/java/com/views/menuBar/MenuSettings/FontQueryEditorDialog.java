/*
 * Shows a modal dialog for entering or changing one font query: a name plus optional font names,
 * font sizes, a style index and a color. The constructor builds and lays out the widgets in
 * initComponents, then reConfigureComponents fills them according to the mode string and, outside
 * the name-suggesting mode, from the given FontQuery. Widget listeners reach the private handlers
 * through the static call* forwarders at the end of the class; most handlers end in
 * updateButtonStates, which enables or disables saving. saveFontQuery validates the fields, stores
 * a new FontQuery through FontQueryStore, refreshes the owner's list, selects the saved entry and
 * hides the dialog.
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

import app.settings.FontQuery;
import app.settings.FontQueryStore;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.border.EtchedBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.Position;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXColorSelectionButton;
import org.jdesktop.swingx.JXHyperlink;

/**
 * Holds the widgets plus the edit context (mode, owning panel, target list, original query); every
 * handler reads and writes these fields on the Swing event thread.
 */
public class FontQueryEditorDialog extends JDialog 
{
    /**
     * Shared by every instance of the dialog.
     */
    static Logger logger = Logger.getLogger(FontQueryEditorDialog.class);
    
    /**
     * Both bundles are read once, when the class loads, so a bundle swapped in GlobalState
     * afterwards is not seen through these fields; applyLocalizedTexts fetches the bundle fresh
     * instead.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();
    
    /**
     * Compared against fixed strings throughout; it picks the window title, whether a name is
     * suggested, which name checks run on save, and how updateButtonStates decides.
     */
    private String mode;
    /**
     * Passed unchanged to FontQueryStore.saveNewOrEditedFontQuery on every save.
     */
    private boolean overwriteAllowed = false;
    
    /**
     * The owner's list of queries; it is read to suggest an unused name, refreshed after saving,
     * and then given the saved entry as its selection.
     */
    private JList fontQueriesList;
    
    /**
     * The query passed in; reConfigureComponents and updateButtonStates read it as the original
     * values, and saveFontQuery uses its name as the old name when replacing it.
     */
    private FontQuery fontQuery = null;
    
    /**
     * Starts from the global PDF path and is overwritten with each file picked in the import
     * choosers; getPdfPath exposes it to other classes in the package.
     */
    private String pdfPath = GlobalState.getPdfFilePath();
    
    private JComponent colorComponent = null; // colorButton, or colorSwatch on Java 7, 8 or 9
    
    /**
     * Typed as the panel so that saveFontQuery can call updateFontQueriesList and closeDialog can
     * hand focus back to it.
     */
    private CategoriesImportPanel parentPanel;
    private LookAndFeelManager toolTipHelper = new LookAndFeelManager();
    private ProjectController projectController = new ProjectController();

    /**
     * Does the name lookups, converts between list and text forms of names and sizes, and saves
     * queries.
     */
    private FontQueryStore fontQueryStore = new FontQueryStore();
    
    // action triggered by the escape key
    //
    ActionListener escapeAction = new OptionsActionListener(this);
    
    private JLabel iconLabel;
    private JLabel titleLabel;
    private JXHyperlink helpLink;
    private JLabel headerBackground;
    private JSeparator topSeparator;
    private JLabel nameLabel;
    private JTextField nameField;
    private JLabel fontNamesLabel;
    private JScrollPane fontNamesScroll;
    private JTextArea fontNamesArea;
    private JPanel sortButtonsPanel;
    private JButton sortButton;
    private JButton clearButton;
    private JLabel fontSizesLabel;
    private JTextField fontSizesField;
    private JLabel styleLabel;
    private JComboBox styleCombo;
    private JCheckBox colorCheckBox;
    private JSeparator bottomSeparator;
    private JPanel buttonsPanel;
    private JButton saveButton;
    private JButton resetButton;
    private JLabel infoLabel;
    private JXColorSelectionButton colorButton;
    private JLabel colorSwatch;
    private JButton clearColorButton;
    
    /**
     * The order inside the constructor matters: initComponents creates, packs and labels the
     * widgets, and reConfigureComponents then relies on the packed size and overrides the default
     * title.
     */
    public FontQueryEditorDialog(String mode, CategoriesImportPanel parent, boolean overwriteAllowed, JList fontQueriesList, FontQuery fontQuery) 
    {
        // The panel becomes the owner window, which later centers the dialog and receives focus
        // back when it closes.
        super(parent);
      
        this.mode = mode;
        this.parentPanel = parent;
        this.overwriteAllowed = overwriteAllowed;
        this.fontQueriesList = fontQueriesList;
        
        this.fontQuery = fontQuery;

        // close the loading dialog if it is open
        //
        GlobalState.hideLoadingDialog();
        
        // Also calls pack() and positions the window, so getWidth and getHeight hold real values
        // when reConfigureComponents reads them.
        initComponents();
        reConfigureComponents();
    }
    
    /**
     * Creates every widget, places it in a JGoodies FormLayout grid and attaches its listener.
     * FormLayout cells are 1-based and include the gap columns, so the main grid has 15 sized
     * columns and 14 gaps, 29 in all, and 49 rows.
     */
    private void initComponents()
    {
        iconLabel = new JLabel();
        titleLabel = new JLabel();
        helpLink = new JXHyperlink();
        headerBackground = new JLabel();
        topSeparator = new JSeparator();
        nameLabel = new JLabel();
        nameField = new JTextField();
        fontNamesLabel = new JLabel();
        fontNamesScroll = new JScrollPane();
        fontNamesArea = new JTextArea();
        sortButtonsPanel = new JPanel();
        sortButton = new JButton();
        clearButton = new JButton();
        fontSizesLabel = new JLabel();
        fontSizesField = new JTextField();
        styleLabel = new JLabel();
        styleCombo = new JComboBox<>();
        colorCheckBox = new JCheckBox();
        bottomSeparator = new JSeparator();
        buttonsPanel = new JPanel();
        saveButton = new JButton();
        resetButton = new JButton();
        infoLabel = new JLabel();
        colorButton = new JXColorSelectionButton();
        colorSwatch = new JLabel();
        clearColorButton = new JButton();
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setModal(true);
        // A fixed size keeps the hand-tuned grid and the color chooser size computed later valid.
        setResizable(false);
        // The window listener is attached before any widget, so window events are handled from the
        // first show.
        addWindowListener(new EditorWindowListener(this));
        Container contentPane = getContentPane();
                
        //======== this ========
        contentPane.setLayout(new FormLayout(
            new ColumnSpec[] {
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
                new RowSpec(Sizes.dluY(16)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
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
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.DLUY1),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.DLUY1),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.DLUY7),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0)
            }));

        //---- iconLabel ----
        iconLabel.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(-9705))));
        // The icon, title and help link are added before the full-width header label; Swing paints
        // earlier-added children on top, so the white header stays behind them.
        contentPane.add(iconLabel, cc.xywh(2, 1, 8, 5));

        //---- titleLabel ----
        titleLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 24));
        contentPane.add(titleLabel, cc.xywh(10, 2, 16, 4, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- helpLink ----
        helpLink.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(6895))));
        helpLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        helpLink.setRolloverIcon(new ImageIcon(getClass().getResource(I.I_2.I(6918))));
        helpLink.setPressedIcon(new ImageIcon(getClass().getResource(I.I_2.I(6918))));
        helpLink.setFocusPainted(false);
        helpLink.setFocusable(false);
        contentPane.add(helpLink, cc.xywh(27, 3, 3, 3));

        //---- headerBackground ----
        headerBackground.setBackground(Color.white);
        headerBackground.setOpaque(true);
        headerBackground.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        // Spans all 29 columns and rows 1 to 5, the whole header band.
        contentPane.add(headerBackground, cc.xywh(1, 1, 29, 5));

        //---- topSeparator ----
        topSeparator.setForeground(Color.black);
        topSeparator.setBackground(Color.black);
        // Sits in gap row 6 and is aligned to its top, so it draws a line directly under the
        // header.
        contentPane.add(topSeparator, cc.xywh(1, 6, 29, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

        //---- nameLabel ----
        nameLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        contentPane.add(nameLabel, cc.xywh(3, 9, 11, 2));

        //---- nameField ----
        nameField.addCaretListener(new EditorCaretListener(this));
        // Every caret move in the name field goes to the listener, which keeps the save button
        // state current while typing.
        contentPane.add(nameField, cc.xywh(3, 11, 23, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

        //---- fontNamesLabel ----
        fontNamesLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        contentPane.add(fontNamesLabel, cc.xywh(3, 13, 10, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- fontNamesArea ----
        fontNamesArea.addFocusListener(new FontQueryEditorFocusListener(this));
        fontNamesArea.addCaretListener(new ColumnCaretListenerT(this));
        fontNamesScroll.setViewportView(fontNamesArea);
        // The scroll pane, not the area itself, takes the 23-column by 11-row cell, so long lists
        // of names scroll.
        contentPane.add(fontNamesScroll, cc.xywh(3, 15, 23, 11));

        //======== sortButtonsPanel ========
        sortButtonsPanel.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(Sizes.dluX(16)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.DLUX3)
            },
            new RowSpec[] {
                new RowSpec(Sizes.dluY(16)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.DLUY3),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(16))
            }));

        //---- sortButton ----
        sortButton.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(-30546))));
        sortButton.setRolloverIcon(new ImageIcon(getClass().getResource(I.I_2.I(-30517))));
        sortButton.setPressedIcon(new ImageIcon(getClass().getResource(I.I_2.I(-30517))));
        sortButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        sortButton.setFocusPainted(false);
        sortButton.addActionListener(new ColumnActionListener(this));
        // Uses the inner panel's own 3-column, 5-row grid; this button takes rows 1 and 2 and the
        // one below takes rows 4 and 5, with a small gap row between them.
        sortButtonsPanel.add(sortButton, cc.xywh(1, 1, 2, 2));

        //---- clearButton ----
        clearButton.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        clearButton.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(5306))));
        clearButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        clearButton.setFocusPainted(false);
        clearButton.addActionListener(new ImportFontQueriesListener(this));
        sortButtonsPanel.add(clearButton, cc.xywh(1, 4, 2, 2, CellConstraints.DEFAULT, CellConstraints.FILL));
        // The inner panel sits in columns 27 to 29 beside the names area, in the same columns as
        // the help link in the header.
        contentPane.add(sortButtonsPanel, cc.xywh(27, 15, 3, 6));

        //---- fontSizesLabel ----
        fontSizesLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        contentPane.add(fontSizesLabel, cc.xywh(3, 28, 9, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- fontSizesField ----
        fontSizesField.addFocusListener(new FocusChangeHandler(this));
        fontSizesField.addCaretListener(new ColumnCaretListener(this));
        // A focus listener and a caret listener let this field swap its guide text and update the
        // save button.
        contentPane.add(fontSizesField, cc.xywh(3, 30, 23, 2));

        //---- styleLabel ----
        styleLabel.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        contentPane.add(styleLabel, cc.xywh(3, 35, 5, 2, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //---- styleCombo ----
        styleCombo.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        styleCombo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        styleCombo.addItemListener(new ToggleItemListener(this));
        // The combo has no items yet; reConfigureComponents adds them in a fixed order.
        contentPane.add(styleCombo, cc.xywh(3, 37, 11, 2));

        //---- colorCheckBox ----
        colorCheckBox.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        colorCheckBox.setFocusPainted(false);
        colorCheckBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        colorCheckBox.addItemListener(new OptionsItemListener(this));
        // The checkbox, color button, swatch and clear button share row 41; which color widget
        // ends up shown is decided later in reConfigureComponents.
        contentPane.add(colorCheckBox, cc.xywh(3, 41, 5, 1, CellConstraints.LEFT, CellConstraints.FILL));
        // Placed in gap row 44 across all 29 columns, separating the form from the button row.
        contentPane.add(bottomSeparator, cc.xywh(1, 44, 29, 1));

        //======== buttonsPanel ========
        buttonsPanel.setLayout(new FormLayout(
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
                new ColumnSpec(Sizes.dluX(13))
            },
            RowSpec.decodeSpecs(I.I_2.I(15221))));

        //---- saveButton ----
        saveButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        saveButton.setMargin(new Insets(0, 0, 0, 0));
        saveButton.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        saveButton.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(7247))));
        saveButton.setPressedIcon(new ImageIcon(getClass().getResource(I.I_2.I(7263))));
        saveButton.setRolloverIcon(new ImageIcon(getClass().getResource(I.I_2.I(7263))));
        saveButton.setFocusPainted(false);
        // Save starts disabled and is enabled only by updateButtonStates once the fields hold
        // something savable.
        saveButton.setEnabled(false);
        saveButton.addActionListener(new FontQueryActionForwarder(this));
        buttonsPanel.add(saveButton, cc.xywh(1, 1, 5, 1));

        //---- resetButton ----
        resetButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        resetButton.setMargin(new Insets(0, 0, 0, 0));
        resetButton.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        resetButton.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(5233))));
        resetButton.setPressedIcon(new ImageIcon(getClass().getResource(I.I_2.I(5253))));
        resetButton.setRolloverIcon(new ImageIcon(getClass().getResource(I.I_2.I(5253))));
        resetButton.setFocusPainted(false);
        resetButton.addActionListener(new FontQueryResetForwarder(this));
        buttonsPanel.add(resetButton, cc.xywh(7, 1, 5, 1));
        // Centered in row 47, which is 16 dlu high to fit the icon buttons.
        contentPane.add(buttonsPanel, cc.xywh(9, 47, 13, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //---- infoLabel ----
        infoLabel.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(7183))));
        contentPane.add(infoLabel, cc.xywh(25, 13, 1, 2, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //---- colorButton ----
        colorButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        colorButton.addChangeListener(new ChangeSliderHandler(this));
        // Changes to the button's color go to the listener, which copies the color onto the
        // swatch.
        contentPane.add(colorButton, cc.xywh(9, 41, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

        //---- colorSwatch ----
        colorSwatch.setBorder(new EtchedBorder());
        colorSwatch.setOpaque(true);
        colorSwatch.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        colorSwatch.addMouseListener(new TreeReleaseHandler(this));
        // The swatch is a label, so it reacts to clicks through a mouse listener rather than an
        // action listener.
        contentPane.add(colorSwatch, cc.xywh(11, 41, 1, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

        //---- clearColorButton ----
        clearColorButton.setFont(new Font(I.I_2.I(771), Font.PLAIN, 13));
        clearColorButton.setIcon(new ImageIcon(getClass().getResource(I.I_2.I(5306))));
        clearColorButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        clearColorButton.setFocusPainted(false);
        clearColorButton.addActionListener(new FontQueryEditorListener(this));
        contentPane.add(clearColorButton, cc.xywh(13, 41, 2, 1, CellConstraints.FILL, CellConstraints.FILL));
        // pack() must come before setLocationRelativeTo so the window is centered at its final
        // size.
        pack();
        setLocationRelativeTo(getOwner());
    
        // Runs last so that every label exists; reConfigureComponents may replace the title set
        // here.
        applyLocalizedTexts();
    }


    
     
    /**
     * Fills the widgets that initComponents created: escape handling, mode title, undo support,
     * the choice of color widget, the style items and the starting values. Call it only once per
     * dialog, because it appends the style items to the combo each time it runs.
     */
    public final void reConfigureComponents() 
    {
        closeByEsc();
        
        // Runs after applyLocalizedTexts, so in this mode its title and heading replace the
        // defaults.
        if (mode.equals(I.I_2.I(-24335))) 
        {
          setTitle(bundle.getString(I.I_2.I(-9809)));
          titleLabel.setText(bundle.getString(I.I_2.I(-9781)));
        }
        
        // Undo and redo are added to the three free-text inputs only.
        UndoRedoSupport.allowUndoRedo(nameField);
        UndoRedoSupport.allowUndoRedo(fontNamesArea);
        UndoRedoSupport.allowUndoRedo(fontSizesField);
        
        //---------------- buttons for color selection ----------------
        
        // rearrange the color widgets within the window container
        //
        Container container = getContentPane();
        // The rearranging happens before either color widget is chosen, so both color paths start
        // from the same layout.
        projectController.moveComponentToReplaceAnother(container, colorSwatch, clearColorButton);
        
        // The result is kept in a local variable because the populate step below checks it again.
        boolean isJava7_Or_8_Or_9 = PlatformUtils.isJava7_Or_8_Or_9();
        
        if (isJava7_Or_8_Or_9) 
        {
          // on Java 7, 8 or 9 the color swatch is used as the color widget
          //
          projectController.moveComponentToReplaceAnother(container, colorButton, colorSwatch);
          colorComponent = colorSwatch;
        } 
        else 
        {
          // limit the size of the color chooser of the color button
          //
          int fittingWidth = (int) (getWidth() / 2);
          int fittingHeight = (int) (getHeight() * 1.3);

          if (fittingWidth > 320) {
            fittingWidth = 320;
          } 

          if (fittingHeight > 320) {
            fittingHeight = 320;
          }

          // Sets the preferred size on the chooser that the button opens, not on the button.
          Dimension buttonDialogSize = new Dimension(fittingWidth, fittingHeight);
          
          colorButton.getChooser().setPreferredSize(buttonDialogSize);
        
          colorComponent = colorButton;
        }
        
        // color widgets start out as hidden
        //
        colorButton.setVisible(false);
        // Both color widgets and the clear button start hidden; only the one held in
        // colorComponent is shown when the checkbox is ticked.
        colorSwatch.setVisible(false);
        clearColorButton.setVisible(false);

        // -------------- configure style combo -----------------------
        
        // keep the original renderer and wrap it in our own one
        //
        ListCellRenderer originalRenderer = styleCombo.getRenderer();

        // The wrapper gets the combo's renderer so that it can hand the drawing on to it.
        styleCombo.setRenderer(new StyledListCellRenderer(originalRenderer));
        
        // add the actual model items
        //
        styleCombo.addItem(FontQuery.ANY_STYLE); 
        // ANY_STYLE, added just above, is index 0. The indexes 0 to 5 are what the code stores and
        // restores as the font style, through getSelectedIndex on save and setSelectedIndex when
        // populating, so this order has to match FontQuery's style numbering.
        styleCombo.addItem(FontQuery.NORMAL_STYLE);
        styleCombo.addItem(FontQuery.BOLD_STYLE); 
        styleCombo.addItem(FontQuery.ITALIC_STYLE);
        styleCombo.addItem(FontQuery.BOLD_OR_ITALIC_STYLE);
        styleCombo.addItem(FontQuery.BOLD_AND_ITALIC_STYLE);
        
        // ---------------------------------------------------------------------------
        
        if (mode.equals(I.I_2.I(-16913))) 
        {
          // The fields are not filled from a query here; only the name is prefilled.
          suggestNewName();
        } 
        else 
        {
          // populate all fields with data from the edited font query
          //
          nameField.setText(fontQuery.getName());

          // Names and sizes may be null in a stored query; those fields then stay empty.
          if (fontQuery.getFontsNames() != null) {
            fontNamesArea.setText(fontQueryStore.convertFontsNamesArrayListToString(fontQuery.getFontsNames()));
          }

          if (fontQuery.getFontSizes() != null) {
            fontSizesField.setText(fontQueryStore.convertFontSizesArrayListToString(fontQuery.getFontSizes()));
          }

          // Works only because the style number is also an index into the combo; a value outside 0
          // to 5 makes setSelectedIndex throw.
          styleCombo.setSelectedIndex(fontQuery.getFontStyle());

          // A stored color ticks the checkbox and shows the widgets here directly; the matching
          // item listener may fire on this change as well.
          if (fontQuery.getFontColor() != null) 
          {
            colorCheckBox.setSelected(true);
            colorComponent.setVisible(true); // colorButton or colorSwatch
            clearColorButton.setVisible(true);

            // On the other Java versions the real button shows the color, so it gets the stored
            // color as well; the swatch always gets it because saving reads the color from the
            // swatch.
            if (!isJava7_Or_8_Or_9) 
            {
              Color buttonColor = fontQuery.getFontColor();
              colorButton.setBackground(buttonColor);
            }

            colorSwatch.setBackground(fontQuery.getFontColor());
          }
        }
          
        // add JavaHelp support
        //
        initJavaHelp();
        
        // display cursor in name field when we start
        //
        nameField.requestFocus();
    }
    
    /**
     * Called from resetFields. The hover tips depend on the global setting, while the info label
     * always gets its tip.
     */
    private void installToolTips() 
    {
      if (GlobalState.isShowToolTips()) 
      {
        toolTipHelper.addToolTip(helpLink, bundle.getString(I.I_2.I(5363)), 2, 8000);
        toolTipHelper.addToolTip(nameField, bundle.getString(I.I_2.I(-10234)), 1, 12000);
        toolTipHelper.addToolTip(sortButton, bundle.getString(I.I_2.I(-10182)), 1, 12000);
        toolTipHelper.addToolTip(clearButton, bundle.getString(I.I_2.I(-10132)), 1, 12000);
        toolTipHelper.addToolTip(fontSizesField, bundle.getString(I.I_2.I(-10080)), 1, 12000);
        toolTipHelper.addToolTip(colorCheckBox, bundle.getString(I.I_2.I(-10032)), 1, 12000);
        toolTipHelper.addToolTip(colorButton, bundle.getString(I.I_2.I(17980)), 1, 8000);
        toolTipHelper.addToolTip(colorSwatch, bundle.getString(I.I_2.I(17980)), 1, 8000);
        toolTipHelper.addToolTip(clearColorButton, bundle.getString(I.I_2.I(-9982)), 1, 12000);
        toolTipHelper.addToolTip(saveButton, bundle.getString(I.I_2.I(5742)), 1, 8000);
        toolTipHelper.addToolTip(resetButton, bundle.getString(I.I_2.I(5763)), 1, 8000);
      }
      final String tooltipPrefix = I.I_2.I(-9929);
      final String tooltipPostfix = I.I_2.I(4218);
      // The info tip is the bundle text wrapped in a fixed prefix and suffix.
      infoLabel.setToolTipText(tooltipPrefix + bundle.getString(I.I_2.I(-9869)) + tooltipPostfix);
    }
    
    /**
     * Registers the escape key in this dialog so that it triggers the escape action.
     */
    public final void closeByEsc() 
    {
        // No modifier keys: plain Escape only.
        KeyStroke fullCloseKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // install the key stroke
        //
        getRootPane().registerKeyboardAction(escapeAction, fullCloseKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Wires the dialog as a whole, and the help link for its own topic, into the help system
     * through ProjectController.
     */
    public final void initJavaHelp() 
    {
        projectController.initJavaHelp(this);

        projectController.initJavaHelpForComp(helpLink, I.I_2.I(-9831));
    }
    
    /**
     * Suggests a name for a new font query that is not yet used in the font queries list.
     */
    private void suggestNewName() 
    {
      // Repeats the mode check made by the caller, so this method does nothing in the other modes.
      if (mode.equals(I.I_2.I(-16913))) 
      {
        // limit the search to 500 queries..
        //
        String baseName = bundle.getString(I.I_2.I(-9743));
        
        // Tries the base name with suffixes 1, 2, 3 and so on, stopping at 500; if every candidate
        // is taken the name field keeps whatever it held.
        for (int i = 1; i <= 500; i++) 
        {
          String suggestedName = baseName + Integer.toString(i);
          // An empty list means any candidate is free, so the first one, the base name plus 1, is
          // used at once.
          if (fontQueriesList.getModel().getSize() > 0) 
          {
            // JList.getNextMatch matches the start of each entry without regard to case, so a
            // candidate counts as taken when any entry starts with it. Example: with entries
            // base1, base2 and base10, the candidates 1 and 2 are rejected and base3 is chosen.
            if (fontQueriesList.getNextMatch(suggestedName, 0, Position.Bias.Forward) == -1) 
            {
              nameField.setText(suggestedName);
              break;
            }
          }
          else
          {
            nameField.setText(suggestedName);
            break;
          }
        }
      }
    }


    
    // enables or disables the save button based on the state of other dialog components
    //
    private void updateButtonStates() 
    {
        // Save starts enabled and each rule below can only turn it off.
        boolean isEnabled = true;
        String guideText;
        
        // the guide text does not count as content
        //
        guideText = fontNamesArea.getText().trim();
        // The names area may be holding its guide text, which counts as empty.
        if (guideText.equals(bundle.getString(I.I_2.I(2088)))) 
        {
          guideText = "";
        }
        
        // Sorting needs real font names, so it is enabled separately from save and even when the
        // name is empty.
        sortButton.setEnabled(!guideText.isEmpty());
        
        String currentName = nameField.getText().trim();
        
        // A blank or whitespace-only name always disables save, whatever the mode.
        if (currentName.isEmpty()) {
          isEnabled = false;
        }
        
        // In this mode save needs at least one criterion: some font names, some sizes, a style
        // other than index 0, or a color.
        if (isEnabled && mode.equals(I.I_2.I(2128))) 
        {
            // tally values from all widgets - detect a newly entered query
            //
            String widgetOne = fontNamesArea.getText().trim();
            String widgetTwo = fontSizesField.getText().trim();
            // Index 0 is ANY_STYLE, which counts as no style criterion.
            int widgetThree = styleCombo.getSelectedIndex(); // contains index of selected item
            Color widgetFour = colorSwatch.getBackground();

            // remove guide text
            //
            guideText = "";
            if (widgetOne.equals(bundle.getString(I.I_2.I(2088)))) {
              widgetOne = guideText;
            }
            
            if (widgetTwo.equals(bundle.getString(I.I_2.I(2132)))) {
              widgetTwo = guideText;
            }
            
            // While the box is unticked the swatch color does not count.
            if (!colorCheckBox.isSelected()) {
              widgetFour = null;
            }
            
            if (widgetOne.isEmpty() && widgetTwo.isEmpty() && (widgetThree == 0) && widgetFour == null) {
              isEnabled = false;
            }
        }
        
        // In this mode save is disabled when nothing differs from the query passed in, or when
        // every criterion is empty.
        if (isEnabled && mode.equals(I.I_2.I(2173))) 
        {
          // tally the original values - detect if any changes are done to font entry that warrant further update
          //
          
          String widgetZero = fontQuery.getName();
          String widgetOne = "";
          String widgetTwo = "";
          int widgetThree = fontQuery.getFontStyle();
          Color widgetFour = fontQuery.getFontColor();
          
          // Color.getRGB includes the alpha byte, so an opaque color is never 0, not even black,
          // which gives 0xFF000000; 0 can therefore stand for no color in the comparison below.
          int intColor = 0; // zero as default signals no color
          if (widgetFour != null) {
            intColor = widgetFour.getRGB();
          }
          
          // The originals are turned into text with the same store converters used when the fields
          // were filled, so an untouched field compares equal.
          if (fontQuery.getFontsNames() != null) {
            widgetOne = fontQueryStore.convertFontsNamesArrayListToString(fontQuery.getFontsNames());
          }

          if (fontQuery.getFontSizes() != null) 
          {
            widgetTwo = fontQueryStore.convertFontSizesArrayListToString(fontQuery.getFontSizes());
          }

          // tally the current values - detect changes to any of their field values and a difference from original
          //
          String currentThree = nameField.getText().trim();
          // The current values are trimmed the same way as the name, so leading or trailing spaces
          // alone never count as a change.
          String currentFour = fontNamesArea.getText().trim();
          String currentFive = fontSizesField.getText().trim();
          
          int current6 = styleCombo.getSelectedIndex(); // contains index of selected item
          
          Color current7 = colorSwatch.getBackground();
          // Stays 0 when the box is unticked, matching the original's 0 when it had no color.
          int current7RGB = 0; // zero for no color or no RGB value
          
          // switch off guide text, since now we are interested in real content
          //
          guideText = "";
          if (currentFour.equals(bundle.getString(I.I_2.I(2088)))) 
          {
            currentFour = guideText;
          }
          
          if (currentFive.equals(bundle.getString(I.I_2.I(2132)))) 
          {
            currentFive = guideText;
          }
          
          if (!colorCheckBox.isSelected()) 
          {
            current7 = null;
          }

          if (current7 != null) 
          {
            current7RGB = current7.getRGB();
          }
          
          // Every part is compared, so a change to any single part, even just the style index,
          // enables save. The name test is case-sensitive, so a change in letter case alone is
          // enough.
          if (widgetZero.equals(currentThree) && widgetOne.equals(currentFour) && widgetTwo.equals(currentFive) && (widgetThree == current6) && (intColor == current7RGB)) 
          {
            isEnabled = false;
          }
          
          // Even when something changed, clearing all four criteria still blocks saving.
          if (currentFour.isEmpty() && currentFive.isEmpty() && (current6 == 0) && (current7 == null)) 
          {
              isEnabled = false;
          }
        }
        
        // Only the save button is set here; reset is never disabled.
        saveButton.setEnabled(isEnabled);
    }
    
    /**
     * Checks availability of font query name
     * <p>
     * Shows a message and selects the name field if the name is already used
     * 
     * @param foundName the font query name to check
     * @return true if the name is not yet used
     */
    private boolean checkNameAvailable(String foundName) 
    {
        // prevent insertion of a duplicate font query name
        //
        boolean fontQueryNameExistsInDB = fontQueryStore.isFontQueryNameExistsInDB(foundName);

        // A taken name shows an error and selects the whole name so that typing replaces it.
        if (fontQueryNameExistsInDB) 
        {
          MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-10371)), bundle.getString(I.I_2.I(104)), JOptionPane.ERROR_MESSAGE);
          nameField.selectAll();
          nameField.requestFocus();
        }
        
        // The result is the opposite of the lookup: true means the name is still free.
        return !fontQueryNameExistsInDB;
    }

    /**
     * Only forwards to closeDialog; nothing is saved.
     */
    private void onClose() 
    {
        closeDialog();
    }

    /**
     * Also the point where tooltips are installed, so tips appear only once this method has run.
     */
    private void resetFields() 
    {
        // reset all items to their default state
        //
        installToolTips();
        
        String guide;
        
        guide = bundle.getString(I.I_2.I(2088));
        // Both inputs get their guide text through the controller, which is given the text for
        // each control.
        projectController.addGuideTextToControl(fontNamesArea, guide);
        
        guide = bundle.getString(I.I_2.I(2132));
        projectController.addGuideTextToControl(fontSizesField, guide);
        
        nameField.requestFocus();
        nameField.selectAll();
        // Runs last so the save button reflects the restored field contents.
        updateButtonStates();
    }
    
    /**
     * Sorts the content of text area alphabetically
     */
    private void sortFontNames() 
    {
        // Takes the scroll pane as well as the area, so the controller can adjust the view after
        // sorting.
        projectController.sortTextInTextAreaAlphabetically(fontNamesArea, fontNamesScroll);
    }

    /**
     * Gaining and losing focus make the same controller call with the names guide text; the
     * controller decides from the control's state whether to show or remove it.
     */
    private void onFontNamesFocusGained() 
    {
        String guide = bundle.getString(I.I_2.I(2088));
        projectController.addGuideTextToControl(fontNamesArea, guide);
    }

    /**
     * Same call as on focus gained for the names area.
     */
    private void onFontNamesFocusLost() {
        String guide = bundle.getString(I.I_2.I(2088));
        projectController.addGuideTextToControl(fontNamesArea, guide);
    }

    /**
     * Both focus handlers for the sizes field make the same controller call with the sizes guide
     * text.
     */
    private void onFontSizesFocusLost() {
        String guide = bundle.getString(I.I_2.I(2132));
        projectController.addGuideTextToControl(fontSizesField, guide);
    }

    /**
     * Same call as on focus lost for the sizes field.
     */
    private void onFontSizesFocusGained() {
        String guide = bundle.getString(I.I_2.I(2132));
        projectController.addGuideTextToControl(fontSizesField, guide);
    }

    /**
     * Forwards to updateButtonStates.
     */
    private void refreshState() {
        updateButtonStates();
    }

    /**
     * Reacts to the color checkbox and shows or hides whichever widget colorComponent holds,
     * together with the clear button.
     */
    private void onColorToggled(ItemEvent e) 
    {
        if (e.getStateChange() == ItemEvent.SELECTED) 
        {
            colorComponent.setVisible(true);
            clearColorButton.setVisible(true);
            // Copies the button's color onto the swatch when the box is ticked, because saving
            // always reads the swatch.
            syncColorSwatch();
        } 
        else 
        {
            colorComponent.setVisible(false);
            clearColorButton.setVisible(false);
            // Clearing the swatch means a later tick starts again from the button's color.
            colorSwatch.setBackground(null);
        }
        
        // Runs on both branches because ticking or unticking can alone change whether save is
        // allowed.
        updateButtonStates();
    }

    /**
     * The button's background is the source, and the swatch is what saving reads.
     */
    private void syncColorSwatch() 
    {
        colorSwatch.setBackground(colorButton.getBackground());
        updateButtonStates();
    }

    /**
     * Opens the circle color dialog for the swatch and stores the result on the swatch, and on the
     * real button where that is in use.
     */
    private void chooseColor()
    {
      // A disabled swatch ignores clicks and opens no dialog.
      boolean isSelected = colorSwatch.isEnabled();
      if (!isSelected) {
        return;
      }

      Color fontColor = colorSwatch.getBackground();
      String color1Text = bundle.getString(I.I_2.I(2071));
      // The swatch's current color is passed as the starting color.
      Color newColor = CirclePanel.showDialog(this, color1Text, fontColor);

      // A null result leaves both widgets unchanged; the button state is still refreshed below.
      if (newColor != null) {
        colorSwatch.setBackground(newColor);

        // Same version test as in reConfigureComponents; on the other versions the button is the
        // visible widget, so it has to show the new color too.
        if (!PlatformUtils.isJava7_Or_8_Or_9()) {
          // if using real button as color widget, then synchronize button color as well
          colorButton.setBackground(newColor);
        }
      }
      
      // Runs on both paths, whether a color was picked or not.
      updateButtonStates();
    }

    /**
     * Style changes only affect the button state.
     */
    private void onStyleChanged() {
        updateButtonStates();
    }

    /**
     * Forwards to updateButtonStates for changes to the sizes.
     */
    private void onSizesChanged() {
        updateButtonStates();
    }
    
    /**
     * Lets the user choose a PDF file and starts the font scan worker on it
     */
    private void importFontQueries() 
    {
        // Differs from importFontSettings only in the worker it starts once a file is chosen.
        final JFileChooser fc = new JFileChooser();
        // With the accept-all filter off, the added filter is the only one the chooser offers.
        fc.setAcceptAllFileFilterUsed(false);
        
        String title = bundle.getString(I.I_2.I(1408));
        fc.setDialogTitle(title);
        
        // add a custom file filter and disable the default one
        //
        FileNameExtensionFilter filterPdf = new FileNameExtensionFilter(I.I_2.I(1435), I.I_2.I(1441));
        fc.addChoosableFileFilter(filterPdf);
        fc.setCursor(new Cursor(Cursor.HAND_CURSOR));
        
        // if user had already browsed for some file, we start looking from there
        //
        if (!pdfPath.isEmpty()) 
        {
          // When pdfPath names a file, JFileChooser opens in that file's parent folder.
          final File file = new File(pdfPath);
          fc.setCurrentDirectory(file);
        }
        
        // The chooser is modal over this dialog and returns a result code; only approval goes on.
        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
          File m3input_file = fc.getSelectedFile();

          // The path is stored before the worker starts, so getPdfPath already returns the chosen
          // file while the worker runs.
          pdfPath = m3input_file.getAbsolutePath();
          
          // show loading dialog
          //
          GlobalState.showLoadingDialog();
          
          // now run a worker for the selected file
          //
          new PdfFontScanWorker(this).execute();
        } 
    }
    
    /**
     * Lets the user choose a PDF file and starts the file load worker on it
     */
    private void importFontSettings() 
    {
        // Uses the same chooser setup as importFontQueries, then starts FileLoadWorker instead of
        // PdfFontScanWorker.
        final JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        
        String title = bundle.getString(I.I_2.I(1408));
        fc.setDialogTitle(title);
        
        // add a custom file filter and disable the default one
        //
        FileNameExtensionFilter filterPdf = new FileNameExtensionFilter(I.I_2.I(1435), I.I_2.I(1441));
        fc.addChoosableFileFilter(filterPdf);
        fc.setCursor(new Cursor(Cursor.HAND_CURSOR));
        
        // if user had already browsed for some file, we start looking from there
        //
        if (!pdfPath.isEmpty()) 
        {
          final File file = new File(pdfPath);
          fc.setCurrentDirectory(file);
        }
        
        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) 
        {
          File m3input_file = fc.getSelectedFile();

          // Same ordering as in importFontQueries: stored first, then the loading dialog, then the
          // worker.
          pdfPath = m3input_file.getAbsolutePath();
          
          // show loading dialog
          //
          GlobalState.showLoadingDialog();
          
          // now run a worker for the selected file
          //
          new FileLoadWorker(this).execute();
        } 
    }
    
    /**
     * Validates the name and the sizes, builds a FontQuery from the widgets, saves it through the
     * store, refreshes and selects it in the owner's list, and closes. Each failed check shows an
     * error and returns with the dialog still open.
     */
    private void saveFontQuery() 
    {
        // automatically switch off any guide text to allow operation with current
        // true content
        //
        Object content = null;
        
        // Each input gets focus before the guide-text call, the same calls the focus handlers
        // make, so any guide text is gone before the values are read.
        fontNamesArea.requestFocus();
        projectController.addGuideTextToControl(fontNamesArea, bundle.getString(I.I_2.I(2088)));
        
        fontSizesField.requestFocus();
        projectController.addGuideTextToControl(fontSizesField, bundle.getString(I.I_2.I(2132)));
        
        // In the name-suggesting mode the name is always checked against the store.
        if (mode.equals(I.I_2.I(-16913))) 
        {
            boolean nameAvailable = checkNameAvailable(nameField.getText().trim());

            if (!nameAvailable) 
            {
              return;
            }
        }
        
        // name field was potentially changed so check again...
        //
        if (mode.equals(I.I_2.I(-24335))) 
        {
          String oldName = fontQuery.getName();
          String foundName = nameField.getText().trim();

          // The check runs only when the name changed other than in letter case; renaming a query
          // from abc to ABC skips the lookup and keeps its row.
          if (!oldName.equalsIgnoreCase(foundName)) 
          {
            boolean nameAvailable = checkNameAvailable(foundName);
            if (!nameAvailable) 
            {
              return;
            }
          }
        }
        
        String search = "";
        boolean isValidSizes = true;

        search = fontSizesField.getText().trim();
        // An empty sizes field is valid and means no size criterion.
        if (!search.isEmpty()) 
        {
          // The whole text must match the pattern before any conversion is tried.
          isValidSizes = search.matches(I.I_2.I(-10402));
        }
        
        ArrayList sizes = new ArrayList();

        if (!search.isEmpty() && isValidSizes) 
        {
            try {
                // Any exception during conversion counts as invalid input rather than failing the
                // save.
                sizes = fontQueryStore.convertStringFontSizesToList(search);
            } catch (Exception e) {
              isValidSizes = false;
            }
        }
        
        // On invalid sizes the text is selected for retyping and nothing is saved.
        if (!isValidSizes) 
        {
          MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(I.I_2.I(-10393)), bundle.getString(I.I_2.I(104)), JOptionPane.ERROR_MESSAGE);
          fontSizesField.requestFocus();
          fontSizesField.selectAll();
          
          return;
        }
        
        String sql = "";
        ArrayList fonts = null;
        ArrayList fontSizes = null;
        int style = 0;
        Color color = null;
        
        search = nameField.getText().trim();
        // The trimmed name becomes the first constructor argument and later selects the saved
        // entry in the list.
        sql = search;
        
        search = fontNamesArea.getText().trim();
        if (!search.isEmpty()) 
        {
          // split the font names and remove duplicates while keeping their order
          //
          search = fontNamesArea.getText();
          // The pattern is built around the global words separator, so it changes with that
          // setting.
          String regex = I.I_2.I(-31079) + GlobalState.getWordsSeparator() + I.I_2.I(1239);
          // Splits the raw text, not the trimmed text, so leading or trailing whitespace may end
          // up in the first or last name.
          String[] namesVec = search.split(regex);
          
          int numNames = namesVec.length;

          // If the text holds nothing but separator matches, split returns an empty array and
          // fonts stays null.
          if (numNames > 0) 
          {
            // LinkedHashSet removes repeated names and keeps each first occurrence in place, so a
            // list of A, B, A becomes A, B.
            Set set = new LinkedHashSet(Arrays.asList(namesVec));
            fonts = new ArrayList(set);
          }
        } 
        else 
        {
          fonts = null;
        }
        
        // sizes stays empty when the field was blank, so the query then stores null rather than an
        // empty list.
        int sizesNum = sizes.size();
        if (sizesNum > 0) 
        {
          fontSizes = new ArrayList(sizes);
        } 
        else 
        {
          fontSizes = null;
        }
        
        // The combo index is stored as the style number; see the order in reConfigureComponents.
        style = styleCombo.getSelectedIndex();
        
        if (colorCheckBox.isSelected()) 
        {
          // The swatch is the source on every Java version, because chooseColor and
          // syncColorSwatch always write to it.
          color = colorSwatch.getBackground();
        } 
        else 
        {
         color = null;
        }
        
        // This local shadows the field; this.fontQuery below still means the query passed to the
        // constructor.
        FontQuery fontQuery = new FontQuery(sql, fonts, fontSizes, style, color);

        // inserting to database is guarded by the name checks done above..
        //
        if (mode.equals(I.I_2.I(-16913))) 
        {
            // An empty old name goes with the name-suggesting mode; other modes pass the
            // original's name.
            fontQueryStore.saveNewOrEditedFontQuery(fontQuery, "", overwriteAllowed);
        } 
        else 
        {
            // The original name tells the store which entry is being replaced, even after a
            // rename.
            fontQueryStore.saveNewOrEditedFontQuery(fontQuery, this.fontQuery.getName(), overwriteAllowed);
        }
        
        // ensure that new entry is correctly selected in list
        //
        parentPanel.updateFontQueriesList(fontQueriesList, 0); // updates the whole list
        
        // instead of switching back to defaults, select entry we have made
        //
        String name = sql;
        // Selecting by the saved name only works after the list refresh above; the second argument
        // scrolls the list to the entry.
        fontQueriesList.setSelectedValue(name, true);
        
        // Runs only on success, after the list is refreshed.
        closeDialog();
    }
    
    /**
     * Hides rather than disposes, so the instance and its fields survive; hiding a modal dialog
     * ends the show call that is blocking its caller.
     */
    private void closeDialog() 
    {
        setVisible(false);
        // Focus goes back to the owner panel so that keyboard use carries on there.
        parentPanel.requestFocus();
    }
    
    /**
     * Applies localized texts to all UI components in this dialog.
     */
    private void applyLocalizedTexts() {
        // The bundle is fetched from GlobalState now rather than read from the static field.
        ResourceBundle b = GlobalState.getBundle();
        setTitle(b.getString(I.I_2.I(-9671)));
        titleLabel.setText(b.getString(I.I_2.I(-9643)));
        nameLabel.setText(b.getString(I.I_2.I(-9610)));
        fontNamesLabel.setText(b.getString(I.I_2.I(-9569)));
        fontSizesLabel.setText(b.getString(I.I_2.I(-9531)));
        styleLabel.setText(b.getString(I.I_2.I(-9494)));
        colorCheckBox.setText(b.getString(I.I_2.I(-9457)));
        saveButton.setText(b.getString(I.I_2.I(1006)));
        resetButton.setText(b.getString(I.I_2.I(7748)));
        colorButton.setText(b.getString(I.I_2.I(-9417)));
    }

    /**
     * Forwards to updateButtonStates after a field change.
     */
    private void onFieldChanged() 
    {
        updateButtonStates();
    }

    /**
     * Package-private static forwarders that give other classes in the package access to the
     * private handlers and fields. Each takes the dialog to act on and does nothing besides
     * forwarding.
     */
    static final void callResetFields(FontQueryEditorDialog d) { d.resetFields(); }
    static final void callOnClose(FontQueryEditorDialog d) { d.onClose(); }
    static final void callCloseDialog(FontQueryEditorDialog d) { d.closeDialog(); }
    static final void callOnFieldChanged(FontQueryEditorDialog d) { d.onFieldChanged(); }
    static final void onFocusGained(FontQueryEditorDialog d) { d.onFontNamesFocusGained(); }
    static final void onFocusLost(FontQueryEditorDialog d) { d.onFontNamesFocusLost(); }
    static final void callRefreshState(FontQueryEditorDialog d) { d.refreshState(); }
    static final void callSortFontNames(FontQueryEditorDialog d) { d.sortFontNames(); }
    static final void callImportFontQueries(FontQueryEditorDialog d) { d.importFontQueries(); }
    static final void callOnFontSizesFocusGained(FontQueryEditorDialog d) { d.onFontSizesFocusGained(); }
    static final void callOnFontSizesFocusLost(FontQueryEditorDialog d) { d.onFontSizesFocusLost(); }
    static final void callOnStyleChanged(FontQueryEditorDialog d) { d.onStyleChanged(); }
    static final void callOnSizesChanged(FontQueryEditorDialog d) { d.onSizesChanged(); }
    static final void callOnColorToggled(FontQueryEditorDialog d, ItemEvent e) { d.onColorToggled(e); }
    static final void onSpinnerChanged(FontQueryEditorDialog d) { d.syncColorSwatch(); }
    static final void callChooseColor(FontQueryEditorDialog d) { d.chooseColor(); }
    static final void handleAction(FontQueryEditorDialog d) { d.importFontSettings(); }
    static final void callSaveFontQuery(FontQueryEditorDialog d) { d.saveFontQuery(); }
    static final void callAfterColorDialog(FontQueryEditorDialog d) { d.updateButtonStates(); }
    /**
     * Getters that return the live path string and widgets, not copies.
     */
    static final String getPdfPath(FontQueryEditorDialog d) { return d.pdfPath; }
    static final JTextArea getFontNamesArea(FontQueryEditorDialog d) { return d.fontNamesArea; }
    static final JXColorSelectionButton getColorButton(FontQueryEditorDialog d) { return d.colorButton; }
    static final JLabel getColorPanel(FontQueryEditorDialog d) { return d.colorSwatch; }
}
