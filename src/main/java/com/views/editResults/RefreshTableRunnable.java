/*
 * Runnable posted through invokeLater by ImportWordsWorker that refills the view's table with the
 * IDs of its currently selected rows, reaching the view through the worker.
 */
package com.views.editResults;

class RefreshTableRunnable implements Runnable {
final ImportWordsWorker fillTableAfterFilteringIt;
     RefreshTableRunnable(ImportWordsWorker fillTableAfterFilteringIt) {
        this.fillTableAfterFilteringIt = fillTableAfterFilteringIt;
     }
     
      @Override
    public final void run() {
        fillTableAfterFilteringIt.view.fillTableAfterFilteringIt(fillTableAfterFilteringIt.view.getWordsIDsOfAllSelectedRows(), null, true);
    }
}
