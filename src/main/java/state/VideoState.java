/*
 * Mutable holder for a count and an enabled flag.
 */
package state;

public class VideoState  {

    public int count;
    public boolean enabled;

    public VideoState() {
    }
}
