/*
 * Builds a menu whose Themes submenu holds ten radio items in one ButtonGroup, followed by a
 * separator and a settings item, all labelled from GlobalState's resource bundle. Construction
 * must run buildMenu first, then let the frame's theme controller show or hide two items, then
 * tick the item whose text equals the stored program theme. Item texts double as theme names:
 * chooseTheme reads the clicked item's text and hands it to a ThemeFixWorker, while
 * applyThemeChoice saves, records and applies a name only when it differs from the current one.
 * toggleToolTips opens a CategoriesImportPanel and adds or removes the frame's tooltips if the
 * setting changed.
 */
package com.views.selectPDF;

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

/**
 * Menu holding the Themes submenu and the settings item.
 */
class SelectPdfOwner extends JMenu {

    /**
     * Submenu holding every radio item; selectCurrentTheme walks its children, which also include
     * the separator added after the first item.
     */
    private JMenu themesMenu;
    private JRadioButtonMenuItem themeItem1;
    private JRadioButtonMenuItem themeItem2;
    private JRadioButtonMenuItem themeItem3;
    private JRadioButtonMenuItem toolTipsItem;
    private JRadioButtonMenuItem themeItem4;
    private JRadioButtonMenuItem themeItem5;
    private JRadioButtonMenuItem themeItem6;
    private JRadioButtonMenuItem themeItem7;
    private JRadioButtonMenuItem themeItem8;
    /**
     * Made invisible in buildMenu but still in the ButtonGroup and still matched by
     * selectCurrentTheme, so it can end up as the selected item.
     */
    private JRadioButtonMenuItem hiddenThemeItem;
    private JMenuItem settingsItem;
    /**
     * Frame that supplies the theme controller and receives the tooltip add and remove calls.
     */
    final PdfSelectionFrame frame;

    /**
     * Creates the menu.
     */
    SelectPdfOwner(final PdfSelectionFrame owner) {
        this.frame = owner;
        // Must run before the two calls below, because both read items that stay null until
        // buildMenu creates them.
        buildMenu();

        // Show or hide the extra Themes
        refreshThemeVisibility();

        // Check the currently used menu item
        selectCurrentTheme();
    }

    private void refreshThemeVisibility() {
        var controller = PdfSelectionFrame.getThemeController(frame);
        // Only themeItem2 and themeItem3 are handed to the controller; every other item keeps the
        // visibility buildMenu gave it.
        controller.showHideThemes(themeItem2, themeItem3);
    }

    /**
     * Finds the current user Theme, and sets the menuItemthat is appropriate to the current theme.
     */
    public final void selectCurrentTheme() {
        // Run through each (non-Separator) menu item, comparing it's name with the current user Theme
        for (int i = 0, n = themesMenu.getMenuComponentCount(); i < n; i++) {
            // getMenuComponent also returns the separator after themeItem1 (index 1, between
            // themeItem1 at 0 and themeItem2 at 2), whose cast fails and is skipped by the catch.
            try {
                var item = (JRadioButtonMenuItem) themesMenu.getMenuComponent(i);

                // If the item matches, set it as selected, then return
                if (GlobalState.getProgramTheme().equals(item.getText())) {
                    item.setSelected(true);
                    return;
                }
            } catch (ClassCastException ignored) {
                // Ignore the thrown exception
            }
        }
    }

    /**
     * @return the themesMenu
     */
    public final JMenu getThemesMenu() {
        return themesMenu;
    }

    /**
     * This is the method that actually applies the new Theme, and saves the new Theme setting.
     *
     * @param themeName the themeName to set
     */
    void applyThemeChoice(final String themeName) {
        // The top-level ancestor is cast to JFrame, so this menu must sit inside a JFrame; any
        // other window type throws ClassCastException.
        var owner = (JFrame) getTopLevelAncestor();

        // Only does something if the chosen theme differs from the one in use
        if (!GlobalState.getProgramTheme().equals(themeName)) {

            // Save the new Theme to the Application preferences
            var controller = PdfSelectionFrame.getThemeController(frame);
            // Order is save, update GlobalState, then apply; once GlobalState holds the new name,
            // repeating the call with that name does nothing.
            controller.saveProgramTheme(themeName);

            // Update the global object
            GlobalState.setProgramTheme(themeName);

            // Applies the selected theme to the program frame
            controller.applySelectedProgramTheme(owner);
        }
    }

    /**
     * Precondition: the event source is a JRadioButtonMenuItem, since its text is taken as the
     * theme name; ToolTipsItemListener and ForceThemeItemListener both route here.
     */
    void chooseTheme(final ActionEvent evt) {
        // Gets the current program frame
        var owner = (JFrame) getTopLevelAncestor();

        // Gets the name of the given menu item
        var themeName = ((JRadioButtonMenuItem) evt.getSource()).getText();

        // Applies the Theme, and saves it
        var worker = new ThemeFixWorker(this, themeName, owner);
        // Nothing is saved or applied in this method itself; that is left to the worker started
        // here.
        worker.execute();
    }

    /**
     * Removes then re-adds the frame's tooltips unconditionally, without consulting
     * GlobalState.isShowToolTips as toggleToolTips does.
     */
    public final void fixThemeProblems() {
        // Refresh the tooltips
        frame.removeToolTips();
        frame.addToolTips();
    }

    void toggleToolTips() {
        // Gets the current program frame
        var owner = (JFrame) getTopLevelAncestor();

        // Remember the current setting
        var origSetting = GlobalState.isShowToolTips();

        // The comparison below runs as soon as setVisible returns; a setting changed after that
        // point is not picked up here.
        var panel = new CategoriesImportPanel(owner);
        panel.setVisible(true);

        // Enable or disable ToolTips, if this setting is different to before
        if (origSetting != GlobalState.isShowToolTips()) {

            // Enable or disable the ToolTips
            if (GlobalState.isShowToolTips()) {
                frame.addToolTips();
            } else {
                frame.removeToolTips();
            }
        }
    }

    /**
     * Builds the menu and its theme items.
     */
    private void buildMenu() {
        // Every component is created before any is configured, so the listeners and the
        // ButtonGroup below always receive non-null items.
        themesMenu = new JMenu();
        themeItem1 = new JRadioButtonMenuItem();
        themeItem2 = new JRadioButtonMenuItem();
        themeItem3 = new JRadioButtonMenuItem();
        toolTipsItem = new JRadioButtonMenuItem();
        themeItem4 = new JRadioButtonMenuItem();
        themeItem5 = new JRadioButtonMenuItem();
        themeItem6 = new JRadioButtonMenuItem();
        themeItem7 = new JRadioButtonMenuItem();
        themeItem8 = new JRadioButtonMenuItem();
        hiddenThemeItem = new JRadioButtonMenuItem();
        settingsItem = new JMenuItem();

        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setMargin(new Insets(0, 4, 0, 6));

        themesMenu.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themesMenu.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(24444))));
        themeItem1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem1.setMargin(new Insets(4, 2, 4, 2));
        themeItem1.addActionListener(new SelectPdfSecondActionHandler(this));
        themesMenu.add(themeItem1);

        // This separator is the one non-radio child that selectCurrentTheme skips via the
        // ClassCastException catch.
        themesMenu.addSeparator();
        themeItem2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem2.addActionListener(new SelectPdfFourthActionHandler(this));
        themesMenu.add(themeItem2);

        themeItem3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem3.setMargin(new Insets(4, 2, 4, 2));
        themeItem3.addActionListener(new SelectPdfSixthActionHandler(this));
        themesMenu.add(themeItem3);
        toolTipsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        toolTipsItem.addActionListener(new ToolTipsItemListener(this));
        themesMenu.add(toolTipsItem);

        themeItem4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem4.setMargin(new Insets(4, 2, 4, 2));
        themeItem4.addActionListener(new ThemeActionForwarder(this));
        themesMenu.add(themeItem4);
        themeItem5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem5.setMargin(new Insets(4, 2, 4, 2));
        themeItem5.addActionListener(new SelectPdfActionHandler(this));
        themesMenu.add(themeItem5);
        themeItem6.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem6.setMargin(new Insets(4, 2, 4, 2));
        themeItem6.addActionListener(new SelectPdfFifthActionHandler(this));
        themesMenu.add(themeItem6);
        themeItem7.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem7.setMargin(new Insets(4, 2, 4, 2));
        themeItem7.addActionListener(new SelectPdfSeventhActionHandler(this));
        themesMenu.add(themeItem7);
        themeItem8.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themeItem8.setMargin(new Insets(4, 2, 4, 2));
        themeItem8.addActionListener(new ForceThemeItemListener(this));
        themesMenu.add(themeItem8);
        hiddenThemeItem.setFont(new Font(StringLookup.StringDecoder.decode(31143), Font.PLAIN, 11));
        hiddenThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        hiddenThemeItem.setVisible(false);
        hiddenThemeItem.addActionListener(new ThemeEventForwarder(this));
        themesMenu.add(hiddenThemeItem);
        add(themesMenu);

        addSeparator();
        settingsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        settingsItem.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(24463))));
        settingsItem.setMargin(new Insets(4, 2, 4, 2));
        settingsItem.addActionListener(new SelectPdfThirdActionHandler(this));
        add(settingsItem);

        // Create the ButtonGroup object for the theme items
        var gp = new ButtonGroup();

        // Allows one selected item among the ten radio items; the local gp stays reachable through
        // the buttons' models, which keep a reference to their group.
        gp.add(themeItem1);
        gp.add(themeItem2);
        gp.add(themeItem3);
        gp.add(toolTipsItem);
        gp.add(themeItem4);
        gp.add(themeItem5);
        gp.add(themeItem6);
        gp.add(themeItem7);
        gp.add(themeItem8);
        gp.add(hiddenThemeItem);

        // Labels are set last, once every item exists; they also serve as the theme names compared
        // in selectCurrentTheme and applyThemeChoice.
        setLabels();
    }

    private void setLabels() {
        // ResourceBundle.getString throws MissingResourceException for an absent key, which would
        // abort construction of the whole menu.
        ResourceBundle resourceMap = GlobalState.getBundle();

        setText(resourceMap.getString(StringLookup.StringDecoder.decode(24484)));
        // Only the first character becomes the mnemonic; an empty value throws
        // StringIndexOutOfBoundsException.
        setMnemonic(resourceMap.getString(StringLookup.StringDecoder.decode(24494)).charAt(0));

        themesMenu.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24508)));

        // Each theme item's text must equal the stored theme name it stands for, because selecting
        // and choosing a theme both match on this text.
        themeItem1.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24523)));

        themeItem2.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24536)));

        themeItem3.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24547)));

        toolTipsItem.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24560)));

        themeItem4.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24571)));

        themeItem5.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24592)));

        themeItem6.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24602)));

        themeItem7.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24620)));

        themeItem8.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24632)));

        hiddenThemeItem.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24643)));

        settingsItem.setText(resourceMap.getString(StringLookup.StringDecoder.decode(24654)));
    }

    /**
     * Static forwarders that let other classes call these instance methods with an explicit menu
     * instance.
     */
    static final void invokeChooseTheme(SelectPdfOwner o, ActionEvent e) { o.chooseTheme(e); }
    static final void invokeToggleToolTips(SelectPdfOwner o) { o.toggleToolTips(); }
    static final void invokeApplyTheme(SelectPdfOwner o, String name) { o.applyThemeChoice(name); }
}
