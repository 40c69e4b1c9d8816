package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for one of the theme menu items.
 */
class ToolTipsItemListener implements ActionListener {

    final SelectPdfOwner owner;

    ToolTipsItemListener(final SelectPdfOwner aThis) {

        this.owner = aThis;
    }

    /**
     * Event forwarded to chooseTheme method.
     */
    @Override
    public final void actionPerformed(final ActionEvent evt) {
        // chooseTheme takes this item's text as the theme to apply.
        owner.chooseTheme(evt);
    }
}
