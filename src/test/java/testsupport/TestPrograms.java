package testsupport;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/** What the job tests share: a fresh user home for the program's folders, and small PDFs to index. */
public final class TestPrograms {

    public static final String[] WORDS = {"Jupiter", "Saturn", "Monday", "Friday", "Apple", "Banana", "Neptune",
        "Mercury", "Tuesday", "Orange"};

    private TestPrograms() {
    }

    /** Points user.home at a new empty folder, where Loader makes the program's folders. */
    public static Path freshHome() throws IOException {
        Path home = Files.createTempDirectory("pdfindex-home");
        System.setProperty("user.home", home.toString());
        return home;
    }

    /**
     * Writes a PDF of the given pages: page n has the heading "Chapter n WORDS[n-1]" and a line naming
     * WORDS[n]; with a user password it is encrypted.
     */
    public static File makePdf(Path dir, String name, int pages, String userPassword) throws Exception {
        File file = dir.resolve(name).toFile();
        PDDocument document = new PDDocument();
        for (int i = 0; i < pages; i++) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDPageContentStream stream = new PDPageContentStream(document, page);
            stream.beginText();
            stream.setFont(PDType1Font.HELVETICA_BOLD, 18);
            stream.moveTextPositionByAmount(72, 720);
            stream.drawString("Chapter " + (i + 1) + " " + WORDS[i % WORDS.length]);
            stream.endText();
            stream.beginText();
            stream.setFont(PDType1Font.HELVETICA, 12);
            stream.moveTextPositionByAmount(72, 690);
            stream.drawString("The planet " + WORDS[(i + 1) % WORDS.length] + " on page " + (i + 1) + ".");
            stream.endText();
            stream.close();
        }
        if (userPassword != null) {
            document.protect(new StandardProtectionPolicy("owner-" + userPassword, userPassword, new AccessPermission()));
        }
        document.save(file.getPath());
        document.close();
        return file;
    }
}
