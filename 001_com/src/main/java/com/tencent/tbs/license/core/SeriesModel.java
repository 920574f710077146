/*
 * Holds one chart series as plain data that a chart reader fills through setters and a renderer
 * reads back. No setter checks or copies its argument, so the maps and array stay shared with
 * whoever passed them.
 */
package com.tencent.tbs.license.core;

import java.util.HashMap;

/** One series of a chart group: title, values and categories keyed by point index (c:pt idx), points, marker. */
public class SeriesModel {
    /** One point's fill, line and pie explosion. */
    public class DataPoint {
        public PlaceholderFill fill;
        public LineStyle line;
        public float explosion;
    }

    private String title;
    /**
     * Keyed by the point index as text, so a lookup needs the idx string, such as "0", not an int.
     */
    private HashMap<String, String> values;
    private HashMap<String, String> categories;
    /**
     * Stays -1 until setOrder runs.
     */
    private int order = -1;
    /**
     * Null until setDataPoints runs; check for null before indexing.
     */
    private DataPoint[] dataPoints;
    private int markerStyle;
    private DataLabelsModel dataLabels;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setValues(HashMap<String, String> values) {
        this.values = values;
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public void setCategories(HashMap<String, String> categories) {
        this.categories = categories;
    }

    public HashMap<String, String> getCategories() {
        return categories;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    public void setDataPoints(DataPoint[] dataPoints) {
        this.dataPoints = dataPoints;
    }

    public DataPoint[] getDataPoints() {
        return dataPoints;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public void setDataLabels(DataLabelsModel dataLabels) {
        this.dataLabels = dataLabels;
    }
}
