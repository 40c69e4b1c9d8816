/*
 * Drives the settings window of one program started for the whole class. Each change is checked by
 * what the program then does with it: the settings file read back, GlobalState, the category
 * files, a fake proxy's answer, or the cross-reference picker. All tests share that program and
 * its home, so saved changes stay for the tests after them. Each test opens the settings again and
 * closes them with OK or Cancel. Dialogs opened on other threads are awaited with waitFor, with a
 * time limit, and option panes are answered by their text.
 */
package com.views.menuBar.MenuSettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.all;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.choose;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.closeSettings;
import static testsupport.ProgramUi.find;
import static testsupport.ProgramUi.findIn;
import static testsupport.ProgramUi.listContains;
import static testsupport.ProgramUi.onEdt;
import static testsupport.ProgramUi.openSettings;
import static testsupport.ProgramUi.showing;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.textOf;
import static testsupport.ProgramUi.waitFor;
import static testsupport.TestPrograms.read;
import static testsupport.TestPrograms.readSettings;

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
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTree;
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
import testsupport.ProgramUi;
import testsupport.TestPrograms;

/**
 * Settings jobs J45, J46, J12, J47, J48, J55 and J37's labels page (settingsA): each opened from the step-1 window's
 * Settings... item of the program started by Loader.main, and checked by what the program then does with the
 * setting (the files under ~/.pdfindexgenerator/DB, GlobalState, the proxy answer, the cross-reference picker).
 */
class SettingsAJobsTest {

    /**
     * The fresh test home. The exported and imported files the choosers are given are created
     * under it.
     */
    private static Path home;
    /**
     * The window ProgramUi.start returns; every openSettings call opens the settings from it.
     */
    private static JFrame mainWindow;

    @BeforeAll
    static void startProgram() throws Exception {
        // The home is replaced before the program starts, so the program reads and writes only the
        // test home.
        home = TestPrograms.freshHome();
        mainWindow = ProgramUi.start();
    }

    // ---- J45: sound, tooltips, memory and auto-save are written to the settings file and applied ----
    @Test
    void j45GeneralOptionsAreSavedAndApplied() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.general");
        BackupSettingsPanel page = find(settings, BackupSettingsPanel.class, p -> true);
        // The check boxes are found by their bundle texts. The checks on the written file below
        // show which option each one holds: the first is the sound, the second the tooltips, the
        // third auto-save.
        JCheckBox sound = button(page, JCheckBox.class, text("backupSettings.enable"));
        JCheckBox tooltips = button(page, JCheckBox.class, text("backupSettings.autoSave"));
        JCheckBox autoSave = button(page, JCheckBox.class, text("backupSettings.limit"));
        // On a fresh home the defaults are expected: sound and tooltips on, auto-save off.
        assertTrue(sound.isSelected() && tooltips.isSelected() && !autoSave.isSelected(), "the defaults are shown");
        // Components are changed on the event thread, as Swing requires.
        onEdt(() -> {
            sound.setSelected(false);
            tooltips.setSelected(false);
            autoSave.setSelected(true);
            // The cache size spinner ends up as the memory setting and the limit spinner as the
            // auto-save interval, as the checks on the written file show.
            BackupSettingsPanel.getCacheSizeSpinner(page).setValue(1024);
            BackupSettingsPanel.getLimitSpinner(page).setValue(10);
        });
        // The interval spinner is enabled only while the auto-save box is selected.
        assertTrue(BackupSettingsPanel.getLimitSpinner(page).isEnabled(), "the interval follows its check box");
        // OK both writes the settings file and applies the options to the running program.
        closeSettings(settings, "settings.ok");

        ProjectSettings written = readSettings().getGeneralSettings();
        assertFalse(written.isPlayNotificationSound());
        assertFalse(written.isShowToolTips());
        assertEquals(1024, written.getMemory());
        assertTrue(written.isAutoSaveProjectEnabled());
        assertEquals(10, written.getAutoSaveProjectInterval());
        assertFalse(GlobalState.isPlayNotificationSound() || GlobalState.isShowToolTips(), "applied to the running program");
        // getAutoSaveProject is non-null while auto-save runs and null once it is switched off, as
        // the second half of the test checks.
        assertNotNull(GlobalState.getAutoSaveProject(), "auto-save started");

        // Reopening shows the saved option again. The three options are then put back to the
        // defaults, so the tests after this one start from them.
        CategoriesImportPanel again = openSettings(mainWindow, "settings.node.general");
        BackupSettingsPanel shown = find(again, BackupSettingsPanel.class, p -> true);
        assertFalse(button(shown, JCheckBox.class, text("backupSettings.enable")).isSelected(), "the saved option is shown again");
        onEdt(() -> {
            button(shown, JCheckBox.class, text("backupSettings.enable")).setSelected(true);
            button(shown, JCheckBox.class, text("backupSettings.autoSave")).setSelected(true);
            button(shown, JCheckBox.class, text("backupSettings.limit")).setSelected(false);
        });
        closeSettings(again, "settings.ok");
        assertNull(GlobalState.getAutoSaveProject(), "auto-save stopped");
        assertTrue(GlobalState.isShowToolTips());
    }

    // ---- J46: export the settings, reset them to the defaults, import the export back; a foreign file is refused ----
    @Test
    void j46BackUpResetAndRestoreTheSettings() throws Exception {
        // The settings file in the program's DB folder: export copies it and import replaces it.
        File settingsFile = new File(GlobalState.getUserHomeDBFolderPath(), "userSettings.xml");
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.general");
        BackupSettingsPanel page = find(settings, BackupSettingsPanel.class, p -> true);
        // 2048 is saved first, so the reset (to 512) and the import (back to 2048) can each be
        // told apart by the memory value alone.
        onEdt(() -> BackupSettingsPanel.getCacheSizeSpinner(page).setValue(2048));
        closeSettings(settings, "settings.ok");

        settings = openSettings(mainWindow, "settings.node.general");
        BackupSettingsPanel general = find(settings, BackupSettingsPanel.class, p -> true);
        File backup = home.resolve("backup.xml").toFile();
        // The chooser is given the name without extension, so the export is expected to write
        // backup.xml. Its text must equal the settings file's text.
        click(button(general, JButton.class, text("backupSettings.export")));
        choose(home.resolve("backup").toFile(), 20000); // the extension is added
        answer(text("copyFile.savedTo"), JOptionPane.OK_OPTION, 20000);
        assertEquals(read(settingsFile), read(backup));

        // The button under the backupSettings.backup key runs the reset to the defaults: it asks
        // first, then reports that it is done.
        click(button(general, JButton.class, text("backupSettings.backup")));
        answer(text("resetQuestion"), JOptionPane.YES_OPTION, 20000);
        answer(text("restoreDefaultsDone"), JOptionPane.OK_OPTION, 20000);
        settled(settingsFile); // the reset rewrites the file on the event thread after the message
        // 512 is the memory value of the defaults.
        assertEquals(512, readSettings().getGeneralSettings().getMemory(), "the defaults are back");
        // The page reloads on its own after the reset; the spinner is polled until it shows the
        // default, for at most 20 seconds.
        waitFor("page reloaded", 20000, () -> Integer.valueOf(512).equals(BackupSettingsPanel.getCacheSizeSpinner(general).getValue()));

        click(button(general, JButton.class, text("backupSettings.import")));
        choose(backup, 20000);
        answer(text("importSettings.done"), JOptionPane.OK_OPTION, 20000);
        // The file is polled until it holds 2048; a parse failure while it is still being written
        // counts as not yet.
        waitFor("imported settings", 20000, () -> {
            try {
                return readSettings().getGeneralSettings().getMemory() == 2048;
            } catch (RuntimeException stillWriting) { // a half-written file parses to no document
                return false;
            }
        });
        waitFor("page reloaded", 20000, () -> Integer.valueOf(2048).equals(BackupSettingsPanel.getCacheSizeSpinner(general).getValue()));

        // Well-formed XML with a version element but another root element, so it is not a settings
        // file.
        File foreign = home.resolve("foreign.xml").toFile();
        Files.writeString(foreign.toPath(), "<?xml version=\"1.0\"?><templates><version>2.4</version></templates>");
        String before = settled(settingsFile); // the import worker writes the window state after the reload
        click(button(general, JButton.class, text("backupSettings.import")));
        choose(foreign, 20000);
        answer(text("importSettings.invalid"), JOptionPane.OK_OPTION, 20000);
        // The file text must be the same after the refusal as before it.
        assertEquals(before, read(settingsFile), "a file that is not a settings file is not imported");
        // Cancel closes without saving the page again, so the imported values stay as they are.
        closeSettings(settings, "settings.cancel");
    }

    // ---- J12: the proxy dialog stores the password ciphered; the program answers the proxy's challenge with it ----
    @Test
    void j12ProxyPasswordIsStoredCipheredAndAnswersTheProxy() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.general");
        click(button(find(settings, BackupSettingsPanel.class, p -> true), JButton.class, text("backupSettings.info")));
        OptionPanel proxy = waitFor("proxy dialog", 20000, () -> showing(OptionPanel.class));
        onEdt(() -> {
            // Type index 2 is stored and checked as type 2 below; which kind of proxy it names is
            // left to the proxy dialog.
            find(proxy, JComboBox.class, c -> true).setSelectedIndex(2);
            // The text fields in component order are host, port and user name; the password has
            // its own field.
            List<JTextField> fields = all(proxy, JTextField.class);
            fields.get(0).setText("127.0.0.1");
            fields.get(1).setText("3128");
            // The dialog's only check box turns the credentials on.
            find(proxy, JCheckBox.class, c -> true).setSelected(true);
            fields.get(2).setText("alice");
            find(proxy, JPasswordField.class, f -> true).setText("s3cret pass");
            button(proxy, JButton.class, text("proxy.ok")).doClick();
        });
        closeSettings(settings, "settings.ok");

        ProxySettings stored = readSettings().getGeneralSettings().getProxyPojo();
        assertEquals(2, stored.getType());
        assertEquals("127.0.0.1", stored.getProxy());
        assertEquals("alice", stored.getUsername());
        // The stored password must be non-empty and must not contain the clear text.
        assertFalse(stored.getPassword().isEmpty() || stored.getPassword().contains("s3cret"), "stored ciphered");

        // Receives the user:password pair the fake proxy decodes from the request.
        AtomicReference<String> credentials = new AtomicReference<>();
        ProxySelector previous = ProxySelector.getDefault();
        // Port 0 lets the system pick a free port. Binding to the loopback address keeps the proxy
        // reachable only from this machine.
        try (ServerSocket fakeProxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // The 10 second accept timeout keeps the proxy thread from waiting forever;
            // answerTwice returns on the exception.
            fakeProxy.setSoTimeout(10_000);
            Thread proxyThread = new Thread(() -> answerTwice(fakeProxy, credentials));
            proxyThread.start();
            // Every URI is routed to the fake proxy, so the request never reaches the host it
            // names. The previous selector is put back in finally for the rest of the run.
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", fakeProxy.getLocalPort())));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
                }
            });
            // The body is "ok" only if the program answers the proxy's 407 with credentials; the
            // proxy serves nothing without them.
            String body = new String(new ProxyConnectionFactory().getConnectionObject("http://127.0.0.1:9/latest").getInputStream()
                    .readAllBytes(), StandardCharsets.UTF_8);
            // Joining ensures the proxy thread has set the credentials before they are read.
            proxyThread.join(10_000);
            assertEquals("ok", body);
        } finally {
            ProxySelector.setDefault(previous);
        }
        // The user name and the clear password, joined by a colon, show that the program
        // deciphered the stored password to answer the proxy.
        assertEquals("alice:s3cret pass", credentials.get(), "the stored credentials answer the proxy");
    }

    /** A proxy that asks for credentials, then answers the request that brings them. */
    private static void answerTwice(ServerSocket server, AtomicReference<String> credentials) {
        // At most two connections are served. The first, without credentials, gets a 407; the
        // second, with them, gets the 200 and ends the loop.
        for (int i = 0; i < 2; i++) {
            try (Socket client = server.accept()) {
                // ISO-8859-1 maps each byte to one char, so the header lines are read unchanged.
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String authorization = null;
                // The headers end at the first blank line; the request body is not read.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    // The prefix "Proxy-Authorization: Basic " is 27 characters long and is
                    // matched ignoring case; the rest of the line is the Base64 of user:password.
                    if (line.regionMatches(true, 0, "Proxy-Authorization: Basic ", 0, 27)) {
                        authorization = new String(Base64.getDecoder().decode(line.substring(27).trim()), StandardCharsets.UTF_8);
                    }
                }
                OutputStream out = client.getOutputStream();
                if (authorization == null) {
                    // A zero length and Connection: close end this exchange, so the client's retry
                    // arrives on a new connection that the second accept takes.
                    out.write(("HTTP/1.1 407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"test\"\r\n"
                            + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    credentials.set(authorization);
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                out.flush();
            } catch (Exception e) {
                // Any failure, the accept timeout included, ends the proxy thread quietly; the
                // test then fails on the missing body or credentials.
                return;
            }
        }
    }

    // ---- J47: new category, new query from the query builder, find a word, edit, delete; OK keeps them all ----
    @Test
    void j47CategoriesAndQueriesAreEditedAndKeptByOk() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.wordLists");
        FindPanel page = find(settings, FindPanel.class, p -> true);
        // The first list on the page is the include list.
        JList include = all(page, JList.class).get(0);

        newCategory(page, "Fruits", "Apple\nBanana");
        // This name differs from the sample category "Planets (sample)" only in case, and it is
        // refused, so category names are compared ignoring case.
        click(button(page, JButton.class, text("settings.newCategory")));
        ButtonController clash = waitFor("category editor", 20000, () -> showing(ButtonController.class));
        onEdt(() -> {
            clash.getCategoryNameTextField().setText("planets (SAMPLE)");
            clash.getKeywordsTextArea().setText("Pluto");
        });
        click(button(clash, JButton.class, text("categoryEditor.save")));
        answer(text("categoryEditor.nameExists"), JOptionPane.OK_OPTION, 20000);
        // The editor stays open after the refusal; Cancel then closes it without saving.
        assertTrue(clash.isShowing(), "a name in use is refused");
        onEdt(() -> button(clash, JButton.class, text("categoryEditor.cancel")).doClick());

        click(button(page, JButton.class, text("settings.newQuery")));
        EditFontQueryDialog queryEditor = waitFor("query editor", 20000, () -> showing(EditFontQueryDialog.class));
        // The first text field of the query editor is the query's name.
        onEdt(() -> all(queryEditor.getContentPane(), JTextField.class).get(0).setText("Capitals"));
        click(button(queryEditor, JButton.class, text("queryEditor.builder")));
        QueryBuilderDialog builder = waitFor("query builder", 20000, () -> showing(QueryBuilderDialog.class));
        onEdt(() -> {
            // Two builder buttons, found by their texts, are pressed in turn to fill the query
            // field. Only the query's presence and the stored copy are checked, not its content.
            button(builder, JButton.class, textOf(-29378)).doClick();
            button(builder, JButton.class, textOf(7736)).doClick();
        });
        // Kept so the query stored after OK can be compared with what the builder produced.
        String built = queryEditor.getQueryTextField().getText();
        assertFalse(built.isEmpty(), "the builder fills the query");
        onEdt(() -> button(queryEditor, JButton.class, text("queryEditor.save")).doClick());
        waitFor("new query listed", 20000, () -> listContains(include, "Capitals"));

        onEdt(() -> {
            // Searching for lowercase "banana" finds the category holding "Banana".
            all(page, JTextField.class).get(0).setText("banana");
            all(page, JButton.class).stream().filter(b -> text("settings.find").equals(b.getText())).findFirst().get().doClick();
        });
        assertEquals(List.of("Fruits"), include.getSelectedValuesList(), "find selects the category holding the word");

        onEdt(() -> include.setSelectedValue("Planets (sample)", false));
        onEdt(() -> all(page, JButton.class).stream().filter(b -> text("settings.edit").equals(b.getText())).findFirst().get().doClick());
        ButtonController editor = waitFor("category editor", 20000, () -> showing(ButtonController.class));
        onEdt(() -> {
            // Appending keeps the category's words and adds one more.
            editor.getKeywordsTextArea().append("\nPluto");
            button(editor, JButton.class, text("categoryEditor.save")).doClick();
        });
        // The delete comes after an edit, and the file must keep both changes.
        onEdt(() -> include.setSelectedValue("Years (sample)", false));
        click(button(page, JButton.class, text("settings.delete")));
        answer(text("settings.deleteCategoriesQuestion"), JOptionPane.YES_OPTION, 20000);
        waitFor("deleted", 20000, () -> !listContains(include, "Years (sample)"));
        closeSettings(settings, "settings.ok");

        String db = CategoryXmlStore.INCLUDE_WORDS_SRC_FILE_PATH;
        CategoryXmlStore store = new CategoryXmlStore();
        // readAllCategoriesQueriesNames lists categories and queries together by name, so the new
        // category, the new query and the edited sample are all checked here.
        assertTrue(store.readAllCategoriesQueriesNames(db).keySet().containsAll(List.of("Fruits", "Capitals", "Planets (sample)")));
        assertFalse(store.readAllCategoriesQueriesNames(db).containsKey("Years (sample)"), "the delete after an edit is kept");
        assertTrue(store.readCategoryProperties("Planets (sample)", db, db).getWords().contains("Pluto"));
        assertEquals(built, store.readQueryProperties("Capitals", db, db).getQuery());
        SettingsManager next = readSettings();
        // A new category is also put among the categories offered to the next indexing.
        assertTrue(next.getIndexCategories().contains("Fruits"), "offered to the next indexing");
    }

    // ---- J48: export a category and a query to text and XML, delete them, import them back ----
    @Test
    void j48CategoriesAreExportedAndImported() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.wordLists");
        FindPanel page = find(settings, FindPanel.class, p -> true);
        // The second list on the page is the exclude list.
        JList exclude = all(page, JList.class).get(1);
        onEdt(() -> exclude.setSelectedIndex(0)); // the exclude list becomes the active one
        newCategory(page, "Fillers", "um\nuh");
        onEdt(() -> exclude.setSelectedValue("Fillers", false));

        File text = home.resolve("fillers.txt").toFile();
        File xml = home.resolve("fillers.xml").toFile();
        for (File file : new File[] {text, xml}) {
            click(button(page, JButton.class, text("settings.exportCategories")));
            JFileChooser chooser = waitFor("export chooser", 20000, () -> findIn(JDialog.class, JFileChooser.class, c -> true));
            onEdt(() -> {
                // The chooser lists the XML filter first and the text filter second, so the filter
                // follows the file being exported.
                chooser.setFileFilter(chooser.getChoosableFileFilters()[file == text ? 1 : 0]);
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            });
            // The saved-to message names the file's path, so the pane is found by that text.
            answer(file.getPath(), JOptionPane.OK_OPTION, 20000);
        }
        // The text export marks the category name with "#" before its words. The XML export holds
        // only the selected category, not the shipped "Common English words".
        assertTrue(read(text).contains("#Fillers") && read(text).contains("uh"), read(text));
        assertTrue(read(xml).contains("name=\"Fillers\"") && !read(xml).contains("Common English words"), read(xml));

        click(button(page, JButton.class, text("settings.delete")));
        answer(text("settings.deleteCategoriesQuestion"), JOptionPane.YES_OPTION, 20000);
        waitFor("deleted", 20000, () -> !listContains(exclude, "Fillers"));

        // After the delete the text import meets no clash and only reports the import.
        importFile(page, text);
        answer(textOf(-14319), JOptionPane.OK_OPTION, 20000);
        waitFor("imported from text", 20000, () -> listContains(exclude, "Fillers"));
        importFile(page, xml);
        answer(textOf(-9309), JOptionPane.YES_OPTION, 20000); // the name clashes: replace
        answer(textOf(-14319), JOptionPane.OK_OPTION, 20000);
        closeSettings(settings, "settings.ok");

        String db = CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH;
        // After the replacement the words are exactly the two given, in their order.
        assertEquals(List.of("um", "uh"), new CategoryXmlStore().readCategoryProperties("Fillers", db, db).getWords());
        // Splitting on the attribute with limit -1 gives one more part than there are matches. One
        // match gives two parts, so 1 means the entry was replaced, not added a second time.
        assertEquals(1, read(new File(db)).split("name=\"Fillers\"", -1).length - 1, "replaced, not doubled");
    }

    private static void importFile(FindPanel page, File file) throws Exception {
        click(button(page, JButton.class, text("settings.importCategories")));
        JFileChooser chooser = waitFor("import chooser", 20000, () -> findIn(JDialog.class, JFileChooser.class, c -> true));
        onEdt(() -> {
            // The import chooser takes an array of files; a single file is given.
            chooser.setSelectedFiles(new File[] {file});
            chooser.approveSelection();
        });
        // A selection dialog lists the entries found in the file; Import takes them as offered.
        ActionPanel2 pick = waitFor("entries to import", 20000, () -> showing(ActionPanel2.class));
        onEdt(() -> button(pick, JButton.class, text("importSelection.import")).doClick());
    }

    // ---- J55: a cross-reference prefix added in the settings is stored and offered when editing a cross-reference ----
    @Test
    void j55PrefixesAreStoredAndOfferedForCrossReferences() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.crossReferences");
        JButton add = button(settings, JButton.class, text("settings.addPrefix"));
        // The prefix field and list are found in the same parent panel as the Add button.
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
            button(settings, JButton.class, text("settings.deletePrefix")).doClick();
        });
        closeSettings(settings, "settings.cancel"); // the prefixes are written at once
        SettingsManager stored = new SettingsManager();
        // A separate SettingsManager reads the stored prefixes back, apart from the settings
        // window that was closed.
        stored.readUserSettings("labels");
        assertEquals(List.of("Compare"), stored.getUserDefinedCRPrefixes());

        // The picker is built without an owner and with empty lists, only to inspect the items its
        // combo box offers.
        com.views.editResults.EditResultsHandler picker = new com.views.editResults.EditResultsHandler(null, "Jupiter", "1",
                new ArrayList(), "", new ArrayList());
        JComboBox combo = find(picker.getContentPane(), JComboBox.class, c -> true);
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            offered.add(combo.getItemAt(i));
        }
        assertTrue(offered.contains("Compare"), "offered in the cross-reference picker: " + offered);
        // At least one JSeparator entry is among the offered items.
        assertTrue(offered.stream().anyMatch(o -> o instanceof JSeparator));
        picker.dispose();
    }

    // ---- J37 "manage labels": the node the label manager selects is the labels page; labels are added and deleted ----
    @Test
    void j37LabelsPageAddsAndDeletesLabels() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.general");
        onEdt(() -> { // as WordLabelMenuController opens it: the root's fourth child
            JTree tree = settings.getSettingsTree();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
            // Child index 3 is the root's fourth child.
            tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(3)).getPath()));
        });
        JButton addLabel = button(settings, JButton.class, text("settings.addLabel"));
        assertTrue(addLabel.isShowing(), "the labels page is shown");

        click(addLabel);
        LabelEditorDialog editor = waitFor("label editor", 20000, () -> showing(LabelEditorDialog.class));
        onEdt(() -> {
            find(editor, JTextField.class, f -> true).setText("Urgent");
            // The shortcut combo is told apart from any other combo by its model type, and its
            // JLabel items are matched by their text.
            JComboBox shortcuts = find(editor, JComboBox.class, c -> c.getModel() instanceof GuardedComboBoxModel); // items are labels
            for (int i = 0; i < shortcuts.getItemCount(); i++) {
                if (shortcuts.getItemAt(i) instanceof javax.swing.JLabel item && "Shift+3".equals(item.getText())) {
                    shortcuts.setSelectedIndex(i);
                }
            }
            button(editor, JButton.class, textOf(7736)).doClick();
        });
        // waitFor returns when its supplier gives non-null, so giving the editor only once it is
        // hidden waits for it to close.
        waitFor("label editor closed", 20000, () -> editor.isShowing() ? null : editor);
        JList labels = find(addLabel.getParent(), JList.class, l -> true);
        // "Done" is expected among the labels a fresh home starts with.
        onEdt(() -> labels.setSelectedValue("Done", false));
        click(button(settings, JButton.class, text("settings.deleteLabel")));
        answer(text("settings.deleteLabelQuestion"), JOptionPane.YES_OPTION, 20000);
        waitFor("label deleted", 20000, () -> !listContains(labels, "Done"));
        closeSettings(settings, "settings.ok");

        SettingsManager stored = readSettings();
        // The stored labels map each name to a WordLabel, whose shortcut is kept as its text.
        assertEquals("Shift+3", ((WordLabel) stored.getDBWordsLabels().get("Urgent")).getLabelShortcut());
        assertFalse(stored.getDBWordsLabels().containsKey("Done"));
    }

    // ---- helpers ----

    private static void newCategory(FindPanel page, String name, String words) throws Exception {
        click(button(page, JButton.class, text("settings.newCategory")));
        ButtonController editor = waitFor("category editor", 20000, () -> showing(ButtonController.class));
        onEdt(() -> {
            editor.getCategoryNameTextField().setText(name);
            editor.getKeywordsTextArea().setText(words);
            button(editor, JButton.class, text("categoryEditor.save")).doClick();
        });
        // Waits until the editor has closed, by the same non-null rule of waitFor.
        waitFor("category editor closed", 20000, () -> editor.isShowing() ? null : editor);
    }

    /** The file's text once it stays the same for half a second (another thread may still be writing it). */
    private static String settled(File file) throws Exception {
        String last = read(file);
        // At most 40 reads half a second apart, so about 20 seconds before the test fails.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(500);
            String now = read(file);
            // The closing settings tag is required too, so a half-written file that happens to
            // stay the same is not taken as settled.
            if (now.equals(last) && now.contains("</settings>")) {
                return now;
            }
            last = now;
        }
        throw new AssertionError("the file keeps changing: " + file);
    }
}
