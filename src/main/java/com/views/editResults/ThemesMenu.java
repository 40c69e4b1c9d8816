/*
 * Builds the themes menu: a submenu of mutually exclusive theme radio items plus a manage item,
 * backed by the view's themes handler and global state. The constructor builds the items, lets the
 * handler show or hide items 2 and 3, then selects the item whose text matches the current program
 * theme. themeItemClicked reads the clicked item's text and starts a ThemeFixWorker with it;
 * applyTheme saves and applies a theme only when it differs from the current one. toggleToolTips
 * opens a categories import panel, adjusts tooltips if that setting changed, reloads word labels
 * and refills the table.
 */
package com.views.editResults;

import com.views.GlobalState;
import com.views.menuBar.MenuSettings.CategoriesImportPanel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;

class ThemesMenu extends JMenu {
    
    /**
     * The nested submenu holding the theme items; the class itself is the outer menu that contains
     * it and the manage item.
     */
    private JMenu themesMenu;
    private JRadioButtonMenuItem themeItem1;
    private JRadioButtonMenuItem themeItem2;
    private JRadioButtonMenuItem themeItem3;
    private JRadioButtonMenuItem themeItem4;
    private JRadioButtonMenuItem themeItem5;
    private JRadioButtonMenuItem themeItem6;
    private JRadioButtonMenuItem themeItem7;
    private JRadioButtonMenuItem themeItem8;
    private JRadioButtonMenuItem themeItem9;
    /**
     * Added to the submenu and the button group but kept invisible.
     */
    private JRadioButtonMenuItem themeItemHidden;
    private JMenuItem manageItem;
    
    final EditResultsView view;
    
    ThemesMenu(EditResultsView view) {
        super();
        
        this.view = view;
        
        // Order matters: buildMenu creates the items and sets their texts, which the visibility
        // update and the text-based theme match both depend on.
        buildMenu();
        updateThemeVisibility();
        selectCurrentTheme();
    }
    
    private void updateThemeVisibility() {
        EditResultsView.getThemesHandler(view).showHideThemes(themeItem2, themeItem3);
    }
    
    public final JMenu getThemesMenu() {
        return themesMenu;
    }
    
    private void selectCurrentTheme() {
        // Every submenu component is visited, including the separator after the first item and the
        // hidden item. Matching uses the displayed text, so the stored theme must equal a bundle
        // text exactly. If nothing matches, the existing selection is left unchanged.
        for (int i = 0; i < themesMenu.getMenuComponentCount(); i++) {
            try {
                JRadioButtonMenuItem item = (JRadioButtonMenuItem) themesMenu.getMenuComponent(i);
                if (GlobalState.getProgramTheme().equals(item.getText())) {
                    item.setSelected(true);
                    break;
                }
            } catch (ClassCastException e) {
                // separators are not theme items and are skipped
            }
        }
    }
    
    private void applyTheme(String item) {
        // Choosing the theme already in effect does nothing. Otherwise the handler first saves the
        // theme, then the global state is updated, and only then is the theme applied to the
        // view's frame.
        if (!GlobalState.getProgramTheme().equals(item)) {
            EditResultsView.getThemesHandler(view).saveProgramTheme(item);
            GlobalState.setProgramTheme(item);
            EditResultsView.getThemesHandler(view).applySelectedProgramTheme(
                    EditResultsView.getFrame(view));
        }
    }
    
    private void themeItemClicked(ActionEvent evt) {
        // The event source must be a JRadioButtonMenuItem, and its visible text is the theme name
        // handed to the worker.
        String theme = ((JRadioButtonMenuItem) evt.getSource()).getText();
        new ThemeFixWorker(this, theme).execute();
    }
    
    public final void fixThemeProblems() {
        // invokeLater posts the refresher to the event dispatch thread, where it runs after events
        // already queued.
        SwingUtilities.invokeLater(new ToolTipRefresher(this));
    }
    
    private void toggleToolTips() {
        // Read before the panel is shown so it can be compared with the setting once setVisible
        // returns.
        boolean showToolTips = GlobalState.isShowToolTips();
        
        CategoriesImportPanel categoriesImportPanel = new CategoriesImportPanel(
                EditResultsView.getFrame(view));
        categoriesImportPanel.setVisible(true);
        
        // Tooltips are added or removed only when the global setting actually changed.
        if (showToolTips != GlobalState.isShowToolTips()) {
            if (GlobalState.isShowToolTips()) {
                view.addToolTips();
            } else {
                view.removeToolTips();
            }
        }
        
        // Labels are reread and applied, then the table is refilled, whatever happened in the
        // panel.
        EditResultsView.getLabelsHandler(view).readDBWordsLabels();
        EditResultsView.getLabelsHandler(view).updateWordsLabelsAfterManagingLabels();
        view.fillTableAfterFilteringIt(null, null, false);
    }
    
    /**
     * All ten radio items go into one ButtonGroup, so at most one theme is checked at a time. Each
     * item gets its own listener instance built with this menu. The first item sits alone above a
     * separator, and a second separator divides the submenu from the manage item.
     */
    private void buildMenu() {
        themesMenu = new JMenu();
        themeItem1 = new JRadioButtonMenuItem();
        themeItem2 = new JRadioButtonMenuItem();
        themeItem3 = new JRadioButtonMenuItem();
        themeItem4 = new JRadioButtonMenuItem();
        themeItem5 = new JRadioButtonMenuItem();
        themeItem6 = new JRadioButtonMenuItem();
        themeItem7 = new JRadioButtonMenuItem();
        themeItem8 = new JRadioButtonMenuItem();
        themeItem9 = new JRadioButtonMenuItem();
        themeItemHidden = new JRadioButtonMenuItem();
        manageItem = new JMenuItem();

        setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        setMargin(new java.awt.Insets(0, 4, 0, 6));

        themesMenu.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themesMenu.setIcon(new javax.swing.ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(24444))));
        
        themeItem1.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem1.setMargin(new java.awt.Insets(4, 2, 4, 2));
        themeItem1.addActionListener(new ActionHandlerListener(this));
        themesMenu.add(themeItem1);
        
        themesMenu.addSeparator();
        themeItem2.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem2.addActionListener(new ActionHandlerListenerB(this));
        themesMenu.add(themeItem2);
        
        themeItem3.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem3.setMargin(new java.awt.Insets(4, 2, 4, 2));
        themeItem3.addActionListener(new ActionHandlerListenerC(this));
        themesMenu.add(themeItem3);
        
        themeItem4.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem4.addActionListener(new ActionHandlerListenerD(this));
        themesMenu.add(themeItem4);
        
        themeItem5.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem5.setMargin(new java.awt.Insets(4, 2, 4, 2));
        themeItem5.addActionListener(new ThemeItemActionHandler(this));
        themesMenu.add(themeItem5);
        
        themeItem6.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem6.setMargin(new java.awt.Insets(4, 2, 4, 2));
        themeItem6.addActionListener(new ThemeItemClickHandler(this));
        themesMenu.add(themeItem6);
        
        themeItem7.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem7.setMargin(new java.awt.Insets(4, 2, 4, 2));
        themeItem7.addActionListener(new ThemeItemClickHandlerTwo(this));
        themesMenu.add(themeItem7);
        
        themeItem8.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem8.setMargin(new java.awt.Insets(4, 2, 4, 2));
        themeItem8.addActionListener(new ThemeMenuItemListener(this));
        themesMenu.add(themeItem8);
        
        themeItem9.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItem9.setMargin(new java.awt.Insets(4, 2, 4, 2));
        themeItem9.addActionListener(new ThemeSelectionListener(this));
        themesMenu.add(themeItem9);
        
        themeItemHidden.setCursor(Cursor
                .getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        themeItemHidden.setVisible(false);
        themeItemHidden.addActionListener(new ThemeItemListener(this));
        themesMenu.add(themeItemHidden);
        
        add(themesMenu);
        addSeparator();
        
        manageItem.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        manageItem.setIcon(new javax.swing.ImageIcon(getClass()
                .getResource(StringLookup.StringDecoder.decode(24463))));
        manageItem.setMargin(new java.awt.Insets(4, 2, 4, 2));
        // The manage item's listener is built with this menu, the same as the theme items.
        manageItem.addActionListener(new ToggleToolTipsHandler(this));
        add(manageItem);
        
        ButtonGroup group = new javax.swing.ButtonGroup();
        group.add(themeItem1);
        group.add(themeItem2);
        group.add(themeItem3);
        group.add(themeItem4);
        group.add(themeItem5);
        group.add(themeItem6);
        group.add(themeItem7);
        group.add(themeItem8);
        group.add(themeItem9);
        group.add(themeItemHidden);

        setMenuTexts();
    }
    
    private void setMenuTexts() {
        ResourceBundle bundle = GlobalState.getBundle();

        setText(bundle.getString(StringLookup.StringDecoder.decode(24484)));
        // The mnemonic is the first character of its bundle value, which must be non-empty or
        // charAt(0) throws.
        setMnemonic(bundle.getString(StringLookup.StringDecoder.decode(24494)).charAt(0));
        
        themesMenu.setText(bundle.getString(StringLookup.StringDecoder.decode(24508)));
        themeItem1.setText(bundle.getString(StringLookup.StringDecoder.decode(24523)));
        themeItem2.setText(bundle.getString(StringLookup.StringDecoder.decode(24536)));
        themeItem3.setText(bundle.getString(StringLookup.StringDecoder.decode(24547)));
        themeItem4.setText(bundle.getString(StringLookup.StringDecoder.decode(24560)));
        themeItem5.setText(bundle.getString(StringLookup.StringDecoder.decode(24571)));
        themeItem6.setText(bundle.getString(StringLookup.StringDecoder.decode(24592)));
        themeItem7.setText(bundle.getString(StringLookup.StringDecoder.decode(24602)));
        themeItem8.setText(bundle.getString(StringLookup.StringDecoder.decode(24620)));
        themeItem9.setText(bundle.getString(StringLookup.StringDecoder.decode(24632)));
        themeItemHidden.setText(bundle.getString(StringLookup.StringDecoder.decode(24643)));
        
        manageItem.setText(bundle.getString(StringLookup.StringDecoder.decode(24654)));
    }

    /**
     * These static methods give other classes in the package access to the private handlers, and
     * getMenuComponentOf returns the view this menu was built for.
     */
    static final void invokeApplyTheme(ThemesMenu menu, String item) {
        menu.applyTheme(item);
    }
    
    static final void invokeThemeItemClicked(ThemesMenu menu, ActionEvent evt) {
        menu.themeItemClicked(evt);
    }
    
    static final void invokeToggleToolTips(ThemesMenu menu) {
        menu.toggleToolTips();
    }
    
    static final void invokeSelectCurrentTheme(ThemesMenu menu) {
        menu.selectCurrentTheme();
    }
    
    static final EditResultsView getMenuComponentOf(ThemesMenu menu) {
        return menu.view;
    }
}
