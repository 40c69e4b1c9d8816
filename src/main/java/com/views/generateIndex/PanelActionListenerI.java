/*
 * Hands each action event, unchanged, to ThemesMenu.invokePreviewTheme so the menu can tell from
 * the event which choice fired.
 */
package com.views.generateIndex;

class PanelActionListenerI implements java.awt.event.ActionListener
{
    PanelActionListenerI( ThemesMenu menu )
    {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        ThemesMenu.invokePreviewTheme( this.menu, event );
    }

    final ThemesMenu menu;
}
