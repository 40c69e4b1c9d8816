/*
 * Shows the files the step-4 window wrote once the index is saved, and lets the user open them,
 * open their folders, save the project, or close. The file list is rebuilt from the owning
 * DisplayResultsPanel each time it is needed, from its output check boxes and its stored output
 * paths, so it matches the panel's state at that moment. onWindowOpened fills the list and sizes
 * the dialog. The static helpers turn button presses into opening files, opening folders, save-as
 * or closing.
 */
package com.views.displayResults;

import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The dialog shown once the index is saved: it lists the written files and opens them or their folder, saves the
 * project, or closes.
 */
public class DisplayFilterController extends JDialog {

    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * The owner window, and the source of the check boxes, stored paths and project menu read
     * here.
     */
    private final DisplayResultsPanel panel;
    private JLabel messageLabel;
    private JLabel filesLabel;
    private JButton openButton;
    private JButton folderButton;
    private JButton saveProjectButton;
    private JButton closeButton;

    public DisplayFilterController(DisplayResultsPanel panel) {
        super(panel);
        this.panel = panel;
        initComponents();
    }

    private void initComponents() {
        messageLabel = new JLabel();
        filesLabel = new JLabel();
        openButton = new JButton();
        folderButton = new JButton();
        saveProjectButton = new JButton();
        closeButton = new JButton();
        CellConstraints cc = new CellConstraints();

        // Application-modal: while shown, it blocks input to every other window of the program,
        // the owner included.
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        setResizable(false);
        addWindowListener(new WindowOpenedListener(this));
        getContentPane().setLayout(new FormLayout("9dlu, pref:grow, 9dlu", "9dlu, pref, 6dlu, pref, 9dlu, pref, 9dlu"));

        messageLabel.setFont(new Font(Font.DIALOG, Font.PLAIN, 16));
        getContentPane().add(messageLabel, cc.xy(2, 2));
        getContentPane().add(filesLabel, cc.xy(2, 4));

        JPanel buttonPanel = new JPanel();
        JButton[] buttons = {openButton, folderButton, saveProjectButton, closeButton};
        for (JButton button : buttons) {
            button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            buttonPanel.add(button);
        }
        openButton.addActionListener(new DisplayActionListener(this));
        folderButton.addActionListener(new ToolsRecentListener(this));
        saveProjectButton.addActionListener(new ToolsSaveAsListener(this));
        closeButton.addActionListener(new ToolsCloseListener(this));
        getContentPane().add(buttonPanel, cc.xy(2, 6));

        setTitle(bundle.getString("displayFilter.title"));
        messageLabel.setText(bundle.getString("displayFilter.message"));
        openButton.setText(bundle.getString("displayFilter.open"));
        folderButton.setText(bundle.getString("displayFilter.folder"));
        saveProjectButton.setText(bundle.getString("displayFilter.saveProject"));
        closeButton.setText(bundle.getString("displayFilter.close"));
        // Sized here with an empty file list; onWindowOpened packs again once the paths are in the
        // label.
        pack();
    }

    /** The files the save wrote: the appended PDF, the new PDF and the text file, as chosen in the window. */
    private ArrayList<File> writtenFiles() {
        ArrayList<File> files = new ArrayList<File>();
        // Uses the panel's stored path strings, not the text in its path fields. With no box
        // ticked the list is empty, and both open buttons do nothing.
        if (DisplayResultsPanel.getAppendCheckBox(panel).isSelected()) {
            files.add(new File(DisplayResultsPanel.getAppendPdfPath(panel)));
        }
        if (DisplayResultsPanel.getNewPdfCheckBox(panel).isSelected()) {
            files.add(new File(DisplayResultsPanel.getNewPdfPath(panel)));
        }
        if (DisplayResultsPanel.getNewTextCheckBox(panel).isSelected()) {
            files.add(new File(DisplayResultsPanel.getNewTextPath(panel)));
        }
        return files;
    }

    /** Opens each written file (or, for the folder button, its folder) with the desktop's program. */
    private void open(boolean folders) {
        for (File file : writtenFiles()) {
            // The absolute form comes first because a bare name such as "index.pdf" has no parent,
            // so getParentFile would give null; made absolute, it yields the working folder.
            File target = folders ? file.getAbsoluteFile().getParentFile() : file;
            try {
                // Desktop.getDesktop throws UnsupportedOperationException where desktop actions
                // are not supported. That is a RuntimeException, caught below together with the
                // IOException of a failed open.
                Desktop.getDesktop().open(target);
            } catch (IOException | RuntimeException e) {
                // Each failure gets its own error box, with the target path filled into the
                // displayFilter.openFailed pattern, and the loop goes on to the next file.
                MessageDialogs.showMessageDialogAndBeep(null, this,
                        MessageFormat.format(bundle.getString("displayFilter.openFailed"), target.getPath()),
                        getTitle(), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    static final void handleFilter(DisplayFilterController dialog) {
        dialog.open(false);
    }

    static final void triggerRecent(DisplayFilterController dialog) {
        dialog.open(true);
    }

    static final void triggerSaveAs(DisplayFilterController dialog) {
        // Disposed first so that this application-modal dialog no longer blocks the owner while
        // the project menu runs save-as.
        dialog.dispose();
        ProjectFileMenu.triggerSaveAs(DisplayResultsPanel.getProjectFileMenu(dialog.panel));
    }

    static final void triggerClose(DisplayFilterController dialog) {
        dialog.dispose();
    }

    /** Lists the written files, rings when the settings ask for a notification sound, and fits the dialog. */
    static final void onWindowOpened(DisplayFilterController dialog) {
        // HTML lets a single JLabel show one path per line.
        StringBuilder files = new StringBuilder("<html>");
        for (File file : dialog.writtenFiles()) {
            files.append(file.getPath()).append("<br>");
        }
        dialog.filesLabel.setText(files.append("</html>").toString());
        if (GlobalState.isPlayNotificationSound()) {
            Toolkit.getDefaultToolkit().beep();
        }
        // Packed again because the file list changed the label's size, then centred on the panel.
        dialog.pack();
        dialog.setLocationRelativeTo(dialog.panel);
        dialog.closeButton.requestFocusInWindow();
    }
}
