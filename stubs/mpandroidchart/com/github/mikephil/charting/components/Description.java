// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): the chart's description text (drawn only when enabled and set).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
