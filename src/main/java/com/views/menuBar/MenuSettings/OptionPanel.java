/*
 * Builds a modal dialog that edits one ProxySettings. fillFields copies the stored values into the
 * fields and decrypts the password. updateFields keeps the enabled state of every field, and of
 * OK, in step with the proxy type and the authentication box. The listener classes call the static
 * methods at the end, which forward to these private steps. save checks the fields again, writes
 * all of them back with the password encrypted, and hides the dialog; closeDialog hides it without
 * writing.
 */
package com.views.menuBar.MenuSettings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

import com.controllers.common.PasswordCipher;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import app.settings.ProxySettings;

/**
 * The proxy configurator of the settings dialog's general page: no proxy, the system's proxy, or a proxy host and
 * port, with optional authentication. The password is kept encrypted (base 64 of the cipher), as ProxyAuthenticator
 * reads it. The settings dialog writes the changed settings when it is saved.
 */
class OptionPanel extends JDialog {

    static Logger logger = Logger.getLogger(OptionPanel.class);
    static ResourceBundle bundle = GlobalState.getBundle();
    /** Proxy types, as stored in the settings: the index in the type combo. */
    private static final int MANUAL_PROXY = 2;

    private final ProxySettings proxySettings;
    /**
     * One cipher serves both for decrypting in fillFields and for encrypting in save.
     */
    private final PasswordCipher passwordCipher = new PasswordCipher();

    private JComboBox typeCombo;
    private JTextField hostField;
    private JTextField portField;
    private JCheckBox authenticationCheckBox;
    private JTextField userField;
    private JPasswordField passwordField;
    private JButton okButton;
    private JButton cancelButton;

    OptionPanel(JDialog owner, ProxySettings proxySettings) {
        super(owner, true);
        this.proxySettings = proxySettings;
        initComponents();
    }

    private void initComponents() {
        CellConstraints cc = new CellConstraints();
        JLabel titleLabel = new JLabel(bundle.getString("proxy.title"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN, 18f));
        // The order of the entries fixes the stored type values 0, 1 and 2.
        typeCombo = new JComboBox(new String[] {bundle.getString("proxy.none"), bundle.getString("proxy.system"), bundle.getString("proxy.manual")});
        typeCombo.addItemListener(new ItemOptionHandler(this));
        hostField = new JTextField(24);
        hostField.addFocusListener(new OptionFocusForwarder(this));
        portField = new JTextField(6);
        portField.addFocusListener(new OptionFocusHandler(this));
        authenticationCheckBox = new JCheckBox(bundle.getString("proxy.authentication"));
        authenticationCheckBox.addItemListener(new SearchOptionItemListener(this));
        userField = new JTextField();
        userField.addFocusListener(new OptionPanelFocusAdapter(this));
        passwordField = new JPasswordField();
        passwordField.addFocusListener(new OptionFocusGainForwarder(this));
        okButton = new JButton(bundle.getString("proxy.ok"));
        okButton.addActionListener(new OptionActionHandler(this));
        cancelButton = new JButton(bundle.getString("proxy.cancel"));
        cancelButton.addActionListener(new OptionsActionListener2(this));

        setTitle(titleLabel.getText());
        setResizable(false);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new ProxyDialogWindowListener(this));
        // Escape uses a second instance of the Cancel button's listener class.
        getRootPane().registerKeyboardAction(new OptionsActionListener2(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(okButton);

        JPanel buttons = new JPanel(new FormLayout("pref, 6dlu, pref", "pref"));
        buttons.add(okButton, cc.xy(1, 1));
        buttons.add(cancelButton, cc.xy(3, 1));
        Container contentPane = getContentPane();
        // The host field's column grows. The port sits in column 8, and the type, user and
        // password fields span columns 4 to 8.
        contentPane.setLayout(new FormLayout("10dlu, pref, 4dlu, fill:pref:grow, 4dlu, pref, 4dlu, pref, 10dlu",
                "10dlu, pref, 8dlu, pref, 4dlu, pref, 8dlu, pref, 4dlu, pref, 4dlu, pref, 10dlu, pref, 10dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 7));
        contentPane.add(new JLabel(bundle.getString("proxy.type")), cc.xy(2, 4));
        contentPane.add(typeCombo, cc.xyw(4, 4, 5));
        contentPane.add(new JLabel(bundle.getString("proxy.host")), cc.xy(2, 6));
        contentPane.add(hostField, cc.xy(4, 6));
        contentPane.add(new JLabel(bundle.getString("proxy.port")), cc.xy(6, 6));
        contentPane.add(portField, cc.xy(8, 6));
        contentPane.add(authenticationCheckBox, cc.xyw(2, 8, 7));
        contentPane.add(new JLabel(bundle.getString("proxy.user")), cc.xy(2, 10));
        contentPane.add(userField, cc.xyw(4, 10, 5));
        contentPane.add(new JLabel(bundle.getString("proxy.password")), cc.xy(2, 12));
        contentPane.add(passwordField, cc.xyw(4, 12, 5));
        contentPane.add(buttons, cc.xyw(2, 14, 7, CellConstraints.CENTER, CellConstraints.DEFAULT));
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Shows the stored settings; an unreadable password is left empty. */
    private void fillFields() {
        // Clamped into the combo's range: a stored 5 selects manual, and a stored -1 selects none.
        typeCombo.setSelectedIndex(Math.max(0, Math.min(proxySettings.getType(), MANUAL_PROXY)));
        hostField.setText(proxySettings.getProxy());
        portField.setText(proxySettings.getPort());
        authenticationCheckBox.setSelected(proxySettings.isAuthentication());
        userField.setText(proxySettings.getUsername());
        String password = "";
        try {
            // A null or empty stored password skips decryption and leaves the field empty.
            if (proxySettings.getPassword() != null && !proxySettings.getPassword().isEmpty()) {
                password = passwordCipher.decrypt(passwordCipher.base64Decode(proxySettings.getPassword()));
            }
        } catch (Exception e) {
            logger.debug("proxy password not readable");
        }
        passwordField.setText(password);
        // The enabled states follow the type just loaded.
        updateFields();
    }

    private void updateFields() {
        // Host and port apply only to a manual proxy.
        boolean manual = typeCombo.getSelectedIndex() == MANUAL_PROXY;
        hostField.setEnabled(manual);
        portField.setEnabled(manual);
        // Authentication can be set for the system proxy or a manual proxy, but not for none.
        authenticationCheckBox.setEnabled(typeCombo.getSelectedIndex() > 0);
        // User and password are editable only when authentication is both enabled and ticked.
        boolean authentication = authenticationCheckBox.isEnabled() && authenticationCheckBox.isSelected();
        userField.setEnabled(authentication);
        passwordField.setEnabled(authentication);
        // For a manual proxy, OK needs a non-blank host and a port of one to five digits after
        // trimming: " 8080 " passes, while "123456" and "80a" do not. The other types always allow
        // OK.
        okButton.setEnabled(!manual || (!hostField.getText().trim().isEmpty() && portField.getText().trim().matches("\\d{1,5}")));
    }

    private void onTypeChanged(ItemEvent event) {
        // A change of selection fires a DESELECTED event for the old entry and a SELECTED event
        // for the new one. Only the second is handled, so updateFields runs once per change.
        if (event.getStateChange() == ItemEvent.SELECTED) {
            updateFields();
        }
    }

    private void selectFocusedField() {
        Component focused = getFocusOwner();
        if (focused instanceof JTextField) {
            ((JTextField) focused).selectAll();
        }
        // Text edits do not update the OK button by themselves, so the check is rerun whenever
        // focus moves into a field.
        updateFields();
    }

    private void save() {
        // Checked again because the text may have changed since the last focus change.
        updateFields();
        if (!okButton.isEnabled()) {
            // Invalid manual settings are not saved, and focus goes to the host field.
            hostField.requestFocus();
            return;
        }
        proxySettings.setType(typeCombo.getSelectedIndex());
        // Host, port and user are stored trimmed, and every field is stored whatever the type or
        // authentication choice.
        proxySettings.setProxy(hostField.getText().trim());
        proxySettings.setPort(portField.getText().trim());
        proxySettings.setAuthentication(authenticationCheckBox.isSelected());
        proxySettings.setUsername(userField.getText().trim());
        // The password is always encrypted and stored, even when it is empty or authentication is
        // off. The char array from getPassword is turned into a String for the cipher.
        proxySettings.setPassword(passwordCipher.base64Encode(passwordCipher.encrypt(new String(passwordField.getPassword()))));
        closeDialog();
    }

    private void closeDialog() {
        // Hides the dialog without disposing it, then gives focus back to the owner.
        setVisible(false);
        getOwner().requestFocus();
    }

    // ---- accessors of the listener classes ----

    static final void onOptionItem(OptionPanel d, ItemEvent e) { d.onTypeChanged(e); }
    static final void onSearchOptionChanged(OptionPanel d) { d.updateFields(); }
    static final void onFocusGained(OptionPanel d) { d.selectFocusedField(); }
    /**
     * Selects all of the password text.
     */
    static final void onFocusGain(OptionPanel d) { d.passwordField.selectAll(); }
    static final void onOptionAction(OptionPanel d) { d.save(); }
    static final void handleOptionsAction(OptionPanel d) { d.closeDialog(); }
    static final void onWindowOpened(OptionPanel d) { d.fillFields(); }
    static final void onWindowClosing(OptionPanel d) { d.closeDialog(); }
}
