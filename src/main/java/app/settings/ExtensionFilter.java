/*
 * Accepts directory entries whose names end with a fixed suffix from I.I_2; the directory argument
 * is ignored.
 */
package app.settings;

import java.io.File;
import java.io.FilenameFilter;

class ExtensionFilter implements FilenameFilter {

    private String suffix = I.I_2.I(-28);

    public ExtensionFilter() {
    }

    @Override
    public final boolean accept(File dir, String name) {
        boolean result = true;

        result = name.endsWith(suffix);

        return result;
    }
}
