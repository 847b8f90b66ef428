// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): the axis around a radar chart (one label per spoke).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
