/*
 * Sends a report to a remote server and returns its reply as text. sendInfo joins fixed labels,
 * the current date and three system properties into one detail block, URL-encodes it with the
 * caller's info and detail and the program version as four name/value pairs, posts them over a
 * URLConnection to an address read from the paths bundle, and reads back the body. Failures to
 * connect give a fallback message from the same bundle.
 */
package com.controllers.common;

import com.views.GlobalState;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JDialog;

import org.apache.log4j.Logger;

import strings.StringDecoder;

public class InfoSender {
    static Logger logger = Logger.getLogger(InfoSender.class);

    static ResourceBundle bundle = GlobalState.getBundle();
    static ResourceBundle pathsBundle = GlobalState.getPathsFile();

    /**
     * Kept between calls: a call that ends in MalformedURLException or another IOException returns
     * whatever this held before, starting with an empty string.
     */
    private String response = "";

    private ProxyConnectionFactory connectionFactory = new ProxyConnectionFactory();

    /**
     * Posts the given values together with collected details to the address configured in the paths file
     *
     * @return the response from the server
     */
    public final String sendInfo(String info, String detail) {
        String data = "";
        data += StringDecoder.I(23632);
        data += StringDecoder.I(23647) + new Date().toString();


        data += StringDecoder.I(23671)
              + System.getProperty(StringDecoder.I(1712));

        data += StringDecoder.I(23681) + System.getProperty(StringDecoder.I(1675));
        data += StringDecoder.I(23699)
              + System.getProperty(StringDecoder.I(23148));

        try {
            String message =
                  URLEncoder.encode(StringDecoder.I(23713), StringDecoder.I(13227)) +

                        StringDecoder.I(23485) +
                        URLEncoder.encode(info, StringDecoder.I(13227));
            message += StringDecoder.I(23487) + URLEncoder.encode(StringDecoder.I(23719),
                  StringDecoder.I(13227)) +
                  StringDecoder.I(23485) + URLEncoder.encode(detail, StringDecoder.I(13227));

            message += StringDecoder.I(23487)
                  + URLEncoder.encode(StringDecoder.I(26), StringDecoder.I(13227)) +
                  StringDecoder.I(23485)
                  + URLEncoder.encode(GlobalState.getProgramVersion(), StringDecoder.I(13227));
            message += StringDecoder.I(23487)
                  + URLEncoder.encode(StringDecoder.I(23730), StringDecoder.I(13227)) +
                  StringDecoder.I(23485)
                  + URLEncoder.encode(data, StringDecoder.I(13227));

            // The address is the concatenation of two entries from the paths bundle.
            String urlString = pathsBundle.getString(StringDecoder.I(20985))
                  + pathsBundle.getString(StringDecoder.I(23745));

            URLConnection conn = connectionFactory.getConnectionObject(urlString);
            // Only connecting is limited, to 20 seconds; no read timeout is set here.
            conn.setConnectTimeout(20000);
            conn.setDoOutput(true);
            conn.setDoInput(true);

            conn.connect();

            // The writer uses the platform default charset; the body is already URL-encoded.
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(message);
            wr.flush();
            wr.close();

            // The cast requires getContent to return a stream; each byte read is appended as one
            // char, with no charset decoding.
            InputStream ins = (InputStream) conn.getContent();
            StringBuffer sb = new StringBuffer();
            int next;
            while ((next = ins.read()) != -1) {
                sb.append((char) next);
            }
            response = sb.toString().trim();
            ins.close();
        }
        catch (SocketTimeoutException ste) {
            // Timeouts, socket errors, unknown hosts and a missing resource all yield the same
            // bundle message instead of an exception.
            response = pathsBundle.getString(StringDecoder.I(23767));
        }
        catch (SocketException se) {
            response = pathsBundle.getString(StringDecoder.I(23767));
        }
        catch (UnknownHostException une) {
            response = pathsBundle.getString(StringDecoder.I(23767));
        }
        catch (FileNotFoundException file) {
            response = pathsBundle.getString(StringDecoder.I(23767));
        }
        catch (MalformedURLException mal) {
            mal.printStackTrace();
        }
        catch (IOException io) {
            io.printStackTrace();
        }
        finally {
            // Runs after every call, success or failure, and changes a global default for all
            // JDialogs created afterwards.
            JDialog.setDefaultLookAndFeelDecorated(true);
        }
        return response;
    }
}
