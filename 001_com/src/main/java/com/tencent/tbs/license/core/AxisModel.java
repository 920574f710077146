package com.tencent.tbs.license.core;

/** A chart axis: title, number format, crossing axis id, scale bounds and label skip. */
public class AxisModel {
    private String title;
    private String formatCode;
    private String crossAx;
    private float max = Float.NaN;
    private float min = Float.NaN;
    private int tickLabelSkip = 1;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setFormatCode(String formatCode) {
        this.formatCode = formatCode;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public void setCrossAx(String crossAx) {
        this.crossAx = crossAx;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMax() {
        return max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMin() {
        return min;
    }

    public void setTickLabelSkip(int tickLabelSkip) {
        this.tickLabelSkip = tickLabelSkip;
    }
}
