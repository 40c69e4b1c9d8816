/*
 * Orders map entries by their String values for the TitleSorter owner, with numbers inside the
 * text compared by size. Values pass through owner.deAccent, then a case-insensitive comparison
 * gives the first result; for values matching a fixed pattern, a chunk-by-chunk pass can override
 * it, and a zero result is finally replaced by 1.
 */
package com.controllers.common;

import java.util.Comparator;
import java.util.Map;

import strings.StringDecoder;

class EntryValueComparator implements Comparator {
    final TitleSorter owner;

    EntryValueComparator(TitleSorter owner) {
        this.owner = owner;
    }

    public final int compare(Map.Entry e1, Map.Entry e2) {
        String s1;

        String s2;

        int result;

        // Both values must be Strings; other types fail the cast.
        s1 = (String) e1.getValue();
        s2 = (String) e2.getValue();
        s1 = owner.deAccent(s1);
        s2 = owner.deAccent(s2);

        result = s1.compareToIgnoreCase(s2);

        if (result == 0) {  /* in case of a tie, deterministic fallback */
            result = s1.compareTo(s2);
        }

        /* Chunk-wise comparison: runs of digits are compared by length first, then digit by digit;
         * the first differing chunk decides the order. */
        if (s1.matches(StringDecoder.I(6817))) {
            // The chunk pass runs only when the first value starts with a non-digit, or both
            // values start with the same digit.
            if (!TitleSorter.isDigit(owner, s1.charAt(0))
                  || TitleSorter.isDigit(owner, s1.charAt(0)) && s2.length() > 0 && s1.charAt(0) == s2.charAt(0)) {
                int thisMarker = 0;
                int thatMarker = 0;
                int thisLen = s1.length();
                int thatLen = s2.length();
                while (thisMarker < thisLen && thatMarker < thatLen) {
                    String thisChunk = TitleSorter.nextRun(owner, s1, thisLen, thisMarker);
                    thisMarker += thisChunk.length();

                    String thatChunk = TitleSorter.nextRun(owner, s2, thatLen, thatMarker);
                    thatMarker += thatChunk.length();

                    // If both chunks contain numeric characters, sort them numerically
                    int chunkResult = 0;
                    if (TitleSorter.isDigit(owner, thisChunk.charAt(0)) && TitleSorter.isDigit(owner, thatChunk.charAt(0))) {
                        // Simple chunk comparison by length.
                        int thisChunkLength = thisChunk.length();
                        // A longer digit run is the larger number: comparing chunk "10" with "9"
                        // gives 2 - 1 = 1, so "10" sorts after "9".
                        chunkResult = thisChunkLength - thatChunk.length();
                        // If equal, the first different number counts
                        if (chunkResult == 0) {
                            for (int i = 0; i < thisChunkLength; i++) {
                                // With equal lengths the first differing digit decides: "12"
                                // against "15" gives '2' - '5' = -3.
                                chunkResult = thisChunk.charAt(i) - thatChunk.charAt(i);
                                if (chunkResult != 0) {
                                    break;
                                }
                            }
                        }
                    } else {
                        chunkResult = thisChunk.compareToIgnoreCase(thatChunk);
                    }

                    if (chunkResult != 0) {
                        result = chunkResult;
                        break;
                    }
                }
            }
        }

        // The method never returns 0, so two entries are never reported as equal.
        return (result != 0) ? result : 1;
    }

    @Override
    public final int compare(Object eo1, Object eo2) {
        return compare((Map.Entry) eo1, (Map.Entry) eo2);
    }
}
