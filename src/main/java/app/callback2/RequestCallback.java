/*
 * Declares callbacks for a request's failure, completion, cancellation and a string result.
 */
package app.callback2;

public interface RequestCallback {
    void onFailure();

    void onComplete();

    void onResult(String fileAsString);

    void onCancel();
}
