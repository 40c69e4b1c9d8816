/*
 * Registered by LookAndFeelManager.allowCombosScrolling as a toolkit-wide listener for mouse wheel
 * events. It picks out wheel events whose source is a JScrollPane with one fixed name and hands
 * each to every wheel listener that pane has. It then consumes the event.
 */
package com.controllers.common;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JScrollPane;

class ComboWheelScrollForwarder implements AWTEventListener {

	    final LookAndFeelManager lookAndFeelManager;

	    ComboWheelScrollForwarder(LookAndFeelManager lookAndFeelManager) {
	        this.lookAndFeelManager = lookAndFeelManager;
	    }

	    /**
	     * Forwards mouse wheel events of the named scroll pane to its own wheel listeners.
	     */
	    @Override
	    public final void eventDispatched(AWTEvent event) {

	        // This runs for every wheel event in the application, so the type and name checks
	        // filter out everything else cheaply.
	        if (event instanceof MouseWheelEvent) {
	            Object source = event.getSource();

	            if (source instanceof JScrollPane) {
	                JScrollPane scrollPane = (JScrollPane) source;

	                // The null check comes first because getName returns null for unnamed
	                // components.
	                if ((scrollPane.getName() != null) && (scrollPane.getName().equals(Strings.StringDecoder.decode(66135)))) {
	                    MouseWheelEvent mouseWheelEvent = (MouseWheelEvent) event;
	                    for (MouseWheelListener mouseWheelListener : scrollPane.getListeners(MouseWheelListener.class)) {
	                        mouseWheelListener.mouseWheelMoved(mouseWheelEvent);
	                    }
	                    // Marking the event consumed lets later handlers that check isConsumed
	                    // skip it.
	                    mouseWheelEvent.consume();
	                }
	            }
	        }
	    }
	}
