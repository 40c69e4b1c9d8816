/*
 * Sends a user's problem report to a server as a URL-encoded form post. sendProblem joins the
 * user's description, a diagnostic block built from system properties, the current time and the
 * error details, and a block of GlobalState values. It then encodes two name-value pairs and posts
 * them through a connection from ProxyConnectionFactory to an address built from the paths bundle.
 * The server's reply is logged at debug level, and any failure leaves the method as the original
 * throwable.
 */
package app.project;

import app.settings.SettingsManager;

import com.controllers.common.ProxyConnectionFactory;
import com.views.GlobalState;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class ProblemReporter {

	//Initialize logger
	static Logger log = Logger.getLogger(ProblemReporter.class);

	//Resource bundle
	static ResourceBundle pathsBundle = GlobalState.getPathsFile();

	/**
	 * Each reporter owns its own factory, and sendProblem takes one connection from it per call.
	 */
	private ProxyConnectionFactory proxyConnectionFactory  = new ProxyConnectionFactory();

	/*****************************************************************************************************/
	public final void sendProblem(String userEmailAddress, String userDescription, String errorDetails) throws java.io.IOException {

		try {

			SettingsManager sm = new SettingsManager();
			// Reads the stored user settings so that the report can include the name of the
			// selected writing-index template.
			sm.readUserSettings(StringLookup.StringDecoder.lookup(23026));
			String selectedTemplate = sm.getWritingIndex().getSelectedTemplateName();

			String dateReported = "";
			String textSelected = "";
			// The value of one system property with each occurrence of a second property's value
			// doubled; it goes into the diagnostic block.
			String lineSep = System.getProperty(StringLookup.StringDecoder.lookup(1758)).replace(System.getProperty(StringLookup.StringDecoder.lookup(2346)),
			System.getProperty(StringLookup.StringDecoder.lookup(2346)) + System.getProperty(StringLookup.StringDecoder.lookup(2346)));

			String diagReport = StringLookup.StringDecoder.lookup(23046);
			diagReport = diagReport + StringLookup.StringDecoder.lookup(23076);
			diagReport = diagReport + StringLookup.StringDecoder.lookup(23089) + new Date().toString();
			diagReport = diagReport + StringLookup.StringDecoder.lookup(23098) + System.getProperty(StringLookup.StringDecoder.lookup(1712));
			diagReport = diagReport + StringLookup.StringDecoder.lookup(23106) + System.getProperty(StringLookup.StringDecoder.lookup(1675));
			diagReport = diagReport + StringLookup.StringDecoder.lookup(23122) + lineSep;
			diagReport = diagReport + StringLookup.StringDecoder.lookup(23136) + System.getProperty(StringLookup.StringDecoder.lookup(23148));
			diagReport = diagReport + StringLookup.StringDecoder.lookup(23161) + errorDetails;

			// reportStr below starts with this same text and ends with it, so the GlobalState
			// block has the same text on both sides.
			String reportingEnd = StringLookup.StringDecoder.lookup(23177);

			/********************** Get GlobalState values **************************/
			String reportStr = StringLookup.StringDecoder.lookup(23177);
			reportStr = reportStr + StringLookup.StringDecoder.lookup(23209);
			reportStr = reportStr + StringLookup.StringDecoder.lookup(23225) + GlobalState.getProgramVersion();
			reportStr += StringLookup.StringDecoder.lookup(23237) + GlobalState.isTrialVersion();

			// The customer email and activation code are added only when this is not a trial
			// version.
			if(!GlobalState.isTrialVersion()) {

				reportStr += StringLookup.StringDecoder.lookup(23247) + GlobalState.getCustomerEmail();
				reportStr += StringLookup.StringDecoder.lookup(23277) + GlobalState.getCustomerActivationCode();
			}

			reportStr += StringLookup.StringDecoder.lookup(23305) + GlobalState.getProgramTheme();
			reportStr += StringLookup.StringDecoder.lookup(23315) + selectedTemplate;
			reportStr += StringLookup.StringDecoder.lookup(23328) + GlobalState.isOpenProgramMaximized();
			reportStr += StringLookup.StringDecoder.lookup(23342) + GlobalState.isOpeningSavedProject();

			// The page count is added only when a PDF is loaded, so getNumberOfPages is never
			// called on null.
			if(GlobalState.getPdfFile() != null) {
				reportStr += StringLookup.StringDecoder.lookup(23369) + GlobalState.getPdfFile().getNumberOfPages();
			}

			reportStr += StringLookup.StringDecoder.lookup(23390) + GlobalState.getNumberOfPagesIndexed() + StringLookup.StringDecoder.lookup(23415) + GlobalState.getNumberOfPagesIndexFailed();
			reportStr += StringLookup.StringDecoder.lookup(23439) + GlobalState.getWordsIndexedCount() + StringLookup.StringDecoder.lookup(23457) + GlobalState.getWordsNotFoundCount();
			reportStr += reportingEnd;
			/********************** Get GlobalState values **************************/

			String messageBody = userDescription + StringLookup.StringDecoder.lookup(2178) + diagReport + reportStr;

			// Every name and value passes through URLEncoder with the same charset, so characters
			// such as '&' and '=' in the email or body are escaped and cannot split the form
			// pairs.
			String usageInfo = URLEncoder.encode(StringLookup.StringDecoder.lookup(23477), StringLookup.StringDecoder.lookup(13227)) + StringLookup.StringDecoder.lookup(23485)	+ URLEncoder.encode(userEmailAddress, StringLookup.StringDecoder.lookup(13227));
			usageInfo += StringLookup.StringDecoder.lookup(23487) + URLEncoder.encode(StringLookup.StringDecoder.lookup(23489), StringLookup.StringDecoder.lookup(13227)) + StringLookup.StringDecoder.lookup(23485) + URLEncoder.encode(messageBody, StringLookup.StringDecoder.lookup(13227));

			//Contact server
			String smsServer = pathsBundle.getString(StringLookup.StringDecoder.lookup(20985));
			smsServer = smsServer + pathsBundle.getString(StringLookup.StringDecoder.lookup(23497));
			URLConnection pi = proxyConnectionFactory.getConnectionObject(smsServer);

			// Connection attempts give up after 20000 ms (20 seconds); no read timeout is set
			// here.
			pi.setConnectTimeout(20000);
			// Output has to be enabled before getOutputStream is called, or URLConnection throws;
			// input is enabled so the reply can be read.
			pi.setDoOutput(true);
			pi.setDoInput(true);
			pi.connect();

			//Write data to stream
			OutputStreamWriter out = new OutputStreamWriter(pi.getOutputStream());

			out.write(usageInfo);
			out.flush();            
			out.close();

			//Get return code
			InputStream contentStream = (InputStream)pi.getContent();

			StringBuffer returnedBuffer = new StringBuffer();
			int c;
			// Reads the reply one byte at a time and casts each byte to a char, so only
			// single-byte text comes through as written.
			while((c = contentStream.read()) != -1) {
				returnedBuffer.append((char)c);
			}

			contentStream.close();

			log.debug(StringLookup.StringDecoder.lookup(23516) + returnedBuffer.toString());
		}
		catch(Throwable ex){
			// Catches everything, including Errors, and rethrows the same object, so checked
			// exceptions other than IOException also leave the method without being declared or
			// wrapped.
			throw sneakyThrow(ex);
		}

	}

	// Rethrows any exception unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so nothing is converted at runtime. The
		// RuntimeException return type lets callers write 'throw sneakyThrow(ex)', although this
		// line always throws.
		throw (T) thrown;
	}
}
