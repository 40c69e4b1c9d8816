package I;

/** A call form of the string decoder; hands on to strings.StringTable. */
public final class I_2 {
    public static String I(int id) { return strings.StringTable.get(id); }
}
