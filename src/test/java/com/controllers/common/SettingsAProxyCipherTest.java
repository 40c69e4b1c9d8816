package com.controllers.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.PasswordAuthentication;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.settings.SettingsManager;
import testsupport.TestPrograms;

/**
 * The proxy password's round trip (settingsA, J12): stored as OptionPanel stores it (PasswordCipher, base 64) in the
 * settings file, and read back by ProxyAuthenticator when a proxy asks for credentials.
 */
class SettingsAProxyCipherTest {

    @BeforeAll
    static void settingsFile() throws Exception {
        TestPrograms.freshHome();
        // Runs once. Both tests write the same settings file, and each test sets the proxy user
        // and password it checks.
        com.views.Loader.createProgramDirs(); // the program's folders and its settings file, as at start-up
    }

    /** Stores user and stored password text through SettingsManager, as the settings dialog's OK does. */
    private static void store(String user, String storedPassword) {
        // All settings are read first, so the save writes every other setting back unchanged. Only
        // the proxy user and password differ.
        SettingsManager manager = new SettingsManager();
        manager.readUserSettings("all");
        manager.getGeneralSettings().getProxyPojo().setUsername(user);
        manager.getGeneralSettings().getProxyPojo().setPassword(storedPassword);
        manager.saveUserSettings(manager.getGeneralSettings(), manager.getWritingIndex(), manager.isRememberSelectedCategories(),
                manager.isForceExcludeCommonWords(), manager.getIndexTheBookType(), manager.isIgnoreNonLetters(),
                manager.getGeneratingIndex(), manager.getDuplicatedWordsImported(), null, manager.getSpecifiedInterfaceLanguage());
    }

    private static PasswordAuthentication askedByProxy() {
        // A new authenticator reads the settings file on each call, so it sees what store wrote
        // just before.
        return new ProxyAuthenticator(new ProxyConnectionFactory()).getPasswordAuthentication();
    }

    @Test
    void longNonAsciiPasswordSurvivesTheWrappedBase64InTheSettingsFile() {
        // The plain text alone is 82 UTF-8 bytes: ü and ß take two bytes each and € takes three.
        // That is already more than the 57 bytes one 76-character base-64 line holds.
        String password = "Grüße-€-" + "x".repeat(70); // its cipher text is longer than one 76-character base-64 line
        PasswordCipher cipher = new PasswordCipher();
        String stored = cipher.base64Encode(cipher.encrypt(password));
        // The wrapped text must still decode after the line separators pass through the settings
        // file.
        assertTrue(stored.contains(System.lineSeparator()), "the stored text is wrapped");
        store("bob", stored);

        PasswordAuthentication answer = askedByProxy();
        assertEquals("bob", answer.getUserName());
        assertEquals(password, new String(answer.getPassword()));
    }

    @Test
    void unreadableStoredPasswordIsAnsweredEmptyNotThrown() {
        // This text is not valid cipher text. The user name must still come back, with an empty
        // password and no exception.
        store("carol", "hunter2"); // plain text, as a hand-edited file would hold
        PasswordAuthentication answer = askedByProxy();
        assertEquals("carol", answer.getUserName());
        assertEquals("", new String(answer.getPassword()));
    }
}
