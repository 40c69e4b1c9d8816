/*
 * Turns mouse wheel motion into a new value on the owner's scroll bar.
 */
package scroll.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JScrollBar;

class ScrollWheelListener implements MouseWheelListener {

	final WordStore	owner;

	ScrollWheelListener(WordStore owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseWheelMoved(MouseWheelEvent e) {
		JScrollBar sb = this.owner.getScrollBar();
		// Block scrolling moves one block increment in the wheel's direction; unit scrolling
		// multiplies getUnitsToScroll by the unit increment, so 3 × 16 gives 48.
		int delta = e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL
				? (e.getWheelRotation() < 0 ? -1 : 1) * sb.getBlockIncrement()
				: e.getUnitsToScroll() * sb.getUnitIncrement();
		sb.setValue(sb.getValue() + delta);
		// Consuming marks the event as handled.
		e.consume();

	}
}
