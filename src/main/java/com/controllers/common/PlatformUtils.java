/*
 * Static helpers that detect the operating system and Java version from system properties, and
 * supply platform-dependent values: a stripe color, the menu shortcut modifier mask and a font
 * file location. Each check reads its property again on every call and looks for substrings in it;
 * the OS name is lowercased first.
 */
package com.controllers.common;

import java.awt.Color;
import java.awt.Toolkit;
import java.io.File;

public abstract class PlatformUtils {

	// Font directories on Mac OS X:
	static final String userFontsDir = "/Library/Fonts/";
	static final String systemFontsDir = "/System/Library/Fonts/";
	/**
	 * Built from a system property plus a fixed suffix; the same suffix is also the first
	 * directory tried by getMacFontFileOfFileName.
	 */
	static final String homeFontsDir = System.getProperty(Strings.StringDecoder
			.decode(1758)) + Strings.StringDecoder.decode(1631);

	public static final boolean isWin() {
		String sName = System.getProperty(Strings.StringDecoder.decode(1712))
				.toLowerCase();
		// indexOf returns -1 when the text is absent, so an occurrence anywhere in the name counts
		// as a match.
		return sName.indexOf(Strings.StringDecoder.decode(1750)) >= 0;
	}

	public static final boolean isMac() {
		String sName = System.getProperty(Strings.StringDecoder.decode(1712))
				.toLowerCase();
		return sName.indexOf(Strings.StringDecoder.decode(1741)) >= 0;
	}
	
	public static final boolean isMacBelowLion() {
		// Check if the Mac OS X version is below 10.7.
			try {
				final String osVersion = System.getProperty(Strings.StringDecoder.decode(1728));
				final String separator = Strings.StringDecoder.decode(1739);
				// The version is split at the first separator into a major part and the rest, and
				// the minor part ends at the next separator or at the end. For example, major 10
				// with minor 6 gives true, and 10 with 7 gives false.
				final int sepIndex = osVersion.indexOf(separator);
				final int major = Integer.parseInt(osVersion.substring(0, sepIndex));
				String subVersion = osVersion.substring(sepIndex + separator.length());
				final int minorEnd = subVersion.indexOf(separator);
				final int minor = Integer.parseInt(minorEnd >= 0 ? subVersion.substring(0, minorEnd) : subVersion);
				return (major < 10 || (major == 10 && minor < 7));
			} catch (Exception localException1) {
			}
		// Reached only when parsing threw, for example on a missing property, a missing separator
		// or a non-numeric part.
		return false;
	}

	public static final boolean isUnix() {
		String sName;
		sName = System.getProperty(Strings.StringDecoder.decode(1712))
				.toLowerCase();
		// True when either of two substrings occurs in the lowercased name.
		return (sName.indexOf(Strings.StringDecoder.decode(1720)) >= 0)
				|| (sName.indexOf(Strings.StringDecoder.decode(1724)) >= 0);
	}
	
	public static final boolean isJava6() {
		String javaVersion = System.getProperty(Strings.StringDecoder.decode(1675));
		return (javaVersion.contains(Strings.StringDecoder.decode(1708)));
	}
	
	public static final boolean isJava7_Or_8_Or_9() {
		String javaVersion = System.getProperty(Strings.StringDecoder.decode(1675));
		// True when any of three substrings occurs. The middle one is the substring isJava8 tests,
		// so every version isJava8 accepts passes here too.
		return (javaVersion.contains(Strings.StringDecoder.decode(1700)) || javaVersion.contains(Strings.StringDecoder.decode(1696))
				|| javaVersion.contains(Strings.StringDecoder.decode(1704)));
	}
	
	public static final boolean isJava8() {
		String javaVersion = System.getProperty(Strings.StringDecoder.decode(1675));
		return (javaVersion.contains(Strings.StringDecoder.decode(1696)));
	}

	public static final Color getStripeColor() {
		// The second color replaces the default only when isMac is true.
		Color defaultColor = new Color(230, 235, 240);
		Color mac = new Color(235, 242, 252);
		Color color = defaultColor;
		if (isMac())
			color = mac;
		return color;
	}

	// On Mac ⌘/Command
	// On Windows CTRL
	public static final int getCTRLAlternative() {
		Toolkit toolkit;
		toolkit = Toolkit.getDefaultToolkit();
		int shortcutMask = toolkit.getMenuShortcutKeyMask();
		return shortcutMask;
	}

	public static final File getMacFontFileOfFileName(String fontFileName) {

		// Three candidate paths share the file name and the same extension suffix. They are
		// checked in order and the first that exists is returned; null means none exists, and
		// callers must handle it.
		String possibleFile1 = Strings.StringDecoder.decode(1631) + fontFileName + Strings.StringDecoder.decode(1647);
		String possibleFile2 = Strings.StringDecoder.decode(1652) + fontFileName
				+ Strings.StringDecoder.decode(1647);
		String possibleFile3 = homeFontsDir + fontFileName
				+ Strings.StringDecoder.decode(1647);

		File FilePath1 = new File(possibleFile1);
		File FilePath2 = new File(possibleFile2);
		File FilePath3 = new File(possibleFile3);

		if (FilePath1.exists()) {
			return FilePath1;
		} else if (FilePath2.exists()) {
			return FilePath2;
		} else if (FilePath3.exists()) {
			return FilePath3;
		} else {
			return null;
		}
	}
	
}
