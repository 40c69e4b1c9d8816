/*
 * Checks the page ranges PageRangeCalculator writes to GlobalState for a 14-page PDF with the
 * trial flag set there. The first pages and the last pages are two parallel lists, pair i being
 * one range. Setup runs once for both tests, and the PDF is closed after all tests.
 */
package pages.ranges;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.views.GlobalState;

/** The ranges PageRangeDialog hands over (J24), for a 14-page PDF in the trial: nothing past page 10 is kept. */
class PageRangeCalculatorStep12Test {

    private static PDDocument pdf;

    @BeforeAll
    static void fourteenPages() throws Exception {
        pdf = new PDDocument();
        for (int i = 0; i < 14; i++) {
            pdf.addPage(new PDPage());
        }
        GlobalState.setPdfFile(pdf);
        GlobalState.setTrialVersion(true);
    }

    @AfterAll
    static void close() throws Exception {
        pdf.close();
    }

    /**
     * Varargs as a list of shorts, the element type the calculator takes.
     */
    private static ArrayList<Short> pages(int... values) {
        ArrayList<Short> list = new ArrayList<>();
        for (int value : values) {
            list.add((short) value);
        }
        return list;
    }

    @Test
    void includedRangesAreClippedAtPageTen() {
        // Ranges 11-14, 3-5 and 9-12 give 3-5 and 9-10: the range after page 10 is dropped, 9-12
        // is cut at 10, and the rest keep their input order.
        new PageRangeCalculator().calculateFinalPages(true, pages(11, 3, 9), pages(14, 5, 12));
        assertEquals(List.of((short) 3, (short) 9), GlobalState.getIncludePagesFromArrayList());
        assertEquals(List.of((short) 5, (short) 10), GlobalState.getIncludePagesToArrayList());
    }

    @Test
    void removedRangesLeaveTheirComplementUpToPageTen() {
        // Removing 3-5 and 8-8 leaves 1-2, 6-7 and 9-10, the last stopping at 10 instead of 14.
        new PageRangeCalculator().calculateFinalPages(false, pages(3, 8), pages(5, 8));
        assertEquals(List.of((short) 1, (short) 6, (short) 9), GlobalState.getIncludePagesFromArrayList());
        assertEquals(List.of((short) 2, (short) 7, (short) 10), GlobalState.getIncludePagesToArrayList());
    }
}
