package jobs;

import static jobs.Step12Ui.button;
import static jobs.Step12Ui.bundle;
import static jobs.Step12Ui.click;
import static jobs.Step12Ui.find;
import static jobs.Step12Ui.waitFor;
import static jobs.Step12Ui.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.selectPDF.PageRangeDialog;
import com.views.selectPDF.PdfSelectionFrame;

import strings.StringDecoder;
import testsupport.TestPrograms;

/** J24: "only the pages I choose" opens PageRangeDialog, capped at page 10 in the trial; Add and Apply set the range. */
class Step12PageRangesJobTest {

    @Test
    void chosenRangeIsKeptAndShownInStep1() throws Exception {
        Path home = TestPrograms.freshHome();
        File pdf = Step12Ui.natoPdf(home, 14);
        PdfSelectionFrame step1 = Step12Ui.start();
        Step12Ui.onEdt(() -> step1.getSelectPDFTextField().setText(pdf.getPath()));
        AbstractButton only = button(step1, bundle().getString("selectPdf.includePagesRadio"));
        click(only);

        PageRangeDialog dialog = window(PageRangeDialog.class, 20000);
        assertNotNull(dialog);
        JSpinner from = find(dialog, JSpinner.class, s -> true);
        JSpinner to = find(dialog, JSpinner.class, s -> s != from);
        assertEquals(10, ((SpinnerNumberModel) from.getModel()).getMaximum(), "the trial offers pages 1-10");
        Step12Ui.onEdt(() -> {
            from.setValue(8);
            to.setValue(10);
        });
        click(find(dialog, JButton.class, b -> b.getIcon() != null && b.getText().isEmpty())); // Add: the first icon-only button
        AbstractButton apply = button(dialog, bundle().getString(StringDecoder.decode(12216)));
        assertNotNull(waitFor(() -> apply.isEnabled() ? apply : null, 5000), "Apply is enabled by the new range");
        click(apply);

        assertNotNull(waitFor(() -> dialog.isVisible() ? null : dialog, 5000));
        assertEquals(List.of((short) 8), GlobalState.getIncludePagesFromArrayList());
        assertEquals(List.of((short) 10), GlobalState.getIncludePagesToArrayList());
        assertTrue(GlobalState.isIndexSpecificPages());
        assertNotNull(waitFor(() -> only.isSelected() ? only : null, 5000), "the option chosen stays selected");
        JSpinner pages = find(step1, JSpinner.class, s -> true);
        assertNotNull(waitFor(() -> Integer.valueOf(3).equals(pages.getValue()) ? pages : null, 5000), "3 pages to index");
    }
}
