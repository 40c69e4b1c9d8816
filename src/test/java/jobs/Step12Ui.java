package jobs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import com.views.GlobalState;
import com.views.Loader;
import com.views.common.ActivationDialog;
import com.views.selectPDF.PdfSelectionFrame;

/** What the step12 job tests share: the program started as a user starts it, and finding and pressing its components. */
public final class Step12Ui {

    /** One word per page, none of them repeated on another page. */
    public static final String[] NATO = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf", "Hotel",
        "India", "Juliet", "Kilo", "Lima", "Mike", "November"};

    private Step12Ui() {
    }

    public static ResourceBundle bundle() {
        return GlobalState.getBundle();
    }

    /** Starts the program (call TestPrograms.freshHome() first), goes on with the trial, returns the step-1 window. */
    public static PdfSelectionFrame start() throws Exception {
        Loader.main(new String[0]);
        ActivationDialog activation = window(ActivationDialog.class, 20000);
        click(button(activation, bundle().getString("activation.proceedButton")));
        return window(PdfSelectionFrame.class, 10000);
    }

    /** A PDF whose page n carries only the sentence "The word NATO[n-1] stands here." */
    public static File natoPdf(Path dir, int pages) throws Exception {
        PDDocument document = new PDDocument();
        for (int i = 0; i < pages; i++) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDPageContentStream stream = new PDPageContentStream(document, page);
            stream.beginText();
            stream.setFont(PDType1Font.HELVETICA, 12);
            stream.moveTextPositionByAmount(72, 700);
            stream.drawString("The word " + NATO[i] + " stands here.");
            stream.endText();
            stream.close();
        }
        File file = dir.resolve("nato" + pages + ".pdf").toFile();
        document.save(file.getPath());
        document.close();
        return file;
    }

    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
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

    public static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** Waits up to the given time for a value that is not null. */
    public static <T> T waitFor(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            result = value.get();
        }
        return result;
    }

    public static <T extends Window> T window(Class<T> type, long millis) throws InterruptedException {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            return null;
        }, millis);
    }

    /** The message dialog showing the given text, if one shows within 10 seconds. */
    public static JDialog message(String text) throws InterruptedException {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w.isShowing()
                        ? find((JDialog) w, JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(text)) : null;
                if (pane != null) {
                    return (JDialog) w;
                }
            }
            return null;
        }, 10000);
    }

    /** Presses the button as a click would, on the event thread, without waiting (it may open a modal dialog). */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    public static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }
}
