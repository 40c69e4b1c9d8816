package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.Loader;

import testsupport.TestPrograms;

/** J04: the program folders and data files start-up prepares, and what a second start does with them. */
class StartupDataFilesStartupTest {

    /** A user's edit to a current data file survives the next start. */
    @Test
    void secondStartKeepsTheUsersEdits() throws Exception {
        // Only the start-up file preparation runs here, without the UI.
        Path home = TestPrograms.freshHome();
        Loader.createProgramDirs();
        Path db = home.resolve(".pdfindexgenerator/DB");
        for (String name : new String[] {"includeWords.xml", "excludeWords.xml", "indexLetters.xml", "fontQueries.xml",
            "recentProjects.xml", "templates.xml", "userSettings.xml"}) {
            assertTrue(Files.exists(db.resolve(name)), name);
        }
        Path words = db.resolve("includeWords.xml");
        // This edit relies on the shipped includeWords.xml holding <word>Mercury</word>.
        String edited = Files.readString(words).replace("<word>Mercury</word>", "<word>Mercury</word><word>Pluto</word>");
        Files.writeString(words, edited);

        Loader.createProgramDirs();
        // The whole text must match exactly, so the second start neither rewrote nor reformatted
        // the file.
        assertEquals(edited, Files.readString(words));
    }

    /** The user's categories file of another version is replaced by the shipped one and kept as a dated backup. */
    @Test
    void outdatedCategoriesAreReplacedAndBackedUp() throws Exception {
        Path home = TestPrograms.freshHome();
        Loader.createProgramDirs();
        Path words = home.resolve(".pdfindexgenerator/DB/includeWords.xml");
        // The file is marked version 1.0, which differs from the program's version.
        Files.writeString(words, "<?xml version=\"1.0\"?><includeWords><version>1.0</version></includeWords>");

        Loader.createProgramDirs();
        assertTrue(Files.readString(words).contains("<version>" + GlobalState.getProgramVersion() + "</version>"));
        // The backup goes to the temp folder, and exactly one is made for this file.
        File[] backups = new File(GlobalState.getUserHomeTempFolderPath()).listFiles((d, n) -> n.startsWith("includeWords_backup_"));
        assertEquals(1, backups.length);
        assertTrue(Files.readString(backups[0].toPath()).contains("<version>1.0</version>"));
    }
}
