/*
 * Hands each action event unchanged to SelectPdfOwner.invokeChooseTheme for the stored owner. It
 * behaves the same as ThemeActionForwarder.
 */
package com.views.selectPDF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards action events to SelectPdfOwner.invokeChooseTheme.
 */
class ThemeEventForwarder implements ActionListener {

    final SelectPdfOwner owner;

    ThemeEventForwarder(SelectPdfOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SelectPdfOwner.invokeChooseTheme(owner, e);
    }
}
