package motion;

/**
 * The point in the target view that the particles start from.
 */
public class Bounds {

    public final int x;
    public final int y;

    public Bounds(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
