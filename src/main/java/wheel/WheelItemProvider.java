package wheel;

/**
 * An adapter that supplies the rows of a wheel list; it marks the adapter for the wheel and asks
 * for nothing more than its RecyclerView adapter methods.
 */
public interface WheelItemProvider {
}
