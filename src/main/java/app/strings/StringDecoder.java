package app.strings;

/** A call form of the string decoder; hands on to strings.StringTable. */
public final class StringDecoder {
    public static String decode(int id) { return strings.StringTable.get(id); }
}
