package com.views.selectPDF;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingWorker;

import com.views.GlobalState;

/**
 * SwingWorker that applies a theme on the event thread when it is done,
 * then re-enables and raises the frame.
 */
class ThemeFixWorker extends SwingWorker<Void, Void> {

    final SelectPdfOwner owner;
    private final String themeName;
    private final JFrame frame;

    ThemeFixWorker(SelectPdfOwner owner, String themeName, JFrame frame) {
        this.owner = owner;
        this.themeName = themeName;
        this.frame = frame;
    }

    @Override
    public final Void doInBackground() {
        return null;
    }

    @Override
    protected final void done() {
        // This setting is global. Every JDialog created after it, from anywhere in the program,
        // gets platform window decorations instead of look-and-feel ones.
        JDialog.setDefaultLookAndFeelDecorated(false);
        GlobalState.showLoadingDialog();
        // The theme is applied before owner.fixThemeProblems, and both run while the loading
        // dialog is shown.
        SelectPdfOwner.invokeApplyTheme(owner, themeName);
        owner.fixThemeProblems();
        GlobalState.hideLoadingDialog();
        // The frame is re-enabled and raised only after the loading dialog is hidden.
        frame.setEnabled(true);
        frame.toFront();
        super.done();
    }
}
