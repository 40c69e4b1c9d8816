/*
 * Runnable that sets the dialog's progress bar to a value fixed at construction, leaving both
 * labels untouched.
 */
package com.views.generatingIndexProgress;

class ProgressValueUpdater implements Runnable {
    final GeneratingIndexDialog dialog;
    private final int value;

    ProgressValueUpdater(GeneratingIndexDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public final void run() {
        GeneratingIndexDialog.getProgressBar(dialog).setValue(value);
    }
}
