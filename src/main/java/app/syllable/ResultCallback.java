package app.syllable;

/**
 * Callback for receiving the result of a data request.
 */
public interface ResultCallback {
    /**
     * Called when a requested operation completes.
     *
     * @param success whether the operation completed successfully
     * @param data    the result data; type depends on the specific request
     */
    void onResult(boolean success, Object data);
}
