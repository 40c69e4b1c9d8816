package jobs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.views.GlobalState;
import com.views.Loader;
import com.views.common.ActivationDialog;
import com.views.editResults.EditResultsView;
import com.views.generateIndex.MainFrame;
import com.views.generatingIndexProgress.GeneratingIndexDialog;
import com.views.selectPDF.PdfSelectionFrame;

import strings.StringDecoder;

/** What the step3jobs tests share: the program started and walked to step 3 as a user does, driven by its components. */
final class Step3jobsUi {

    /** Throwables the event thread let through while the test ran (Loader installs its own crash handler). */
    static final List<Throwable> UNCAUGHT = new ArrayList<>();

    private Step3jobsUi() {
    }

    static String text(String key) {
        return GlobalState.getBundle().getString(key);
    }

    /** The bundle text of a string-table id, as the program's own code reads it. */
    static String textOf(int id) {
        return text(StringDecoder.decode(id));
    }

    /** Starts the program (after TestPrograms.freshHome()), goes on with the trial, indexes the PDF and shows step 3. */
    static EditResultsView startAtStep3(File pdf) throws Exception {
        Loader.main(new String[0]);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> UNCAUGHT.add(e));
        click(button(window(ActivationDialog.class, 20000), text("activation.proceedButton")));
        PdfSelectionFrame step1 = window(PdfSelectionFrame.class, 10000);
        onEdt(() -> step1.getSelectPDFTextField().setText(pdf.getPath()));
        click(button(step1, text("selectPdf.nextButton")));
        click(button(window(MainFrame.class, 20000), text("mainFrame.generateButton")));
        GeneratingIndexDialog progress = window(GeneratingIndexDialog.class, 10000);
        click(waitFor(() -> button(progress, text("generating.showResultsButton")), 30000));
        return window(EditResultsView.class, 30000);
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

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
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

    /** Answers the next message or question (YES_OPTION / OK_OPTION are both 0); returns its text. */
    static String answer(int option) throws Exception {
        JOptionPane pane = inDialog(JOptionPane.class, 10000);
        String message = String.valueOf(pane.getMessage());
        onEdt(() -> pane.setValue(option));
        return message;
    }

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

    /** A mouse press, release and click on the component, as the user's button 1 (or 3: popup) gives them. */
    static void mouse(Component c, int x, int y, boolean right) throws Exception {
        onEdt(() -> {
            long now = System.currentTimeMillis();
            int button = right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                c.dispatchEvent(new MouseEvent(c, id, now, 0, x, y, 1, right && id == MouseEvent.MOUSE_RELEASED, button));
            }
        });
    }

    /** Selects the rows of the words with these titles, as clicks and Ctrl+clicks do. */
    static void selectWords(JTable table, String... titles) throws Exception {
        onEdt(() -> {
            boolean first = true;
            for (String title : titles) {
                int row = row(table, title);
                table.changeSelection(row, 2, !first, false);
                first = false;
            }
        });
    }

    /** The row showing the word title, or -1. */
    static int row(JTable table, String title) {
        for (int r = 0; r < table.getRowCount(); r++) {
            if (title.equals(table.getValueAt(r, 2))) {
                return r;
            }
        }
        return -1;
    }

    static Object cell(JTable table, String title, int column) {
        int r = row(table, title);
        return r < 0 ? null : table.getValueAt(r, column);
    }

    static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }
}
