/*
 * Holds one named rule: a query string, a format, description and example text, and a selected
 * flag, plus the same four mode constants as WordGroup. All strings start empty rather than null,
 * and each accessor reads or replaces one field without checks.
 */
package app.settings;

public class WordRule {

    public static final String INCLUDE = "INCLUDE";
    public static final String EXCLUDE = "EXCLUDE";
    public static final String ADD = "ADD";
    public static final String EDIT = "EDIT";
    private String name = "";
    private String query = "";
    private String format = "";
    private String description = "";
    private String example = "";
    private boolean selected = false;

    public WordRule() {
    }

    /**
     * Description and example keep their empty defaults here; set them afterwards through their
     * setters.
     */
    public WordRule(String name, String query, String format, boolean selected) {
        this.name = name;
        this.query = query;
        this.format = format;
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }

    public final String getQuery() {
        return query;
    }

    public final String getFormat() {
        return format;
    }

    public final String getDescription() {
        return description;
    }

    public final String getExample() {
        return example;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    /**
     * Stores whatever format string is passed, with no check against known formats.
     */
    public final void setFormat(String typeOfFormat) {
        this.format = typeOfFormat;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setExample(String example) {
        this.example = example;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean typeOfFormat) {
        this.selected = typeOfFormat;
    }
}
