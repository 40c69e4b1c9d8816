package com.controllers.common;

import java.awt.Desktop;
import java.net.URI;
import java.net.URL;

import javax.help.JHelpContentViewer;
import javax.help.plaf.basic.BasicContentViewerUI;
import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.plaf.ComponentUI;

/**
 * 
 * Displays links contained inside JavaHelp pages in a system's default browser. 
 * <p>
 *
 */
public class OpenJavaHelpLinksInBrowser extends BasicContentViewerUI {

    /**
     * Creates a {@code OpenJavaHelpLinksInBrowser} object for a JHelpContentViewer.
     * @param hcomponent {@code JHelpContentViewer} for the JavaHelp window
     */
    public OpenJavaHelpLinksInBrowser(JHelpContentViewer hcomponent) {
        super(hcomponent);
    }

    /**
     * Creates and returns a {@code JHelpContentViewer} UI.
     * @param hcomponent {@code JComponent} for the JavaHelp window
     * @return a {@code JHelpContentViewer} UI
     */
    public static final ComponentUI createUI(JComponent hcomponent) {

        // Swing calls this static factory to build the UI delegate, so the component it receives
        // must be a JHelpContentViewer.
        return new OpenJavaHelpLinksInBrowser((JHelpContentViewer) hcomponent);
    }

    /**
     * Decides whenever a link should be opened in a browser:
     * if the link uses one of three given protocols it is opened in the system's browser.
     * Otherwise, or if opening it fails, it calls {@code super.hyperlinkUpdate(evt)} to handle
     * the default behaviour for hyperlinks in JavaHelp.
     * @param evt {@code HyperlinkEvent} representing an hyperlink activation
     */
    @Override
    public final void hyperlinkUpdate(HyperlinkEvent evt) {

        // Only clicks are considered here; entered and exited events always go to the default
        // JavaHelp handling.
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {

                // Any failure in this block, such as a null URL, a bad URI or no desktop browser
                // support, is caught and falls back to the JavaHelp viewer.
                URL url = evt.getURL();

                if ((url.getProtocol().equalsIgnoreCase(StringDecoder.INSTANCE.decode(-2441))) ||
                    (url.getProtocol().equalsIgnoreCase(StringDecoder.INSTANCE.decode(-2434))) ||
                    (url.getProtocol().equalsIgnoreCase(StringDecoder.INSTANCE.decode(-2429)))) {

                    // Returning here keeps the viewer from also loading the page that was handed
                    // to the browser.
                    Desktop.getDesktop().browse(new URI(url.toString()));
                    return;
                }

            } catch (Throwable t) {
            }
        }

        super.hyperlinkUpdate(evt);
    }

}
