package com.views.menuBar;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.net.URI;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import strings.StringLookup;

/**
 * The "new version available" dialog the update check opens (app.project.UpdateDialogTask) when the maker's server
 * names a version other than the running one. Download opens the maker's web site; Later (or Esc) closes.
 */
public class ProjectMenu extends JDialog {

    static Logger logger = Logger.getLogger(ProjectMenu.class);
    static ResourceBundle bundle = GlobalState.getBundle();

    private final JFrame frame;
    private JLabel messageLabel;
    private JLabel versionsLabel;
    private JButton downloadButton;
    private JButton laterButton;

    /**
     * @param frame the window that ran the update check
     * @param updateNote the first line of the server's answer: the latest version
     */
    public ProjectMenu(JFrame frame, String updateNote) {
        super(frame, true);
        this.frame = frame;
        initComponents();
        versionsLabel.setText(bundle.getString("update.latestVersion") + " " + updateNote + "    "
                + bundle.getString("update.currentVersion") + " " + GlobalState.getProgramVersion());
        pack();
        setLocationRelativeTo(frame);
    }

    private void initComponents() {
        messageLabel = new JLabel(bundle.getString("update.message"));
        versionsLabel = new JLabel();
        downloadButton = new JButton(bundle.getString("update.downloadButton"));
        laterButton = new JButton(bundle.getString("update.laterButton"));

        setTitle(bundle.getString("update.title"));
        setResizable(false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        downloadButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        downloadButton.addActionListener(new TargetActionListenerB(this));
        laterButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        laterButton.addActionListener(new TargetActionListenerA(this));
        getRootPane().registerKeyboardAction(new TargetActionListenerC(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(downloadButton);

        CellConstraints cc = new CellConstraints();
        Container contentPane = getContentPane();
        contentPane.setLayout(new FormLayout("10dlu, fill:pref:grow, pref, 4dlu, pref, 10dlu",
                "10dlu, pref, 6dlu, pref, 10dlu, pref, 8dlu"));
        contentPane.add(messageLabel, cc.xyw(2, 2, 4));
        contentPane.add(versionsLabel, cc.xyw(2, 4, 4));
        contentPane.add(downloadButton, cc.xy(3, 6));
        contentPane.add(laterButton, cc.xy(5, 6));
    }

    /** Opens the maker's web site (the server base URL of the paths bundle) in the browser; without a browser, shows the address. */
    private void download() {
        String site = GlobalState.getPathsFile().getString(StringLookup.get(20985));
        dispose();
        try {
            Desktop.getDesktop().browse(new URI(site));
        } catch (Exception e) {
            logger.debug("browser not opened: " + e.getMessage());
            MessageDialogs.showMessageDialogAndBeep(frame, null, bundle.getString("update.openSite") + " " + site,
                    bundle.getString("update.title"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    static final void onTargetA(ProjectMenu dialog) {
        dialog.dispose();
    }

    static final void onTargetB(ProjectMenu dialog) {
        dialog.download();
    }
}
