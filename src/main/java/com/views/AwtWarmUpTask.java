/*
 * Shows, then at once hides, a new empty JFrame; Loader.runCommandLine queues it.
 */
package com.views;

import javax.swing.JFrame;

class AwtWarmUpTask implements Runnable {

    @Override
    public final void run() {
        JFrame frame = new JFrame();
        frame.setVisible(true);
        frame.setVisible(false);
    }
}
