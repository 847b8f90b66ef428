package app.user;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The one-way hash of the app's requests: passwords (hash(password), and at login
 * hash(hash(password) + timestamp)), request secrets (hash(hash(seed) + timestamp)) and URL
 * signs. MD5 of the UTF-8 text as 32 lowercase hex digits; hash, encrypt and digest are the same.
 */
public class CryptoUtil {

	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
