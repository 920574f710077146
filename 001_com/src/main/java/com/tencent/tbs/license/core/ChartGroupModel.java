/*
 * Holds one chart group's settings, which the parser fills in through the setters, together with
 * its series list. ChartModel.finish calls sortSeries so that the series, added in read order, end
 * up in c:order order.
 */
package com.tencent.tbs.license.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** One chart group of a plot area (bar, line, pie, ...: type as ChartParser sets it) with its series. */
public class ChartGroupModel {
    private int type;
    private int grouping;
    private boolean enabled;
    private String axisId;
    private float gapWidth;
    private float overlap;
    private DataLabelsModel dataLabels;
    /**
     * getSeries returns this list as it is, so callers share it with sortSeries.
     */
    private final List<SeriesModel> series = new ArrayList<SeriesModel>();

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setGrouping(int grouping) {
        this.grouping = grouping;
    }

    public int getGrouping() {
        return grouping;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisId(String axisId) {
        this.axisId = axisId;
    }

    public void setGapAndOverlap(float gapWidth, float overlap) {
        this.gapWidth = gapWidth;
        this.overlap = overlap;
    }

    public void setDataLabels(DataLabelsModel dataLabels) {
        this.dataLabels = dataLabels;
    }

    public void addSeries(SeriesModel s) {
        series.add(s);
    }

    public List<SeriesModel> getSeries() {
        return series;
    }

    void sortSeries() {
        // Collections.sort is stable, so series with equal order keep the order in which they were
        // added.
        Collections.sort(series, new Comparator<SeriesModel>() {
            @Override
            public int compare(SeriesModel a, SeriesModel b) {
                // Compares with < and == rather than by subtracting, so extreme order values
                // cannot overflow the result.
                return a.getOrder() < b.getOrder() ? -1 : (a.getOrder() == b.getOrder() ? 0 : 1);
            }
        });
    }
}
