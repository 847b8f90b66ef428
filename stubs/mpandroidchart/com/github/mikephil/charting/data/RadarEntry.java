// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): one value of a radar data set.
package com.github.mikephil.charting.data;

public class RadarEntry {
    private final float value;

    public RadarEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
