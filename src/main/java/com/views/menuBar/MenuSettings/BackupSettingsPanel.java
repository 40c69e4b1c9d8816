package com.views.menuBar.MenuSettings;

import com.controllers.common.MessageDialogs;
import com.views.GlobalState;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Creates a panel in the Settings dialog that allows the user to configure back up actions.
 */
class BackupSettingsPanel extends javax.swing.JPanel
{
    /** Application settings dialog object. */
    final CategoriesImportPanel settings;

    /**
     * Creates a new panel for configuring options in the settings dialog.
     *
     * @param settings Application settings dialog object.
     */
    BackupSettingsPanel(CategoriesImportPanel settings)
    {
        // Set before initComponents so the field is already filled when the listeners created
        // there receive this panel.
        this.settings = settings;

        initComponents(); //Creates the graphical components of this panel
        // Runs after initComponents, because restyling needs the components created there to
        // exist.
        this.reConfigureComponents();
    }

    /**
     * Re-configures the styles of the components in this panel according to the current settings.
     */
    public final void reConfigureComponents()
    {

    }

    /**
     * Creates a backup for all configuration files.
     */
    private void backupConfig()
    {
        String message = CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-17902));

        // Anything but YES_OPTION returns before any file is copied.
        if(MessageDialogs.showConfirmDialogAndBeep(null, null, message, CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-17887)), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
        {
            return;
        }

        // Source paths come from the filePaths bundle and targets from the settings dialog; the
        // configuration file is copied before the database file.
        String source = CategoriesImportPanel.filePaths.getString(StringLookup.StringDecoder.decode(-17867)); //Initialize the source file as the configuration file.
        String target = CategoriesImportPanel.getConfigFilePath(this.settings); //Initialize the target file as the path to back up the configuration file.

        CategoriesImportPanel.getFileManager(this.settings).copyFile(source, target); //Copy the configuration file

        source = CategoriesImportPanel.filePaths.getString(StringLookup.StringDecoder.decode(-17843)); //Initialize the source as the database file.
        target = CategoriesImportPanel.getDatabaseFilePath(this.settings); //Initialize the target as the path to back up the database file.

        CategoriesImportPanel.getFileManager(this.settings).copyFile(source, target); //Copy the database file

        //Display a message dialog to notify...
        MessageDialogs.showMessageDialogAndBeep(null, null, CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-17818)), CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-17798)), JOptionPane.INFORMATION_MESSAGE);
        // Neither copyFile result is inspected, so the success dialog above and this log entry
        // follow every confirmed run.
        CategoriesImportPanel.log.debug(StringLookup.StringDecoder.decode(-17773));

        //Repopulate the settings with the saved values...
        CategoriesImportPanel.reloadSettings(this.settings);

        // Written after reloadSettings so the stored maximize state and theme come from
        // GlobalState, not from whatever the reload brought in.
        CategoriesImportPanel.getSettingsStore(this.settings).saveProgramMaximizeState(GlobalState.isOpenProgramMaximized());
        CategoriesImportPanel.getSettingsStore(this.settings).saveProgramTheme(GlobalState.getProgramTheme());
    }

    /**
     * Imports a backup for the configuration file.
     */
    private void importConfig()
    {
        // Stays empty unless a file is approved; it is only read after being reassigned to the
        // canonical path.
        String path = new String(); //Will hold the path to the selected file.

        // Any exception, including an IOException from getCanonicalPath, ends in the catch below
        // with an error dialog and focus on the error field.
        try
        {
            //Create a file name extension filter
            FileNameExtensionFilter filter = new FileNameExtensionFilter(StringLookup.StringDecoder.decode(-18146), StringLookup.StringDecoder.decode(-18140));

            //Create the JFileChooser...
            JFileChooser fileChooser = new JFileChooser();
            // Without the accept-all entry, the extension filter is the only choice in the dialog.
            fileChooser.setAcceptAllFileFilterUsed(false); //This removes the "Accept All" filter.
            fileChooser.setDialogTitle(CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-18055)));
            fileChooser.addChoosableFileFilter(filter);
            fileChooser.setCursor(new Cursor(Cursor.HAND_CURSOR)); //Set a predefined cursor style.

            // An empty last directory leaves the chooser at its default starting directory.
            if(!CategoriesImportPanel.getLastDirectory(this.settings).equals("")) //If the last directory isn't empty...
            {
                fileChooser.setCurrentDirectory(new File(CategoriesImportPanel.getLastDirectory(this.settings)));
            }

            int result = fileChooser.showOpenDialog(this); //Result after selection

            // Cancel or a dialog error returns here, before the last path is changed.
            if(result != JFileChooser.APPROVE_OPTION) //IF the operation was not approved...
            {
                return; //Alternative path.
            }

            // The last path is recorded before the worker is created, so it is kept even if the
            // import later fails.
            File selectedFile = fileChooser.getSelectedFile(); //Get the file chosen by the user

            //Save the selected path...
            CategoriesImportPanel.setLastPath(this.settings, selectedFile.getCanonicalPath());

            path = selectedFile.getCanonicalPath(); //Get the canonical path of the file...

            // The worker receives this panel and the resolved path; the import itself is left to
            // the worker.
            IndexCopyWorker copyFileTask = new IndexCopyWorker(this, path); //Create a new task

            copyFileTask.execute();
        }
        catch(Exception e)
        {
            MessageDialogs.showMessageDialogAndBeep(null, null, CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(14497)), CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
            CategoriesImportPanel.getErrorField(this.settings).requestFocus();
        }
    }

    /**
     * Exports a backup for the configuration file.
     */
    private void exportConfig()
    {
        //Path of the file selected initially in the save dialog.
        String configPath = StringLookup.StringDecoder.decode(-18165);
        // Same filter arguments as in importConfig, so exports are offered under the same type
        // that imports accept.
        FileNameExtensionFilter filter = new FileNameExtensionFilter(StringLookup.StringDecoder.decode(-18146), StringLookup.StringDecoder.decode(-18140));

        JFileChooser fch = new JFileChooser();
        fch.setAcceptAllFileFilterUsed(false); //This removes the "Accept All" filter.
        fch.setDialogTitle(CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-18136)));
        fch.addChoosableFileFilter(filter);
        // Making the filter active means getFileFilter() below returns it, and its description
        // supplies the appended extension.
        fch.setFileFilter(filter);
        fch.setCursor(new Cursor(Cursor.HAND_CURSOR)); //Set a predefined cursor style.
        fch.setSelectedFile(new File(configPath)); //Set the initially selected file.

        if(!CategoriesImportPanel.getLastDirectory(this.settings).equals("")) //If the last directory isn't empty...
        {
            fch.setCurrentDirectory(new File(CategoriesImportPanel.getLastDirectory(this.settings)));
        }

        int i;

        // Loops only to re-show the dialog after an overwrite is declined; cancelling leaves i
        // unequal to APPROVE_OPTION and ends the loop, and a started export breaks out.
        do
        {
            i = fch.showSaveDialog(this); //Display a save dialog with the above options

            if(i == JFileChooser.APPROVE_OPTION) //If the operation is approved...
            {
                File file = fch.getSelectedFile(); //Get the selected file

                String path = file.getPath(); //Get the path of the selected file...

                //Append the extension if the path does not end with it...
                if (!path.endsWith(StringLookup.StringDecoder.decode(-18102)))
                {
                    // The description minus its first character is appended; it must end with the
                    // suffix checked above, or the path still will not end with it.
                    path += fch.getFileFilter().getDescription().substring(1); //Omit the first character of the description
                }

                file = new File(path); //Create a new file from the formatted path...

                // Recorded before the overwrite question, so the last path changes even when the
                // user then declines.
                CategoriesImportPanel.setLastPath(this.settings, file.getAbsolutePath());

                if(file.exists()) //If the file already exists...
                {
                    //Display a confirm dialog asking whether to overwrite the file...
                    String message = CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(12680));

                    if(MessageDialogs.showConfirmDialogAndBeep(null, null, message, CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(12699)), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
                    {
                        // continue jumps to the while test, where i is still APPROVE_OPTION, so
                        // the save dialog opens again.
                        continue; //Show the save dialog again if the user does not approve.
                    }
                }

                CopyFileWorker backUpTask = new CopyFileWorker(this, path); //Export the configuration file to the selected path...

                backUpTask.execute();
                // Called right after execute(), with no wait on the worker here.
                GlobalState.hideLoadingDialog();

                break; //Break out of the export dialog since everything is done already...
            }
        }
        while(i == JFileChooser.APPROVE_OPTION);
    }

    /**
     * Opens the proxy configurator dialog.
     */
    private void openProxyDialog()
    {
        // The cast requires this panel to sit inside a JDialog; any other top-level window throws
        // ClassCastException. A panel not in any window passes null as owner.
        final JDialog owner = (JDialog) this.getTopLevelAncestor(); //Get a reference to the parent window.

        // The dialog is built around the proxy object taken from the settings dialog's proxy
        // settings.
        final OptionPanel optionPanel = new OptionPanel(owner, CategoriesImportPanel.getProxySettings(this.settings).getProxyPojo()); //Initialize the dialog object.
        optionPanel.setVisible(true); //Opens the proxy dialog.
        optionPanel.toFront(); //Then sets it as the front window on the screen.
    }

    /**
     * Displays information about the functionality of the option.
     */
    private void showHelp()
    {
        // getResource returns null for a missing resource and ImageIcon then throws, so the icon
        // must be on the classpath. Both message dialogs share this icon.
        ImageIcon infoIcon = new ImageIcon(this.getClass().getResource(StringLookup.StringDecoder.decode(171)));

        // The text depends on enableCheckBox, one message when selected and another when not; both
        // use the same title.
        if(this.enableCheckBox.isSelected()) //When the option is on...
        {
            Toolkit.getDefaultToolkit().beep(); //Beep
            //Show the message dialog with relevant information...
            MessageDialogs.showMessageDialog(null, CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-18854)), CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-18833)), JOptionPane.INFORMATION_MESSAGE, infoIcon);
            return; //Return without displaying message 2...
        }
        //Show the message dialog with relevant information...
        MessageDialogs.showMessageDialog(null, CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-18808)), CategoriesImportPanel.messages.getString(StringLookup.StringDecoder.decode(-18833)), JOptionPane.INFORMATION_MESSAGE, infoIcon);
    }

    /**
     * Sets the HOVERED image for helpIconLabel.
     */
    private void setIconHovered()
    {
        this.helpIconLabel.setIcon(new ImageIcon(this.getClass().getResource(StringLookup.StringDecoder.decode(-18873))));
    }

    /**
     * Sets the NORMAL image for helpIconLabel.
     */
    private void setIconNormal()
    {
        // Same resource as the startup icon in initComponents, so this restores the label's
        // initial image.
        this.helpIconLabel.setIcon(new ImageIcon(this.getClass().getResource(StringLookup.StringDecoder.decode(-18998))));
    }

    /**
     * Toggles the limit spinner on/off depending on whether the limit checkbox is selected.
     * @param itemEvent Item event.
     */
    private void onLimitToggled(java.awt.event.ItemEvent itemEvent)
    {
        // Any state change other than SELECTED disables the spinner.
        if(itemEvent.getStateChange() == java.awt.event.ItemEvent.SELECTED) //If the limit option is selected...
        {
            this.limitSpinner.setEnabled(true); //Enable the spinner...
        }
        else
        {
            this.limitSpinner.setEnabled(false); //Otherwise disable it...
        }
    }
    
    /**
     * Toggles the limit checkbox and turns the limit spinner on/off accordingly.
     */
    private void toggleLimit()
    {
        // Flips the checkbox and sets the spinner in the same step, so both agree whether or not
        // an item listener also reacts to setSelected.
        if(this.limitCheckBox.isSelected())
        {
            this.limitCheckBox.setSelected(false); //Deselect the option...
            this.limitSpinner.setEnabled(false); //Disabled limit spinner...
        }
        else
        {
            this.limitCheckBox.setSelected(true); //Select the option...
            this.limitSpinner.setEnabled(true); //Enable the limit spinner...
        }
    }

    /**
     * Sets up the components of this panel.
     */
    private void initComponents()
    {
        //Initialize Java beans
        ResourceBundle bundle = GlobalState.getBundle();
        backupButton = new javax.swing.JButton();
        importButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        topSeparator = new javax.swing.JSeparator();
        infoButton = new javax.swing.JButton();
        cacheSizeLabel = new javax.swing.JLabel();
        cacheSizeSpinner = new javax.swing.JSpinner();
        unitLabel = new javax.swing.JLabel();
        enableCheckBox = new javax.swing.JCheckBox();
        helpIconLabel = new javax.swing.JLabel();
        autoSaveCheckBox = new javax.swing.JCheckBox();
        limitSeparator = new javax.swing.JSeparator();
        limitCheckBox = new javax.swing.JCheckBox();
        limitSpinner = new javax.swing.JSpinner();
        linkLabel = new javax.swing.JLabel();
        bottomSeparator = new javax.swing.JSeparator();
        // Cell indices count every spec from 1, gap specs included: cc.xywh(3, 3, 13, 2) covers
        // columns 3 to 15 and rows 3 to 4. Adding or removing a spec shifts every placement after
        // it.
        CellConstraints cc = new CellConstraints();
        
        //Initialize layout
        setLayout(new FormLayout(
                new ColumnSpec[]
                {
                    new ColumnSpec(Sizes.DLUX6),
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
                    new ColumnSpec(Sizes.dluX(16)),
                    new ColumnSpec(ColumnSpec.LEFT, Sizes.DLUX9, 0),
                    new ColumnSpec(Sizes.DLUX14),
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
                    new ColumnSpec(Sizes.dluX(13))
                },
                new RowSpec[]
                {
                    new RowSpec(RowSpec.FILL, Sizes.DLUY6, 0), // row 1
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), // row 3
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.DLUY1),
                    new RowSpec(RowSpec.TOP, Sizes.DLUY2, 0),
                    new RowSpec(Sizes.dluY(16)), // row 7
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(13)), // row 9
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(19)), // row 11
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(RowSpec.FILL, Sizes.dluY(13), 0), // row 13
                    new RowSpec(RowSpec.TOP, Sizes.DLUY3, 0),
                    new RowSpec(RowSpec.TOP, Sizes.DLUY6, 0),
                    new RowSpec(Sizes.dluY(13)), // row 16
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(13)), // row 18
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(13)), // row 20
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(16)), // row 22
                    new RowSpec(RowSpec.TOP, Sizes.DLUY9, 0), 
                    new RowSpec(Sizes.dluY(16)), // row 24
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.DLUY3), // row 26
                    FormFactory.LINE_GAP_ROWSPEC,
                    new RowSpec(Sizes.dluY(13)), // row 28
                    FormFactory.LINE_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC // row 30
                }));

        backupButton.setText(bundle.getString(StringLookup.StringDecoder.decode(-19418)));
        // Style 0 is Font.PLAIN; buttons, labels and checkboxes use size 13, the spinners 12.
        backupButton.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        backupButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        // Zero margins let the icon and text use the whole button area.
        backupButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        backupButton.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15099)))); // NOI18N
        backupButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15120)))); // NOI18N
        // Rollover reuses the pressed icon, so hovering already shows the pressed image.
        backupButton.setRolloverIcon(new javax.swing.ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(15120)))); // NOI18N
        backupButton.setFocusPainted(false);
        backupButton.addActionListener(new com.views.menuBar.MenuSettings.MenuSettingsToggleActionHandler(this));
        add(backupButton, cc.xywh(3, 3, 13, 2));

        importButton.setText(bundle.getString(StringLookup.StringDecoder.decode(-19378)));
        importButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        importButton.setFocusPainted(false);
        importButton.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        importButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19339)))); // NOI18N
        importButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19310)))); // NOI18N
        importButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19310))));
        importButton.setMargin(new Insets(0, 0, 0, 0));
        importButton.addActionListener(new com.views.menuBar.MenuSettings.ToolbarRunListener(this));
        add(importButton, cc.xywh(3, 7, 13, 1, CellConstraints.DEFAULT, CellConstraints.FILL));
        
        exportButton.setText(bundle.getString(StringLookup.StringDecoder.decode(-19281)));
        exportButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        exportButton.setFocusPainted(false);
        exportButton.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        exportButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19242)))); // NOI18N
        exportButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19213)))); // NOI18N
        exportButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19213))));
        exportButton.setMargin(new Insets(0, 0, 0, 0));
        exportButton.addActionListener(new ToolbarActionListener(this));
        add(exportButton, cc.xywh(3, 9, 13, 2));
        // There are 29 columns and 30 rows; the separators at x=6 with width 24 end on column 29,
        // the last one.
        add(topSeparator, cc.xywh(6, 11, 24, 1));

        infoButton.setText(bundle.getString(StringLookup.StringDecoder.decode(-19184)));
        infoButton.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        infoButton.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        infoButton.setIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19146))));
        infoButton.setPressedIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19127))));
        infoButton.setRolloverIcon(new ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-19127))));
        infoButton.setFocusPainted(false);
        infoButton.addActionListener(new ToolbarSaveListener(this));
        add(infoButton, cc.xywh(3, 12, 13, 2));

        cacheSizeLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(-19108)));
        cacheSizeLabel.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        add(cacheSizeLabel, cc.xywh(3, 22, 5, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        cacheSizeSpinner.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 12));
        // Starts at 512 within 256 to 4096 in steps of 10. The up arrow stops at 4092 (512 + 358 ×
        // 10), since one more step passes 4096, and the down arrow at 262; typed values can still
        // reach either bound.
        cacheSizeSpinner.setModel(new javax.swing.SpinnerNumberModel(512, 256, 4096, 10));
        add(cacheSizeSpinner, cc.xywh(7, 22, 7, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));

        unitLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(-19078)));
        unitLabel.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        add(unitLabel, cc.xywh(13, 22, 2, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));

        enableCheckBox.setText(bundle.getString(StringLookup.StringDecoder.decode(-19046)));
        enableCheckBox.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        enableCheckBox.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        // Not focusable, so clicking it does not take keyboard focus from other fields.
        enableCheckBox.setFocusable(false);
        enableCheckBox.setFocusPainted(false);
        add(enableCheckBox, cc.xywh(3, 16, 25, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        helpIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource(StringLookup.StringDecoder.decode(-18998)))); // NOI18N
        helpIconLabel.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        helpIconLabel.addMouseListener(new ClickableMouseAdapter(this));
        helpIconLabel.addMouseMotionListener(new MouseMoveWatcher(this));
        add(helpIconLabel, cc.xywh(26, 16, 3, 1, CellConstraints.CENTER, CellConstraints.DEFAULT));

        autoSaveCheckBox.setText(bundle.getString(StringLookup.StringDecoder.decode(-18979)));
        autoSaveCheckBox.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        autoSaveCheckBox.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        autoSaveCheckBox.setFocusable(false);
        autoSaveCheckBox.setFocusPainted(false);
        add(autoSaveCheckBox, cc.xywh(3, 18, 13, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));
        add(limitSeparator, cc.xywh(6, 20, 24, 1));

        limitCheckBox.setText(bundle.getString(StringLookup.StringDecoder.decode(-18940)));
        limitCheckBox.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        limitCheckBox.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        limitCheckBox.setFocusPainted(false);
        limitCheckBox.setFocusable(false);
        limitCheckBox.addItemListener(new StyleItemListener(this));
        add(limitCheckBox, cc.xywh(3, 24, 15, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

        limitSpinner.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 12));
        limitSpinner.setModel(new javax.swing.SpinnerNumberModel(30, 3, 120, 1));
        // Disabled at start to match limitCheckBox, which starts unselected; onLimitToggled and
        // toggleLimit enable it once the box is selected.
        limitSpinner.setEnabled(false);
        add(limitSpinner, cc.xywh(17, 24, 3, 1));

        linkLabel.setText(bundle.getString(StringLookup.StringDecoder.decode(-18905)));
        linkLabel.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
        linkLabel.setFont(new java.awt.Font(StringLookup.StringDecoder.decode(771), 0, 13));
        linkLabel.addMouseListener(new ToggleLimitMouseListener(this));
        add(linkLabel, cc.xywh(21, 24, 7, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));
        add(bottomSeparator, cc.xywh(6, 28, 24, 1));
    }

    /**
     * Components of this panel.
     */

    private javax.swing.JButton backupButton;
    private javax.swing.JButton importButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JSeparator topSeparator;
    private javax.swing.JButton infoButton;
    private javax.swing.JLabel cacheSizeLabel;
    private javax.swing.JSpinner cacheSizeSpinner;
    private javax.swing.JLabel unitLabel;
    private javax.swing.JCheckBox enableCheckBox;
    private javax.swing.JLabel helpIconLabel;
    private javax.swing.JCheckBox autoSaveCheckBox;
    private javax.swing.JSeparator limitSeparator;
    private javax.swing.JCheckBox limitCheckBox;
    private javax.swing.JSpinner limitSpinner;
    private javax.swing.JLabel linkLabel;
    private javax.swing.JSeparator bottomSeparator;

    /**
     * The following methods are package-private for the listener classes...
     */

    static void callBackupConfig(BackupSettingsPanel settingsPanel)
    {
        // Each wrapper calls straight through; a null panel throws NullPointerException.
        settingsPanel.backupConfig();
    }

    static void callImportConfig(BackupSettingsPanel settingsPanel)
    {
        settingsPanel.importConfig();
    }

    static void callExportConfig(BackupSettingsPanel settingsPanel)
    {
        settingsPanel.exportConfig();
    }

    static void callOpenProxyDialog(BackupSettingsPanel settingsPanel)
    {
        settingsPanel.openProxyDialog();
    }

    static void callShowHelp(BackupSettingsPanel settingsPanel)
    {
        settingsPanel.showHelp();
    }

    static void callSetIconNormal(BackupSettingsPanel settingsPanel)
    {
        settingsPanel.setIconNormal();
    }

    static void callSetIconHovered(BackupSettingsPanel settingsPanel)
    {
        settingsPanel.setIconHovered();
    }

    static void callOnLimitToggled(BackupSettingsPanel settingsPanel, ItemEvent itemEvent)
    {
        settingsPanel.onLimitToggled(itemEvent);
    }

    static void callToggleLimit(BackupSettingsPanel settingsPanel)
    {
        settingsPanel.toggleLimit();
    }

    /**
     * The following accessors are package-private...
     */

    static javax.swing.JCheckBox getEnableCheckBox(BackupSettingsPanel settingsPanel)
    {
        // Accessors return the panel's own components, so changes made through them show in this
        // panel.
        return settingsPanel.enableCheckBox;
    }

    static JCheckBox getAutoSaveCheckBox(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.autoSaveCheckBox;
    }

    static JSpinner getCacheSizeSpinner(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.cacheSizeSpinner;
    }

    static JCheckBox getLimitCheckBox(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.limitCheckBox;
    }

    static JSpinner getLimitSpinner(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.limitSpinner;
    }

    static JLabel getCacheSizeLabel(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.cacheSizeLabel;
    }

    static JLabel getUnitLabel(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.unitLabel;
    }

    static JButton getBackupButton(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.backupButton;
    }

    static JButton getImportButton(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.importButton;
    }

    static JButton getExportButton(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.exportButton;
    }

    static JButton getInfoButton(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.infoButton;
    }

    static JLabel getHelpIconLabel(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.helpIconLabel;
    }

    static JLabel getLinkLabel(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.linkLabel;
    }

    static CategoriesImportPanel getSettings(BackupSettingsPanel settingsPanel)
    {
        return settingsPanel.settings;
    }
}
