package com.controllers.common;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.crypto.IllegalBlockSizeException;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;


/**
 * Encrypts short strings with a key derived from a constant string. It also offers MIME Base64
 * helpers for storing the result as text.
 */
public class PasswordCipher {

    static Logger logger = Logger.getLogger(InfoSender.class);

	public PasswordCipher() {

	}

	/**
	 * That method takes the String you want to convert to a byte array for encoding and returns a byte[] encrypted
	 * @param inputString < the String to convert to a byte array
	 * @return byte[]
	 */
	@SneakyThrows
	public final byte[] encrypt(final String inputString) {
		byte[] keyBytes;
		// These bytes are returned only when an algorithm is unavailable. Other failures escape
		// unchecked through SneakyThrows.
		final byte[] plainTextBytes = inputString.getBytes(Strings.StringDecoder.decode(13227));
		try {
			final String strKey = Strings.StringDecoder.decode(23540);
			keyBytes = (MessageDigest.getInstance(Strings.StringDecoder.decode(23536)).digest(strKey.getBytes(Strings.StringDecoder.decode(23551))));

			// 24 bytes = 192 bit.
			keyBytes = Arrays.copyOf(keyBytes, 24);
			// Whatever the digest length, the key ends up as 24 bytes whose last 8 repeat the
			// first 8. A 16-byte digest d0..d15 becomes d0..d15 followed by d0..d7.
			for (int j = 0, k = 16; j < 8;) {
				keyBytes[k++] = keyBytes[j++];
			}
			final SecretKey secreteKey = new SecretKeySpec(keyBytes, Strings.StringDecoder.decode(23557));
			// encrypt and decrypt must keep the same key derivation and the same 8-byte IV, or
			// decryption fails or yields different text.
			final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			final Cipher cipher = Cipher.getInstance(Strings.StringDecoder.decode(23564));
			cipher.init(Cipher.ENCRYPT_MODE, secreteKey, iv);
			return cipher.doFinal(inputString.getBytes(Strings.StringDecoder.decode(23551)));
		} catch (NoSuchAlgorithmException e) {
			logger.debug(Strings.StringDecoder.decode(23588));
		}
		// use as a default
		return plainTextBytes;
	}

	/**
	 * This method takes the provided byte array passed to it and decrypts it
	 * @param inputBytes < the byte[] to decrypt
	 * @return a String of the decoded byte[]
	 */
	@SneakyThrows
	public final String decrypt(final byte[] inputBytes) throws IllegalBlockSizeException {

		byte[] keyBytes;
		// If an algorithm is missing, the raw bytes come back as a string. Errors from doFinal for
		// a wrong length or padding are thrown to the caller.
		final String inputAsString = new String(inputBytes, Strings.StringDecoder.decode(13227));
		try {
			final String strKey = Strings.StringDecoder.decode(23540);
			keyBytes = (MessageDigest.getInstance(Strings.StringDecoder.decode(23536)).digest(strKey.getBytes(Strings.StringDecoder.decode(23551))));

			// 24 bytes = 192 bit.
			keyBytes = Arrays.copyOf(keyBytes, 24);
			for (int j = 0, k = 16; j < 8;) {
				keyBytes[k++] = keyBytes[j++];
			}
			final SecretKey secreteKey = new SecretKeySpec(keyBytes, Strings.StringDecoder.decode(23557));
			final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
			final Cipher cipher = Cipher.getInstance(Strings.StringDecoder.decode(23564));
			cipher.init(Cipher.DECRYPT_MODE, secreteKey, iv);
			final byte[] plainTextBytes = cipher.doFinal(inputBytes);
			return new String(plainTextBytes, Strings.StringDecoder.decode(13227));
		} catch (NoSuchAlgorithmException e) {
			logger.debug(Strings.StringDecoder.decode(23588));
		}
		// use as a default
		return inputAsString;
	}

    //Base 64 encoding

	/**
	 * A method to take a byte[] and encode it to a base 64 String
	 *
	 * @param encrypted < the bytes to encode
	 * @return the base 64 String
	 */
	public final String base64Encode(final byte[] encrypted){

		// MIME output breaks lines every 76 characters with the platform line separator. The MIME
		// decoder in base64Decode ignores those separators, so the text decodes on any platform.
		return java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(encrypted);

	}

	/**
	 * A method to take a String encoded base 64 and decode it back into a byte[]
	 * @param encoded < the String to convert to a byte array for decoding
	 * @return byte[]
	 */
	public final byte[] base64Decode(final String encoded) throws IOException {

		return java.util.Base64.getMimeDecoder().decode(encoded);

	}
}
