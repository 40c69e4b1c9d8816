package com.views.menuBar.MenuSettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.settings.FontQueryStore;
import app.settings.IndexSettings;
import app.settings.SettingsManager;
import app.settings.TextSettings;
import com.views.GlobalState;
import com.views.Loader;
import testsupport.TestPrograms;

/**
 * Settings jobs J49-J54 (settingsB): each opened from the step-1 window's Settings... item of the
 * program started by Loader.main, and checked by the files the program then reads (userSettings.xml, fontQueries.xml, the preview PDF, the fonts folder).
 */
class SettingsBJobsTest {

    private static Path home;
    private static JFrame mainWindow;

    @BeforeAll
    static void startProgram() throws Exception {
        home = TestPrograms.freshHome();
        Loader.main(new String[0]);
        mainWindow = (JFrame) waitFor(() -> showingWindow(w -> w instanceof JFrame && w.isShowing()), "step-1 window");
        clickIfShown(GlobalState.getBundle().getString("activation.proceedButton"));
    }

    // ---- J53: the writing-index page loads the saved options and saves the changed ones for the next index ----
    @Test
    void j53WritingIndexOptionsAreLoadedAndSaved() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.writingIndex");
        JCheckBox wordCount = find(settings, JCheckBox.class, b -> text("pageSetupPanel.emptyBorder").equals(b.getText()));
        JCheckBox pageNumbers = find(settings, JCheckBox.class, b -> text("pageSetupPanel.enable").equals(b.getText()));
        JTextField header = find(settings, JTextField.class, f -> "Index".equals(f.getText()));
        assertTrue(pageNumbers.isSelected(), "the saved showIndexPagesNumbers=true is shown");
        assertFalse(wordCount.isSelected());
        onEdt(() -> {
            wordCount.setSelected(true);
            pageNumbers.setSelected(false);
            header.setText("Register");
        });
        pressOk(settings);

        IndexSettings written = readSettings().getWritingIndex();
        assertTrue(written.isWriteWordCount());
        assertFalse(written.isShowIndexPagesNumbers());
        assertEquals("Register", written.getIndexHeader());
    }

    // ---- J54: the generating-index page saves the text-extraction options the next indexing reads ----
    @Test
    void j54TextExtractionOptionsAreSaved() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.generatingIndex");
        WordFilterPanel page = find(settings, WordFilterPanel.class, p -> true);
        JSpinner shortWords = WordFilterPanel.getLineSpinner(page);
        JCheckBox lowerCase = WordFilterPanel.getAllBox(page);
        onEdt(() -> {
            shortWords.setValue(5);
            lowerCase.setSelected(true);
        });
        pressOk(settings);

        TextSettings written = readSettings().getGeneratingIndex();
        assertEquals(5, written.getIgnoreWordsLessThan());
        assertTrue(written.isDealWithPDFAsSmallLetters());
        assertTrue(written.isIncludeWordsIgnoreCase(), "lower case implies ignoring case of the words to include");
    }

    // ---- J49 + J50: a new font query is kept by OK (not by Cancel) and exported to an XML file ----
    @Test
    void j49NewFontQueryIsKeptByOkAndJ50ExportsIt() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.fontQueries");
        newFontQuery(settings, "Titles", "Helvetica-Bold", "18");
        onEdt(() -> find(settings, JButton.class, b -> text("settings.cancel").equals(b.getText())).doClick());
        assertFalse(new FontQueryStore().readAllFontQueriesNames().containsKey("Titles"), "Cancel drops the new query");

        CategoriesImportPanel again = openSettings("settings.node.fontQueries");
        newFontQuery(again, "Titles", "Helvetica-Bold", "18");
        ActionController page = find(again, ActionController.class, p -> true);
        JList queries = find(page, JList.class, l -> true);
        onEdt(() -> queries.setSelectedValue("Titles", false));
        File exported = home.resolve("exported.xml").toFile();
        onEdt(() -> SwingUtilities.invokeLater(() ->
                find(page, JButton.class, b -> text("settings.exportFontQueries").equals(b.getText())).doClick()));
        JFileChooser chooser = waitFor(() -> findIn(JFileChooser.class, c -> true), "export file chooser");
        onEdt(() -> {
            chooser.setSelectedFile(exported);
            chooser.approveSelection();
        });
        waitFor(() -> exported.exists() && read(exported).contains("Helvetica-Bold") ? exported : null, "exported file");
        pressOk(again);

        String kept = read(new File(FontQueryStore.FONT_QUERIES_SRC_FILE_PATH));
        assertTrue(kept.contains("<name>Titles</name>") && kept.contains("Helvetica-Bold"), kept);
        assertTrue(new FontQueryStore().readAllFontQueriesNames().containsKey("Titles"));
    }

    // ---- J51: the templates page previews the selected template as a sample index PDF ----
    @Test
    void j51TemplatePreviewWritesASampleIndex() throws Exception {
        CategoriesImportPanel settings = openSettings("settings.node.templates");
        File temp = new File(GlobalState.getUserHomeTempFolderPath());
        onEdt(() -> find(find(settings, ButtonHandler.class, p -> true), JButton.class,
                b -> text("settings.previewTemplate").equals(b.getText())).doClick());
        String sample = waitFor(() -> {
            File[] found = temp.listFiles((dir, name) -> name.endsWith(".pdf"));
            if (found == null || found.length == 0) {
                return null;
            }
            try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.pdmodel.PDDocument.load(found[0])) {
                String text = new org.apache.pdfbox.util.PDFTextStripper().getText(pdf);
                return text.contains("Alphabet") ? text : null; // the first word of defaults/sampleIndex.txt
            } catch (Exception stillWriting) {
                return null;
            }
        }, "sample index PDF");
        onEdt(() -> find(settings, JButton.class, b -> text("settings.cancel").equals(b.getText())).doClick());
        assertTrue(sample.contains("Astronomy"), sample);
    }

    // ---- J52 rules: a font package is a zip of exactly 4 files that all stay inside the fonts folder ----
    @Test
    void j52FontPackageRules() throws Exception {
        String family = "SettingsBTestFont";
        String[] four = {family + ".ttf", family + "-Bold.ttf", family + "-Italic.ttf", family + "-BoldItalic.ttf"};
        File three = zip("three.zip", java.util.Arrays.copyOf(four, 3));
        File escaping = zip("escaping.zip", new String[] {four[0], four[1], four[2], "../" + four[3]});
        File good = zip("good.zip", four);
        app.settings.FontTemplateXml importer = new app.settings.FontTemplateXml();
        assertEquals(0, importer.importFontFiles(new ArrayList<>(List.of(three.getPath(), escaping.getPath()))));
        File fonts = new File(new com.controllers.common.ProjectController().getAbsolutePathOfFile("fonts"));
        assertFalse(new File(fonts.getParentFile(), four[3]).exists(), "no entry is written outside the fonts folder");
        try {
            assertEquals(1, importer.importFontFiles(new ArrayList<>(List.of(good.getPath()))));
            for (String name : four) {
                assertTrue(new File(fonts, name).exists(), name);
            }
        } finally {
            for (String name : four) {
                new File(fonts, name).delete();
            }
        }
    }

    private static File zip(String name, String[] entries) throws Exception {
        File file = home.resolve(name).toFile();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new java.util.zip.ZipEntry(entry));
                out.write(new byte[] {0, 1, 0, 0});
                out.closeEntry();
            }
        }
        return file;
    }

    // ---- helpers ----

    private static void newFontQuery(CategoriesImportPanel settings, String name, String font, String sizes) throws Exception {
        onEdt(() -> SwingUtilities.invokeLater(() ->
                find(find(settings, ActionController.class, p -> true), JButton.class,
                        b -> text("settings.newFontQuery").equals(b.getText())).doClick()));
        FontQueryEditorDialog editor = (FontQueryEditorDialog) waitFor(() -> showingWindow(w -> w instanceof FontQueryEditorDialog), "font query editor");
        onEdt(() -> {
            List<JTextField> fields = all(editor, JTextField.class);
            fields.get(0).setText(name);
            find(editor, JTextArea.class, a -> true).setText(font);
            fields.get(1).setText(sizes);
        });
        String save = GlobalState.getBundle().getString(strings.StringDecoder.decode(1006));
        onEdt(() -> find(editor, JButton.class, b -> save.equals(b.getText())).doClick());
        waitFor(() -> editor.isShowing() ? null : editor, "editor closed");
        waitFor(() -> listContainsAny(settings, name) ? settings : null, "new query listed");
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
        onEdt(() -> find(settings, JButton.class, b -> text("settings.ok").equals(b.getText())).doClick());
        waitFor(() -> settings.isShowing() ? null : settings, "settings closed");
    }

    private static SettingsManager readSettings() {
        SettingsManager manager = new SettingsManager();
        manager.readUserSettings(StringLookup.StringDecoder.decode(-10719));
        return manager;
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

    private static boolean listContains(JList list, Object value) {
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (value.equals(list.getModel().getElementAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean listContainsAny(Container root, Object value) {
        return !all(root, JList.class).stream().filter(l -> listContains(l, value)).toList().isEmpty();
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
        List<T> found = all(root, type);
        return found.stream().filter(test).findFirst().orElse(null);
    }

    private static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root instanceof javax.swing.JMenu menu ? menu.getMenuComponents() : root.getComponents()) {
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

    private static <T> T waitFor(java.util.concurrent.Callable<T> probe, String what) throws Exception {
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
