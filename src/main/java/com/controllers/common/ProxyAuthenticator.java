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
		String password = "";

		if (ProxyConnectionFactory.getAddress(owner) == null) {

			// create the settings manager on first use
			ProxyConnectionFactory.setAddress(owner, new settings.SettingsManager());
		}

		ProxyConnectionFactory.getAddress(owner).readUserSettings(Strings.StringDecoder.decode(23902));
		ProxyConnectionFactory.setNoProxy(owner, ProxyConnectionFactory.getAddress(owner).getGeneralSettings().getProxyPojo());

		try {

			// decrypt the password
			if(ProxyConnectionFactory.getDebug(owner) == null ) {
				ProxyConnectionFactory.setDebug(owner, new PasswordCipher());
			}
			byte[] encryptedBytes = ProxyConnectionFactory.getDebug(owner).base64Decode(ProxyConnectionFactory.getNoProxy(owner).getPassword());
			password = ProxyConnectionFactory.getDebug(owner).decrypt(encryptedBytes);
		} catch (Exception e) {
			ProxyConnectionFactory.logger.debug(Strings.StringDecoder.decode(23922));
		}
		return new PasswordAuthentication(ProxyConnectionFactory.getNoProxy(owner).getUsername(), password.toCharArray());
	}
}
