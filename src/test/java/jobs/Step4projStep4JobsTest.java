/*
 * Starts the program on a fresh 5-page PDF, walks it to step 4 and drives the three outputs there:
 * appending to a PDF, a new PDF and a text file. Setup finds each check box by its label and takes
 * the text field that follows it, keeping both in static arrays where index 0 is append, 1 the new
 * PDF and 2 the text file. Tests run by their Order value, not source order, so the drop test
 * (Order 4) runs before the no-letters test (Order 5), and boxes and fields keep their state from
 * one test to the next. The written files are checked by reading their text back with PDFBox.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.drop;
import static testsupport.ProgramUi.find;
import static testsupport.ProgramUi.onEdt;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.window;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.views.GlobalState;
import com.views.displayResults.DisplayFilterController;
import com.views.displayResults.DisplayResultsPanel;
import com.views.editResults.EditResultsView;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/**
 * J42 (step 3 -> 4), J43 (write the index into a PDF, a new PDF and a text file with the template chosen in the
 * settings) and J44 (drop PDFs onto the output fields), on a 5-page PDF indexed from the program's start.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Step4projStep4JobsTest {

    private static Path home;
    private static DisplayResultsPanel step4;
    /**
     * boxes[i] and fields[i] belong to the label keys[i] set up below.
     */
    private static JCheckBox[] boxes = new JCheckBox[3];
    /**
     * Filled from the component after each box, so a change in the panel's layout breaks the cast.
     */
    private static JTextField[] fields = new JTextField[3];

    @BeforeAll
    static void startAndGoToStep4() throws Exception {
        home = TestPrograms.freshHome();
        File pdf = TestPrograms.makePdf(home, "book.pdf", 5, null);
        step4 = ProgramUi.walkToStep4(ProgramUi.start(), pdf);
        String[] keys = {"displayResults.appendPdf", "displayResults.newPdf", "displayResults.newText"};
        for (int i = 0; i < 3; i++) {
            // Copied into an effectively final local so the lambda can use it.
            String label = text(keys[i]);
            boxes[i] = find(step4, JCheckBox.class, b -> label.equals(b.getText()));
            // each path field follows its check box in the window
            fields[i] = (JTextField) boxes[i].getParent().getComponent(boxes[i].getParent().getComponentZOrder(boxes[i]) + 1);
        }
    }

    /**
     * Text of the pages from firstPage to the end; finally closes the document even when stripping
     * throws.
     */
    private static String read(File pdf, int firstPage) throws Exception {
        PDDocument document = PDDocument.load(pdf);
        try {
            PDFTextStripper stripper = new PDFTextStripper();
            // Pages count from 1: firstPage 4 on the 3-page target skips its own pages and reads
            // the appended index.
            stripper.setStartPage(firstPage);
            return stripper.getText(document);
        } finally {
            document.close();
        }
    }

    private static int pages(File pdf) throws Exception {
        PDDocument document = PDDocument.load(pdf);
        try {
            return document.getNumberOfPages();
        } finally {
            document.close();
        }
    }

    @Test
    @Order(1)
    void j42NextInStep3OpensStep4WithTheStatistics() throws Exception {
        assertNotNull(step4, "step 3's Next opens step 4");
        // A timeout of 0 makes a single check without waiting.
        assertNull(window(EditResultsView.class, 0), "step 3 is hidden");
        JLabel pagesIndexed = find(step4, JLabel.class, l -> l.getText().equals(text("displayResults.pagesIndexed")));
        // The value label is the component right after its caption label in the parent.
        JLabel value = (JLabel) pagesIndexed.getParent().getComponent(pagesIndexed.getParent().getComponentZOrder(pagesIndexed) + 1);
        // The label may be filled after the window shows, so it is polled for up to 5 s; 5 matches
        // the pages of the PDF made in setup.
        assertEquals("5", ProgramUi.waitFor(() -> value.getText().isEmpty() ? null : value.getText(), 5000));
        // Save starts disabled because no output box is ticked yet.
        assertFalse(button(step4, text("displayResults.save")).isEnabled(), "no output chosen yet");
    }

    @Test
    @Order(2)
    void j43WritesTheIndexWithTheTemplateChosenInTheSettings() throws Exception {
        Path settings = home.resolve(".pdfindexgenerator/DB/userSettings.xml");
        // The settings file on disk is switched to the Boxed template before Save is pressed.
        Files.writeString(settings, Files.readString(settings).replace("<template>Default</template>", "<template>Boxed</template>"));
        // A 3-page target, so the appended index starts at page 4.
        File append = TestPrograms.makePdf(home, "target.pdf", 3, null);
        File newPdf = home.resolve("index.pdf").toFile();
        File newText = home.resolve("index.txt").toFile();
        String[] paths = {append.getPath(), newPdf.getPath(), newText.getPath()};
        // All three boxes are ticked and all three paths typed in a single event-thread task.
        onEdt(() -> {
            for (int i = 0; i < 3; i++) {
                boxes[i].doClick();
                fields[i].setText(paths[i]);
            }
        });
        click(button(step4, text("displayResults.save")));

        // Waits up to 30 s for the completion dialog before any output is read.
        DisplayFilterController done = window(DisplayFilterController.class, 30000);
        assertNotNull(done, "the completion dialog shows");
        onEdt(done::dispose);
        String index = read(newPdf, 1);
        // Entries appear as a word followed by its page range, e.g. Apple on pages 4 to 5.
        assertTrue(index.contains("INDEX") && index.contains("Apple, 4-5") && index.contains("Saturn, 1-2"), index);
        // More than the target's 3 pages means the index pages were added.
        assertTrue(pages(append) > 3, "index pages appended");
        String appended = read(append, 4);
        assertTrue(appended.contains("INDEX") && appended.contains("Apple, 4-5"), appended);
        // The target's own first page still comes first.
        assertTrue(read(append, 1).startsWith("Chapter 1 Jupiter"), "the PDF's own pages come first");
        List<String> lines = Files.readAllLines(newText.toPath());
        assertTrue(lines.contains("Apple, 4-5") && lines.contains("Saturn, 1-2"), lines.toString());
    }

    @Test
    @Order(3)
    void j43AppendingToAPdfThatIsNotThereIsRefused() throws Exception {
        File missing = home.resolve("missing.pdf").toFile();
        // The append box stays ticked from the test before; only its path changes to a file that
        // does not exist.
        onEdt(() -> fields[0].setText(missing.getPath()));
        click(button(step4, text("displayResults.save")));
        // Save shows the appendMissing message, which option 0 closes.
        assertEquals(text("displayResults.appendMissing"), answer("", 0, 10000));
        // Refusing must not create the missing file.
        assertFalse(missing.exists());
        // Polls up to 10 s until the step-4 window is enabled again after the message closes.
        assertNotNull(ProgramUi.waitFor(() -> step4.isEnabled() ? step4 : null, 10000), "the window is usable after the message");
    }

    @Test
    @Order(5)
    void j43WritesTheIndexWithoutIndexLetters() throws Exception {
        Path settings = home.resolve(".pdfindexgenerator/DB/userSettings.xml");
        // Switches letter headings off in the settings file before this save.
        Files.writeString(settings, Files.readString(settings).replace("<writeIndexLetters>true<", "<writeIndexLetters>false<"));
        File newPdf = home.resolve("noLetters.pdf").toFile();
        File newText = home.resolve("noLetters.txt").toFile();
        onEdt(() -> {
            // Unticks append, so only the new PDF and the text file are written; boxes 1 and 2
            // stay ticked from Order 2.
            boxes[0].doClick();
            fields[1].setText(newPdf.getPath());
            fields[2].setText(newText.getPath());
        });
        click(button(step4, text("displayResults.save")));
        DisplayFilterController done = window(DisplayFilterController.class, 30000);
        assertNotNull(done, "the completion dialog shows");
        onEdt(done::dispose);
        // Splits on any line break the text stripper gives.
        List<String> lines = List.of(read(newPdf, 1).split("\\R"));
        assertTrue(lines.contains("Apple, 4-5") && lines.contains("Saturn, 1-2"), lines.toString());
        // A letter heading would be a line holding one capital letter and nothing else.
        assertTrue(lines.stream().noneMatch(l -> l.matches("[A-Z]")), "no letter headings: " + lines);
        List<String> textLines = Files.readAllLines(newText.toPath());
        assertTrue(textLines.contains("Apple, 4-5") && textLines.stream().noneMatch(l -> l.matches("[A-Z]")), textLines.toString());
    }

    @Test
    @Order(4)
    void j44DroppedPdfsFillTheOutputFields() throws Exception {
        File dropped = TestPrograms.makePdf(home, "dropped.pdf", 1, null);
        // Kept to prove that a drop on the new-PDF field leaves the append path as it was.
        String appendBefore = GlobalState.getAppendPDFPath();
        drop(fields[1], dropped);
        // The field and GlobalState hold the canonical path of the dropped file.
        assertEquals(dropped.getCanonicalPath(), fields[1].getText());
        assertEquals(dropped.getCanonicalPath(), GlobalState.getNewPDFPath());
        assertEquals(appendBefore, GlobalState.getAppendPDFPath(), "the append path is left alone");

        // index.txt was written by the Order 2 test; a drop of it is ignored and the field keeps
        // the PDF.
        drop(fields[1], home.resolve("index.txt").toFile());
        assertEquals(dropped.getCanonicalPath(), fields[1].getText(), "a text file is not a PDF");

        // A drop on the append field sets the append path instead.
        drop(fields[0], dropped);
        assertEquals(dropped.getCanonicalPath(), fields[0].getText());
        assertEquals(dropped.getCanonicalPath(), GlobalState.getAppendPDFPath());
    }
}
