/*
 * Drives one run of the program through the project jobs in a fixed order. Setup turns auto-save
 * on in the settings file, makes a 5-page PDF and walks the UI to step 4. Each test then acts on
 * the window in the static field step4, and some tests put the newly opened window there for the
 * next one. The project file written by the first test is what later tests reopen, drop and
 * auto-save, so the tests cannot run alone or in another order. Dialogs are handled in two moves:
 * click posts the action without waiting, then answer or choose waits for the modal dialog and
 * closes it.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.ProgramUi.answer;
import static testsupport.ProgramUi.choose;
import static testsupport.ProgramUi.click;
import static testsupport.ProgramUi.find;
import static testsupport.ProgramUi.menuItem;
import static testsupport.ProgramUi.newWindow;
import static testsupport.ProgramUi.onEdt;
import static testsupport.ProgramUi.text;
import static testsupport.ProgramUi.waitFor;
import static testsupport.ProgramUi.window;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.controllers.common.ProjectController;
import com.views.GlobalState;
import com.views.Loader;
import com.views.displayResults.DisplayResultsPanel;
import com.views.editResults.EditResultsView;
import com.views.selectPDF.PdfSelectionFrame;

import testsupport.ProgramUi;
import testsupport.TestPrograms;

/**
 * The project jobs on one run of the program: J18 save as / save (at step 4), J15 new, J17 recent, J16 open (at the
 * step saved), J20 open a project of version 2.1, J21 drop a project onto the step-1 window, J19 auto-save.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Step4projProjectJobsTest {

    /**
     * The fresh home folder from TestPrograms.freshHome(); the settings, the PDF and every project
     * file of these tests live under it.
     */
    private static Path home;
    /**
     * Only a path until the first test's Save As writes the file; after each reopen
     * GlobalState.getProjectPath() must equal its path.
     */
    private static File project;
    /**
     * Reassigned by reopenedAtStep4 and the open test, so later tests drive the window that is
     * showing rather than one the program has replaced.
     */
    private static DisplayResultsPanel step4;

    @BeforeAll
    static void startWithAutoSaveAndGoToStep4() throws Exception {
        home = TestPrograms.freshHome();
        // Makes the program folders before start, so userSettings.xml under home exists and can be
        // edited before ProgramUi.start launches the program.
        Loader.createProgramDirs();
        Path settings = home.resolve(".pdfindexgenerator/DB/userSettings.xml");
        // Only the enabled flag directly followed by the interval element is switched on; if the
        // file's spacing differs, replace changes nothing and the auto-save test's assertNotNull
        // fails.
        Files.writeString(settings, Files.readString(settings).replace("<enabled>false</enabled>\n        <interval>",
                "<enabled>true</enabled>\n        <interval>"));
        // The open test later expects this page count, 5, from the reopened project's PDF.
        File pdf = TestPrograms.makePdf(home, "book.pdf", 5, null);
        project = home.resolve("book.pidx").toFile();
        step4 = ProgramUi.walkToStep4(ProgramUi.start(), pdf);
    }

    /** Copies a project of the test resources into the test's folder, pointing it at the folder. */
    static File projectFile(String resource, String name) throws Exception {
        // The resource is looked up relative to this class's package and decoded as UTF-8.
        String xml = new String(Step4projProjectJobsTest.class.getResourceAsStream(resource).readAllBytes(), "UTF-8");
        Path file = home.resolve(name);
        // Each @DIR@ mark is replaced with the home path, so paths inside the project point into
        // this test's folder.
        Files.writeString(file, xml.replace("@DIR@", home.toString()));
        return file.toFile();
    }

    /**
     * Finds the new-PDF output box by its bundle label; ticking or unticking it counts as a change
     * to the project.
     */
    static JCheckBox newPdfBox(JFrame step4Window) {
        return find(step4Window, JCheckBox.class, b -> text("displayResults.newPdf").equals(b.getText()));
    }

    /**
     * Reverse lookup: the key of the first entry whose title equals the given one, or null if
     * there is none; with repeated titles, the map's iteration order decides.
     */
    static String wordId(String title) {
        for (Object entry : GlobalState.getWordsTitlesMap().entrySet()) {
            if (((Map.Entry<?, ?>) entry).getValue().equals(title)) {
                return (String) ((Map.Entry<?, ?>) entry).getKey();
            }
        }
        return null;
    }

    /** Waits for the project to open in a new step-4 window, the one the next tests use. */
    static void reopenedAtStep4(String message) throws Exception {
        // Waits up to 20 s for a step-4 window other than the current one, because the old window
        // may still be showing.
        DisplayResultsPanel reopened = newWindow(DisplayResultsPanel.class, step4, 20000);
        assertNotNull(reopened, message);
        assertEquals(project.getPath(), GlobalState.getProjectPath());
        step4 = reopened;
    }

    @Test
    @Order(1)
    void j18SaveAsThenSaveWriteTheProjectWithItsStep() throws Exception {
        // onEdt waits for the click to finish, so the title check that follows already sees the
        // change mark.
        onEdt(newPdfBox(step4)::doClick);
        assertTrue(step4.getTitle().startsWith("*"), "a change marks the project");
        // click does not wait, since Save As opens a modal file chooser that choose then fills in
        // and approves.
        click(menuItem(step4.getJMenuBar(), text("menu.saveAsProject")));
        choose(project, 10000);
        // An empty search text matches any option pane; option 0 closes the confirmation and its
        // message is returned.
        assertEquals(text("projectSavedMsg"), answer("", 0, 10000));
        String saved = Files.readString(project.toPath());
        // Window id 4 records the step, and enabled true records the box ticked above.
        assertTrue(saved.contains("<windowId>4</windowId>") && saved.contains("<newPdfPath enabled=\"true\""), saved);
        assertTrue(saved.contains("<title>Apple</title>"), saved);
        // After saving, the title loses its leading "*" and ends with the project's file name.
        assertTrue(step4.getTitle().endsWith(" - book.pidx") && !step4.getTitle().startsWith("*"), step4.getTitle());

        // Unticks the box again, marking the project changed a second time.
        onEdt(newPdfBox(step4)::doClick);
        click(menuItem(step4.getJMenuBar(), text("menu.save")));
        // The probe gives true once the "*" is gone; waitFor returns null after 5 s otherwise,
        // which fails the assert.
        assertTrue(waitFor(() -> step4.getTitle().startsWith("*") ? null : true, 5000) != null, "Save clears the mark");
        // The box is unticked now, so the same file must hold enabled false.
        assertTrue(Files.readString(project.toPath()).contains("<newPdfPath enabled=\"false\""), "Save writes to the same file");
    }

    @Test
    @Order(2)
    void j15NewProjectAsksAndStartsAFreshStep1() throws Exception {
        click(menuItem(step4.getJMenuBar(), text("menu.new")));
        assertEquals(text("confirmNew"), answer("", 0, 10000));
        PdfSelectionFrame step1 = window(PdfSelectionFrame.class, 10000);
        assertNotNull(step1);
        assertFalse(step4.isVisible());
        assertEquals("", step1.getSelectPDFTextField().getText());
        // New must leave no words and an empty project path behind.
        assertTrue(GlobalState.getWordsTitlesMap().isEmpty() && GlobalState.getProjectPath().isEmpty());
    }

    @Test
    @Order(3)
    void j17RecentProjectsReopenTheSavedProject() throws Exception {
        // The step-1 window the New test left showing.
        PdfSelectionFrame step1 = window(PdfSelectionFrame.class, 10000);
        JMenu recent = (JMenu) menuItem(step1.getJMenuBar(), text("menuRecentProjects"));
        // The recent menu may fill after the window shows, so the lookup is polled for up to 5 s
        // for an item ending with the project's path.
        JMenuItem item = waitFor(() -> find(recent, JMenuItem.class, i -> i.getText().endsWith(project.getPath())), 5000);
        assertNotNull(item, "New put the project on the recent list");
        click(item);
        reopenedAtStep4("the project opens at step 4, where it was saved");
    }

    @Test
    @Order(4)
    void j16OpenAsksAboutUnsavedChangesThenOpensAtTheSavedStep() throws Exception {
        // Ticks the box so there are unsaved changes when Open is chosen.
        onEdt(newPdfBox(step4)::doClick);
        click(menuItem(step4.getJMenuBar(), text("menu.openProject")));
        // Only checks that the message holds the confirmOpen text; answering 0 lets Open go on to
        // the file chooser.
        assertTrue(answer("", 0, 10000).contains(text("confirmOpen")), "unsaved changes are asked about first");
        choose(project, 10000);
        DisplayResultsPanel reopened = newWindow(DisplayResultsPanel.class, step4, 20000);
        assertNotNull(reopened);
        // The file holds enabled false from the Save above; the probe gives true only if the box
        // is ticked, so null after 2 s means it stayed unticked.
        assertFalse(waitFor(() -> newPdfBox(reopened).isSelected() ? true : null, 2000) != null,
                "the outputs as saved, not as changed");
        assertEquals(5, GlobalState.getPdfFile().getNumberOfPages());
        step4 = reopened;
    }

    @Test
    @Order(5)
    void j20AProjectOfVersion21IsConvertedWhenOpened() throws Exception {
        // The version-2.1 resource is copied to old.pidx with its paths pointed at home.
        File old = projectFile("step4proj-v2.1.pidx", "old.pidx");
        click(menuItem(step4.getJMenuBar(), text("menu.openProject")));
        choose(old, 10000);
        String warning = answer("", 0, 10000);
        // The warning shown on opening must name Rivers and must not name Planets.
        assertTrue(warning.contains("Rivers") && !warning.contains("Planets"), warning);
        EditResultsView step3 = window(EditResultsView.class, 20000);
        assertNotNull(step3, "the project opens at step 3, where it was saved");
        String planets = wordId("Planets");
        String saturn = wordId("Saturn");
        assertNotNull(planets);
        // Saturn's entry in the words-types map must hold the id found for Planets.
        assertEquals(planets, GlobalState.getWordsTypesMap().get(saturn), "the sub-word points at its header's id");
        assertEquals(List.of("Planets (sample)"), GlobalState.getSelectedIncludeCategoriesArrayList());
        // Disposing step 3 keeps it out of later showing-window lookups.
        onEdt(step3::dispose);
    }

    @Test
    @Order(6)
    void j21AProjectDroppedOnStep1Opens() throws Exception {
        // A step-1 window is built directly rather than reached through the menus.
        PdfSelectionFrame step1 = new PdfSelectionFrame(false);
        // Clears the unsaved flag so opening has no changes to ask about; no dialog is answered
        // after the drop.
        GlobalState.setProjectNeedSaving(false);
        onEdt(() -> step1.setVisible(true));
        // The file goes to the content pane's drop target as a single-file list.
        ProgramUi.drop((JComponent) step1.getContentPane(), project);
        reopenedAtStep4("the dropped project opens at step 4");
    }

    @Test
    @Order(7)
    void j19AutoSaveSavesAChangedProjectSilently() throws Exception {
        assertNotNull(GlobalState.getAutoSaveProject(), "auto-save is on in the settings: its timer runs");
        // An effectively final copy for the lambdas below, since step4 is a static field that
        // other tests reassign.
        DisplayResultsPanel current = step4;
        // a click on the window activates it (Xvfb has no window manager to hand a window the focus reliably)
        onEdt(() -> current.dispatchEvent(new java.awt.event.WindowEvent(current, java.awt.event.WindowEvent.WINDOW_ACTIVATED)));
        // Waits up to 5 s until GlobalState reports this window as the current frame before the
        // change is made.
        assertEquals(current, waitFor(() -> GlobalState.getCurrentFrame() == current ? current : null, 5000), "the window in use");
        onEdt(newPdfBox(current)::doClick);
        // The new state is read, not assumed, since earlier tests leave the box either ticked or
        // unticked.
        boolean selected = newPdfBox(current).isSelected();
        // Runs the save at once instead of waiting for the timer's interval.
        new ProjectController().autoSaveProject(); // what the timer's task runs
        // The file must hold the state just read, e.g. enabled="true" if the click ticked the box.
        assertTrue(Files.readString(project.toPath()).contains("<newPdfPath enabled=\"" + selected + "\""));
        assertFalse(current.getTitle().startsWith("*"), current.getTitle());
        assertEquals(text("autoSaveDone"), GlobalState.getAutoSaveNotificationsLabel().getText());
    }
}
