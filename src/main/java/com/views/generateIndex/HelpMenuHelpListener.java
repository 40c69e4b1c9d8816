/*
 * Opens the license dialog through HelpMenu.invokeHelp each time its item fires; the action event
 * is not examined.
 */
package com.views.generateIndex;

class HelpMenuHelpListener implements java.awt.event.ActionListener
{
    HelpMenuHelpListener( HelpMenu menu )
    {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        HelpMenu.invokeHelp( this.menu );
    }

    final HelpMenu menu;
}
