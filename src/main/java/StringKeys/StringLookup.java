package StringKeys;

/** A call form of the string decoder; hands on to strings.StringTable. */
public final class StringLookup {
    public static String lookup(int id) { return strings.StringTable.get(id); }

    public static String get(int id) { return strings.StringTable.get(id); }
}
