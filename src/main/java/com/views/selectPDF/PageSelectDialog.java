/*
 * A modal Swing dialog for editing the list of PDF page numbers kept in GlobalState. The
 * constructor first builds the form in initComponents. reConfigureComponents then puts a
 * line-numbered JTextPane where the designer's text area was, fills it from GlobalState's page
 * numbers and snapshots that list in originalPages. Handler objects created with this respond to
 * buttons, caret moves, the window and Escape, and package-level static bridges at the end forward
 * to the private actions. Edits refresh the count label and the Apply button. onApply validates
 * through ListConverter and writes back to GlobalState, while the cancel paths compare against
 * GlobalState before discarding edits.
 */
package com.views.selectPDF;

import com.controllers.common.LineNumberRuler;
import com.controllers.common.LookAndFeelManager;
import com.controllers.common.MessageDialogs;
import com.controllers.common.ProjectController;
import com.controllers.common.UndoRedoSupport;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.JXHyperlink;

import com.views.GlobalState;

public class PageSelectDialog extends JDialog  {
    
    /**
     * Used only by detectPages, to log a debug line when detection finds no page numbers.
     */
    static Logger logger = Logger.getLogger(PageSelectDialog.class);
    /**
     * Shared localized-string bundle, fetched once when the class loads; every dialog message,
     * title and tooltip is looked up in it by a decoded key.
     */
    static ResourceBundle bundle =  GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    ///default file
    private static  String defaultFileName = StringLookup.StringDecoder.decode(15623);

    /**
     * Created in reConfigureComponents, not initComponents, so every method that reads it depends
     * on the constructor having run both in order.
     */
    private JTextPane pagesTextPane = null;
    
    /**
     * Empty until the first import or export; afterwards it holds the path of the last chosen
     * file. JFileChooser.setCurrentDirectory falls back to a file's parent when given a
     * non-directory, so the chooser reopens in that file's folder.
     */
    private String lastDirectory = "";    ///for getting files
    
    /**
     * countLabel is painted with this color when the selected count equals pageCount. onApply
     * checks the label's foreground against this instance as its "counts match" test, so the two
     * must stay in step.
     */
    private final Color okColor = new Color(2,156,15);
    /**
     * countLabel's color whenever the selected count differs from pageCount, which also makes
     * onApply refuse to save.
     */
    private final Color errorColor = new Color(236,15,48);

    /**
     * Read from GlobalState's PDF when the dialog is constructed, then capped at 10 in
     * reConfigureComponents for a trial version; it is both the target count and the upper bound
     * for fillAllPages.
     */
    private int pageCount = GlobalState.getPdfFile().getNumberOfPages();
    
    /**
     * Snapshot of GlobalState's page numbers when the dialog opened. updateOkButton compares the
     * edited list against it, while pagesChanged compares against GlobalState directly.
     */
    private ArrayList originalPages = new ArrayList();
    
    /**
     * Parses the text into page lists, validates them, detects page numbers and reads and writes
     * the import/export files.
     */
    private pages.ranges.ListConverter listConverter = new pages.ranges.ListConverter();
    private LookAndFeelManager toolTipHelper = new LookAndFeelManager();
    /**
     * Supplies help wiring, scrolling and the "project needs saving" notice sent to owner after a
     * successful apply.
     */
    private ProjectController projectController = new ProjectController();

    /**
     * Kept so onApply can tell the owning frame that the project now needs saving.
     */
    private PdfSelectionFrame owner = null;
    
    //////ESC listener
    ActionListener escListener = new GPrimaryActionListener(this);

   /** Creates new form PageSelectDialog */
    public PageSelectDialog(PdfSelectionFrame owner) {
       
       // Passing owner to JDialog makes the dialog owned by the frame, and initComponents later
       // centers it on getOwner().
       super(owner);
       this.owner = owner;
       // Brings the owner window forward before this modal dialog is built and shown over it.
       owner.toFront();
       
        // Order matters: initComponents creates every widget that reConfigureComponents then
        // adjusts, hides or fills.
        initComponents();
        reConfigureComponents();
        
    }
    
    
    /**
     * Completes setup after the generated form exists: the icon, the trial cap, the replacement
     * text pane, listeners, the initial text, the originalPages snapshot, the Apply state and
     * help.
     */
    public final void reConfigureComponents() {
        
        // The icon path comes from a decoded resource name resolved against this class's location.
        setIconImage(new ImageIcon(getClass().getResource
                (StringLookup.StringDecoder.decode(702))).getImage());

        // In a trial version the trial notice is shown and pageCount is lowered to at most 10. For
        // example, a 25-page PDF is treated as 10 pages, so the count label reads against 10 and
        // fill-all stops at 10.
        if (GlobalState.isTrialVersion()) {
            trialLabel.setVisible(true);
            if (pageCount > 10) {
                pageCount = 10;
            }
        }
        else {
            trialLabel.setVisible(false);
        }
       
        //////initialize the text pane instead of scroll area
        pagesScrollPane.setVisible(false);
        // The hidden pagesScrollPane/pagesArea pair stays in the layout, but all editing happens
        // in this pane.
        pagesTextPane = new JTextPane();
        JScrollPane textBoxScroll = new JScrollPane(pagesTextPane);
        // The row header shows line numbers beside the pane's content as it scrolls.
        textBoxScroll.setRowHeaderView(new LineNumberRuler(pagesTextPane));
        pagesTextPane.setBorder(BorderFactory.createEmptyBorder
                                    (6,2,0,0));    //top,left,bottom,right
        textBoxScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        CellConstraints cc = new CellConstraints();
        // Uses the same cell range (3, 11, 23, 13) as the hidden pagesScrollPane, so the new
        // scroll pane takes its place in the form.
        getContentPane().add(textBoxScroll, cc.xywh(3, 11, 23, 13));
        getContentPane().repaint();
        
        //////caret listner
        pagesTextPane.addCaretListener(new SelectPdfCaretHandler(this));
        
        /////populate the pages text and the original pages array
        setPageNumbersText(GlobalState.getPdfPagesNumbers());
        // Registered after the pane is in place; Escape then triggers escListener from anywhere in
        // the dialog.
        closeByEsc();
        // Undo/redo is attached to the editable pane itself, so it covers typing, detect, fill-all
        // and import changes made through setText.
        UndoRedoSupport.allowUndoRedo(pagesTextPane);
        // Taken after the text is set from the same GlobalState list, so at open the text and the
        // snapshot agree and Apply starts disabled.
        originalPages.addAll(GlobalState.getPdfPagesNumbers());
        // Sets Apply's initial state from the freshly loaded text compared with originalPages.
        updateOkButton();
        
        /////set up the help system
        initJavaHelp();
        
    } ///// end of configure
    
    
/**
 * The close-icon tooltip is always added; the tooltips for help, detect, import, export, fill-all,
 * count, apply and refresh are added only when GlobalState has tooltips turned on. Each call
 * passes a localized text and two numeric settings through to LookAndFeelManager.
 */
private void addToolTips() {
    
    toolTipHelper.addToolTip(closeIconLabel, bundle.getString
        (StringLookup.StringDecoder.decode(14703)), 
        4, 25000);
    
    // The setting is read once, when setupToolTips runs, so changing it later does not affect an
    // open dialog.
    if (GlobalState.isShowToolTips()) {
    toolTipHelper.addToolTip(helpLink, bundle.getString
        (StringLookup.StringDecoder.decode(5363)), 
        2, 8000);
    
    toolTipHelper.addToolTip(detectButton, bundle.getString
        (StringLookup.StringDecoder.decode(14749)), 
        2, 12000);
    
    toolTipHelper.addToolTip(importButton, bundle.getString
        (StringLookup.StringDecoder.decode(14799)), 
        2, 12000);
    
    toolTipHelper.addToolTip(exportButton, bundle.getString
        (StringLookup.StringDecoder.decode(14849)), 
        2, 12000);
    
    toolTipHelper.addToolTip(fillAllButton, bundle.getString
        (StringLookup.StringDecoder.decode(14899)), 
        2, 8000);
    
    toolTipHelper.addToolTip(countLabel, bundle.getString
        (StringLookup.StringDecoder.decode(14948)), 
        2, 8000);

    toolTipHelper.addToolTip(applyButton, bundle.getString
        (StringLookup.StringDecoder.decode(14996)), 
        1, 8000);
    
    toolTipHelper.addToolTip(refreshButton, bundle.getString
        (StringLookup.StringDecoder.decode(5763)), 
        1, 8000);

    } ////// end if show tooltips
    
}
    
    
/**
 * Binds the Escape key to escListener on the root pane with WHEN_IN_FOCUSED_WINDOW, so it fires no
 * matter which child component holds focus.
 */
public final void closeByEsc() {
    KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    this.getRootPane().registerKeyboardAction(escListener,keyStroke,
            JComponent.WHEN_IN_FOCUSED_WINDOW);
} 




/**
 * Registers the dialog with the help system, then ties helpLink to a decoded help target.
 */
public final void initJavaHelp() {
    projectController.initJavaHelp(this);
    projectController.initJavaHelpForComp(helpLink, 
             StringLookup.StringDecoder.decode(15049));
}




//////set the pages numbers to the text area
private void setPageNumbersText(ArrayList pagesArray) {
    
    // Each page entry is appended followed by a decoded separator, and the final character is then
    // cut off so the text does not end with a separator.
    StringBuffer pagesBuffer = new StringBuffer();
    String commaAndDash = "";
    
    Iterator iter = pagesArray.iterator();
    while(iter.hasNext()) { 
        pagesBuffer.append(iter.next()+StringLookup.StringDecoder.decode(2178));
       }

    String pagesNumbers = pagesBuffer.substring
                    (0,pagesBuffer.length()-1);
    // Replacing the whole text goes through the pane, so undo support and the caret handler see it
    // like any other edit.
    pagesTextPane.setText(pagesNumbers);
    
    /////update count after setting text
    updateCountLabel();
}




////////update the count label
public final void updateCountLabel() {

    String countText  = "";
    // Counts entries by normalizing the text with one decoded replacement and splitting on the
    // decoded separator. String.split returns one element for empty text, so an empty pane still
    // counts as 1; this is why the export check below looks at the trimmed text.
    int selectedCount = pagesTextPane.getText().replaceAll
                 (StringLookup.StringDecoder.decode(2178), 
                 StringLookup.StringDecoder.decode(14151)).split
                    (StringLookup.StringDecoder.decode(2178)).length;
    
    StringBuffer textBuffer = new StringBuffer();
    textBuffer.append(selectedCount);
    // The label reads as the selected count, a decoded joining text, then pageCount, so the user
    // sees progress toward the required number.
    textBuffer.append(StringLookup.StringDecoder.decode(15044));
    textBuffer.append(pageCount);
    
    countText = textBuffer.toString();
    countLabel.setText(countText);
    
    // Only an exact match turns the label green. Both too few and too many entries turn it red,
    // and onApply relies on this color.
    if (pageCount == selectedCount) {
        countLabel.setForeground(okColor);
     }
     else {
        countLabel.setForeground(errorColor);
     }
    
     //////disable export button when there is no text at all
     if (selectedCount < 2) {
         if (pagesTextPane.getText().trim().isEmpty()) {
             exportButton.setEnabled(false);
         }
         else {
              exportButton.setEnabled(true);
         }
     }
     else {
         exportButton.setEnabled(true);
     }
    
}





//////scroll to specified line in the text area
public final void scrollToLine(int line) {
    
    int totalLines = pagesTextPane.getText().replaceAll
                 (StringLookup.StringDecoder.decode(2178), 
                 StringLookup.StringDecoder.decode(14151)).
                 split(StringLookup.StringDecoder.decode(2178)).length;
    
    if ((line > 0) && (totalLines >= (line))) {
        // The margin 60 is passed straight to ProjectController's scroll helper along with the
        // text pane and pagesScrollPane.
        projectController.scrollTextAreaToLine (pagesTextPane, 
                       pagesScrollPane, line, 60);
    }
    pagesTextPane.requestFocus();
    // Selecting all text after a bulk fill lets the user replace it by typing straight away.
    pagesTextPane.selectAll();
    
}





///////update ok button
private void updateOkButton() {

    // Apply is enabled when the parsed text differs from originalPages in size or in any position.
    // Order counts: original ["1","2"] and current ["2","1"] have equal sizes, but index 0
    // differs, so Apply turns on. Two empty lists leave it off.
    boolean enabled = false;
    
    ArrayList currentPages = listConverter.convertPagesNumbersStringToArrayList
                                    (pagesTextPane.getText());

   
    if (originalPages.size() == currentPages.size()) {
        
        // The empty-list guard avoids the loop and keeps Apply disabled when both lists are empty.
        if (currentPages.size() != 0) {
            for (int i=0; i<currentPages.size(); i++) {
                // Elements are cast to String, so both the snapshot and ListConverter's output
                // must hold Strings.
                if (!((String) originalPages.get(i)).
                        equals((String) currentPages.get(i))) {
                    enabled = true;
                    break;
                }
            }
        }
        
    }
    else {
       enabled = true;
       
    }
    
   
    
    applyButton.setEnabled(enabled);
    
}



/////check if pages numbers changed
private boolean pagesChanged() {

    // Compares the parsed text with GlobalState's current list, not originalPages. The result
    // decides whether cancel asks for confirmation and whether Apply does anything beyond closing.
    // Equal sizes with equal entries at every index, including two empty lists, give false.
    boolean changed = false;
        
    ArrayList pdfPages =  GlobalState.getPdfPagesNumbers();
    ArrayList currentPages = listConverter.convertPagesNumbersStringToArrayList
                                    (pagesTextPane.getText());
    if (pdfPages.size() == currentPages.size()) {
        for (int i=0; i<pdfPages.size(); i++) {
            if (!((String) pdfPages.get(i)).equals
                    (currentPages.get(i))) {

                changed = true; 
                break;
            } 
            
        }   ////end for loop
    }  ///end if
    else {
        changed = true;
    }
    
     return changed;
}




////////set up the tooltips
private void setupToolTips() {
    
    // Wrapper reached through callInitToolTips so tooltip setup can be triggered from outside the
    // class.
    addToolTips();
    
}


//////cancel: confirm then close
private void onCancel() {
     // Cancel never closes unconditionally; confirmAndClose asks first whenever the text differs
     // from GlobalState.
     confirmAndClose();
}


/////focus the text area
private void focusPagesText() {
    // Reached through callFocusPagesText to return the cursor to the editor.
    pagesTextPane.requestFocus();
}


//////refresh the count label and buttons
private void refreshCount() {
    // Keeps the count label and the Apply button in step after an edit; reached through
    // callRefreshCount.
    updateCountLabel();
    updateOkButton();
}


////detect pages numbers
private void detectPages() {
    
    // Asks ListConverter to detect page numbers, passing true. An empty result leaves the text
    // untouched, logs, warns and refocuses the editor. Otherwise the result replaces the text and
    // the view scrolls to its last entry.
    ArrayList newList = listConverter.detectPDFPagesNumbers(true);
    
    if (newList.size() == 0) {
        logger.debug(StringLookup.StringDecoder.decode(14574));
        MessageDialogs.showMessageDialogAndBeep(null, 
            null, bundle.getString(StringLookup.StringDecoder.decode(14629)), 
            bundle.getString(StringLookup.StringDecoder.decode(3328)), 
            JOptionPane.WARNING_MESSAGE);
        pagesTextPane.requestFocus();
        
    }
    else {
        setPageNumbersText(newList);
        // The entry count doubles as the last line index for scrollToLine, the same counting used
        // everywhere else in the class.
        int lines = pagesTextPane.getText().replaceAll
                 (StringLookup.StringDecoder.decode(2178), 
                 StringLookup.StringDecoder.decode(14151)).split
                    (StringLookup.StringDecoder.decode(2178)).length;
        scrollToLine(lines);
    }
}





////////import pages from file
private void importPages() {

    // Shows an open dialog limited to one decoded extension filter. The chosen file is read
    // through ListConverter, and a non-empty result replaces the text. Cancelling returns
    // silently, an empty read shows an error, and any exception on the way, including one from
    // getCanonicalPath, lands in the catch block below.
    Object object = null;

    try{

        //////import file
        FileNameExtensionFilter  filter = new FileNameExtensionFilter
                (StringLookup.StringDecoder.decode(14339),
                new String[] { StringLookup.StringDecoder.decode(14345) }); 

        JFileChooser  fileChooser = new JFileChooser();
        // Turning off the accept-all filter leaves the decoded extension filter as the only
        // choice.
        fileChooser.setAcceptAllFileFilterUsed(false);

        fileChooser.setDialogTitle(bundle.getString(StringLookup.StringDecoder.decode(14466)));
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setFileFilter(filter);
        fileChooser.setCursor(new Cursor(Cursor.HAND_CURSOR));

        // Reuses the location of the last import or export, so consecutive operations start in the
        // same folder.
        if (!lastDirectory.equals("")) {
            fileChooser.setCurrentDirectory(new File(lastDirectory));
        }


       //// bring up import file dialog 
        int result = fileChooser.showOpenDialog(this);         

        // Any result other than approve, such as cancel or an error, leaves the text unchanged.
        if (result != JFileChooser.APPROVE_OPTION) { 
            return;
        }

        File iFile = fileChooser.getSelectedFile();
        // Recorded before reading, so the chooser remembers the location even if the file turns
        // out to be empty or unreadable.
        lastDirectory = iFile.getCanonicalPath();   ///for later imports

        ArrayList importedPages = listConverter.readImportedFile
                                        (iFile.getCanonicalPath());

        
        ///////nothing is imported
        if (importedPages.size() < 1) {
            // An empty list is treated as a failed import and reported with the same message the
            // catch block uses.
            MessageDialogs.showMessageDialogAndBeep(null, 
                null, bundle.getString(StringLookup.StringDecoder.decode(14497)), 
                bundle.getString(StringLookup.StringDecoder.decode(14521)), 
                JOptionPane.ERROR_MESSAGE);
            return;
        }
    
        // Replacing the text does not touch originalPages, so Apply lights up if the imported list
        // differs from the snapshot.
        setPageNumbersText(importedPages);
        int lines = pagesTextPane.getText().replaceAll
                 (StringLookup.StringDecoder.decode(2178), 
                 StringLookup.StringDecoder.decode(14151)).split
                    (StringLookup.StringDecoder.decode(2178)).length;
        scrollToLine(lines);
        
        ///success msg
        MessageDialogs.showMessageDialogAndBeep(null, 
                null, bundle.getString(StringLookup.StringDecoder.decode(14545)), 
                bundle.getString(StringLookup.StringDecoder.decode(14521)), 
                JOptionPane.INFORMATION_MESSAGE);
        
        
    }  //////end try
    catch (Exception e) {
        // Any failure while choosing or reading shows the import error and moves focus to Apply.
        // The text already in the pane is kept.
        MessageDialogs.showMessageDialogAndBeep(null, 
                null, bundle.getString(StringLookup.StringDecoder.decode(14497)), 
                bundle.getString(StringLookup.StringDecoder.decode(14521)), 
                JOptionPane.ERROR_MESSAGE);
        applyButton.requestFocus();
        
    }

}





/////////export to txt file
private void exportPages() {

    // The text is captured before any dialog opens, so exactly what was in the pane at the click
    // is written.
    String savedPages = pagesTextPane.getText();

    try{

        //////export file
        FileNameExtensionFilter  filter = new FileNameExtensionFilter
                  (StringLookup.StringDecoder.decode(14339),
               new String[] { StringLookup.StringDecoder.decode(14345) });
        
        JFileChooser  fileChooser = new JFileChooser();
        fileChooser.setAcceptAllFileFilterUsed(false);
    
        fileChooser.setDialogTitle(bundle.getString(StringLookup.StringDecoder.decode(14349)));
        fileChooser.addChoosableFileFilter(filter);
        fileChooser.setFileFilter(filter);
        fileChooser.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Pre-fills the save dialog with the decoded default file name.
        fileChooser.setSelectedFile(new File(defaultFileName));

        if (!lastDirectory.equals("")) {
           fileChooser.setCurrentDirectory(new File(lastDirectory));
        }
        
        String fileName = ""; 
        
        // Repeats the save dialog until the user either picks a path that does not exist yet or
        // confirms overwriting an existing one; cancelling at any round returns without writing.
        while(true) {
            
            int result = fileChooser.showSaveDialog(this); 
            if (result !=  JFileChooser.APPROVE_OPTION) { 
                return;
            }

            fileName =  fileChooser.getSelectedFile().getPath();
            // When the chosen name lacks the decoded ending, the active filter's description minus
            // its first character is appended.
            if (!fileName.endsWith(StringLookup.StringDecoder.decode(12675))) {
                fileName += fileChooser.getFileFilter().getDescription().substring(1);
            }
                
            File exportFile = new File(fileName);
            // Stores the full file path; on the next chooser, setCurrentDirectory uses its parent
            // folder.
            lastDirectory = exportFile.getAbsolutePath();  ///for later exports
            
            if (!exportFile.exists())   {
                break;
            }
            else {
                // An existing file triggers a yes/no warning. A yes ends the loop, because
                // OK_OPTION and YES_OPTION share the same value in JOptionPane; a no shows the
                // save dialog again.
                int option = MessageDialogs.showConfirmDialogAndBeep
                (null, null, bundle.getString(StringLookup.StringDecoder.decode(12680)),
                        bundle.getString(StringLookup.StringDecoder.decode(12699)),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE);
                if (option == JOptionPane.OK_OPTION) {
                    break;
                }
            }
            
        }  ///end while
        
        // Writes the captured text to the final file name, then confirms with that name appended
        // to the localized message.
        listConverter.exportPagesNumbersToTXT(fileName, savedPages);
        MessageDialogs.showMessageDialogAndBeep(null, 
                null, bundle.getString(StringLookup.StringDecoder.decode(14387)) + fileName, 
                bundle.getString(StringLookup.StringDecoder.decode(14416)),
                JOptionPane.INFORMATION_MESSAGE);
        
        
    }  //////end try
    catch (Exception e) {
           // Any exception during choosing or writing shows the export error and moves focus to
           // Apply.
           MessageDialogs.showMessageDialogAndBeep(null, 
             null, bundle.getString(StringLookup.StringDecoder.decode(14440)), 
             bundle.getString(StringLookup.StringDecoder.decode(14416)),
             JOptionPane.ERROR_MESSAGE);
           applyButton.requestFocus();
    }
}



/////fill pages numbers with all pages
private void fillAllPages() {
    
         // Builds "1" up to pageCount as Strings, matching the element type the comparisons
         // expect. For pageCount 3 the text is filled from ["1","2","3"]; in a trial version it
         // stops at 10.
         ArrayList allPages = new ArrayList();
         
         for (int i=1; i<= pageCount; i++) {
             allPages.add(String.valueOf(i));
         }
         
         setPageNumbersText(allPages);
          
        
         ////scroll text area to last page
         int totalLines = pagesTextPane.getText().replaceAll
                   (StringLookup.StringDecoder.decode(2178), 
                    StringLookup.StringDecoder.decode(14151)).split
                    (StringLookup.StringDecoder.decode(2178)).length;
       // Scrolls to the final entry so the user can see the list reaches pageCount.
       scrollToLine(totalLines);
}





/////////save selected pages
private void onApply() {

    // Step 1: refuses to save unless countLabel shows the matching color, meaning the entry count
    // equals pageCount. For example, 8 entries against 10 pages shows an error built from both
    // numbers and keeps the dialog open.
    if (countLabel.getForeground() != okColor) {
        
        // Recounted here only to build the message; it uses the same split rule as
        // updateCountLabel.
        int selectedCount = pagesTextPane.getText().replaceAll
                 (StringLookup.StringDecoder.decode(2178), 
                 StringLookup.StringDecoder.decode(14151)).split
                    (StringLookup.StringDecoder.decode(2178)).length;
        
        MessageDialogs.showMessageDialogAndBeep(null, 
          null, bundle.getString(StringLookup.StringDecoder.decode(14156)) + selectedCount + bundle.getString(StringLookup.StringDecoder.decode(14182)) +
                  pageCount + bundle.getString(StringLookup.StringDecoder.decode(14208)) +
                  bundle.getString(StringLookup.StringDecoder.decode(14234)), 
          bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
        
        pagesTextPane.requestFocus();
        return;
    }
    
    else if (!pagesChanged()) {
        // Step 2: if the list equals GlobalState's, the dialog just hides, without writing or
        // marking the project as needing saving.
        setVisible(false);
        return;
    }
        
    String selectedPagesNumbers = pagesTextPane.getText();
    // Step 3: the text is parsed once, and the checks below run on the parsed list in a fixed
    // order: length, then duplicates, then isValidInCommaAndDash. The first failure shows its own
    // error, refocuses the editor and stops.
    ArrayList newPagesNumbers = listConverter.convertPagesNumbersStringToArrayList
                       (selectedPagesNumbers);
    
    if (!listConverter.isValidPagesNumbersLength(newPagesNumbers)) {
        MessageDialogs.showMessageDialogAndBeep(null, 
          null, bundle.getString(StringLookup.StringDecoder.decode(14260)), 
          bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
        
        pagesTextPane.requestFocus();
        return;
     }
    
    if (!listConverter.isValidNoDuplicates(newPagesNumbers)) {
       MessageDialogs.showMessageDialogAndBeep(null, 
          null, bundle.getString(StringLookup.StringDecoder.decode(14289)), 
          bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
        
        pagesTextPane.requestFocus();
        return;
     }
    
    if (!listConverter.isValidInCommaAndDash(newPagesNumbers)) {
        MessageDialogs.showMessageDialogAndBeep(null, 
          null, bundle.getString(StringLookup.StringDecoder.decode(14315)), 
          bundle.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
        
        pagesTextPane.requestFocus();
        return;
    }
          
    // Only a list that passed every check reaches GlobalState. The dialog then hides and the owner
    // is told the project needs saving.
    GlobalState.setPdfPagesNumbers(newPagesNumbers);
    setVisible(false);
    projectController.projectNeedSaving(owner);
    
}


////////confirm if pages changed, then close dialog
private void confirmAndClose() {
    
    // Unsaved differences from GlobalState prompt a yes/no warning. Yes hides the dialog and drops
    // the edits, anything else keeps it open with focus in the editor. With no differences it
    // hides at once.
    if (pagesChanged()) {
        int option = MessageDialogs.showConfirmDialogAndBeep
                (null, null, 
                 bundle.getString(StringLookup.StringDecoder.decode(14656)),
                 bundle.getString(StringLookup.StringDecoder.decode(14677)),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE);
        
        if ( option == JOptionPane.OK_OPTION) {
            setVisible(false);
            return;
        }
        
        pagesTextPane.requestFocus();
        return;
    }
    
    setVisible(false);
    
}




    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        helpLink = new JXHyperlink();
        iconLabel = new JLabel();
        titleLabel = new JLabel();
        headerLabel = new JLabel();
        topSeparator = new JSeparator();
        instructionLabel = new JLabel();
        pagesScrollPane = new JScrollPane();
        pagesArea = new JTextArea();
        closeIconLabel = new JLabel();
        buttonPanel = new JPanel();
        detectButton = new JButton();
        fillAllButton = new JButton();
        importButton = new JButton();
        exportButton = new JButton();
        countLabel = new JLabel();
        bottomSeparator = new JSeparator();
        bottomButtonPanel = new JPanel();
        applyButton = new JButton();
        refreshButton = new JButton();
        trialLabel = new JLabel();
        // One CellConstraints instance is reused for every placement, in both the content pane and
        // the nested panels.
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setModal(true);
        // Modal, so the owner frame is blocked until the dialog is hidden by apply, cancel or
        // close.
        setResizable(false);
        // Window events go to a separate handler object that receives this dialog.
        addWindowListener(new SelectPdfWindowHandler(this));
        Container contentPane = getContentPane();
        // A grid of 13-dlu columns and rows alternating with standard gaps. Cell indices in the
        // xywh calls below count the gap columns and rows too, so inserting a spec shifts every
        // placement after it.
        contentPane.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                new ColumnSpec(ColumnSpec.LEFT, Sizes.DLUX6, 0.0),
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13)),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(Sizes.dluX(13))
            },
            new RowSpec[] {
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(16)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(16)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(16)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.DLUY3),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(Sizes.dluY(13)),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY8, 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.dluY(16), 0.0),
                FormFactory.LINE_GAP_ROWSPEC,
                new RowSpec(RowSpec.FILL, Sizes.DLUY11, 0.0)
            }));


        //---- helpLink ----
        helpLink.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(6895))));
        helpLink.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        helpLink.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(6918))));
        helpLink.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(6918))));
        helpLink.setFocusPainted(false);
        // Not focusable, so clicking help does not take focus from the page text.
        helpLink.setFocusable(false);
        contentPane.add(helpLink, cc.xywh(33, 3, 3, 3));

        //---- iconLabel ----
        iconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15061))));
        // Added before headerLabel: Swing paints components added earlier on top, so the icon and
        // title stay visible over the opaque header.
        contentPane.add(iconLabel, cc.xywh(2, 1, 6, 5));

        //---- titleLabel ----
        titleLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 23));
        contentPane.add(titleLabel, cc.xywh(7, 2, 21, 4, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //---- headerLabel ----
        headerLabel.setBackground(Color.white);
        headerLabel.setOpaque(true);
        headerLabel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        // Spans all 35 columns of rows 1 to 5 as a white raised band behind the icon, title and
        // help link, which were added earlier and so paint above it.
        contentPane.add(headerLabel, cc.xywh(1, 1, 35, 5));

        //---- topSeparator ----
        topSeparator.setForeground(Color.black);
        topSeparator.setBackground(Color.black);
        // Aligned to the top of row 6 across the full width, just under the header band.
        contentPane.add(topSeparator, cc.xywh(1, 6, 35, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

        //---- instructionLabel ----
        instructionLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
        contentPane.add(instructionLabel, cc.xywh(3, 9, 33, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        //======== pagesScrollPane ========
        {
            pagesScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

            //---- pagesArea ----
            pagesArea.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
            // This area and its caret handler are hidden by reConfigureComponents, which puts the
            // JTextPane in the same cell.
            pagesArea.addCaretListener(new SelectPdfSecondCaretHandler(this));
            pagesScrollPane.setViewportView(pagesArea);
        }
        // Cell (3, 11, 23, 13) is reused by the replacement scroll pane in reConfigureComponents.
        contentPane.add(pagesScrollPane, cc.xywh(3, 11, 23, 13));

        //---- closeIconLabel ----
        closeIconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7183))));
        contentPane.add(closeIconLabel, cc.xywh(27, 11, 1, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //======== buttonPanel ========
        {
            // Each side button spans columns 1 to 7 of this inner grid and sits on its own 16-dlu
            // row.
            buttonPanel.setLayout(new FormLayout(
                new ColumnSpec[] {
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(0))
                },
                new RowSpec[] {
                    new RowSpec(Sizes.dluY(16)),
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(16)),
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(16)),
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(16))
                }));

            //---- detectButton ----
            detectButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
            detectButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5306))));
            detectButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5326))));
            detectButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5326))));
            detectButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            detectButton.setFocusPainted(false);
            detectButton.setMargin(new Insets(0, 0, 0, 0));
            // Detect is handled by a separate handler class that receives this dialog.
            detectButton.addActionListener(new SelectPdfOwnerThirdActionHandler(this));
            buttonPanel.add(detectButton, cc.xywh(1, 1, 7, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

            //---- fillAllButton ----
            fillAllButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
            fillAllButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            fillAllButton.setMargin(new Insets(0, 0, 0, 0));
            fillAllButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15099))));
            fillAllButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15120))));
            fillAllButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15120))));
            fillAllButton.setFocusPainted(false);
            // Fill-all is handled by a separate listener class that receives this dialog.
            fillAllButton.addActionListener(new GSecondaryActionListener(this));
            buttonPanel.add(fillAllButton, cc.xywh(1, 3, 7, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

            //---- importButton ----
            importButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            importButton.setMargin(new Insets(0, 0, 0, 0));
            importButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15141))));
            importButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15161))));
            importButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15161))));
            importButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
            importButton.setFocusPainted(false);
            importButton.addActionListener(new ImportPagesActionListener(this));
            buttonPanel.add(importButton, cc.xywh(1, 5, 7, 1, CellConstraints.DEFAULT, CellConstraints.FILL));

            //---- exportButton ----
            exportButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            exportButton.setMargin(new Insets(0, 0, 0, 0));
            exportButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15181))));
            exportButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15201))));
            exportButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15201))));
            exportButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
            exportButton.setFocusPainted(false);
            exportButton.addActionListener(new SelectPdfOwnerActionHandler(this));
            buttonPanel.add(exportButton, cc.xywh(1, 7, 7, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
        }
        // The side panel spans columns 27 to 34 and rows 13 to 21, to the right of the text area.
        contentPane.add(buttonPanel, cc.xywh(27, 13, 8, 9, CellConstraints.DEFAULT, CellConstraints.CENTER));

        //---- countLabel ----
        countLabel.setForeground(Color.gray);
        // Starts gray; updateCountLabel replaces both the text and the color as soon as the page
        // list is loaded.
        countLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
        contentPane.add(countLabel, cc.xywh(21, 25, 5, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
        // Spans the full width at row 30, separating the editor from the bottom buttons.
        contentPane.add(bottomSeparator, cc.xywh(1, 30, 35, 1));

        //======== bottomButtonPanel ========
        {
            // Its row layout comes from a decoded spec string, while its columns are listed
            // explicitly.
            bottomButtonPanel.setLayout(new FormLayout(
                new ColumnSpec[] {
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13)),
                    FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    new ColumnSpec(Sizes.dluX(13))
                },
                RowSpec.decodeSpecs(StringLookup.StringDecoder.decode(15221))));

            //---- applyButton ----
            applyButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            applyButton.setMargin(new Insets(0, 0, 0, 0));
            applyButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
            applyButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7247))));
            applyButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7263))));
            applyButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(7263))));
            applyButton.setFocusPainted(false);
            // Starts disabled; updateOkButton, run from reConfigureComponents and after edits,
            // decides when it becomes clickable.
            applyButton.setEnabled(false);
            applyButton.addActionListener(new SelectPdfOwnerSecondActionHandler(this));
            bottomButtonPanel.add(applyButton, cc.xywh(1, 1, 5, 1));

            //---- refreshButton ----
            refreshButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            refreshButton.setMargin(new Insets(0, 0, 0, 0));
            refreshButton.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.PLAIN, 13));
            refreshButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5233))));
            refreshButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5253))));
            refreshButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(5253))));
            refreshButton.setFocusPainted(false);
            refreshButton.addActionListener(new ConfirmAndCloseActionListener(this));
            bottomButtonPanel.add(refreshButton, cc.xywh(7, 1, 5, 1));
        }
        // Centered across columns 11 to 25 on row 33, the last content row above the bottom
        // margin.
        contentPane.add(bottomButtonPanel, cc.xywh(11, 33, 15, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));

        //---- trialLabel ----
        trialLabel.setFont(new Font(StringLookup.StringDecoder.decode(771), Font.BOLD, 9));
        trialLabel.setForeground(Color.red);
        trialLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Shares row 25 with countLabel; reConfigureComponents shows it only in a trial version.
        contentPane.add(trialLabel, cc.xywh(27, 25, 7, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        // pack runs first so the dialog has its final size when setLocationRelativeTo centers it
        // over the owner.
        pack();
        setLocationRelativeTo(getOwner());

        //---- language ----
        updateTexts();
    }


    /**
     * Applies the localized texts to every labelled component. The count label's initial text here
     * is overwritten by updateCountLabel once the pages load.
     */
    private void updateTexts()
    {
        // referenced resource bundle
        java.util.ResourceBundle bundle = GlobalState.getBundle();

        setTitle(bundle.getString(StringLookup.StringDecoder.decode(15232)));
        titleLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(15268)));
        instructionLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(15322)));
        detectButton.setText(bundle.getString(StringLookup.StringDecoder.decode(15370)));
        fillAllButton.setText(bundle.getString(StringLookup.StringDecoder.decode(15413)));
        importButton.setText(bundle.getString(StringLookup.StringDecoder.decode(15455)));
        exportButton.setText(bundle.getString(StringLookup.StringDecoder.decode(15498)));
        countLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(15541)));
        applyButton.setText(bundle.getString(StringLookup.StringDecoder.decode(1006)));
        refreshButton.setText(bundle.getString(StringLookup.StringDecoder.decode(7748)));
        trialLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(15582)));
    }

    // Variables declaration
    private JXHyperlink helpLink;
    private JLabel iconLabel;
    private JLabel titleLabel;
    private JLabel headerLabel;
    private JSeparator topSeparator;
    private JLabel instructionLabel;
    /**
     * Hidden after setup but still passed to the scroll helper by scrollToLine.
     */
    private JScrollPane pagesScrollPane;
    private JTextArea pagesArea;
    private JLabel closeIconLabel;
    private JPanel buttonPanel;
    private JButton detectButton;
    private JButton fillAllButton;
    private JButton importButton;
    private JButton exportButton;
    /**
     * Its foreground color doubles as the count-match flag that onApply reads.
     */
    private JLabel countLabel;
    private JSeparator bottomSeparator;
    private JPanel bottomButtonPanel;
    private JButton applyButton;
    private JButton refreshButton;
    private JLabel trialLabel;
    // End of variables declaration

    static final void handlePrimaryAction(PageSelectDialog d) { d.onCancel(); }
    /**
     * Static package-level bridges let handler objects in the package trigger private actions;
     * each forwards to exactly one instance method. handlePrimaryAction and callOnCancel both go
     * to onCancel.
     */
    static final void handleSecondaryAction(PageSelectDialog d) { d.fillAllPages(); }
    static final void callRefreshCount(PageSelectDialog d) { d.refreshCount(); }
    static final void callFocusPagesText(PageSelectDialog d) { d.focusPagesText(); }
    static final void callInitToolTips(PageSelectDialog d) { d.setupToolTips(); }
    static final void callOnCancel(PageSelectDialog d) { d.onCancel(); }
    /**
     * Detect, import and export each have their own bridge, matching the handler objects attached
     * to those buttons.
     */
    static final void callDetectPages(PageSelectDialog d) { d.detectPages(); }
    static final void callImportPages(PageSelectDialog d) { d.importPages(); }
    static final void callExportPages(PageSelectDialog d) { d.exportPages(); }
    /**
     * Entry point for Apply: it runs the full validation in onApply before anything is written to
     * GlobalState.
     */
    static final void callOnApply(PageSelectDialog d) { d.onApply(); }
    /**
     * Skips onCancel and confirms directly; the result is the same, since onCancel only delegates
     * here.
     */
    static final void callConfirmAndClose(PageSelectDialog d) { d.confirmAndClose(); }
}
