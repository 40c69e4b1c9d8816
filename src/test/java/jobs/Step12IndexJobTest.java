/*
 * Runs a trial program on a 14-page PDF whose page n carries the nth word of TestPrograms.NATO. It
 * goes from step 1 to step 2 with Next, generates the index, then opens step 3 from the progress
 * dialog. The values in GlobalState's words-titles map show which pages were read: Alpha and
 * Juliet, from pages 1 and 10, must be there, and the words of pages 11 to 14 must not.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.window;

import java.io.File;
import java.nio.file.Path;
import java.util.Collection;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.editResults.EditResultsView;
import com.views.generateIndex.MainFrame;
import com.views.generatingIndexProgress.GeneratingIndexDialog;
import com.views.selectPDF.PdfSelectionFrame;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/**
 * J26 (Next: step 1 -> step 2) and J28 (Generate: the progress dialog, its Show Results button, step 3): in the
 * trial a 14-page PDF gives the words of pages 1-10 and none of pages 11-14.
 */
class Step12IndexJobTest {

    @Test
    void nextThenGenerateShowsTheWordsOfTheFirstTenPages() throws Exception {
        Path home = TestPrograms.freshHome();
        File pdf = TestPrograms.natoPdf(home, 14);
        PdfSelectionFrame step1 = ProgramUi.startWith(pdf);
        click(button(step1, text("selectPdf.nextButton")));

        MainFrame step2 = window(MainFrame.class, 20000);
        assertNotNull(step2, "Next opens step 2");
        // Step 2 takes the place of step 1, which is hidden rather than left on screen.
        assertFalse(step1.isVisible(), "step 1 is hidden");
        click(button(step2, text("mainFrame.generateButton")));

        GeneratingIndexDialog progress = window(GeneratingIndexDialog.class, 10000);
        assertNotNull(progress);
        // The button appears only when generation ends, so it is waited for up to 30 seconds.
        AbstractButton showResults = button(progress, text("generating.showResultsButton"), 30000);
        assertNotNull(showResults, "the run ends with the Show Results button");
        // The button's bottom edge, its y plus its height, must not go past its parent's height,
        // or the button would be cut off.
        assertTrue(showResults.getY() + showResults.getHeight() <= showResults.getParent().getHeight(),
                "the button lies inside the dialog");
        click(showResults);

        assertNotNull(window(EditResultsView.class, 30000), "step 3 opens");
        Collection<?> words = GlobalState.getWordsTitlesMap().values();
        assertTrue(words.contains("Alpha") && words.contains("Juliet"), words.toString());
        // NATO is indexed from 0, so page 11 is NATO[10].
        for (int page = 11; page <= 14; page++) {
            assertFalse(words.contains(TestPrograms.NATO[page - 1]), "page " + page + " is past the trial: " + words);
        }
    }
}
