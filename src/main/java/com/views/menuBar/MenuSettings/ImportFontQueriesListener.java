/*
 * On an action event, triggers FontQueryEditorDialog.callImportFontQueries for the dialog this
 * listener was created with, passing no details of the event itself.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportFontQueriesListener implements ActionListener {
    final FontQueryEditorDialog owner;

    ImportFontQueriesListener(FontQueryEditorDialog owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        FontQueryEditorDialog.callImportFontQueries(this.owner);
    }
}
