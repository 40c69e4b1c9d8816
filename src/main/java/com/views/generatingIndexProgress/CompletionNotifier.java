/*
 * Updates the indexing dialog after the background worker finishes without an error. It relabels
 * the action button and gives it new icons, beeps, and, when tooltips are enabled, rewrites the
 * tooltip text and repositions it. Every dialog access goes through the worker it was built with.
 */
package com.views.generatingIndexProgress;

import com.views.GlobalState;

import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import strings.StringDecoder;

class CompletionNotifier implements Runnable {
    final PdfIndexWorker task;

    CompletionNotifier(PdfIndexWorker task) {
        this.task = task;
    }

    /**
     * Runs on the event dispatch thread once the indexing worker has finished.
     */
    @Override
    public final void run() {

        // All four button changes go through the worker's dialog; the pressed and rollover states
        // load the same icon resource.
        GeneratingIndexDialog.getActionButton(PdfIndexWorker.getDialog(task)).setText(GeneratingIndexDialog.bundle.getString(StringDecoder.decode(2577)));
        GeneratingIndexDialog.getActionButton(PdfIndexWorker.getDialog(task)).setIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(7247))));
        GeneratingIndexDialog.getActionButton(PdfIndexWorker.getDialog(task)).setPressedIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(7263))));
        GeneratingIndexDialog.getActionButton(PdfIndexWorker.getDialog(task)).setRolloverIcon(new ImageIcon(getClass().getResource(StringDecoder.decode(7263))));
        Toolkit.getDefaultToolkit().beep();
        if (GlobalState.isShowToolTips()) {
            // The cast assumes the tooltip's contents component is a JLabel; refreshLocation is
            // called after the text change so the tooltip is placed for the new text.
            JLabel tooltipLabel = (JLabel) GeneratingIndexDialog.getToolTip(PdfIndexWorker.getDialog(task)).getContents();
            tooltipLabel.setText(GeneratingIndexDialog.bundle.getString(StringDecoder.decode(28762)));
            GeneratingIndexDialog.getToolTip(PdfIndexWorker.getDialog(task)).refreshLocation();
        }
    }

}
