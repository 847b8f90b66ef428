// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting, not served from Maven Central): the data sets of a radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarData {
    private final List<IRadarDataSet> dataSets;
    private boolean drawValues = true;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<IRadarDataSet>() : dataSets;
    }

    public List<IRadarDataSet> getDataSets() { return dataSets; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public int getMaxEntryCount() {
        int max = 0;
        for (IRadarDataSet set : dataSets) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }

    /**
     * Starts at 0, so all-negative values give 0, unlike the library, whose maximum is the largest
     * value itself.
     */
    public float getYMax() {
        float max = 0f;
        for (IRadarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getValue());
            }
        }
        return max;
    }
}
