package app.wordindex;

/**
 * this class for specify the word ID and the Word name
 * the toString method returns only the word name
 *
 */
public class WordItem {

	// Contains the Word name
	private String name = "";

	// contains the word id.
	private String wordId = "";

	/**
	 * this method as a constructor for create instance of the word contains the word
	 * name and the word id.
	 */
	public WordItem(String name, String wordId) {
		this.name = name;

		this.wordId = wordId;

	}

	/**
	 * Returns only the name, so anything showing the item as text shows the name; the id comes
	 * from getWordID.
	 */
	@Override
	public final String toString() {

		return this.name;
	}

	public final String getWordID() {
		return this.wordId;
	}

}// end of class
