/*
 * Stores page-number templates as elements in an XML file, and installs font archives into a fonts
 * folder. Each XML method loads the file through ProjectController.getXMLFile, edits the returned
 * DOM, and writes it back with saveXMLFile. Template elements are matched by a name attribute
 * compared without regard to case, and both the add path and the delete path rely on that match.
 * Font import takes a list of archive paths, checks each one on its own, and extracts only those
 * that pass every check.
 */
package app.settings;

import com.controllers.common.ProjectController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pdf.index.PageNumberWriter;

public class FontTemplateXml {

    static Logger LOG = Logger.getLogger(CategoryXmlStore.class);
    /**
     * Supplies the key that importFontFiles resolves to the fonts folder.
     */
    static ResourceBundle pathsBundle = com.views.GlobalState.getPathsFile();
    public static final String ADD = "ADD";
    public static final String EDIT = "EDIT";
    /**
     * One controller per instance; it performs all file reads, writes and path resolution for
     * these methods.
     */
    private ProjectController projectController = new ProjectController();

    /**
     * Reads the file again and scans the template elements, stopping at the first whose name
     * attribute equals tempName ignoring case, so "Default" and "default" count as the same name.
     * Every element with that tag must carry the name attribute, because getNamedItem's result is
     * dereferenced directly. Returns false when the file has no template elements.
     */
    public final boolean isTemplateNameExists(String filePath, String tempName) {
        boolean nameExists = false;

        Document xmlDoc = projectController.getXMLFile(filePath);
        NodeList templates = xmlDoc.getElementsByTagName(I.I_2.I(-24599));

        for (int i = 0; i < templates.getLength(); i++) {
            Node currentNode = templates.item(i);

            String nodeValue = currentNode.getAttributes().getNamedItem(I.I_2.I(2191)).getNodeValue();

            if (tempName.equalsIgnoreCase(nodeValue)) {
                nameExists = true;
                break;
            }
        }

        return nameExists;
    }

    /**
     * Returns false and leaves the file untouched when a template with the same name, ignoring
     * case, already exists; otherwise appends a template element to the root and saves. The
     * duplicate check reads the file a second time, separately from document, so it sees the saved
     * state rather than this method's edits.
     */
    public final boolean writeNewTemplate(String xmlFilePath, PageNumberWriter template) {
        boolean tempWritten = false;

        Document document = projectController.getXMLFile(xmlFilePath);
        Node rootNote = document.getDocumentElement();

        if (isTemplateNameExists(xmlFilePath, template.getTemplateName())) {
            return tempWritten;
        }

        // The template element carries the name and the parent template name; all settings live in
        // child elements added below in a fixed order.
        Element pageTemplate = document.createElement(I.I_2.I(-24599));
        pageTemplate.setAttribute(I.I_2.I(2191), template.getTemplateName());
        pageTemplate.setAttribute(I.I_2.I(-24590), template.getTemplateParent());
        rootNote.appendChild(pageTemplate);

        // Layout section: column count, page and box background colours and the five margins, each
        // turned into text with String.valueOf.
        Element columnsEle = document.createElement(I.I_2.I(-24582));
        columnsEle.setAttribute(I.I_2.I(-24574), String.valueOf(template.getNumberOfColumns()));
        columnsEle.setAttribute(I.I_2.I(-24558), String.valueOf(template.getPageBGColor()));
        columnsEle.setAttribute(I.I_2.I(-24545), String.valueOf(template.getBoxBGColor()));
        columnsEle.setAttribute(I.I_2.I(-24534), String.valueOf(template.getTopMargin()));
        columnsEle.setAttribute(I.I_2.I(-24524), String.valueOf(template.getBottomMargin()));
        columnsEle.setAttribute(I.I_2.I(-24511), String.valueOf(template.getLeftMargin()));
        columnsEle.setAttribute(I.I_2.I(-24500), String.valueOf(template.getRightMargin()));
        columnsEle.setAttribute(I.I_2.I(-24488), String.valueOf(template.getInternalMargin()));
        pageTemplate.appendChild(columnsEle);

        // The font sections below share one set of attribute keys for font name, size, foreground
        // colour, bold and italic, so each section can be parsed the same way. The index-header
        // section and the letters section also carry a background colour and an alignment.
        Element indexHeaderSettingsEle = document.createElement(I.I_2.I(-24473));
        indexHeaderSettingsEle.setAttribute(I.I_2.I(12859), template.getIndexHeaderFontName());
        indexHeaderSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getIndexHeaderFontSize()));
        indexHeaderSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getIndexHeaderFGColor()));
        indexHeaderSettingsEle.setAttribute(I.I_2.I(-24452), String.valueOf(template.getIndexHeaderBGColor()));
        indexHeaderSettingsEle.setAttribute(I.I_2.I(-24444), template.getIndexHeaderAlign());
        indexHeaderSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isIndexHeaderBold()));
        indexHeaderSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isIndexHeaderItalic()));
        pageTemplate.appendChild(indexHeaderSettingsEle);

        Element indexLettersSettingsEle = document.createElement(I.I_2.I(-24438));
        indexLettersSettingsEle.setAttribute(I.I_2.I(12859), template.getLettersFontName());
        indexLettersSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getLettersFontSize()));
        indexLettersSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getLettersFGColor()));
        indexLettersSettingsEle.setAttribute(I.I_2.I(-24452), String.valueOf(template.getLettersBGColor()));
        indexLettersSettingsEle.setAttribute(I.I_2.I(-24444), template.getLettersAlign());
        indexLettersSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isLettersBold()));
        indexLettersSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isLettersItalic()));
        pageTemplate.appendChild(indexLettersSettingsEle);

        // From here on the sections hold no background colour or alignment, only font name, size,
        // foreground colour, bold and italic.
        Element normalWordSettingsEle = document.createElement(I.I_2.I(-24430));
        normalWordSettingsEle.setAttribute(I.I_2.I(12859), template.getNormalWordsFontName());
        normalWordSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getNormalWordsFontSize()));
        normalWordSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getNormalWordsFGColor()));
        normalWordSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isNormalWordsBold()));
        normalWordSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isNormalWordsItalic()));
        pageTemplate.appendChild(normalWordSettingsEle);

        Element headerWordSettingsEle = document.createElement(I.I_2.I(-24417));
        headerWordSettingsEle.setAttribute(I.I_2.I(12859), template.getHeaderWordsFontName());
        headerWordSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getHeaderWordsFontSize()));
        headerWordSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getHeaderWordsFGColor()));
        headerWordSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isHeaderWordsBold()));
        headerWordSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isHeaderWordsItalic()));
        pageTemplate.appendChild(headerWordSettingsEle);

        Element subHeaderWordSettingsEle = document.createElement(I.I_2.I(-24404));
        subHeaderWordSettingsEle.setAttribute(I.I_2.I(12859), template.getSubHeaderWordsFontName());
        subHeaderWordSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getSubHeaderWordsFontSize()));
        subHeaderWordSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getSubHeaderWordsFGColor()));
        subHeaderWordSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isSubHeaderWordsBold()));
        subHeaderWordSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isSubHeaderWordsItalic()));
        pageTemplate.appendChild(subHeaderWordSettingsEle);

        Element crossReferencePrefixSettingsEle = document.createElement(I.I_2.I(-24388));
        crossReferencePrefixSettingsEle.setAttribute(I.I_2.I(12859), template.getCrossReferencePrefixFont());
        crossReferencePrefixSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getWordCRPrefixFontSize()));
        crossReferencePrefixSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getWordCRPrefixFGColor()));
        crossReferencePrefixSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isWordCRPrefixBold()));
        crossReferencePrefixSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isWordCRPrefixItalic()));
        pageTemplate.appendChild(crossReferencePrefixSettingsEle);

        Element crossReferencesSettingsEle = document.createElement(I.I_2.I(-24366));
        crossReferencesSettingsEle.setAttribute(I.I_2.I(12859), template.getWordCRsFontName());
        crossReferencesSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getWordCRsFontSize()));
        crossReferencesSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getWordCRsFGColor()));
        crossReferencesSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isWordCRsBold()));
        crossReferencesSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isWordCRsItalic()));
        pageTemplate.appendChild(crossReferencesSettingsEle);

        Element pagesNumbersSettingsEle = document.createElement(I.I_2.I(-24349));
        pagesNumbersSettingsEle.setAttribute(I.I_2.I(12859), template.getPagesNumbersFontName());
        pagesNumbersSettingsEle.setAttribute(I.I_2.I(2314), String.valueOf(template.getPagesNumbersFontSize()));
        pagesNumbersSettingsEle.setAttribute(I.I_2.I(-24460), String.valueOf(template.getPagesNumbersFGColor()));
        pagesNumbersSettingsEle.setAttribute(I.I_2.I(12869), String.valueOf(template.isPagesNumbersBold()));
        pagesNumbersSettingsEle.setAttribute(I.I_2.I(12874), String.valueOf(template.isPagesNumbersItalic()));
        pageTemplate.appendChild(pagesNumbersSettingsEle);

        // tempWritten is set only after saveXMLFile returns, so an exception thrown while saving
        // propagates instead of reporting success.
        projectController.saveXMLFile(xmlFilePath, document, true);
        tempWritten = true;
        return tempWritten;
    }

    /**
     * Removes the first template element whose name matches ignoring case; any later matches stay.
     * The file is saved even when nothing matched, which rewrites the same content.
     */
    public final void deleteTemplate(String xmlFilePath, String templateNameToDelete) {

        Document document = projectController.getXMLFile(xmlFilePath);
        NodeList pageTemplateList = document.getElementsByTagName(I.I_2.I(-24599));

        for (int i = 0; i < pageTemplateList.getLength(); i++) {

            Node currentNode = pageTemplateList.item(i);

            String nodeValue = currentNode.getAttributes().getNamedItem(I.I_2.I(2191)).getNodeValue();

            if (templateNameToDelete.equalsIgnoreCase(nodeValue)) {
                Element currentElement = (Element) currentNode;
                currentElement.getParentNode().removeChild(currentElement);
                // The NodeList from getElementsByTagName is live, so removing an element shifts
                // the later ones down one index; stopping here avoids stepping past the element
                // that moved into slot i.
                break;
            }
        }

        projectController.saveXMLFile(xmlFilePath, document, true);
    }

    /**
     * Checks each archive path in turn, extracts the ones that pass into the fonts folder, and
     * returns how many were extracted; an empty list returns 0. An archive that fails a check is
     * skipped, so three paths of which one is too large give 2.
     */
    public final int importFontFiles(ArrayList<String> filesPaths) {

        // Resolved once from the paths bundle; every accepted archive is extracted into this same
        // folder.
        String fontsFilesFolderPath = projectController.getAbsolutePathOfFile(pathsBundle.getString(I.I_2.I(13067)));

        int validZipFile = 0;

        for (String currentFilePath : filesPaths) {

            try {

                ZipFile zipFile = new ZipFile(currentFilePath);

                // Validation 1 (zip file must not be larger than 5MB)
                long actualFileSize = zipFile.getFile().length();
                // Integer division truncates: a 6,000,000-byte file gives 5 and passes, and only
                // files of 6,291,456 bytes (6 MiB) or more exceed 5 and are skipped.
                long actualFileSizeInMB = actualFileSize / 1024L / 1024L;

                if (actualFileSizeInMB > 5L) {
                    continue;
                }

                List fileHeaderList = zipFile.getFileHeaders();

                // Validation 2 (zip file must contain exactly 4 files)
                if (fileHeaderList.size() != 4) {
                    continue;
                }

                // Validation 3 (compare each file name with the first file's base name; a mismatch is not rejected)
                String zipFileName = ((FileHeader) fileHeaderList.get(0)).getFileName().replaceAll(I.I_2.I(1647), "");
                for (int i = 1; i < fileHeaderList.size(); i++) {
                    String currentZipFileName = ((FileHeader) fileHeaderList.get(i)).getFileName();
                    if (currentZipFileName.contains(I.I_2.I(1647))) {
                        if (!currentZipFileName.contains(zipFileName)) {
                        }
                    }
                }

                // Validation 4 (every entry must stay inside the fonts folder)
                boolean entriesInsideFolder = true;
                // A single entry that resolves outside the folder rejects the whole archive before
                // anything is extracted.
                for (Object fileHeader : fileHeaderList) {
                    if (!isInsideFolder(fontsFilesFolderPath, ((FileHeader) fileHeader).getFileName())) {
                        entriesInsideFolder = false;
                        break;
                    }
                }
                if (!entriesInsideFolder) {
                    continue;
                }

                // extract to the fonts folder
                zipFile.extractAll(fontsFilesFolderPath);
                // Reached only after all checks pass; the counter goes up only if extractAll
                // returns without throwing.
                validZipFile++;

            } catch (ZipException ex) {
            }
        }

        return validZipFile;
    }

    /**
     * Resolves both paths to canonical form, which removes "." and ".." segments and follows
     * symbolic links, then checks that the entry lies at or below the folder. Path.startsWith
     * compares whole name elements, so an entry that resolves to a sibling such as fonts2 is not
     * inside fonts. Any IOException during resolution counts as outside.
     */
    private boolean isInsideFolder(String folderPath, String entryName) {
        try {
            File folder = new File(folderPath).getCanonicalFile();
            File target = new File(folder, entryName).getCanonicalFile();
            return target.toPath().startsWith(folder.toPath());
        } catch (IOException ex) {
            return false;
        }
    }
}
