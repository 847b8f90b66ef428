package app.frame;

/**
 * Drives a source frame by frame from start until the source is done or stop is called.
 */
public abstract class Ticker {
    public Source source;

    public abstract void start();

    public abstract void stop();

    /** What a ticker advances: step moves it on by the given interval in milliseconds. */
    public interface Source {
        boolean isDone();

        void step(double interval);
    }
}
