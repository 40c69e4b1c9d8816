package com.controllers.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import com.views.GlobalState;

/**
 * Maps page labels to 1-based page numbers through the PDF page list in GlobalState. A label's
 * number is its index in that list plus one.
 */
public class PageNumberConverter {

	/**
	 * Reloaded from GlobalState before every lookup, so each lookup uses the current list.
	 */
	private ArrayList pdfPageNames = null;

	/** соединяет последовательные номера страниц в диапазоны */
	public final String groupPagesNumbers(ArrayList arrayListPagesNumbers) {
		// номера страниц целыми числами
		ArrayList integerPages = getIntegerPagesNumbers(arrayListPagesNumbers);

		// prePreviousInt == 0 means no run is open, since real page numbers start at 1. For labels
		// of pages 1,2,3,5 the output is label 1 + range separator, label 3 + list separator, then
		// label 5.
		int prePreviousInt = 0;
		int previousInt = 0;

		String previousPage = "";
		String currentPage = "";

		StringBuilder groupedPagesNumbers = new StringBuilder("");

		for (int i = 0; i < integerPages.size(); i++) {
			// Unboxes the Short made by getIntegerPagesNumbers. Labels missing from the page list
			// arrive as 0.
			int currentInt = (short) integerPages.get(i);
			currentPage = (String) arrayListPagesNumbers.get(i);

			// The last label is appended with no separator, which also closes any open run.
			if (i >= integerPages.size() - 1) {
				// последнее число
				groupedPagesNumbers.append(currentPage);
				break;
			}

			int nextInt = (short) integerPages.get(i + 1);

			if (nextInt == currentInt + 1) {
				if (prePreviousInt == 0) {
					prePreviousInt = currentInt;
					// начало диапазона
					groupedPagesNumbers.append(currentPage
							+ Strings.StringDecoder.decode(1282));
				}

			} else {
				prePreviousInt = 0;
				// конец диапазона или отдельная страница
				groupedPagesNumbers.append(currentPage
						+ Strings.StringDecoder.decode(1275));
			}

			previousPage = currentPage;
			previousInt = currentInt;
		}

		return groupedPagesNumbers.toString();
	}

	/** конвертирует ArrayList в String без квадратных скобок */
	public final String convertArrayListToStringWithSpaces(
			ArrayList marksPages) {
		// Strips the brackets from List.toString; items stay separated by ", ". An empty list
		// gives "".
		return marksPages.toString().substring(1,
				marksPages.toString().length() - 1);
	}

	/** конвертирует ArrayList в String без квадратных скобок, заменяя разделители */
	public final String convertArrayListToStringWithoutSpaces(
			ArrayList marksPages) {
		// replaceAll treats its first argument as a regular expression.
		return marksPages.toString().substring(1,
				marksPages.toString().length() - 1)
				.replaceAll(Strings.StringDecoder.decode(1), Strings.StringDecoder.decode(1275));
	}

	/**
	 * разбивает преобразованный <code>String</code> в <code>ArrayList</code>,
	 * проверяет <br>
	 * на корректность исходного <code>String</code> в формате страниц закладок.
	 * И <br>
	 * переводит в числа, в случае если исходный <code>String</code>формате
	 * номеров страниц.
	 **/
	public final ArrayList convertStringToArrayList(String pagesNumbers) {

		// An invalid item aborts the whole parse, and the exception is rethrown unchecked through
		// sneakyThrow, so no partial list is returned.
		try {

			// получаем массив со строками чисел страниц закладок
			String[] marksPages = pagesNumbers
					.split(Strings.StringDecoder.decode(1275));

			ArrayList localArrayList = new ArrayList();

			// Empty input returns an empty list.
			if (pagesNumbers.isEmpty() == true) {
				return localArrayList;
			}

			/*
			 * проходим по массиву, выявляем неверные конструкции
			 */
			for (int i = 0; i < marksPages.length; i++) {

				marksPages[i] = marksPages[i].trim();

				if (marksPages[i].contains(Strings.StringDecoder.decode(1282))) {
					// диапазон, в котором конец меньше начала, некорректен
					String[] twoItems = marksPages[i]
							.split(Strings.StringDecoder.decode(1282));
					// A range with nothing after its separator fails on twoItems[1] and is
					// rethrown like the explicit failures below.
					short startPageNumber = this
							.getIntegerPageNumber(twoItems[0]);
					short finishPageNumber = this
							.getIntegerPageNumber(twoItems[1]);

					if (startPageNumber < 0 || finishPageNumber < 0
							|| finishPageNumber < startPageNumber) {
						throw new Exception();
					}

					// Expands the range into labels and skips labels already collected. For
					// example, 3 to 5 adds the labels of pages 3, 4 and 5.
					for (short page = startPageNumber; page <= finishPageNumber; page++) {
						// преобразуем в строковый формат
						String stringPageNumber = getStringPageNumber(page);

						if (!localArrayList.contains(stringPageNumber)) {
							localArrayList.add(stringPageNumber);
						}
					}

				} else {
					String pageNumber = marksPages[i].trim();

					if (getIntegerPageNumber(pageNumber) < 0) {
						throw new Exception();
					}

					if (!localArrayList.contains(pageNumber)) {
						localArrayList.add(pageNumber);
					}
				}
			}

			// Cleanup and sorting run only with two or more items. A single item is returned
			// exactly as parsed.
			if (localArrayList.size() > 1) {
				// если ArrayList уже создана, то
				// удаляем пустые строки
				if (localArrayList.contains("")) {
					localArrayList.remove("");
				}
				if (localArrayList.contains(Strings.StringDecoder.decode(1273))) {
					localArrayList.remove(Strings.StringDecoder.decode(1273));
				}

				// порядок строковых значений - это по номеру страниц, но не по
				// алфавиту
				localArrayList = sortStringPagesNumbers(localArrayList);
			}

			return localArrayList;

		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	/**
	 * разбивает преобразованный <code>String</code> в
	 * <code>ArrayList<Short></code>,
	 * проверяет <br>
	 * на корректность исходного <code>String</code> в формате страниц закладок.
	 * И <br>
	 * переводит в <code>Short</code>, в случае если исходный
	 * <code>String</code> в формате
	 * номеров страниц.
	 **/
	public final ArrayList convertStringToShortArrayList(String pagesNumbers) {

		ArrayList shortList = new ArrayList();
		ArrayList stringList = this.convertStringToArrayList(pagesNumbers);

		for (String stringPageNumber : (ArrayList<String>) stringList) {
			// Each label is parsed as a decimal short, so a label that is not numeric throws
			// NumberFormatException.
			int intPages = Short.valueOf(stringPageNumber);
			shortList.add((short) intPages);
		}

		return shortList;
	}

	/**
	 * сортировка по возрастанию; удаление дубликатов.
	 * 
	 * @param sortedList
	 * @return
	 */
	public final ArrayList sortPagesNumbers(ArrayList sortedList) {
		// Sorting puts duplicates next to each other. Removing the last copy and stepping back
		// rechecks the same index, so [2,2,2] becomes [2].
		Collections.sort(sortedList);

		// удаляем любые дубликаты
		for (int i = 0; i < sortedList.size(); i++) {
			int lastIndex = sortedList.lastIndexOf(sortedList.get(i));
			if (lastIndex != i) {
				sortedList.remove(lastIndex);
				i--;
			}
		}

		return sortedList;
	}

	/**
	 * только один номер.
	 * 
	 * @param integerPageNumber
	 * @return
	 */
	public final String getStringPageNumber(int integerPageNumber) {

		// Falls back to the decimal text when the number is outside 1 to the list size. For
		// example, 0 gives "0".
		String pageName = String.valueOf(integerPageNumber);

		loadPdfPageNames();

		if (pdfPageNames.size() >= integerPageNumber && integerPageNumber > 0) {
			pageName = (String) pdfPageNames.get(integerPageNumber - 1);
		}

		return pageName;
	}

	/**
	 * перевод целочисленных значений номера страниц в строковые, например,
	 * 1 -> "1"
	 * 2 -> "II"
	 * 
	 * @param integerPagesNumbers
	 * @return
	 */
	public final ArrayList getStringPagesNumbers(ArrayList integerPagesNumbers) {

		ArrayList<String> stringPages = new ArrayList<String>();

		loadPdfPageNames();

		for (short integerPageNumber : (ArrayList<Short>) integerPagesNumbers) {
			// Numbers outside 1 to the list size are dropped, so the result can be shorter than
			// the input.
			if (pdfPageNames.size() >= integerPageNumber
					&& integerPageNumber > 0) {
				stringPages.add((String) pdfPageNames
						.get(integerPageNumber - 1));
			}
		}

		return stringPages;
	}

	/**
	 * только один номер.
	 * 
	 * @param pageName
	 * @return
	 */
	public final Short getIntegerPageNumber(String pageName) {

		loadPdfPageNames();

		// Unknown labels give 0. If labels repeat, the first match wins.
		if (pdfPageNames.contains(pageName)) {
			return (short) (pdfPageNames.indexOf(pageName) + 1); // закладки
																	// нумеруются
																	// с 1
		} else {
			return 0;
		}

	}

	/**
	 * @param stringPagesNumbers
	 * @return
	 */
	public final ArrayList getIntegerPagesNumbers(ArrayList stringPagesNumbers) {

		ArrayList<Short> integerPages = new ArrayList<Short>();

		loadPdfPageNames();

		for (String pageName : (ArrayList<String>) stringPagesNumbers) {
			if (pdfPageNames.contains(pageName)) {
				integerPages.add((short) (pdfPageNames.indexOf(pageName) + 1)); // закладки
																				// нумеруются
																				// с
																				// 1
			} else {
				// Unknown labels are kept as 0 so the result stays index-aligned with the input,
				// which groupPagesNumbers relies on.
				integerPages.add((short) 0);
			}
		}

		return integerPages;
	}

	/**
	 * строковые номера страниц сортируются по номеру страницы, а не по
	 * алфавиту.
	 */
	public final ArrayList sortStringPagesNumbers(ArrayList unsortedStringPages) {
		// проверка на дубликаты
		HashSet<String> hashSet = new HashSet<String>();
		// The set removes duplicates but loses order, which the numeric sort restores. Labels
		// missing from the page list become 0 and are then dropped.
		hashSet.addAll(unsortedStringPages);
		unsortedStringPages = new ArrayList(hashSet);

		// перевод в числовые значения
		ArrayList integerPagesNumbers = this
				.getIntegerPagesNumbers(unsortedStringPages);
		// сортировка по возрастанию
		Collections.sort(integerPagesNumbers);

		// возвращаем строковые значения
		return this.getStringPagesNumbers(integerPagesNumbers);
	}

	/**
	 * проверяет корректность преобразованного <code>String</code> в формате
	 * номеров страниц
	 * 
	 * @param pagesNumbers
	 *            строка с номерами страниц
	 * @return результат проверки корректности
	 **/
	public final boolean isStringPagesNumbersValid(String pagesNumbers) {

		loadPdfPageNames();

		// получаем массив со строками номерами страниц
		String[] bookmarks = pagesNumbers.split(Strings.StringDecoder.decode(1277));

		// Reached only when the text holds nothing but separators. An empty string splits into one
		// empty item.
		if (bookmarks.length == 0) {
			return false;
		}

		for (String pageName : bookmarks) {
			pageName = pageName.trim();
			// Items equal to this value pass; every other item must be a known page label.
			if (!pageName.equals(Strings.StringDecoder.decode(1273))) {
				if (!pdfPageNames.contains(pageName)) {
					return false;
				}
			}
		}

		return true;
	}

	private void loadPdfPageNames() {
		pdfPageNames = GlobalState.getPdfPagesNumbers();
	}

	/** пробрасывает исключение без объявления throws */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception leave a method that declares none. The
		// return type exists only so callers can write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
