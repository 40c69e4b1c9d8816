/*
 * Converts page-number lists between text files, delimited strings and ArrayLists, and checks
 * them. Files are read one trimmed entry per line and written back unchanged. Strings are split
 * and joined on separators returned by StringDecoder. The default page list comes from the loaded
 * PDF's page labels, or from plain numbers, capped at ten pages in trial mode. Validators check
 * entry length, duplicates that ignore blank entries, and separator characters inside entries.
 */
package pages.ranges;

import com.views.GlobalState;
import com.views.selectPDF.PageSelectDialog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;

import strings.StringDecoder;

public class ListConverter {
	static Logger logger = Logger.getLogger(PageSelectDialog.class);
	/**
	 * Longest entry length that isValidPagesNumbersLength accepts: a 20-character entry passes and
	 * a 21-character one fails.
	 */
	private final int maxLength = 20;

	/**
	 * Each line becomes one entry, so an empty line gives an empty string instead of being
	 * skipped; the charset name comes from StringDecoder.decode(12918).
	 */
	public final ArrayList readImportedFile(String importedFile4Read) throws IOException {
		ArrayList list = new ArrayList();

		BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(importedFile4Read), StringDecoder.decode(12918)));

		String lineAsString = "";
		while ((lineAsString = in.readLine()) != null) {
			// Removes every U+FEFF byte-order mark so the first entry matches equal labels;
			// trimming alone would leave it in.
			lineAsString = lineAsString.replaceAll(String.valueOf('\uFEFF'), "");
			list.add(lineAsString.trim());
		}

		in.close();
		return list;
	}

	/**
	 * Writes result exactly as given, adding no line break, and replaces any existing file; the
	 * charset comes from StringDecoder.decode(13227).
	 */
	public final void exportPagesNumbersToTXT(String outputFileenAME, String result) throws IOException {
		File file = new File(outputFileenAME);

		Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
				StringDecoder.decode(13227)));

		out.write(result);
		out.close();

	}

	/**
	 * Both replaceAll and split treat their arguments as regular expressions, and split drops
	 * trailing empty pieces, so a string ending in separators yields no blank entries at its end.
	 */
	public final ArrayList convertPagesNumbersStringToArrayList(String result) {
		String splittedDocNumStringArray[];
		ArrayList resultAL = new ArrayList();
		result = result.replaceAll(StringDecoder.decode(2178), StringDecoder.decode(14151));
		splittedDocNumStringArray = result.split(StringDecoder.decode(2178));
		String splittedDocNumStringArray2[];
		int i = (splittedDocNumStringArray2 = splittedDocNumStringArray).length;
		for (int k = 0; k < i; k++) {
			String s = splittedDocNumStringArray2[k];
			s = s.replaceAll(StringDecoder.decode(14154), "");
			resultAL.add(s.trim());
		}
		return resultAL;
	}

	/**
	 * ArrayList.toString gives "[a, b]", and cutting the first and last characters leaves "a, b"
	 * before the replacement; an empty list gives an empty string.
	 */
	public final String convertArrayListToStringWithoutSpaces(ArrayList list) {
		return list.toString().substring(1, list.toString().length() - 1).replaceAll(StringDecoder.decode(1),
				StringDecoder.decode(1275));
	}

	/**
	 * A null argument becomes the text "null" through String.valueOf.
	 */
	public final ArrayList convertStringToArrayList(String listAsString) {
		String array[] = (new StringBuilder(String.valueOf(listAsString))).append(StringDecoder.decode(14116))
				.toString().split(StringDecoder.decode(1275));
		ArrayList list = new ArrayList();
		String parts[];
		int j = (parts = array).length;
		for (int i = 0; i < j; i++) {
			String page = parts[i];
			page = page.trim();
			// Scanning stops at the first trimmed piece equal to this value, and no later pieces
			// are read.
			if (page.equals(StringDecoder.decode(14134)))
				break;
			// Empty pieces are always kept, so blanks may repeat, while non-empty pieces are added
			// only the first time they appear.
			if (page.isEmpty() || !list.contains(page))
				list.add(page);
		}

		return list;
	}

	/**
	 * Returns the page labels only when the catalog has labels and their count equals the page
	 * count after both are capped. For example, a 12-page trial document with 12 labels has both
	 * cut to ten and returns the labels. Missing labels or a count mismatch throw on purpose so
	 * that the catch picks the fallback. The fallback is an empty list when returnEmpty is set,
	 * otherwise "1" to "n".
	 */
	public final ArrayList detectPDFPagesNumbers(boolean returnEmpty) {
		PDDocument pdfDoc = GlobalState.getPdfFile();
		int numberOfDocPages = pdfDoc.getNumberOfPages();
		ArrayList pageNumbers = new ArrayList<String>();
		ArrayList pageLabels = new ArrayList<String>();
		int i;

		try {

			if (GlobalState.isTrialVersion() && numberOfDocPages > 10)
				numberOfDocPages = 10;

			for (i = 1; i <= numberOfDocPages; i++)
				pageNumbers.add(String.valueOf(i));

			PDDocumentCatalog catalog = pdfDoc.getDocumentCatalog();
			PDPageLabels labels = catalog.getPageLabels();
			if (labels != null) {
				String[] labelsByIndex = labels.getLabelsByPageIndices();
				for (String l : labelsByIndex)
					pageLabels.add(l);
				if (GlobalState.isTrialVersion() && pageLabels.size() > 10)
					pageLabels = new ArrayList<String>(pageLabels.subList(0, 10));

				if (pageLabels.size() == numberOfDocPages)
					return pageLabels;
				else
					throw new Exception();
			} else
				throw new Exception();
		} catch (Exception ex) {

			if (returnEmpty)
				pageLabels = new ArrayList<String>();
			else
				pageLabels = pageNumbers;

		}
		return pageLabels;
	}

	/**
	 * An empty list is valid, and the scan stops at the first entry that is too long.
	 */
	public final boolean isValidPagesNumbersLength(ArrayList list) {
		boolean isValid = true;
		for (Iterator localIterator = list.iterator(); localIterator.hasNext();) {
			String docNum = (String) localIterator.next();
			if (docNum.length() > maxLength) {
				isValid = false;
				break;
			}
		}

		return isValid;
	}

	public final boolean isValidNoDuplicates(ArrayList list) {
		boolean isValid = true;

		// The copy lets blank entries be removed without changing the caller's list.
		ArrayList listTemp = new ArrayList(list);
		// Runs backward so that each removal does not shift entries that have not been checked
		// yet.
		for (int i = listTemp.size() - 1; i >= 0; i--) {
			String successString = ((String) listTemp.get(i)).trim();
			if (successString.isEmpty()) {
				listTemp.remove(i);
			}
		}
		// Values are compared untrimmed, so " 3" and "3" count as different entries.
		HashSet set = new HashSet();
		set.addAll(listTemp);
		if (listTemp.size() != set.size())
			isValid = false;
		return isValid;
	}

	/**
	 * String.contains matches literally, unlike the regex-based splitting above, and any element
	 * holding either separator makes the list invalid.
	 */
	public final boolean isValidInCommaAndDash(ArrayList list) {
		for (Iterator localIterator = list.iterator(); localIterator.hasNext();) {
			String elem = (String) localIterator.next();
			if (elem.contains(StringDecoder.decode(1275)) || elem.contains(StringDecoder.decode(1282)))
				return false;
		}

		return true;
	}
}
