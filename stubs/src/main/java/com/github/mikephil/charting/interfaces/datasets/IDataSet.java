// Stand-in for MPAndroidChart 3.x (not served): only the pie-chart members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A set of entries drawn together. */
public interface IDataSet<T extends Entry> {
    void setDrawValues(boolean enabled);
}
