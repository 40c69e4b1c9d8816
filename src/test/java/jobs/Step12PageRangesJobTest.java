/*
 * Walks the page range job on a 14-page PDF: step 1's include-pages option opens PageRangeDialog,
 * the range 8 to 10 is added and applied, and the test checks what GlobalState stores and what
 * step 1 shows afterwards. Clicks go through click, value changes through onEdt on the event
 * thread, and waitFor polls for each change the dialog makes.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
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
import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.selectPDF.PageRangeDialog;
import com.views.selectPDF.PdfSelectionFrame;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/** J24: "only the pages I choose" opens PageRangeDialog, capped at page 10 in the trial; Add and Apply set the range. */
class Step12PageRangesJobTest {

    @Test
    void chosenRangeIsKeptAndShownInStep1() throws Exception {
        Path home = TestPrograms.freshHome();
        // The PDF has 14 pages, more than the 10 the dialog offers, so the cap shows in the
        // spinner's maximum.
        File pdf = TestPrograms.natoPdf(home, 14);
        PdfSelectionFrame step1 = ProgramUi.startWith(pdf);
        AbstractButton only = button(step1, text("selectPdf.includePagesRadio"));
        click(only);

        PageRangeDialog dialog = window(PageRangeDialog.class, 20000);
        assertNotNull(dialog);
        // The two spinners are told apart by taking the first one found and then the first one
        // that is not it.
        JSpinner from = find(dialog, JSpinner.class, s -> true);
        JSpinner to = find(dialog, JSpinner.class, s -> s != from);
        assertEquals(10, ((SpinnerNumberModel) from.getModel()).getMaximum(), "the trial offers pages 1-10");
        ProgramUi.onEdt(() -> {
            from.setValue(8);
            to.setValue(10);
        });
        click(find(dialog, JButton.class, b -> b.getIcon() != null && b.getText().isEmpty())); // Add: the first icon-only button
        AbstractButton apply = button(dialog, textOf(12216));
        assertNotNull(waitFor(() -> apply.isEnabled() ? apply : null, 5000), "Apply is enabled by the new range");
        javax.swing.JTable ranges = find(dialog, javax.swing.JTable.class, t -> true);
        assertTrue(ProgramUi.paintsCellBackground(ranges, 0, 0), "the range's row shows its stripe");
        click(apply);

        assertNotNull(waitFor(() -> dialog.isVisible() ? null : dialog, 5000));
        // The range is stored as two lists of shorts, starts and ends, with one entry each here: 8
        // and 10.
        assertEquals(List.of((short) 8), GlobalState.getIncludePagesFromArrayList());
        assertEquals(List.of((short) 10), GlobalState.getIncludePagesToArrayList());
        assertTrue(GlobalState.isIndexSpecificPages());
        javax.swing.JTextField path = step1.getSelectPDFTextField();
        if (waitFor(() -> path.isFocusOwner() ? path : null, 3000) == null) { // the focus the dialog hands back; without a window manager it may not come
            ProgramUi.onEdt(() -> path.dispatchEvent(new java.awt.event.FocusEvent(path, java.awt.event.FocusEvent.FOCUS_GAINED)));
        }
        assertNotNull(waitFor(() -> only.isSelected() ? only : null, 5000), "the option chosen stays selected");
        JSpinner pages = find(step1, JSpinner.class, s -> true);
        // Pages 8 to 10 inclusive give 8, 9 and 10, so the step-1 spinner must come to show 3.
        assertNotNull(waitFor(() -> Integer.valueOf(3).equals(pages.getValue()) ? pages : null, 5000), "3 pages to index");
    }
}
