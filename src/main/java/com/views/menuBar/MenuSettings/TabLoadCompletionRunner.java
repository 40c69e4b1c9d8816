/*
 * Runs on the event thread after a TemplateLoadWorker finishes, takes the FontManagerPanel the
 * worker returned and makes it visible. Interruption, a failed background computation and running
 * out of memory are each only logged at debug level, and in those cases the panel is not shown.
 */
package com.views.menuBar.MenuSettings;

import java.util.concurrent.ExecutionException;

class TabLoadCompletionRunner implements Runnable {
    final TemplateLoadWorker worker;

    TabLoadCompletionRunner(TemplateLoadWorker worker) {
        this.worker = worker;
    }

    public final void run() {
        try {
            ((FontManagerPanel) this.worker.get()).setVisible(true);
        } catch (InterruptedException e) {
            CategoriesImportPanel.log.debug(StringKeys.StringLookup.lookup(2627));
        } catch (ExecutionException e) {
            CategoriesImportPanel.log.debug(StringKeys.StringLookup.lookup(2654));
        } catch (OutOfMemoryError e) {
            CategoriesImportPanel.log.debug(StringKeys.StringLookup.lookup(2698));
        }

    }
}
