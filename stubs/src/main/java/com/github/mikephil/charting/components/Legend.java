// Stand-in for MPAndroidChart 3.x (not served): only the pie-chart members this app calls.
package com.github.mikephil.charting.components;

/** The chart's legend: a coloured mark and label per slice, drawn under the chart when enabled. */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
