package jobs;

import static jobs.StartupUi.answer;
import static jobs.StartupUi.button;
import static jobs.StartupUi.menuItem;
import static jobs.StartupUi.showing;
import static jobs.StartupUi.text;
import static jobs.StartupUi.waitFor;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.views.Loader;
import com.views.common.ActivationDialog;
import com.views.selectPDF.PdfSelectionFrame;

/** Run by StartupExitStartupTest in its own JVM (exit ends in System.exit): starts the program, then File > Exit, Yes. */
public final class StartupExitChild {

    private StartupExitChild() {
    }

    public static void main(String[] args) {
        try {
            System.setProperty("user.home", args[0]);
            Loader.main(new String[0]);
            ActivationDialog dialog = waitFor("the activation dialog", () -> showing(ActivationDialog.class));
            SwingUtilities.invokeLater(button(dialog.getContentPane(), JButton.class, text("activation.proceedButton"))::doClick);
            PdfSelectionFrame frame = waitFor("step 1", () -> showing(PdfSelectionFrame.class));
            SwingUtilities.invokeLater(menuItem(frame.getJMenuBar(), text("menu.exit"))::doClick);
            answer(text("exitConfirm"), JOptionPane.YES_OPTION);
            Thread.sleep(30_000);
            System.exit(2); // still running: exit did not end the program
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(3);
        }
    }
}
