package app.wordindex;

import app.settings.SettingsManager;
import menus.SafeMenu;
import com.controllers.common.ProjectController;
import com.controllers.common.SquareIcon;
import com.views.GlobalState;
import com.views.editResults.EditResultsView;
import com.views.menuBar.MenuSettings.CategoriesImportPanel;

import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * this class builds the word label menu of the edit results options menu
 * and applies the labels to the selected words
 *
 */
public class WordLabelMenuController {
	
	/** 
	 * Attributs
	 */
	static Logger logger = Logger.getLogger(EditResultsView.class);
	static ResourceBundle bundle = GlobalState
			.getBundle();
	static ResourceBundle pathsFile = GlobalState
			.getPathsFile();
	
	/**
	 * Maps label name to WordLabel from the user settings; as a TreeMap, the menu lists labels in
	 * sorted name order.
	 */
	private TreeMap dbWordsLabels = new TreeMap();
	private JTable editResultsTable = null;
	private JPopupMenu optionsPopupMenu = null;
	private SafeMenu wordLabelMenu = new SafeMenu();
	/**
	 * Column of the results table that holds the word id, the key of the words maps.
	 */
	private final int 	wordColumn = 8;
	private EditResultsView editResultsView =null;

	private SettingsManager settingsManager = new SettingsManager();

	private ProjectController projectContoller = new ProjectController();

	/**
	 * Shared map from GlobalState, word id to WordLabel; updateWordsLabelsAfterManagingLabels
	 * edits it in place so other holders see the change.
	 */
	private LinkedHashMap wordsLabels = GlobalState
			.getWordsLabelsMap();

	private LinkedHashMap wordsTitles = GlobalState
			.getWordsTitlesMap();
	
	/** 
	 * Constructeur 
	 */
	public WordLabelMenuController(EditResultsView editResultsView) {

		this.editResultsView = editResultsView;
		this.editResultsTable = editResultsView.getEditResultsTable();		
		this.optionsPopupMenu = editResultsView.getOptionsPopupMenu();
		/************************* Init Method calls ********************/
		init();
	}

	/**
	 * Initializing method
	 */
	private void init() {
	
		readDBWordsLabels();
		
	}
	
	/**
	 * method responsible for building the label menu items.
	 * the label of the word in the given row gets selected,
	 * otherwise the first item gets selected
	 * 
	 * @param indTabel table row index
	 * 
	 * @param insertMenuAt
	 * integer it contains the position index of the WORD_LABEL menu Item
	 */
	public final void enableWordLabelMenuItem(int indTabel,int insertMenuAt) {

		String wordID = (String) editResultsTable.getValueAt(indTabel, this.wordColumn);
		String selectedLabelName = "";
		Font clickedFont = new Font(StringLookup.StringDecoder.decode(771),Font.PLAIN,12);
		

		
		// Lookup if the selected row want to check word list if it is there so take it label name
		if (wordsLabels.containsKey(wordID)) {
			selectedLabelName = ((WordLabel) wordsLabels.get(wordID)).getLabelName();
		}
		
		//free the JPopupMenu settings
		optionsPopupMenu.remove(wordLabelMenu);
		// The previous menu is dropped and rebuilt on every call, so items and listeners never
		// pile up.
		wordLabelMenu = new SafeMenu();
		
		//delegate the method insert the WORD_LABEL menu in the JPopupMenu 
		insertMenuAt(insertMenuAt);
		
		ArrayList labelsName = new ArrayList();
		//verify if there is labels in the data base
		if (dbWordsLabels.size() != 0) {
			
			// The none item goes in first, so labelsName index 0 is it when the word has no label;
			// it has no name, so the name matching below skips it.
			JRadioButtonMenuItem itemNone = new JRadioButtonMenuItem( bundle.getString(StringLookup.StringDecoder.decode(20822)));
			
			itemNone.addActionListener(new TemplateResetListener(this));
			
			itemNone.setBorder(BorderFactory
					.createEmptyBorder(1, 1, 1, 1));
			
			
			wordLabelMenu.add(itemNone);
			// keep the radio items so the current label can be selected below
			labelsName.add(itemNone);
			wordLabelMenu.add(new JSeparator());
			for (String labelName : (Set<String>) dbWordsLabels.keySet()) {
				
				String shortCutKeys = ((WordLabel) dbWordsLabels.get(labelName)).getLabelShortcut();
				// The first entry of the shortcut list marks a label with no shortcut, which then
				// shows no suffix.
				if(shortCutKeys.equals(WordLabel.LABEL_SHORTCUTS_ARRAYLIST.get(0))) {// if no shortcut define
					
					shortCutKeys = "";
					
				}else {
					
					shortCutKeys = StringLookup.StringDecoder.decode(20866) + shortCutKeys
							+ StringLookup.StringDecoder.decode(20869); // for shortcut exists
					
				}
					
					JRadioButtonMenuItem item = new JRadioButtonMenuItem(
							labelName + shortCutKeys);
					// The name holds only the label name, without the shortcut suffix, so it can
					// be matched against the word's label below.
					item.setName(labelName);

					item.addActionListener(new TemplateSelectListener( this));

				// adjust the icon...........................
				item.setIcon(new SquareIcon(((WordLabel) dbWordsLabels.get(labelName)).getLabelColor()));
				item.setIconTextGap(1);
				item.setBorder(BorderFactory
						.createEmptyBorder(1, 1, 1, 1));

				wordLabelMenu.add(item);
					//end add label name...................
					labelsName.add(item);
			
			}
			
		}else{ 
			
			// With no labels there is only a disabled placeholder; labelsName stays empty and
			// nothing is selected.
			JMenuItem menuItem = new SafeMenuItem(this, bundle
				.getString(StringLookup.StringDecoder.decode(20765)));
				wordLabelMenu.add(menuItem);
				menuItem.setEnabled(false);
		}
		wordLabelMenu.add(new JSeparator());
		JMenuItem item = new JMenuItem(bundle.getString(StringLookup.StringDecoder.decode(20871)));

		item.addActionListener(new LabelMenuActionListener(this));
		wordLabelMenu.add(item);
		
		//---------------------------- work with label checking before show the menu----------------
		//selectedLabelName
				if ( labelsName.size() > 0) { //there is a word label got selected so user must see it
					
					//------------------------BOLD FONT WITH KEEP THE FONT SIZE---------------
					
					if(!selectedLabelName.isEmpty()) { //if the label name isn't empty
						// If no item's name matches the word's label, no item ends up selected.
						for(JRadioButtonMenuItem rdItem : (ArrayList<JRadioButtonMenuItem>) labelsName ) {
							
							
							// verify if the label got selected in the options (menu List) then bold it so user see it
							if(rdItem.getName() != null && rdItem.getName().trim().equals(selectedLabelName)) {
								rdItem.setSelected(true);
						
							// The 12 point font becomes bold 13 point, marking the current choice.
							rdItem.setFont(clickedFont.deriveFont(Font.BOLD , clickedFont.getSize() + 1) );
					
							
							}
						}
						
					}else {
						
						((JRadioButtonMenuItem) labelsName.get(0)).setSelected(true);
						//no label for the word so the first item gets selected and bold
						((JRadioButtonMenuItem) labelsName.get(0)).setFont(clickedFont.deriveFont(Font.BOLD , clickedFont.getSize() + 1) );
						
					}
			
				} // end if ( labelsName.size() > 0) {...}
		
	}
	
	/**
	 * method essential to add the word label to the option pop-up menu
	 *
	 * @param insertMenuAt
	 * integer it contains the position index of the WORD_LABEL menu Item
	 */
	private void insertMenuAt( int insertMenuAt) {

		this.wordLabelMenu.setText(bundle.getString(StringLookup.StringDecoder.decode(20920)));
		this.wordLabelMenu.setIcon(new ImageIcon(this.getClass().getResource( StringLookup.StringDecoder.decode(20678))));
		this.wordLabelMenu.setMargin(new Insets(4, 2, 4, 2));
		this.wordLabelMenu.setFont(new Font( StringLookup.StringDecoder.decode(771), Font.PLAIN, 12));
		this.wordLabelMenu.addMouseListener(new LabelMenuMouseListener(this));
		this.wordLabelMenu.addMouseMotionListener(new LabelMenuMouseMotionListener(this));		
	
		
		this.optionsPopupMenu.add( this.wordLabelMenu , insertMenuAt);
	}
	
	/**
	 * <pre>
	 * method applies the given label to the selected words,
	 * or removes their label when the label name is empty,
	 * after adding the state to the undo list
	 *
	 * @param labelName label name, empty to remove the label
	 *  </pre>
	 */
	private void applyLabel(String labelName) {
		// Rows and ids are collected before the undo state is recorded; the rows are later passed
		// to the table refill.
		ArrayList indexes = new ArrayList();
		ArrayList words = new ArrayList();

			for (int indRow : editResultsTable
					.getSelectedRows()) {				
				String sltWord = (String) editResultsTable.getValueAt(	indRow, this.wordColumn);							
				indexes.add(indRow);
				words.add(sltWord);
			} // end loop
		
		/*********** Adding the state to Undo POJOs List ******************/
		String functionalityName = StringLookup.StringDecoder.decode(20705);

		// One word gets an undo name built with its title; several keep the generic name.
		if (words.size() == 1) { // will handle one word only
			
			functionalityName = StringLookup.StringDecoder.decode(20728) + (String) wordsTitles.get(words.get(0))
					+ StringLookup.StringDecoder.decode(3547);
			
		} 
		
		// At least one row must be selected; with none, get(0) throws before anything changes.
		String selectedWordID = ((String) words.get(0));
		editResultsView.addStateToUndoPojosList( functionalityName ,  selectedWordID);
		/**
		 * ********* End Adding the state to Undo POJOs List **************
		 */
		

		for (int ind = editResultsTable.getSelectedRows().length-1 ; 
				ind >= 0 ; ind--){	
			int indTabel = editResultsTable.getSelectedRows()[ind];	
			
				
			String wordID = (String) editResultsTable.getValueAt(	indTabel, this.wordColumn);
				
			if(labelName.isEmpty()){

					wordsLabels.remove(wordID);

			}
			else{
					// Each word gets a new WordLabel object built from the settings label, so
					// words never hold the instance stored in dbWordsLabels.
					wordsLabels.put(wordID,new WordLabel((WordLabel) dbWordsLabels.get(labelName)));
			
			}
									
		} // @end main loop
		
		if(words.size() > 0) {
			this.projectContoller.projectNeedSaving(this.editResultsView);
			editResultsView.getSaveButton().setEnabled(true);							
		}

		editResultsView.fillTableAfterFilteringIt(null, indexes, false);
	} // method end applyLabel

	/**
	 * method checks the selection of the table, and find match with the existing
	 * labels shortcut keys
	 * then calls applyLabel( labelName)
	 *
	 * @param i,
	 * 	 number of the pressed shortcut key
	 */
	public final void applyWordLabelUsingShortcut(int i) {
		
		if (editResultsTable.getSelectedRows().length > 0) {// make sure that selection available
			for (String labelName : (Set<String>) dbWordsLabels.keySet()) {

				String shortCutKeys = ((WordLabel) dbWordsLabels.get(labelName)).getLabelShortcut();
				// Labels whose shortcut lacks this marker have no shortcut and can never match.
				if (!shortCutKeys.contains(StringLookup.StringDecoder.decode(20759))) { // a label without a shortcut ("None"): try the next one
					
				
					continue;
					
				}

				// the last character of the shortcut is its number
				if (i == Integer.valueOf(((WordLabel) dbWordsLabels.get(labelName)).getLabelShortcut().substring(	shortCutKeys.length() - 1,	shortCutKeys.length())).intValue()) {
					
					applyLabel( labelName);
						
					
				}

			}
		} // end if (editResultsTable.getSelectedRows().length > 0){
		
	} // end method applyWordLabelUsingShortcut
	
	/**
	 * method, will read labels from the user settings
	 * via the settings manager,
	 * and fills the data base map label with its
	 * stored words labels
	 */
	public final void readDBWordsLabels() {
		// Clearing also empties the map previously handed out by getDbWordsLabelsMap before the
		// field is replaced.
		this.dbWordsLabels.clear();

		settingsManager.readUserSettings(StringLookup.StringDecoder.decode(6622));
		// Replaces the map object, so references obtained earlier do not see the new labels.
		this.dbWordsLabels = settingsManager.getDBWordsLabels();

	}

	/**
	 *
	 * method updates the words labels after the labels got managed:
	 * every word label is replaced by the label with the same id,
	 * and words whose label id no longer exists lose their label.
	 */
	public final void updateWordsLabelsAfterManagingLabels() {
		// 1- get the initial label id/label object
		TreeMap labelIDsMap = new TreeMap();
		// 1.1 - loop on the db label
		for (String dbLabelNameKey : (Set<String>) dbWordsLabels.keySet()) {
			// map the label id to the label
			WordLabel 
				onLabelObject = (WordLabel) dbWordsLabels.get(dbLabelNameKey);
			// Labels are matched by id, not name, so a label renamed in settings stays on its
			// words.
			labelIDsMap.put(onLabelObject.getLabelID(), onLabelObject);
		}
		// loop on all the labelled words and update their labels
		LinkedHashMap beforeWordLabels = new LinkedHashMap(this.wordsLabels);
		for (Object wordID : wordsLabels.keySet()) {
			
			String labelID = ((WordLabel) wordsLabels.get(wordID)).getLabelID();
			// if the id exists take a copy of the label with that id
			if (labelIDsMap.containsKey(labelID)) {
				beforeWordLabels.put(wordID, new WordLabel( ((WordLabel) labelIDsMap.get(labelID))));

			} else { // label was deleted so this word should have no label.
				beforeWordLabels.remove(wordID);

			}
		}
		// 2 - Update the map with the beforeWordLabels
		this.wordsLabels.clear();
		this.wordsLabels.putAll(beforeWordLabels);
	}

	/**
	 * method reloads the words labels map from the GlobalState.
	 */
	public final  void updateWordsLabelsMap() {
		this.wordsLabels = GlobalState
				.getWordsLabelsMap();

	}

	/**
	 * method, which opens the settings dialog on the labels node,
	 * then reloads the labels
	 */
	private void addActionListener() {
		
		CategoriesImportPanel dialog = new CategoriesImportPanel(	
				this.editResultsView , false,true);
		
		//this code for expand the labels settings node
		DefaultMutableTreeNode mainNode = (DefaultMutableTreeNode) dialog.getSettingsTree().getModel().getRoot();
		// The fourth child of the settings tree root is taken as the labels node; the root needs
		// at least four children.
		DefaultMutableTreeNode child = (DefaultMutableTreeNode) mainNode.getChildAt(3);
		TreePath treePath = new TreePath(child.getPath());
	    dialog.getSettingsTree().scrollPathToVisible(treePath);
	    dialog.getSettingsTree().setSelectionPath(treePath);
		
		
		dialog.setVisible(true);// showing the setting dialog
		// The reload only sees edits made in the dialog if setVisible blocks until the dialog
		// closes.
		readDBWordsLabels();// read the labels again since they may have changed
		updateWordsLabelsAfterManagingLabels();
	}
	
	/**
	 * method restore Default Icon ,
	 * called when the mouse exits the menu
	 */
	private void restoreDefaultIcon (){
		this.wordLabelMenu.setIcon(new ImageIcon(this
				.getClass().getResource(StringLookup.StringDecoder.decode(20678))));
	}
	
	/**
	 * method set Default Icon
	 */
	private void showDefaultIcon (){
		this.wordLabelMenu.setIcon(new ImageIcon(this
				.getClass().getResource(StringLookup.StringDecoder.decode(20678))));
	}
	
	private void showHoverIcon () {
		// A disabled menu keeps its current icon on hover.
		if (this.wordLabelMenu.isEnabled())
		this.wordLabelMenu.setIcon(new ImageIcon(this
				.getClass().getResource(StringLookup.StringDecoder.decode(20651))));
	}
	
	/** 
	 * get method for wordLabelMenu
	 */
	public final SafeMenu getWordLabelMenu() {
		return this.wordLabelMenu;
	}
	

	/** 
	 * get method for dbWording Labels Map
	 */
	public final TreeMap getDbWordsLabelsMap() {
		// Returns the live map, so changes by the caller affect the menu and the shortcuts.
		return this.dbWordsLabels;
	}

	
	/**
	 * method called by the listeners to open the label settings dialog
	 * 
	 * @param controller the controller instance
	 */
	public static final void openLabelSettingsDialog( WordLabelMenuController controller) {
		controller.addActionListener();
	}
	
	/**
	 * method called by the listeners to apply a label to the selected words
	 * 
	 * @param controller the controller instance
	 * @param labelName label name, empty to remove the label
	 */
	static final void applyLabelToSelectedWords(
			WordLabelMenuController controller , String labelName) {
		controller.applyLabel(labelName);
	}
	
	/**
	 * method called by the listeners to restore the menu icon
	 * 
	 * @param controller the controller instance
	 */
	static final void restoreMenuIcon(WordLabelMenuController controller) {
		controller.restoreDefaultIcon();
	}
	
	/**
	 * method called by the listeners to set the default menu icon
	 * 
	 * @param controller the controller instance
	 */
	static final void setDefaultMenuIcon(WordLabelMenuController controller) {
		controller.showDefaultIcon();
	}
	
	/**
	 * method called by the listeners to set the hover menu icon
	 * 
	 * @param controller the controller instance
	 */
	static final void setHoverMenuIcon(WordLabelMenuController controller) {
		controller.showHoverIcon();
	}

} // end class WordLabelMenuController
