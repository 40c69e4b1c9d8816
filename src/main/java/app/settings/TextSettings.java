/*
 * Stores text-extraction and matching options: case handling, page-number grouping, a spacing
 * sensitivity, a minimum word length and a common-words flag. All accessors pass values straight
 * through except the readBookVisualText pair, which stores the negation.
 */
package app.settings;

public class TextSettings {

    private boolean dealWithPDFAsSmallLetters = false;
    private boolean includeWordsIgnoreCase = true;
    private boolean excludeWordsIgnoreCase = true;
    private boolean groupPagesNumbers = true;
    private boolean readBookVisualText = false;
    /**
     * Default 0.3; any double is accepted, with no range check.
     */
    private double spacesSensitivity = 0.3;
    /**
     * Default 2; the setter takes any int.
     */
    private int ignoreWordsLessThan = 2;
    private boolean forceExcludeCommonWords = false;

    public final boolean isDealWithPDFAsSmallLetters() {
        return dealWithPDFAsSmallLetters;
    }

    public final void setDealWithPDFAsSmallLetters(boolean dealWithPDFAsSmallLetters) {
        this.dealWithPDFAsSmallLetters = dealWithPDFAsSmallLetters;
    }

    public final boolean isIncludeWordsIgnoreCase() {
        return includeWordsIgnoreCase;
    }

    /**
     * The argument is stored as given, so passing true makes isIncludeWordsIgnoreCase return true;
     * the exclude pair below follows the same pattern.
     */
    public final void setIncludeWordsIgnoreCase(boolean matchCase) {
        this.includeWordsIgnoreCase = matchCase;
    }

    public final boolean isExcludeWordsIgnoreCase() {
        return excludeWordsIgnoreCase;
    }

    public final void setExcludeWordsIgnoreCase(boolean excludeMatchCase) {
        this.excludeWordsIgnoreCase = excludeMatchCase;
    }

    public final boolean isGroupPagesNumbers() {
        return groupPagesNumbers;
    }

    public final void setGroupPagesNumbers(boolean groupPagesNumbers) {
        this.groupPagesNumbers = groupPagesNumbers;
    }

    /**
     * The field holds the inverse of the public value. With the field's default of false this
     * returns true, and setReadBookVisualText(true) stores false, so this again returns true. Code
     * that reads the field directly must account for the inversion.
     */
    public final boolean isReadBookVisualText() {
        return !readBookVisualText;
    }

    public final void setReadBookVisualText(boolean readBookVisualText) {
        this.readBookVisualText = !readBookVisualText;
    }

    public final double getSpacesSensitivity() {
        return spacesSensitivity;
    }

    public final void setSpacesSensitivity(double spacesSensitivity) {
        this.spacesSensitivity = spacesSensitivity;
    }

    public final int getIgnoreWordsLessThan() {
        return ignoreWordsLessThan;
    }

    public final void setIgnoreWordsLessThan(int ignoreWordsLessThan) {
        this.ignoreWordsLessThan = ignoreWordsLessThan;
    }

    public final boolean isForceExcludeCommonWords() {
        return forceExcludeCommonWords;
    }

    public final void setForceExcludeCommonWords(boolean forceExcludeCommonWords) {
        this.forceExcludeCommonWords = forceExcludeCommonWords;
    }
}
