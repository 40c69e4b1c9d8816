package testsupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import com.views.GlobalState;
import com.views.Loader;
import com.views.common.ActivationDialog;
import com.views.displayResults.DisplayResultsPanel;
import com.views.editResults.EditResultsView;
import com.views.generateIndex.MainFrame;
import com.views.generatingIndexProgress.GeneratingIndexDialog;
import com.views.menuBar.MenuSettings.CategoriesImportPanel;
import com.views.selectPDF.PdfSelectionFrame;

import strings.StringDecoder;

/** What the UI tests share: the program started and walked as a user does, bounded waits, finding and driving components. */
public final class ProgramUi {

    /** Throwables the event thread let through after collectUncaught() (Loader installs its own crash handler). */
    public static final List<Throwable> UNCAUGHT = Collections.synchronizedList(new ArrayList<>());

    /** Work for the event thread that may throw. */
    public interface UiTask {
        void run() throws Exception;
    }

    private ProgramUi() {
    }

    public static String text(String key) {
        return GlobalState.getBundle().getString(key);
    }

    /** The bundle text of a string-table id, as the program's own code reads it. */
    public static String textOf(int id) {
        return text(StringDecoder.decode(id));
    }

    /** Polls up to millis for a value that is neither null nor false; null if none comes. */
    public static <T> T waitFor(Supplier<T> probe, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        T value = probe.get();
        while ((value == null || Boolean.FALSE.equals(value)) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            value = probe.get();
        }
        return Boolean.FALSE.equals(value) ? null : value;
    }

    /** As waitFor(probe, millis), but fails the test naming what did not come. */
    public static <T> T waitFor(String what, long millis, Supplier<T> probe) throws InterruptedException {
        T value = waitFor(probe, millis);
        if (value == null) {
            throw new AssertionError("timed out waiting for " + what);
        }
        return value;
    }

    /** The first showing window of the type that passes the test, or null. */
    public static <W extends Window> W showing(Class<W> type, Predicate<W> test) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w))) {
                return type.cast(w);
            }
        }
        return null;
    }

    public static <W extends Window> W showing(Class<W> type) {
        return showing(type, w -> true);
    }

    /** Waits up to millis for a showing window of the type; null if none shows. */
    public static <W extends Window> W window(Class<W> type, long millis) throws InterruptedException {
        return waitFor(() -> showing(type), millis);
    }

    /** Waits for a showing window of the type other than the given one (a window opened anew). */
    public static <W extends Window> W newWindow(Class<W> type, Window old, long millis) throws InterruptedException {
        return waitFor(() -> showing(type, w -> w != old), millis);
    }

    /** The components of the type under root, in tree order (a menu's items included). */
    public static <C extends Component> List<C> all(Container root, Class<C> type) {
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

    public static <C extends Component> C find(Container root, Class<C> type, Predicate<C> test) {
        return all(root, type).stream().filter(test).findFirst().orElse(null);
    }

    /** The first component of the type passing the test in a showing window of windowType, or null. */
    public static <C extends Component> C findIn(Class<? extends Window> windowType, Class<C> type, Predicate<C> test) {
        for (Window w : Window.getWindows()) {
            C found = windowType.isInstance(w) && w.isShowing() ? find(w, type, test) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first button of the type with the text; fails the test if there is none. */
    public static <B extends AbstractButton> B button(Container root, Class<B> type, String text) {
        B found = find(root, type, b -> text.equals(b.getText()));
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " '" + text + "'");
        }
        return found;
    }

    public static AbstractButton button(Container root, String text) {
        return button(root, AbstractButton.class, text);
    }

    /** Waits up to millis for a button with the text under root; null if none comes. */
    public static AbstractButton button(Container root, String text, long millis) throws InterruptedException {
        return waitFor(() -> find(root, AbstractButton.class, b -> text.equals(b.getText())), millis);
    }

    /** A menu item of the menu bar, by its text; fails the test if there is none. */
    public static JMenuItem menuItem(JMenuBar bar, String text) {
        for (int i = 0; i < bar.getMenuCount(); i++) {
            for (JMenuItem item : all(bar.getMenu(i), JMenuItem.class)) {
                if (text.equals(item.getText())) {
                    return item;
                }
            }
        }
        throw new AssertionError("no menu item '" + text + "'");
    }

    public static boolean listContains(JList<?> list, Object value) {
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (value.equals(list.getModel().getElementAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Waits up to millis for a dialog's option pane whose message holds the text, answers (so closes) it; returns the message. */
    public static String answer(String text, int option, long millis) throws Exception {
        JOptionPane pane = waitFor("a message '" + text + "'", millis,
                () -> findIn(JDialog.class, JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(text)));
        String message = String.valueOf(pane.getMessage());
        onEdt(() -> pane.setValue(option));
        return message;
    }

    /** Waits up to millis for a file chooser, picks the file in it and approves it. */
    public static void choose(File file, long millis) throws Exception {
        JFileChooser chooser = waitFor("a file chooser", millis, () -> findIn(JDialog.class, JFileChooser.class, c -> true));
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Presses the button as a click would, on the event thread, without waiting (it may open a modal dialog). */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** A mouse press, release and click on the component, as the user's button 1 (or 3: popup) gives them. */
    public static void mouse(Component c, int x, int y, boolean right) throws Exception {
        onEdt(() -> {
            long now = System.currentTimeMillis();
            int button = right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                c.dispatchEvent(new MouseEvent(c, id, now, 0, x, y, 1, right && id == MouseEvent.MOUSE_RELEASED, button));
            }
        });
    }

    /** Drops the file onto the component as the drag-and-drop machinery hands it over. */
    public static void drop(JComponent target, File file) throws Exception {
        DropTarget dropTarget = target.getDropTarget();
        Transferable files = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return List.of(file);
            }
        };
        onEdt(() -> dropTarget.drop(new DropTargetDropEvent(dropTarget.getDropTargetContext(), new Point(2, 2),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            @Override
            public Transferable getTransferable() {
                return files;
            }
        }));
    }

    /** Runs the task on the event thread and waits for it, passing on what it throws. */
    public static void onEdt(UiTask task) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                task.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** Whether the table's renderer paints the cell's background colour (a stripe or the selection) when it paints the cell. */
    public static boolean paintsCellBackground(javax.swing.JTable table, int row, int column) throws Exception {
        boolean[] painted = new boolean[1];
        onEdt(() -> {
            Component cell = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
            cell.setSize(60, 16);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics graphics = image.getGraphics();
            cell.paint(graphics);
            graphics.dispose();
            painted[0] = image.getRGB(58, 8) == cell.getBackground().getRGB();
        });
        return painted[0];
    }

    /** From now on the uncaught throwables go to UNCAUGHT instead of the program's crash handler. */
    public static void collectUncaught() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> UNCAUGHT.add(e));
    }

    /** Starts the program with the arguments (after TestPrograms.freshHome()), goes on with the trial; returns step 1. */
    public static PdfSelectionFrame start(String... arguments) throws Exception {
        Loader.main(arguments);
        return proceedWithTrial();
    }

    /** Starts the program (after TestPrograms.freshHome()), goes on with the trial and types the PDF's path in step 1. */
    public static PdfSelectionFrame startWith(File pdf) throws Exception {
        PdfSelectionFrame step1 = start();
        onEdt(() -> step1.getSelectPDFTextField().setText(pdf.getPath()));
        return step1;
    }

    /** Presses the activation dialog's button that goes on with the trial; returns the step-1 window (null if it does not show). */
    public static PdfSelectionFrame proceedWithTrial() throws Exception {
        click(button(waitFor("the activation dialog", 20000, () -> showing(ActivationDialog.class)), text("activation.proceedButton")));
        return window(PdfSelectionFrame.class, 10000);
    }

    /** From step 1 with the PDF: Next, Generate, Show Results; returns the step-3 window (null if it does not show). */
    public static EditResultsView walkToStep3(PdfSelectionFrame step1, File pdf) throws Exception {
        onEdt(() -> step1.getSelectPDFTextField().setText(pdf.getPath()));
        click(button(step1, text("selectPdf.nextButton")));
        click(button(window(MainFrame.class, 20000), text("mainFrame.generateButton")));
        GeneratingIndexDialog progress = window(GeneratingIndexDialog.class, 10000);
        click(button(progress, text("generating.showResultsButton"), 30000));
        return window(EditResultsView.class, 30000);
    }

    /** From step 1 with the PDF to step 3, then Next; returns the step-4 window (null if it does not show). */
    public static DisplayResultsPanel walkToStep4(PdfSelectionFrame step1, File pdf) throws Exception {
        click(button(walkToStep3(step1, pdf), text("editResults.nextButton")));
        return window(DisplayResultsPanel.class, 10000);
    }

    /** Opens Settings... from the window's menu and selects the tree node with the key; returns the settings dialog. */
    public static CategoriesImportPanel openSettings(JFrame mainWindow, String nodeKey) throws Exception {
        click(menuItem(mainWindow.getJMenuBar(), text("themesMenu.settings")));
        CategoriesImportPanel settings = waitFor("settings", 20000, () -> showing(CategoriesImportPanel.class));
        onEdt(() -> {
            JTree tree = settings.getSettingsTree();
            for (int row = 0; row < tree.getRowCount(); row++) {
                TreePath path = tree.getPathForRow(row);
                if (nodeKey.equals(((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject())) {
                    tree.setSelectionPath(path);
                }
            }
        });
        return settings;
    }

    /** Presses the settings dialog's button with the key (OK, Cancel) and waits for the dialog to close. */
    public static void closeSettings(CategoriesImportPanel settings, String buttonKey) throws Exception {
        onEdt(() -> button(settings, JButton.class, text(buttonKey)).doClick());
        waitFor("settings closed", 20000, () -> settings.isShowing() ? null : settings);
    }
}
