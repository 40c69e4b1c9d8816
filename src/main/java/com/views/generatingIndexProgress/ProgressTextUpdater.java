/*
 * Captures a progress value and two texts at construction. When run, it writes them to the
 * dialog's progress bar, main label and detail label, in that order; the final fields keep the
 * snapshot fixed between posting and running.
 */
package com.views.generatingIndexProgress;

class ProgressTextUpdater implements Runnable {
    final GeneratingIndexDialog dialog;
    private final int value;
    private final String text;
    private final String detailText;

    ProgressTextUpdater(GeneratingIndexDialog dialog, int value, String text, String detailText) {
        this.dialog = dialog;
        this.value = value;
        this.text = text;
        this.detailText = detailText;
    }

    @Override
    public final void run() {
        GeneratingIndexDialog.getProgressBar(dialog).setValue(value);
        GeneratingIndexDialog.getTextLabel(dialog).setText(text);
        GeneratingIndexDialog.getDetailLabel(dialog).setText(detailText);
    }
}
