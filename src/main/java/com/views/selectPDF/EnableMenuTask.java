package com.views.selectPDF;

/** Re-enables a component of the frame held by the given worker. */
class EnableMenuTask implements Runnable {

    final SelectPdfGenerateWorker worker;

    EnableMenuTask(SelectPdfGenerateWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        // Looks the frame up through the worker when run, not when constructed.
        PdfSelectionFrame.getEnableItem(SelectPdfGenerateWorker.getDialog(worker)).setEnabled(true);
    }

}
