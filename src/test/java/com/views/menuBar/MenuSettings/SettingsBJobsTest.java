/*
 * Drives the running program's settings dialog through its own UI and checks what each settings
 * page stores. Each test opens a page on the shared main window with openSettings and changes
 * controls on the event thread through onEdt. It then closes with OK or Cancel and reads the
 * result back from the stored settings, the font query store, the templates file, or the temp and
 * fonts folders. startProgram starts the program once, in a fresh home, so all tests share one
 * window and one set of stored files, and nothing is reset between them. Buttons that open modal
 * windows are clicked from invokeLater, and waitFor polls for the window or file that results.
 */
package com.views.menuBar.MenuSettings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.all;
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

import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.settings.FontQueryStore;
import app.settings.IndexSettings;
import app.settings.TextSettings;
import com.views.GlobalState;
import testsupport.ProgramUi;
import testsupport.TestPrograms;

/**
 * Settings jobs J49-J54 (settingsB): each opened from the step-1 window's Settings... item of the
 * program started by Loader.main, and checked by the files the program then reads (userSettings.xml, fontQueries.xml, the preview PDF, the fonts folder).
 */
class SettingsBJobsTest {

    /**
     * The fresh home for this class: the zip files, the exported query file and the test PDF are
     * written under it.
     */
    private static Path home;
    private static JFrame mainWindow;

    /**
     * Runs once for the class, so every test drives the same running program and main window;
     * freshHome is called before start so the home exists when the program starts.
     */
    @BeforeAll
    static void startProgram() throws Exception {
        home = TestPrograms.freshHome();
        mainWindow = ProgramUi.start();
    }

    // ---- J53: the writing-index page loads the saved options and saves the changed ones for the next index ----
    @Test
    void j53WritingIndexOptionsAreLoadedAndSaved() throws Exception {
        // The checkboxes are found by the texts of these keys as they stand, and the header field
        // by its current value "Index", so the field is only found while the stored header still
        // has that value.
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.writingIndex");
        JCheckBox wordCount = button(settings, JCheckBox.class, text("pageSetupPanel.emptyBorder"));
        JCheckBox pageNumbers = button(settings, JCheckBox.class, text("pageSetupPanel.enable"));
        JTextField header = find(settings, JTextField.class, f -> "Index".equals(f.getText()));
        // These first asserts check that the page shows the stored values before anything is
        // changed.
        assertTrue(pageNumbers.isSelected(), "the saved showIndexPagesNumbers=true is shown");
        assertFalse(wordCount.isSelected());
        // Nothing is stored yet: the changed controls only reach the settings file when OK closes
        // the dialog.
        onEdt(() -> {
            wordCount.setSelected(true);
            pageNumbers.setSelected(false);
            header.setText("Register");
        });
        // OK writes the options, and readSettings reads them back from the stored settings, so the
        // three asserts check the file rather than the controls.
        closeSettings(settings, "settings.ok");

        IndexSettings written = readSettings().getWritingIndex();
        assertTrue(written.isWriteWordCount());
        assertFalse(written.isShowIndexPagesNumbers());
        assertEquals("Register", written.getIndexHeader());
    }

    // ---- J54: the generating-index page saves the text-extraction options the next indexing reads ----
    @Test
    void j54TextExtractionOptionsAreSaved() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.generatingIndex");
        WordFilterPanel page = find(settings, WordFilterPanel.class, p -> true);
        // The spinner and checkbox come from the panel's static getters rather than a lookup by
        // text.
        JSpinner shortWords = WordFilterPanel.getLineSpinner(page);
        JCheckBox lowerCase = WordFilterPanel.getAllBox(page);
        onEdt(() -> {
            // The stored ignoreWordsLessThan must come back as exactly this 5.
            shortWords.setValue(5);
            lowerCase.setSelected(true);
        });
        closeSettings(settings, "settings.ok");

        TextSettings written = readSettings().getGeneratingIndex();
        assertEquals(5, written.getIgnoreWordsLessThan());
        assertTrue(written.isDealWithPDFAsSmallLetters());
        assertTrue(written.isIncludeWordsIgnoreCase(), "lower case implies ignoring case of the words to include");
    }

    // ---- J49 + J50: a new font query is kept by OK (not by Cancel) and exported to an XML file ----
    @Test
    void j49NewFontQueryIsKeptByOkAndJ50ExportsIt() throws Exception {
        // The cancel path runs first: a query made in the editor and then dropped by Cancel must
        // not reach the store, which is read fresh through a new FontQueryStore.
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.fontQueries");
        newFontQuery(settings, "Titles", "Helvetica-Bold", "18");
        closeSettings(settings, "settings.cancel");
        assertFalse(new FontQueryStore().readAllFontQueriesNames().containsKey("Titles"), "Cancel drops the new query");

        // Second round, on a new dialog: the same query is added again, selected in the page's
        // list, exported, and then kept by OK.
        CategoriesImportPanel again = openSettings(mainWindow, "settings.node.fontQueries");
        newFontQuery(again, "Titles", "Helvetica-Bold", "18");
        ActionController page = find(again, ActionController.class, p -> true);
        JList queries = find(page, JList.class, l -> true);
        onEdt(() -> queries.setSelectedValue("Titles", false));
        File exported = home.resolve("exported.xml").toFile();
        // The click is posted with invokeLater from the event thread, so onEdt returns at once
        // instead of waiting while the modal save chooser holds the click.
        onEdt(() -> SwingUtilities.invokeLater(() ->
                button(page, JButton.class, text("settings.exportFontQueries")).doClick()));
        // Waits up to 20 s for a JFileChooser inside any JDialog; approving it with the chosen
        // file makes the program write the export there.
        JFileChooser chooser = waitFor("export file chooser", 20000, () -> findIn(JDialog.class, JFileChooser.class, c -> true));
        onEdt(() -> {
            chooser.setSelectedFile(exported);
            chooser.approveSelection();
        });
        // Polls until the file exists and contains the font name, because the write can end after
        // the chooser closes; waitFor keeps polling while the supplier returns null.
        waitFor("exported file", 20000, () -> exported.exists() && read(exported).contains("Helvetica-Bold") ? exported : null);
        closeSettings(again, "settings.ok");

        // After OK, the store's source file must hold both the name element and the font, and a
        // new store read must list the name.
        String kept = read(new File(FontQueryStore.FONT_QUERIES_SRC_FILE_PATH));
        assertTrue(kept.contains("<name>Titles</name>") && kept.contains("Helvetica-Bold"), kept);
        assertTrue(new FontQueryStore().readAllFontQueriesNames().containsKey("Titles"));
    }

    // ---- J49: the font names and the colour a font query takes from a PDF, and the sorted names, are set on the event thread ----
    @Test
    void j49FontNamesAndColourFromAPdfAreSetOnTheEventThread() throws Exception {
        File pdf = TestPrograms.makePdf(home, "fonts.pdf", 2, null);
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.fontQueries");
        FontQueryEditorDialog editor = openNewFontQueryEditor(settings);
        JTextArea names = find(editor, JTextArea.class, a -> true);
        JLabel swatch = FontQueryEditorDialog.getColorPanel(editor);
        // A thread-safe list, because the listeners add from whichever thread sets the text or the
        // colour while the test thread reads the list at the end.
        List<Boolean> onEventThread = new java.util.concurrent.CopyOnWriteArrayList<>();
        onEdt(() -> {
            // The area is cleared before the listener is added, so this clearing is not recorded.
            names.setText("");
            names.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
                public void insertUpdate(javax.swing.event.DocumentEvent e) {
                    onEventThread.add(SwingUtilities.isEventDispatchThread());
                }

                public void removeUpdate(javax.swing.event.DocumentEvent e) {
                    onEventThread.add(SwingUtilities.isEventDispatchThread());
                }

                // Only insertions and removals of text are recorded; attribute changes are not.
                public void changedUpdate(javax.swing.event.DocumentEvent e) {
                }
            });
            // Each change of the swatch's background records the thread that made it.
            swatch.addPropertyChangeListener("background", e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        });

        // The import button is found by the listener class on it; choose then answers the open
        // file chooser with the PDF.
        click(buttonWith(editor, ImportFontQueriesListener.class));
        choose(pdf, 10000);
        JOptionPane fonts = waitFor("the PDF's fonts", 10000, () -> findIn(JDialog.class, JOptionPane.class, p -> true));
        onEdt(() -> {
            // Rows 0 and 1 take two of the listed fonts, and setting the value to OK_OPTION closes
            // the option pane as the OK button would.
            find(fonts, JList.class, l -> true).setSelectionInterval(0, 1);
            fonts.setValue(JOptionPane.OK_OPTION);
        });
        // Two taken names are joined by a newline, so the newline shows that the fonts have
        // arrived.
        waitFor("the fonts taken", 10000, () -> names.getText().contains("\n") ? names : null);
        // The button carrying ColumnActionListener is pressed next, and the names must then read
        // Helvetica then Helvetica-Bold, one per line.
        click(buttonWith(editor, ColumnActionListener.class));
        assertNotNull(waitFor(() -> "Helvetica\nHelvetica-Bold".equals(names.getText()) ? names : null, 10000), names.getText());

        click(buttonWith(editor, FontQueryEditorListener.class));
        choose(pdf, 10000);
        JOptionPane colours = waitFor("the PDF's colours", 10000, () -> findIn(JDialog.class, JOptionPane.class, p -> true));
        onEdt(() -> colours.setValue(JOptionPane.OK_OPTION)); // black, the only colour of its text
        waitFor("the colour taken", 10000, () -> java.awt.Color.BLACK.equals(swatch.getBackground()) ? swatch : null);
        // A single false entry means a text or colour change ran off the event thread; an empty
        // list also passes this assert.
        assertFalse(onEventThread.contains(false), "set on the event thread: " + onEventThread);
        // The editor is disposed directly, and the settings are closed with Cancel so nothing from
        // this test is stored.
        onEdt(editor::dispose);
        closeSettings(settings, "settings.cancel");
    }

    /**
     * Returns the first button whose action listeners include an instance of listenerType, for
     * buttons that are not looked up by text.
     */
    private static JButton buttonWith(Container root, Class<?> listenerType) {
        return find(root, JButton.class, b -> java.util.Arrays.stream(b.getActionListeners()).anyMatch(listenerType::isInstance));
    }

    // ---- J51: the templates page previews the selected template as a sample index PDF ----
    @Test
    void j51TemplatePreviewWritesASampleIndex() throws Exception {
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.templates");
        // The preview is looked for as a PDF in the user-home temp folder that GlobalState names.
        File temp = new File(GlobalState.getUserHomeTempFolderPath());
        onEdt(() -> button(find(settings, ButtonHandler.class, p -> true), JButton.class, text("settings.previewTemplate")).doClick());
        // Polls up to 20 s: no PDF yet, or a load that fails while the file is still being
        // written, returns null and the poll tries again; only text containing the first sample
        // word ends it.
        String sample = waitFor("sample index PDF", 20000, () -> {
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
        });
        closeSettings(settings, "settings.cancel");
        // The sample must also contain Astronomy; this is checked after the dialog is closed.
        assertTrue(sample.contains("Astronomy"), sample);
    }

    // ---- J51 editor: "Edit template..." shows the stored template, also after a cancelled edit; Save without changes keeps it ----
    @Test
    void j51TemplateEditorShowsAndKeepsTheStoredTemplate() throws Exception {
        // The templates file is read before and after; a cancelled edit followed by a Save without
        // changes must leave the Default template's elements as they were.
        File templates = new File(GlobalState.getUserHomeDBFolderPath(), "templates.xml");
        List<List<String>> before = defaultTemplate(read(templates));
        CategoriesImportPanel settings = openSettings(mainWindow, "settings.node.templates");
        ButtonHandler page = find(settings, ButtonHandler.class, p -> true);
        onEdt(() -> page.getSelector().setSelectedItem("Default"));
        // Two rounds on the same template: changes dropped by Cancel, then a Save without changes;
        // the editor is reopened each time, so the second round also checks that the cancelled
        // values did not stick.
        for (String close : new String[] {"fontManager.cancel", "fontManager.save"}) {
            onEdt(() -> button(page, JButton.class, text("settings.editTemplate")).doClick());
            FontManagerPanel editor = waitFor("template editor", 20000, () -> showing(FontManagerPanel.class));
            List<JSpinner> spinners = all(editor, JSpinner.class); // the margins, the columns, then each part's size
            List<Object> shown = new ArrayList<>();
            // The seven values are compared as boxed objects, so the types must match as well:
            // Double 1.0 is not equal to Integer 1, and the columns and header size must be
            // integers.
            spinners.subList(0, 7).forEach(s -> shown.add(s.getValue()));
            assertEquals(List.of(1.0, 1.0, 1.0, 1.0, 0.5, 2, 24), shown, "the stored margins, columns and header size");
            onEdt(() -> {
                if (close.endsWith("cancel")) { // changes that the cancel drops
                    // Spinner 5 is the columns and spinner 6 the header size, following the order
                    // noted above; both are changed only before Cancel.
                    spinners.get(5).setValue(4);
                    spinners.get(6).setValue(30);
                }
                button(editor, JButton.class, text(close)).doClick();
            });
            // waitFor returns the editor once it is no longer showing.
            waitFor("template editor closed", 20000, () -> editor.isShowing() ? null : editor);
        }
        closeSettings(settings, "settings.cancel");
        // Normalised element lists are compared, so a file rewritten with different attribute
        // order or spacing still counts as unchanged.
        assertEquals(before, defaultTemplate(read(templates)));
    }

    /** The Default template's elements, each with its attributes in name order (the file is rewritten in another layout). */
    private static List<List<String>> defaultTemplate(String templates) {
        // The block runs from the Default template's opening tag up to, but not including, the
        // first closing template tag after its name.
        String block = templates.substring(templates.indexOf("<template name=\"Default\""), templates.indexOf("</template>", templates.indexOf("name=\"Default\"")));
        List<List<String>> elements = new ArrayList<>();
        // Splitting on "<" gives one piece per tag; a piece such as part size="24" name="h"/>
        // loses its "/>" and splits on whitespace into [part, size="24", name="h"].
        for (String element : block.split("<")) {
            List<String> attributes = new ArrayList<>(List.of(element.replaceAll("/?>", "").trim().split("\\s+")));
            // Only the attributes after the element name are sorted, so that example becomes
            // [part, name="h", size="24"], the same list as for the tag written with its
            // attributes the other way round.
            attributes.subList(1, attributes.size()).sort(null);
            elements.add(attributes);
        }
        return elements;
    }

    // ---- J52 rules: a font package is a zip of exactly 4 files that all stay inside the fonts folder ----
    @Test
    void j52FontPackageRules() throws Exception {
        // Four file names of one family: regular, bold, italic and bold italic.
        String family = "SettingsBTestFont";
        String[] four = {family + ".ttf", family + "-Bold.ttf", family + "-Italic.ttf", family + "-BoldItalic.ttf"};
        // Three packages: one with only three entries, one with four whose last entry path starts
        // with "../", and one with the proper four.
        File three = zip("three.zip", java.util.Arrays.copyOf(four, 3));
        File escaping = zip("escaping.zip", new String[] {four[0], four[1], four[2], "../" + four[3]});
        File good = zip("good.zip", four);
        app.settings.FontTemplateXml importer = new app.settings.FontTemplateXml();
        // Both bad packages together yield 0, while the good one alone yields 1, so the return
        // counts the packages that were accepted.
        assertEquals(0, importer.importFontFiles(new ArrayList<>(List.of(three.getPath(), escaping.getPath()))));
        // The fonts folder is resolved through ProjectController; the "../" entry would land in
        // its parent, which the next assert checks.
        File fonts = new File(new com.controllers.common.ProjectController().getAbsolutePathOfFile("fonts"));
        assertFalse(new File(fonts.getParentFile(), four[3]).exists(), "no entry is written outside the fonts folder");
        // The finally block deletes the four imported files, so the fonts folder is restored even
        // when an assert fails.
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

    /**
     * Each entry holds the same four bytes; the test checks the files' names and where they land,
     * not their contents.
     */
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

    /** The font query page's New button: its editor for a new query. */
    private static FontQueryEditorDialog openNewFontQueryEditor(CategoriesImportPanel settings) throws Exception {
        // The click is posted with invokeLater, as for the export, so a modal editor cannot hold
        // onEdt; the test then waits up to 20 s for the editor to show.
        onEdt(() -> SwingUtilities.invokeLater(() ->
                button(find(settings, ActionController.class, p -> true), JButton.class, text("settings.newFontQuery")).doClick()));
        return waitFor("font query editor", 20000, () -> showing(FontQueryEditorDialog.class));
    }

    private static void newFontQuery(CategoriesImportPanel settings, String name, String font, String sizes) throws Exception {
        FontQueryEditorDialog editor = openNewFontQueryEditor(settings);
        onEdt(() -> {
            // The text fields are taken by order, the first for the name and the second for the
            // sizes, while the text area takes the font name.
            List<JTextField> fields = all(editor, JTextField.class);
            fields.get(0).setText(name);
            find(editor, JTextArea.class, a -> true).setText(font);
            fields.get(1).setText(sizes);
        });
        // The confirming button is clicked in a second onEdt call, after the fields have been
        // filled.
        onEdt(() -> button(editor, JButton.class, textOf(1006)).doClick());
        waitFor("editor closed", 20000, () -> editor.isShowing() ? null : editor);
        // The query must then appear in a list; every JList under the settings is searched, so the
        // exact list does not need to be known.
        waitFor("new query listed", 20000, () -> listContainsAny(settings, name) ? settings : null);
    }

    private static boolean listContainsAny(Container root, Object value) {
        // True when at least one JList under root contains the value.
        return !all(root, JList.class).stream().filter(l -> listContains(l, value)).toList().isEmpty();
    }
}
