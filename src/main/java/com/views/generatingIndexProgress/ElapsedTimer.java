/*
 * Background thread that writes the elapsed time of an indexing run into a label about once per
 * second, until the progress bar reaches 100. The constructor starts the thread itself, so callers
 * must not call start again. A pause flag, set through setPauseTimer, does not stop the loop;
 * instead it shifts the start time forward so paused seconds are not counted.
 */
package com.views.generatingIndexProgress;

import com.views.GlobalState;

import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import strings.StringDecoder;

class ElapsedTimer extends Thread {
    static ResourceBundle messages = GlobalState.getBundle();
    private boolean paused = false;
    private long startTime = System.currentTimeMillis();
    JProgressBar progressBar;
    JLabel label;

    public ElapsedTimer(JProgressBar progressBar, JLabel label) {
        this.progressBar = progressBar;
        this.label = label;
        start();
    }

    @Override
    public final void run() {

        // The loop ends only once the bar's value reaches 100; until then the thread keeps waking
        // every second.
        while (progressBar.getValue() < 100) {
            synchronized (progressBar) {
                final long millis = System.currentTimeMillis() - startTime;
                long elapsedSeconds = millis / 1000;
                long elapsedMinutes = elapsedSeconds / 60;

                // Keeps only the seconds beyond whole minutes: for example, 125 seconds gives 2
                // minutes and 5 seconds.
                elapsedSeconds -= elapsedMinutes * 60;

                if (paused) {
                    // shift the start so the paused second is not counted
                    startTime += 1000;
                } else {
                    // Minutes appear only after at least one full minute has passed; before that,
                    // the label shows seconds alone.
                    if (elapsedMinutes > 0) {
                        label.setText(StringDecoder.decode(29151) + String.valueOf(elapsedMinutes) + StringDecoder.decode(30362) + messages.getString(StringDecoder.decode(30365)) + StringDecoder.decode(30372) + String.valueOf(elapsedSeconds) + StringDecoder.decode(30362) + messages.getString(StringDecoder.decode(30376)));
                    } else {
                        label.setText(StringDecoder.decode(29151) + String.valueOf(elapsedSeconds) + StringDecoder.decode(30362) + messages.getString(StringDecoder.decode(30376)));
                    }

                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setPauseTimer(boolean paused) {
        this.paused = paused;
    }
}
