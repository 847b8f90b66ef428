/*
 * Copies the device model, Android release and display metrics into public fields. Nothing is
 * filled until initDeviceInfo runs; before that the strings are null and the numbers are 0.
 */
package com.galredex.pbook.config;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The device's facts kept at start (GlobalConfig.deviceInfo): model, Android version and screen.
 */
public class DeviceInfo {
	public String model;
	public String osVersion;
	public int screenWidth;
	public int screenHeight;
	public float density;

	public void initDeviceInfo(Context context) {
		model = Build.MODEL;
		osVersion = Build.VERSION.RELEASE;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// These are pixel sizes of the display metrics at the time of the call, so they reflect
		// the orientation at that moment.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		density = metrics.density;
	}
}
