/*
 * When run, fetches the menu's owner and calls removeToolTips on it, then addToolTips, so the two
 * always happen in that order.
 */
package com.views.generateIndex;

class PanelToolTipRefresher implements Runnable
{
    PanelToolTipRefresher( ThemesMenu menu )
    {
        this.menu = menu;
    }

    @Override
    public final void run()
    {
        ThemesMenu.getOwner( this.menu ).removeToolTips();
        ThemesMenu.getOwner( this.menu ).addToolTips();
    }

    final ThemesMenu menu;
}
