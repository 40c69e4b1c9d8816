/*
 * Appends the index to an encrypted 5-page PDF from step 4, writing into the loaded PDF itself.
 * Before saving, the test edits userSettings.xml so the index goes after page 2. Once the
 * completion dialog shows, the file is decrypted with PDFBox. It must have 6 pages, with the index
 * text on page 3 before the original third page.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.button;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.find;
import static testsupport.ProgramUi.onEdt;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.window;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.Test;

import com.views.displayResults.DisplayFilterController;
import com.views.displayResults.DisplayResultsPanel;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/** J43 on an encrypted PDF: the index appended to the loaded PDF itself stands after the page the settings name. */
class Step4projEncryptedAppendJobTest {

    @Test
    void theIndexStandsAfterPageTwoOfTheLoadedEncryptedPdf() throws Exception {
        Path home = TestPrograms.freshHome();
        // The PDF is made encrypted, as the openProtection call below needs.
        File pdf = TestPrograms.makePdf(home, "book.pdf", 5, "");
        DisplayResultsPanel step4 = ProgramUi.walkToStep4(ProgramUi.start(), pdf);
        Path settings = home.resolve(".pdfindexgenerator/DB/userSettings.xml");
        // The setting changes from 0 to 2 after step 4 is already open, so the assertions below
        // need the new value to take effect at Save.
        Files.writeString(settings, Files.readString(settings).replace("<writeIndexAfterPage>0<", "<writeIndexAfterPage>2<"));
        String label = text("displayResults.appendPdf");
        JCheckBox append = find(step4, JCheckBox.class, b -> label.equals(b.getText()));
        // The path field is taken as the component just after the checkbox in its parent's
        // z-order.
        JTextField path = (JTextField) append.getParent().getComponent(append.getParent().getComponentZOrder(append) + 1);
        onEdt(() -> {
            // The target path is the source PDF, so the index is appended to the loaded file
            // itself.
            append.doClick();
            path.setText(pdf.getPath());
        });
        click(button(step4, text("displayResults.save")));
        DisplayFilterController done = window(DisplayFilterController.class, 30000);
        assertNotNull(done, "the completion dialog shows");
        onEdt(done::dispose);

        PDDocument document = PDDocument.load(pdf);
        try {
            document.openProtection(new StandardDecryptionMaterial(""));
            // Five pages plus one index page gives 6.
            assertEquals(6, document.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            // Pages 3 to 4 should hold the index, placed after page 2, and then the original third
            // page, so "Index" must come before "Chapter 3".
            stripper.setStartPage(3);
            stripper.setEndPage(4);
            String pages = stripper.getText(document);
            assertTrue(pages.contains("Index") && pages.indexOf("Index") < pages.indexOf("Chapter 3"), pages);
        } finally {
            document.close();
        }
    }
}
