/*
 * Runs the program's command-line mode in child JVMs and checks its printed report, the index
 * files it writes and its error messages. Each test makes a fresh home with TestPrograms, builds
 * its PDFs there and hands their paths to run as options. run starts the child with that home as
 * user.home, so the program reads settings only from files the test places there. Error cases also
 * end with exit code 0, so they are told apart only by the printed text and by the files left
 * unwritten.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.jupiter.api.Test;

import testsupport.TestPrograms;

/**
 * J03: `Loader cmd -option=value ...` indexes a PDF, writes the index, prints its report and exits; a missing PDF
 * or a bad option value prints the reason. Each run is a child java process (the command line ends in System.exit).
 */
class Step4projCommandLineJobTest {

    /**
     * Builds the java command from the running JVM's java.home and class path, so the child sees
     * the same program and libraries. It merges stderr into stdout and fails the test unless the
     * child ends within 90 seconds with exit code 0; it returns everything the child printed.
     */
    private static String run(Path home, String... options) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), "com.views.Loader", "cmd"));
        command.addAll(List.of(options));
        Process child = new ProcessBuilder(command).directory(new File(System.getProperty("user.dir")))
                .redirectErrorStream(true).start();
        // The output is read to its end before waiting, so the child never blocks on a full pipe
        // while the test waits for it to exit.
        String output = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(child.waitFor(90, TimeUnit.SECONDS), "the command line did not end");
        // Passing the output as the message shows what the program printed whenever the exit code
        // is not 0.
        assertEquals(0, child.exitValue(), output);
        return output;
    }

    @Test
    void indexesThePdfWritesTheIndexAndReports() throws Exception {
        Path home = TestPrograms.freshHome();
        // A 14-page PDF goes past the trial limit, so only pages 1 to 10 are indexed and the
        // report says so.
        File pdf = TestPrograms.makePdf(home, "long.pdf", 14, null);
        File newPdf = home.resolve("index.pdf").toFile();
        File newText = home.resolve("index.txt").toFile();
        String output = run(home, "-input=" + pdf, "-saveToNewPdf=" + newPdf, "-saveToTextFile=" + newText);

        assertTrue(output.contains("Trial version: only 10 pages indexed."), output);
        assertTrue(output.contains("1 PDF file(s) indexed.") && output.contains("0 PDF file(s) not indexed."), output);
        List<String> lines = Files.readAllLines(newText.toPath());
        // "Chapter" spans the whole trial range 1-10, and no page after 10 shows up in either
        // index.
        assertTrue(lines.contains("Chapter, 1-10") && lines.contains("Apple, 4-5"), "trial: pages 1-10 only: " + lines);
        PDDocument document = PDDocument.load(newPdf);
        try {
            String index = new PDFTextStripper().getText(document);
            assertTrue(index.contains("Index") && index.contains("Apple, 4-5"), index);
            assertEquals(1, document.getNumberOfPages(), "fourteen words fit on one index page");
        } finally {
            document.close();
        }
    }

    @Test
    void aMissingPdfOrABadOptionPrintsTheReason() throws Exception {
        Path home = TestPrograms.freshHome();
        assertTrue(run(home, "-input=" + home.resolve("none.pdf")).contains("Error: no PDF file was found to index."));

        File pdf = TestPrograms.makePdf(home, "book.pdf", 3, null);
        File text = home.resolve("index.txt").toFile();
        // "some" is not a page list, so the run stops before any output file is written.
        String output = run(home, "-input=" + pdf, "-includePages=some", "-saveToTextFile=" + text);
        assertTrue(output.contains("Error: invalid pages to include."), output);
        assertFalse(text.exists(), "nothing is written");

        // The same bad value, now read from an options file, must be rejected the same way.
        Path options = Files.writeString(home.resolve("options.txt"), "-includePages=some\n");
        output = run(home, "-input=" + pdf, "-optionsFile=" + options, "-saveToTextFile=" + text);
        assertTrue(output.contains("Error: invalid pages to include."), "a bad value in the options file: " + output);
        assertFalse(text.exists(), "nothing is written");
    }

    /**
     * A word in the text of the second font query is indexed although the first query matches none of its letters; a
     * page with no content stream takes none of the words of the page before.
     */
    @Test
    void indexesByTheSecondOfTwoFontQueries() throws Exception {
        Path home = TestPrograms.freshHome();
        // Because the child's user.home is this home, the program reads its font queries from this
        // DB folder.
        Path db = Files.createDirectories(home.resolve(".pdfindexgenerator/DB"));
        Files.writeString(db.resolve("fontQueries.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><fontQueries><version>2.4</version>"
                + "<fontQuery selected=\"false\"><name>Huge</name><fontSizes><size>40-50</size></fontSizes><fontStyle>0</fontStyle></fontQuery>"
                + "<fontQuery selected=\"false\"><name>Headings</name><fontSizes><size>14-24</size></fontSizes><fontStyle>0</fontStyle></fontQuery>"
                + "</fontQueries>");
        File pdf = TestPrograms.makePdf(home, "book.pdf", 3, null);
        File text = home.resolve("index.txt").toFile();
        // Only the second query's 14-24 size range matches the heading text.
        String output = run(home, "-input=" + pdf, "-fontQueries=Huge,Headings", "-saveToTextFile=" + text);
        assertTrue(TestPrograms.read(text).contains("Chapter"), output + TestPrograms.read(text));

        PDDocument book = PDDocument.load(pdf); // a fourth page with no content stream, after the heading of page 3
        book.addPage(new org.apache.pdfbox.pdmodel.PDPage());
        book.save(pdf.getPath());
        book.close();
        output = run(home, "-input=" + pdf, "-fontQueries=Headings", "-saveToTextFile=" + text);
        List<String> lines = Files.readAllLines(text.toPath());
        // Lines ending in ", 3" come from page 3, and no line holds a 4, so the empty page 4
        // picked up no words.
        assertTrue(lines.stream().anyMatch(l -> l.endsWith(", 3")) && lines.stream().noneMatch(l -> l.contains("4")), output + lines);
    }
}
