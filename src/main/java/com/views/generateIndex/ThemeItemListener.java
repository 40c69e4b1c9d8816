/*
 * Action listener that passes the event itself to ThemesMenu.invokePreviewTheme, because the
 * preview reads the theme name from the event's source item.
 */
package com.views.generateIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThemeItemListener implements ActionListener 
{
    final ThemesMenu target;
    
    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        ThemesMenu.invokePreviewTheme(this.target, e);
    }

    ThemeItemListener(final ThemesMenu target)
    {
        this.target = target;
    }
}
