/*
 * Action adapter that passes each action event unchanged to ThemesMenu.invokeThemeItemClicked with
 * its menu.
 */
package com.views.editResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThemeMenuItemListener implements ActionListener {
final ThemesMenu menu;
   
    ThemeMenuItemListener(ThemesMenu menu) {
        this.menu = menu;
    }
    
    @Override
      public final void actionPerformed(ActionEvent e) {
         ThemesMenu.invokeThemeItemClicked(menu, e);
      }
}
