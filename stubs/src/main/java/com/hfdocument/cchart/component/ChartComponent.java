// Stand-in for the cchart component (com.hfdocument, not served): only the members the reader calls.
package com.hfdocument.cchart.component;

import com.tencent.tbs.license.core.ChartModel;

/** A chart ready to be placed in a sheet, built from the model that ChartParser reads. */
public class ChartComponent {

    private final ChartModel model;

    public ChartComponent(ChartModel model) {
        this.model = model;
    }
}
