// Stand-in for MPAndroidChart 3.x (not served): only the pie-chart members this app calls.
package com.github.mikephil.charting.highlight;

/** A selected entry: its index in the data set and the point on screen it was drawn at. */
public class Highlight {

    private final float x;
    private final int dataSetIndex;
    private final float xPx;
    private final float yPx;

    public Highlight(float x, int dataSetIndex, float xPx, float yPx) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
        this.xPx = xPx;
        this.yPx = yPx;
    }

    /** For a pie, the index of the slice. */
    public float getX() {
        return x;
    }

    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }
}
