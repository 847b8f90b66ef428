/*
 * Spins a view once about its vertical center line over 1.5 seconds, slowing toward the end.
 */
package ui.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view one full turn around the Y axis.
 */
public class FlipAnimation extends Animation {
	public Camera camera = new Camera();
	public int centerX, centerY;

	@Override
	public void applyTransformation(float interpolatedTime,
			Transformation t) {
		
		Matrix matrix = t.getMatrix();
		camera.save();
		// At interpolatedTime 0.5 the angle is 180 degrees; save and restore stop the rotations
		// from adding up between frames.
		camera.rotateY(360f * interpolatedTime);
		camera.getMatrix(matrix);
		
		// Shifting by the center before the camera matrix and back after it moves the pivot from
		// the origin to the view's center.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		camera.restore();
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2;
		centerY = height / 2;
		setDuration(1500);
		setInterpolator(new DecelerateInterpolator());
	}

}
