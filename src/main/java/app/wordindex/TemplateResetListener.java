/*
 * On any action, it applies an empty label ID to the selected words through the controller;
 * TemplateSelectListener passes the chosen item's name instead.
 */
package app.wordindex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TemplateResetListener implements ActionListener {

    final WordLabelMenuController settings;

    TemplateResetListener(WordLabelMenuController settings) {
        this.settings = settings;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String labelID = "";
        WordLabelMenuController.applyLabelToSelectedWords(settings, labelID);
    }
}
