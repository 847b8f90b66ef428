// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
