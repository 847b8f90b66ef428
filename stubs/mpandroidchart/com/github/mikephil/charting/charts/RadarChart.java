// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): a View that
// draws a radar chart: the web (one spoke per entry, one ring per y-axis label), the x-axis label at the end
// of each spoke, and each data set as a polygon (line, optional fill), scaled between the y-axis minimum and
// maximum; animateXY grows the polygons from the centre.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float phase = 1f;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getYAxis() { return yAxis; }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    public RadarData getData() { return data; }

    /**
     * Only stored: this chart has no touch handling, unlike the library, which lets the user turn
     * the chart by dragging when this is on.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setWebLineWidth(float width) { webLineWidth = width; }

    public void setWebLineWidthInner(float width) { webLineWidthInner = width; }

    public void setWebColor(int color) { webColor = color; }

    public void setWebColorInner(int color) { webColorInner = color; }

    public void setWebAlpha(int alpha) { webAlpha = alpha; }

    /**
     * One phase drives both axes, runs for the longer of the two durations and only scales
     * distances, unlike the library, which animates the X and Y phases on their own and sweeps the
     * spoke angles with the X phase.
     */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phase = (Float) animation.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, unlike the library, which shows its no-data text on
        // an empty chart.
        int count = data == null ? 0 : data.getMaxEntryCount();
        if (count == 0) {
            return;
        }
        float textSize = dp(xAxis.getTextSize());
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textSize * 2.5f : dp(4));
        if (radius <= 0) {
            return;
        }
        float min = yAxis.isAxisMinCustom() ? yAxis.getAxisMinimum() : 0f;
        float max = yAxis.isAxisMaxCustom() ? yAxis.getAxisMaximum() : data.getYMax();
        float range = max - min <= 0 ? 1f : max - min;
        float slice = 360f / count;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(webLineWidth));
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        for (int i = 0; i < count; i++) {
            float[] end = point(centerX, centerY, radius, rotationAngle + slice * i);
            canvas.drawLine(centerX, centerY, end[0], end[1], paint);
        }
        paint.setStrokeWidth(dp(webLineWidthInner));
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        int rings = yAxis.getLabelCount() - 1;
        for (int ring = 1; ring <= rings; ring++) {
            float ringRadius = radius * ring / rings;
            for (int i = 0; i < count; i++) {
                float[] from = point(centerX, centerY, ringRadius, rotationAngle + slice * i);
                float[] to = point(centerX, centerY, ringRadius, rotationAngle + slice * (i + 1));
                canvas.drawLine(from[0], from[1], to[0], to[1], paint);
            }
        }

        for (IRadarDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float distance = (set.getEntryForIndex(i).getValue() - min) / range * radius * phase;
                float[] p = point(centerX, centerY, distance, rotationAngle + slice * i);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }

        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(textSize);
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(i) : String.valueOf(i);
                float[] p = point(centerX, centerY, radius + textSize * 1.2f + dp(xAxis.getXOffset()), rotationAngle + slice * i);
                canvas.drawText(label, p[0], p[1] + textSize / 2f - dp(xAxis.getYOffset()), paint);
            }
        }
        // The legend and the y-axis labels are never drawn here, unlike the library, which draws
        // both when enabled.
        if (description.isEnabled() && description.getText().length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), getWidth() - dp(5), getHeight() - dp(5), paint);
        }
    }

    private static float[] point(float centerX, float centerY, float distance, float angle) {
        double radians = Math.toRadians(angle);
        return new float[]{(float) (centerX + distance * Math.cos(radians)), (float) (centerY + distance * Math.sin(radians))};
    }
}
