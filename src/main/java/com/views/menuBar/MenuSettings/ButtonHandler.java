/*
 * Builds the templates page of the settings dialog: a combo box of template names from the owner's
 * settings manager, edit, new, delete and preview buttons, and a help icon that changes on hover.
 * The listener classes registered in initComponents call back through the static package-private
 * methods at the end, which forward to the private actions. Edit and new start a
 * TemplateLoadWorker with a mode string, preview starts a PdfOpenWorker, and delete removes the
 * template from the templates file and then from the combo. Choosing an item writes its name into
 * the owner's writing-index settings, which the dialog saves only on OK.
 */
package com.views.menuBar.MenuSettings;

import app.settings.FontTemplateXml;
import com.controllers.common.MessageDialogs;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.views.GlobalState;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * The templates page of the settings dialog: choose the index template, edit it or create a new one in the font
 * manager, delete it, and preview a sample index written with it.
 */
class ButtonHandler extends JPanel
{
    /** The settings dialog this page belongs to. */
    final CategoriesImportPanel owner;

    ButtonHandler(CategoriesImportPanel owner)
    {
        // Must be set before initComponents, which reads the template names and the stored
        // selection through the owner's settings manager.
        this.owner = owner;
        initComponents();
    }

    /** The template selector; its selected item is the template the index is written with. */
    final JComboBox getSelector()
    {
        return templateCombo;
    }

    /** Opens the font manager on the selected template (mode edit) or on a new one (mode add). */
    private void openFontManager(String mode)
    {
        // The mode string comes from onButtonClick (edit) or onButtonPress (add); both paths share
        // this single entry point.
        new TemplateLoadWorker(this, owner, mode).execute();
    }

    private void deleteTemplate()
    {
        // Read before the confirmation so the question and the delete call use the name that was
        // selected when the user asked.
        String name = templateCombo.getSelectedItem().toString();
        // The count check runs first and short-circuits, so with a single template no dialog
        // appears and this method never removes the last one; anything but YES also returns
        // without deleting.
        if (templateCombo.getItemCount() < 2 || MessageDialogs.showConfirmDialogAndBeep(null, owner,
                CategoriesImportPanel.bundle.getString("settings.deleteTemplateQuestion") + name,
                CategoriesImportPanel.bundle.getString("settings.deleteTitle"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
        {
            return;
        }
        // The template is removed from the file in the user's database folder before the combo
        // item goes; the file name comes from the paths bundle, the same key
        // CategoriesImportPanel.getDatabaseFilePath uses.
        new FontTemplateXml().deleteTemplate(GlobalState.getUserHomeDBFolderPath() + File.separator
                + CategoriesImportPanel.filePaths.getString(StringLookup.StringDecoder.decode(-24330)), name);
        // When the removed item was selected, DefaultComboBoxModel selects a neighbouring item, so
        // the combo never shows a deleted name.
        templateCombo.removeItem(name);
    }

    /** Writes a sample index with the selected template into a PDF and opens it. */
    private void preview()
    {
        new PdfOpenWorker(this).execute();
    }

    private void onTemplateSelected()
    {
        // The name goes into the writing-index settings that saveAndClose later passes to
        // saveUserSettings. Delete stays enabled only while more than one template exists: 2
        // templates enable it, 1 disables it.
        owner.getSettings().setSelectedTemplateName(templateCombo.getSelectedItem().toString());
        deleteButton.setEnabled(templateCombo.getItemCount() > 1);
    }

    private void onComboKeyReleased(KeyEvent event)
    {
        // The Delete key on the focused combo goes through the same confirmation and
        // fewer-than-two guard as the delete button.
        if (event.getKeyCode() == KeyEvent.VK_DELETE)
        {
            deleteTemplate();
        }
    }

    private void setIconHovered()
    {
        // Set while the mouse moves over the help icon; setIconNormal restores the icon that
        // initComponents installs, on mouse exit.
        helpIconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18873))));
    }

    private void setIconNormal()
    {
        helpIconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
    }

    private void initComponents()
    {
        ResourceBundle bundle = GlobalState.getBundle();
        templateLabel = new JLabel();
        templateCombo = new JComboBox();
        helpIconLabel = new JLabel();
        editButton = new JButton();
        newButton = new JButton();
        deleteButton = new JButton();
        previewButton = new JButton();
        CellConstraints cc = new CellConstraints();

        // Column 2 holds the label, column 4 the combo and buttons, column 6 the help icon; the
        // rows give the combo and each button its own row, e.g. cc.xy(4, 4) puts the edit button
        // below the combo.
        setLayout(new FormLayout("6dlu, 70dlu, 4dlu, 120dlu, 4dlu, 16dlu", "6dlu, pref, 8dlu, pref, 4dlu, pref, 4dlu, pref, 12dlu, pref"));

        templateLabel.setText(bundle.getString("settings.template"));
        add(templateLabel, cc.xy(2, 2));

        // DefaultComboBoxModel built from an array starts with its first element selected; if the
        // stored name is not in the list, setSelectedItem on a non-editable combo leaves that
        // first element selected.
        templateCombo.setModel(new DefaultComboBoxModel(CategoriesImportPanel.getTemplateReader(owner).getTemplatesNames().toArray()));
        templateCombo.setSelectedItem(owner.getSettings().getSelectedTemplateName());
        // Listeners are added after the initial selection, so setting the stored name above does
        // not run onTemplateSelected.
        templateCombo.addItemListener(new ButtonItemListener(this));
        templateCombo.addKeyListener(new ButtonKeyReleaseListener(this));
        // Bound WHEN_FOCUSED, so it applies only while the combo has focus and is tried before the
        // dialog's root-pane Enter binding.
        templateCombo.registerKeyboardAction(new ButtonHandlerForwarder(this), KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
        add(templateCombo, cc.xy(4, 2));

        helpIconLabel.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
        helpIconLabel.setToolTipText(bundle.getString("settings.templateHelp"));
        helpIconLabel.addMouseMotionListener(new TablePanelMouseMotionListener(this));
        helpIconLabel.addMouseListener(new ButtonHandlerExitListener(this));
        add(helpIconLabel, cc.xy(6, 2));

        editButton.setText(bundle.getString("settings.editTemplate"));
        editButton.addActionListener(new ButtonClickListener(this));
        add(editButton, cc.xy(4, 4));

        newButton.setText(bundle.getString("settings.newTemplate"));
        newButton.addActionListener(new ButtonPressListener(this));
        add(newButton, cc.xy(4, 6));

        deleteButton.setText(bundle.getString("settings.deleteTemplate"));
        // Same rule as onTemplateSelected, applied once to the initial list.
        deleteButton.setEnabled(templateCombo.getItemCount() > 1);
        deleteButton.addActionListener(new MenuSettingsResetActionHandler(this));
        add(deleteButton, cc.xy(4, 8));

        previewButton.setText(bundle.getString("settings.previewTemplate"));
        previewButton.addActionListener(new PdfExportListener(this));
        add(previewButton, cc.xy(4, 10));

        // The static label is left with the default cursor; only the controls that react to the
        // mouse get the hand.
        for (JComponent c : new JComponent[] {templateCombo, helpIconLabel, editButton, newButton, deleteButton, previewButton})
        {
            c.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }

    private JLabel templateLabel;
    private JComboBox templateCombo;
    private JLabel helpIconLabel;
    private JButton editButton;
    private JButton newButton;
    private JButton deleteButton;
    private JButton previewButton;

    /**
     * The following methods are package-private for the listener classes and workers...
     */

    static void onButtonClick(ButtonHandler page)
    {
        page.openFontManager(StringLookup.StringDecoder.decode(-24335)); // edit mode
    }

    static void onButtonPress(ButtonHandler page)
    {
        page.openFontManager(StringLookup.StringDecoder.decode(-16913)); // add mode
    }

    static void callButtonAction(ButtonHandler page)
    {
        page.deleteTemplate();
    }

    static void onAction(ButtonHandler page)
    {
        page.preview();
    }

    static void onItemStateChanged(ButtonHandler page)
    {
        page.onTemplateSelected();
    }

    static void onKeyReleased(ButtonHandler page, KeyEvent event)
    {
        page.onComboKeyReleased(event);
    }

    static void onMouseMoved(ButtonHandler page)
    {
        page.setIconHovered();
    }

    static void onMouseExited(ButtonHandler page)
    {
        page.setIconNormal();
    }

    static CategoriesImportPanel getPanel(ButtonHandler page)
    {
        // getPanel, getFontsSource and getSettingsPanel all return the same owner dialog.
        return page.owner;
    }

    static CategoriesImportPanel getFontsSource(ButtonHandler page)
    {
        return page.owner;
    }

    static CategoriesImportPanel getSettingsPanel(ButtonHandler page)
    {
        return page.owner;
    }

    static JComboBox getTemplateCombo(ButtonHandler page)
    {
        // The same combo that getSelector returns.
        return page.templateCombo;
    }
}
