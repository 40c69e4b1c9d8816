/*
 * Receives files that macOS asks the program to open and passes each file's canonical path to
 * Loader.setFileToOpen, ignoring null files and paths that can't be resolved.
 */
package com.views;

import com.apple.mrj.MRJOpenDocumentHandler;

import java.io.File;
import java.io.IOException;

class MacOpenFileHandler implements MRJOpenDocumentHandler
{
		public final void handleOpenFile(File inPDFFile)
		{
			if(inPDFFile!=null)
			{
				try
				{
					Loader.setFileToOpen(inPDFFile.getCanonicalPath());
				}
				catch(IOException ioex)
				{
					// could not determine the file to open
				}
			}
		}

}
