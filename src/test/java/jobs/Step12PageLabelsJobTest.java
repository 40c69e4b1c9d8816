package jobs;

import static jobs.Step12Ui.button;
import static jobs.Step12Ui.bundle;
import static jobs.Step12Ui.click;
import static jobs.Step12Ui.find;
import static jobs.Step12Ui.message;
import static jobs.Step12Ui.waitFor;
import static jobs.Step12Ui.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.selectPDF.PageSelectDialog;
import com.views.selectPDF.PdfSelectionFrame;

import strings.StringDecoder;
import testsupport.TestPrograms;

/** J25: Page numbers... opens PageSelectDialog; a repeated label is refused, the typed labels are saved. */
class Step12PageLabelsJobTest {

    @Test
    void typedLabelsAreCheckedAndSaved() throws Exception {
        Path home = TestPrograms.freshHome();
        File pdf = Step12Ui.natoPdf(home, 4);
        PdfSelectionFrame step1 = Step12Ui.start();
        Step12Ui.onEdt(() -> step1.getSelectPDFTextField().setText(pdf.getPath()));
        click(button(step1, bundle().getString("selectPdf.pageNumbersButton")));

        PageSelectDialog dialog = window(PageSelectDialog.class, 20000);
        assertNotNull(dialog);
        JTextPane labels = find(dialog, JTextPane.class, JTextPane::isEditable);
        assertEquals("1\n2\n3\n4", labels.getText(), "the PDF has no labels: its page numbers");
        AbstractButton save = button(dialog, bundle().getString(StringDecoder.decode(1006)));

        Step12Ui.onEdt(() -> labels.setText("i\nii\nii\n1"));
        click(save);
        JDialog refused = message(bundle().getString("pageNumbers.duplicates"));
        assertNotNull(refused, "a repeated label is refused");
        click(find(refused, JButton.class, b -> true));

        Step12Ui.onEdt(() -> labels.setText("i\nii\niii\n1"));
        click(save);
        assertNotNull(waitFor(() -> dialog.isVisible() ? null : dialog, 5000), "Save closes the dialog");
        assertEquals(List.of("i", "ii", "iii", "1"), GlobalState.getPdfPagesNumbers());
    }
}
