package cache;

/**
 * The reply a data loader got last: put stores it, get hands it to the listener that the loader
 * tells right after storing (the tag names what the reply was for).
 */
public class ResponseCache {

	private Object last;

	public void put(Object result) {
		last = result;
	}

	public Object get(String tag) {
		return last;
	}
}
