/*
 * Starts the application and prepares its per-user files before any window appears. main installs
 * CrashHandler, sets system properties, switches to command-line mode when the first argument
 * matches a decoded flag, then creates the temp and DB folders, refreshes the default data files,
 * reads settings, takes the lock file, clears temporary files, sets the tooltip delay and reads
 * the license key. In command-line mode it runs PdfIndexCommand and exits. Otherwise it loads
 * recent projects, registers MacOpenFileHandler on Mac and queues MainFrameInitializer on the
 * event dispatch thread. Helper objects live in static fields shared by all methods, and
 * MainFrameInitializer reaches them and the main window through package-private accessors.
 */
package com.views;

import app.project.UpdateChecker;

import app.settings.SettingsManager;

import com.apple.mrj.MRJApplicationUtils;
import com.controllers.common.CrashHandler;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.PasswordCipher;
import com.controllers.common.ProjectController;
import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectFileUpgrader;
import com.controllers.common.PlatformUtils;
import com.views.common.ActivationDialog;
import com.views.common.PleaseWaitDialog;
import com.views.selectPDF.PdfSelectionFrame;

import app.indexer.PdfIndexCommand;
import app.settings.CategoryXmlStore;
import app.settings.FontQueryStore;
import strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javax.crypto.IllegalBlockSizeException;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

public class Loader {

    static Logger log = Logger.getLogger(Loader.class);
    /**
     * Both bundles are captured once at class initialisation, before main runs; pathsBundle
     * supplies the folder and file names joined into every path below.
     */
    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();
    /**
     * These helpers are null until a method first needs one; each method that uses one checks for
     * null first, so a single instance is created and then reused by later calls.
     */
    private static LookAndFeelManager lookAndFeelManager = null;
    private static PdfSelectionFrame mainWindow = null;
    private static ProjectController projectIO = null;
    private static SettingsManager settingsManager = null;
    private static PasswordCipher passwordCipher = null;
    private static ProjectFileUpgrader projectFileUpgrader = null;
    /**
     * Empty means no file is pending; MainFrameInitializer opens this path only when no non-empty
     * first argument was given.
     */
    private static String fileToOpen = "";

    public static final void main(String[] arguments) {

        // Installed before anything else so that an uncaught exception from any later start-up
        // step reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        // The value stored under this decoded key is the class name as a string, not the handler
        // instance.
        System.setProperty(StringDecoder.decode(69726),
                com.controllers.common.CrashHandler.class.getName());

        System.setProperty(StringDecoder.decode(69752), StringDecoder.decode(69783));

        // The mode is set first because isProgramOpen, loadLicense and the branches below read it
        // from GlobalState.
        if (arguments.length > 0 && arguments[0].equals(StringDecoder.decode(69823))) {
            GlobalState.setRunInCMDMode(true);
        }

        // Order matters: createProgramDirs stores the temp and DB folder paths in GlobalState, and
        // isProgramOpen, deleteTempCategoriesFiles and loadLicense build their paths from those
        // values.
        createProgramDirs();
        loadSettings();
        // May end the process if an existing lock file can't be deleted.
        isProgramOpen();
        deleteTempCategoriesFiles();

        setTooltipDelay();
        loadLicense();

        if (!GlobalState.isRunInCMDMode()) {
            loadRecentProjects();
        }

        // Exit status is 0 whatever the indexing result, so in command-line mode the GUI code
        // below is never reached.
        if (GlobalState.isRunInCMDMode()) {
            runCommandLine(arguments);
            System.exit(0);
        }

        if (PlatformUtils.isMac()) {
            MRJApplicationUtils.registerOpenDocumentHandler(new MacOpenFileHandler());
        }
        // main returns right after queuing this; the frame is built later on the event dispatch
        // thread.
        SwingUtilities.invokeLater(new MainFrameInitializer(arguments));
    }

    /**
     * Both folders are built the same way: the directory named by a decoded system property, a
     * decoded separator property, a shared pathsBundle segment, the separator again, and then the
     * folder's own name from pathsBundle. The seven data-file paths all sit directly inside the DB
     * folder.
     */
    public static final void createProgramDirs() {
        File userHome = new File(System.getProperty(StringDecoder.decode(1758))
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-16))
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(69564)));

        File DBLocation = new File(System.getProperty(StringDecoder.decode(1758))
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-16))
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(65546)));

        String customWordsPath = DBLocation.getAbsoluteFile()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-10740));

        String excludeWordsPath = DBLocation.getAbsoluteFile()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-24330));

        String userMarks = DBLocation.getAbsoluteFile()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-9167));

        String fontEngines = DBLocation.getAbsoluteFile()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-9105));

        String mostFrequentWords = DBLocation.getAbsoluteFile()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(2361));

        String freetextAnnotations = DBLocation.getAbsoluteFile()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(65567));

        String userSettings = DBLocation.getAbsoluteFile()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-21215));

        // mkdirs also creates any missing parent folders and does nothing when the folder already
        // exists.
        if (!userHome.exists()) {
            userHome.mkdirs();
        }

        if (!DBLocation.exists()) {
            DBLocation.mkdirs();
        }

        // Later steps read these absolute paths back from GlobalState instead of rebuilding them.
        GlobalState.setUserHomeTempFolderPath(userHome.getAbsolutePath());
        GlobalState.setUserHomeDBFolderPath(DBLocation.getAbsolutePath());

        // Each call pairs a bundled default file, named in pathsBundle, with its per-user copy in
        // the DB folder. The folders must already exist at this point, since the copy is created
        // inside them.
        checkCopyFile(pathsBundle.getString(StringDecoder.decode(-17867)), customWordsPath);
        checkCopyFile(pathsBundle.getString(StringDecoder.decode(-17843)), excludeWordsPath);
        checkCopyFile(pathsBundle.getString(StringDecoder.decode(69587)), userMarks);
        checkCopyFile(pathsBundle.getString(StringDecoder.decode(69616)), fontEngines);
        checkCopyFile(pathsBundle.getString(StringDecoder.decode(69649)), mostFrequentWords);
        checkCopyFile(pathsBundle.getString(StringDecoder.decode(69676)), freetextAnnotations);
        checkCopyFile(pathsBundle.getString(StringDecoder.decode(69698)), userSettings);
    }

    /**
     * Ensures the per-user copy exists and carries the current version. A missing copy is created
     * from the default. An existing copy is parsed as XML, and the text of its first element with
     * a decoded tag name decides what happens. A matching version keeps the copy. A missing
     * element, an unrecognised version or any exception replaces the copy. Two specific version
     * strings are first handed to ProjectFileUpgrader.
     */
    public static final void checkCopyFile(String defaultFileName, String currentPathName) {
        File sourceFile = new File(defaultFileName);
        File destFile = new File(currentPathName);

        // When defaultFileName doesn't exist as given, its location is resolved through
        // ProjectController instead, creating the controller if needed.
        if (!sourceFile.exists()) {
            if (projectIO == null) {
                projectIO = new ProjectController();
            }

            String path = projectIO.getAbsolutePathOfFile(defaultFileName);
            sourceFile = new File(path);
        }

        if (!destFile.exists()) {
            copyFile(sourceFile, destFile);
        } else {
            try {
                if (projectIO == null) {
                    projectIO = new ProjectController();
                }
                // Replace the file unless it is current, upgrading older formats where possible.
                Node versionNode = projectIO.getXMLFile(destFile.getCanonicalPath())
                        .getElementsByTagName(StringDecoder.decode(13)).item(0);
                // A copy without a version element is treated as outdated.
                if (versionNode == null) {
                    copyFile(sourceFile, destFile);
                } else if (!versionNode.getTextContent().equals(pathsBundle.getString(StringDecoder.decode(26)))) {
                    if (versionNode.getTextContent().equals(StringDecoder.decode(69485))) {
                        if (projectFileUpgrader == null) {
                            projectFileUpgrader = new ProjectFileUpgrader();
                        }
                        // The default is copied over the file only when the upgrader returns true;
                        // on false nothing more is done here.
                        if (projectFileUpgrader.upgradeFrom2_4BetaTo2_4(destFile)) {
                            copyFile(sourceFile, destFile);
                        }
                    } else if (versionNode.getTextContent().equals(StringDecoder.decode(69494))) {
                        if (projectFileUpgrader == null) {
                            projectFileUpgrader = new ProjectFileUpgrader();
                        }
                        if (projectFileUpgrader.upgradeFrom2_3To2_4(destFile)) {
                            copyFile(sourceFile, destFile);
                        }
                    } else {
                        copyFile(sourceFile, destFile);
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing, comparing or upgrading leads to a debug log entry
                // and an overwrite from the default.
                log.debug(StringDecoder.decode(69498) + destFile.getName() + StringDecoder.decode(69538));
                copyFile(sourceFile, destFile);
            }
        }
    }

    /**
     * Makes backup (with date), for the specified file.
     * @param file the file that will be replaced.
     */
    private static void backupFile(File file) {
        String fileName = file.getName();
        String date = new SimpleDateFormat(StringDecoder.decode(69456)).format(new Date());
        // The backup goes into the temp folder rather than beside the original. Its name is the
        // part before the last decoded separator, then a decoded marker and the formatted date,
        // then the rest from the separator on. The name must contain that separator, otherwise
        // lastIndexOf returns -1 and substring throws.
        String newName = GlobalState.getUserHomeTempFolderPath() + System.getProperty(StringDecoder.decode(2346))
                + fileName.substring(0, fileName.lastIndexOf(StringDecoder.decode(1739)))
                + StringDecoder.decode(69476) + date
                + fileName.substring(fileName.lastIndexOf(StringDecoder.decode(1739)), fileName.length());
        // Moving the file frees the destination name, so copyFile's createNewFile then makes a
        // fresh empty file there.
        file.renameTo(new File(newName));
    }

    /**
     * Copies content from current to destination file.
     * If the destination is one of the user data files, backs it up before replacing it.
     * @param currentFile source file
     * @param destinationFile destination file
     */
    public static final void copyFile(File currentFile, File destinationFile) {
        try {
            if (destinationFile.exists()) {
                // Only four destinations are backed up. Their paths are built inside the DB folder
                // exactly as createProgramDirs builds them and compared with the canonical
                // destination path. fileIndex uses the same pathsBundle key as excludeWordsPath in
                // createProgramDirs.
                String destinationCannonicalPath = destinationFile.getCanonicalPath();
                File dbDir = new File(System.getProperty(StringDecoder.decode(1758))
                        + System.getProperty(StringDecoder.decode(2346))
                        + pathsBundle.getString(StringDecoder.decode(-16))
                        + System.getProperty(StringDecoder.decode(2346))
                        + pathsBundle.getString(StringDecoder.decode(65546)));
                String userMarks = dbDir.getAbsoluteFile()
                        + System.getProperty(StringDecoder.decode(2346))
                        + pathsBundle.getString(StringDecoder.decode(-9167));
                String fontEngines = dbDir.getAbsoluteFile()
                        + System.getProperty(StringDecoder.decode(2346))
                        + pathsBundle.getString(StringDecoder.decode(-9105));
                String userSettings = dbDir.getAbsoluteFile()
                        + System.getProperty(StringDecoder.decode(2346))
                        + pathsBundle.getString(StringDecoder.decode(-21215));
                String fileIndex = dbDir.getAbsoluteFile()
                        + System.getProperty(StringDecoder.decode(2346))
                        + pathsBundle.getString(StringDecoder.decode(-24330));
                if (destinationCannonicalPath.equals(userMarks)
                        || destinationCannonicalPath.equals(fontEngines)
                        || destinationCannonicalPath.equals(userSettings)
                        || destinationCannonicalPath.equals(fileIndex)) {

                    if (destinationFile.exists()) {
                        // Backup current destination file before replacing it.
                        backupFile(destinationFile);
                    }
                }
            }
            // Creates an empty file when none exists, as after a backup moved the old one away;
            // when the file is already there it returns false without error.
            destinationFile.createNewFile();
            if (settingsManager == null) {
                settingsManager = new SettingsManager();
            }
            settingsManager.copyFile(currentFile.getCanonicalPath(), destinationFile.getCanonicalPath());
        } catch (IOException e) {
            log.debug(StringDecoder.decode(69427) + currentFile.getName());
            e.printStackTrace();
        }
    }

    /**
     * Reads the user settings first, then loads the bundle file for the interface language those
     * settings specify.
     */
    private static void loadSettings() {
        if (settingsManager == null) {
            settingsManager = new SettingsManager();
        }
        settingsManager.readUserSettings(StringDecoder.decode(-66));
        GlobalState.loadBundleFile(settingsManager.getSpecifiedInterfaceLanguage());
    }

    /**
     * An existing lock file in the temp folder is deleted, and start-up goes on. Only when
     * deletion fails is an error dialog shown and the process ended with status 0. The lock is
     * then taken again by opening a FileWriter on the path and keeping it in GlobalState. Nothing
     * here closes that writer, so the file stays open for the rest of the run.
     */
    public static final void isProgramOpen() {
        String appLockFilePath = GlobalState.getUserHomeTempFolderPath()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-1674));
        try {
            File appLockFile = new File(appLockFilePath);
            if (appLockFile.exists()) {
                // Debug messages here are written only in GUI mode.
                if (!GlobalState.isRunInCMDMode()) {
                    log.debug(StringDecoder.decode(69285));
                }
                if (appLockFile.delete()) {
                    if (!GlobalState.isRunInCMDMode()) {
                        log.debug(StringDecoder.decode(69303));
                    }
                } else {
                    MessageDialogs.showMessageDialogAndBeep(null,
                            null,
                            bundle.getString(StringDecoder.decode(69360)),
                            bundle.getString(StringDecoder.decode(104)),
                            JOptionPane.ERROR_MESSAGE);
                    log.debug(StringDecoder.decode(69375));
                    System.exit(0);
                }
            }
        } catch (Exception e) {
            // Exceptions from the check are printed, and the method still goes on to take the
            // lock.
            e.printStackTrace();
        }

        try {
            GlobalState.setAppLock(new FileWriter(appLockFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes three temp files, whose paths are constants of CategoryXmlStore and FontQueryStore,
     * and an entry under the temp folder named in pathsBundle. Each is deleted only if present.
     * The delete result isn't read, so its log line is written either way, and File.delete removes
     * a folder only when it is empty.
     */
    public static final void deleteTempCategoriesFiles() {
        String includeWordsPath = CategoryXmlStore.INCLUDE_WORDS_TEMP_FILE_PATH;
        String excludeWordsPath = CategoryXmlStore.EXCLUDE_WORDS_TEMP_FILE_PATH;
        String fontQueryStorePath = FontQueryStore.FONT_QUERIES_TEMP_FILE_PATH;
        String indexDir = GlobalState.getUserHomeTempFolderPath()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(-24312));
        // Delete the include words temp file.
        File incWordsFile = new File(includeWordsPath);
        if (incWordsFile.exists()) {
            incWordsFile.delete();
            log.debug(StringDecoder.decode(68942));
        }
        // Delete the exclude words temp file.
        File exWordsFile = new File(excludeWordsPath);
        if (exWordsFile.exists()) {
            exWordsFile.delete();
            log.debug(StringDecoder.decode(69029));
        }
        File fontQueryStoreFile = new File (fontQueryStorePath);
        if (fontQueryStoreFile.exists()) {
            fontQueryStoreFile.delete();
            log.debug(StringDecoder.decode(69116));
        }
        // Delete the index folder if it exists.
        File indexDirFile = new File(indexDir);
        if (indexDirFile.exists()) {
            indexDirFile.delete();
            log.debug(StringDecoder.decode(69202));
        }
    }

    /**
     * Tooltips stay up for 40000 ms, that is 40 seconds, before being dismissed. The setting holds
     * for every component, because the ToolTipManager instance is shared.
     */
    private static void setTooltipDelay() {
        // Tooltip time
        ToolTipManager.sharedInstance().setDismissDelay(40000);
    }

    /**
     * When readArguments returns false, indexing runs. When it returns true, nothing is indexed,
     * and the exit reason is printed only if it is not empty.
     */
    private static void runCommandLine(String[] arguments) {
        // The frame task runs on the event dispatch thread while indexing goes on in the calling
        // thread.
        SwingUtilities.invokeLater(new AwtWarmUpTask());
        PdfIndexCommand pdfIdx = new PdfIndexCommand();
        if (!pdfIdx.readArguments(arguments)) {
            pdfIdx.generateIndexes();
        } else {
            if (!pdfIdx.getCmdLineExitReason().isEmpty()) {
                System.out.println(pdfIdx.getCmdLineExitReason());
            }
        }
    }

    /**
     * Uses the same lazily created manager as loadProgramTheme and checkUpdatesIfDue.
     */
    private static void initLookAndFeel() {
        if (lookAndFeelManager == null) {
            lookAndFeelManager = new LookAndFeelManager();
        }
        lookAndFeelManager.allowCombosScrolling();
    }

    /**
     * Reads the stored theme, then applies it with a null argument; MainFrameInitializer calls
     * this before initTheme.
     */
    public static final void loadProgramTheme() {
        if (lookAndFeelManager == null) {
            lookAndFeelManager = new LookAndFeelManager();
        }
        lookAndFeelManager.readProgramTheme();
        lookAndFeelManager.applySelectedProgramTheme(null);
    }

    /** Creates the please wait dialog */
    private static void initLoadingDialog() {
        // Only the please-wait dialog is built without look-and-feel decoration; the default is
        // switched back on at once, so dialogs created afterwards are decorated.
        JDialog.setDefaultLookAndFeelDecorated(false);
        GlobalState.setLoadingDialog(new PleaseWaitDialog());
        JDialog.setDefaultLookAndFeelDecorated(true);
    }

    /**
     * A missing key file returns at once and leaves GlobalState untouched. A file that decrypts to
     * at least two fields clears the trial flag and stores the email and activation code.
     */
    private static void loadLicense() {
        String customerKeyLocation = GlobalState.getUserHomeDBFolderPath()
                + System.getProperty(StringDecoder.decode(2346))
                + pathsBundle.getString(StringDecoder.decode(65985));
        try {
            File customerKeyFile = new File(customerKeyLocation);
             if (!customerKeyFile.exists()) {
                return;
            }
            if (passwordCipher == null) {
                passwordCipher = new PasswordCipher();
            }
            InputStream is = new FileInputStream(customerKeyFile);
            // The buffer is sized from the file length. read may return fewer bytes than asked, so
            // the loop repeats until the buffer is full or read returns -1. Example: a 48-byte
            // file read as 32 and then 16 bytes ends with offset 48.
            byte[] encryptedBytes = new byte[(int) customerKeyFile.length()];
            int offset = 0;
            int numRead = 0;
            while (offset < encryptedBytes.length
                    && (numRead = is.read(encryptedBytes, offset, encryptedBytes.length - offset ) ) >= 0) {
                offset += numRead;
            }

            // A short read is only logged; decryption still runs on the partly filled buffer.
            if (offset < encryptedBytes.length) {
                log.debug(StringDecoder.decode(73031) + customerKeyFile.getName());
            }

            is.close();
            String decrypted = passwordCipher.decrypt(encryptedBytes);
            // The decrypted text splits on a decoded separator into email and then activation
            // code. With fewer than two parts, the key file is deleted, the email is set to a
            // decoded default and the trial flag is left as it was.
            String[] customerData = decrypted.split(StringDecoder.decode(73079));
            if (customerData.length < 2) {
                customerKeyFile.delete();
                if (!GlobalState.isRunInCMDMode()) {
                    log.debug(StringDecoder.decode(66004));
                }
                GlobalState.setCustomerEmail(StringDecoder.decode(73082));
                return;
            }
            if (!GlobalState.isRunInCMDMode()) {
                log.debug(StringDecoder.decode(73090));
            }
            GlobalState.setTrialVersion(false);
            String customerEmail = customerData[0];
            String customerActivationCode = customerData[1];
            GlobalState.setCustomerEmail(customerEmail);
            GlobalState.setCustomerActivationCode(customerActivationCode);
        } catch (IllegalBlockSizeException e) {
            // Delete the undecryptable key file and ask for activation again.
            File customerKeyFile = new File(customerKeyLocation);
            if (customerKeyFile.exists()) {
                customerKeyFile.delete();
            }
            // main calls loadLicense before MainFrameInitializer runs, so mainWindow is still null
            // here and the dialog has no owner frame.
            new ActivationDialog(mainWindow).setVisible(true);
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException, from the decryption above or from the dialog, is only
            // logged; other exceptions are printed, and start-up continues either way.
            log.debug(StringDecoder.decode(68064));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadRecentProjects() {
        if (settingsManager == null) {
            settingsManager = new SettingsManager();
        }
        settingsManager.readRecentProjects();
    }

    /**
     * Only IllegalArgumentException from building or showing the dialog is caught, and it is
     * logged with the same decoded message as in loadLicense.
     */
    private static void showActivationDialog(PdfSelectionFrame mainWindow) {
        try {
            new ActivationDialog(mainWindow).setVisible(true);
        } catch (IllegalArgumentException e) {
            log.debug(StringDecoder.decode(68064));
        }
    }

    private static void checkUpdatesIfDue(PdfSelectionFrame mainWindow) {
        if (lookAndFeelManager == null) {
            lookAndFeelManager = new LookAndFeelManager();
        }
        // Calendar.MONTH counts from 0, hence the +1. Example: in March it yields 2, so 3 is
        // compared with the stored value, and any other stored number triggers a check. A stored
        // value that isn't a number makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(lookAndFeelManager.readLastMonthUpdatesChecked()) != Calendar.getInstance().get(Calendar.MONTH) + 1) {
            new UpdateChecker().CheckUpdates(mainWindow, true);
        }
    }

    /**
     * Package-private accessors and wrappers that let MainFrameInitializer reach Loader's private
     * state and helpers.
     */
    static final void setFileToOpen(String s)
    {
        Loader.fileToOpen = s;
    }

    static final void initTheme()
    {
        initLookAndFeel();
    }

    static final void showLoadingDialog()
    {
        initLoadingDialog();
    }

    static final void setMainWindow(PdfSelectionFrame pdfSelectionFrame)
    {
        Loader.mainWindow = pdfSelectionFrame;
    }

    static final PdfSelectionFrame getMainWindow()
    {
        return Loader.mainWindow;
    }

    static final void displayDialog(PdfSelectionFrame pdfSelectionFrame)
    {
        showActivationDialog(pdfSelectionFrame);
    }

    /**
     * May return null, because checkCopyFile creates the controller only on some paths;
     * MainFrameInitializer creates one when it finds none.
     */
    static final ProjectController getProjectIO()
    {
        return Loader.projectIO;
    }

    static final void setProjectIO(ProjectController projectController)
    {
        Loader.projectIO = projectController;
    }

    static final String getFileToOpen()
    {
        return Loader.fileToOpen;
    }

    static final void checkUpdates(PdfSelectionFrame pdfSelectionFrame)
    {
        checkUpdatesIfDue(pdfSelectionFrame);
    }
}
