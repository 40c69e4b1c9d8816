/*
 * Starts the program with a project file as its only argument and checks that it opens straight
 * into its step-4 window with its words and outputs. The project is a version-2.4 resource whose
 * @DIR@ marks are replaced with a fresh home, where the PDF it names is made first.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.displayResults.DisplayResultsPanel;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/** J02: a project given as the first argument at start is opened in the window of the step it was saved in. */
class Step4projStartupProjectJobTest {

    @Test
    void projectOnTheCommandLineOpensAtItsStep() throws Exception {
        Path home = TestPrograms.freshHome();
        // The project points at this PDF, so it must exist before the program starts.
        TestPrograms.makePdf(home, "book.pdf", 5, null);
        String xml = new String(getClass().getResourceAsStream("step4proj-v2.4.pidx").readAllBytes(), "UTF-8");
        File project = home.resolve("saved.pidx").toFile();
        Files.writeString(project.toPath(), xml.replace("@DIR@", home.toString()));

        // start presses the trial button and waits for step 1, which may be null here; the step-4
        // window is waited for on its own.
        ProgramUi.start(project.getPath());
        DisplayResultsPanel step4 = ProgramUi.window(DisplayResultsPanel.class, 20000);
        assertNotNull(step4, "the project's step-4 window opens");
        assertEquals(project.getPath(), GlobalState.getProjectPath());
        // The resource holds two word titles.
        assertEquals(2, GlobalState.getWordsTitlesMap().size());
        JCheckBox newPdf = ProgramUi.find(step4, JCheckBox.class, b -> ProgramUi.text("displayResults.newPdf").equals(b.getText()));
        // The output's path field is the component right after its check box in the parent's
        // z-order.
        JTextField field = (JTextField) newPdf.getParent().getComponent(newPdf.getParent().getComponentZOrder(newPdf) + 1);
        // The field may fill after the window shows, so its text is polled for up to 5 s.
        assertEquals(home.resolve("book-index.pdf").toString(),
                ProgramUi.waitFor(() -> field.getText().isEmpty() ? null : field.getText(), 5000));
        assertTrue(newPdf.isSelected());
    }
}
