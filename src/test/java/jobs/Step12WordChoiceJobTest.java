/*
 * Runs steps 1 to 3 on a 4-page PDF with step 2 in category mode and only the sample Planets
 * category ticked. It then generates the index with "index those words only" chosen. After Show
 * Results, GlobalState must hold exactly the eight planet titles, and Jupiter must carry page 1
 * alone. The progress dialog and the results window are awaited with long timeouts, because
 * indexing runs before either can show.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.waitFor;
import static testsupport.ProgramUi.window;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

import com.controllers.common.LabeledCheckBox;
import com.views.GlobalState;
import com.views.editResults.EditResultsView;
import com.views.generateIndex.MainFrame;
import com.views.generatingIndexProgress.GeneratingIndexDialog;
import com.views.selectPDF.PdfSelectionFrame;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/** J27: in step 2, "the words of the selected categories" with the sample Planets category and "index those words only". */
class Step12WordChoiceJobTest {

    @Test
    void categoryModeIndexesOnlyTheCategoryWords() throws Exception {
        Path home = TestPrograms.freshHome();
        File pdf = TestPrograms.makePdf(home, "planets.pdf", 4, null);
        PdfSelectionFrame step1 = ProgramUi.startWith(pdf);
        click(button(step1, text("selectPdf.nextButton")));
        MainFrame step2 = window(MainFrame.class, 20000);
        assertNotNull(step2);

        // Choosing the categories mode is what enables the include list that is searched for next.
        click(button(step2, text("indexPanel.categories")));
        // The test polls until the list is enabled and the model's text shows the sample category,
        // because the list is filled and enabled after the mode change.
        JList<?> include = waitFor(() -> ProgramUi.find(step2, JList.class,
                l -> l.isEnabled() && l.getModel().toString().contains("Planets (sample)")), 10000);
        assertNotNull(include, "the include list is enabled in this mode");
        ProgramUi.onEdt(() -> {
            // Each entry of the list model is a LabeledCheckBox, and only the one whose text is
            // exactly "Planets (sample)" is left ticked, so any other category is cleared.
            DefaultListModel<?> model = (DefaultListModel<?>) include.getModel();
            for (int i = 0; i < model.getSize(); i++) {
                ((LabeledCheckBox) model.get(i)).setSelected(model.get(i).toString().equals("Planets (sample)"));
            }
        });
        click(button(step2, text("indexPanel.thoseWordsOnly")));
        click(button(step2, text("mainFrame.generateButton")));

        GeneratingIndexDialog progress = window(GeneratingIndexDialog.class, 10000);
        // Indexing runs before the Show Results button appears, hence the 30-second wait.
        click(button(progress, text("generating.showResultsButton"), 30000));
        assertNotNull(window(EditResultsView.class, 30000));

        assertEquals(2, GlobalState.getIndexSpecificWords());
        // The titles go into a TreeSet, which drops repeats across word ids, and Set equality
        // ignores order, so the check is only about which titles exist.
        Set<Object> words = new TreeSet<>(GlobalState.getWordsTitlesMap().values());
        assertEquals(Set.of("Earth", "Jupiter", "Mars", "Mercury", "Neptune", "Saturn", "Uranus", "Venus"), words);
        List<Object> jupiterPages = new ArrayList<>();
        // The pages of every id titled Jupiter are gathered, so a second Jupiter entry would add
        // pages and fail the next check.
        GlobalState.getWordsTitlesMap().forEach((id, title) -> {
            if (title.equals("Jupiter")) {
                jupiterPages.addAll((List<?>) GlobalState.getWordsPagesMap().get(id));
            }
        });
        // Pages are stored as strings, so the expected list holds "1" and not the number 1.
        assertEquals(List.of("1"), jupiterPages, "Jupiter heads page 1 only");
    }
}
