/*
 * Builds a menu holding a submenu of theme radio items plus a separate edit item, and switches the
 * program theme when a new one is chosen. The constructor creates and labels every item, lets the
 * panel's theme controller show or hide the second and third items, then ticks the item whose text
 * matches the theme stored in GlobalState. A theme click passes the item's text and the enclosing
 * frame to a ThemeFixWorker, while applyTheme saves and applies a name only when it differs from
 * the current one. Theme names are compared by displayed text, so the bundle labels and the stored
 * theme names must match exactly. The static invoke helpers let other classes in the package reach
 * the private methods of a given menu.
 */
package com.views.displayResults;

import com.views.GlobalState;
import com.views.menuBar.MenuSettings.CategoriesImportPanel;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import strings.StringDecoder;

class ThemesMenu extends JMenu {

	/**
	 * Submenu holding the theme radio items and a separator; selectCurrentTheme walks its
	 * components by index.
	 */
	private JMenu themesMenu;
	private JRadioButtonMenuItem firstItem;
	private JRadioButtonMenuItem secondItem;
	private JRadioButtonMenuItem thirdItem;
	/**
	 * Created hidden and given a smaller plain font, yet it still belongs to the same button group
	 * as the theme items.
	 */
	private JRadioButtonMenuItem toolTipsItem;
	private JRadioButtonMenuItem applyItem;
	private JRadioButtonMenuItem fourthItem;
	private JRadioButtonMenuItem fifthItem;
	private JRadioButtonMenuItem sixthItem;
	private JRadioButtonMenuItem seventhItem;
	private JRadioButtonMenuItem eighthItem;
	/**
	 * Plain item kept outside the button group and added to this menu below the submenu rather
	 * than inside it.
	 */
	private JMenuItem editItem;

	/**
	 * Panel that supplies the theme and results controllers and whose tooltips get removed and
	 * added again.
	 */
	final DisplayResultsPanel panel;
	
	/**
	 * The order matters here, because items must exist before the controller can toggle the second
	 * and third items and before the current theme can be matched against their texts.
	 */
	ThemesMenu(DisplayResultsPanel panel) {
		super();
		this.panel=panel;
		createItems();
		showThemeVisibility();
		selectCurrentTheme();
	}

	private void showThemeVisibility() {
		DisplayResultsPanel.themeController(this.panel).showHideThemes(secondItem, thirdItem);
	}
	
	private void selectCurrentTheme() {
		// The count includes the separator, which is not a radio item, so its cast fails and the
		// empty catch skips it.
		int cnt = themesMenu.getMenuComponentCount();
		for (int i=0; i<cnt; i++) {
			try {
				JRadioButtonMenuItem item = (JRadioButtonMenuItem) themesMenu.getMenuComponent(i);
				// Matching uses the displayed text and stops at the first hit; if no label equals
				// the stored theme, nothing gets selected.
				if (GlobalState.getProgramTheme().equals(item.getText())) {
					item.setSelected(true);
					break;
				}
			} catch (ClassCastException e) {}
		}
	}
	
	public final JMenu getThemesMenu() {
		return themesMenu;
	}

	private void applyTheme(final String themeName) {
		// getTopLevelAncestor returns null while the menu is not inside a window, and the cast
		// assumes the top-level container is a JFrame.
		JFrame frame = (JFrame) getTopLevelAncestor();
		// Choosing the theme that is already active does nothing, so nothing is saved or
		// reapplied.
		if (!GlobalState.getProgramTheme().equals(themeName)) {
			// The name is persisted first, then written to GlobalState, and only then is the frame
			// restyled by the controller.
			DisplayResultsPanel.themeController(this.panel).saveProgramTheme(themeName);
			GlobalState.setProgramTheme(themeName);
			DisplayResultsPanel.themeController(this.panel).applySelectedProgramTheme(frame);
		}
	}

	private void themeItemClicked(final ActionEvent evt) {
		JFrame frame = (JFrame) getTopLevelAncestor();
		// The theme name is the clicked item's text, so the event source must be a
		// JRadioButtonMenuItem or this cast throws.
		String themeName = ((JRadioButtonMenuItem) evt.getSource()).getText();
		// Further handling goes to a ThemeFixWorker built with this menu, the name and the frame,
		// and starts with execute.
		new ThemeFixWorker(this, themeName, frame).execute();
	}
	
	/**
	 * Removes the panel's tooltips and adds them again, so they are created afresh rather than
	 * kept from before.
	 */
	public final void fixThemeProblems() {
		this.panel.removeToolTips();
		this.panel.addToolTips();
	}
	
	private void refreshToolTips() {
		// Remembers the tooltip setting before the dialog opens so that a change made inside it
		// can be detected afterwards.
		boolean tipsIn = GlobalState.isShowToolTips();
		new CategoriesImportPanel((JFrame) getTopLevelAncestor()).setVisible(true);
		// The results table is refilled with null arguments and false before the tooltip setting
		// is compared.
		DisplayResultsPanel.resultsController(this.panel).fillTableAfterFilteringIt(null, null, false);
		// For example, if tips were on before and the flag is now false, removeToolTips runs; when
		// the flag is unchanged, neither call runs.
		if (tipsIn != GlobalState.isShowToolTips()) {
			if (GlobalState.isShowToolTips()) {
				this.panel.addToolTips();
			} else {
				this.panel.removeToolTips();
			}
		}
	}
	
	private void createItems() {
		themesMenu = new JMenu();
		firstItem = new JRadioButtonMenuItem();
		secondItem = new JRadioButtonMenuItem();
		thirdItem = new JRadioButtonMenuItem();
		toolTipsItem = new JRadioButtonMenuItem();
		applyItem = new JRadioButtonMenuItem();
		fourthItem = new JRadioButtonMenuItem();
		fifthItem = new JRadioButtonMenuItem();
		sixthItem = new JRadioButtonMenuItem();
		seventhItem = new JRadioButtonMenuItem();
		eighthItem = new JRadioButtonMenuItem();
		editItem = new JMenuItem();

		// Cursor and margins are set on each item separately; secondItem, toolTipsItem and
		// applyItem keep their default margins.
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setMargin(new Insets(0, 4, 0, 6));
		
		themesMenu.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		themesMenu.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(24444))));

		firstItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		firstItem.setMargin(new Insets(4, 2, 4, 2));
		firstItem.addActionListener(new ToolActionListenerLI(this));
		themesMenu.add(firstItem);

		// This separator is the non-radio component that selectCurrentTheme skips through its
		// catch.
		themesMenu.addSeparator();

		secondItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		secondItem.addActionListener(new ToolActionListenerMI(this));
		themesMenu.add(secondItem);

		thirdItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		thirdItem.setMargin(new Insets(4, 2, 4, 2));
		thirdItem.addActionListener(new ToolActionListenerOI(this));
		themesMenu.add(thirdItem);

		toolTipsItem.setFont(new Font(StringDecoder.decode(31143), Font.PLAIN, 11));
		toolTipsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		toolTipsItem.setVisible(false);
		toolTipsItem.addActionListener(new ToolActionListenerPI(this));
		themesMenu.add(toolTipsItem);

		applyItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		applyItem.addActionListener(new ToolActionListenerQI(this));
		themesMenu.add(applyItem);

		fourthItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		fourthItem.setMargin(new Insets(4, 2, 4, 2));
		fourthItem.addActionListener(new ToolActionListenerRI(this));
		themesMenu.add(fourthItem);

		fifthItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		fifthItem.setMargin(new Insets(4, 2, 4, 2));
		fifthItem.addActionListener(new ToolActionListenerTI(this));
		themesMenu.add(fifthItem);

		sixthItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		sixthItem.setMargin(new Insets(4, 2, 4, 2));
		sixthItem.addActionListener(new ToolActionListenerUI(this));
		themesMenu.add(sixthItem);

		seventhItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		seventhItem.setMargin(new Insets(4, 2, 4, 2));
		seventhItem.addActionListener(new ToolActionListenerVI(this));
		themesMenu.add(seventhItem);

		eighthItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		eighthItem.setMargin(new Insets(4, 2, 4, 2));
		eighthItem.addActionListener(new ToolActionListenerWI(this));
		themesMenu.add(eighthItem);

		// The submenu is added to this menu first, followed by a separator and then the edit item.
		add(themesMenu);
		addSeparator();

		editItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		editItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(24463))));
		editItem.setMargin(new Insets(4, 2, 4, 2));
		editItem.addActionListener(new ToolActionListenerNI(this));
		add(editItem);
		
		// One group makes all ten radio items mutually exclusive, so a new tick clears the
		// previous one; editItem stays outside the group.
		ButtonGroup themesGroup = new ButtonGroup();
		themesGroup.add(firstItem);
		themesGroup.add(secondItem);
		themesGroup.add(thirdItem);
		themesGroup.add(toolTipsItem);
		themesGroup.add(applyItem);
		themesGroup.add(fourthItem);
		themesGroup.add(fifthItem);
		themesGroup.add(sixthItem);
		themesGroup.add(seventhItem);
		themesGroup.add(eighthItem);
		
		// Texts are assigned last because updateTexts dereferences every item field created above.
		updateTexts();
	}
	
	private void updateTexts() {
		final ResourceBundle bundle = GlobalState.getBundle();
		setText(bundle.getString(StringDecoder.decode(24484)));
		// The bundle value must not be empty, since charAt(0) reads its first character to use as
		// the mnemonic.
		setMnemonic(bundle.getString(StringDecoder.decode(24494)).charAt(0));
		themesMenu.setText(bundle.getString(StringDecoder.decode(24508)));
		firstItem.setText(bundle.getString(StringDecoder.decode(24523)));
		secondItem.setText(bundle.getString(StringDecoder.decode(24536)));
		thirdItem.setText(bundle.getString(StringDecoder.decode(24547)));
		toolTipsItem.setText(bundle.getString(StringDecoder.decode(24643)));
		applyItem.setText(bundle.getString(StringDecoder.decode(24560)));
		fourthItem.setText(bundle.getString(StringDecoder.decode(24571)));
		fifthItem.setText(bundle.getString(StringDecoder.decode(24592)));
		sixthItem.setText(bundle.getString(StringDecoder.decode(24602)));
		seventhItem.setText(bundle.getString(StringDecoder.decode(24620)));
		eighthItem.setText(bundle.getString(StringDecoder.decode(24632)));
		editItem.setText(bundle.getString(StringDecoder.decode(24654)));
	}

	/**
	 * These static helpers forward to private methods, giving other classes in the package access
	 * through a menu reference.
	 */
	static final void invokeApplyTheme(ThemesMenu menu, final String name) {
		menu.applyTheme(name);
	}

	static final void invokeThemeItemClicked(ThemesMenu menu, final ActionEvent evt) {
		menu.themeItemClicked(evt);
	}

	static final void invokeRefreshToolTips(ThemesMenu menu) {
		menu.refreshToolTips();
	}
	
	static final void invokeSelectCurrentTheme(ThemesMenu menu) {
		menu.selectCurrentTheme();
	}
	
}
