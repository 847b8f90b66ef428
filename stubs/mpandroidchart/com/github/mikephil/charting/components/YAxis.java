// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): the value axis of a radar chart (the rings of the web).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
