package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The "encrypt" field of the app's requests and replies: AES-128/CBC/PKCS5Padding under a key made
 * from the key text (the first 16 bytes of its SHA-256), a random IV before the cipher text, all in
 * Base64 (no line breaks).
 */
public class AesCrypto {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static SecretKeySpec key(String keyText) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyText.getBytes(StandardCharsets.UTF_8));
		byte[] key = new byte[16];
		System.arraycopy(digest, 0, key, 0, 16);
		return new SecretKeySpec(key, "AES");
	}

	public static String encrypt(String keyText, String plainText) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key(keyText), new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
			byte[] all = new byte[iv.length + body.length];
			System.arraycopy(iv, 0, all, 0, iv.length);
			System.arraycopy(body, 0, all, iv.length, body.length);
			return Base64.encodeToString(all, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException("AES encryption failed", e);
		}
	}

	/** The plain text; null when the text is not something encrypt made under that key. */
	public static String decrypt(String keyText, String encrypted) {
		try {
			byte[] all = Base64.decode(encrypted, Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key(keyText), new IvParameterSpec(all, 0, 16));
			return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
