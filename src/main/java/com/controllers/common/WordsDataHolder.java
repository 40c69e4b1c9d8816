package com.controllers.common;

import java.util.LinkedHashMap;

/**
 * 
 * Contains all data for every word definition currently on the project. 
 * <p>
 * 
 */
public class WordsDataHolder {

    // represented by word values and their titles
    private LinkedHashMap wordsTitlesMap = new LinkedHashMap();
    // represented by the original given title to a word
    private LinkedHashMap wordsOriginalTitlesMap = new LinkedHashMap();
    // represented by word number of pages
    private LinkedHashMap wordsPagesMap = new LinkedHashMap();
    private LinkedHashMap wordsPagesGroupedMap = new LinkedHashMap();
    // represented by word quantity of occurrences in the text
    private LinkedHashMap wordsCountMap = new LinkedHashMap();
    // represented by word types
    private LinkedHashMap wordsTypesMap = new LinkedHashMap();
    // represented by word and its reference
    private LinkedHashMap wordsReferencesMap = new LinkedHashMap();
    // represented by word and its reference title
    private LinkedHashMap wordsReferencesTitlesMap = new LinkedHashMap();
    // represented by word and its comments
    private LinkedHashMap wordsCommentsMap = new LinkedHashMap();
    // represented by word id numbers and their font
    private LinkedHashMap wordsFontsMap = new LinkedHashMap();
    // represented by word id numbers and their label
    private LinkedHashMap wordsLabelsMap = new LinkedHashMap();

    // the last undo/redo caption set
    private String undoRedoCaption = "";

    // the last word affected
    private String affectedWordId = "";

    /** Constructs a new data holder for projects words information. */
    public WordsDataHolder() {

    }

    /**
     * Stores last data from variables to the data holder object for a word.
     * @param wordsTitlesMap words titles map
     * @param wordsOriginalTitlesMap words original titles map
     * @param wordsPagesMap words pages map
     * @param wordsPagesGroupedMap  words pages grouped map
     * @param wordsCountMap  words occurrences count map
     * @param wordsTypesMap  words types map
     * @param wordsReferencesMap words references map
     * @param wordsReferencesTitlesMap  words references titles map
     * @param wordsCommentsMap words comments map
     * @param wordsFontsMap words fonts map
     * @param wordsLabelsMap words labels map
     * @param undoRedoCaption caption for the undo / redo buttons
     * @param affectedWordID word affected by an operation
     */
    public WordsDataHolder(LinkedHashMap wordsTitlesMap, LinkedHashMap wordsOriginalTitlesMap,
        LinkedHashMap wordsPagesMap, LinkedHashMap wordsPagesGroupedMap, LinkedHashMap wordsCountMap,
        LinkedHashMap wordsTypesMap, LinkedHashMap wordsReferencesMap, LinkedHashMap wordsReferencesTitlesMap,
        LinkedHashMap wordsCommentsMap, LinkedHashMap wordsFontsMap,
        LinkedHashMap wordsLabelsMap, String undoRedoCaption, String affectedWordID) {

        // The maps are stored as given, not copied, so later changes to the caller's maps show in
        // this holder, and the values may be null.
        this.wordsTitlesMap = wordsTitlesMap;
        this.wordsOriginalTitlesMap = wordsOriginalTitlesMap;
        this.wordsPagesMap = wordsPagesMap;
        this.wordsPagesGroupedMap = wordsPagesGroupedMap;
        this.wordsCountMap = wordsCountMap;
        this.wordsTypesMap = wordsTypesMap;
        this.wordsReferencesMap = wordsReferencesMap;
        this.wordsReferencesTitlesMap = wordsReferencesTitlesMap;
        this.wordsCommentsMap = wordsCommentsMap;
        this.wordsFontsMap = wordsFontsMap;
        this.wordsLabelsMap = wordsLabelsMap;
        this.undoRedoCaption = undoRedoCaption;
        this.affectedWordId = affectedWordID;
    }

    // GETTERS
    /** Gets words titles map. */
    public final LinkedHashMap getWordsTitlesMap() {

        // Returns the stored map itself, so changes made by the caller alter this holder.
        return this.wordsTitlesMap;
    }

    /** Gets words pages map. */
    public final LinkedHashMap getWordsPagesMap() {

        return this.wordsPagesMap;
    }

    /** Gets words pages grouped map. */
    public final LinkedHashMap getWordsPagesGroupedMap() {

        return this.wordsPagesGroupedMap;
    }

    /** Sets words pages grouped map. */
    public final void setWordsPagesGroupedMap(LinkedHashMap wordsPagesGroupedMap) {

        // Setters replace the stored reference; an object still holding the old map does not see
        // the change.
        this.wordsPagesGroupedMap = wordsPagesGroupedMap;
    }

    /** Gets words occurrences count map. */
    public final LinkedHashMap getWordsCountMap() {

        return this.wordsCountMap;
    }

    /** Gets words types map. */
    public final LinkedHashMap getWordsTypesMap() {

        return this.wordsTypesMap;
    }

    /** Gets words comments map. */
    public final LinkedHashMap getWordsCommentsMap() {

        return this.wordsCommentsMap;
    }

    // SETTERS
    /** Sets words titles map. */
    public final void setWordsTitlesMap(LinkedHashMap wordsTitlesMap) {

        this.wordsTitlesMap = wordsTitlesMap;
    }

    /** Gets words original titles map. */
    public final LinkedHashMap getWordsOriginalTitlesMap() {

        return this.wordsOriginalTitlesMap;
    }

    /** Sets words original titles map. */
    public final void setWordsOriginalTitlesMap(LinkedHashMap wordsOriginalTitlesMap) {

        this.wordsOriginalTitlesMap = wordsOriginalTitlesMap;
    }

    /** Sets words pages map. */
    public final void setWordsPagesMap(LinkedHashMap wordsPagesMap) {

        this.wordsPagesMap = wordsPagesMap;
    }

    /** Sets words occurrences count map. */
    public final void setWordsCountMap(LinkedHashMap wordsCountMap) {

        this.wordsCountMap = wordsCountMap;
    }

    /** Sets words types map. */
    public final void setWordsTypesMap(LinkedHashMap wordsTypesMap) {

        this.wordsTypesMap = wordsTypesMap;
    }

    /** Sets words comments map. */
    public final void setWordsCommentsMap(LinkedHashMap wordsCommentsMap) {

        this.wordsCommentsMap = wordsCommentsMap;
    }

    /** Gets caption for the undo / redo buttons. */
    public final String getUndoRedoCaption() {

        return this.undoRedoCaption;
    }

    /** Sets caption for the undo / redo buttons. */
    public final void setUndoRedoCaption(String undoRedoCaption) {

        this.undoRedoCaption = undoRedoCaption;
    }

    // words references and their titles
    /** Gets words references map. */
    public final LinkedHashMap getWordsReferencesMap() {

        return this.wordsReferencesMap;
    }

    /** Gets words references titles map. */
    public final LinkedHashMap getWordsReferencesTitlesMap() {

        return this.wordsReferencesTitlesMap;
    }

    /** Sets words references map. */
    public final void setWordsReferencesMap(LinkedHashMap wordsReferencesMap) {

        this.wordsReferencesMap = wordsReferencesMap;
    }

    /** Sets words references titles map. */
    public final void setWordsReferencesTitlesMap(LinkedHashMap wordsReferencesTitlesMap) {

        this.wordsReferencesTitlesMap = wordsReferencesTitlesMap;
    }

    /** Gets words fonts map. */
    public final LinkedHashMap getWordsFontsMap() {

        return this.wordsFontsMap;
    }

    /** Sets words fonts map. */
    public final void setWordsFontsMap(LinkedHashMap wordsFontsMap) {

        this.wordsFontsMap = wordsFontsMap;
    }

    /** Gets the last word affected in a project. */
    public final String getAffectedWordID() {

        // Empty string when the holder was built with the no-argument constructor and never set.
        return this.affectedWordId;
    }

    /** Sets the last word affected in a project. */
    public final void setAffectedWordID(String affectedWordID) {

        this.affectedWordId = affectedWordID;
    }

    /** Gets words labels map. */
    public final LinkedHashMap getWordsLabelsMap() {

        return this.wordsLabelsMap;
    }

    /** Sets words labels map. */
    public final void setWordsLabelsMap(LinkedHashMap wordsLabelsMap) {

        this.wordsLabelsMap = wordsLabelsMap;
    }

}
