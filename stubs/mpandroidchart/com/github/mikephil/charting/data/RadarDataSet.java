// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): the values of one series of a radar chart and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    private final List<RadarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawFilled;
    private float lineWidth = 2.5f;
    private boolean drawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<RadarEntry>() : entries;
        this.label = label;
    }

    public String getLabel() { return label; }

    @Override
    public int getEntryCount() { return entries.size(); }

    @Override
    public RadarEntry getEntryForIndex(int index) { return entries.get(index); }

    public void setColor(int color) { this.color = color; }

    @Override
    public int getColor() { return color; }

    public void setFillColor(int color) { fillColor = color; }

    @Override
    public int getFillColor() { return fillColor; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    @Override
    public int getFillAlpha() { return fillAlpha; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    @Override
    public boolean isDrawFilledEnabled() { return drawFilled; }

    /** In dp, kept between 0.2 and 10 as in the library. */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }

    @Override
    public float getLineWidth() { return lineWidth; }

    /**
     * Stored but never read: the chart here has no highlighting, unlike the library, which draws
     * indicator lines through a tapped value when this is on.
     */
    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
}
