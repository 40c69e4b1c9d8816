/*
 * Shows a modal dialog that collects a piece of text and a choice between appending and prepending
 * it. The OK path copies the field and the radio state into two fields and disposes, while any
 * other close only disposes, so the fields keep their initial values. A caller opens it with
 * setVisible(true), which blocks because the dialog is modal, and then reads isAppend and
 * getAppendPrependText.
 */
package com.views.editResults;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Asks for the text to append to or prepend before the titles of the selected words (WordManager.formatSelectedWords).
 * Cancel leaves the text empty and append unselected.
 */
public class AppendPrependDialog extends JDialog {

    private final ResourceBundle bundle = GlobalState.getBundle();

    private javax.swing.JLabel textLabel;
    private javax.swing.JTextField textField;
    private javax.swing.JRadioButton appendRadio;
    private javax.swing.JRadioButton prependRadio;
    private javax.swing.JButton okButton;
    private javax.swing.JButton cancelButton;

    /**
     * Only accept writes this, so the append radio's initial selection has no effect on it until
     * OK is pressed.
     */
    private boolean append;
    private String appendPrependText = "";

    public AppendPrependDialog(EditResultsView view) {
        super(view, true);
        initComponents();
        setLocationRelativeTo(view);
    }

    private void initComponents() {
        setTitle(bundle.getString("appendPrepend.title"));
        // Closing from the title bar disposes without running accept, which has the same outcome
        // as Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        textLabel = new JLabel(bundle.getString("appendPrepend.textLabel"));
        textField = new JTextField(24);
        appendRadio = new JRadioButton(bundle.getString("appendPrepend.appendRadio"), true);
        prependRadio = new JRadioButton(bundle.getString("appendPrepend.prependRadio"));
        // The group lets only one radio be selected at a time, so accept can read appendRadio
        // alone.
        ButtonGroup group = new ButtonGroup();
        group.add(appendRadio);
        group.add(prependRadio);
        okButton = new JButton(bundle.getString("dialog.ok"));
        okButton.addActionListener(new AppendPrependActionHandler(this));
        cancelButton = new JButton(bundle.getString("dialog.cancel"));
        cancelButton.addActionListener(e -> dispose());
        getRootPane().setDefaultButton(okButton);

        getContentPane().setLayout(new FormLayout("6dlu, pref, 4dlu, pref, fill:pref:grow, 4dlu, pref, 6dlu",
                "6dlu, pref, 4dlu, pref, 8dlu, pref, 6dlu"));
        CellConstraints cc = new CellConstraints();
        getContentPane().add(textLabel, cc.xy(2, 2));
        getContentPane().add(textField, cc.xyw(4, 2, 4));
        getContentPane().add(appendRadio, cc.xy(4, 4));
        getContentPane().add(prependRadio, cc.xy(5, 4));
        getContentPane().add(okButton, cc.xy(5, 6, "right, default"));
        getContentPane().add(cancelButton, cc.xy(7, 6));
        pack();
    }

    /** OK: keeps the text and the chosen position, then closes. */
    private void accept() {
        appendPrependText = textField.getText();
        append = appendRadio.isSelected();
        dispose();
    }

    public final boolean isAppend() {
        return append;
    }

    public final String getAppendPrependText() {
        return appendPrependText;
    }

    /**
     * Lets code in the same package run the private accept.
     */
    static void invokeAction(AppendPrependDialog dialog) {
        dialog.accept();
    }
}
