package jobs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.views.GlobalState;

import server.MakerServerStandIn;

/** What the start-up job tests share: bounded waits, finding windows and components, the server stand-in. */
final class StartupUi {

    private StartupUi() {
    }

    static <T> T waitFor(String what, Supplier<T> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            T found = probe.get();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static <W extends Window> W showing(Class<W> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    static <C extends Component> List<C> all(Container root, Class<C> type) {
        List<C> found = new ArrayList<>();
        for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    static <B extends AbstractButton> B button(Container root, Class<B> type, String text) {
        return all(root, type).stream().filter(b -> text.equals(b.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + type.getSimpleName() + " '" + text + "'"));
    }

    /** A menu item of the window's menu bar, by its text (the bundle's English). */
    static JMenuItem menuItem(JMenuBar bar, String text) {
        for (int i = 0; i < bar.getMenuCount(); i++) {
            for (JMenuItem item : all(bar.getMenu(i), JMenuItem.class)) {
                if (text.equals(item.getText())) {
                    return item;
                }
            }
        }
        throw new AssertionError("no menu item '" + text + "'");
    }

    /** The option pane of a showing message/confirm dialog whose message passes the test. */
    static JOptionPane optionPane(Predicate<String> message) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                for (JOptionPane pane : all(((JDialog) w).getContentPane(), JOptionPane.class)) {
                    if (message.test(String.valueOf(pane.getMessage()))) {
                        return pane;
                    }
                }
            }
        }
        return null;
    }

    /** Answers (and so closes) the showing option pane whose message holds the text. */
    static void answer(String text, int option) throws Exception {
        JOptionPane pane = waitFor("a message '" + text + "'", () -> optionPane(m -> m.contains(text)));
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    }

    static String text(String key) {
        return GlobalState.getBundle().getString(key);
    }

    /** Starts the maker's server stand-in on the port the paths bundle names (waits while another holds it). */
    static void startServer(String latestVersion, Path reportFile) throws Exception {
        int port = URI.create(GlobalState.getPathsFile().getString("serverUrl")).getPort();
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                MakerServerStandIn.main(new String[] {String.valueOf(port), latestVersion, reportFile.toString()});
                return;
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw new IOException("port " + port + " stays busy", busy);
                }
                Thread.sleep(500);
            }
        }
    }
}
