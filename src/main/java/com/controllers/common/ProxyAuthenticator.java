/*
 * Supplies proxy credentials on request. Each call reloads the user settings into the owning
 * ProxyConnectionFactory, creating its settings manager and password cipher on first use. It then
 * base64-decodes and decrypts the stored password and pairs it with the stored user name.
 */
package com.controllers.common;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class ProxyAuthenticator extends Authenticator {

	final ProxyConnectionFactory owner;

	ProxyAuthenticator(ProxyConnectionFactory inParam) {

		owner = inParam;
	}

	@Override
	protected final PasswordAuthentication getPasswordAuthentication() {
		// Stays empty if decoding or decrypting fails, so a credential is still returned with an
		// empty password.
		String password = "";

		if (ProxyConnectionFactory.getSettingsManager(owner) == null) {

			// create the settings manager on first use
			ProxyConnectionFactory.setSettingsManager(owner, new app.settings.SettingsManager());
		}

		// Read on every request, so the latest saved proxy settings are used.
		ProxyConnectionFactory.getSettingsManager(owner).readUserSettings(Strings.StringDecoder.decode(23902));
		ProxyConnectionFactory.setProxySettings(owner, ProxyConnectionFactory.getSettingsManager(owner).getGeneralSettings().getProxyPojo());

		try {

			// decrypt the password
			if(ProxyConnectionFactory.getPasswordCipher(owner) == null ) {
				ProxyConnectionFactory.setPasswordCipher(owner, new PasswordCipher());
			}
			byte[] encryptedBytes = ProxyConnectionFactory.getPasswordCipher(owner).base64Decode(ProxyConnectionFactory.getProxySettings(owner).getPassword());
			password = ProxyConnectionFactory.getPasswordCipher(owner).decrypt(encryptedBytes);
		} catch (Exception e) {
			ProxyConnectionFactory.logger.debug(Strings.StringDecoder.decode(23922));
		}
		return new PasswordAuthentication(ProxyConnectionFactory.getProxySettings(owner).getUsername(), password.toCharArray());
	}
}
