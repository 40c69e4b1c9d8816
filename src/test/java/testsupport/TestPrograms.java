package testsupport;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.edit.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import app.settings.SettingsManager;
import com.views.GlobalState;
import server.MakerServerStandIn;

/** What the job tests share: a fresh user home for the program's folders, small PDFs to index, files, the server stand-in. */
public final class TestPrograms {

    /**
     * There are ten words, so from page 11 on the headings reuse them: page 11 gets WORDS[0]
     * again.
     */
    public static final String[] WORDS = {"Jupiter", "Saturn", "Monday", "Friday", "Apple", "Banana", "Neptune",
        "Mercury", "Tuesday", "Orange"};

    /** One word per page, none of them repeated on another page. */
    public static final String[] NATO = {"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot", "Golf", "Hotel",
        "India", "Juliet", "Kilo", "Lima", "Mike", "November"};

    private TestPrograms() {
    }

    /** Points user.home at a new empty folder, where Loader makes the program's folders. */
    public static Path freshHome() throws IOException {
        Path home = Files.createTempDirectory("pdfindex-home");
        // This changes user.home for the whole JVM, so it must come before Loader makes its
        // folders.
        System.setProperty("user.home", home.toString());
        return home;
    }

    /**
     * Writes a PDF of the given pages: page n has the heading "Chapter n WORDS[n-1]" and a line naming
     * WORDS[n]; with a user password it is encrypted.
     */
    public static File makePdf(Path dir, String name, int pages, String userPassword) throws Exception {
        return writePdf(dir.resolve(name).toFile(), pages, userPassword, (stream, i) -> {
            // For example, page 1 reads "Chapter 1 Jupiter" and "The planet Saturn on page 1.".
            line(stream, PDType1Font.HELVETICA_BOLD, 18, 720, "Chapter " + (i + 1) + " " + WORDS[i % WORDS.length]);
            line(stream, PDType1Font.HELVETICA, 12, 690, "The planet " + WORDS[(i + 1) % WORDS.length] + " on page " + (i + 1) + ".");
        });
    }

    /** A PDF whose page n carries only the sentence "The word NATO[n-1] stands here." */
    public static File natoPdf(Path dir, int pages) throws Exception {
        // NATO has 14 words, so more than 14 pages runs past the end of the array.
        return writePdf(dir.resolve("nato" + pages + ".pdf").toFile(), pages, null,
                (stream, i) -> line(stream, PDType1Font.HELVETICA, 12, 700, "The word " + NATO[i] + " stands here."));
    }

    private interface PageWriter {
        void write(PDPageContentStream stream, int pageIndex) throws IOException;
    }

    private static File writePdf(File file, int pages, String userPassword, PageWriter writer) throws Exception {
        PDDocument document = new PDDocument();
        for (int i = 0; i < pages; i++) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDPageContentStream stream = new PDPageContentStream(document, page);
            writer.write(stream, i);
            // Each page's stream is closed before the next page is started.
            stream.close();
        }
        if (userPassword != null) {
            // The owner password is "owner-" followed by the user password, with default access
            // permissions.
            document.protect(new StandardProtectionPolicy("owner-" + userPassword, userPassword, new AccessPermission()));
        }
        document.save(file.getPath());
        document.close();
        return file;
    }

    private static void line(PDPageContentStream stream, PDFont font, int size, int y, String text) throws IOException {
        stream.beginText();
        stream.setFont(font, size);
        // Text starts 72 points from the left edge.
        stream.moveTextPositionByAmount(72, y);
        stream.drawString(text);
        stream.endText();
    }

    /** The file's text, or "" if it cannot be read. */
    public static String read(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (Exception e) {
            // A missing or unreadable file reads as "", so a check on its contents fails instead
            // of throwing.
            return "";
        }
    }

    /** The user settings file as the program reads it. */
    public static SettingsManager readSettings() {
        SettingsManager manager = new SettingsManager();
        manager.readUserSettings(StringLookup.StringDecoder.decode(-10719));
        return manager;
    }

    /** Starts the maker's server stand-in on the port the paths bundle names (waits while another holds it). */
    public static void startServer(String latestVersion, Path reportFile) throws Exception {
        // The port is taken from the server URL in the paths bundle; a URL without a port gives
        // -1.
        int port = URI.create(GlobalState.getPathsFile().getString("serverUrl")).getPort();
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                // main returns once the server is started. The server then keeps running on its
                // own thread and is never stopped here.
                MakerServerStandIn.main(new String[] {String.valueOf(port), latestVersion, reportFile.toString()});
                return;
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    // After 60 seconds of a busy port, the test gives up.
                    throw new IOException("port " + port + " stays busy", busy);
                }
                Thread.sleep(500);
            }
        }
    }
}
