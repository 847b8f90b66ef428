/*
 * Callback that reports an integer value change with both its old and new values.
 */
package app.callback;

public interface ValueCallback {
	void onValueChanged(int oldVal, int newVal);
}
