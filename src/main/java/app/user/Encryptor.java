package app.user;

/**
 * Names of cached resource files: the hash of the resource URL (CryptoUtil), with the extension
 * of the URL's file name kept, so that one URL always maps to the same file.
 */
public class Encryptor {

	public String encryptName(String url) {
		String name = url.replaceAll("[?#].*$", "");
		name = name.substring(name.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		String extension = dot >= 0 && name.length() - dot <= 6 ? name.substring(dot) : "";
		return CryptoUtil.hash(url) + extension;
	}
}
