package com.views.menuBar.MenuSettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.settings.CategoryXmlStore;
import app.settings.ProjectSettings;
import app.settings.ProxySettings;
import app.settings.SettingsManager;
import app.wordindex.WordLabel;
import com.controllers.common.ProxyConnectionFactory;
import com.views.GlobalState;
import com.views.Loader;
import testsupport.TestPrograms;

/**
 * Settings jobs J45, J46, J12, J47, J48, J55 and J37's labels page (settingsA): each opened from the step-1 window's
 * Settings... item of the program started by Loader.main, and checked by what the program then does with the
 * setting (the files under ~/.pdfindexgenerator/DB, GlobalState, the proxy answer, the cross-reference picker).
 */
class SettingsAJobsTest {

    private static Path home;
    private static JFrame mainWindow;

    @BeforeAll
    static void startProgram() throws Exception {
        home = TestPrograms.freshHome();
        Loader.main(new String[0]);
        mainWindow = (JFrame) waitFor(() -> showingWindow(w -> w instanceof JFrame), "step-1 window");
        clickIfShown(text("activation.proceedButton"));
    }

    // ---- J45: sound, tooltips, memory and auto-save are written to the settings file and applied ----
    @Test
    void j45GeneralOptionsAreSavedAndApplied() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.general");
        BackupSettingsPanel page = find(settings, BackupSettingsPanel.class, p -> true);
        JCheckBox sound = checkBox(page, "backupSettings.enable");
        JCheckBox tooltips = checkBox(page, "backupSettings.autoSave");
        JCheckBox autoSave = checkBox(page, "backupSettings.limit");
        assertTrue(sound.isSelected() && tooltips.isSelected() && !autoSave.isSelected(), "the defaults are shown");
        onEdt(() -> {
            sound.setSelected(false);
            tooltips.setSelected(false);
            autoSave.setSelected(true);
            BackupSettingsPanel.getCacheSizeSpinner(page).setValue(1024);
            BackupSettingsPanel.getLimitSpinner(page).setValue(10);
        });
        assertTrue(BackupSettingsPanel.getLimitSpinner(page).isEnabled(), "the interval follows its check box");
        pressOk(settings);

        ProjectSettings written = readSettings().getGeneralSettings();
        assertFalse(written.isPlayNotificationSound());
        assertFalse(written.isShowToolTips());
        assertEquals(1024, written.getMemory());
        assertTrue(written.isAutoSaveProjectEnabled());
        assertEquals(10, written.getAutoSaveProjectInterval());
        assertFalse(GlobalState.isPlayNotificationSound() || GlobalState.isShowToolTips(), "applied to the running program");
        assertNotNull(GlobalState.getAutoSaveProject(), "auto-save started");

        CategoriesImportPanel again = openSettings("settings.node.general");
        BackupSettingsPanel shown = find(again, BackupSettingsPanel.class, p -> true);
        assertFalse(checkBox(shown, "backupSettings.enable").isSelected(), "the saved option is shown again");
        onEdt(() -> {
            checkBox(shown, "backupSettings.enable").setSelected(true);
            checkBox(shown, "backupSettings.autoSave").setSelected(true);
            checkBox(shown, "backupSettings.limit").setSelected(false);
        });
        pressOk(again);
        assertNull(GlobalState.getAutoSaveProject(), "auto-save stopped");
        assertTrue(GlobalState.isShowToolTips());
    }

    // ---- J46: export the settings, reset them to the defaults, import the export back; a foreign file is refused ----
    @Test
    void j46BackUpResetAndRestoreTheSettings() throws Exception {
        File settingsFile = new File(GlobalState.getUserHomeDBFolderPath(), "userSettings.xml");
        CategoriesImportPanel settings = openSettings("settings.node.general");
        BackupSettingsPanel page = find(settings, BackupSettingsPanel.class, p -> true);
        onEdt(() -> BackupSettingsPanel.getCacheSizeSpinner(page).setValue(2048));
        pressOk(settings);

        settings = openSettings("settings.node.general");
        BackupSettingsPanel general = find(settings, BackupSettingsPanel.class, p -> true);
        File backup = home.resolve("backup.xml").toFile();
        clickLater(button(general, "backupSettings.export"));
        chooseFile(home.resolve("backup").toFile()); // the extension is added
        answer(text("copyFile.savedTo"), JOptionPane.OK_OPTION);
        assertEquals(read(settingsFile), read(backup));

        clickLater(button(general, "backupSettings.backup"));
        answer(text("resetQuestion"), JOptionPane.YES_OPTION);
        answer(text("restoreDefaultsDone"), JOptionPane.OK_OPTION);
        assertEquals(512, readSettings().getGeneralSettings().getMemory(), "the defaults are back");
        waitFor(() -> Integer.valueOf(512).equals(BackupSettingsPanel.getCacheSizeSpinner(general).getValue()), "page reloaded");

        clickLater(button(general, "backupSettings.import"));
        chooseFile(backup);
        answer(text("importSettings.done"), JOptionPane.OK_OPTION);
        waitFor(() -> readSettings().getGeneralSettings().getMemory() == 2048, "imported settings");
        waitFor(() -> Integer.valueOf(2048).equals(BackupSettingsPanel.getCacheSizeSpinner(general).getValue()), "page reloaded");

        File foreign = home.resolve("foreign.xml").toFile();
        Files.writeString(foreign.toPath(), "<?xml version=\"1.0\"?><templates><version>2.4</version></templates>");
        String before = settled(settingsFile); // the import worker writes the window state after the reload
        clickLater(button(general, "backupSettings.import"));
        chooseFile(foreign);
        answer(text("importSettings.invalid"), JOptionPane.OK_OPTION);
        assertEquals(before, read(settingsFile), "a file that is not a settings file is not imported");
        pressCancel(settings);
    }

    // ---- J12: the proxy dialog stores the password ciphered; the program answers the proxy's challenge with it ----
    @Test
    void j12ProxyPasswordIsStoredCipheredAndAnswersTheProxy() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.general");
        clickLater(button(find(settings, BackupSettingsPanel.class, p -> true), "backupSettings.info"));
        OptionPanel proxy = (OptionPanel) waitFor(() -> showingWindow(w -> w instanceof OptionPanel), "proxy dialog");
        onEdt(() -> {
            find(proxy, JComboBox.class, c -> true).setSelectedIndex(2);
            List<JTextField> fields = all(proxy, JTextField.class);
            fields.get(0).setText("127.0.0.1");
            fields.get(1).setText("3128");
            find(proxy, JCheckBox.class, c -> true).setSelected(true);
            fields.get(2).setText("alice");
            find(proxy, JPasswordField.class, f -> true).setText("s3cret pass");
            button(proxy, "proxy.ok").doClick();
        });
        pressOk(settings);

        ProxySettings stored = readSettings().getGeneralSettings().getProxyPojo();
        assertEquals(2, stored.getType());
        assertEquals("127.0.0.1", stored.getProxy());
        assertEquals("alice", stored.getUsername());
        assertFalse(stored.getPassword().isEmpty() || stored.getPassword().contains("s3cret"), "stored ciphered");

        AtomicReference<String> credentials = new AtomicReference<>();
        ProxySelector previous = ProxySelector.getDefault();
        try (ServerSocket fakeProxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            fakeProxy.setSoTimeout(10_000);
            Thread proxyThread = new Thread(() -> answerTwice(fakeProxy, credentials));
            proxyThread.start();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", fakeProxy.getLocalPort())));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
                }
            });
            String body = new String(new ProxyConnectionFactory().getConnectionObject("http://127.0.0.1:9/latest").getInputStream()
                    .readAllBytes(), StandardCharsets.UTF_8);
            proxyThread.join(10_000);
            assertEquals("ok", body);
        } finally {
            ProxySelector.setDefault(previous);
        }
        assertEquals("alice:s3cret pass", credentials.get(), "the stored credentials answer the proxy");
    }

    /** A proxy that asks for credentials, then answers the request that brings them. */
    private static void answerTwice(ServerSocket server, AtomicReference<String> credentials) {
        for (int i = 0; i < 2; i++) {
            try (Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String authorization = null;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.regionMatches(true, 0, "Proxy-Authorization: Basic ", 0, 27)) {
                        authorization = new String(Base64.getDecoder().decode(line.substring(27).trim()), StandardCharsets.UTF_8);
                    }
                }
                OutputStream out = client.getOutputStream();
                if (authorization == null) {
                    out.write(("HTTP/1.1 407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"test\"\r\n"
                            + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    credentials.set(authorization);
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                out.flush();
            } catch (Exception e) {
                return;
            }
        }
    }

    // ---- J47: new category, new query from the query builder, find a word, edit, delete; OK keeps them all ----
    @Test
    void j47CategoriesAndQueriesAreEditedAndKeptByOk() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.wordLists");
        FindPanel page = find(settings, FindPanel.class, p -> true);
        JList include = all(page, JList.class).get(0);

        newCategory(page, "Fruits", "Apple\nBanana");
        clickLater(button(page, "settings.newCategory"));
        ButtonController clash = (ButtonController) waitFor(() -> showingWindow(w -> w instanceof ButtonController), "category editor");
        onEdt(() -> {
            clash.getCategoryNameTextField().setText("planets (SAMPLE)");
            clash.getKeywordsTextArea().setText("Pluto");
        });
        clickLater(button(clash, "categoryEditor.save"));
        answer(text("categoryEditor.nameExists"), JOptionPane.OK_OPTION);
        assertTrue(clash.isShowing(), "a name in use is refused");
        onEdt(() -> button(clash, "categoryEditor.cancel").doClick());

        clickLater(button(page, "settings.newQuery"));
        EditFontQueryDialog queryEditor = (EditFontQueryDialog) waitFor(() -> showingWindow(w -> w instanceof EditFontQueryDialog), "query editor");
        onEdt(() -> all(queryEditor.getContentPane(), JTextField.class).get(0).setText("Capitals"));
        clickLater(button(queryEditor, "queryEditor.builder"));
        QueryBuilderDialog builder = (QueryBuilderDialog) waitFor(() -> showingWindow(w -> w instanceof QueryBuilderDialog), "query builder");
        onEdt(() -> {
            find(builder, JButton.class, b -> text(StringLookup.StringDecoder.decode(-29378)).equals(b.getText())).doClick();
            find(builder, JButton.class, b -> text(StringLookup.StringDecoder.decode(7736)).equals(b.getText())).doClick();
        });
        String built = queryEditor.getQueryTextField().getText();
        assertFalse(built.isEmpty(), "the builder fills the query");
        onEdt(() -> button(queryEditor, "queryEditor.save").doClick());
        waitFor(() -> contains(include, "Capitals"), "new query listed");

        onEdt(() -> {
            all(page, JTextField.class).get(0).setText("banana");
            all(page, JButton.class).stream().filter(b -> text("settings.find").equals(b.getText())).findFirst().get().doClick();
        });
        assertEquals(List.of("Fruits"), include.getSelectedValuesList(), "find selects the category holding the word");

        onEdt(() -> include.setSelectedValue("Planets (sample)", false));
        onEdt(() -> all(page, JButton.class).stream().filter(b -> text("settings.edit").equals(b.getText())).findFirst().get().doClick());
        ButtonController editor = (ButtonController) waitFor(() -> showingWindow(w -> w instanceof ButtonController), "category editor");
        onEdt(() -> {
            editor.getKeywordsTextArea().append("\nPluto");
            button(editor, "categoryEditor.save").doClick();
        });
        onEdt(() -> include.setSelectedValue("Years (sample)", false));
        clickLater(button(page, "settings.delete"));
        answer(text("settings.deleteCategoriesQuestion"), JOptionPane.YES_OPTION);
        waitFor(() -> !contains(include, "Years (sample)"), "deleted");
        pressOk(settings);

        String db = CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
        CategoryXmlStore store = new CategoryXmlStore();
        assertTrue(store.readAllCategoriesQueriesNames(db).keySet().containsAll(List.of("Fruits", "Capitals", "Planets (sample)")));
        assertFalse(store.readAllCategoriesQueriesNames(db).containsKey("Years (sample)"), "the delete after an edit is kept");
        assertTrue(store.readCategoryProperties("Planets (sample)", db, db).getWords().contains("Pluto"));
        assertEquals(built, store.readQueryProperties("Capitals", db, db).getQuery());
        SettingsManager next = readSettings();
        assertTrue(next.getIndexCategories().contains("Fruits"), "offered to the next indexing");
    }

    // ---- J48: export a category and a query to text and XML, delete them, import them back ----
    @Test
    void j48CategoriesAreExportedAndImported() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.wordLists");
        FindPanel page = find(settings, FindPanel.class, p -> true);
        JList exclude = all(page, JList.class).get(1);
        onEdt(() -> exclude.setSelectedIndex(0)); // the exclude list becomes the active one
        newCategory(page, "Fillers", "um\nuh");
        onEdt(() -> exclude.setSelectedValue("Fillers", false));

        File text = home.resolve("fillers.txt").toFile();
        File xml = home.resolve("fillers.xml").toFile();
        for (File file : new File[] {text, xml}) {
            clickLater(button(page, "settings.exportCategories"));
            JFileChooser chooser = waitFor(() -> findIn(JFileChooser.class, c -> true), "export chooser");
            onEdt(() -> {
                chooser.setFileFilter(chooser.getChoosableFileFilters()[file == text ? 1 : 0]);
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
            answer(file.getPath(), JOptionPane.OK_OPTION);
        }
        assertTrue(read(text).contains("#Fillers") && read(text).contains("uh"), read(text));
        assertTrue(read(xml).contains("name=\"Fillers\"") && !read(xml).contains("Common English words"), read(xml));

        clickLater(button(page, "settings.delete"));
        answer(text("settings.deleteCategoriesQuestion"), JOptionPane.YES_OPTION);
        waitFor(() -> !contains(exclude, "Fillers"), "deleted");

        importFile(page, text);
        answer(text(StringLookup.StringDecoder.decode(-14319)), JOptionPane.OK_OPTION);
        waitFor(() -> contains(exclude, "Fillers"), "imported from text");
        importFile(page, xml);
        answer(text(StringLookup.StringDecoder.decode(-9309)), JOptionPane.YES_OPTION); // the name clashes: replace
        answer(text(StringLookup.StringDecoder.decode(-14319)), JOptionPane.OK_OPTION);
        pressOk(settings);

        String db = CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH;
        assertEquals(List.of("um", "uh"), new CategoryXmlStore().readCategoryProperties("Fillers", db, db).getWords());
        assertEquals(1, read(new File(db)).split("name=\"Fillers\"", -1).length - 1, "replaced, not doubled");
    }

    private static void importFile(FindPanel page, File file) throws Exception {
        clickLater(button(page, "settings.importCategories"));
        JFileChooser chooser = waitFor(() -> findIn(JFileChooser.class, c -> true), "import chooser");
        onEdt(() -> {
            chooser.setSelectedFiles(new File[] {file});
            chooser.approveSelection();
        });
        ActionPanel2 pick = (ActionPanel2) waitFor(() -> showingWindow(w -> w instanceof ActionPanel2), "entries to import");
        onEdt(() -> button(pick, "importSelection.import").doClick());
    }

    // ---- J55: a cross-reference prefix added in the settings is stored and offered when editing a cross-reference ----
    @Test
    void j55PrefixesAreStoredAndOfferedForCrossReferences() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.crossReferences");
        JButton add = button(settings, "settings.addPrefix");
        JTextField field = find(add.getParent(), JTextField.class, f -> true);
        onEdt(() -> {
            field.setText("Compare");
            add.doClick();
            field.setText("Gone");
            add.doClick();
        });
        JList prefixes = find(add.getParent(), JList.class, l -> true);
        onEdt(() -> {
            prefixes.setSelectedValue("Gone", false);
            button(settings, "settings.deletePrefix").doClick();
        });
        pressCancel(settings); // the prefixes are written at once
        SettingsManager stored = new SettingsManager();
        stored.readUserSettings("labels");
        assertEquals(List.of("Compare"), stored.getUserDefinedCRPrefixes());

        com.views.editResults.EditResultsHandler picker = new com.views.editResults.EditResultsHandler(null, "Jupiter", "1",
                new ArrayList(), "", new ArrayList());
        JComboBox combo = find(picker.getContentPane(), JComboBox.class, c -> true);
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            offered.add(combo.getItemAt(i));
        }
        assertTrue(offered.contains("Compare"), "offered in the cross-reference picker: " + offered);
        assertTrue(offered.stream().anyMatch(o -> o instanceof JSeparator));
        picker.dispose();
    }

    // ---- J37 "manage labels": the node the label manager selects is the labels page; labels are added and deleted ----
    @Test
    void j37LabelsPageAddsAndDeletesLabels() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.general");
        onEdt(() -> { // as WordLabelMenuController opens it: the root's fourth child
            JTree tree = settings.getSettingsTree();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(3)).getPath()));
        });
        JButton addLabel = button(settings, "settings.addLabel");
        assertTrue(addLabel.isShowing(), "the labels page is shown");

        clickLater(addLabel);
        LabelEditorDialog editor = (LabelEditorDialog) waitFor(() -> showingWindow(w -> w instanceof LabelEditorDialog), "label editor");
        onEdt(() -> {
            find(editor, JTextField.class, f -> true).setText("Urgent");
            JComboBox shortcuts = find(editor, JComboBox.class, c -> c.getModel() instanceof GuardedComboBoxModel); // items are labels
            for (int i = 0; i < shortcuts.getItemCount(); i++) {
                if (shortcuts.getItemAt(i) instanceof javax.swing.JLabel item && "Shift+3".equals(item.getText())) {
                    shortcuts.setSelectedIndex(i);
                }
            }
            find(editor, JButton.class, b -> text(StringLookup.StringDecoder.decode(7736)).equals(b.getText())).doClick();
        });
        waitFor(() -> editor.isShowing() ? null : editor, "label editor closed");
        JList labels = find(addLabel.getParent(), JList.class, l -> true);
        onEdt(() -> labels.setSelectedValue("Done", false));
        clickLater(button(settings, "settings.deleteLabel"));
        answer(text("settings.deleteLabelQuestion"), JOptionPane.YES_OPTION);
        waitFor(() -> !contains(labels, "Done"), "label deleted");
        pressOk(settings);

        SettingsManager stored = readSettings();
        assertEquals("Shift+3", ((WordLabel) stored.getDBWordsLabels().get("Urgent")).getLabelShortcut());
        assertFalse(stored.getDBWordsLabels().containsKey("Done"));
    }

    // ---- helpers ----

    private static void newCategory(FindPanel page, String name, String words) throws Exception {
        clickLater(button(page, "settings.newCategory"));
        ButtonController editor = (ButtonController) waitFor(() -> showingWindow(w -> w instanceof ButtonController), "category editor");
        onEdt(() -> {
            editor.getCategoryNameTextField().setText(name);
            editor.getKeywordsTextArea().setText(words);
            button(editor, "categoryEditor.save").doClick();
        });
        waitFor(() -> editor.isShowing() ? null : editor, "category editor closed");
    }

    private static void chooseFile(File file) throws Exception {
        JFileChooser chooser = waitFor(() -> findIn(JFileChooser.class, c -> true), "file chooser");
        onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    private static CategoriesImportPanel openSettings(String nodeKey) throws Exception {
        JMenuItem item = find(mainWindow.getJMenuBar(), JMenuItem.class, i -> text("themesMenu.settings").equals(i.getText()));
        SwingUtilities.invokeLater(item::doClick);
        CategoriesImportPanel settings = (CategoriesImportPanel) waitFor(() -> showingWindow(w -> w instanceof CategoriesImportPanel), "settings");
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

    private static void pressOk(CategoriesImportPanel settings) throws Exception {
        onEdt(() -> button(settings, "settings.ok").doClick());
        waitFor(() -> settings.isShowing() ? null : settings, "settings closed");
    }

    private static void pressCancel(CategoriesImportPanel settings) throws Exception {
        onEdt(() -> button(settings, "settings.cancel").doClick());
        waitFor(() -> settings.isShowing() ? null : settings, "settings closed");
    }

    private static SettingsManager readSettings() {
        SettingsManager manager = new SettingsManager();
        manager.readUserSettings(StringLookup.StringDecoder.decode(-10719));
        return manager;
    }

    /** Answers (and so closes) the showing option pane whose message holds the text. */
    private static void answer(String message, int option) throws Exception {
        JOptionPane pane = waitFor(() -> findIn(JOptionPane.class, p -> String.valueOf(p.getMessage()).contains(message)),
                "a message '" + message + "'");
        onEdt(() -> pane.setValue(option));
    }

    private static JCheckBox checkBox(Container root, String key) {
        return find(root, JCheckBox.class, b -> text(key).equals(b.getText()));
    }

    private static JButton button(Container root, String key) {
        JButton found = find(root, JButton.class, b -> text(key).equals(b.getText()));
        assertNotNull(found, "no button " + key);
        return found;
    }

    private static void clickLater(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    private static boolean contains(JList list, Object value) {
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (value.equals(list.getModel().getElementAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static String text(String key) {
        return GlobalState.getBundle().getString(key);
    }

    private static String read(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (Exception e) {
            return "";
        }
    }

    /** The file's text once it stays the same for half a second (another thread may still be writing it). */
    private static String settled(File file) throws Exception {
        String last = read(file);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(500);
            String now = read(file);
            if (now.equals(last) && now.contains("</settings>")) {
                return now;
            }
            last = now;
        }
        throw new AssertionError("the file keeps changing: " + file);
    }

    private static void clickIfShown(String buttonText) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            AbstractButton button = findIn(AbstractButton.class, b -> buttonText.equals(b.getText()));
            if (button != null) {
                onEdt(button::doClick);
                return;
            }
            Thread.sleep(100);
        }
    }

    private static Window showingWindow(Predicate<Window> test) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && test.test(window)) {
                return window;
            }
        }
        return null;
    }

    private static <T extends Component> T findIn(Class<T> type, Predicate<T> test) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                T found = find(window, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        return all(root, type).stream().filter(test).findFirst().orElse(null);
    }

    private static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root instanceof JMenu menu ? menu.getMenuComponents() : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container container) {
                found.addAll(all(container, type));
            }
        }
        return found;
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void onEdt(Step step) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private static <T> T waitFor(Callable<T> probe, String what) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
