/*
 * Steps the inherited source by a fixed interval, over and over, until the source is done or the
 * loop is stopped.
 */
package app.frame;

/**
 * 帧循环
 */
public class FrameLoop extends Ticker {
    public final static double defaultFrameInterval = 16.6667;
    public double frameInterval = defaultFrameInterval;
    public boolean running;

    @Override
    public void start() {
        running = true;
        // start blocks its thread. It returns only once source reports done, or once stop() has
        // cleared running between two steps.
        while (!source.isDone() && running) {
            source.step(frameInterval);
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    public double getFrameInterval() {
        return frameInterval;
    }

    public void setFrameInterval(double frameInterval) {
        this.frameInterval = frameInterval;
    }
}
