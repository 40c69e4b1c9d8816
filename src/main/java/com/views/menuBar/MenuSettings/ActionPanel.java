/*
 * Runs the modal page-setup dialog on a PageDimensions object the caller keeps. The fields are
 * filled from that object only when the window opens, so they show its state at showing time
 * rather than at construction. save writes the size method, both custom sizes and the orientation
 * back into the same object and disposes the dialog, while closeDialog alone disposes it without
 * touching the object. The listener classes reach the private methods through the static accessors
 * at the end.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import app.settings.PageDimensions;

/**
 * The page setup of the index pages (settings dialog, writing-the-index page): the size of the pages (as the
 * document's pages, A4, A5 or a custom size in inches) and their orientation, as IndexPdfWriter.adjustPageDimensions
 * reads them. The settings dialog writes the changed settings when it is saved.
 */
class ActionPanel extends JDialog {

    /**
     * Loaded once when the class is initialised and shared by every dialog instance.
     */
    static ResourceBundle bundle = GlobalState.getBundle();

    /** Dimensions methods, as stored in the settings. */
    private static final int SAME_AS_DOCUMENT = 1, A4 = 2, A5 = 3, CUSTOM = 4;

    /**
     * The caller's settings object, read in fillFields and written only in save.
     */
    private final PageDimensions pageDimensions;

    private JRadioButton sameAsDocumentRadio;
    private JRadioButton a4Radio;
    private JRadioButton a5Radio;
    private JRadioButton customRadio;
    private JSpinner widthSpinner;
    private JSpinner heightSpinner;
    private JRadioButton portraitRadio;
    private JRadioButton landscapeRadio;
    private JButton okButton;
    private JButton cancelButton;

    ActionPanel(JDialog owner, PageDimensions pageDimensions) {
        // Modal, so the owner stays blocked until the dialog is disposed.
        super(owner, true);
        this.pageDimensions = pageDimensions;
        initComponents();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        JLabel titleLabel = new JLabel(bundle.getString("pageSetup.title"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 18f));
        sameAsDocumentRadio = new JRadioButton(bundle.getString("pageSetup.sameAsDocument"));
        sameAsDocumentRadio.addActionListener(new ActionCommandHandler(this));
        a4Radio = new JRadioButton(bundle.getString("pageSetup.a4"));
        a4Radio.addActionListener(new ListActionListener(this));
        a5Radio = new JRadioButton(bundle.getString("pageSetup.a5"));
        a5Radio.addActionListener(new WindowControllerActionListener(this));
        customRadio = new JRadioButton(bundle.getString("pageSetup.custom"));
        customRadio.addItemListener(new ForwardingItemListener(this));
        ButtonGroup sizeGroup = new ButtonGroup();
        sizeGroup.add(sameAsDocumentRadio);
        sizeGroup.add(a4Radio);
        sizeGroup.add(a5Radio);
        sizeGroup.add(customRadio);
        // Both spinners start at the A4 size and take 1 to 100 in steps of 0.1; a stored size
        // below 1 leaves these starting values in place.
        widthSpinner = new JSpinner(new SpinnerNumberModel(8.27, 1.0, 100.0, 0.1));
        heightSpinner = new JSpinner(new SpinnerNumberModel(11.69, 1.0, 100.0, 0.1));
        portraitRadio = new JRadioButton(bundle.getString("pageSetup.portrait"));
        landscapeRadio = new JRadioButton(bundle.getString("pageSetup.landscape"));
        ButtonGroup orientationGroup = new ButtonGroup();
        orientationGroup.add(portraitRadio);
        orientationGroup.add(landscapeRadio);
        okButton = new JButton(bundle.getString("pageSetup.ok"));
        okButton.addActionListener(new ActionPanelActionListener(this));
        cancelButton = new JButton(bundle.getString("pageSetup.cancel"));
        cancelButton.addActionListener(new ButtonActionListener(this));

        setTitle(titleLabel.getText());
        setResizable(false);
        // The close button does nothing by itself; the window listener decides what closing does.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowControllerListener(this));
        // Escape uses the same listener class as the Cancel button, and Enter presses OK through
        // the default button.
        getRootPane().registerKeyboardAction(new ButtonActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(okButton);

        JPanel buttons = new JPanel(new FormLayout("pref, 6dlu, pref", "pref"));
        buttons.add(okButton, cc.xy(1, 1));
        buttons.add(cancelButton, cc.xy(3, 1));
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("10dlu, 12dlu, pref, 4dlu, 50dlu, 4dlu, pref, 4dlu, 50dlu, 10dlu",
                "10dlu, pref, 8dlu, pref, 4dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 4dlu, pref, 8dlu, pref, 4dlu, pref, 2dlu, pref, 10dlu, pref, 10dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 8));
        contentPane.add(new JLabel(bundle.getString("pageSetup.size")), cc.xyw(2, 4, 8));
        contentPane.add(sameAsDocumentRadio, cc.xyw(3, 6, 7));
        contentPane.add(a4Radio, cc.xyw(3, 8, 7));
        contentPane.add(a5Radio, cc.xyw(3, 10, 7));
        contentPane.add(customRadio, cc.xyw(3, 12, 7));
        contentPane.add(new JLabel(bundle.getString("pageSetup.width")), cc.xy(3, 14, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        contentPane.add(widthSpinner, cc.xy(5, 14));
        contentPane.add(new JLabel(bundle.getString("pageSetup.height")), cc.xy(7, 14));
        contentPane.add(heightSpinner, cc.xy(9, 14));
        contentPane.add(new JLabel(bundle.getString("pageSetup.orientation")), cc.xyw(2, 16, 8));
        contentPane.add(portraitRadio, cc.xyw(3, 18, 7));
        contentPane.add(landscapeRadio, cc.xyw(3, 20, 7));
        contentPane.add(buttons, cc.xyw(2, 22, 8, CellConstraints.CENTER, CellConstraints.DEFAULT));
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Shows the stored page setup; a custom size under an inch (the settings' unset 0.1) shows the A4 size. */
    private void fillFields() {
        // Codes 2, 3 and 4 pick A4, A5 and custom; any other stored value, not only 1, selects
        // same-as-document.
        int method = pageDimensions.getDimensionsMethod();
        (method == A4 ? a4Radio : method == A5 ? a5Radio : method == CUSTOM ? customRadio : sameAsDocumentRadio).setSelected(true);
        // Example: a stored width of 0.1 fails the test and the spinner keeps 8.27, while a stored
        // 5.5 is shown as 5.5.
        if (pageDimensions.getCustomWidth() >= 1f) {
            widthSpinner.setValue((double) pageDimensions.getCustomWidth());
        }
        if (pageDimensions.getCustomHeight() >= 1f) {
            heightSpinner.setValue((double) pageDimensions.getCustomHeight());
        }
        (pageDimensions.isPortraitOrientation() ? portraitRadio : landscapeRadio).setSelected(true);
        // Selecting a radio in code fires no action events, so the enabled states are set here
        // directly.
        updateFields();
    }

    /** The custom size is entered in inches and has no orientation. */
    private void updateFields() {
        // Custom size enables the spinners and disables the orientation; any other size does the
        // opposite.
        boolean custom = customRadio.isSelected();
        widthSpinner.setEnabled(custom);
        heightSpinner.setEnabled(custom);
        portraitRadio.setEnabled(!custom);
        landscapeRadio.setEnabled(!custom);
    }

    private void onCustomChanged(ItemEvent event) {
        // Runs on both selection and deselection, so leaving custom for another size also disables
        // the spinners; only selection moves focus to the width.
        updateFields();
        if (event.getStateChange() == ItemEvent.SELECTED) {
            widthSpinner.requestFocusInWindow();
        }
    }

    private void save() {
        // Codes are written back as they are stored: A4 is 2, A5 is 3, custom is 4, and otherwise
        // 1.
        pageDimensions.setDimensionsMethod(a4Radio.isSelected() ? A4 : a5Radio.isSelected() ? A5
                : customRadio.isSelected() ? CUSTOM : SAME_AS_DOCUMENT);
        // Both spinner values are saved whatever size is chosen, so a custom size entered earlier
        // is kept when another method is picked.
        pageDimensions.setCustomWidth(((Number) widthSpinner.getValue()).floatValue());
        pageDimensions.setCustomHeight(((Number) heightSpinner.getValue()).floatValue());
        // Orientation is stored as a flag, where false means landscape.
        pageDimensions.setPortraitOrientation(portraitRadio.isSelected());
        closeDialog();
    }

    private void closeDialog() {
        // Disposing releases the window, and focus then returns to the owner dialog.
        dispose();
        getOwner().requestFocus();
    }

    // ---- accessors of the listener classes ----

    static final void onAction(ActionPanel d) { d.updateFields(); }
    static final void handleItemStateChanged(ActionPanel d, ItemEvent e) { d.onCustomChanged(e); }
    static final void handleAction(ActionPanel d) { d.save(); }
    static final void performAction(ActionPanel d) { d.closeDialog(); }
    static final void onWindowOpened(ActionPanel d) { d.fillFields(); }
    static final void onWindowClosing(ActionPanel d) { d.closeDialog(); }
}
