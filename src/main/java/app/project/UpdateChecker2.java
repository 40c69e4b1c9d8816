/*
 * Runs an update check on a SwingWorker thread. If UpdateChecker.runLicenseCheck returns true, the
 * check stops as though the connection were lost. Otherwise it reads text through the owner's
 * proxy connection factory, compares the first non-empty line with the program version, and queues
 * the result for the event dispatch thread. Each network failure type goes to its own dismisser
 * task, which carries the close flag. Results are stored on the owning UpdateChecker through its
 * static accessors, and UpdateDialogTask reads them back through getOwner.
 */
package app.project;

import app.settings.SettingsManager;
import app.strings.StringDecoder;

import com.views.GlobalState;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Calendar;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

class UpdateChecker2 extends SwingWorker
{
    private final JFrame frame;
    final UpdateChecker owner;
    /**
     * When true, a matching version queues no notice; the flag is also passed to each dismisser.
     */
    private final boolean close;
    @Override
    public final Void doInBackground()
    {
        try
        {
            // handled the same way as a lost connection
            if(UpdateChecker.runLicenseCheck(owner))
                throw new java.net.SocketException();
            // This first connection is used only for its HTTP status code; its body is never read.
            HttpURLConnection hresp = (HttpURLConnection)UpdateChecker.getProxyConnectionFactory(owner).getConnectionObject(UpdateChecker.getStatusMessage(owner));
            if(hresp.getResponseCode() != 200){
                // A non-200 reply overwrites the status message, and the next line reads it again
                // as the argument to getConnectionObject.
                UpdateChecker.setStatusMessage(owner, UpdateChecker.pathsBundle.getString(StringDecoder.decode(20985)) + UpdateChecker.pathsBundle.getString(StringDecoder.decode(66062)));
            }
            // The second connection is the one that is read, and it is the only one given the
            // 40-second connect timeout.
            URLConnection connection = UpdateChecker.getProxyConnectionFactory(owner).getConnectionObject(UpdateChecker.getStatusMessage(owner));
            connection.setConnectTimeout(40000);
            connection.setAllowUserInteraction(false);
            connection.connect();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // the first non-empty line is compared with the running version
            do
            {
                // Each line read is stored on the owner, so UpdateDialogTask later sees the line
                // that differed from the version.
                UpdateChecker.setUpdateNote(owner, reader.readLine());
                // At end of stream with no non-empty line, no dialog is queued, but the month is
                // still saved.
                if(UpdateChecker.getUpdateNote(owner) == null)
                    break;
                // continue jumps to the always-true loop condition, so blank lines are skipped and
                // the next line is read.
                if(UpdateChecker.getUpdateNote(owner).equals(""))
                    continue;
                if(!UpdateChecker.getUpdateNote(owner).equalsIgnoreCase(GlobalState.getProgramVersion()))
                    SwingUtilities.invokeLater(new UpdateDialogTask(this, frame));
                else{
                if(UpdateChecker.getWaitDialog(owner) != null)
                    UpdateChecker.getWaitDialog(owner).setVisible(false);
                if(!close)
                SwingUtilities.invokeLater(new UpdateFailureNotifier(this, frame));
                }
                // Stops after the first non-empty line, so later lines are never read.
                break;
            } while(true);
            reader.close();
            // The settings object is created on first use and shared through UpdateChecker.
            if(UpdateChecker.getUserSettings() == null)
                UpdateChecker.setUserSettings(new SettingsManager());
            // Calendar months are zero-based
            int cmonth = 1 + Calendar.getInstance().get(2);
            // Field 2 is Calendar.MONTH, so in March get(2) gives 2 and "3" is saved. This runs
            // only when no exception was thrown.
            UpdateChecker.getUserSettings().saveLastMonthUpdatesChecked(String.valueOf(cmonth));
        }
        catch(SocketException e)
        {
            SwingUtilities.invokeLater(new NoUpdateDismisser(this, close));
        }
        catch(SocketTimeoutException e)
        {
            SwingUtilities.invokeLater(new UpdateSuccessDismisser(this, close));
        }
        catch(UnknownHostException e)
        {
            SwingUtilities.invokeLater(new UpdateErrorDismisser(this, close));
        }
        catch(FileNotFoundException e)
        {
            SwingUtilities.invokeLater(new UpdateCancelDismisser(this, close));
        }
        catch(MalformedURLException murle)
        {
            if(UpdateChecker.getWaitDialog(owner) != null)
                UpdateChecker.getWaitDialog(owner).setVisible(false);
            murle.printStackTrace();
        }
        catch(IOException e)
        {
            if(UpdateChecker.getWaitDialog(owner) != null)
                UpdateChecker.getWaitDialog(owner).setVisible(false);
            e.printStackTrace();
        }
        finally
        {
            // Runs on every exit path, so the frame is re-enabled and raised even after a failure.
            if(UpdateChecker.getWaitDialog(owner) != null)
                UpdateChecker.getWaitDialog(owner).setVisible(false);
            JDialog.setDefaultLookAndFeelDecorated(true);
            frame.setEnabled(true);
            frame.toFront();
        }
        return null;
    }
    UpdateChecker2(UpdateChecker checker, JFrame parentFrame, boolean closeFlag)
    {
        super();
        owner = checker;
        frame = parentFrame;
        close = closeFlag;
    }

    /**
     * Static accessor that lets UpdateDialogTask reach the owning UpdateChecker.
     */
    static final UpdateChecker getOwner(UpdateChecker2 checker)
    {
        return checker.owner;
    }
}
