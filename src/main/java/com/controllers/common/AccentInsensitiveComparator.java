package com.controllers.common;

import java.util.Comparator;

/**
 * Natural-order comparison of de-accented strings. Runs of digits compare by length and then digit
 * by digit, so "file9" sorts before "file10". It never returns 0.
 */
class AccentInsensitiveComparator implements Comparator < String >
{

	final TitleSorter sorter;

	AccentInsensitiveComparator(TitleSorter inParam) {

		sorter = inParam;
	}

	public final int compare(String instanceA, String instanceB) {

		instanceA = sorter.deAccent(instanceA);
		instanceB = sorter.deAccent(instanceB);
		
		// Ignore case
		int diff = instanceA.compareToIgnoreCase(instanceB);
		if (diff == 0) {
			// Case sensitive
			diff = instanceA.compareTo(instanceB);
		}
		

		int index_a = 0;
		int index_b = 0;

		int len_a = instanceA.length();
		int len_b = instanceB.length();

		// Each run holds at least one character, so charAt(0) below is always valid. The loop
		// stops once either string runs out.
		while ((index_a < len_a) && (index_b < len_b)) {
			// read an element from each String, reading either runs of digits or runs of non-digits.
			String elem_a = TitleSorter.nextRun(sorter, instanceA, len_a, index_a);

			index_a += elem_a.length();
			String elem_b = TitleSorter.nextRun(sorter, instanceB, len_b, index_b);

			index_b += elem_b.length();
			int elem_diff = 0;

			// check to see if we're comparing digits
			if (TitleSorter.isDigit(sorter, elem_a.charAt(0)) && TitleSorter.isDigit(sorter, elem_b.charAt(0))) {
				// the shorter run of digits comes first, runs of equal length are compared digit by digit
				int limit = elem_a.length();
				// Leading zeros count toward length: "007" is longer than "10", so it sorts after
				// it.
				elem_diff = limit - elem_b.length();
				if (elem_diff == 0) {
					for (int ii = 0; ii < limit; ii++) {
						elem_diff = elem_a.charAt(ii) - elem_b.charAt(ii);
						if (elem_diff != 0) {
							break;
						}
					}
				}
			} else {

				elem_diff = elem_a.compareToIgnoreCase(elem_b);
			}

			if (elem_diff != 0) {

				return elem_diff;
			}

		}
		// no difference found in the runs: use the plain comparison, never report equality
		if (diff != 0) {
			return diff;
		}
		else {
			// Because equality is never reported, strings that differ only by accents stay
			// separate entries in a TreeSet. Exact duplicates must be removed before adding.
			return 1;
		}
	}
}
