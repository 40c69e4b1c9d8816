/*
 * Every list selection change, including events with valueIsAdjusting set, calls
 * SelectionActionHandler.onSelectionChanged for the stored handler.
 */
package com.views.menuBar.MenuSettings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListSelectionHandler implements ListSelectionListener {

    ListSelectionHandler(SelectionActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void valueChanged(ListSelectionEvent e) {
        SelectionActionHandler.onSelectionChanged(this.handler);
    }

    final SelectionActionHandler handler;
}
