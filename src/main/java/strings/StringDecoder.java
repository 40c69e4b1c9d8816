package strings;

/** A call form of the string decoder; hands on to strings.StringTable. */
public final class StringDecoder {
    public static String decode(int id) { return StringTable.get(id); }

    public static String I(int id) { return StringTable.get(id); }
}
