/*
 * Shows a modal list of check boxes, one per name passed in, with the names that are also in the
 * selected list checked, and collects the checked names when the user confirms. Import stays
 * enabled only while some box is checked; selectAll and onMouseReleased recount the boxes after a
 * change. Confirming copies the checked names, in list order, into userSelectedNames and hides the
 * dialog, while cancel empties that list. The caller therefore reads
 * getUserSelectedCategoriesNames after the modal setVisible call returns. The listener classes
 * reach the private methods through the static accessors at the end.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import com.controllers.common.CheckBoxListConverter;
import com.controllers.common.LabeledCheckBox;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

/**
 * The import selection dialog: a check-box list of the categories and queries (or, after
 * {@link #convertToImportFontQueriesDialog()}, the font queries) found in an import file; the checked names are
 * imported. Cancelling imports nothing.
 */
public class ActionPanel2 extends JDialog {

    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * Holds one LabeledCheckBox per name, in the order given; a repeated name gives a repeated
     * row.
     */
    private final DefaultListModel model = new DefaultListModel();
    /**
     * Filled only by accept and emptied by cancel; the dialog is hidden, not disposed, so the list
     * stays readable afterwards.
     */
    private final ArrayList<String> userSelectedNames = new ArrayList<>();

    private JLabel titleLabel;
    private JLabel infoLabel;
    private JList namesList;
    private JLabel selectAllLabel;
    private JLabel selectNoneLabel;
    private JButton importButton;
    private JButton cancelButton;

    public ActionPanel2(Dialog owner, ArrayList<String> names, ArrayList<String> selectedNames) {
        super(owner, true);
        for (String name : names) {
            // contains compares with equals, so a preselected name must match exactly, including
            // case.
            model.addElement(new LabeledCheckBox(name, selectedNames.contains(name)));
        }
        initComponents();
        // Needs the button that initComponents builds; with no name checked, or no names at all,
        // import starts disabled.
        enableOrDisableImportButton();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        titleLabel = new JLabel(bundle.getString("importSelection.title"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 18f));
        infoLabel = new JLabel(bundle.getString("importSelection.info"));
        namesList = new JList(model);
        new CheckBoxListConverter().convertToListWithCheckBoxes(null, this, namesList);
        namesList.addMouseListener(new FilterPanelMouseListener(this));
        // Enter, Ctrl+A and Ctrl+D are bound only while the list has focus, which is why
        // onWindowOpened moves the focus there.
        namesList.registerKeyboardAction(new FilterPanelActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
        namesList.registerKeyboardAction(new ImportDialogActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
        namesList.registerKeyboardAction(new ImportDialogSecondaryActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
        selectAllLabel = link("importSelection.selectAll");
        selectAllLabel.addMouseListener(new MenuSettingsTabPressHandler(this));
        selectNoneLabel = link("importSelection.selectNone");
        selectNoneLabel.addMouseListener(new ActionPanelMousePressListener(this));
        importButton = new JButton(bundle.getString("importSelection.import"));
        importButton.addActionListener(new ButtonClickHandler(this));
        cancelButton = new JButton(bundle.getString("importSelection.cancel"));
        cancelButton.addActionListener(new HideDialogListener(this));

        setTitle(titleLabel.getText());
        // Closing from the title bar is left to the window listener instead of hiding the dialog
        // directly.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new FilterPanelWindowListener(this));
        getRootPane().registerKeyboardAction(new ActionPanel2ActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(importButton);

        JPanel buttons = new JPanel(new FormLayout("pref, 6dlu, pref", "pref"));
        buttons.add(importButton, cc.xy(1, 1));
        buttons.add(cancelButton, cc.xy(3, 1));
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("10dlu, pref, 8dlu, pref, fill:pref:grow, 10dlu",
                "10dlu, pref, 6dlu, pref, 4dlu, fill:150dlu:grow, 4dlu, pref, 8dlu, pref, 10dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 4));
        contentPane.add(infoLabel, cc.xyw(2, 4, 4));
        contentPane.add(new JScrollPane(namesList), cc.xyw(2, 6, 4));
        contentPane.add(selectAllLabel, cc.xy(2, 8));
        contentPane.add(selectNoneLabel, cc.xy(4, 8));
        contentPane.add(buttons, cc.xyw(2, 10, 4, CellConstraints.CENTER, CellConstraints.DEFAULT));
        pack();
        setLocationRelativeTo(getOwner());
    }

    private JLabel link(String key) {
        JLabel label = new JLabel(bundle.getString(key));
        label.setForeground(java.awt.Color.BLUE);
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Every link gets the hover listener for the underline; the caller adds a second mouse
        // listener for the click.
        label.addMouseListener(new HoverAdapter(this));
        return label;
    }

    /** Switches the texts to the import of font queries. */
    final void convertToImportFontQueriesDialog() {
        titleLabel.setText(bundle.getString("importSelection.fontQueriesTitle"));
        infoLabel.setText(bundle.getString("importSelection.fontQueriesInfo"));
        setTitle(titleLabel.getText());
        // Re-packing sizes the dialog for the new texts; because setVisible blocks on this modal
        // dialog, call this before showing it.
        pack();
    }

    /** The names the user checked and confirmed; empty when the dialog was cancelled. */
    final ArrayList<String> getUserSelectedCategoriesNames() {
        return userSelectedNames;
    }

    /** Import is possible only while at least one name is checked. */
    public final void enableOrDisableImportButton() {
        boolean any = false;
        // Stops at the first checked box: with boxes unchecked, checked and unchecked, the loop
        // ends after the second.
        for (int i = 0; i < model.getSize() && !any; i++) {
            any = ((LabeledCheckBox) model.get(i)).isSelected();
        }
        importButton.setEnabled(any);
    }

    private void selectAll(boolean selected) {
        for (int i = 0; i < model.getSize(); i++) {
            ((LabeledCheckBox) model.get(i)).setSelected(selected);
        }
        // The list is repainted so its rows show the new check states.
        namesList.repaint();
        enableOrDisableImportButton();
    }

    private void accept() {
        // With nothing checked, the dialog stays open and the previous result is kept.
        if (!importButton.isEnabled()) {
            return;
        }
        // Cleared first so that a second confirmation replaces the earlier result instead of
        // appending to it.
        userSelectedNames.clear();
        for (int i = 0; i < model.getSize(); i++) {
            LabeledCheckBox box = (LabeledCheckBox) model.get(i);
            if (box.isSelected()) {
                userSelectedNames.add(box.getText());
            }
        }
        setVisible(false);
    }

    private void cancel() {
        userSelectedNames.clear();
        setVisible(false);
    }

    /** Underlines the link under the mouse. */
    private void updateLinks() {
        for (JLabel label : new JLabel[] {selectAllLabel, selectNoneLabel}) {
            // Strips any html and u tags before rewrapping. For example, a hovered label reading
            // 'All' becomes '<html><u>All</u></html>', and the next pass turns it back into 'All'.
            String text = label.getText().replaceAll("</?(html|u)>", "");
            // getMousePosition is null while the pointer is outside the label, so both labels are
            // reset on every enter or exit and only the hovered one is underlined.
            label.setText(label.getMousePosition() != null ? "<html><u>" + text + "</u></html>" : text);
        }
    }

    // ---- accessors of the listener classes ----

    static final void onAction(ActionPanel2 d) { d.accept(); }
    static final void hideDialog(ActionPanel2 d) { d.cancel(); }
    static final void handleAction(ActionPanel2 d) { d.cancel(); }
    /**
     * The mouse and key accessors share the same two actions: check all or uncheck all.
     */
    static final void callMousePressed(ActionPanel2 d) { d.selectAll(true); }
    static final void onMousePressed(ActionPanel2 d) { d.selectAll(false); }
    static final void handlePrimaryAction(ActionPanel2 d) { d.selectAll(true); }
    static final void handleSecondaryAction(ActionPanel2 d) { d.selectAll(false); }
    /**
     * The event is not used; the release only triggers a recount of the checked boxes.
     */
    static final void onMouseReleased(ActionPanel2 d, MouseEvent e) { d.enableOrDisableImportButton(); }
    static final void onMouseEntered(ActionPanel2 d) { d.updateLinks(); }
    static final void onMouseExited(ActionPanel2 d) { d.updateLinks(); }
    static final void onWindowOpened(ActionPanel2 d) { d.namesList.requestFocusInWindow(); }
    static final void onWindowClosing(ActionPanel2 d) { d.cancel(); }
}
