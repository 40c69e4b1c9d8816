/*
 * Opens the problem-report dialog through HelpMenu.invokeShowSettingsDialog whenever its item
 * fires; the action event is not used.
 */
package com.views.generateIndex;

class HelpMenuSettingsListener implements java.awt.event.ActionListener
{
    HelpMenuSettingsListener( HelpMenu menu )
    {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed( java.awt.event.ActionEvent event )
    {
        HelpMenu.invokeShowSettingsDialog( this.menu );
    }

    final HelpMenu menu;
}
