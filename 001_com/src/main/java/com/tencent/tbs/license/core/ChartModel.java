package com.tencent.tbs.license.core;

/** A chart part (xl/charts/chartN.xml) as ChartParser reads it: title, legend and plot area. */
public class ChartModel {
    private TitleModel title;
    private LegendModel legend;
    private PlotAreaModel plotArea;

    public void setTitle(TitleModel title) {
        this.title = title;
    }

    public TitleModel getTitle() {
        return title;
    }

    public void setLegend(LegendModel legend) {
        this.legend = legend;
    }

    public LegendModel getLegend() {
        return legend;
    }

    public void setPlotArea(PlotAreaModel plotArea) {
        this.plotArea = plotArea;
    }

    public PlotAreaModel getPlotArea() {
        return plotArea;
    }

    /** Puts each group's series in their plotting order (c:order). */
    public void finish() {
        if (plotArea != null) {
            for (ChartGroupModel group : plotArea.getChartGroups()) {
                group.sortSeries();
            }
        }
    }
}
