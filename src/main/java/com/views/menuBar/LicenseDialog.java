/*
 * Builds a modal dialog with a title, version, licence-state and customer line and a Close button.
 * The labels are filled only when the window opens, through WindowOpenedListener, onWindowOpened
 * and showLicenseState, and the dialog is then sized again for them.
 */
package com.views.menuBar;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import strings.StringLookup;

/**
 * The licence information dialog behind the last item of the Help menu of every window (the item shows icon 12042):
 * program version and licence state (trial, or registered to the customer's e-mail).
 */
public class LicenseDialog extends JDialog {

    /**
     * Static and shared, read from GlobalState once when the class is initialised.
     */
    static ResourceBundle bundle = GlobalState.getBundle();

    private JLabel titleLabel;
    private JLabel versionLabel;
    private JLabel stateLabel;
    private JLabel customerLabel;
    private JButton closeButton;

    public LicenseDialog(JFrame owner) {
        // true makes the dialog modal, so setVisible(true) blocks its caller until the dialog is
        // closed.
        super(owner, true);
        initComponents();
        pack();
        setLocationRelativeTo(owner);
    }

    private void initComponents() {
        titleLabel = new JLabel(bundle.getString("licence.titleLabel"));
        titleLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.get(12042))));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
        versionLabel = new JLabel();
        stateLabel = new JLabel();
        customerLabel = new JLabel();
        closeButton = new JButton(bundle.getString("licence.closeButton"));
        closeButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Disposes the dialog, just as the close box does under DISPOSE_ON_CLOSE.
        closeButton.addActionListener(e -> dispose());

        setTitle(bundle.getString("licence.title"));
        setResizable(false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowOpenedListener(this));
        // As the default button, Close is pressed by Enter.
        getRootPane().setDefaultButton(closeButton);

        CellConstraints cc = new CellConstraints();
        Container contentPane = getContentPane();
        // Column 2 grows and column 4 fits Close, which keeps the button at the right; the labels
        // span columns 2 to 4.
        contentPane.setLayout(new FormLayout("10dlu, fill:pref:grow, 4dlu, pref, 10dlu",
                "10dlu, pref, 8dlu, pref, 4dlu, pref, 4dlu, pref, 10dlu, pref, 8dlu"));
        contentPane.add(titleLabel, cc.xyw(2, 2, 3));
        contentPane.add(versionLabel, cc.xyw(2, 4, 3));
        contentPane.add(stateLabel, cc.xyw(2, 6, 3));
        contentPane.add(customerLabel, cc.xyw(2, 8, 3));
        contentPane.add(closeButton, cc.xy(4, 10));
    }

    /** Shows the licence state as it is now (an activation may have ended the trial since the program started). */
    private void showLicenseState() {
        versionLabel.setText(bundle.getString("licence.version") + " " + GlobalState.getProgramVersion());
        boolean trial = GlobalState.isTrialVersion();
        stateLabel.setText(bundle.getString(trial ? "licence.trial" : "licence.registered"));
        // For a trial the customer line is empty and hidden, so it takes no room.
        customerLabel.setText(trial ? "" : bundle.getString("licence.customer") + " " + GlobalState.getCustomerEmail());
        customerLabel.setVisible(!trial);
        // A second pack is needed because the texts were set after the constructor's pack, and a
        // hidden customer line changes the height.
        pack();
        closeButton.requestFocusInWindow();
    }

    static final void onWindowOpened(LicenseDialog dialog) {
        dialog.showLicenseState();
    }
}
