package jobs;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.waitFor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.views.GlobalState;
import com.views.Loader;

import app.project.UpdateChecker;
import testsupport.TestPrograms;

/** The rules the update check rests on, against the server stand-in that names this program's own version (2.4). */
class StartupUpdateCheckStartupTest {

    static JFrame frame;

    @BeforeAll
    static void prepare() throws Exception {
        Path home = TestPrograms.freshHome();
        Loader.createProgramDirs();
        // The server reports this program's own version as the latest, so the check finds nothing
        // newer; its reports are written to reports.txt under the fresh home.
        TestPrograms.startServer(GlobalState.getProgramVersion(), home.resolve("reports.txt"));
        // The frame is made on the event thread and parents the check's dialogs.
        SwingUtilities.invokeAndWait(() -> frame = new JFrame());
    }

    /** J10: asked from Help, the same version as the server's latest is reported as up to date. */
    @Test
    void sameVersionIsReportedUpToDate() throws Exception {
        new UpdateChecker().CheckUpdates(frame, false);
        answer(text("updateFailedMsg"), JOptionPane.OK_OPTION, 30000);
        monthSaved();
    }

    /** The check ends by saving the month; waiting for it keeps two checks from writing the settings at once. */
    private static void monthSaved() throws Exception {
        Path settings = Path.of(GlobalState.getUserHomeDBFolderPath(), "userSettings.xml");
        // Calendar.MONTH counts from 0, so March (2) is saved as 3; the closing "<" keeps month 1
        // from also matching 10, 11 or 12.
        String month = "<lastUpdateCheck>" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "<";
        waitFor("the month saved", 30000, () -> {
            try {
                // A read that throws, for instance before the file exists, counts as not saved
                // yet.
                return Files.readString(settings).contains(month);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** J09: every check first re-validates the licence; the server's refusal deletes the key file. */
    @Test
    void refusedLicenceCheckDeletesTheKeyFile() throws Exception {
        Path keyFile = Path.of(GlobalState.getUserHomeDBFolderPath(), "license.key");
        // Any content will do: the file only has to exist for its deletion to be seen.
        Files.writeString(keyFile, "whatever was there");
        new UpdateChecker().CheckUpdates(frame, true);
        waitFor("the key file deleted", 30000, () -> !Files.exists(keyFile));
        assertTrue(GlobalState.isTrialVersion());
        monthSaved();
    }
}
