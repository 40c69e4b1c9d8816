/*
 * Starts the whole program in this separate JVM with user.home taken from its first argument,
 * passes the activation dialog with the proceed button, then chooses File > Exit and confirms. The
 * exit code is what the parent test reads: 2 means the program was still running thirty seconds
 * after the confirmation, 3 means a step threw, and any other code comes from the program's own
 * exit.
 */
package jobs;

import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.menuItem;
import static testsupport.ProgramUi.showing;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.waitFor;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import com.views.Loader;
import com.views.common.ActivationDialog;
import com.views.selectPDF.PdfSelectionFrame;

/** Run by StartupExitStartupTest in its own JVM (exit ends in System.exit): starts the program, then File > Exit, Yes. */
public final class StartupExitChild {

    private StartupExitChild() {
    }

    public static void main(String[] args) {
        try {
            // This is set before Loader.main, so the program's folders and lock file go under the
            // home the parent gave.
            System.setProperty("user.home", args[0]);
            Loader.main(new String[0]);
            ActivationDialog dialog = waitFor("the activation dialog", 30000, () -> showing(ActivationDialog.class));
            click(button(dialog.getContentPane(), JButton.class, text("activation.proceedButton")));
            PdfSelectionFrame frame = waitFor("step 1", 30000, () -> showing(PdfSelectionFrame.class));
            click(menuItem(frame.getJMenuBar(), text("menu.exit")));
            answer(text("exitConfirm"), JOptionPane.YES_OPTION, 30000);
            // A confirmed exit should end the JVM during this sleep, so the line after it runs
            // only if it did not.
            Thread.sleep(30_000);
            System.exit(2); // still running: exit did not end the program
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(3);
        }
    }
}
