/*
 * Drives the step-3 results window through its toolbar, popups, dialogs and shortcut dispatcher,
 * and checks each words job by what the table then shows and what GlobalState holds. reachStep3
 * starts the program once and walks it to step 3, so every test shares one table and one list of
 * words, and renames, merges, additions and deletions from one test remain for the others. Rows
 * are found by the title in column 2, and the helpers that read the table read it again when the
 * event thread refills it during a read. After each test, any exception collected from the event
 * thread fails that test.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.UNCAUGHT;
import static testsupport.ProgramUi.all;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.choose;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.find;
import static testsupport.ProgramUi.findIn;
import static testsupport.ProgramUi.mouse;
import static testsupport.ProgramUi.onEdt;
import static testsupport.ProgramUi.showing;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.textOf;
import static testsupport.ProgramUi.waitFor;
import static testsupport.ProgramUi.window;

import java.awt.KeyEventDispatcher;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.Loader;
import com.views.editResults.CancelableDialog;
import com.views.editResults.EditResultsView;
import com.views.editResults.FontEditDialog;
import com.views.editResults.ItemFilterDialog;
import com.views.editResults.WordEditDialog;

import app.wordindex.TextStyle;
import app.wordindex.WordLabel;
import testsupport.ProgramUi;
import testsupport.TestPrograms;

/**
 * J29-J41: the step-3 window reached the program's way (Loader, step 1, step 2, Generate, Show Results) on a 9-page
 * PDF, each job on its own words of it: Jupiter Saturn Monday Friday Apple Banana Neptune Mercury Tuesday Orange,
 * Chapter, planet, page.
 */
class Step3jobsWordsJobsTest {

    /**
     * Static, so the single walk to step 3 serves every test.
     */
    static Path dir;
    static EditResultsView view;
    static JTable table;

    @BeforeAll
    static void reachStep3() throws Exception {
        dir = TestPrograms.freshHome();
        File pdf = TestPrograms.makePdf(dir, "nine.pdf", 9, null);
        Loader.main(new String[0]);
        // Collection of uncaught exceptions starts here, after Loader.main, so exceptions from
        // this point on land in UNCAUGHT for the check that runs after each test.
        ProgramUi.collectUncaught();
        view = ProgramUi.walkToStep3(ProgramUi.proceedWithTrial(), pdf);
        assertNotNull(view, "the step-3 window");
        // Columns read by the tests: 0 the enabled box, 2 the title, 3 the count, 4 the pages, and
        // 8 the id that keys GlobalState's word maps.
        table = view.getEditResultsTable();
    }

    @AfterEach
    void nothingThrownOnTheEventThread() {
        // The list is copied and then cleared, so a test's event-thread errors are reported once
        // and are not carried into the next test.
        java.util.List<Throwable> thrown = new java.util.ArrayList<>(UNCAUGHT);
        UNCAUGHT.clear();
        assertTrue(thrown.isEmpty(), () -> "uncaught: " + thrown);
    }

    /** Selects the rows of the words with these titles, as clicks and Ctrl+clicks do. */
    private static void selectWords(JTable table, String... titles) throws Exception {
        onEdt(() -> {
            // The first title replaces the selection (toggle false) and each later title is added
            // to it (toggle true); column 2 is the title column.
            boolean first = true;
            for (String title : titles) {
                table.changeSelection(row(table, title), 2, !first, false);
                first = false;
            }
        });
    }

    /** The row showing the word title, or -1. */
    private static int row(JTable table, String title) {
        try {
            for (int r = 0; r < table.getRowCount(); r++) {
                if (title.equals(table.getValueAt(r, 2))) {
                    return r;
                }
            }
        } catch (IndexOutOfBoundsException refilled) { // the event thread refilled the table meanwhile: read it again
            // The loop reads the row count and the cells without a lock, so a refill between the
            // two reads throws; the recursive call reads the refilled rows.
            return row(table, title);
        }
        return -1;
    }

    private static Object cell(JTable table, String title, int column) {
        int r = row(table, title);
        // A missing word gives null rather than an exception, so an assert on it fails as a
        // mismatch of values.
        return r < 0 ? null : table.getValueAt(r, column);
    }

    private static AbstractButton toolbar(String key) {
        return button(view, text(key));
    }

    /** Presses a toolbar button that opens a popup (Format, Tools) and clicks the popup item with the text. */
    private static void popupItem(String key, String itemText) throws Exception {
        AbstractButton item = null;
        // At most three presses, each followed by a wait of up to 2 s for a showing item with that
        // text in any window.
        for (int press = 0; press < 3 && item == null; press++) {
            Thread.sleep(400); // the button ignores a press within 300 ms of its popup closing (the press that closes it)
            // false asks for a plain press; wordPopupItem passes true for its right click.
            mouse(toolbar(key), 5, 5, false);
            item = waitFor(() -> findIn(Window.class, AbstractButton.class, x -> itemText.equals(x.getText()) && x.isShowing()), 2000);
        }
        assertNotNull(item, itemText);
        click(item);
    }

    /** Selects the word, opens its popup by a right click on its row and clicks the popup item with the text of the key. */
    private static void wordPopupItem(String title, String key) throws Exception {
        selectWords(table, title);
        // The y coordinate is 3 pixels into the word's row in column 2, and x is 5 pixels from the
        // table's left edge.
        mouse(table, 5, table.getCellRect(row(table, title), 2, true).y + 3, true);
        AbstractButton item = waitFor(() -> findIn(Window.class, AbstractButton.class,
                x -> text(key).equals(x.getText()) && x.isShowing()), 5000);
        assertNotNull(item, "the word's popup");
        click(item);
    }

    private static WordEditDialog wordDialog() throws InterruptedException {
        WordEditDialog dialog = window(WordEditDialog.class, 10000);
        assertNotNull(dialog, "the word dialog");
        return dialog;
    }

    /** Add, fill title, count and pages, Save: the way J30 adds a word. */
    private static void addWord(String title, String count, String pages) throws Exception {
        click(toolbar("editResults.addButton"));
        WordEditDialog dialog = wordDialog();
        onEdt(() -> {
            // The first text field takes the title and the second the count; the pages go into the
            // text area as typed, for example "2, 4".
            all(dialog, JTextField.class).get(0).setText(title);
            all(dialog, JTextField.class).get(1).setText(count);
            find(dialog, JTextArea.class, a -> true).setText(pages);
        });
        click(button(dialog, textOf(1006)));
        // The lambda returns true only once the dialog has stopped showing, and null keeps waitFor
        // polling.
        assertTrue(waitFor(() -> dialog.isShowing() ? null : true, 10000) != null, "the add dialog closes");
    }

    @Test
    void j29SearchAndFilterTheWords() throws Exception {
        // Mercury has no "an", while Banana and Orange do, so the search for "an" is expected to
        // drop Mercury and keep the other two.
        assertTrue(row(table, "Orange") >= 0 && row(table, "Mercury") >= 0);
        JTextField search = find(view, JTextField.class, f -> true);
        onEdt(() -> search.setText("an"));
        click(toolbar("editResults.goButton"));
        // The search is taken as done once Mercury's row has disappeared.
        waitFor(() -> row(table, "Mercury") < 0 ? true : null, 5000);
        assertTrue(row(table, "Banana") >= 0 && row(table, "Orange") >= 0 && row(table, "Mercury") < 0);
        click(toolbar("editResults.clearButton"));
        waitFor(() -> row(table, "Mercury") >= 0 ? true : null, 5000);

        // Orange is unchecked directly through setValueAt on column 0, and the next assert reads
        // the table straight away with no wait.
        onEdt(() -> table.setValueAt(false, row(table, "Orange"), 0)); // unchecking its box
        assertEquals(-1, row(table, "Orange"), "a disabled word leaves the active words");
        JList<?> filters = find(view, JList.class, l -> true);
        // Index 1 is selected and then its cell is clicked 3 pixels into its bounds; the table
        // must then hold a single row, Orange's.
        onEdt(() -> filters.setSelectedIndex(1));
        mouse(filters, 5, filters.getCellBounds(1, 1).y + 3, false);
        assertEquals(textOf(19011), filters.getSelectedValue().toString());
        assertEquals(1, table.getRowCount());
        assertEquals(textOf(6635), cell(table, "Orange", 7));
        // Index 0 is selected and clicked again, and Mercury must be back in the table.
        onEdt(() -> filters.setSelectedIndex(0));
        mouse(filters, 5, 3, false);
        assertTrue(row(table, "Mercury") >= 0);
    }

    @Test
    void j30AddAWord() throws Exception {
        addWord("Venus", "3", "2, 4");
        assertEquals(3, cell(table, "Venus", 3));
        // The pages typed as "2, 4" show as "2,4", with the space dropped.
        assertEquals("2,4", cell(table, "Venus", 4));
        assertEquals(textOf(9316), cell(table, "Venus", 7));
    }

    @Test
    void j31EditAWordsTitlePagesAndType() throws Exception {
        selectWords(table, "Chapter"); // on pages 1-9: the dialog shows them as the range 1-9
        click(toolbar("editResults.editButton"));
        WordEditDialog dialog = wordDialog();
        assertEquals("1-9", find(dialog, JTextArea.class, a -> true).getText());
        onEdt(() -> {
            all(dialog, JTextField.class).get(0).setText("Chapters");
            // The typed "1-3, 5" must come back as "1-3,5": the range is kept and the space
            // dropped.
            find(dialog, JTextArea.class, a -> true).setText("1-3, 5");
            find(dialog, JComboBox.class, c -> true).setSelectedIndex(1); // Header
        });
        click(button(dialog, textOf(7736)));
        assertTrue(waitFor(() -> dialog.isShowing() ? null : true, 10000) != null, "Save closes the dialog (after refilling the table)");
        // The old title has gone, so the word was renamed rather than copied.
        assertEquals(-1, row(table, "Chapter"));
        assertEquals("1-3,5", cell(table, "Chapters", 4));
        assertEquals(textOf(1368), cell(table, "Chapters", 5));
        assertEquals(textOf(3550), cell(table, "Chapters", 7));
    }

    /** The sub-words picker (the word's popup > sub-headers) paints its rows' stripes. */
    @Test
    void j31SubWordsPickerShowsItsRowStripes() throws Exception {
        wordPopupItem("Saturn", "editResults.subHeadersItem");
        ItemFilterDialog picker = window(ItemFilterDialog.class, 10000);
        assertNotNull(picker, "the sub-words picker");
        JTable words = find(picker, JTable.class, t -> true);
        // Checks cell (0, 1), the first row of the picker's table.
        assertTrue(ProgramUi.paintsCellBackground(words, 0, 1), "the first row shows its stripe");
        onEdt(picker::dispose);
    }

    @Test
    void j32MergeTwoWords() throws Exception {
        // Both words are selected, and in the merge dialog the second combo box names Tuesday as
        // the word that remains.
        selectWords(table, "Monday", "Tuesday");
        click(toolbar("editResults.mergeButton"));
        WordEditDialog dialog = wordDialog();
        onEdt(() -> all(dialog, JComboBox.class).get(1).setSelectedItem("Tuesday"));
        click(button(dialog, textOf(1006)));
        waitFor(() -> row(table, "Monday") < 0 ? true : null, 10000);
        assertEquals(-1, row(table, "Monday"));
        assertEquals(4, cell(table, "Tuesday", 3));
        assertEquals(textOf(3946), cell(table, "Tuesday", 7));
    }

    @Test
    void j33FindAndMergeDuplicates() throws Exception {
        // JUPITER is added with count 1 on page 9, so it differs from Jupiter only in case.
        addWord("JUPITER", "1", "9");
        popupItem("editResults.toolsButton", text("editResults.findDuplicatesItem"));
        CancelableDialog dialog = window(CancelableDialog.class, 10000);
        assertNotNull(dialog);
        click(button(dialog, text("mergeList.mergeButton")));
        answer("", JOptionPane.OK_OPTION, 10000);
        // The asserts expect the merged word under the lower-case title, with neither Jupiter nor
        // JUPITER left and a count of 2.
        waitFor(() -> row(table, "jupiter") >= 0 ? true : null, 5000);
        assertEquals(-1, row(table, "Jupiter"));
        assertEquals(-1, row(table, "JUPITER"));
        assertEquals(2, cell(table, "jupiter", 3)); // 1 found + 1 added
    }

    @Test
    void j34MergePlurals() throws Exception {
        addWord("planets", "2", "3");
        // planet's count is read before the merge, so the assert can expect it to grow by exactly
        // the 2 of the added plural.
        int before = (Integer) cell(table, "planet", 3);
        popupItem("editResults.toolsButton", text("editResults.mergePluralsItem"));
        CancelableDialog dialog = window(CancelableDialog.class, 10000);
        assertNotNull(dialog);
        click(button(dialog, text("mergeList.mergeButton")));
        answer("", JOptionPane.OK_OPTION, 10000);
        waitFor(() -> row(table, "planets") < 0 ? true : null, 5000);
        assertEquals(-1, row(table, "planets"));
        assertEquals(before + 2, cell(table, "planet", 3));
    }

    @Test
    void j35UppercaseATitle() throws Exception {
        selectWords(table, "Saturn");
        popupItem("editResults.formatButton", textOf(3154));
        answer("", JOptionPane.OK_OPTION, 10000);
        assertTrue(row(table, "SATURN") >= 0);
        assertEquals(-1, row(table, "Saturn"));
    }

    @Test
    void j36MakeAWordBold() throws Exception {
        selectWords(table, "Mercury");
        // Column 8 gives the word's id, the key under which GlobalState keeps its chosen style.
        String id = (String) cell(table, "Mercury", 8);
        click(toolbar("editResults.fontButton"));
        FontEditDialog dialog = window(FontEditDialog.class, 10000);
        assertNotNull(dialog, "the font dialog (it starts from the template's font)");
        JToggleButton bold = find(dialog, JToggleButton.class, b -> true);
        mouse(bold, 3, 3, false); // the dialog follows the toggle on the mouse release
        click(button(dialog, textOf(7736)));
        waitFor(() -> dialog.isShowing() ? null : true, 5000);
        TextStyle style = (TextStyle) GlobalState.getWordsFontsMap().get(id);
        assertNotNull(style);
        assertTrue(style.getFont().isBold());
        assertEquals(textOf(3550), cell(table, "Mercury", 7));
    }

    @Test
    void j37Shift1AppliesTheFirstLabel() throws Exception {
        selectWords(table, "Banana");
        String id = (String) cell(table, "Banana", 8);
        // the window's activation installs the program's shortcut dispatcher; the focus manager hands it the key events
        onEdt(() -> view.dispatchEvent(new WindowEvent(view, WindowEvent.WINDOW_ACTIVATED)));
        // The dispatcher is called directly instead of through the focus manager, so the check
        // does not depend on which window has focus.
        KeyEventDispatcher shortcuts = GlobalState.getKeyEventDispatcher();
        assertNotNull(shortcuts);
        // A key release of 1 with Shift held, sent as if from the table.
        onEdt(() -> shortcuts.dispatchKeyEvent(new KeyEvent(table, KeyEvent.KEY_RELEASED, System.currentTimeMillis(),
                InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_1, KeyEvent.CHAR_UNDEFINED)));
        // Polls up to 5 s for a label stored under the word's id.
        WordLabel label = (WordLabel) waitFor(() -> GlobalState.getWordsLabelsMap().get(id), 5000);
        assertNotNull(label, "Shift+1 labels the word (the labels sorted first have no shortcut)");
        assertEquals("Important", label.getLabelName());
    }

    @Test
    void j38DuplicateAndDeleteWords() throws Exception {
        wordPopupItem("Apple", "editResults.duplicateItem");
        // The duplicate shows as a second row with the same title.
        waitFor(() -> count("Apple") == 2 ? true : null, 5000);
        assertEquals(2, count("Apple"));

        selectWords(table, "Neptune");
        click(toolbar("editResults.deleteButton"));
        // answer returns the message of the dialog it answers, which must be the delete
        // confirmation; YES confirms the deletion.
        assertEquals(text("editResults.deleteConfirm"), answer("", JOptionPane.YES_OPTION, 10000));
        waitFor(() -> row(table, "Neptune") < 0 ? true : null, 5000);
        assertEquals(-1, row(table, "Neptune"));
        // The title must be gone from GlobalState's titles map as well, not only from the table.
        assertFalse(GlobalState.getWordsTitlesMap().containsValue("Neptune"));
    }

    private static int count(String title) {
        int n = 0;
        try {
            for (int r = 0; r < table.getRowCount(); r++) {
                n += title.equals(table.getValueAt(r, 2)) ? 1 : 0;
            }
        } catch (IndexOutOfBoundsException refilled) { // the event thread refilled the table meanwhile: count again
            // Counted again from scratch, for the same reason as in row.
            return count(title);
        }
        return n;
    }

    @Test
    void j39UndoThreeLevelsThenRedo() throws Exception {
        // Each format step turns titles[i] into titles[i + 1], so the word goes Friday, FRIDAY,
        // friday, FRIDAY, friday.
        String[] titles = {"Friday", "FRIDAY", "friday", "FRIDAY", "friday"};
        for (int i = 0; i < 4; i++) { // four undo states: UPPER, lower, UPPER, lower
            selectWords(table, titles[i]);
            // Even steps use one format item and odd steps the other, alternating between upper
            // and lower case as the titles list expects.
            popupItem("editResults.formatButton", textOf(i % 2 == 0 ? 3154 : 3198));
            answer("", JOptionPane.OK_OPTION, 10000);
            assertTrue(row(table, titles[i + 1]) >= 0, titles[i + 1]);
        }
        AbstractButton undo = toolbar("editResults.undoButton");
        AbstractButton redo = toolbar("editResults.redoButton");
        // Three undos are taken from the last state, friday: i = 3 expects FRIDAY, i = 2 friday,
        // and i = 1 FRIDAY.
        for (int i = 3; i > 0; i--) {
            assertTrue(undo.isEnabled(), "undo to " + titles[i]);
            onEdt(undo::doClick);
            assertTrue(row(table, titles[i]) >= 0, titles[i]);
        }
        // Four changes were made, but after three undos undo is disabled.
        assertFalse(undo.isEnabled(), "only three levels");
        onEdt(redo::doClick);
        // After the redo the title is friday again, titles[2], the state the last undo left.
        assertTrue(row(table, "friday") >= 0, "redo goes back to the state before the last undo");
        assertTrue(undo.getToolTipText().startsWith(text("editResults.undoButton")));
    }

    @Test
    void j40ImportAWordsFile() throws Exception {
        File words = dir.resolve("import.pidx").toFile();
        // A minimal project file holding one word, Pluto, with count 2 on pages 2 and 3.
        Files.writeString(words.toPath(), "<?xml version=\"1.1\" encoding=\"UTF-8\" standalone=\"no\"?><project><version>2.4</version>"
                + "<words><word><id>Pluto_1</id><title>Pluto</title><pages>2,3</pages><count>2</count></word></words></project>");
        popupItem("editResults.toolsButton", text("editResults.importItem"));
        choose(words, 10000);
        answer("", JOptionPane.OK_OPTION, 10000);
        waitFor(() -> row(table, "Pluto") >= 0 ? true : null, 5000);
        // The pages written as "2,3" show as "2-3", because consecutive pages are joined into a
        // range.
        assertEquals("2-3", cell(table, "Pluto", 4));
        // The imported word's id, read from column 8, must be among GlobalState's imported ids.
        assertTrue(GlobalState.getImportedWordsIDs().contains(cell(table, "Pluto", 8)));
    }

    @Test
    void j41ExportTheSelectedWordsAsText() throws Exception {
        selectWords(table, "Tuesday", "Banana");
        popupItem("editResults.toolsButton", text("editResults.exportItem"));
        // The export dialog is found among showing dialogs by its title text.
        javax.swing.JDialog dialog = waitFor(() -> showing(javax.swing.JDialog.class, d -> text("export.title").equals(d.getTitle())), 10000);
        assertNotNull(dialog, "the export dialog");
        click(button(dialog, text("export.textFileRadio")));
        click(button(dialog, text("export.exportButton")));
        File out = dir.resolve("words.txt").toFile();
        choose(out, 10000);
        // The report is filled with 2 and 0, and 2 matches the two selected words.
        assertEquals(java.text.MessageFormat.format(text("export.report"), 2, 0), answer("", JOptionPane.OK_OPTION, 10000));
        String written = Files.readString(out.toPath());
        // Orange was not selected, so it must be absent from the file.
        assertTrue(written.contains("Tuesday") && written.contains("Banana") && !written.contains("Orange"), written);
    }

    /** A page outside the PDF is refused with the page-numbers message and the word is not added. */
    @Test
    void addingAWordOnAPageOutsideThePdfIsRefused() throws Exception {
        click(toolbar("editResults.addButton"));
        WordEditDialog dialog = wordDialog();
        onEdt(() -> {
            all(dialog, JTextField.class).get(0).setText("Ceres");
            all(dialog, JTextField.class).get(1).setText("1");
            // Page 12 lies past the 9 pages of the PDF.
            find(dialog, JTextArea.class, a -> true).setText("2, 12");
        });
        click(button(dialog, textOf(1006)));
        assertEquals(textOf(3604), answer("", JOptionPane.OK_OPTION, 10000));
        // After the refusal the dialog stays open; it is then closed with its other button, and
        // the word must not have been added.
        assertTrue(dialog.isShowing());
        click(button(dialog, textOf(7748)));
        waitFor(() -> dialog.isShowing() ? null : true, 5000);
        assertEquals(-1, row(table, "Ceres"));
    }

    /** "Words on pages..." asks for the pages; cancelling the question leaves the table as it was, also when it is the filter shown. */
    @Test
    void pagesFilterAsksAndCancelKeepsTheTable() throws Exception {
        JList<?> filters = find(view, JList.class, l -> true);
        int rows = table.getRowCount();
        choosePagesFilter(filters, null);
        // After the cancel the list shows index 0 again, the filter the table still keeps.
        assertEquals(0, filters.getSelectedIndex(), "the list shows the filter the table keeps");
        assertEquals(rows, table.getRowCount());

        choosePagesFilter(filters, "4");
        java.util.List<Object> onPage4 = titles();
        // Apple must be among the words on page 4 and Mercury must not.
        assertTrue(onPage4.contains("Apple") && !onPage4.contains("Mercury"), onPage4.toString());
        choosePagesFilter(filters, null); // the question of the filter shown
        // Cancelling the question of the filter already shown keeps the page-4 rows and the pages
        // filter's entry in the list.
        assertEquals(onPage4, titles(), "its rows stay");
        assertEquals(textOf(19517), filters.getSelectedValue().toString());
        onEdt(() -> filters.setSelectedIndex(0));
        mouse(filters, 5, 3, false);
    }

    /** Clicks "Words on pages..." and answers its question with the pages, or cancels it (null). */
    private static void choosePagesFilter(JList<?> filters, String pages) throws Exception {
        // The index of the pages filter in the list; the list is both selected and clicked at this
        // index.
        int pagesFilter = 13;
        onEdt(() -> filters.setSelectedIndex(pagesFilter));
        Thread click = new Thread(() -> { // the question is modal: the click waits for it
            try {
                mouse(filters, 5, filters.getCellBounds(pagesFilter, pagesFilter).y + 3, false);
            } catch (Exception e) {
                UNCAUGHT.add(e);
            }
        });
        click.start();
        // The test thread waits here while the click's thread is blocked by the modal question.
        JOptionPane question = waitFor("the pages question", 10000, () -> findIn(JDialog.class, JOptionPane.class, p -> true));
        onEdt(() -> {
            find(question, JTextField.class, f -> true).setText(pages);
            // A null pages value means cancel: the field is set to null and the Cancel button is
            // found by the look and feel's label from UIManager.
            button(question, UIManager.getString(pages == null ? "OptionPane.cancelButtonText" : "OptionPane.okButtonText")).doClick();
        });
        // Waits up to 10 s for the click's thread to end, so it has returned before the test goes
        // on.
        click.join(10000);
    }

    private static java.util.List<Object> titles() {
        java.util.List<Object> titles = new java.util.ArrayList<>();
        // Titles are taken from column 2 in row order, so two reads compare equal only if they
        // hold the same rows in the same order.
        for (int r = 0; r < table.getRowCount(); r++) {
            titles.add(table.getValueAt(r, 2));
        }
        return titles;
    }
}
