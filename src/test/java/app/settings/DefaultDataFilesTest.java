/*
 * Checks the default data files in a fresh test home right after start-up has built the program
 * folders. The exclude words, the font queries and the index letters are each read back through
 * their own reader, and each test checks that the result has content.
 */
package app.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.views.Loader;

import testsupport.TestPrograms;

/** The default data files shipped with the program, as start-up copies them and their readers read them. */
class DefaultDataFilesTest {

    @BeforeAll
    static void prepareProgramFolders() throws Exception {
        // Order matters: the home is replaced first, so createProgramDirs builds its folders and
        // default files there once for every test in the class.
        TestPrograms.freshHome();
        Loader.createProgramDirs();
    }

    @Test
    void excludeWordsHoldTheCommonWordsCategoryTheIndexerAlwaysExcludes() {
        TreeMap names = new CategoryXmlStore().readAllCategoriesQueriesNames(CategoryXmlStore.EXCLUDE_WORDS_SRC_FILE_PATH);
        assertTrue(names.containsKey("Common English words"), names.toString());
    }

    @Test
    void fontQueriesReadWithTheirSizes() {
        FontQueryStore store = new FontQueryStore();
        TreeMap names = store.readAllFontQueriesNames();
        assertFalse(names.isEmpty());
        // The first key of the sorted map is enough: a query read back by that name must carry at
        // least one font size.
        FontQuery query = store.readFontQueryProperties((String) names.firstKey());
        assertFalse(query.getFontSizes().isEmpty());
    }

    @Test
    void indexLettersReadAsTheAlphabet() {
        IndexLettersSettings letters = new IndexLettersXml().readIndexLettersProperties(IndexLettersXml.INDEX_LETTERS_SRC_FILE_PATH);
        assertEquals(26, letters.getIndexLettersMap().size());
        assertTrue(letters.getIndexLettersMap().containsKey("A"));
    }
}
