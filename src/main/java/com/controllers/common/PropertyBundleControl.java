package com.controllers.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * 
 * Loads all the language strings (dictionaries) of the program from 
 * property files read with a given character encoding.
 * <p>
 * 
 */
public class PropertyBundleControl extends ResourceBundle.Control {

    /**
     * Main method that takes care of loading dictionaries.
     * @param baseName Base name of the bundle to load
     * @param locale Language locale
     * @param loaderFormat Requested bundle format (not used)
     * @param loader Class loader used to find the dictionary files
     * @param reload Whenever cached resources should be bypassed
     * @throws IOException if the loading of any single dictionary fails 
     */
    @Override
    public final ResourceBundle newBundle(String baseName, Locale locale, String loaderFormat, ClassLoader loader,
        boolean reload) throws IOException {

        // Standard naming, e.g. base name "messages" with locale fr_FR gives "messages_fr_FR".
        String bundleName = toBundleName(baseName, locale);
        final String resourceName = toResourceName(bundleName, StringDecoder.INSTANCE.decode(-3631));
        ResourceBundle bundle = null;
        InputStream stream = null;

        // When reload is true the file is read again with URL caching off, so an edited file is
        // picked up.
        if (reload) {
            // read the file again without using cached content
            URL url = loader.getResource(resourceName);
            if (url != null) {
                URLConnection connection = url.openConnection();
                if (connection != null) {
                    connection.setUseCaches(false);
                    stream = connection.getInputStream();
                }
            }

        } else {
            stream = loader.getResourceAsStream(resourceName);
        }

        // A missing resource returns null, which makes ResourceBundle move on to the next
        // candidate locale.
        if (stream != null) {

            try {
                // The reader uses an explicit character set instead of the default that
                // PropertyResourceBundle applies to a raw byte stream.
                InputStreamReader inputStreamReader =
                        new InputStreamReader(stream, StringDecoder.INSTANCE.decode(13227));
                // finally load the read properties
                bundle = new PropertyResourceBundle(inputStreamReader);

            } finally {
                // The stream is closed even if parsing fails; the IOException still reaches the
                // caller.
                stream.close();
            }
        }

        return bundle;
    }

}
