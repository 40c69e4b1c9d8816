/*
 * Its background step does nothing and returns null, so all the work happens in done, which
 * SwingWorker runs on the event dispatch thread.
 */
package com.views.generateIndex;

class ThemeFixWorker extends javax.swing.SwingWorker
{
    ThemeFixWorker( ThemesMenu menu, String themeName, javax.swing.JFrame frame )
    {
        super();
        this.menu = menu;
        this.themeName = themeName;
        this.frame = frame;
    }

    @Override
    public final Void doInBackground()
    {
        return null;
    }

    @Override
    protected final void done()
    {
        // The loading dialog stays up while the theme is changed and repaired; only then is the
        // frame re-enabled and brought forward.
        com.views.GlobalState.showLoadingDialog();
        ThemesMenu.invokeChangeTheme( this.menu, this.themeName );
        this.menu.fixThemeProblems();
        com.views.GlobalState.hideLoadingDialog();
        this.frame.setEnabled( true );
        this.frame.toFront();
        super.done();
    }

    final ThemesMenu menu;
    private final String themeName;
    private final javax.swing.JFrame frame;
}
