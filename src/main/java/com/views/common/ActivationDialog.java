package com.views.common;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

import com.controllers.common.InfoSender;
import com.controllers.common.PasswordCipher;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import decoder.StringDecoder;

/**
 * Licence activation dialog: the customer types the e-mail and the activation code; Activate asks the maker's
 * licence server (InfoSender). Only an accepted answer writes the encrypted key file that Loader.loadLicense reads
 * and ends the trial. Proceed (and Cancel, Close, the window's close box) go on with the program as it is.
 * Shown at every start while in trial, and when the key file cannot be read.
 */
public class ActivationDialog extends JDialog {

    static Logger logger = Logger.getLogger(ActivationDialog.class);
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    private JLabel titleLabel;
    private JLabel descriptionLabel;
    private JLabel emailLabel;
    private JTextField emailField;
    private JLabel codeLabel;
    private JTextField codeField;
    private JButton activateButton;
    private JButton proceedButton;
    private JButton cancelButton;
    private JButton closeButton;
    private PleaseWaitDialog waitDialog;

    /**
     * @param owner the step-1 window; null when the key file is found unreadable before any window exists
     */
    public ActivationDialog(JFrame owner) {
        super(owner, true);
        initComponents();
        pack();
        setLocationRelativeTo(owner);
    }

    private void initComponents() {
        titleLabel = new JLabel(bundle.getString("activation.titleLabel"));
        descriptionLabel = new JLabel(bundle.getString("activation.description"));
        emailLabel = new JLabel(bundle.getString("activation.emailLabel"));
        emailField = new JTextField(28);
        codeLabel = new JLabel(bundle.getString("activation.codeLabel"));
        codeField = new JTextField(28);
        activateButton = new JButton(bundle.getString("activation.activateButton"));
        proceedButton = new JButton(bundle.getString("activation.proceedButton"));
        cancelButton = new JButton(bundle.getString("activation.cancelButton"));
        closeButton = new JButton(bundle.getString("activation.closeButton"));
        // the worker shows it from its own thread: it must not block that thread
        waitDialog = new PleaseWaitDialog(this);
        waitDialog.setModal(false);

        setTitle(bundle.getString("activation.title"));
        setResizable(false);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ActivationWindowListener(this));

        emailField.getDocument().addDocumentListener(new RequiredFieldsListener(this));
        emailField.addFocusListener(new ActivateFocusListener(this));
        emailField.addKeyListener(new ActivateKeyListener(this));
        codeField.getDocument().addDocumentListener(new RequiredFieldsWatcher(this));
        codeField.addFocusListener(new FieldFocusListener(this));

        JButton[] buttons = {activateButton, proceedButton, cancelButton, closeButton};
        for (JButton button : buttons) {
            button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            button.addKeyListener(new ConfirmKeyListener(this));
        }
        activateButton.setEnabled(false);
        activateButton.addActionListener(new ActivateButtonListener(this));
        codeField.addActionListener(new ActivateActionListener(this));
        proceedButton.addActionListener(new ProceedButtonListener(this));
        cancelButton.addActionListener(new CancelButtonListener(this));
        closeButton.addActionListener(new CloseButtonListener(this));
        closeButton.setVisible(false);

        CellConstraints cc = new CellConstraints();
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("8dlu, pref, 4dlu, fill:pref:grow, 8dlu",
                "8dlu, pref, 4dlu, pref, 8dlu, pref, 4dlu, pref, 10dlu, pref, 8dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 3));
        contentPane.add(descriptionLabel, cc.xyw(2, 4, 3));
        contentPane.add(emailLabel, cc.xy(2, 6));
        contentPane.add(emailField, cc.xy(4, 6));
        contentPane.add(codeLabel, cc.xy(2, 8));
        contentPane.add(codeField, cc.xy(4, 8));
        Container buttonBar = new Container();
        buttonBar.setLayout(new FormLayout("fill:pref:grow, pref, 4dlu, pref, 4dlu, pref, 4dlu, pref", "pref"));
        for (int i = 0; i < buttons.length; i++) {
            buttonBar.add(buttons[i], cc.xy(2 + 2 * i, 1));
        }
        contentPane.add(buttonBar, cc.xyw(2, 10, 3));
    }

    /**
     * Asks the licence server about the typed e-mail and code (on the ActivationWorker thread). An accepted answer
     * writes the key file (PasswordCipher of e-mail + separator + code, as Loader.loadLicense reads it) and ends the
     * trial; no answer shows the connection error; any other answer is a refusal.
     */
    public final void activateProgram() {
        String email = emailField.getText().trim();
        String code = codeField.getText().trim();
        String answer = new InfoSender().sendInfo(email, code);
        if (answer.equals(pathsBundle.getString(StringDecoder.decode(23767)))) {
            SwingUtilities.invokeLater(new ErrorMessageRunnable(this));
        } else if (!answer.equals(pathsBundle.getString(StringDecoder.decode(65901)))) {
            logger.debug("activation refused: " + answer);
            SwingUtilities.invokeLater(new InvalidFieldWarning(this));
        } else if (writeLicenseFile(email, code)) {
            GlobalState.setCustomerEmail(email);
            GlobalState.setCustomerActivationCode(code);
            GlobalState.setTrialVersion(false);
            SwingUtilities.invokeLater(new InfoMessageRunnable(this));
            SwingUtilities.invokeLater(this::showActivated);
        } else {
            SwingUtilities.invokeLater(new ErrorMessageRunnable(this));
        }
    }

    private boolean writeLicenseFile(String email, String code) {
        File keyFile = new File(GlobalState.getUserHomeDBFolderPath() + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(65985)));
        try {
            Files.write(keyFile.toPath(), new PasswordCipher().encrypt(email + StringDecoder.decode(73079) + code));
            return true;
        } catch (IOException e) {
            logger.debug("licence key file not written: " + e.getMessage());
            return false;
        }
    }

    /** After an accepted activation only Close is left; the fields show what was registered. */
    private void showActivated() {
        emailField.setEditable(false);
        codeField.setEditable(false);
        activateButton.setVisible(false);
        proceedButton.setVisible(false);
        cancelButton.setVisible(false);
        closeButton.setVisible(true);
        closeButton.requestFocusInWindow();
    }

    private void activate() {
        if (emailField.getText().trim().isEmpty() || codeField.getText().trim().isEmpty()) {
            new EmptyFieldWarning(this).run();
            return;
        }
        new ActivationWorker(this).execute();
    }

    /** Closes the dialog; the program goes on, licensed or in trial. */
    private void leave() {
        waitDialog.dispose();
        dispose();
        if (getOwner() != null) {
            getOwner().toFront();
        }
    }

    static final JTextField getFirstField(ActivationDialog dialog) {
        return dialog.emailField;
    }

    static final JTextField getSecondField(ActivationDialog dialog) {
        return dialog.codeField;
    }

    static final JButton getActivateButton(ActivationDialog dialog) {
        return dialog.activateButton;
    }

    static final PleaseWaitDialog getWaitDialog(ActivationDialog dialog) {
        return dialog.waitDialog;
    }

    static final void activate(ActivationDialog dialog) {
        dialog.activate();
    }

    /** Enter in the e-mail field goes on to the code field (Enter there activates: ActivateActionListener). */
    static final void activateOnKey(ActivationDialog dialog, KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            dialog.codeField.requestFocusInWindow();
        }
    }

    /** Enter on a focused button presses it. */
    static final void confirmOnKey(ActivationDialog dialog, KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getSource() instanceof JButton) {
            ((JButton) e.getSource()).doClick();
        }
    }

    /** Cancel: drops what was typed and closes. */
    static final void cancel(ActivationDialog dialog) {
        dialog.emailField.setText("");
        dialog.codeField.setText("");
        dialog.leave();
    }

    static final void close(ActivationDialog dialog) {
        dialog.leave();
    }

    /** Proceed: goes on with the trial. */
    static final void proceed(ActivationDialog dialog) {
        dialog.leave();
    }

    static final void onActivateFocus(ActivationDialog dialog) {
        dialog.emailField.selectAll();
    }

    static final void onFieldFocus(ActivationDialog dialog) {
        dialog.codeField.selectAll();
    }

    static final void onWindowOpened(ActivationDialog dialog) {
        if (!GlobalState.isTrialVersion()) {
            dialog.emailField.setText(GlobalState.getCustomerEmail());
            dialog.codeField.setText(GlobalState.getCustomerActivationCode());
            dialog.showActivated();
        } else {
            dialog.emailField.requestFocusInWindow();
        }
    }

    static final void onWindowClosing(ActivationDialog dialog) {
        dialog.leave();
    }
}
