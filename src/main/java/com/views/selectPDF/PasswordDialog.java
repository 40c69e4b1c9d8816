/*
 * Modal dialog that unlocks an encrypted PDFBox document with a typed password. submit opens the
 * document's protection and accepts the password only if it grants owner rights or allows text or
 * accessibility extraction. On success it sets bookDecryptSuccess and hides the dialog. On any
 * failure it shows an error, loads the document again from destinPath and selects the typed text
 * for another try. The caller blocks in setVisible(true) until submit or cancel hides the dialog,
 * then reads isBookDecryptSuccess and getPdfFile, and must use the document from getPdfFile
 * because a failed attempt replaces it.
 */
package com.views.selectPDF;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;
import org.apache.pdfbox.exceptions.CryptographyException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.BadSecurityHandlerException;
import org.apache.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;

import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

/**
 * Modal dialog asking the password of an encrypted PDF: the PDF chosen in step 1 (PdfSelectionFrame) and the
 * PDF the index is written into (IndexPdfWriter). OK opens the protection of the document with the password.
 */
public class PasswordDialog extends JDialog {

    static Logger logger = Logger.getLogger(PasswordDialog.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    /**
     * Not final because reloadDocument swaps in a fresh document after each failed attempt;
     * callers must take the document from getPdfFile after the dialog closes instead of keeping
     * the one they passed in.
     */
    private PDDocument pdfFile;
    private final String destinPath;
    /**
     * False until a submit succeeds; cancel sets it back to false, so after the modal call returns
     * it tells success from Cancel, Escape or the close box.
     */
    private boolean bookDecryptSuccess = false;

    private JLabel messageLabel;
    private JPasswordField passwordField;
    private JButton okButton;
    private JButton cancelButton;

    /**
     * @param parent the window asking (the step-1 or the step-4 window)
     * @param pdfFile the loaded, still protected document
     * @param destinPath the path of the document, to load it again after a failed attempt
     */
    public PasswordDialog(Frame parent, PDDocument pdfFile, String destinPath) {
        // Modal, so the caller's setVisible(true) does not return until submit or cancel calls
        // setVisible(false).
        super(parent, true);
        this.pdfFile = pdfFile;
        this.destinPath = destinPath;
        initComponents();
        messageLabel.setText(bundle.getString("password.message") + " " + destinPath);
        pack();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        messageLabel = new JLabel();
        passwordField = new JPasswordField(24);
        okButton = new JButton(bundle.getString("password.okButton"));
        cancelButton = new JButton(bundle.getString("password.cancelButton"));

        setTitle(bundle.getString("password.title"));
        setResizable(false);
        // Swing does not close the window by itself; the dialog is only hidden, never disposed, so
        // the caller can still read its state afterwards.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowOpenCloseAdapter(this));

        passwordField.addActionListener(new SelectPdfPanelActionHandler(this));
        passwordField.addKeyListener(new KeyPressedAdapter(this));
        okButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        okButton.addActionListener(new OActionListener(this));
        cancelButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cancelButton.addActionListener(new OSecondActionListener(this));

        CellConstraints cc = new CellConstraints();
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("8dlu, pref, 4dlu, fill:pref:grow, 4dlu, pref, 8dlu",
                "8dlu, pref, 6dlu, pref, 8dlu, pref, 8dlu"));
        contentPane.add(messageLabel, cc.xyw(2, 2, 5));
        contentPane.add(new JLabel(bundle.getString("password.label")), cc.xy(2, 4));
        contentPane.add(passwordField, cc.xyw(4, 4, 3));
        contentPane.add(okButton, cc.xy(4, 6, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        contentPane.add(cancelButton, cc.xy(6, 6));
    }

    /** Opens the protection of the document with the typed password; closes the dialog when the text may be read. */
    private void submit() {
        try {
            // An empty field gives the empty password "".
            pdfFile.openProtection(new StandardDecryptionMaterial(String.valueOf(passwordField.getPassword())));
            AccessPermission permission = pdfFile.getCurrentAccessPermission();
            // A correct password is not enough: without owner rights or an extraction permission
            // the text could not be indexed, so that case fails too.
            if (permission.isOwnerPermission() || permission.canExtractContent() || permission.canExtractForAccessibility()) {
                bookDecryptSuccess = true;
                setVisible(false);
                return;
            }
            showError("password.noPermission");
        } catch (CryptographyException | BadSecurityHandlerException | IOException e) {
            logger.debug("PDF protection not opened: " + e.getMessage());
            showError("password.wrong");
        }
        // Reached after both kinds of failure, a refused permission or an exception, so the next
        // attempt always starts from an unlocked, freshly loaded document.
        reloadDocument();
        // Selecting the wrong password lets the next typing replace it at once.
        passwordField.selectAll();
        passwordField.requestFocus();
    }

    private void showError(String key) {
        MessageDialogs.showMessageDialogAndBeep(null, this, bundle.getString(key), bundle.getString("password.title"),
                JOptionPane.ERROR_MESSAGE);
    }

    /** A failed attempt leaves the security handler of the document set: load the document again. */
    private void reloadDocument() {
        try {
            pdfFile.close();
            // On an IOException the failure is only logged and the dialog stays open.
            pdfFile = PDDocument.load(destinPath);
        } catch (IOException e) {
            logger.debug("PDF not reloaded: " + e.getMessage());
        }
    }

    private void cancel() {
        bookDecryptSuccess = false;
        setVisible(false);
    }

    public final JPasswordField getPasswordField() {
        return passwordField;
    }

    public final PDDocument getPdfFile() {
        return pdfFile;
    }

    public final boolean isBookDecryptSuccess() {
        return bookDecryptSuccess;
    }

    static final void callSubmit(PasswordDialog dialog) {
        dialog.submit();
    }

    static final void handleAction(PasswordDialog dialog) {
        dialog.submit();
    }

    static final void handleSecondaryAction(PasswordDialog dialog) {
        dialog.cancel();
    }

    /**
     * Only Escape cancels here; every other key is left to the field.
     */
    static final void onKeyPressed(PasswordDialog dialog, KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dialog.cancel();
        }
    }

    static final void onWindowOpened(PasswordDialog dialog) {
        // Puts the caret in the password field as soon as the dialog appears, so the user can type
        // without clicking.
        dialog.passwordField.requestFocusInWindow();
    }

    static final void onWindowClosing(PasswordDialog dialog) {
        dialog.cancel();
    }
}
