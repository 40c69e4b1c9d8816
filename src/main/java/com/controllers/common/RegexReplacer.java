package com.controllers.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * represents a regular-expression substitution, encapsulated.
 */
public class RegexReplacer {
    final Inflector inflector;
	protected final String regex;
	protected final Pattern pattern;
	protected final String replacement;
    
    /** 
     * @param inflector the enclosing inflector
     * @param regex a regular expression
     * @param replacement a replacement to be used when the regular expression is matched
     */
	protected RegexReplacer(final Inflector inflector, final String regex, final String replacement) {
		this.inflector = inflector;
		this.regex = regex;
		// A null replacement becomes empty, so matched text is deleted.
		this.replacement = replacement != null ? replacement : "";
		// Matching ignores case. An invalid regex throws PatternSyntaxException here, at
		// construction.
		pattern = Pattern.compile(this.regex, Pattern.CASE_INSENSITIVE);
	}

	/**
	 * employs the encapsulate regular expression to attempt a match
	 * without modifying <code>input</code>.
	 * 
	 * @param input text upon which to perform a substitution
	 * @return new text, with the substitution made, if any; <code>null</code> otherwise
	 */
	protected final String replace( String input ){
		final Matcher m = this.pattern.matcher(input);
		// Null means no match, so callers can tell "rule not applicable" apart from a result equal
		// to the input.
		if (!m.find()) return null;
		// Replaces every match, not only the first one found. A $ in the replacement refers to
		// groups.
		return m.replaceAll(replacement);
	}
	
	/**
	 * Returns a hash code for this <code>RegexReplacer</code> object, which is
	 * the hash code of its regular expression.
	 * 
	 * @return a hash code value for this object.
	 */
	@Override
	public final int hashCode() {
        // Only the regex feeds the hash; the replacement is ignored.
        return regex.hashCode();
	}

    /**
     * Compares this object against the specified object. The result is <code>true</code> if and only if the argument is not
     * <code>null</code>, is of the same class as this object, and its regular expression equals this object's one,
     * ignoring case.
     * 
     * @param obj the object to compare with.  
     * @return <code>true</code> if the objects are the same; <code>false</code> otherwise.
     */
	@Override
  	public final boolean equals(final Object obj) {
        if( obj==this ) return true;
        if( obj==null || obj.getClass()!=this.getClass() ) return false;
        final RegexReplacer oRex = (RegexReplacer) obj;
        // Replacements are not compared, so two replacers with the same pattern and different
        // replacements are equal.
        return (this.regex.equalsIgnoreCase(oRex.regex));
  	}

    @Override
    public final String toString(){ return regex+StringDecoder.INSTANCE.decode(1)+replacement; }

}
