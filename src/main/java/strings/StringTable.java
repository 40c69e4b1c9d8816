/*
 * Maps integer ids to text held in a UTF-8 properties resource next to this class, loaded once
 * when the class initializes; get looks an id up and throws rather than return null.
 */
package strings;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The one id-to-string table behind every decoder call form, read from strings/strings.properties. */
public final class StringTable {

    /**
     * A missing or unreadable resource makes class initialization fail, so the first get call
     * throws.
     */
    private static final Properties TABLE = load();

    private StringTable() {
    }

    private static Properties load() {
        Properties table = new Properties();
        try (InputStream in = StringTable.class.getResourceAsStream("strings.properties")) {
            if (in == null) {
                throw new IllegalStateException("string table strings/strings.properties is missing");
            }
            // Reading through a UTF-8 reader keeps non-Latin-1 text intact.
            table.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("string table strings/strings.properties cannot be read", e);
        }
        return table;
    }

    public static String get(int id) {
        // Keys are decimal ids: id 42 reads key "42".
        String value = TABLE.getProperty(Integer.toString(id));
        if (value == null) {
            throw new IllegalArgumentException("no string for id " + id + " in strings/strings.properties");
        }
        return value;
    }
}
