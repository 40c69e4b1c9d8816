/*
 * Opens the page-labels dialog from step 1 on a 4-page PDF that has no labels. It first saves a
 * list with a repeated label and expects the refusal, then saves a valid list and checks that the
 * list reached GlobalState. The labels are typed one per line in the editable text pane, in page
 * order.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.find;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.textOf;
import static testsupport.ProgramUi.waitFor;
import static testsupport.ProgramUi.window;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.selectPDF.PageSelectDialog;
import com.views.selectPDF.PdfSelectionFrame;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/** J25: Page numbers... opens PageSelectDialog; a repeated label is refused, the typed labels are saved. */
class Step12PageLabelsJobTest {

    @Test
    void typedLabelsAreCheckedAndSaved() throws Exception {
        Path home = TestPrograms.freshHome();
        File pdf = TestPrograms.natoPdf(home, 4);
        PdfSelectionFrame step1 = ProgramUi.startWith(pdf);
        click(button(step1, text("selectPdf.pageNumbersButton")));

        PageSelectDialog dialog = window(PageSelectDialog.class, 20000);
        assertNotNull(dialog);
        // The editable pane is the one holding the labels, which sets it apart from any read-only
        // panes.
        JTextPane labels = find(dialog, JTextPane.class, JTextPane::isEditable);
        // Without labels, the pane lists the page numbers one per line.
        assertEquals("1\n2\n3\n4", labels.getText(), "the PDF has no labels: its page numbers");
        AbstractButton save = button(dialog, textOf(1006));

        ProgramUi.onEdt(() -> labels.setText("i\nii\nii\n1"));
        click(save);
        // "ii" appears twice, so Save keeps the dialog open after the message.
        answer(text("pageNumbers.duplicates"), JOptionPane.OK_OPTION, 10000); // a repeated label is refused

        ProgramUi.onEdt(() -> labels.setText("i\nii\niii\n1"));
        click(save);
        // The predicate returns the dialog only once it is hidden, so a non-null result means Save
        // closed it.
        assertNotNull(waitFor(() -> dialog.isVisible() ? null : dialog, 5000), "Save closes the dialog");
        // Each line becomes one page label, in order.
        assertEquals(List.of("i", "ii", "iii", "1"), GlobalState.getPdfPagesNumbers());
    }
}
