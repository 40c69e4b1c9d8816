/*
 * On every action event, toggles tooltips through ThemesMenu.invokeToggleToolTips for the menu
 * bound at construction; the event is ignored.
 */
package com.views.generateIndex;

class PanelActionListener implements java.awt.event.ActionListener
{
    PanelActionListener( ThemesMenu menu )
    {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        ThemesMenu.invokeToggleToolTips( this.menu );
    }

    final ThemesMenu menu;
}
