/*
 * Unit tests of ListConverter alone: splitting typed text into labels, the three checks run on
 * Save, and reading labels from a PDF in the trial. Detection reads the PDF and the trial flag
 * from GlobalState, so that test puts both there before calling it.
 */
package pages.ranges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.junit.jupiter.api.Test;

import com.views.GlobalState;

/** The page-label rules of PageSelectDialog (J25): reading the typed lines, the checks on Save, detection in the trial. */
class ListConverterStep12Test {

    /**
     * JUnit makes a new instance per test, so each test gets its own converter.
     */
    private final ListConverter converter = new ListConverter();

    /**
     * A mutable ArrayList, the type the check methods take.
     */
    private static ArrayList<String> list(String... labels) {
        return new ArrayList<>(List.of(labels));
    }

    @Test
    void typedLinesBecomeTrimmedLabels() {
        // Each line is trimmed, and an empty line stays as an empty label.
        assertEquals(List.of("i", "ii", "", "3"), converter.convertPagesNumbersStringToArrayList(" i\nii \n\n3"));
    }

    @Test
    void saveChecksRefuseRepeatsSeparatorsAndLongLabels() {
        // Repeated empty labels pass, while a repeated "1" fails.
        assertTrue(converter.isValidNoDuplicates(list("1", "", "2", "")), "blank lines may repeat");
        assertFalse(converter.isValidNoDuplicates(list("1", "2", "1")));
        // A dash or a comma inside a label is refused.
        assertFalse(converter.isValidInCommaAndDash(list("1", "2-3")));
        assertFalse(converter.isValidInCommaAndDash(list("1,2")));
        // 20 characters pass and 21 fail, so the limit is 20.
        assertTrue(converter.isValidPagesNumbersLength(list("x".repeat(20))));
        assertFalse(converter.isValidPagesNumbersLength(list("x".repeat(21))));
    }

    @Test
    void detectionInTheTrialGivesTheFirstTenLabels() throws Exception {
        // 14 pages, though the trial returns only the first 10 labels.
        PDDocument pdf = new PDDocument();
        for (int i = 0; i < 14; i++) {
            pdf.addPage(new PDPage());
        }
        GlobalState.setPdfFile(pdf);
        GlobalState.setTrialVersion(true);
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), converter.detectPDFPagesNumbers(false),
                "no label tree: the page numbers");
        // With the argument true, the result for this PDF is empty.
        assertEquals(List.of(), converter.detectPDFPagesNumbers(true));

        PDPageLabels labels = new PDPageLabels(pdf);
        PDPageLabelRange roman = new PDPageLabelRange();
        roman.setStyle(PDPageLabelRange.STYLE_ROMAN_LOWER);
        // A single lower-roman range from page index 0 covers all 14 pages, of which the first 10
        // come back.
        labels.setLabelItem(0, roman);
        pdf.getDocumentCatalog().setPageLabels(labels);
        assertEquals(List.of("i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix", "x"), converter.detectPDFPagesNumbers(false));
        pdf.close();
    }
}
