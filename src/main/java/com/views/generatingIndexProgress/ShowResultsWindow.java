/*
 * Shows the window built by ResultsWindowLoader, resizes it, and passes it to the main window's
 * projectNeedSaving. Each step calls get again; because the worker has finished when this runs,
 * get returns the finished result without blocking. Interruption, a failed build and running out
 * of memory are only logged, and the window then stays hidden.
 */
package com.views.generatingIndexProgress;

import com.views.editResults.EditResultsView;

import java.util.concurrent.ExecutionException;

import javax.swing.JFrame;

import strings.StringDecoder;

class ShowResultsWindow implements Runnable {
    final ResultsWindowLoader worker;

    ShowResultsWindow(ResultsWindowLoader worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        try {
            ((EditResultsView) worker.get()).setVisible(true);
            ((EditResultsView) worker.get()).resizeWindow();
            GeneratingIndexDialog.getMainWindow(ResultsWindowLoader.getDialog(worker)).projectNeedSaving((JFrame) worker.get());
        } catch (InterruptedException ex) {
            GeneratingIndexDialog.logger.debug(StringDecoder.decode(2627));
        } catch (ExecutionException ex) {
            GeneratingIndexDialog.logger.debug(StringDecoder.decode(2654));
        } catch (OutOfMemoryError ex) {
            GeneratingIndexDialog.logger.debug(StringDecoder.decode(2698));
        }
    }
};
