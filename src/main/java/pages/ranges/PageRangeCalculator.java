/*
 * Turns lists of range starts and ends into the include-page ranges held in GlobalState.
 * calculateFinalPages either copies the ranges or takes their complement over the document. It
 * then passes the result to validatePagesInTrialMode, which clips the ranges to ten pages in trial
 * mode and stores them. isPagesRangesToIndexValid totals the stored ranges for debug logging.
 */
package pages.ranges;

import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.apache.pdfbox.pdmodel.PDDocument;

import strings.StringDecoder;

public class PageRangeCalculator {
	static Logger logger = Logger.getLogger(PageRangeCalculator.class);
	static ResourceBundle bundle = GlobalState.getBundle();

	/**
	 * The document is read when this object is built, so a PDF loaded later is not seen.
	 */
	private PDDocument pdfDoc = GlobalState.getPdfFile();

	/**
	 * Sorts the caller's lists in place, with starts and ends sorted separately, so pairs stay
	 * matched only for ranges that do not overlap. On the complement path both lists must be
	 * non-empty. For example, 20 pages with ranges 3–5 and 10–12 give the gaps 1–2, 6–9 and 13–20.
	 */
	public final void calculateFinalPages(boolean rangesValidationSucceeded, ArrayList<Short> fromPages,
			ArrayList<Short> toPages) {
		int totalPagesNumber = pdfDoc.getNumberOfPages();
		ArrayList<Short> tempFromPage = new ArrayList<Short>();
		ArrayList<Short> tempToPage = new ArrayList<Short>();
		if (GlobalState.isTrialVersion() && totalPagesNumber > 10)
			totalPagesNumber = 10;
		Collections.sort(fromPages);
		Collections.sort(toPages);
		if (!rangesValidationSucceeded) {
			if (fromPages.get(0) != (short) 1) {
				tempFromPage.add((short) 1);
				tempToPage.add((short) (fromPages.get(0) - 1));
			}
			int i = 1;
			do {
				if (i >= fromPages.size())
					break;
				// Ranges that touch, such as an end of 5 and a start of 6, leave no gap.
				if (toPages.get(i - 1) + 1 < fromPages.get(i)) {
					tempFromPage.add((short) (toPages.get(i - 1) + 1));
					tempToPage.add((short) (fromPages.get(i) - 1));
				}
				i++;
			} while (true);
			if (totalPagesNumber > toPages.get(toPages.size() - 1)) {
				tempFromPage.add((short) (toPages.get(toPages.size() - 1) + 1));
				tempToPage.add((short) totalPagesNumber);
			}
		} else {
			// Copies so that trial-mode removals never alter the caller's lists.
			tempFromPage = new ArrayList<Short>(fromPages);
			tempToPage = new ArrayList<Short>(toPages);
		}
		validatePagesInTrialMode(tempFromPage, tempToPage);
	}

	/**
	 * The result is true on every path; the loop only adds end − start + 1 per range for the log,
	 * so 1–3 and 7–7 give 4.
	 */
	public final boolean isPagesRangesToIndexValid(PdfSelectionFrame frame) {
		int numberOfPages = 0;
		boolean valid = true;
		if (GlobalState.getIncludePagesFromArrayList().size() > 0) {
			logger.debug(StringDecoder.decode(66345));
			for (int i = 0; i < GlobalState.getIncludePagesFromArrayList().size(); i++) {
				numberOfPages += ((Short) GlobalState.getIncludePagesToArrayList().get(i)
						- (Short) GlobalState.getIncludePagesFromArrayList().get(i)) + 1;
				logger.debug((new StringBuilder(StringDecoder.decode(66401)))
						.append(GlobalState.getIncludePagesFromArrayList().get(i))
						.append(StringDecoder.decode(66416)).append(GlobalState.getIncludePagesToArrayList().get(i))
						.toString());
			}

			logger.debug((new StringBuilder(StringDecoder.decode(66420))).append(numberOfPages).toString());
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * In trial mode, ranges starting past page 10 are dropped, and ends past 10 are cut to 10. For
	 * example, starts [2,8,15] with ends [4,12,18] become [2,8] and [4,10]. The list objects
	 * themselves are stored in every mode.
	 */
	public final void validatePagesInTrialMode(ArrayList fromPages, ArrayList toPages) {
		if (GlobalState.isTrialVersion()) {
			Collections.sort(fromPages);
			Collections.sort(toPages);
			for (int i = fromPages.size() - 1; i >= 0; i--)
				if ((Short) fromPages.get(i) > 10) {
					fromPages.remove(i);
					toPages.remove(i);
				} else if ((Short) fromPages.get(i) <= 10 && (Short) toPages.get(i) > 10)
					toPages.set(i, Short.valueOf((short) 10));

		}
		GlobalState.setIndexSpecificPages(true);
		GlobalState.setIncludePagesFromArrayList(fromPages);
		GlobalState.setIncludePagesToArrayList(toPages);
	}
}
