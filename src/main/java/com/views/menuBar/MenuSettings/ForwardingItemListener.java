/*
 * Item listener that passes the stored ActionPanel and each item event to ActionPanel's static
 * handleItemStateChanged method.
 */
package com.views.menuBar.MenuSettings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ForwardingItemListener implements ItemListener {

    final ActionPanel target;

    ForwardingItemListener(ActionPanel actionPanel) {
        super();
        target = actionPanel;
    }
    @Override
    public final void itemStateChanged(final ItemEvent ev) {
        ActionPanel.handleItemStateChanged(target, ev);
    }
}
