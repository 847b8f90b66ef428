package app.util2;

/**
 * The time that requests carry.
 */
public class NetworkChecker {

	/** Now, in seconds since 1970, as text. */
	public static String getServerTime() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}
}
