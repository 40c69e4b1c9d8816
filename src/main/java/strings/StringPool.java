package strings;

/** A call form of the string decoder; hands on to strings.StringTable. */
public final class StringPool {
    public static String get(int id) { return StringTable.get(id); }
}
