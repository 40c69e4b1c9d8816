package com.views.menuBar.MenuSettings;

/**
 * Creates the font manager panel for the settings dialog.
 */
class TaskLauncher implements Runnable
{
    /** Settings dialog object. */
    final CategoriesImportPanel owner;
    /** Application settings object. */
    private final CategoriesImportPanel settings;

    /**
     * Creates a new TaskLauncher.
     *
     * @param owner Settings dialog object.
     * @param settings Application settings object.
     */
    TaskLauncher(CategoriesImportPanel owner, CategoriesImportPanel settings)
    {
        this.owner = owner;
        // owner and settings are kept apart; owner supplies the font data and receives the panel,
        // settings goes only into the constructor.
        this.settings = settings;
    }

    /**
     * Creates the font manager panel and sets it on the settings dialog.
     */
    @Override
    public final void run()
    {
        // Font families, file manager and recent files are read from owner at run time, not when
        // this task was created.
        FontManagerPanel panel = new FontManagerPanel(StringLookup.StringDecoder.decode(-24335), this.settings, CategoriesImportPanel.getFontFamilies(this.owner),
                CategoriesImportPanel.getFileManager(this.owner), CategoriesImportPanel.getRecentFiles(this.owner));

        // Stored on the settings dialog only after construction has finished.
        CategoriesImportPanel.setFontListPanel(this.owner, panel); //Set the panel on the settings dialog...
    }
}
