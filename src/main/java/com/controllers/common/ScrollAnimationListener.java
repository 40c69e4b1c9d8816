package com.controllers.common;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.Timer;

/**
 * 
 * Provides animation to scrolling for a JList.  
 * <p>
 * 
 */
class ScrollAnimationListener implements ActionListener {

    final ProjectController controller;
    private final Rectangle startBounds;
    private final Rectangle targetBounds;
    private final JList list;
    private final int index;

    ScrollAnimationListener(ProjectController controller, Rectangle startBounds, Rectangle targetBounds, JList list,
        int index) {
        this.controller = controller;
        this.startBounds = startBounds;
        this.targetBounds = targetBounds;
        this.list = list;
        this.index = index;
    }

    // Animation logic
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {

        // The timer is the event source, so this listener can stop it once the scroll is done.
        Timer timer = (Timer) actionEvent.getSource();
        // Each tick moves targetBounds half the remaining gap toward startBounds, at least 1
        // pixel; start 0 and target 100 give 50, 25, 13, 7, 4, 2, 1, 0. The caller's rectangle is
        // changed in place.
        if (startBounds.y < targetBounds.y && timer.isRunning()) {

            // Exponential scroll time
            int step = Math.max(1, (targetBounds.y - startBounds.y) / 2);
            // Provide the scroll a hint about where we want to go...
            targetBounds.y -= step;
            list.scrollRectToVisible(targetBounds);

            // Adds to the selection rather than replacing it, so other selected rows stay
            // selected.
            list.addSelectionInterval(index, index);

        } else if (startBounds.y > targetBounds.y && timer.isRunning()) {

            // Exponential scroll time
            int step = Math.max(1, (startBounds.y - targetBounds.y) / 2);
            // Provide the scroll a hint about where we want to go...
            targetBounds.y += step;
            list.scrollRectToVisible(targetBounds);

            list.addSelectionInterval(index, index);

        } else {
            // Stops once both y values are equal, or if the timer was already stopped elsewhere.
            timer.stop();
        }

    }

}
