/*
 * Collects a chart's plot area: its chart groups in the order they were added, without duplicates,
 * and up to two category axes and two value axes. Each add*Axis call replaces any axis set before
 * it. Only the primary axes have getters here.
 */
package com.tencent.tbs.license.core;

import java.util.ArrayList;
import java.util.List;

/** A chart's plot area: its chart groups and its category and value axes (a second one of each for a secondary axis). */
public class PlotAreaModel {
    private final List<ChartGroupModel> chartGroups = new ArrayList<ChartGroupModel>();
    private AxisModel categoryAxis;
    private AxisModel secondCategoryAxis;
    private AxisModel valueAxis;
    private AxisModel secondValueAxis;

    public void addChartGroup(ChartGroupModel group) {
        // The duplicate check uses equals and scans the list, so adding the same group again keeps
        // it at its first position.
        if (!chartGroups.contains(group)) {
            chartGroups.add(group);
        }
    }

    public List<ChartGroupModel> getChartGroups() {
        // Returns the live list, so a caller's changes show up in this model.
        return chartGroups;
    }

    public void addCategoryAxis(AxisModel axis) {
        categoryAxis = axis;
    }

    public void addSecondCategoryAxis(AxisModel axis) {
        secondCategoryAxis = axis;
    }

    public void addValueAxis(AxisModel axis) {
        valueAxis = axis;
    }

    public void addSecondValueAxis(AxisModel axis) {
        secondValueAxis = axis;
    }

    public AxisModel getCategoryAxis() {
        return categoryAxis;
    }

    public AxisModel getValueAxis() {
        return valueAxis;
    }
}
