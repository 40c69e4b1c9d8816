/*
 * Timer callback that animates scrolling in a text component. Each tick moves the target rectangle
 * half the remaining distance toward the source's y and scrolls it into view. Once the two y
 * values meet, it places the caret and stops the timer.
 */
package com.controllers.common;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

class SmoothScrollListener implements ActionListener {
	
	final ProjectController owner;
	
	private final Rectangle sourceRect;
	private final Rectangle targetRect;
	private final JTextComponent textComponent;
	private final Element element;
	
	SmoothScrollListener(ProjectController aController, Rectangle steppedRect, Rectangle visibleRect, JTextComponent aTextArea, Element elementAt) {
		this.owner = aController;
		this.sourceRect = steppedRect;
		this.targetRect = visibleRect;
		this.textComponent = aTextArea;
		this.element = elementAt;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {

		int stepDecrement = 1;

		Timer timer = (Timer) ae.getSource();

		// Move up by half the remaining distance:
		if (sourceRect.y < targetRect.y && timer.isRunning()) {
			// Halving with a floor of 1 shrinks each step yet always arrives. A gap of 100 moves
			// by 50, 25, 12, 6, 3, 2, 1 and 1, and then the timer stops.
			stepDecrement = Math.max(1, (targetRect.y - sourceRect.y) / 2);

			targetRect.y -= stepDecrement;

			textComponent.scrollRectToVisible(targetRect);

			// Move down by half the remaining distance:
		} else if (sourceRect.y > targetRect.y && timer.isRunning()) {
			stepDecrement = Math.max(1, (sourceRect.y - targetRect.y) / 2);

			targetRect.y = targetRect.y + stepDecrement;

			textComponent.scrollRectToVisible(targetRect);

		} else {
			// Place caret at the start of the element:
			textComponent.setCaretPosition(element.getStartOffset());

			// Also reached whenever the timer is no longer running, so the caret is still placed
			// then.
			timer.stop();
		}

	}

}
