/*
 * File filter that lowercases only the file name before the suffix test, so a suffix containing
 * capitals never matches.
 */
package com.controllers.common;

import java.io.File;
import java.io.FileFilter;

class SuffixFileFilter implements FileFilter {

	final ProjectController owner;
	private final String suffix;

	SuffixFileFilter(ProjectController aController, String aSuffix) {
		this.owner = aController;
		this.suffix = aSuffix;
	}

	@Override
	public final boolean accept(File pathname) {

		if (pathname.getName().toLowerCase().endsWith(suffix)) {
			return true;
		} else {
			return false;
		}
	}
}
