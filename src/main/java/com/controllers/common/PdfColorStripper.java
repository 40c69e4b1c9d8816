package com.controllers.common;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.fontbox.util.ResourceLoader;
import org.apache.pdfbox.pdmodel.graphics.PDGraphicsState;
import org.apache.pdfbox.util.PDFTextStripper;
import org.apache.pdfbox.util.TextPosition;

import strings.StringDecoder;

/**
 * Collects the colors of the text present in PDF documents
 */
public class PdfColorStripper extends PDFTextStripper {
    private ArrayList fontColors = new ArrayList();

    public PdfColorStripper() throws IOException {
        // Loads the stripper's properties resource. Text positions are sorted by page position
        // before processing.
        super(ResourceLoader.loadProperties(StringDecoder.I(2021)));
        super.setSortByPosition(true);
    }

    /**
     * Called for each text position. It records the fill color of the current graphics state as
     * RGB only, keeping the first-seen order without duplicates. Because the super method is not
     * called, no text is collected.
     */
    public final void processTextPosition(TextPosition text) {
        try {
            PDGraphicsState currentState = this.getGraphicsState();
            int red =
                  currentState.getNonStrokingColor().getJavaColor().getRed();
            int green =
                  currentState.getNonStrokingColor().getJavaColor().getGreen();
            int blue =
                  currentState.getNonStrokingColor().getJavaColor().getBlue();
            Color textColor = new Color(red, green, blue);
            if (!this.fontColors.contains(textColor)) {
                this.fontColors.add(textColor);
            }
        }
        catch (IOException e) {
            // A color that cannot be converted is skipped.
            return;
        }
    }

    /**
     * Gets the ArrayList containing the colors of the text present in the PDF document
     *
     * @return ArrayList containing the colors of the text present in the PDF document
     */
    public final ArrayList getFontsColors() {
        // Returns the live list, not a copy.
        return this.fontColors;
    }
}
