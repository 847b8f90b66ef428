/*
 * Watches the accelerometer and calls one shake callback when the acceleration changes fast
 * enough. The constructor registers at once, and registerSensor and unregisterSensor can later
 * resume and pause the same instance. Each accepted reading updates the stored last values that
 * the next reading is compared with.
 */
package com.galredex.pbook.activity.courseactivity.shakepage;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import android.util.Log;

public class ShakeListener implements SensorEventListener {
    // 速度阈值，当摇晃速度达到这值后产生作用
    public static final int SHAKE_SPEED_THRESHOLD = 2500;
    // 两次检测的时间间隔
    public static final int MIN_SHAKE_INTERVAL  = 70;
    // 传感器管理器
    public SensorManager sensorManager;
    // 传感器
    public Sensor accelerometer;
    // 上下文
    public Context context;
    // 上次X坐标
    public float lastX;
    // 上次Y坐标
    public float lastY;
    // 上次Z坐标
    public float lastZ;
    // 上次检测时间
    public long lastShakeTime;

    /** 摇晃监听接口 */
    public interface OnShakeListener {
        void onShake();
    }

    // 创建一个回调接口的引用
    public OnShakeListener onShakeListener;

    public ShakeListener(Context context) {
        this.context = context;
        registerSensor();
    }

    /**
     * Looks up the manager again on every call, so it can re-register after unregisterSensor. With
     * no manager or no accelerometer nothing is registered, and onShake is never reached.
     */
    public void registerSensor() {
        // 获取传感器管理器
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager !=null) {
            // 获取加速度传感器
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册传感器监听器
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long curTime = System.currentTimeMillis();

        long timeInterval = curTime-lastShakeTime;
        // Readings less than 70 ms after the last accepted one are dropped without updating the
        // stored values, so the next delta spans the whole gap.
        if(timeInterval < MIN_SHAKE_INTERVAL){
            return;
        }

        lastShakeTime = curTime;
        // 获取当前各方向加速度
        float[] vs = event.values;
        float x = vs[0];
        float y = vs[1];
        float z = vs[2];

        // 获取各方向加速度变化
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        // 记录本次各方向加速度
        lastX = x;
        lastY = y;
        lastZ = z;
        // 计算速度
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        Log.d("shakelisten","当前速度是 ["+speed+"]" );
        // 如果速度超过阈值，那么判断成功
        if (speed >= SHAKE_SPEED_THRESHOLD) {
            //通知调用者已经摇晃
            onShakeListener.onShake();
        }
    }

    public void setOnShakeListener(OnShakeListener l) {
        this.onShakeListener = l;
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void unregisterSensor() {
        // 取消监听
        sensorManager.unregisterListener(this);
    }
}
