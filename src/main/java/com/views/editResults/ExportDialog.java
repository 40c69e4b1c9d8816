/*
 * A modal dialog that writes a set of word ids from EditResultsView's table to a file the user
 * picks in a save chooser. It writes either through WordIndexTransfer.exportWordsToPDFIGFile or
 * through exportWordsToTXTFile, and passes the seven check box states as the field flags. The
 * static methods at the end forward to the private steps: enabling the export button, exporting,
 * and closing. A finished export disposes the dialog and then shows a report over the view with
 * the success and failure counts.
 */
package com.views.editResults;

import app.wordindex.WordIndexTransfer;
import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileNameExtensionFilter;

import strings.StringDecoder;

/**
 * Exports the selected words of the step-3 table (all shown words when none is selected) to the program's words file
 * or to a text list, with the chosen fields (WordIndexTransfer.exportWordsToPDFIGFile / exportWordsToTXTFile).
 */
class ExportDialog extends JDialog {

    /**
     * Localized strings for every label, title and message this dialog shows.
     */
    private final ResourceBundle bundle = GlobalState.getBundle();
    /**
     * The owner frame: it supplies the table whose rows are exported and is the parent of the
     * final report.
     */
    private final EditResultsView view;

    private javax.swing.JRadioButton wordsFileRadio;
    private javax.swing.JRadioButton textFileRadio;
    private javax.swing.JCheckBox pagesCheckBox;
    private javax.swing.JCheckBox countCheckBox;
    private javax.swing.JCheckBox typeCheckBox;
    private javax.swing.JCheckBox childrenCheckBox;
    private javax.swing.JCheckBox colorCheckBox;
    private javax.swing.JCheckBox fontCheckBox;
    private javax.swing.JCheckBox labelCheckBox;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton cancelButton;

    ExportDialog(EditResultsView view) {
        // The dialog is modal with the view as owner, so the view takes no input while the dialog
        // is open.
        super(view, true);
        this.view = view;
        initComponents();
        // This runs after pack() in initComponents, so the size is known when the dialog is
        // centered on the view.
        setLocationRelativeTo(view);
    }

    private void initComponents() {
        setTitle(bundle.getString("export.title"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowOpenedListener(this));
        // Words file is preselected, and the group keeps one radio selected, so export() needs to
        // read only wordsFileRadio.
        wordsFileRadio = new JRadioButton(bundle.getString("export.wordsFileRadio"), true);
        textFileRadio = new JRadioButton(bundle.getString("export.textFileRadio"));
        ButtonGroup group = new ButtonGroup();
        group.add(wordsFileRadio);
        group.add(textFileRadio);
        // All seven fields start checked; their states are passed by position to both export
        // methods, so the argument order in export() must match.
        pagesCheckBox = new JCheckBox(bundle.getString("export.pagesCheckBox"), true);
        countCheckBox = new JCheckBox(bundle.getString("export.countCheckBox"), true);
        typeCheckBox = new JCheckBox(bundle.getString("export.typeCheckBox"), true);
        childrenCheckBox = new JCheckBox(bundle.getString("export.childrenCheckBox"), true);
        colorCheckBox = new JCheckBox(bundle.getString("export.colorCheckBox"), true);
        fontCheckBox = new JCheckBox(bundle.getString("export.fontCheckBox"), true);
        labelCheckBox = new JCheckBox(bundle.getString("export.labelCheckBox"), true);
        exportButton = new JButton(bundle.getString("export.exportButton"));
        exportButton.addActionListener(new ExportConfirmListener(this));
        cancelButton = new JButton(bundle.getString("dialog.cancel"));
        cancelButton.addActionListener(new ExportCancelListener(this));
        getRootPane().registerKeyboardAction(new ExportDialogActionListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Enter triggers the export button while it is enabled.
        getRootPane().setDefaultButton(exportButton);

        // Components sit on even rows. Column 2 holds the radios and the first check boxes, column
        // 4 the rest, the growing column 5 right-aligns Export, and column 7 holds Cancel.
        getContentPane().setLayout(new FormLayout("6dlu, pref, 8dlu, pref, fill:pref:grow, 4dlu, pref, 6dlu",
                "6dlu, pref, 2dlu, pref, 8dlu, pref, 2dlu, pref, 2dlu, pref, 2dlu, pref, 10dlu, pref, 6dlu"));
        CellConstraints cc = new CellConstraints();
        getContentPane().add(wordsFileRadio, cc.xyw(2, 2, 3));
        getContentPane().add(textFileRadio, cc.xyw(2, 4, 3));
        JCheckBox[] boxes = {pagesCheckBox, countCheckBox, typeCheckBox, childrenCheckBox, colorCheckBox, fontCheckBox, labelCheckBox};
        for (int i = 0; i < boxes.length; i++) {
            // The first four boxes go to column 2 and the rest to column 4, at row 6, 8, 10 or 12
            // by i % 4; for example, fontCheckBox (i = 5) lands at column 4, row 8.
            getContentPane().add(boxes[i], cc.xy(i < 4 ? 2 : 4, 6 + 2 * (i % 4)));
        }
        getContentPane().add(exportButton, cc.xy(5, 14, "right, default"));
        getContentPane().add(cancelButton, cc.xy(7, 14));
        pack();
    }

    /** The words to export: the selected rows, or every row of the table. */
    private ArrayList wordsToExport() {
        // Selected rows win; only when none is selected are all rows taken.
        ArrayList ids = view.getWordsIDsOfAllSelectedRows();
        if (ids.isEmpty()) {
            for (int row = 0; row < view.getEditResultsTable().getRowCount(); row++) {
                // Column 8 is read as the word id of each row the table currently shows.
                ids.add(view.getEditResultsTable().getValueAt(row, 8));
            }
        }
        return ids;
    }

    private void export() {
        boolean wordsFile = wordsFileRadio.isSelected();
        // The words-file extension comes from the paths-file entry with every dot removed, so it
        // can serve both in the filter and after the single dot appended below.
        String extension = wordsFile ? GlobalState.getPathsFile().getString(StringDecoder.decode(15637)).replace(".", "") : "txt";
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter(wordsFile ? wordsFileRadio.getText() : textFileRadio.getText(), extension));
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String path = chooser.getSelectedFile().getAbsolutePath();
        // The check ignores case: "list" becomes "list.txt", while "LIST.TXT" is kept as typed.
        if (!path.toLowerCase().endsWith("." + extension)) {
            path += "." + extension;
        }
        // The prompt appears only when the file exists; any answer but Yes returns with the dialog
        // still open.
        if (new File(path).exists() && MessageDialogs.showConfirmDialogAndBeep(null, this, bundle.getString("export.overwrite"),
                getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
            return;
        }
        WordIndexTransfer transfer = new WordIndexTransfer();
        // The counters are reset so the report counts only this export.
        transfer.resetImportExportReportVariables();
        // The ids are computed after the chooser closes, so they reflect the table selection at
        // confirm time.
        ArrayList ids = wordsToExport();
        if (wordsFile) {
            transfer.exportWordsToPDFIGFile(EditResultsView.getProjectHandler(view), GlobalState.getWordsTitlesMap().size(), path, ids,
                    pagesCheckBox.isSelected(), countCheckBox.isSelected(), typeCheckBox.isSelected(), childrenCheckBox.isSelected(),
                    colorCheckBox.isSelected(), fontCheckBox.isSelected(), labelCheckBox.isSelected());
        } else {
            // Only the text export declares IOException here; on failure the message is shown and
            // the dialog stays open for another try.
            try {
                transfer.exportWordsToTXTFile(path, ids, pagesCheckBox.isSelected(), countCheckBox.isSelected(), typeCheckBox.isSelected(),
                        childrenCheckBox.isSelected(), colorCheckBox.isSelected(), fontCheckBox.isSelected(), labelCheckBox.isSelected());
            } catch (IOException e) {
                MessageDialogs.showMessageDialogAndBeep(null, this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // The dialog is disposed before the report, which is parented to the view instead.
        dispose();
        MessageDialogs.showMessageDialogAndBeep(view, null, MessageFormat.format(bundle.getString("export.report"),
                transfer.getSuccessExportWordsCount(), transfer.getFailedExportWordsCount()), getTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    /** Window opened: export is possible only when there are words to export. */
    private void updateFields() {
        // This is evaluated when the window opens; later changes to the table selection do not
        // update it.
        exportButton.setEnabled(!wordsToExport().isEmpty());
        exportButton.requestFocusInWindow();
    }

    /**
     * Static entry points to the private steps; onCancel and handleAction both just close the
     * dialog.
     */
    static void initialize(ExportDialog d) { d.updateFields(); }
    static void onConfirm(ExportDialog d) { d.export(); }
    static void onCancel(ExportDialog d) { d.dispose(); }
    static void handleAction(ExportDialog d) { d.dispose(); }
}
