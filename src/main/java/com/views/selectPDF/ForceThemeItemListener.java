/*
 * Hands each action event to the owning menu's chooseTheme, which casts the source to
 * JRadioButtonMenuItem and uses its text as the theme name.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForceThemeItemListener implements ActionListener {

    final SelectPdfOwner owner;

    ForceThemeItemListener(final SelectPdfOwner aThis) {

        this.owner = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        owner.chooseTheme(evt);
    }
}
