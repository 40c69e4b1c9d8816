/*
 * Rewrites the version text in project XML files, loading and saving them through a
 * ProjectController. Whether a file is rewritten depends on its name, matched against entries of
 * the paths resource bundle. The beta upgrade returns false in every case. The 2.3 upgrade returns
 * true only for three names it leaves untouched.
 */
package com.controllers.common;

import java.io.File;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProjectFileUpgrader {

	static ResourceBundle pathsBundle = com.views.GlobalState.getPathsFile();

	/**
	 * Static and shared by all instances. The constructor creates it on first use, so an instance
	 * must exist before an upgrade can load anything.
	 */
	private static ProjectController projectController = null;

	// The controller is shared and created only once:
	public ProjectFileUpgrader() {
		if (projectController == null) {
			projectController = new ProjectController();
		}
	}

	public final boolean upgradeFrom2_4BetaTo2_4(File aFile) {
		// The file is parsed before its name is checked, so even files that are skipped are read.
		Document document = projectController.getXMLFile(aFile.getAbsolutePath());

		// Only these files get their version updated:
		if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-10740)))) {
		} else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-24330)))) {
		} else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-9167)))) {
		} else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-9105)))) {
		}
		else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(2361)))) {

		} else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(65567)))) {
		} else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-21215)))) {
		}

		else {
			// Only the seven names above reach the update below; any other name returns without
			// writing.
			return false;
		}

		// Set the version tag and save:
		Node fileVersion = document.getElementsByTagName(Strings.StringDecoder.decode(13)).item(0);
		((Element) fileVersion).setTextContent(Strings.StringDecoder.decode(69560));
		projectController.saveXMLFile(aFile.getAbsolutePath(), document, true);

		// The result is false even after a successful save.
		return false;
	}

	// Convert VERSION 2.3 files to VERSION 2.4:
	public final boolean upgradeFrom2_3To2_4(File aFile) {
		// Grab the file document:
		Document document = projectController.getXMLFile(aFile.getAbsolutePath());

		// These three names return true without being changed or saved.
		if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-10740)))) {
			return true;
		} else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-24330)))) {
			return true;
		} else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-21215)))) {
			return true;
		}

		// The 4 files whose version is updated:
		else if (aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(2361))) ||
				aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-9167))) ||
				aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(-9105))) ||
				aFile.getName().equals(pathsBundle.getString(Strings.StringDecoder.decode(65567)))) {
			// Only the version tag changes:
			Node fileVersion = document.getElementsByTagName(Strings.StringDecoder.decode(13)).item(0);
			((Element) fileVersion).setTextContent(Strings.StringDecoder.decode(69560));
			projectController.saveXMLFile(aFile.getAbsolutePath(), document, true);
		}

		// Reached after a save, or for an unmatched name, which is left unchanged.
		return false;
	}
}
