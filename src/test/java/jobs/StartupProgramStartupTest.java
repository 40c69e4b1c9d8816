/*
 * Starts the real program once, in @BeforeAll, on a fresh home with the server from TestPrograms
 * reporting 2.5 as the latest version and storing problem reports in reports.txt. The start-up
 * jobs then run as ordered tests. All tests share the static frame found by the first test and the
 * program's one GlobalState, so the @Order values matter: the first test must close the activation
 * dialog before the update dialog can appear. Settings the program writes are checked by polling
 * userSettings.xml until the expected element appears.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.all;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.findIn;
import static testsupport.ProgramUi.menuItem;
import static testsupport.ProgramUi.showing;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.waitFor;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.controllers.common.PasswordCipher;
import com.views.GlobalState;
import com.views.Loader;
import com.views.common.ActivationDialog;
import com.views.menuBar.LicenseDialog;
import com.views.menuBar.ProblemReportDialog;
import com.views.menuBar.ProjectMenu;
import com.views.selectPDF.PdfSelectionFrame;

import testsupport.TestPrograms;

/**
 * The start-up jobs, run as a user runs them: Loader.main on a fresh home, the maker's server stand-in
 * answering (latest version 2.5, this program 2.4), then step 1's menus. The tests run in order on the one program.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartupProgramStartupTest {

    static Path home;
    static Path reports;
    static Path keyFile;
    /**
     * The first test sets this, and every later test uses it, so running a later test alone leaves
     * it null.
     */
    static PdfSelectionFrame frame;

    @BeforeAll
    static void startTheProgram() throws Exception {
        home = TestPrograms.freshHome();
        reports = home.resolve("reports.txt");
        // The server is started before Loader.main, so start-up's licence and update checks find
        // it answering.
        TestPrograms.startServer("2.5", reports);
        Path db = Files.createDirectories(home.resolve(".pdfindexgenerator").resolve("DB"));
        // The DB folder is created ahead of the program so the key file is already there at its
        // first start.
        keyFile = db.resolve("license.key");
        // a key file that decrypts to no "e-mail, code" pair: start-up deletes it and stays in trial
        Files.write(keyFile, new PasswordCipher().encrypt("not a licence"));
        Loader.main(new String[0]);
    }

    /**
     * The settings are read fresh on each call; callers catch its exceptions, so a file being
     * written counts as not yet saved.
     */
    private static String settings() throws Exception {
        return Files.readString(home.resolve(".pdfindexgenerator/DB/userSettings.xml"));
    }

    /** J01, J07: the activation dialog in front of step 1; the server refuses, no key file; Continue the trial. */
    @Test
    @Order(1)
    void startShowsActivationAndTheRefusedActivationStaysTrial() throws Exception {
        ActivationDialog dialog = waitFor("the activation dialog", 30000, () -> showing(ActivationDialog.class));
        // The frame is looked up without waiting because it already shows behind the dialog.
        frame = showing(PdfSelectionFrame.class);
        assertNotNull(frame, "step 1 behind the dialog");
        assertFalse(Files.exists(keyFile), "the unreadable key file is deleted");
        assertTrue(GlobalState.isTrialVersion());

        JButton activate = button(dialog.getContentPane(), JButton.class, text("activation.activateButton"));
        // Activate stays disabled until both fields hold text.
        assertFalse(activate.isEnabled(), "nothing typed yet");
        // Both fields are set in one event-thread task; the first text field takes the e-mail and
        // the second takes the code.
        SwingUtilities.invokeAndWait(() -> {
            all(dialog.getContentPane(), JTextField.class).get(0).setText("someone@example.com");
            all(dialog.getContentPane(), JTextField.class).get(1).setText("ABCD-1234-EFGH");
        });
        assertTrue(activate.isEnabled());
        click(activate);
        // The server refuses the pair, and its message is answered before the key file is checked.
        answer(text("activationRefused"), javax.swing.JOptionPane.OK_OPTION, 30000);
        assertFalse(Files.exists(keyFile), "a refused activation writes no key file");
        assertTrue(GlobalState.isTrialVersion());

        click(button(dialog.getContentPane(), JButton.class, text("activation.proceedButton")));
        // The dialog closes on the event thread after the click returns, so its closing is waited
        // for.
        waitFor("the dialog to close", 30000, () -> !dialog.isShowing());
        assertTrue(frame.isShowing());
    }

    /** J09: once the dialog is gone, the monthly check finds 2.5, shows the new version and saves the month. */
    @Test
    @Order(2)
    void monthlyUpdateCheckShowsTheNewVersion() throws Exception {
        // The monthly check starts only once the activation dialog is gone, so its ProjectMenu
        // window is looked for only now.
        ProjectMenu update = waitFor("the new version dialog", 30000, () -> showing(ProjectMenu.class));
        assertTrue(all(update.getContentPane(), JLabel.class).stream().anyMatch(l -> l.getText().contains("2.5")));
        // invokeAndWait makes sure Later has been handled before the settings are polled.
        SwingUtilities.invokeAndWait(button(update.getContentPane(), JButton.class, text("update.laterButton"))::doClick);
        // Calendar.MONTH counts from 0, so adding 1 gives the stored month: in March, 2 becomes
        // <lastUpdateCheck>3</lastUpdateCheck>.
        String month = "<lastUpdateCheck>" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "</lastUpdateCheck>";
        waitFor("the month saved", 30000, () -> {
            try {
                return settings().contains(month);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** J06: the licence label is red and says trial. */
    @Test
    @Order(3)
    void licenceLabelShowsTheTrialInRed() {
        JLabel label = frame.getLicensedLabel();
        assertTrue(label.isVisible());
        assertEquals(text("trialVersionLabel"), label.getText());
        // The trial label must use exactly this red, with red at 220 and green and blue at 11.
        assertEquals(new Color(220, 11, 11), label.getForeground());
    }

    /** J08: Help > License Information shows the trial's terms. */
    @Test
    @Order(4)
    void licenceInformationShowsTheTrial() throws Exception {
        click(menuItem(frame.getJMenuBar(), text("helpMenu.licenseInformation")));
        LicenseDialog dialog = waitFor("the licence dialog", 30000, () -> showing(LicenseDialog.class));
        // The label with the terms may be filled after the dialog shows, so it is polled rather
        // than read once.
        waitFor("the trial's terms", 30000, () -> all(dialog.getContentPane(), JLabel.class).stream()
                .anyMatch(l -> text("licence.trial").equals(l.getText())));
        SwingUtilities.invokeAndWait(button(dialog.getContentPane(), JButton.class, text("licence.closeButton"))::doClick);
        waitFor("the licence dialog to close", 30000, () -> !dialog.isShowing());
    }

    /** J14: the Help item 21926 is the licence label's action: in trial, the activation dialog. */
    @Test
    @Order(5)
    void helpItem21926OpensTheActivationWhileTrial() throws Exception {
        // The menu item is found by the text of the key "register".
        click(menuItem(frame.getJMenuBar(), text("register")));
        ActivationDialog dialog = waitFor("the activation dialog", 30000, () -> showing(ActivationDialog.class));
        // Cancel leaves the licence as it was, so the program stays in trial.
        SwingUtilities.invokeAndWait(button(dialog.getContentPane(), JButton.class, text("activation.cancelButton"))::doClick);
        waitFor("the dialog to close", 30000, () -> !dialog.isShowing());
        assertTrue(GlobalState.isTrialVersion());
    }

    /** J10: Help > Check for Updates asks the server now and shows the new version. */
    @Test
    @Order(6)
    void checkForUpdatesFromHelpShowsTheNewVersion() throws Exception {
        click(menuItem(frame.getJMenuBar(), text("helpMenu.checkUpdates")));
        ProjectMenu update = waitFor("the new version dialog", 30000, () -> showing(ProjectMenu.class));
        SwingUtilities.invokeAndWait(button(update.getContentPane(), JButton.class, text("update.laterButton"))::doClick);
        waitFor("the dialog to close", 30000, () -> !update.isShowing());
    }

    /** J11: Help > Report a Problem sends the report, which the server stores with the program's state. */
    @Test
    @Order(7)
    void reportAProblemIsStoredByTheServer() throws Exception {
        click(menuItem(frame.getJMenuBar(), text("helpMenu.reportProblem")));
        // This call fills the e-mail field; the crash test passes null and leaves the field as the
        // dialog shows it.
        String stored = sendReport("user@example.com", "The index misses a word (startup test).");
        assertTrue(stored.contains("The index misses a word (startup test)."), stored);
        // "Trial: true" is the program state the server stores with the report.
        assertTrue(stored.contains("Trial: true"), stored);
    }

    /** Fills the showing report dialog (the e-mail too, if one is given) and sends it; returns what the server stored. */
    private static String sendReport(String email, String problem) throws Exception {
        // The dialog may open after the click returns, so it is waited for.
        ProblemReportDialog dialog = waitFor("the report dialog", 30000, () -> showing(ProblemReportDialog.class));
        SwingUtilities.invokeAndWait(() -> {
            if (email != null) {
                all(dialog.getContentPane(), JTextField.class).get(0).setText(email);
            }
            all(dialog.getContentPane(), JTextArea.class).get(0).setText(problem);
        });
        click(button(dialog.getContentPane(), JButton.class, text("sendButton")));
        answer(text("problemReport.sentMessage"), javax.swing.JOptionPane.OK_OPTION, 30000);
        // The whole reports file is returned, so a later call also holds earlier reports; the
        // callers check only for their own text.
        return Files.readString(reports);
    }

    /** J05: an exception on the event thread asks to report it; the report carries the stack trace. */
    @Test
    @Order(8)
    void crashIsOfferedAsAReportWithItsStackTrace() throws Exception {
        // Throwing inside invokeLater puts the exception on the event thread, where the program
        // asks whether to report it.
        SwingUtilities.invokeLater(() -> {
            throw new IllegalStateException("startup crash test");
        });
        // Yes opens the report dialog, which sendReport then fills without an e-mail.
        answer(text("unexpectedErrorAsk"), javax.swing.JOptionPane.YES_OPTION, 30000);
        String stored = sendReport(null, "It crashed.");
        assertTrue(stored.contains("java.lang.IllegalStateException: startup crash test"), stored);
        assertTrue(stored.contains("It crashed."), stored);
    }

    /** J13: Help > Help Contents and F1 open the JavaHelp window. */
    @Test
    @Order(9)
    void helpContentsAndF1OpenTheHelpWindow() throws Exception {
        click(menuItem(frame.getJMenuBar(), text("helpMenu.contents")));
        Window help = waitFor("the help window", 30000, StartupProgramStartupTest::helpWindow);
        // The window is disposed, and its closing waited for, so the F1 check cannot find the
        // window left from the menu.
        SwingUtilities.invokeAndWait(help::dispose);
        waitFor("the help window to close", 30000, () -> helpWindow() == null);

        // F1 is simulated by calling the action bound to that key on the root pane, not by a real
        // key press; invokeLater leaves the event thread free while the test waits for the window.
        SwingUtilities.invokeLater(() -> frame.getRootPane().getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0))
                .actionPerformed(new ActionEvent(frame.getRootPane(), ActionEvent.ACTION_PERFORMED, null)));
        waitFor("the help window from F1", 30000, StartupProgramStartupTest::helpWindow);
    }

    /**
     * Any showing Frame other than step 1 counts as the help window.
     */
    private static Window helpWindow() {
        return showing(Frame.class, w -> !(w instanceof PdfSelectionFrame));
    }

    /** J56: each visible Options > Themes item applies its look and feel and saves the theme. */
    @Test
    @Order(10)
    void eachThemeItemAppliesItsLookAndFeel() throws Exception {
        // LinkedHashMap keeps the insertion order, so the themes are clicked in this order and
        // System comes first.
        Map<String, String> lookAndFeels = new LinkedHashMap<>();
        lookAndFeels.put("themeSystem", UIManager.getSystemLookAndFeelClassName());
        lookAndFeels.put("themeBlack", "org.jvnet.substance.skin.SubstanceBusinessBlackSteelLookAndFeel");
        lookAndFeels.put("themeBusiness", "org.jvnet.substance.SubstanceDefaultLookAndFeel");
        lookAndFeels.put("themeMist", "org.jvnet.substance.skin.SubstanceMistSilverLookAndFeel");
        lookAndFeels.put("themeGreenMagic", "org.jvnet.substance.skin.SubstanceGreenMagicLookAndFeel");
        lookAndFeels.put("themeOffic", "org.jvnet.substance.skin.SubstanceOfficeSilver2007LookAndFeel");
        lookAndFeels.put("themeAutumn", "org.jvnet.substance.skin.SubstanceAutumnLookAndFeel");
        // themeDefault maps to the same class as themeAutumn, so its wait is met by the autumn
        // look and feel.
        lookAndFeels.put("themeDefault", "org.jvnet.substance.skin.SubstanceAutumnLookAndFeel"); // not on a Mac
        for (Map.Entry<String, String> theme : lookAndFeels.entrySet()) {
            String name = text(theme.getKey());
            // Menu 1 of the bar holds the theme items, and each item is found by its translated
            // name.
            JRadioButtonMenuItem item = button(frame.getJMenuBar().getMenu(1), JRadioButtonMenuItem.class, name);
            assertTrue(item.isVisible(), name);
            click(item);
            if (theme.getKey().equals("themeSystem")) {
                // Only the System theme shows a restart message, which must be answered before the
                // look and feel is checked.
                answer(text("themeRestartMessage"), javax.swing.JOptionPane.OK_OPTION, 30000);
            }
            waitFor(name + " applied", 30000, () -> UIManager.getLookAndFeel().getClass().getName().equals(theme.getValue()));
            waitFor(name + " saved", 30000, () -> {
                try {
                    // The theme is saved under its displayed name, not under its key.
                    return settings().contains("<programTheme>" + name + "</programTheme>");
                } catch (Exception e) {
                    return false;
                }
            });
        }
    }

    /** J57: right-click in a text field gives Cut/Copy/Paste/Delete/Select All working on the clipboard. */
    @Test
    @Order(11)
    void textFieldContextMenuCutsAndPastes() throws Exception {
        JTextField field = frame.getSelectPDFTextField();
        SwingUtilities.invokeAndWait(() -> {
            field.setText("Saturn");
            // Selecting all the text makes Cut take all of it.
            field.selectAll();
        });
        rightClickAndChoose(field, "ctxCut");
        waitFor("the field cut", 30000, () -> field.getText().isEmpty());
        // The system clipboard is read directly, so this test needs a clipboard the JVM can use.
        assertEquals("Saturn", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
        rightClickAndChoose(field, "ctxPaste");
        waitFor("the text pasted", 30000, () -> field.getText().equals("Saturn"));
    }

    private static void rightClickAndChoose(JComponent field, String itemKey) throws Exception {
        // A right-button press with popupTrigger true is posted at (5, 5) inside the field, so the
        // field reacts as it would to a real right click.
        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
        // Every window is searched for a showing popup, because the menu may sit in a window of
        // its own.
        JPopupMenu popup = waitFor("the context menu", 30000, () -> findIn(Window.class, JPopupMenu.class, JPopupMenu::isShowing));
        // The five items are Cut, Copy, Paste, Delete and Select All.
        assertEquals(5, all(popup, JMenuItem.class).size());
        SwingUtilities.invokeAndWait(button(popup, JMenuItem.class, text(itemKey))::doClick);
        // The popup is hidden explicitly, so the next right click finds only the new menu.
        SwingUtilities.invokeAndWait(() -> popup.setVisible(false));
    }
}
