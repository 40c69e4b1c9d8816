package com.controllers.common;

import java.util.TimerTask;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Timer task that schedules a visibility update of a JLabel on each tick and hides the label once the given
 * number of ticks has passed.
 */
class HideLabelTask extends TimerTask {
    private final int initialDelay = 1;

    private JLabel label;
    private int ticks = 0;
    private int totalTicks;
    private int delay = 1;

    public HideLabelTask(JLabel label, int ticks, int delay) {
        this.label = label;
        this.totalTicks = ticks;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // Ticks count from 0. With totalTicks = 3, updates are queued on runs 0, 1 and 2, and the
        // fourth run hides the label and cancels the task.
        if (ticks < totalTicks) {
            SwingUtilities.invokeLater(new ProjectSaveVisibilityTask(this));
        } else {
            cancel();
            label.setVisible(false);
        }
        // The queued update runs later on the event thread, so getTicks may already return the
        // incremented count.
        ticks++;
    }

    /**
     * Static accessors let ProjectSaveVisibilityTask read this task's state.
     */
    static final int getDelay(HideLabelTask task) {
        return task.delay;
    }

    static final JLabel getLabel(HideLabelTask task) {
        return task.label;
    }

    static final int getTicks(HideLabelTask task) {
        return task.ticks;
    }
}
