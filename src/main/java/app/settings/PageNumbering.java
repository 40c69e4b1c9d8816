/*
 * Holds page-numbering settings as plain fields with getters and setters: a format code, a
 * starting number, position and template codes, and a first-page flag. No setter checks its value.
 */
package app.settings;

public class PageNumbering {

    /**
     * Defaults are format code 3, start 0, position and template codes 0, and the first page not
     * ignored.
     */
    private int numbersFormat = 3;
    private int startAt = 0;
    private int numbersPosition = 0;
    private int numbersTemplate = 0;
    private boolean ignoreFirstPage = false;

    public PageNumbering() {
    }

    public final int getNumbersFormat() {
        return numbersFormat;
    }

    public final int getStartAt() {
        return startAt;
    }

    public final int getNumbersPosition() {
        return numbersPosition;
    }

    public final int getNumbersTemplate() {
        return numbersTemplate;
    }

    public final boolean isIgnoreFirstPage() {
        return ignoreFirstPage;
    }

    public final void setNumbersFormat(int numbersFormat) {
        this.numbersFormat = numbersFormat;
    }

    public final void setStartAt(int startAt) {
        this.startAt = startAt;
    }

    public final void setNumbersPosition(int numbersPosition) {
        this.numbersPosition = numbersPosition;
    }

    public final void setNumbersTemplate(int numbersTemplate) {
        this.numbersTemplate = numbersTemplate;
    }

    public final void setIgnoreFirstPage(boolean ignoreFirstPage) {
        this.ignoreFirstPage = ignoreFirstPage;
    }
}
