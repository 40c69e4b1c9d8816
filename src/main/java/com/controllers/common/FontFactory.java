package com.controllers.common;

import com.views.GlobalState;
import com.views.selectPDF.PdfSelectionFrame;

import java.awt.Font;
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.apache.pdfbox.encoding.WinAnsiEncoding;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDSimpleFont;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * Loads fonts from the directory named in the paths bundle, one file per family and style.
 */
public class FontFactory {

    // internalization support:
    static Logger logger=Logger.getLogger(PdfSelectionFrame.class);
    static ResourceBundle bundle=GlobalState.getBundle();
    static ResourceBundle pathsBundle=GlobalState.getPathsFile();
    
    /*
     * File name suffixes of the styled font variants:
     */
    private final String boldSuffix=StringDecoder.INSTANCE.decode(13096);
    private final String italicSuffix=StringDecoder.INSTANCE.decode(13102);
    private final String boldItalicSuffix=StringDecoder.INSTANCE.decode(13083);
    
    private ProjectController projectController = new ProjectController();
    
    /** The sole constructor. */
    public FontFactory(){
        
    }
    
    /**
     * Method getFontFilesNames.
     * 
     * @return ArrayList of supported fonts.  It iterates over the font
     * files in the font directory, checking that each also has the
     * bold, italic and bold italic variants.
     */
    public final ArrayList getFontFilesNames(){
        
        // open directory
        String fontDirName = pathsBundle.getString(StringDecoder.INSTANCE.decode(13067));
        String fileNameSuffix = StringDecoder.INSTANCE.decode(1647);
        ArrayList fontList = new ArrayList();

        // The directory path is resolved through the controller before it is listed.
        fontDirName=projectController.getAbsolutePathOfFile(fontDirName);
        File dir  = new File(fontDirName);
        // If the font directory for whatever reason isn't a
        // directory, just return our empty list
        if (!dir.isDirectory()) {
            // A missing path or a plain file gives an empty list, never null.
            return fontList;
        }

        // Only names accepted by VisibleFileFilter are considered.
        String[] fileNameList = dir.list(new VisibleFileFilter(this));

        for(String root : fileNameList) {
            // build filenames to search for
            root = root.replaceAll(StringDecoder.INSTANCE.decode(13203),"");
            String boldFName 
                = root + boldSuffix + fileNameSuffix;
            String italicFName 
                = root + italicSuffix + fileNameSuffix;
            String boldItalicFName 
                = root + boldItalicSuffix + fileNameSuffix;
            
            // look for the three styled variants.  if found, add to list:
            File fontFile = new File(fontDirName
                                     + System.getProperty(StringDecoder.INSTANCE.decode(2346))
                                     + boldFName);
            // A family is added only when its bold, italic and bold-italic files all exist; any
            // missing one drops it.
            if (fontFile.exists()) {
                fontFile = new File(fontDirName
                                    + System.getProperty(StringDecoder.INSTANCE.decode(2346))
                                    + italicFName);
                if (fontFile.exists()) {
                    fontFile = new File(fontDirName
                                        + System.getProperty(StringDecoder.INSTANCE.decode(2346))
                                        + boldItalicFName);
                    if (fontFile.exists()) {
                        fontList.add(root);
                    }
                }
            }
            
        }
        
        return fontList;
        
    }
    
     /**
     * Method getAWTFont.
     * 
     * @param fontName String.  normal name of the font, not file name
     * @param fontSize int
     * @param fontWeight boolean
     * @param fontItalics boolean
     * 
     * @return Font object loaded from the font directory.  If the font
     * file cannot be loaded, an error is logged and a fallback font
     * with the requested style and size is returned.
     */
    public final Font getAWTFont(String fontName, 
                                 int fontSize,
                                 boolean fontWeight,
                                 boolean fontItalics) {
        
        String fontDirName = pathsBundle.getString(StringDecoder.INSTANCE.decode(13067));
        String fileNameSuffix = StringDecoder.INSTANCE.decode(1647);
        Font font = new Font(StringDecoder.INSTANCE.decode(13157), Font.BOLD, 13);
        // Style flags are distinct bits, so bold plus italic gives Font.BOLD + Font.ITALIC = 1 + 2
        // = 3, the same as a bitwise OR.
        int fontStyle = Font.PLAIN;
        
        if (fontWeight) {
            fontStyle = Font.BOLD;
        }
        if (fontItalics) {
            fontStyle = fontStyle + Font.ITALIC;
        }

        // check for the non-simple composite styles:
        if (fontWeight && fontItalics) {
            // Each styled variant has its own file, so the suffix picks the file and deriveFont
            // below still applies the style.
            fontName = fontName + boldItalicSuffix;
        } else if (fontWeight) {
            fontName = fontName + boldSuffix;
        } else if (fontItalics) {
            fontName = fontName + italicSuffix;
        }
        
        // if font isn't found, log an error and use the fallback font
        try {
            String fontFilePath = projectController.getAbsolutePathOfFile(fontDirName
                                     + System.getProperty(StringDecoder.INSTANCE.decode(2346))
                                     + fontName
                                     + fileNameSuffix);
    
            // Font.createFont returns a 1-point font; deriveFont gives it the requested style and
            // size.
            font = Font.createFont(Font.TRUETYPE_FONT,
                                   new File(fontFilePath));
            font=font.deriveFont(fontStyle, 
                                 fontSize);
        } catch (Exception e) {
            // Any failure, such as a missing or unreadable file, is logged, and the fallback keeps
            // the requested style and size, so this method does not throw.
            logger.error(StringDecoder.INSTANCE.decode(13163) + fontName 
                                        + StringDecoder.INSTANCE.decode(13170));
            font = new Font(StringDecoder.INSTANCE.decode(13157), fontStyle, fontSize);
        }
        
        return font;
    }
    
    /**
     * Method getPDFBoxFont.
     * 
     * @param thePDDoc PDDocument.
     * @param fontName String.  normal name of the font, not file name
     * @param fontWeight boolean.
     * @param fontItalics boolean.
     * 
     * @return PDSimpleFont
     */
    public final PDSimpleFont getPDFBoxFont(final PDDocument thePDDoc, 
                                            String fontName, 
                                            boolean fontWeight,
                                            boolean fontItalics) {
        
        PDSimpleFont font = null;

        new File("");
        if (font == null) {
            
            // check for the non-simple styles:
            if (fontWeight && fontItalics) {
                // Uses the same suffix mapping as getAWTFont, so both resolve the same file for a
                // given style.
                fontName = fontName + boldItalicSuffix;
            } else if (fontWeight) {
                fontName = fontName + boldSuffix;
            } else if (fontItalics) {
                fontName = fontName + italicSuffix;
            }

            // actually load the font:
            try {
                // The TrueType file is embedded into the given document.
                font = PDTrueTypeFont.loadTTF(thePDDoc, getFontFile(fontName));
            } catch (Exception e) {
                // log and fall back to Times Roman:
                logger.debug(StringDecoder.INSTANCE.decode(13110));
                // The fallback is a built-in Type 1 font and does not reflect the requested bold
                // or italic style.
                font = PDType1Font.TIMES_ROMAN;
            }

        }
        
        // always use Win-Ansi-Encoding:
        font.setFontEncoding(new WinAnsiEncoding());
        
        return font;
        
    }
    
    /**
     * getFontFile
     * Returns File for the given normal or composite font name
     */
    public final File getFontFile(final String fontName) {
        
        // Does not check that the file exists; callers handle a missing file when loading it.
        String fontDirName = pathsBundle.getString(StringDecoder.INSTANCE.decode(13067));
        String fileNameSuffix = StringDecoder.INSTANCE.decode(1647);
        
        // Build File object:
        File fontFile = new File(projectController.getAbsolutePathOfFile(fontDirName
                                 + System.getProperty(StringDecoder.INSTANCE.decode(2346))
                                 + fontName
                                 + fileNameSuffix));
        // return File to user:
        return fontFile;
        
    }
    
}
