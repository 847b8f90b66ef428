/*
 * When run, registers two listeners with the system sensor manager and then returns at once,
 * leaving further work to the sensor callbacks. One listener watches the accelerometer and
 * vibrates, logs and shows a toast whenever an axis goes past a fixed threshold. The other is
 * registered on the ambient temperature sensor and only logs the sensor type and its first value.
 * The vibrator is fetched before either listener is registered, so the accelerometer callback
 * finds the field already set.
 */
package com.galredex.pbook.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.login.IGXT;

public class SensorRunnable implements Runnable, IGXT {
	private Vibrator mVibrator;

	/**
	 * The service argument is not stored; every system service is taken from the application
	 * instance inside run.
	 */
	public SensorRunnable(BgmonitorService bgmonitorService) {

	}

	@Override
	public void run() {
		SensorManager mSensorManager = (SensorManager) ApplicationController.getInstance().getSystemService(
				Context.SENSOR_SERVICE);

		mVibrator = (Vibrator) ApplicationController.getInstance().getSystemService(
				Context.VIBRATOR_SERVICE);

		// Without a sensor service nothing is registered, and neither callback ever fires.
		if (mSensorManager != null) {
			// 注册监听器
			mSensorManager.registerListener(mySensorListener,
					mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);

			mSensorManager.registerListener(lightListener,
					mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
					SensorManager.SENSOR_DELAY_NORMAL);
		}

	}

	protected static final String TAG = "GXT";

	private SensorEventListener lightListener = new SensorEventListener() {

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;

			Log.w(TAG, String.valueOf(event.sensor.getType()) + " "
					+ String.valueOf(values[0]));

		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	private SensorEventListener mySensorListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;

			// DATA_X, DATA_Y and DATA_Z index 0, 1 and 2 of the values array.
			float x = values[SensorManager.DATA_X];
			float y = values[SensorManager.DATA_Y];
			float z = values[SensorManager.DATA_Z];

			// Accelerometer values are in m/s², and gravity alone is about 9.8, so a device at
			// rest stays under 19 and only a strong jolt passes it.
			int medumValue = 19;// 晃动阈值
			// Each axis is tested on its own, so an event above 19 on two axes vibrates, logs and
			// shows a toast twice.
			if (Math.abs(x) > medumValue) {

				mVibrator.vibrate(500);
				Log.w(TAG, "x_shake");

				Log.w(TAG,
						"x轴::" + x + "；y轴::" + y + "；z轴::" + z);
				Toast.makeText(ApplicationController.getInstance(), "Shaking!!!!",
						Toast.LENGTH_SHORT).show();
			}

			if (Math.abs(y) > medumValue) {

				mVibrator.vibrate(500);
				Log.w(TAG, "y_shake");

				Log.w(TAG,
						"x轴::" + x + "；y轴::" + y + "；z轴::" + z);
				Toast.makeText(ApplicationController.getInstance(), "Shaking!!!!",
						Toast.LENGTH_SHORT).show();
			}

			if (Math.abs(z) > medumValue) {

				mVibrator.vibrate(500);
				Log.w(TAG, "z_shake");

				Log.w(TAG,
						"x轴::" + x + "；y轴::" + y + "；z轴::" + z);
				Toast.makeText(ApplicationController.getInstance(), "Shaking!!!!",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

}
