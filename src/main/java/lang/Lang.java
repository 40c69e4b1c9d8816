package lang;

/** A call form of the string decoder; hands on to strings.StringTable. */
public final class Lang {
    public static String ch(int id) { return strings.StringTable.get(id); }
}
