package motion;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sprite.ImageSource;

/**
 * A burst of particles over the target view: for emissionInterval ms, emissionRate particles a
 * second start at the bounds' point with random speeds (velocity ± deviation, px/s) and spins;
 * each lives timeToLive ms, fading as the interpolator says, and is dropped when it leaves the
 * target rect. The overlay goes away when the last one is gone.
 */
public class MotionBuilder {

    private final Context context;
    private final RandomSourceProvider provider;
    private final Bounds bounds;
    private final ViewGroup target;
    private final Random random = new Random();
    private int emissionInterval = 100;
    private float emissionRate = 100f;
    private int timeToLive = 1000;
    private Rect targetRect;
    private float velocityX, velocityXDeviation, velocityY, velocityYDeviation;
    private float rotation, rotationDeviation, maxRotation = Float.MAX_VALUE;
    private Interpolator interpolator = new LinearInterpolator();

    private static class Particle {
        ImageSource source;
        long born;
        float vx, vy, spin;
    }

    public MotionBuilder(Context context, RandomSourceProvider provider, Bounds bounds, ViewGroup target) {
        this.context = context;
        this.provider = provider;
        this.bounds = bounds;
        this.target = target;
    }

    public MotionBuilder setEmissionInterval(int ms) {
        emissionInterval = ms;
        return this;
    }

    public MotionBuilder setEmissionRate(float perSecond) {
        emissionRate = perSecond;
        return this;
    }

    public MotionBuilder setTimeToLive(int ms) {
        timeToLive = ms;
        return this;
    }

    public MotionBuilder setTargetRect(Rect rect) {
        targetRect = rect;
        return this;
    }

    public MotionBuilder setVelocityX(float velocity, float deviation) {
        velocityX = velocity;
        velocityXDeviation = deviation;
        return this;
    }

    public MotionBuilder setVelocityY(float velocity, float deviation) {
        velocityY = velocity;
        velocityYDeviation = deviation;
        return this;
    }

    public MotionBuilder setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public MotionBuilder setRotation(float degreesPerSecond, float deviation) {
        rotation = degreesPerSecond;
        rotationDeviation = deviation;
        return this;
    }

    public MotionBuilder setMaxRotation(float degrees) {
        maxRotation = degrees;
        return this;
    }

    private float spread(float value, float deviation) {
        return value + (random.nextFloat() * 2 - 1) * deviation;
    }

    public void start() {
        final List<Particle> particles = new ArrayList<>();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final long startTime = System.currentTimeMillis();
        final int total = Math.max(1, (int) (emissionRate * emissionInterval / 1000f));
        final View overlay = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                long now = System.currentTimeMillis();
                for (Particle p : particles) {
                    float t = (now - p.born) / 1000f;
                    float x = bounds.x + p.vx * t;
                    float y = bounds.y + p.vy * t;
                    if (targetRect != null && !targetRect.contains((int) x, (int) y)) {
                        continue;
                    }
                    float life = Math.min(1f, (now - p.born) / (float) timeToLive);
                    paint.setAlpha((int) (255 * (1 - interpolator.getInterpolation(life))));
                    p.source.draw(canvas, paint, x, y, Math.min(maxRotation, p.spin * t));
                }
            }
        };
        target.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(emissionInterval + timeToLive);
        animator.addUpdateListener(a -> {
            long now = System.currentTimeMillis();
            int due = Math.min(total, (int) (emissionRate * (now - startTime) / 1000f));
            while (particles.size() < due) {
                Particle p = new Particle();
                p.source = provider.generate(random);
                p.born = now;
                p.vx = spread(velocityX, velocityXDeviation);
                p.vy = spread(velocityY, velocityYDeviation);
                p.spin = spread(rotation, rotationDeviation);
                particles.add(p);
            }
            overlay.invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                target.removeView(overlay);
            }
        });
        animator.start();
    }
}
