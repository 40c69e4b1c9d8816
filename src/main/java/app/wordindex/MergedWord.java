/*
 * Carries one merge result to WordMerger: the final text, the IDs of the words it replaces, a
 * count and page numbers as strings, a type, sub-header IDs, and a reference title with reference
 * IDs. WordMerger reads mergedWordsIDs to delete the old entries and the other fields to build the
 * single new entry.
 */
package app.wordindex;

import java.util.ArrayList;

public class MergedWord {

    private String finalWord = "";
    private String finalWordID = "";
    private ArrayList mergedWords = new ArrayList();
    private ArrayList mergedWordsIDs = new ArrayList();
    /**
     * Kept as text; WordMerger parses it with Integer.valueOf, so an empty or non-numeric value
     * makes that merge step throw.
     */
    private String count = "";
    /**
     * This is the only field with no initial value, so it is null until setPagesNumbers is called;
     * WordMerger hands it unchanged to PageNumberConverter.
     */
    private String pagesNumbers;
    /**
     * Empty means no type, and WordMerger then writes no type entry for the new word.
     */
    private String wordType = "";
    /**
     * When the merge runs, each ID listed here has its type entry set to the new word's ID.
     */
    private ArrayList subHeadersIDs = new ArrayList();
    private String wordCRTitle = "";
    private ArrayList wordCRIDs = new ArrayList();

    /**
     * The list getters return the stored lists themselves, so adding to a returned list changes
     * this object.
     */
    public final ArrayList getMergedWords() {
        return this.mergedWords;
    }

    public final ArrayList getMergedWordsIDs() {
        return this.mergedWordsIDs;
    }

    public final String getFinalWord() {
        return this.finalWord;
    }

    public final String getFinalWordID() {
        return this.finalWordID;
    }

    public final String getCount() {
        return this.count;
    }

    public final String getPagesNumbers() {
        return this.pagesNumbers;
    }

    public final String getWordType() {
        return this.wordType;
    }

    public final void setMergedWords(ArrayList mergedWords) {
        this.mergedWords = mergedWords;
    }

    public final void setMergedWordsIDs(ArrayList mergedWordsIDs) {
        this.mergedWordsIDs = mergedWordsIDs;
    }

    public final void setFinalWord(String finalWord) {
        this.finalWord = finalWord;
    }

    public final void setFinalWordID(String finalWordID) {
        this.finalWordID = finalWordID;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    public final void setPagesNumbers(String pagesNumbers) {
        this.pagesNumbers = pagesNumbers;
    }

    public final void setWordType(String wordType) {
        this.wordType = wordType;
    }

    public final ArrayList getSubHeadersIDs() {
        return this.subHeadersIDs;
    }

    public final void setSubHeadersIDs(ArrayList subHeadersIDs) {
        this.subHeadersIDs = subHeadersIDs;
    }

    public final String getWordCRTitle() {
        return wordCRTitle;
    }

    public final ArrayList getWordCRIDs() {
        return wordCRIDs;
    }

    public final void setWordCRTitle(String wordAssociatedReferenceTitle) {
        this.wordCRTitle = wordAssociatedReferenceTitle;
    }

    public final void setWordCRIDs(ArrayList wordAssociatedReferencesIDs) {
        this.wordCRIDs = wordAssociatedReferencesIDs;
    }
}
