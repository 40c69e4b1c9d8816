package com.controllers.common;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Turns English words into their plural or singular form. The rules are regular expressions (RegexReplacer); the
 * rule added last is tried first, so the general rules come first and the special cases and irregular words after
 * them. Uncountable words are returned unchanged.
 */
public class Inflector {

    private final LinkedList<RegexReplacer> plurals = new LinkedList<RegexReplacer>();
    private final LinkedList<RegexReplacer> singulars = new LinkedList<RegexReplacer>();
    private final Set<String> uncountables = new HashSet<String>();

    public Inflector() {
        addPluralize("$", "s");
        addPluralize("s$", "s");
        addPluralize("(ax|test)is$", "$1es");
        addPluralize("(octop|vir)us$", "$1i");
        addPluralize("(octop|vir)i$", "$1i");
        addPluralize("(alias|status)$", "$1es");
        addPluralize("(bu)s$", "$1ses");
        addPluralize("(buffal|tomat)o$", "$1oes");
        addPluralize("([ti])um$", "$1a");
        addPluralize("([ti])a$", "$1a");
        addPluralize("sis$", "ses");
        addPluralize("(?:([^f])fe|([lr])f)$", "$1$2ves");
        addPluralize("(hive)$", "$1s");
        addPluralize("([^aeiouy]|qu)y$", "$1ies");
        addPluralize("(x|ch|ss|sh)$", "$1es");
        addPluralize("(matr|vert|ind)(?:ix|ex)$", "$1ices");
        addPluralize("([ml])ouse$", "$1ice");
        addPluralize("([ml])ice$", "$1ice");
        addPluralize("^(ox)$", "$1en");
        addPluralize("(quiz)$", "$1zes");
        addPluralize("(people|men|children|sexes|moves|stadiums)$", "$1");
        addPluralize("(oxen|octopi|viri|aliases|quizzes)$", "$1");

        addSingularize("s$", "");
        addSingularize("(s|si|u)s$", "$1s");
        addSingularize("(n)ews$", "$1ews");
        addSingularize("([ti])a$", "$1um");
        addSingularize("((a)naly|(b)a|(d)iagno|(p)arenthe|(p)rogno|(s)ynop|(t)he)ses$", "$1sis");
        addSingularize("(^analy)ses$", "$1sis");
        addSingularize("(^analy)sis$", "$1sis");
        addSingularize("([^f])ves$", "$1fe");
        addSingularize("(hive)s$", "$1");
        addSingularize("(tive)s$", "$1");
        addSingularize("([lr])ves$", "$1f");
        addSingularize("([^aeiouy]|qu)ies$", "$1y");
        addSingularize("(s)eries$", "$1eries");
        addSingularize("(m)ovies$", "$1ovie");
        addSingularize("(x|ch|ss|sh)es$", "$1");
        addSingularize("([ml])ice$", "$1ouse");
        addSingularize("(bus)es$", "$1");
        addSingularize("(o)es$", "$1");
        addSingularize("(shoe)s$", "$1");
        addSingularize("(cris|ax|test)is$", "$1is");
        addSingularize("(cris|ax|test)es$", "$1is");
        addSingularize("(octop|vir)i$", "$1us");
        addSingularize("(octop|vir)us$", "$1us");
        addSingularize("(alias|status)es$", "$1");
        addSingularize("(alias|status)$", "$1");
        addSingularize("^(ox)en", "$1");
        addSingularize("(vert|ind)ices$", "$1ex");
        addSingularize("(matr)ices$", "$1ix");
        addSingularize("(quiz)zes$", "$1");

        addIrregular("person", "people");
        addIrregular("man", "men");
        addIrregular("child", "children");
        addIrregular("sex", "sexes");
        addIrregular("move", "moves");
        addIrregular("stadium", "stadiums");

        String[] uncountable = {"equipment", "information", "rice", "money", "species", "series", "fish", "sheep",
                "news"};
        for (String word : uncountable) {
            uncountables.add(word);
        }
    }

    /**
     * @param word a singular English word
     * @return its plural form, or the word itself when it is empty, uncountable or already plural
     */
    public String pluralize(String word) {
        return apply(plurals, word);
    }

    /**
     * @param word a plural English word
     * @return its singular form, or the word itself when it is empty, uncountable or already singular
     */
    public String singularize(String word) {
        return apply(singulars, word);
    }

    private String apply(LinkedList<RegexReplacer> rules, String word) {
        String trimmed = word.trim();
        if (trimmed.isEmpty() || uncountables.contains(trimmed.toLowerCase())) {
            return trimmed;
        }
        for (RegexReplacer rule : rules) {
            String result = rule.replace(trimmed);
            if (result != null) {
                return result;
            }
        }
        return trimmed;
    }

    private void addPluralize(String rule, String replacement) {
        plurals.addFirst(new RegexReplacer(this, rule, replacement));
    }

    private void addSingularize(String rule, String replacement) {
        singulars.addFirst(new RegexReplacer(this, rule, replacement));
    }

    /** Both directions for a word whose plural follows no rule; the first letter keeps the case it is given in. */
    private void addIrregular(String singular, String plural) {
        addPluralize("(" + singular.charAt(0) + ")" + singular.substring(1) + "$", "$1" + plural.substring(1));
        addSingularize("(" + plural.charAt(0) + ")" + plural.substring(1) + "$", "$1" + singular.substring(1));
    }
}
