/*
 * Checks Inflector in both directions against pairs of words. The pairs cover the general rules,
 * the irregular words, the uncountable words and trimming.
 */
package com.controllers.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The plurals that "also index / exclude the plurals" in step 2 (J27, J28) look for. */
class InflectorStep12Test {

    private final Inflector inflector = new Inflector();

    @Test
    void pluralizeFollowsTheRulesIrregularsAndUncountables() {
        // " Monday " shows that the word is trimmed before the rules run. "Child" gives "Children"
        // because an irregular rule keeps the first letter it captured. "people" is left as it is
        // by the rule for words that are already plural.
        String[][] cases = {{"Planet", "Planets"}, {"city", "cities"}, {"box", "boxes"}, {"church", "churches"},
            {"bus", "buses"}, {"knife", "knives"}, {"wolf", "wolves"}, {"matrix", "matrices"}, {"index", "indices"},
            {"analysis", "analyses"}, {"datum", "data"}, {"mouse", "mice"}, {"man", "men"}, {"Child", "Children"},
            {"person", "people"}, {"sheep", "sheep"}, {"news", "news"}, {"people", "people"}, {" Monday ", "Mondays"}};
        for (String[] c : cases) {
            assertEquals(c[1], inflector.pluralize(c[0]), c[0]);
        }
    }

    @Test
    void singularizeUndoesThem() {
        // "People" becomes "Person" for the same reason: the irregular rule captures the capital P
        // and keeps it in the replacement.
        String[][] cases = {{"Planets", "Planet"}, {"cities", "city"}, {"boxes", "box"}, {"knives", "knife"},
            {"wolves", "wolf"}, {"matrices", "matrix"}, {"analyses", "analysis"}, {"mice", "mouse"}, {"men", "man"},
            {"People", "Person"}, {"series", "series"}};
        for (String[] c : cases) {
            assertEquals(c[1], inflector.singularize(c[0]), c[0]);
        }
    }
}
