/*
 * Resize listener for a LineNumberRuler. Each resize revalidates the ruler, so its preferred size
 * is recomputed, and then repaints it.
 */
package com.controllers.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

@SuppressWarnings("serial")
class ResizeRepaintListener extends ComponentAdapter {

	final LineNumberRuler ui;

	ResizeRepaintListener(LineNumberRuler aNumberRuler) {
		this.ui = aNumberRuler;
	}

	@Override
	public final void componentResized(ComponentEvent e) {
		ui.revalidate();
		ui.repaint();
	}
}
