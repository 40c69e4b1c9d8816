/*
 * Accepts file names, for the FontFactory owner, that contain neither of two fixed substrings and
 * end with a fixed suffix.
 */
package com.controllers.common;

import java.io.File;
import java.io.FilenameFilter;

import strings.StringDecoder;

class VisibleFileFilter implements FilenameFilter {
    final FontFactory owner;

    VisibleFileFilter(FontFactory owner) {
        this.owner = owner;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Only the suffix test lowercases the name; the substring tests are case-sensitive, and
        // the directory is ignored.
        return !((name.contains(StringDecoder.I(13096)) ||
              name.contains(StringDecoder.I(13102))))
              && name.toLowerCase().endsWith(StringDecoder.I(1647));
    }
}
