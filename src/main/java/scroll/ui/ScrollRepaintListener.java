/*
 * Lays out and repaints the owner on each adjustment event, so children follow the new scroll
 * value.
 */
package scroll.ui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollRepaintListener implements AdjustmentListener {

	final WordStore	owner;

	ScrollRepaintListener(WordStore owner) {
		this.owner = owner;
	}

	@Override
	public final void adjustmentValueChanged(AdjustmentEvent evt) {
		// Layout runs before repaint so that painting uses the moved positions.
		owner.doLayout();
		owner.repaint();
	}
}
