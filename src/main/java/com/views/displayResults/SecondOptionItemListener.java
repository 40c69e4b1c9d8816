/*
 * Passes every item state change, both selection and deselection, with its event to
 * DisplayResultsPanel.onSecondOptionItemChanged for the stored panel.
 */
package com.views.displayResults;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SecondOptionItemListener implements ItemListener {

    final DisplayResultsPanel owner;

    SecondOptionItemListener(DisplayResultsPanel theOwner) {
        owner = theOwner;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        DisplayResultsPanel.onSecondOptionItemChanged(owner, evt);
    }
}
