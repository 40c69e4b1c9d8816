/*
 * Opens a URLConnection for a URL through the proxy that the default ProxySelector picks. When a
 * proxy has an address, it installs a JVM-wide ProxyAuthenticator that receives this factory
 * first. Package-level static accessors read and set a given factory's proxy settings, settings
 * manager and password cipher.
 */
package com.controllers.common;

import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.log4j.Logger;

import app.settings.ProxySettings;
import app.settings.SettingsManager;

public class ProxyConnectionFactory {
	
	static Logger logger = Logger.getLogger(InfoSender.class);

	private ProxySettings proxySettings = null;
	private SettingsManager settingsManager = null;
	private PasswordCipher passwordCipher = null;

	//возвращает подключение для тех случаев, когда система использует прокси 
	public final URLConnection getConnectionObject(String url) {

		URLConnection urlConnection = null;

		try {
			// Sets a fixed system property on every call, before the selector is consulted.
			System.setProperty(Strings.StringDecoder.decode(23790), Strings.StringDecoder.decode(2205));
			List<Proxy> proxies = ProxySelector.getDefault().select(
					new URI(url));

			// Each selected proxy opens a connection and the last one overwrites the others. An
			// empty list, or any exception, returns null, and failures are logged only at debug
			// level.
			for (Proxy proxy : proxies) {
				InetSocketAddress addr = (InetSocketAddress) proxy.address();

				// A DIRECT proxy has a null address, so the connection bypasses proxies
				// explicitly.
				if (addr == null) {
					urlConnection = (new URL(url)).openConnection(Proxy.NO_PROXY);
				} else {
					URL u = new URL(url);
					// Authenticator.setDefault is JVM-wide, replacing any previous default
					// authenticator for all connections.
					Authenticator.setDefault(new ProxyAuthenticator(this));
					urlConnection = u.openConnection(proxy);
				}
			}
		} catch (Exception e) {
			logger.debug(Strings.StringDecoder.decode(23816));
		}

		return urlConnection;
	}

	// статические методы доступа к полям
	static final SettingsManager getSettingsManager(ProxyConnectionFactory factory) {
		return factory.settingsManager;
	}

	static final void setSettingsManager(ProxyConnectionFactory factory, SettingsManager settingsManager) {
		factory.settingsManager = settingsManager;
	}

	static final void setProxySettings(ProxyConnectionFactory factory, ProxySettings proxySettings) {
		factory.proxySettings = proxySettings;
	}

	static final PasswordCipher getPasswordCipher(ProxyConnectionFactory factory) {
		return factory.passwordCipher;
	}

	static final void setPasswordCipher(ProxyConnectionFactory factory, PasswordCipher passwordCipher) {
		factory.passwordCipher = passwordCipher;
	}

	static final ProxySettings getProxySettings(ProxyConnectionFactory factory) {
		return factory.proxySettings;
	}

}
