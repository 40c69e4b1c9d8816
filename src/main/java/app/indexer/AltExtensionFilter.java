/*
 * Filename filter that matches on the end of the name only: the directory argument is ignored and
 * the owning command is just stored.
 */
package app.indexer;

import app.strings.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;

class AltExtensionFilter
    implements FilenameFilter
{

    final PdfIndexCommand owner;
    @Override
    public final boolean accept(File dir, String name)
    {
        // Only the name is lower-cased, so a match needs the decoded suffix to be lower case
        // itself.
        return name.toLowerCase().endsWith(StringDecoder.decode(12675));
    }

    AltExtensionFilter(PdfIndexCommand pdfIndexCommand)
    {
        owner = pdfIndexCommand;
    }
}
