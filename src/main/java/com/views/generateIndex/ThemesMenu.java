/*
 * Builds a menu holding a theme submenu of radio items plus a settings item, and applies or
 * previews a theme when one is picked. Each item's click goes through a listener class to a static
 * invoke method that reaches the private logic here, and theme saving and applying go through
 * MainFrame's theme manager. The current theme name lives in GlobalState and is matched against
 * the items' displayed texts, so those texts and the stored names must agree. The constructor's
 * order matters: the items must exist before their visibility is adjusted and before the current
 * theme is checked.
 */
package com.views.generateIndex;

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
import javax.swing.SwingUtilities;

import strings.StringDecoder;

class ThemesMenu extends JMenu
{
    /**
     * Owner frame whose theme manager does all theme saving and applying; getOwner hands it to
     * other classes in this package.
     */
    final MainFrame mainFrame;

    private void refreshThemeVisibility()
    {
        // Only the second and third theme items are passed to the theme manager's showHideThemes.
        MainFrame.getThemeManager(mainFrame).showHideThemes(secondThemeItem, thirdThemeItem);
    }

    ThemesMenu(final MainFrame mainFrame)
    {
        super();
        this.mainFrame = mainFrame;
        buildMenu();
        // Both calls use items that buildMenu creates, so they must come after it;
        // selectCurrentTheme also needs the texts that buildMenu sets.
        refreshThemeVisibility();
        selectCurrentTheme();
    }

    private void selectCurrentTheme()
    {
        // Scans the whole submenu, separator included, and checks the first item whose text equals
        // the stored theme name; with no match, no item is selected.
        final int totalItems = themesMenu.getMenuComponentCount();
        for (int i = 0; i < totalItems; i++)
            try
            {
                // The separator at index 1 is not a radio item, so this cast throws there and the
                // catch lets the loop go on to index 2.
                final JRadioButtonMenuItem currentItem = (JRadioButtonMenuItem) themesMenu.getMenuComponent(i);

                // The comparison uses the item's displayed text, which refreshTexts loads from the
                // bundle.
                if (GlobalState.getProgramTheme().equals(currentItem.getText()))
                {
                    currentItem.setSelected(true);
                    // break stops at the first match; the ButtonGroup already keeps at most one of
                    // its members selected.
                    break;
                }
            }
            catch (final ClassCastException ex)
            {
                // Separators and other non-radio components are skipped
            }
    }

    public final JMenu getThemesMenu()
    {
        return themesMenu;
    }

    /**
    * Se acciona cuando se selecciona un elemento del Menú de Temas
    *
    * @param themeItem El tema que se aplicará para la aplicación
    */
    private void applyTheme(final String themeItem)
    {
        final JFrame topLevelAncestor = (JFrame) getTopLevelAncestor();

        // Picking the theme already in use does nothing; otherwise the name is saved through the
        // theme manager, then stored in GlobalState, then applied to the top-level frame, in that
        // order.
        if (!GlobalState.getProgramTheme().equals(themeItem))
        {
            MainFrame.getThemeManager(mainFrame).saveProgramTheme(themeItem);
            GlobalState.setProgramTheme(themeItem);
            MainFrame.getThemeManager(mainFrame).applySelectedProgramTheme(topLevelAncestor);
        }
    }

    private void previewTheme(final ActionEvent ae)
    {
        final JFrame topLevelAncestor = (JFrame) getTopLevelAncestor();
        // The theme name is the clicked radio item's text; an event source that is not a
        // JRadioButtonMenuItem makes the cast throw ClassCastException.
        final String themeItem = ((JRadioButtonMenuItem) ae.getSource()).getText();

        // The preview is handed to a ThemeFixWorker started with execute, carrying this menu, the
        // theme name and the frame.
        new ThemeFixWorker(this, themeItem, topLevelAncestor).execute();
    }

    public final void fixThemeProblems()
    {        
        // invokeLater queues the refresher on the event dispatch thread and returns at once, so it
        // runs after the current event has been handled.
        SwingUtilities.invokeLater(new PanelToolTipRefresher(this));
    }

    private void toggleToolTips()
    {
        // The tooltip flag is read before the settings panel is shown and again after setVisible
        // returns; only a change in the flag adds or removes tooltips on the main frame.
        final boolean isEnabled = GlobalState.isShowToolTips();        

        new CategoriesImportPanel((JFrame)getTopLevelAncestor()).setVisible(true);

        if (isEnabled != GlobalState.isShowToolTips())
            if (GlobalState.isShowToolTips())
                mainFrame.addToolTips();
            else
                mainFrame.removeToolTips();
    }

    private void buildMenu()
    {
        // Every component is created before any is configured or added, so every field is non-null
        // when listeners and texts are set.
        themesMenu = new JMenu();
        firstThemeItem = new JRadioButtonMenuItem();
        secondThemeItem = new JRadioButtonMenuItem();
        thirdThemeItem = new JRadioButtonMenuItem();
        toolTipsItem = new JRadioButtonMenuItem();
        fifthThemeItem = new JRadioButtonMenuItem();
        sixthThemeItem = new JRadioButtonMenuItem();
        seventhThemeItem = new JRadioButtonMenuItem();
        eighthThemeItem = new JRadioButtonMenuItem();
        ninthThemeItem = new JRadioButtonMenuItem();
        hiddenThemeItem = new JRadioButtonMenuItem();
        settingsItem = new JMenuItem();

        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setMargin(new Insets(0, 4, 0, 6));

        themesMenu.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        themesMenu.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(24444))));
        
        firstThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        firstThemeItem.setMargin(new Insets(4, 2, 4, 2));
        // Each visible theme item gets its own listener class; only the hidden item uses
        // ThemeItemListener, which goes through previewTheme.
        firstThemeItem.addActionListener(new PanelActionListenerF(this));
        themesMenu.add(firstThemeItem);

        // This separator makes index 1 of the submenu a non-radio component, which
        // selectCurrentTheme skips.
        themesMenu.addSeparator();

        secondThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // secondThemeItem and toolTipsItem are the only theme items left with the default margin.
        secondThemeItem.addActionListener(new PanelActionListenerH(this));
        themesMenu.add(secondThemeItem);

        thirdThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        thirdThemeItem.setMargin(new Insets(4, 2, 4, 2));
        thirdThemeItem.addActionListener(new PanelActionListenerI(this));
        themesMenu.add(thirdThemeItem);

        toolTipsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        toolTipsItem.addActionListener(new PanelActionListenerJ(this));
        themesMenu.add(toolTipsItem);

        fifthThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        fifthThemeItem.setMargin(new Insets(4, 2, 4, 2));
        fifthThemeItem.addActionListener(new PanelActionListenerL(this));
        themesMenu.add(fifthThemeItem);

        sixthThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        sixthThemeItem.setMargin(new Insets(4, 2, 4, 2));
        sixthThemeItem.addActionListener(new PanelActionListenerM(this));
        themesMenu.add(sixthThemeItem);

        seventhThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        seventhThemeItem.setMargin(new Insets(4, 2, 4, 2));
        seventhThemeItem.addActionListener(new PanelActionListenerN(this));
        themesMenu.add(seventhThemeItem);

        eighthThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        eighthThemeItem.setMargin(new Insets(4, 2, 4, 2));
        eighthThemeItem.addActionListener(new PanelActionListenerO(this));
        themesMenu.add(eighthThemeItem);

        ninthThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        ninthThemeItem.setMargin(new Insets(4, 2, 4, 2));
        ninthThemeItem.addActionListener(new PanelActionListenerP(this));
        themesMenu.add(ninthThemeItem);

        // The hidden item gets an 11-point plain font, starts invisible and is left out of the
        // ButtonGroup below, so choosing it does not change the group's selection.
        hiddenThemeItem.setFont(new Font(StringDecoder.decode(31143), Font.PLAIN, 11));
        hiddenThemeItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        hiddenThemeItem.setVisible(false);
        hiddenThemeItem.addActionListener(new ThemeItemListener(this));
        themesMenu.add(hiddenThemeItem);

        // The submenu is added only after all its items; the settings item follows it after a
        // separator.
        add(themesMenu);

        addSeparator();

        settingsItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        settingsItem.setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(24463))));
        settingsItem.setMargin(new Insets(4, 2, 4, 2));
        settingsItem.addActionListener(new PanelActionListener(this));
        add(settingsItem);

        // Grouping makes the nine grouped radio items mutually exclusive: first, second, third,
        // toolTips and fifth through ninth.
        final ButtonGroup bg = new ButtonGroup();
        bg.add(firstThemeItem);
        bg.add(secondThemeItem);
        bg.add(thirdThemeItem);
        bg.add(toolTipsItem);
        bg.add(fifthThemeItem);
        bg.add(sixthThemeItem);
        bg.add(seventhThemeItem);
        bg.add(eighthThemeItem);
        bg.add(ninthThemeItem);

        refreshTexts();
    }

    /**
     * Labels come from GlobalState's bundle; selectCurrentTheme matches against these texts, so it
     * must run after this method.
     */
    private void refreshTexts()
    {
        final ResourceBundle rb = GlobalState.getBundle();

        setText(rb.getString(StringDecoder.decode(24484)));
        // The mnemonic is the first character of a bundle string, so an empty value there makes
        // charAt(0) throw StringIndexOutOfBoundsException.
        setMnemonic(rb.getString(StringDecoder.decode(24494)).charAt(0));
        themesMenu.setText(rb.getString(StringDecoder.decode(24508)));
        firstThemeItem.setText(rb.getString(StringDecoder.decode(24523)));
        secondThemeItem.setText(rb.getString(StringDecoder.decode(24536)));
        thirdThemeItem.setText(rb.getString(StringDecoder.decode(24547)));
        toolTipsItem.setText(rb.getString(StringDecoder.decode(24560)));
        fifthThemeItem.setText(rb.getString(StringDecoder.decode(24571)));
        sixthThemeItem.setText(rb.getString(StringDecoder.decode(24592)));
        seventhThemeItem.setText(rb.getString(StringDecoder.decode(24602)));
        eighthThemeItem.setText(rb.getString(StringDecoder.decode(24620)));
        ninthThemeItem.setText(rb.getString(StringDecoder.decode(24632)));
        hiddenThemeItem.setText(rb.getString(StringDecoder.decode(24643)));
        settingsItem.setText(rb.getString(StringDecoder.decode(24654)));
    }

    /* COMPONENTES */
    private JMenu themesMenu;
    private JRadioButtonMenuItem firstThemeItem;
    private JRadioButtonMenuItem secondThemeItem;
    private JRadioButtonMenuItem thirdThemeItem;
    private JRadioButtonMenuItem toolTipsItem;
    private JRadioButtonMenuItem fifthThemeItem;
    private JRadioButtonMenuItem sixthThemeItem;
    private JRadioButtonMenuItem seventhThemeItem;
    private JRadioButtonMenuItem eighthThemeItem;
    private JRadioButtonMenuItem ninthThemeItem;
    private JRadioButtonMenuItem hiddenThemeItem;
    private JMenuItem settingsItem;

    /**
     * These static methods let listener classes in this package call the private methods; each
     * takes the target menu as its first argument.
     */
    static final void invokeChangeTheme(final ThemesMenu themesMenu, final String themeItem)
    {
        themesMenu.applyTheme(themeItem);
    }

    static final void invokePreviewTheme(final ThemesMenu themesMenu, final ActionEvent ae)
    {
        themesMenu.previewTheme(ae);
    }

    static final void invokeToggleToolTips(final ThemesMenu themesMenu)
    {
        themesMenu.toggleToolTips();
    }

    static final void invokeSelectCurrentTheme(final ThemesMenu themesMenu)
    {
        themesMenu.selectCurrentTheme();
    }

    static final MainFrame getOwner(final ThemesMenu themesMenu)
    {
        return themesMenu.mainFrame;
    }
}
