/*
 * When its component gains focus, calls DisplayResultsPanel.onResultsFocus with the stored panel;
 * losing focus keeps FocusAdapter's empty default.
 */
package com.views.displayResults;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ResultsFocusListener extends FocusAdapter {

    final DisplayResultsPanel owner;

    ResultsFocusListener(DisplayResultsPanel theOwner) {
        super();
        owner = theOwner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        DisplayResultsPanel.onResultsFocus(owner);
    }
}
