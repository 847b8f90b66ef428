// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): the chart's legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
