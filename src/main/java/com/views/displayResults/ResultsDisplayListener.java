/*
 * Calls DisplayResultsPanel.showResults for the panel captured at construction whenever its
 * component fires an action; the event is not read.
 */
package com.views.displayResults;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResultsDisplayListener implements ActionListener {

    final DisplayResultsPanel owner;

    ResultsDisplayListener(DisplayResultsPanel theOwner) {
        owner = theOwner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        DisplayResultsPanel.showResults(owner);
    }
}
