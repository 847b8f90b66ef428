/*
 * Single-method contract reporting whether something should be intercepted.
 */
package dialog;

public interface Interceptable {
    boolean shouldIntercept();
}
