/*
 * Window listener that sends the opened event to QueryBuilderDialog.callInitToolTips and the
 * closing request to callCloseWindow, each with the owning dialog; other window events are
 * ignored.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class QueryBuilderWindowListener extends WindowAdapter {
    final QueryBuilderDialog owner;
    QueryBuilderWindowListener(QueryBuilderDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
	public final void windowOpened(WindowEvent evt) {
        QueryBuilderDialog.callInitToolTips(owner);
    }

    @Override
	public final void windowClosing(WindowEvent evt) {
        QueryBuilderDialog.callCloseWindow(owner);
    }
}
