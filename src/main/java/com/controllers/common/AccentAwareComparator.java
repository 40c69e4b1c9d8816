package com.controllers.common;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Compares map entries by the alphabet position of the first letter of their
 * values; values whose first letters share a group are compared de-accented,
 * and matching values are compared run by run, numbers by magnitude.
 */
@SuppressWarnings("rawtypes")
class AccentAwareComparator implements Comparator {
	
	final TitleSorter owner;
	private final ArrayList alphabet;
	private final LinkedHashMap groups;
	
	/**
	 * alphabet holds one-letter strings in sort order. groups maps a letter to the key of its
	 * group.
	 */
	AccentAwareComparator(TitleSorter aTitleSorter, ArrayList arrayList, LinkedHashMap multipleLetters) {
		this.owner = aTitleSorter;
		this.alphabet = arrayList;
		this.groups = multipleLetters;
	}

	/**
	 * Empty values throw at substring(0, 1). A first letter missing from the alphabet gets index
	 * -1, so it sorts before every listed letter.
	 */
	public final int compare (Map.Entry e1, Map.Entry e2) {
		String str1 = (String) e1.getValue();
		String str2 = (String) e2.getValue();
		int compare = 0;
		int index1_1st = 0;
		int index1_2nd = 0;
		
		// First letter of the string
		String firstLetter1 = str1.substring(0,1);
		// First letter of the next string:
		String firstLetter2 = str2.substring(0, 1);
		
		// Alphabet positions of the first letters:
		index1_1st = this.alphabet.indexOf(firstLetter1);
		index1_2nd = this.alphabet.indexOf(firstLetter2);
		// This alphabet-position result is only a fallback; the group and run checks below can
		// replace it or return first.
		compare = Integer.valueOf(index1_1st).compareTo(Integer.valueOf(index1_2nd));

		/* Sub-sort by grouping letters (if involved): */
		String inGroup1 = (String) this.groups.get(firstLetter1);
		String inGroup2 = (String) this.groups.get(firstLetter2);
		String deaccentedWord1 = owner.deAccent(str1);
		String deaccentedWord2 = owner.deAccent(str2);
		
		// Same letter group:
		if (inGroup1 != null && inGroup2 != null && inGroup1.equals(inGroup2)) {
			// Letters of one group tie on group membership, so the de-accented text decides,
			// ignoring case first.
			compare = deaccentedWord1.compareToIgnoreCase(deaccentedWord2);
			// Retry with case sensitivity:
			if (compare == 0) {
				compare = deaccentedWord1.compareTo(deaccentedWord2);
			}
		}

		// Run-by-run comparison, digit runs by magnitude:
		if (deaccentedWord1.matches(Strings.StringDecoder.decode(6817))) {
			// Runs are compared only when the first word starts with a non-digit, or when both
			// words start with the same digit.
			if (!TitleSorter.isDigit(owner, deaccentedWord1.charAt(0)) 
					|| (TitleSorter.isDigit(owner, deaccentedWord1.charAt(0)) && deaccentedWord1.charAt(0) == deaccentedWord2.charAt(0))) {
				
				int res = 0;
				int ix1 = 0;
				int ix2 = 0;
				int ixLim1 = deaccentedWord1.length();
				int ixLim2 = deaccentedWord2.length();
				
				while (ix1 < ixLim1 && ix2 < ixLim2) {
					
					// Read the next run of each word:
					String st1 = TitleSorter.nextRun(owner, deaccentedWord1, ixLim1, ix1);
					ix1 += st1.length();
					String st2 = TitleSorter.nextRun(owner, deaccentedWord2, ixLim2, ix2);
					ix2 += st2.length();
					
					if (TitleSorter.isDigit(owner, st1.charAt(0)) && TitleSorter.isDigit(owner, st2.charAt(0))) {
						// Longer digit run is the larger number:
						res = st1.length() - st2.length();
						// Same length: compare digit by digit:
						if (res == 0) {
							for (int i = 0; i < st1.length(); i++) {
								res = st1.charAt(i) - st2.charAt(i);
								if (res != 0) {
									return res;
								}
							}
						}
					} else {
						res = st1.compareToIgnoreCase(st2);
					}
					
					if (res != 0) {
						return res;
					}
				}
			}
		}

		// Returning 1 rather than 0 stops a sorted set or map from dropping an entry whose value
		// equals one already present.
		if (compare != 0) return compare;
		// Never report equality:
		else return 1; 
	}

	/**
	 * This is the raw Comparator entry point, and a non-Entry argument throws ClassCastException.
	 */
	@Override
	public final int compare(Object o1, Object o2) {
        return compare((Map.Entry)o1, (Map.Entry)o2);
	}

}
