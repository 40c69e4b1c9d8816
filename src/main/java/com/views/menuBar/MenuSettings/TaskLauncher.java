package com.views.menuBar.MenuSettings;

/**
 * Creates the font manager panel for the settings dialog.
 */
class TaskLauncher implements Runnable
{
    /** Settings dialog object. */
    final SettingsDialog owner;
    /** Application settings object. */
    private final SettingsDialog settings;

    /**
     * Creates a new TaskLauncher.
     *
     * @param owner Settings dialog object.
     * @param settings Application settings object.
     */
    TaskLauncher(SettingsDialog owner, SettingsDialog settings)
    {
        this.owner = owner;
        this.settings = settings;
    }

    /**
     * Creates the font manager panel and sets it on the settings dialog.
     */
    @Override
    public final void run()
    {
        FontManagerPanel panel = new FontManagerPanel(StringLookup.StringDecoder.decode(-24335), this.settings, SettingsDialog.getFontFamilies(this.owner),
                SettingsDialog.getFileManager(this.owner), SettingsDialog.getRecentFiles(this.owner));

        SettingsDialog.setFontListPanel(this.owner, panel); //Set the panel on the settings dialog...
    }
}
