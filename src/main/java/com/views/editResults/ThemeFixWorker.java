/*
 * SwingWorker whose background step does nothing, so all theme work happens in done, which Swing
 * runs on the event thread after that step returns.
 */
package com.views.editResults;

import javax.swing.SwingWorker;

import com.views.GlobalState;

class ThemeFixWorker extends SwingWorker<Void, Void> {
final ThemesMenu menu;
private final String themeName;

    ThemeFixWorker(ThemesMenu menu, String themeName) {
        this.menu = menu;
        this.themeName = themeName;
    }
    
    @Override
    public final Void doInBackground() {
        return null;
    }
       
      @Override
      protected final void done() {
        // Order matters: the loading dialog covers theme application and fixes, then closes before
        // the parent frame is re-enabled and raised.
        GlobalState.showLoadingDialog();
        ThemesMenu.invokeApplyTheme(menu, themeName);
        menu.fixThemeProblems();
        GlobalState.hideLoadingDialog();
        EditResultsView.getParentFrame(ThemesMenu.getMenuComponentOf(menu)).setEnabled(true);
        EditResultsView.getParentFrame(ThemesMenu.getMenuComponentOf(menu)).toFront();
        super.done();
      }
}
