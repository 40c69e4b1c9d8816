package app.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Holds two boolean flags and an insertion-ordered map behind plain accessors, alongside a shared
 * constant list of strings built once at class load.
 */
public class IndexLettersSettings {

    /**
     * final fixes only the reference; the ArrayList itself stays modifiable and is the same object
     * for every user of the class.
     */
    public static final ArrayList SYMBOLS_LETTERS_ARRAYLIST = new ArrayList(Arrays.asList(
            I.I_2.I(-29765),
            I.I_2.I(-29763),
            I.I_2.I(-29761),
            I.I_2.I(-29759),
            I.I_2.I(-29757),
            I.I_2.I(-29755),
            I.I_2.I(-29753),
            I.I_2.I(-29751),
            I.I_2.I(-29749),
            I.I_2.I(-26425),
            I.I_2.I(-26423),
            I.I_2.I(-26421),
            I.I_2.I(-26419),
            I.I_2.I(29153),
            I.I_2.I(-26417),
            I.I_2.I(-26415),
            I.I_2.I(23487),
            I.I_2.I(3347),
            I.I_2.I(29151),
            I.I_2.I(20869),
            I.I_2.I(-26413),
            I.I_2.I(1282),
            I.I_2.I(-30110),
            I.I_2.I(23485),
            I.I_2.I(-26411),
            I.I_2.I(-26409),
            I.I_2.I(28952),
            I.I_2.I(28950),
            I.I_2.I(-30073),
            I.I_2.I(-30265),
            I.I_2.I(-26407),
            I.I_2.I(1275),
            I.I_2.I(1739),
            I.I_2.I(-26405),
            I.I_2.I(-26403),
            I.I_2.I(1237),
            I.I_2.I(1239)));

    private boolean writeLettersInSeparatePages = false;
    private boolean editIndexLetters = false;
    /**
     * LinkedHashMap keeps keys in insertion order. The map starts empty, and the getter returns
     * this same map, so callers edit it in place.
     */
    private LinkedHashMap indexLettersMap = new LinkedHashMap();

    public final boolean isWriteLettersInSeparatePages() {
        return writeLettersInSeparatePages;
    }

    public final void setWriteLettersInSeparatePages(boolean writeLettersInSeparatePages) {
        this.writeLettersInSeparatePages = writeLettersInSeparatePages;
    }

    public final boolean isEditIndexLetters() {
        return editIndexLetters;
    }

    public final void setEditIndexLetters(boolean editIndexLetters) {
        this.editIndexLetters = editIndexLetters;
    }

    public final LinkedHashMap getIndexLettersMap() {
        return indexLettersMap;
    }

    public final void setIndexLettersMap(LinkedHashMap indexLettersMap) {
        this.indexLettersMap = indexLettersMap;
    }
}
