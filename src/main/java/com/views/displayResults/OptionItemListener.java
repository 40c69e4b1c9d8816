/*
 * Passes every item state change, both selection and deselection, with its event to
 * DisplayResultsPanel.onOptionItemChanged for the stored panel.
 */
package com.views.displayResults;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionItemListener implements ItemListener {

    final DisplayResultsPanel owner;

    OptionItemListener(DisplayResultsPanel theOwner) {
        owner = theOwner;
    }

    @Override
    public final void itemStateChanged(java.awt.event.ItemEvent evt) {
        DisplayResultsPanel.onOptionItemChanged(owner, evt);
    }
}
