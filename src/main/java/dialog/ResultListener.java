/*
 * Generic callback that hands back one result value of type D.
 */
package dialog;

public interface ResultListener<D> {
    void onResult(D data);
}
