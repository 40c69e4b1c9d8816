package jobs;

import static jobs.Step12Ui.button;
import static jobs.Step12Ui.bundle;
import static jobs.Step12Ui.click;
import static jobs.Step12Ui.waitFor;
import static jobs.Step12Ui.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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

import testsupport.TestPrograms;

/** J27: in step 2, "the words of the selected categories" with the sample Planets category and "index those words only". */
class Step12WordChoiceJobTest {

    @Test
    void categoryModeIndexesOnlyTheCategoryWords() throws Exception {
        Path home = TestPrograms.freshHome();
        File pdf = TestPrograms.makePdf(home, "planets.pdf", 4, null);
        PdfSelectionFrame step1 = Step12Ui.start();
        Step12Ui.onEdt(() -> step1.getSelectPDFTextField().setText(pdf.getPath()));
        click(button(step1, bundle().getString("selectPdf.nextButton")));
        MainFrame step2 = window(MainFrame.class, 20000);
        assertNotNull(step2);

        click(button(step2, bundle().getString("indexPanel.categories")));
        JList<?> include = waitFor(() -> Step12Ui.find(step2, JList.class,
                l -> l.isEnabled() && l.getModel().toString().contains("Planets (sample)")), 10000);
        assertNotNull(include, "the include list is enabled in this mode");
        Step12Ui.onEdt(() -> {
            DefaultListModel<?> model = (DefaultListModel<?>) include.getModel();
            for (int i = 0; i < model.getSize(); i++) {
                ((LabeledCheckBox) model.get(i)).setSelected(model.get(i).toString().equals("Planets (sample)"));
            }
        });
        click(button(step2, bundle().getString("indexPanel.thoseWordsOnly")));
        click(button(step2, bundle().getString("mainFrame.generateButton")));

        GeneratingIndexDialog progress = window(GeneratingIndexDialog.class, 10000);
        click(waitFor(() -> button(progress, bundle().getString("generating.showResultsButton")), 30000));
        assertNotNull(window(EditResultsView.class, 30000));

        assertEquals(2, GlobalState.getIndexSpecificWords());
        Set<Object> words = new TreeSet<>(GlobalState.getWordsTitlesMap().values());
        assertEquals(Set.of("Earth", "Jupiter", "Mars", "Mercury", "Neptune", "Saturn", "Uranus", "Venus"), words);
        List<Object> jupiterPages = new ArrayList<>();
        GlobalState.getWordsTitlesMap().forEach((id, title) -> {
            if (title.equals("Jupiter")) {
                jupiterPages.addAll((List<?>) GlobalState.getWordsPagesMap().get(id));
            }
        });
        assertEquals(List.of("1"), jupiterPages, "Jupiter heads page 1 only");
    }
}
