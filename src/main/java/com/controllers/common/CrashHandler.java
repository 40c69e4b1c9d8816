/*
 * Handles exceptions that no thread caught. It joins the exception's class name and stack frames
 * into one text, then tests decoded strings against that text, the thread's handler class name and
 * a system property. The first matching branch wins. It then only logs and prints the trace, shows
 * a platform-dependent error message and possibly exits, returns quietly, or asks the user whether
 * to open a problem report. Message texts come from the resource bundle that GlobalState holds.
 */
package com.controllers.common;

import com.views.GlobalState;
import com.views.menuBar.ProblemReportDialog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import strings.StringDecoder;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	static Logger log = Logger.getLogger(CrashHandler.class);
	/**
	 * Read once when this class loads, so a later bundle swap through GlobalState.loadBundleFile
	 * is not seen here.
	 */
	static ResourceBundle bundle = GlobalState.getBundle();

	@Override
	public final void uncaughtException(Thread t, Throwable e)
	{
		// Read on every crash; only the quiet-return branch below uses it.
		String property = System.getProperty(StringDecoder.decode(1675));
		// Each frame is followed by the separator, and the exception message is left out, so the
		// contains() tests match only the class name and frames.
		String exception = e.getClass().getName()+StringDecoder.decode(2178);
		for(int i=0; i<e.getStackTrace().length; i++)
			exception+=e.getStackTrace()[i].toString()+StringDecoder.decode(2178);
		{
			// Branch order matters: a trace that fits several tests gets only the first matching
			// branch.
			if(t.getUncaughtExceptionHandler().getClass().getName().equals(StringDecoder.decode(73109)))
			{
				log.debug(StringDecoder.decode(73149));
				e.printStackTrace();
			}
			else if(exception.contains(StringDecoder.decode(73169)) || exception.contains(StringDecoder.decode(73187)))
			{
				log.debug(StringDecoder.decode(73149));
				e.printStackTrace();
			}
			else if(exception.contains(StringDecoder.decode(73212)) && PlatformUtils.isMac())
			{
        		MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringDecoder.decode(73234)), bundle.getString(StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
				System.exit(0);
			}
			else if(t.getUncaughtExceptionHandler().getClass().getName().equals(StringDecoder.decode(73264)))
			{
        		if(PlatformUtils.isWin())
        			MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringDecoder.decode(1572)), bundle.getString(StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
    			else
    				MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringDecoder.decode(1592)), bundle.getString(StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}
			else if(exception.contains(StringDecoder.decode(73291)))
			{
				log.debug(StringDecoder.decode(73149));
				e.printStackTrace();
			}
			else if((property.contains(StringDecoder.decode(1700))||property.contains(StringDecoder.decode(1696))||property.contains(StringDecoder.decode(1704))) && exception.contains(StringDecoder.decode(73314)))
			{
				log.debug(StringDecoder.decode(73345));
				return;
			}
			else
			{
				e.printStackTrace();
				if(e.getClass().getCanonicalName().contains(StringDecoder.decode(73413)))
					MessageDialogs.showMessageDialogAndBeep(null, null, bundle.getString(StringDecoder.decode(73438)), bundle.getString(StringDecoder.decode(104)), JOptionPane.ERROR_MESSAGE);
				// Only a YES answer opens the report; any other choice, including closing the
				// dialog, ends handling here.
				int userChoice = MessageDialogs.showConfirmDialogAndBeep(null, null, bundle.getString(StringDecoder.decode(73459)), bundle.getString(StringDecoder.decode(104)), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
				if(userChoice==JOptionPane.YES_OPTION)
	            {
					StringWriter sw = new StringWriter();
					// Unlike the joined text above, this capture includes the message and any
					// cause chain, so the report gets the full trace.
					e.printStackTrace(new PrintWriter(sw));
	            	showErrorDialog(StringDecoder.decode(73484)+(e.getMessage()!=null ? StringDecoder.decode(26801)+e.getMessage() : ""), sw.toString());
	            }
				
			}
		}
	}
	/**
	 * Creates a new dialog on each call and raises it above other windows.
	 */
	private void showErrorDialog(String message, String content)
	{
		ProblemReportDialog bugReportDialog = new ProblemReportDialog(message, content);
	    bugReportDialog.setVisible(true);
	    bugReportDialog.toFront();
	}
}
