/*
 * Each parse method looks its value up in one of the name tables, and the position found is the
 * code. The order of each table therefore defines its codes.
 */
package com.tencent.tbs.license.core;

/** Maps the val attributes of chart elements to the int codes the chart models hold (0 = the default). */
public class ChartUtils {
    /**
     * Reordering any of these tables changes the codes the chart models store.
     */
    public static final String[] LEGEND = {"r", "l", "t", "b", "tr"};
    public static final String[] LABEL = {"bestFit", "b", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t"};
    public static final String[] MARKER = {"auto", "none", "circle", "dash", "diamond", "dot", "picture",
            "plus", "square", "star", "triangle", "x"};
    public static final String[] RADAR = {"standard", "marker", "filled"};
    public static final String[] GROUPING = {"standard", "clustered", "stacked", "percentStacked"};

    private static int indexOf(String[] names, String value) {
        // The match ignores case. Null or an unknown name falls through to 0, the first entry:
        // parseLegendPosition("T") gives 2 and parseGrouping("bogus") gives 0, standard.
        for (int i = 0; value != null && i < names.length; i++) {
            if (names[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        return 0;
    }

    public static int parseLegendPosition(String value) {
        return indexOf(LEGEND, value);
    }

    public static int parseLabelPosition(String value) {
        return indexOf(LABEL, value);
    }

    public static int parseMarkerStyle(String value) {
        return indexOf(MARKER, value);
    }

    public static int parseRadarStyle(String value) {
        return indexOf(RADAR, value);
    }

    public static int parseGrouping(String value) {
        return indexOf(GROUPING, value);
    }
}
