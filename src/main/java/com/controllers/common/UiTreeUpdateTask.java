package com.controllers.common;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A task that updates the user interface of a frame.
 */
class UiTreeUpdateTask implements Runnable {

    final LookAndFeelManager owner;

    private final JFrame frame;

    UiTreeUpdateTask(final LookAndFeelManager inputOwner, final JFrame inputFrame) {

        this.owner = inputOwner;
        this.frame = inputFrame;

    }

    /**
     * Updates the component tree UI of the frame.
     */
    @Override
    public final void run() {

        // Swing requires this on the event dispatch thread, so the task belongs on
        // SwingUtilities.invokeLater or similar.
        SwingUtilities.updateComponentTreeUI(frame);
    }
}
