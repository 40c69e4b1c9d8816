package com.controllers.common;

import java.util.Comparator;
import java.util.Map;

/* Sorts map entries by their values (not keys), case ignored first,
 * then case-sensitive. Equal values never compare as 0.
 */
@SuppressWarnings("rawtypes")
class PlainEntryValueComparator implements Comparator {
	
	final TitleSorter sorter;
	
	PlainEntryValueComparator(TitleSorter aSorter) {
		this.sorter = aSorter;
	}

	/**
	 * Both values must be Strings: any other type throws ClassCastException, and a null value
	 * throws NullPointerException.
	 */
	public final int compare (Map.Entry e1, Map.Entry e2) {

		// Only the values are compared; the keys never affect the order.
		String firstVal = (String) e1.getValue();
		String secondVal = (String) e2.getValue();
		
		// Ignore case:
		int outcome = firstVal.compareToIgnoreCase(secondVal);
		// Retry with case sensitivity:
		if (outcome == 0) outcome = firstVal.compareTo(secondVal);

		if (outcome != 0) return outcome;
		// Never report equality:
		else return 1; 
	}

	@Override
	public final int compare(Object o1, Object o2) {
        // Raw entry point; each argument must be a Map.Entry or the cast throws
        // ClassCastException.
        return compare((Map.Entry)o1, (Map.Entry)o2);
	}

}
