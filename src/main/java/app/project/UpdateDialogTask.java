/*
 * Queued by UpdateChecker2 when the fetched line differs from the program version. On the event
 * thread, it hides the owner's wait dialog, builds a ProjectMenu from the parent frame and the
 * stored update note, saves it on the owner with setMenuBar, and makes it visible.
 */
package app.project;

import com.views.menuBar.ProjectMenu;

import javax.swing.JDialog;
import javax.swing.JFrame;

class UpdateDialogTask
    implements Runnable
{
    private final JFrame frame;
    final UpdateChecker2 checker;
    @Override
    public final void run()
    {
        if(UpdateChecker.getWaitDialog(UpdateChecker2.getOwner(checker)) != null)
            UpdateChecker.getWaitDialog(UpdateChecker2.getOwner(checker)).setVisible(false);
        JDialog.setDefaultLookAndFeelDecorated(true);
        // The note is read when run executes; the worker stops reading right after queuing this
        // task, so it holds the line that differed.
        UpdateChecker.setMenuBar(UpdateChecker2.getOwner(checker), new ProjectMenu(frame, UpdateChecker.getUpdateNote(UpdateChecker2.getOwner(checker))));
        UpdateChecker.getMenuBar(UpdateChecker2.getOwner(checker)).setVisible(true);
    }

    UpdateDialogTask(UpdateChecker2 updateChecker2, JFrame frame1)
    {
        checker = updateChecker2;
        frame = frame1;
    }
}
