/*
 * Collects a find text, a replacement text and an ignore-case flag in a modal dialog. OK stays
 * disabled while the find field is empty, and updateOkButton re-checks this on caret updates.
 * accept copies all three inputs and disposes. Cancel, Escape and the closing hooks reset the
 * inputs to their defaults through cancel and dispose. Callers read the three getters after
 * setVisible(true) returns.
 */
package com.views.editResults;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Find &amp; Replace dialog for the titles of the selected words (WordManager.formatSelectedWords).
 * Cancel gives ("", "", true), the value WordManager reads as cancelled.
 */
public class EditPanelCaretHandler extends JDialog {

    private final ResourceBundle bundle = GlobalState.getBundle();

    private javax.swing.JLabel findWhatLabel;
    private javax.swing.JTextField findWhatField;
    private javax.swing.JLabel replaceWithLabel;
    private javax.swing.JTextField replaceWithField;
    private javax.swing.JCheckBox ignoreCaseCheckBox;
    private javax.swing.JButton okButton;
    private javax.swing.JButton cancelButton;

    private String findWhatText = "";
    private String replaceWithText = "";
    /**
     * Starts as true so a dialog that is never accepted reports the same values that cancel
     * writes.
     */
    private boolean ignoreWordsCase = true;

    public EditPanelCaretHandler(EditResultsView view) {
        super(view, true);
        initComponents();
        setLocationRelativeTo(view);
    }

    private void initComponents() {
        setTitle(bundle.getString("findReplace.title"));
        // The default close does nothing; the handleWindowClosing and onClose hooks run cancel
        // instead, so the reset applies.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new EditPanelCaretWindowAdapter(this));
        findWhatLabel = new JLabel(bundle.getString("findReplace.findWhatLabel"));
        findWhatField = new JTextField(24);
        // A caret update follows every edit of the field, which makes it a change signal for
        // enabling OK.
        findWhatField.addCaretListener(new CaretUpdateHandler(this));
        replaceWithLabel = new JLabel(bundle.getString("findReplace.replaceWithLabel"));
        replaceWithField = new JTextField(24);
        replaceWithField.addCaretListener(new EditCaretListener(this));
        ignoreCaseCheckBox = new JCheckBox(bundle.getString("findReplace.ignoreCaseCheckBox"), true);
        ignoreCaseCheckBox.addActionListener(new CaretHandlerToggleListener(this));
        okButton = new JButton(bundle.getString("dialog.ok"));
        okButton.addActionListener(new CaretHandlerActionListener(this));
        cancelButton = new JButton(bundle.getString("dialog.cancel"));
        cancelButton.addActionListener(e -> cancel());
        // Escape anywhere in the window cancels.
        getRootPane().registerKeyboardAction(e -> cancel(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Enter triggers OK only while the button is enabled.
        getRootPane().setDefaultButton(okButton);

        getContentPane().setLayout(new FormLayout("6dlu, pref, 4dlu, fill:pref:grow, 4dlu, pref, 6dlu",
                "6dlu, pref, 4dlu, pref, 4dlu, pref, 8dlu, pref, 6dlu"));
        CellConstraints cc = new CellConstraints();
        getContentPane().add(findWhatLabel, cc.xy(2, 2));
        getContentPane().add(findWhatField, cc.xyw(4, 2, 3));
        getContentPane().add(replaceWithLabel, cc.xy(2, 4));
        getContentPane().add(replaceWithField, cc.xyw(4, 4, 3));
        getContentPane().add(ignoreCaseCheckBox, cc.xyw(4, 6, 3));
        getContentPane().add(okButton, cc.xy(4, 8, "right, default"));
        getContentPane().add(cancelButton, cc.xy(6, 8));
        pack();
        // Runs after pack while the find field is still empty, so OK starts disabled.
        updateOkButton();
    }

    /** OK is possible once there is something to find. */
    private void updateOkButton() {
        okButton.setEnabled(!findWhatField.getText().isEmpty());
    }

    private void accept() {
        // A second guard for when accept is reached with an empty find field, so an empty find
        // text never leaves the dialog through OK.
        if (findWhatField.getText().isEmpty()) {
            return;
        }
        findWhatText = findWhatField.getText();
        replaceWithText = replaceWithField.getText();
        ignoreWordsCase = ignoreCaseCheckBox.isSelected();
        dispose();
    }

    private void cancel() {
        findWhatText = "";
        replaceWithText = "";
        // Matches the field's initial value, so a cancelled dialog and one that was never accepted
        // look the same to callers.
        ignoreWordsCase = true;
        dispose();
    }

    public final String getFindWhatText() {
        return findWhatText;
    }

    public final String getReplaceWithText() {
        return replaceWithText;
    }

    public final boolean isIgnoreWordsCase() {
        return ignoreWordsCase;
    }

    /**
     * Package-level hooks: the first four re-check OK, the next three accept, the two opening ones
     * focus the find field, and the last two cancel.
     */
    static void handleCaretUpdate(EditPanelCaretHandler h) { h.updateOkButton(); }
    static void onCaretMoved(EditPanelCaretHandler h) { h.updateOkButton(); }
    static void onCaretUpdate(EditPanelCaretHandler h) { h.updateOkButton(); }
    static void refreshCaret(EditPanelCaretHandler h) { h.updateOkButton(); }
    static void onAction(EditPanelCaretHandler h) { h.accept(); }
    static void onFind(EditPanelCaretHandler h) { h.accept(); }
    static void onFindNext(EditPanelCaretHandler h) { h.accept(); }
    static void handleWindowOpened(EditPanelCaretHandler h) { h.findWhatField.requestFocusInWindow(); }
    static void onOpen(EditPanelCaretHandler h) { h.findWhatField.requestFocusInWindow(); }
    static void handleWindowClosing(EditPanelCaretHandler h) { h.cancel(); }
    static void onClose(EditPanelCaretHandler h) { h.cancel(); }
}
