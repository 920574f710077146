/*
 * Plain holder of a chart legend's settings. Visibility and overlay start false and position
 * starts at 0 until they are set.
 */
package com.tencent.tbs.license.core;

/** A chart's legend: shown or not, overlay, position (ChartUtils.LEGEND_*). */
public class LegendModel {
    private boolean visible;
    private boolean overlay;
    private int position;
    private Object textProperties;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
    }

    public boolean isOverlay() {
        return overlay;
    }

    /**
     * The position is stored as given, with no range check.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setTextProperties(Object textProperties) {
        this.textProperties = textProperties;
    }
}
