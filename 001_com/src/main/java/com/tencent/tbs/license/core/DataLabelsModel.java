package com.tencent.tbs.license.core;

/** What a chart's data labels show (c:dLbls), and where (ChartUtils.LABEL_*). */
public class DataLabelsModel {
    public boolean showLegendKey;
    public boolean showVal;
    public boolean showCatName;
    public boolean showSerName;
    public boolean showPercent;
    public boolean showBubbleSize;
    public int position;
}
