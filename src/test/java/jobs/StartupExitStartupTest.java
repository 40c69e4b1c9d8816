/*
 * Runs StartupExitChild in a new JVM with the same Java and class path and a new temp folder as
 * its home, waits for it to end, and then checks the result on disk. Exit code 0 means the
 * confirmed exit ended the program. The settings file shows that start-up ran, and the absent lock
 * file shows that exit removed it.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** J22: File > Exit, confirmed, ends the program and removes its lock file (in a child JVM: exit calls System.exit). */
class StartupExitStartupTest {

    @Test
    void exitConfirmedEndsTheProgramAndRemovesTheLock() throws Exception {
        Path home = Files.createTempDirectory("pdfindex-exit-home");
        // inheritIO sends the child's output and stack traces into this test's log.
        Process child = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), StartupExitChild.class.getName(), home.toString())
                .directory(new File(System.getProperty("user.dir"))).inheritIO().start();
        // If the child has not ended within 90 seconds the test fails here, before exitValue,
        // which would throw on a process that is still alive.
        assertTrue(child.waitFor(90, TimeUnit.SECONDS), "the program did not end");
        assertEquals(0, child.exitValue());
        assertTrue(Files.exists(home.resolve(".pdfindexgenerator/DB/userSettings.xml")));
        assertFalse(Files.exists(home.resolve(".pdfindexgenerator/temp/program.lock")), "the lock file is removed");
    }
}
