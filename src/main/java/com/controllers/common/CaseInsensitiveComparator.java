package com.controllers.common;

import java.util.Comparator;

/**
 * Raw Comparator, so sorting code calls the Object overload, which casts and delegates to the
 * String overload.
 */
public class CaseInsensitiveComparator implements Comparator {

    /**
     * conducts a case insensitive comparison between two strings
     * @param strOne a string
     * @param strTwo another string
     * @return negative, zero, or positive values depending upon the result of
     * case-insensitively comparing the lowercase forms of both strings, as per
     * the rules governing {@link String#compareTo(String)}
     * @see java.lang.String#compareTo(java.lang.String)
     */
    public final int compare(final String strOne, final String strTwo){
        // Null arguments throw NullPointerException. Strings differing only in case compare as
        // zero, so a sorted set keeps just one of them.
        return strOne.toLowerCase().compareTo(strTwo.toLowerCase());
    }
    
    /**
     * conducts a case insensitive comparison between two strings
     * @param objOne a string
     * @param objTwo another string
     * @return negative, zero, or positive values depending upon the result of
     * case-insensitively comparing the lowercase forms of both strings, as per
     * the rules governing {@link String#compareTo(String)}
     * @see java.lang.String#compareTo(java.lang.String)
     * @throws ClassCastException if either of the parameters cannot be cast
     * to a string
     */
    @Override
    @SuppressWarnings("unchecked")
    public final int compare(final Object objOne, final Object objTwo){
        return compare((String) objOne, (String) objTwo);
    }

}
