/*
 * Reads, writes, imports, exports and deletes font queries kept as entries of an XML document, and
 * converts size and font-name lists to and from editable text. Reads use whichever of the main DB
 * file and the temporary copy projectController picks. Edits to stored queries go to the temporary
 * copy, which is first copied from the main file when absent; the remembered-flag update goes to
 * the main file and exports go to a chosen destination. Import takes two steps:
 * readImportedFontQueriesXMLFiles parses files into importedFontQueries, then
 * writeImportedFontQueries writes the names the caller picked. Both steps must therefore run on
 * the same instance, in that order.
 */
package app.settings;

import com.controllers.common.CaseInsensitiveComparator;
import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectController;
import com.views.GlobalState;
import com.views.menuBar.MenuSettings.CategoriesImportPanel;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JOptionPane;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FontQueryStore {
    static Logger LOG = Logger.getLogger(CategoriesImportPanel.class);

    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    /**
     * Built once at class load by joining the DB folder, the value of a system property and an
     * entry of the paths bundle; the temp path below is built the same way from the temp folder.
     */
    public static final String FONT_QUERIES_SRC_FILE_PATH = GlobalState.getUserHomeDBFolderPath() + System.getProperty(I.I_2.I(2346)) + pathsBundle.getString(I.I_2.I(2361));
    public static final String FONT_QUERIES_TEMP_FILE_PATH = GlobalState.getUserHomeTempFolderPath() + System.getProperty(I.I_2.I(2346)) + pathsBundle.getString(I.I_2.I(2381));

    //نگهداری موقت کوئری های فونتی وارد شده. این متغیر باید در هر بار وارد کردن کوئری دوباره مقداردهی شود
    private HashMap importedFontQueries = null;
    /**
     * Reset to 0 by each import read and set only by writeImportedFontQueries.
     */
    private int importedCount = 0;

    /**
     * Used only to copy files: the main file to the temp path when the temp copy is missing, and
     * the chosen stored file to an export destination.
     */
    private SettingsManager fileCopier;
    private ProjectController projectController;

    public FontQueryStore() {
        fileCopier = new SettingsManager();
        projectController = new ProjectController();
    }

    /**
     * Returns each stored query name mapped to its remembered flag. Boolean.valueOf yields true
     * only for the text true in any case, so any other attribute value reads as false. Names that
     * CaseInsensitiveComparator finds equal share one key; TreeMap.put then keeps the first
     * spelling but the last entry's flag. Every entry needs a name child and the flag attribute,
     * or the chained calls throw NullPointerException.
     */
    public final TreeMap readAllFontQueriesNames() {
        //تصمیم گیری در رابطه با انتخاب فایل اصلی یا فایل موقت
        String xmlFile = projectController.getXMLFilePathToUse(FONT_QUERIES_SRC_FILE_PATH, FONT_QUERIES_TEMP_FILE_PATH);

        TreeMap<String, Boolean> allFontQueriesNames = new TreeMap<String, Boolean>(new CaseInsensitiveComparator());

        Document document = projectController.getXMLFile(xmlFile);
        NodeList nodeList = document.getElementsByTagName(I.I_2.I(2180));
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            allFontQueriesNames.put(element.getElementsByTagName(I.I_2.I(2191)).item(0).getTextContent(), Boolean.valueOf(nodeList.item(i).getAttributes().getNamedItem(I.I_2.I(2196)).getNodeValue()));
        }
        return allFontQueriesNames;
    }

    /**
     * Returns a new FontQuery for the entry whose name equals the argument exactly, or null when
     * none does. The loop does not stop at a match, so if several entries match, the last one
     * wins.
     */
    public final FontQuery readFontQueryProperties(String fontQueryName) {
        FontQuery fontQuery = null;


        String fontQueryTempName = "";
        ArrayList fontQueryTempFontsNames = null;
        ArrayList fontQueryTempFontsSizes = null;
        int fontQueryTempFontStyle = FontQuery.NORMAL_STYLE_INT;
        Color fontQueryTempColor = null;

        //تصمیم گیری در رابطه با انتخاب فایل اصلی یا فایل موقت
        String xmlFile = projectController.getXMLFilePathToUse(FONT_QUERIES_SRC_FILE_PATH, FONT_QUERIES_TEMP_FILE_PATH);

        Document document = projectController.getXMLFile(xmlFile);
        NodeList nodeList = document.getElementsByTagName(I.I_2.I(2180));
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            String tempName = element.getElementsByTagName(I.I_2.I(2191)).item(0).getTextContent();
            if (fontQueryName.equals(tempName)) { //ابتدا باید حتما نام با هم تطابق داشته باشند
                fontQueryTempName = tempName;

                //وارد کردن فونت های رعایت شده
                Element fontsNamesElement = (Element) element.getElementsByTagName(I.I_2.I(2281)).item(0);
                // An absent or childless list element leaves the list null rather than empty. This
                // mirrors writeFontQueries, which omits the element for a null or empty list.
                if (fontsNamesElement != null && fontsNamesElement.hasChildNodes()) { //این زیرشاخه وجود داشته باشد.
                    fontQueryTempFontsNames = new ArrayList();
                    NodeList fontNamesList = fontsNamesElement.getElementsByTagName(I.I_2.I(2293));
                    for (int i1 = 0; i1 < fontNamesList.getLength(); i1++) {
                        fontQueryTempFontsNames.add(fontNamesList.item(i1).getTextContent());
                    }
                }

                //وارد کردن sizeهای رعایت شده
                Element fontsSizesElement = (Element) element.getElementsByTagName(I.I_2.I(2303)).item(0);
                if (fontsSizesElement != null && fontsSizesElement.hasChildNodes()) { //این زیرشاخه وجود داشته باشد.
                    fontQueryTempFontsSizes = new ArrayList();
                    NodeList fontSizeList = fontsSizesElement.getElementsByTagName(I.I_2.I(2314));
                    for (int i1 = 0; i1 < fontSizeList.getLength(); i1++) {
                        fontQueryTempFontsSizes.add(fontSizeList.item(i1).getTextContent());
                    }
                }

                //وارد کردن فونت استایل
                fontQueryTempFontStyle = Integer.valueOf(element.getElementsByTagName(I.I_2.I(2324)).item(0).getTextContent());

                //وارد کردن رنگ
                Element fontColorElement = (Element) element.getElementsByTagName(I.I_2.I(2335)).item(0);
                if (fontColorElement != null) { //اگر وجود داشت نه اینکه empty باشد
                    // The text is the signed int written from Color.getRGB(). new Color(int) keeps
                    // only the low 24 bits and sets alpha to 255, so -65536 reads back as opaque
                    // red. An empty element makes Integer.valueOf throw NumberFormatException.
                    Color color = new Color(Integer.valueOf(fontColorElement.getTextContent()));
                    fontQueryTempColor = color;
                }

                // The query is built only inside a name match. The style element read above is
                // required, must hold an integer, and is not checked against the 0 to 5 style
                // codes.
                fontQuery = new FontQuery(fontQueryTempName, fontQueryTempFontsNames, fontQueryTempFontsSizes, fontQueryTempFontStyle, fontQueryTempColor);
            }
        }

        return fontQuery;
    }

    /**
     * Unlike readFontQueryProperties, compares names ignoring case and returns at the first hit,
     * so Query1 and QUERY1 count as the same name; a document with no entries gives false.
     */
    public final boolean isFontQueryNameExistsInDB(String fontQueryName) {
        //تصمیم گیری در رابطه با انتخاب فایل اصلی یا فایل موقت
        String xmlFile = projectController.getXMLFilePathToUse(FONT_QUERIES_SRC_FILE_PATH, FONT_QUERIES_TEMP_FILE_PATH);

        Document document = projectController.getXMLFile(xmlFile);
        NodeList nodeList = document.getElementsByTagName(I.I_2.I(2180));
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            String tempName = element.getElementsByTagName(I.I_2.I(2191)).item(0).getTextContent();
            if (fontQueryName.equalsIgnoreCase(tempName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares against the keys of readAllFontQueriesNames with equals, so the name must match the
     * stored spelling exactly. An absent name and a false flag both give false.
     */
    public final boolean isFontQueryRemembered(String fontQueryName) {
        boolean fontQueryRemembered = false;

        TreeMap allFontQueriesNamesMap = readAllFontQueriesNames();
        Set keys = allFontQueriesNamesMap.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String fontQueryTempName = (String) iterator.next();
            if (fontQueryTempName.equals(fontQueryName)) {
                if ((Boolean) allFontQueriesNamesMap.get(fontQueryTempName)) {
                    fontQueryRemembered = true;
                }
            }
        }

        return fontQueryRemembered;
    }

    /**
     * Clears importedFontQueries and importedCount, makes sure the temp copy exists, then parses
     * every given file into the map keyed by query name. A file with no query entries throws
     * IOException at once, leaving earlier files' entries in the map. A name seen again, in the
     * same or a later file, replaces the earlier query. The method returns true or throws; it
     * never returns false.
     */
    public final boolean readImportedFontQueriesXMLFiles(ArrayList<String> xmlFilePaths) throws IOException {
        importedFontQueries = new HashMap();
        importedCount = 0;

        //چک کردن وجود فایل موقت
        if (!new File(FONT_QUERIES_TEMP_FILE_PATH).exists()) {
            fileCopier.copyFile(FONT_QUERIES_SRC_FILE_PATH, FONT_QUERIES_TEMP_FILE_PATH);
        }

        for (String xmlFilePath : xmlFilePaths) {

            Document document = projectController.getXMLFile(xmlFilePath);
            NodeList nodeList = document.getElementsByTagName(I.I_2.I(2180));
            if (nodeList == null || nodeList.getLength() == 0) {
                throw new IOException();
            } else {
                for (int i = 0; i < nodeList.getLength(); i++) {

                    FontQuery importedFontQuery = null;
                    String fontQueryTempName = "";
                    ArrayList fontQueryTempFontsNames = null;
                    ArrayList fontQueryTempFontsSizes = null;
                    int fontQueryTempFontStyle = FontQuery.NORMAL_STYLE_INT;
                    Color fontQueryTempColor = null;

                    Element element = (Element) nodeList.item(i);
                    String tempName = element.getElementsByTagName(I.I_2.I(2191)).item(0).getTextContent();
                    fontQueryTempName = tempName;

                    //وارد کردن فونت های رعایت شده
                    Element fontsNamesElement = (Element) element.getElementsByTagName(I.I_2.I(2281)).item(0);
                    if (fontsNamesElement != null && fontsNamesElement.hasChildNodes()) { //این زیرشاخه وجود داشته باشد.
                        fontQueryTempFontsNames = new ArrayList();
                        NodeList fontNamesList = fontsNamesElement.getElementsByTagName(I.I_2.I(2293));
                        for (int i1 = 0; i1 < fontNamesList.getLength(); i1++) {
                            fontQueryTempFontsNames.add(fontNamesList.item(i1).getTextContent());
                        }
                    }

                    //وارد کردن sizeهای رعایت شده
                    Element fontsSizesElement = (Element) element.getElementsByTagName(I.I_2.I(2303)).item(0);
                    if (fontsSizesElement != null && fontsSizesElement.hasChildNodes()) { //این زیرشاخه وجود داشته باشد.
                        fontQueryTempFontsSizes = new ArrayList();
                        NodeList fontSizeList = fontsSizesElement.getElementsByTagName(I.I_2.I(2314));
                        for (int i1 = 0; i1 < fontSizeList.getLength(); i1++) {
                            fontQueryTempFontsSizes.add(fontSizeList.item(i1).getTextContent());
                        }
                    }

                    //وارد کردن فونت استایل
                    fontQueryTempFontStyle = Integer.valueOf(element.getElementsByTagName(I.I_2.I(2324)).item(0).getTextContent());

                    //وارد کردن رنگ
                    Element fontColorElement = (Element) element.getElementsByTagName(I.I_2.I(2335)).item(0);
                    if (fontColorElement != null) { //اگر وجود داشت نه اینکه empty باشد
                        Color color = new Color(Integer.valueOf(fontColorElement.getTextContent()));
                        fontQueryTempColor = color;
                    }

                    importedFontQuery = new FontQuery(fontQueryTempName, fontQueryTempFontsNames, fontQueryTempFontsSizes, fontQueryTempFontStyle, fontQueryTempColor);
                    importedFontQueries.put(fontQueryTempName, importedFontQuery);
                }
            }
        }

        // Every file that passes the check above adds at least one entry, so the map can be empty
        // here only when the path list itself is empty.
        if (importedFontQueries.size() == 0) { //اگر فایل های خوانده شده اصلاً کوئری فونتی نداشتند
            throw new IOException();
        }

        return true;
    }

    /**
     * Publishes the names whose remembered flag is true to GlobalState. When no flag is true, the
     * global list is left as it was rather than cleared.
     */
    public final void loadSelectedFontQueriesNamesInGlobalVariables() {
        ArrayList<String> selectedFontQueriesNames = new ArrayList<String>();

        TreeMap<String, Boolean> allFontQueriesNamesMap = readAllFontQueriesNames();
        Set keys = allFontQueriesNamesMap.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String fontQueryName = (String) iterator.next();
            if ((boolean) allFontQueriesNamesMap.get(fontQueryName)) {
                selectedFontQueriesNames.add(fontQueryName);
            }
        }

        if (selectedFontQueriesNames.size() > 0) {
            GlobalState.setSelectedFontQueriesArrayList(selectedFontQueriesNames);
        }
    }

    //اگر ویرایش یک کوئری باشد گفته می شود چه کوئری ای ویرایش شده و اینجا حذف انجام می گیرد و بعد بازنویسی می شود
    public final void saveNewOrEditedFontQuery(FontQuery newFontQuery, String editedFontQueryName, boolean rememberFontQuery) {
        // An empty editedFontQueryName means a new query; the name must not be null. Otherwise
        // every entry with exactly that name is deleted first, so the edited query is re-appended
        // at the end of the file rather than kept in place.
        if (!editedFontQueryName.isEmpty()) {
            ArrayList<String> fontQueryToDeleteList = new ArrayList<String>();
            fontQueryToDeleteList.add(editedFontQueryName);
            deleteFontQueries(fontQueryToDeleteList);
        }

        HashMap<FontQuery, Boolean> newFontQueryHashMap = new HashMap();
        newFontQueryHashMap.put(newFontQuery, rememberFontQuery);
        writeFontQueries(newFontQueryHashMap );
    }

    //یک تابع کمکی برای نوشتن فانت کوئری هایی که در هش مپ ذخیره شده اند درون xml
    private void writeFontQueries(HashMap<FontQuery, Boolean> newFontQueryHashMap ) {
        //چک کردن وجود فایل موقت
        if (!new File(FONT_QUERIES_TEMP_FILE_PATH).exists()) {
            fileCopier.copyFile(FONT_QUERIES_SRC_FILE_PATH, FONT_QUERIES_TEMP_FILE_PATH);
        }

        // Appends one new entry per map key under the root of the temp copy and saves it, without
        // checking for existing names. That is why callers delete a same-named entry first.
        // HashMap iteration order is unspecified, so several queries may be appended in any order.
        Document document = projectController.getXMLFile(FONT_QUERIES_TEMP_FILE_PATH);
        Node rootNode = document.getDocumentElement();

        Set fontQuerySet = newFontQueryHashMap.keySet();
        Iterator iterator = fontQuerySet.iterator();
        while (iterator.hasNext()) {
            FontQuery fontQuery = (FontQuery) iterator.next();

            Element fontQueryElement = document.createElement(I.I_2.I(2180));
            fontQueryElement.setAttribute(I.I_2.I(2196), String.valueOf(newFontQueryHashMap.get(fontQuery)));
            //نام
            Element nameElement = document.createElement(I.I_2.I(2191));
            nameElement.appendChild(document.createTextNode(fontQuery.getName()));
            fontQueryElement.appendChild(nameElement);
            //وارد کردن فونت های رعایت شده
            if (fontQuery.getFontsNames() != null && fontQuery.getFontsNames().size() > 0) {
                // A null or empty list produces no list element at all, which the readers turn
                // back into null. The cast assumes every element is a String.
                Element fontsNamesElement = document.createElement(I.I_2.I(2281));
                fontQueryElement.appendChild(fontsNamesElement);
                for (String fontName : (ArrayList<String>) fontQuery.getFontsNames()) {
                    Element fontNamesElement = document.createElement(I.I_2.I(2293));
                    fontNamesElement.appendChild(document.createTextNode(fontName));
                    fontsNamesElement.appendChild(fontNamesElement);
                }
            }
            //وارد کردن sizeهای رعایت شده
            if (fontQuery.getFontSizes() != null && fontQuery.getFontSizes().size() > 0) {
                Element fontsSizesElement = document.createElement(I.I_2.I(2303));
                fontQueryElement.appendChild(fontsSizesElement);
                for (String fontSize : (ArrayList<String>) fontQuery.getFontSizes()) {
                    Element fontSizeElement = document.createElement(I.I_2.I(2314));
                    fontSizeElement.appendChild(document.createTextNode(fontSize));
                    fontsSizesElement.appendChild(fontSizeElement);
                }
            }
            //وارد کردن فونت استایل
            Element fontStyleElement = document.createElement(I.I_2.I(2324));
            // The style is stored as its decimal code, e.g. 2 for BOLD_STYLE_INT.
            fontStyleElement.appendChild(document.createTextNode(String.valueOf(fontQuery.getFontStyle())));
            fontQueryElement.appendChild(fontStyleElement);
            //وارد کردن رنگ
            if (fontQuery.getFontColor() != null) {
                Element fontColorElement = document.createElement(I.I_2.I(2335));
                // getRGB packs alpha into the top byte, so the stored text is often negative, e.g.
                // -65536 for opaque red.
                fontColorElement.appendChild(document.createTextNode(String.valueOf(fontQuery.getFontColor().getRGB())));
                fontQueryElement.appendChild(fontColorElement);
            }

            rootNode.appendChild(fontQueryElement);
        }

        projectController.saveXMLFile(FONT_QUERIES_TEMP_FILE_PATH, document, true);
    }

    //نوشتن کوئری های فونتی وارد شده. در صورت تکراری بودن نام، از کاربر برای جایگزینی سؤال می شود
    public final boolean writeImportedFontQueries(ArrayList importedFontQueriesNames) {
        // Must follow readImportedFontQueriesXMLFiles on this instance, because it reads
        // importedFontQueries, which is null before the first import. Imported queries are always
        // stored with the remembered flag false. Returns true and sets importedCount only when at
        // least one query is written.
        boolean result = false;

        ArrayList currentDBFontQueriesNamesList = new ArrayList(readAllFontQueriesNames().keySet());
        // Lower-cased copies at the same indexes let an imported name match ignoring case. indexOf
        // then maps the match back to the stored spelling that must be deleted: imported Query1
        // against stored QUERY1 queues QUERY1.
        ArrayList currentDBFontQueriesNamesLowerCaseList = new ArrayList();
        for (String current : (ArrayList<String>) currentDBFontQueriesNamesList) {
            currentDBFontQueriesNamesLowerCaseList.add(current.toLowerCase());
        }

        ArrayList duplicatedFontQueriesNamesList = new ArrayList();
        ArrayList currentFontQueriesNamesToDeleteList = new ArrayList();
        for (String importedName : (ArrayList<String>) importedFontQueriesNames) {
            if (currentDBFontQueriesNamesLowerCaseList.contains(importedName.toLowerCase())) {
                duplicatedFontQueriesNamesList.add(importedName);
                String currentName = (String) currentDBFontQueriesNamesList.get(currentDBFontQueriesNamesLowerCaseList.indexOf(importedName.toLowerCase()));
                currentFontQueriesNamesToDeleteList.add(currentName);
            }
        }
        if (duplicatedFontQueriesNamesList.size() > 0) {
            // The loading dialog is hidden while the confirm dialog is up and shown again
            // afterwards, whatever the answer.
            GlobalState.hideLoadingDialog();
            int overwriteOrSkip = MessageDialogs.showConfirmDialogAndBeep(null, null, bundle.getString(I.I_2.I(2216)), bundle.getString(I.I_2.I(2246)), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

            GlobalState.showLoadingDialog();
            // Any answer other than YES, including closing the dialog, removes the duplicates from
            // the caller's own list, so the caller sees them gone.
            if (overwriteOrSkip != JOptionPane.YES_OPTION) { //جایگزینی پذیرفته نشد؛ کوئری های تکراری وارد نمی شوند
                for (String duplicatedFontQueryName : (ArrayList<String>) duplicatedFontQueriesNamesList) {
                    importedFontQueriesNames.remove(duplicatedFontQueryName);
                }
            } else { //در صورت جایگزینی، کوئری های تکراری موجود را پاک کن که دو کوئری هم نام باقی نمانند
                deleteFontQueries(currentFontQueriesNamesToDeleteList);
            }
        }

        HashMap newFontQueriesToWriteHashMap = new HashMap();
        Set importedNamesSet = importedFontQueries.keySet();
        Iterator itr = importedNamesSet.iterator();
        while (itr.hasNext()) {
            String importedName = (String) itr.next();
            // Only names in the caller's list, matched exactly, are taken from the parsed imports.
            if (importedFontQueriesNames.contains(importedName)) {
                newFontQueriesToWriteHashMap.put((FontQuery) importedFontQueries.get(importedName), false);
            }
        }

        if (newFontQueriesToWriteHashMap.size() > 0) {
            writeFontQueries(newFontQueriesToWriteHashMap);
            result = true;

            importedCount = newFontQueriesToWriteHashMap.size();
        }

        return result;
    }

    //فیلتر کردن همه فونت کوئری ها و صرفا عبور دادن موارد مد نظر کاربر
    public final void exportFontQueriesToXMLFile(String destinationFilePath, ArrayList exportedFontQueriesNamesList) throws IOException {
        // Copies the chosen stored file to destinationFilePath, then edits a parsed copy in memory
        // to keep only the listed names, matched exactly. That copy overwrites the destination
        // through saveXMLFile, and the stored file is left unchanged. The loading dialog is hidden
        // after the save.
        String fontQueriesFileToRead = projectController.getXMLFilePathToUse(FONT_QUERIES_SRC_FILE_PATH, FONT_QUERIES_TEMP_FILE_PATH);

        fileCopier.copyFile(fontQueriesFileToRead, destinationFilePath);

        Document document = projectController.getXMLFile(fontQueriesFileToRead);
        NodeList nodeList = document.getElementsByTagName(I.I_2.I(2180));
        // getElementsByTagName returns a live list, so walking it backwards keeps the indexes of
        // unvisited entries stable. Going forward, removing entry 0 of three would shift entry 1
        // into slot 0, and the loop would skip it.
        for (int i = nodeList.getLength() - 1; i >= 0; i--) { //شامل حذف بشن ممکنه
            if (!exportedFontQueriesNamesList.contains(((Element) nodeList.item(i)).getElementsByTagName(I.I_2.I(2191)).item(0).getTextContent())) {
                Element element = (Element) nodeList.item(i);
                element.getParentNode().removeChild(element);
            }
        }
        projectController.saveXMLFile(destinationFilePath, document, false);

        GlobalState.hideLoadingDialog();
    }

    //ذخیره حالت منتخب فونت کوئری ها در فایل اصلی
    public final void rememberSelectedFontQueries() {
        // Writes straight to the main DB file, not the temp copy. Each entry's flag attribute gets
        // one constant when its exact name is in GlobalState's selected list and another
        // otherwise. Every entry must already carry that attribute, and the selected list must be
        // non-null.
        ArrayList selectedFontQueriesNames = GlobalState.getSelectedFontQueriesArrayList();
        Document document = projectController.getXMLFile(FONT_QUERIES_SRC_FILE_PATH);
        NodeList nodeList = document.getElementsByTagName(I.I_2.I(2180));
        for (int i = 0; i < nodeList.getLength(); i++) {
            if (selectedFontQueriesNames.contains(((Element) nodeList.item(i)).getElementsByTagName(I.I_2.I(2191)).item(0).getTextContent())) {
                nodeList.item(i).getAttributes().getNamedItem(I.I_2.I(2196)).setNodeValue(I.I_2.I(2205));
            } else {
                nodeList.item(i).getAttributes().getNamedItem(I.I_2.I(2196)).setNodeValue(I.I_2.I(2210));
            }
        }

        projectController.saveXMLFile(FONT_QUERIES_SRC_FILE_PATH, document, true);
    }

    //متدی برای حذف کوئری های فونتی 
    public final void deleteFontQueries(ArrayList fontQueriesToRemoveNamesList) {
        //چک کردن وجود فایل موقت
        if (!new File(FONT_QUERIES_TEMP_FILE_PATH).exists()) {
            fileCopier.copyFile(FONT_QUERIES_SRC_FILE_PATH, FONT_QUERIES_TEMP_FILE_PATH);
        }

        // Removes from the temp copy every entry whose name is in the list, matched exactly, then
        // saves the file. Names not found are ignored, and an empty list rewrites the file
        // unchanged. The loop runs backwards for the same live-list reason as in
        // exportFontQueriesToXMLFile.
        Document document = projectController.getXMLFile(FONT_QUERIES_TEMP_FILE_PATH);
        NodeList nodeList = document.getElementsByTagName(I.I_2.I(2180));
        for (int i = nodeList.getLength() - 1; i >= 0; i--) { //شامل حذف شدن هم ممکنه
            Element element = (Element) nodeList.item(i);
            if (fontQueriesToRemoveNamesList.contains(element.getElementsByTagName(I.I_2.I(2191)).item(0).getTextContent())) {
                element.getParentNode().removeChild(element);
            }
        }
        projectController.saveXMLFile(FONT_QUERIES_TEMP_FILE_PATH, document, true);
    }

    @SneakyThrows
    public final ArrayList convertStringFontSizesToList(String fontSizesString) {
        ArrayList fontSizesList = null;

        String[] splitFontSizeString = fontSizesString.split(I.I_2.I(1275));
        fontSizesList = new ArrayList();
        for (int i = 0; i < splitFontSizeString.length; i++) {

            splitFontSizeString[i] = splitFontSizeString[i].trim();
            if (splitFontSizeString[i].contains(I.I_2.I(1282))) {
                String[] splitIntervalFontSizeString = splitFontSizeString[i].split(I.I_2.I(1282));
                if (splitIntervalFontSizeString.length > 2) {
                    throw new Exception();
                } else {
                    float intervalLow = Float.parseFloat(splitIntervalFontSizeString[0]);
                    float intervalHigh = Float.parseFloat(splitIntervalFontSizeString[1]);

                    if (intervalLow <= 0f || intervalHigh <= 0f || intervalHigh < intervalLow) {
                        throw new Exception();
                    }

                    String newFontSizeInterval = intervalLow + I.I_2.I(1282) + intervalHigh;

                    if (!fontSizesList.contains(newFontSizeInterval)) {// در صورت تکراری نبودن اضافه شود
                        fontSizesList.add(newFontSizeInterval);
                    }
                }
            } else { //single size
                float singleSize = Float.parseFloat(splitFontSizeString[i].trim());

                if (singleSize <= 0f) {
                    throw new Exception();
                }

                String duplicatedIntervalString = singleSize + I.I_2.I(1282) + singleSize;
                if (!fontSizesList.contains(duplicatedIntervalString)) {// در صورت تکراری نبودن اضافه شود
                    fontSizesList.add(duplicatedIntervalString);
                }
            }
        }

        return fontSizesList;
    }

    /**
     * Appends each name followed by the separator, then trims surrounding whitespace from the
     * joined text; an empty list gives an empty string.
     */
    public final String convertFontsNamesArrayListToString(ArrayList fontQueryFontsNames) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String fontName : (ArrayList<String>) fontQueryFontsNames) {
            stringBuilder.append(fontName + I.I_2.I(2178));
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Inverse of convertStringFontSizesToList: an interval whose two ends are the same text is
     * written as one value, and any other interval is written whole. Each item is followed by a
     * separator, and the last separator is then deleted. So 12.0 to 12.0 and 8.0 to 10.0 become
     * 12.0, separator, 8.0 to 10.0. The list must be non-empty: with no separator, lastIndexOf
     * gives -1 and deleteCharAt throws StringIndexOutOfBoundsException.
     */
    public final String convertFontSizesArrayListToString(ArrayList fontQueryFontSizes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String fontSizeInterval : (ArrayList<String>) fontQueryFontSizes) {
            String intervalStart = fontSizeInterval.split(I.I_2.I(1282))[0];
            String intervalEnd = fontSizeInterval.split(I.I_2.I(1282))[1];
            if (intervalStart.equals(intervalEnd)) {
                stringBuilder.append(intervalStart + I.I_2.I(1275));
            } else {
                stringBuilder.append(fontSizeInterval + I.I_2.I(1275));
            }
        }
        stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(I.I_2.I(1275))); //حذف آخرین جداکننده

        return stringBuilder.toString();
    }

    /**
     * Returns the live map built by the last import read, or null before any import.
     */
    public final HashMap<String, FontQuery> getImportFilesFontQueries() {
        return importedFontQueries;
    }

    public final void setImportFilesFontQueries(HashMap<String, FontQuery> importFilesFontQueries) {
        this.importedFontQueries = importFilesFontQueries;
    }

    /**
     * Holds the count from the latest writeImportedFontQueries call that wrote at least one query;
     * each import read resets it to 0.
     */
    public final int getNumberOfImportedFontQueries() {
        return importedCount;
    }
}
