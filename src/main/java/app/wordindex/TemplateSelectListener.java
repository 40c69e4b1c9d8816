/*
 * On any action, it reads the label ID from the name of the radio-button menu item that fired and
 * applies that ID to the selected words through the controller.
 */
package app.wordindex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

class TemplateSelectListener implements ActionListener {

    final WordLabelMenuController settings;

    TemplateSelectListener(WordLabelMenuController settings) {
        this.settings = settings;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The cast requires this listener to be attached only to JRadioButtonMenuItem sources.
        // trim drops surrounding spaces, and a null item name would throw here.
        JRadioButtonMenuItem templateItem = (JRadioButtonMenuItem) e.getSource();
        String labelID = templateItem.getName().trim();
        WordLabelMenuController.applyLabelToSelectedWords(settings, labelID);
    }
}
