package com.controllers.common;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Raw Comparator: compare(Object, Object) casts both arguments to String, so other types throw
 * ClassCastException.
 */
public class TitleSorter implements Comparator {

	public final int compare(final String wordOne, final String wordTwo) {
		// Case only breaks ties. "apple" and "Apple" tie ignoring case, then compareTo puts
		// "Apple" first because 'A' is below 'a'.
		int difference = wordOne.compareToIgnoreCase(wordTwo);
		if (difference == 0) {
			difference = wordOne.compareTo(wordTwo);
		}
		return difference;
	}

	public final LinkedHashMap sortMapByTitles(final HashMap inputMap) {
		// Order comes from the words-titles map in GlobalState, sorted by value. Keys of inputMap
		// absent from that map are dropped.
		LinkedHashMap titlesSortedMap = this.sortMapByValues(com.views.GlobalState.getWordsTitlesMap());

		LinkedHashMap sortedToMatchInputMap = new LinkedHashMap();
		for (Object key: titlesSortedMap.keySet()){
			if (inputMap.containsKey((String) key)) {
				sortedToMatchInputMap.put((String) key, inputMap.get((String) key));
			}
		}
		return sortedToMatchInputMap;
	}

	public final ArrayList sortIDsArrayListByTitles(final ArrayList inputArray) {
		LinkedHashMap titlesSortedMap = this.sortMapByValues(com.views.GlobalState.getWordsTitlesMap());

		ArrayList sortedToMatchInputArray = new ArrayList();
		for (Object words: titlesSortedMap.keySet()){
			// The result follows title order. Repeated IDs in inputArray appear once, and IDs
			// missing from the titles map are dropped.
			if (inputArray.contains((String) words)) {
				sortedToMatchInputArray.add((String)words);
			}
		}
		return sortedToMatchInputArray;
	}

	/**
	 * To sort a map by the values of the map and get a sorted list of the keys output.
	 * @param map < the map to be sorted
	 * @return sorted linked map
	 */
	public final LinkedHashMap sortMapByValues(final Map map) {

		SortedSet<Map.Entry<String, String>> sortedTitles = new TreeSet<Map.Entry<String, String>>( new PlainEntryValueComparator(this));
		// A TreeSet keeps only the first of any entries its comparator reports as equal, so such
		// entries merge in the result.
		sortedTitles.addAll(map.entrySet());

		LinkedHashMap<String, String> sortedMap = new LinkedHashMap<String, String>();
		Iterator<Map.Entry<String, String>> itr = sortedTitles.iterator();

		while (itr.hasNext()) {
			Map.Entry<String, String> entry = itr.next();
			sortedMap.put(entry.getKey(), entry.getValue());
		}
		return sortedMap;
	}
	/**
	 * To sort a map by the values of the map and get a sorted list of the keys output.
	 * @param map < the map to be sorted
	 * @return sorted linked map
	 */
	public final LinkedHashMap sortMapByValuesAndDeAccent(final Map map) {

		SortedSet<Map.Entry<String, String>> sortedTitles = new TreeSet<Map.Entry<String, String>>( new EntryValueComparator(this));
		sortedTitles.addAll(map.entrySet());

		LinkedHashMap<String, String> sortedMap = new LinkedHashMap<String, String>();
		Iterator<Map.Entry<String, String>> itr = sortedTitles.iterator();

		while (itr.hasNext()) {
			Map.Entry<String, String> entry = itr.next();
			sortedMap.put(entry.getKey(), entry.getValue());
		}
		return sortedMap;
	}

	/**
	 * Sort the map by the linkedMap indexLetters. Entries whose value does not start with one of
	 * the index letters are left out.
	 * @param map to be sorted
	 * @param indexLetters the index letters as keys
	 * @return the sorted linkedHashMap
	 */
	public final LinkedHashMap sortMapByIndexLetters(final Map map, final LinkedHashMap indexLetters) {

		ArrayList<String> keys = new ArrayList<String>(indexLetters.keySet());

		// comparator based on the index letters
		Comparator letterComparator = new AccentAwareComparator(this, keys, indexLetters);

		// Populate a map with sorted values
		SortedSet<Map.Entry<String, String>> sortedTitles = new TreeSet<Map.Entry<String, String>>( letterComparator);
		sortedTitles.addAll(map.entrySet());

		LinkedHashMap<String, String> sortedMap = new LinkedHashMap<String, String>();
		Iterator<Map.Entry<String, String>> itr = sortedTitles.iterator();
		while (itr.hasNext()) {
			Map.Entry<String, String> entry = itr.next();
			// Matches the raw first character exactly, with no de-accenting. An empty value throws
			// StringIndexOutOfBoundsException here.
			if (keys.indexOf(entry.getValue().substring(0, 1)) == -1) {
				continue;
			}
			sortedMap.put(entry.getKey(), entry.getValue());
		}
		return sortedMap;
	}

	/**
	 * Sort List alphabetically but ignore accents and capitalisations
	 *
	 * @param inputList
	 * @return sorted list
	 */
	public final ArrayList sortListByValuesAndDeAccent(final ArrayList inputList) {

		// Create a TreeSet with a custom comparator
		Comparator<String> myComparator = new AccentInsensitiveComparator(this);
		// AccentInsensitiveComparator never returns 0, so the HashSet below is what removes exact
		// duplicates. The input order does not matter.
		SortedSet<String> sortedSet = new TreeSet<String>(myComparator);

		// Add the unsorted strings to the TreeSet
		sortedSet.addAll(new HashSet<String>(inputList));

		// Return sorted list
		return new ArrayList<String>(sortedSet);
	}

	/**
	 * Decomposes the string (NFD) and removes all matches of the accent pattern.
	 *
	 * @param inputString < any String to de-accent
	 * @return a de-accented String
	 */
	public final String deAccent(final String inputString) {
		// NFD splits a precomposed letter such as "é" into "e" plus a separate combining mark.
		// That way a mark can be removed without losing its base letter.
		String outputString = Normalizer.normalize(inputString, Normalizer.Form.NFD);
		Pattern pattern = Pattern.compile(Strings.StringDecoder.decode(6784));
		return pattern.matcher(outputString).replaceAll("");
	}
	/**
	 * This returns true if the current character is a digit.
	 *
	 * @param toCheck the character to check
	 * @return <code>true</code> if the current character is a digit. Otherwise <code>false</code> is
	 *         returned.
	 */
	private final boolean isDigitChar(final char toCheck) {

		// Only ASCII 0-9 count as digits; other Unicode digits are treated as text.
		return (toCheck >= '0' && toCheck <= '9');
	}

	/**
	 * this method will read a sequence of characters, all digits or all non-digits.
	 */
	private final String readRun(final String device, final int len, final int baseVal) {
		StringBuilder out = new StringBuilder();
		// baseVal must be below len, or charAt throws, and the result always holds at least one
		// character. Example: from "abc123x", index 0 gives "abc" and index 3 gives "123".
		char current = device.charAt(baseVal);
		out.append(current);
		// Now, read through the digits or characters
		int ix = baseVal + 1;
		if (isDigitChar(current)) {
			while ((ix < len)) {
				current = device.charAt(ix);
				if (!isDigitChar(current)) {
					break;
				}
				out.append(current);
				ix++;
			}
		} else {
			// accumulate non-digits until the next digit shows up
			while ((ix < len)) {
				current = device.charAt(ix);
				if (isDigitChar(current)) {
					break;
				}
				out.append(current);
				ix++;
			}
		}
		return out.toString();
	}

	@Override
	public final int compare(final Object o1, final Object o2) {

		return compare((String) o1, (String) o2);
	}

	/**
	 * Package access to the digit check.
	 */
	static final boolean isDigit(final TitleSorter sorter, final char toCheck) {
		return sorter.isDigitChar(toCheck);
	}

	/**
	 * Package access to reading a run of digits or non-digits.
	 */
	static final String nextRun(final TitleSorter sorter, final String device, final int len, final int baseVal) {
		return sorter.readRun(device, len, baseVal);
	}

}
