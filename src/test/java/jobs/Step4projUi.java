package jobs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.views.GlobalState;
import com.views.Loader;
import com.views.common.ActivationDialog;
import com.views.displayResults.DisplayResultsPanel;
import com.views.editResults.EditResultsView;
import com.views.generateIndex.MainFrame;
import com.views.generatingIndexProgress.GeneratingIndexDialog;
import com.views.selectPDF.PdfSelectionFrame;

/** What the step4proj job tests share: the program started as a user starts it, driven by its components. */
final class Step4projUi {

    private Step4projUi() {
    }

    static String text(String key) {
        return GlobalState.getBundle().getString(key);
    }

    /** Starts the program with the given arguments (after TestPrograms.freshHome()) and goes on with the trial. */
    static PdfSelectionFrame start(String... arguments) throws Exception {
        Loader.main(arguments);
        click(button(window(ActivationDialog.class, 20000), text("activation.proceedButton")));
        return window(PdfSelectionFrame.class, 10000);
    }

    /** From step 1 with the given PDF: Next, Generate, Show Results, Next; returns the step-4 window. */
    static DisplayResultsPanel walkToStep4(PdfSelectionFrame step1, File pdf) throws Exception {
        onEdt(() -> step1.getSelectPDFTextField().setText(pdf.getPath()));
        click(button(step1, text("selectPdf.nextButton")));
        click(button(window(MainFrame.class, 20000), text("mainFrame.generateButton")));
        GeneratingIndexDialog progress = window(GeneratingIndexDialog.class, 10000);
        click(waitFor(() -> button(progress, text("generating.showResultsButton")), 30000));
        click(button(window(EditResultsView.class, 30000), text("editResults.nextButton")));
        return window(DisplayResultsPanel.class, 10000);
    }

    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** The item of the window's File menu with the given bundle text (menus hold their items outside the tree). */
    static JMenuItem fileMenuItem(JFrame frame, String key) {
        JMenu menu = frame.getJMenuBar().getMenu(0);
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && text(key).equals(((JMenuItem) c).getText())) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    static <T> T waitFor(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            result = value.get();
        }
        return result;
    }

    static <T extends Window> T window(Class<T> type, long millis) throws InterruptedException {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        }, millis);
    }

    /** Waits for a showing window of the type other than the given one (a window opened anew). */
    static <T extends Window> T newWindow(Class<T> type, Window old, long millis) throws InterruptedException {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && w != old) {
                    return type.cast(w);
                }
            }
            return null;
        }, millis);
    }

    /** Waits for a dialog holding a component of the given type, e.g. a JOptionPane or a JFileChooser. */
    static <T extends Component> T inDialog(Class<T> type, long millis) throws InterruptedException {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                T found = w instanceof JDialog && w.isShowing() ? find((JDialog) w, type, c -> true) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        }, millis);
    }

    /** Answers the next message or question (YES_OPTION / OK_OPTION are both 0). */
    static String answer(int option) throws Exception {
        JOptionPane pane = inDialog(JOptionPane.class, 10000);
        String message = String.valueOf(pane.getMessage());
        onEdt(() -> pane.setValue(option));
        return message;
    }

    /** Picks the file in the file chooser that is showing and approves it. */
    static void choose(File file) throws Exception {
        JFileChooser chooser = inDialog(JFileChooser.class, 10000);
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Presses the button as a click would, on the event thread, without waiting (it may open a modal dialog). */
    static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }
}
