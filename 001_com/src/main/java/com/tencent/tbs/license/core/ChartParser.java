/*
 * Turns a chart XML part into a ChartModel. loadWorkbook parses bytes or a stream with VtdParser
 * and builds the shared cursor and an XPathContext that knows the c, a and r prefixes; toComponent
 * or getChartSpace then runs buildChart to read the title, legend and plot area. Title and legend
 * come from absolute XPath queries. The plot area is walked child by child, and each axis or
 * chart-group element is read by helpers that step the shared cursor into named children. The
 * helpers are written to pair each successful step in with moveTo(1), so the next helper reads
 * from the same parent. close drops the parser and both navigation objects.
 */
package com.tencent.tbs.license.core;

import com.hfdocument.cchart.component.ChartComponent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * One instance holds one loaded chart at a time: reader, cursor and xpath are shared by every
 * method, so a load replaces whatever an earlier load left behind.
 */
public class ChartParser{
    private String providerName = "ChartPrvd";
    
    /**
     * Created lazily by loadWorkbook and reused across loads; close clears it and sets it back to
     * null.
     */
    private VtdParser reader = null;
    /**
     * Navigator taken from reader after each parse; every element helper moves this single cursor,
     * so each relies on the others putting it back where they found it.
     */
    private DeltaFile cursor = null;
    /**
     * XPath evaluator over cursor, shared by selectText, both path-based lookups, hasElement and
     * parsePlotArea; each selectXPath call replaces the previous expression.
     */
    private XPathContext xpath = null;
    
    /**
     * Matches every a:t in the rich title, but selectText returns only the first one that has
     * text, so a title split over several runs yields just that first piece.
     */
    private String titlePath   = "/c:chartSpace/c:chart/c:title/c:tx/c:rich/a:p/a:r/a:t";
    private String  titleOverlayPath  = "/c:chartSpace/c:chart/c:title/c:overlay";
    
    private String  plotAreaPath  = "/c:chartSpace/c:chart/c:plotArea";
    /**
     * parseLegend appends /c:legendPos and /c:overlay, and also tests the bare path to decide
     * whether the legend is visible.
     */
    private String  legendPath  = "/c:chartSpace/c:chart/c:legend";
    /**
     * These tag names, prefix included, are compared case-insensitively with the qualified names
     * of plotArea children.
     */
    private String areaChartTag  = "c:areaChart";        //面积图
    private String area3DChartTag  = "c:area3DChart";  //3-D 面积图
    private String lineChartTag  = "c:lineChart";           //折线图
    private String line3DChartTag  = "c:line3DChart";     //3-D 折线图
    private String stockChartTag  = "c:stockChart";         //股价图
    private String radarChartTag  = "c:radarChart";         //雷达图
    private String scatterChartTag  = "c:scatterChart"; //XY 散点图
    private String pieChartTag  = "c:pieChart";              //饼图
    private String pie3DChartTag  = "c:pie3DChart";        //3-D 饼图
    private String doughnutChartTag  = "c:doughnutChart"; //圆环图
    private String barChartTag  = "c:barChart";                    //条形图
    private String bar3DChartTag  = "c:bar3DChart";              //3-D 条形图
    private String surfaceChartTag  = "c:surfaceChart";        //曲面图
    private String surface3DChartTag  = "c:surface3DChart";  //3-D 曲面图
    private String bubbleChartTag  = "c:bubbleChart";            //气泡图
    private String seriesTag  = "c:ser";
    
    /**
     * Child names read by parseDataLabels; each show flag becomes true only when its val is "1",
     * so a val of "true" leaves the flag false.
     */
    private String dataLabelsTag  = "c:dLbls";
    private String showLegendKeyTag  = "c:showLegendKey";
    private String showValTag  = "c:showVal";
    private String showCatNameTag  = "c:showCatName";
    private String showSerNameTag  = "c:showSerName";
    private String showPercentTag  = "c:showPercent";
    private String showBubbleSizeTag  = "c:showBubbleSize";
    private String dataLabelPosTag  = "c:dLblPos";
    
    /**
     * Reads the title and legend first, then the plot area. An exception from the plot-area walk
     * is printed and the model keeps no plot area, but finish still runs, so the caller always
     * gets a model. Each call builds a new ChartModel from the loaded document.
     */
    private ChartModel buildChart(){
        ChartModel chartModel = new ChartModel();
        TitleModel title = parseChartTitle();
        chartModel.setTitle(title);
        LegendModel legend = parseLegend();
        chartModel.setLegend(legend);
        try {
            PlotAreaModel plotArea = parsePlotArea();
            chartModel.setPlotArea(plotArea);
        } catch (CodedException e) {
            e.printStackTrace();
        }catch (XmlStateException e) {
            e.printStackTrace();
        } catch (LicenseException e) {
            e.printStackTrace();
        }        
        chartModel.finish();
        return chartModel;
    }
    
    /**
     * Reads the category-axis element under the cursor. A delete child whose val is "true" or "1"
     * in any case makes it return null, and parsePlotArea then drops the axis. Otherwise it copies
     * numFmt formatCode, the title text, crossAx and tickLblSkip. A non-numeric tickLblSkip val
     * throws NumberFormatException.
     */
    private AxisModel parseCategoryAxis ()
    throws NumberFormatException, LicenseException {
        int tickLabelSkip = 1;
        if (cursor.toElement(2, "delete")) {
            String flag = readAttribute("val");
            // Step back out of delete before testing the flag, so the cursor is at the axis on
            // both outcomes.
            cursor.moveTo(1);
            if (flag != null
                    && (flag.equalsIgnoreCase("true") || flag.equalsIgnoreCase("1"))) {
                return null;
            }
        }
        AxisModel axis = new AxisModel();
        if (cursor.toElement(2, "numFmt")) {
            String formatCode = readAttribute("formatCode");
            if (formatCode != null) {
                axis.setFormatCode(formatCode);
            }
            cursor.moveTo(1);
        }
        
        // Title text is taken only from tx/rich/p/r/t. Each level that was entered is left again
        // in reverse order, so the cursor ends at the axis even when a deeper level is absent.
        if (cursor.toElement(2, "title")) {
            String title = null;
            if (cursor.toElement(2, "tx")) {
                if (cursor.toElement( 2,"rich")) {
                    if (cursor.toElement( 2, "p")) {
                        if (cursor.toElement( 2, "r")) {
                            if (cursor.toElement( 2, "t")) {
                                title = readTextValue();
                                cursor.moveTo(1);
                            }
                            cursor.moveTo(1);
                        }
                        cursor.moveTo(1);
                    }
                    cursor.moveTo(1);
                }
                cursor.moveTo(1);
            }
            if (title != null) {
                axis.setTitle(title);
            }
            cursor.moveTo(1);
        }
        if (cursor.toElement(2, "crossAx")) {
            String crossAx = readAttribute("val");
            if (crossAx != null) {
                axis.setCrossAx(crossAx);
            }
            cursor.moveTo(1);
        }
        
        // With val 3 the axis stores tickLabelSkip 3; without the element the default 1 is stored.
        if (cursor.toElement(2, "tickLblSkip")) {
            String skipNum = readAttribute("val");
            if (skipNum != null) {
                tickLabelSkip = Integer.parseInt(skipNum);
            }
            cursor.moveTo(1);
        }
        axis.setTickLabelSkip(tickLabelSkip);
        return axis;
    }
    
    /**
     * Adds up the val of the first axId and of each later axId sibling and returns the sum as
     * text: axId 10 and 20 give "30", and no axId gives "0". A missing or non-numeric val throws
     * NumberFormatException.
     */
    private String parseAxisId() throws NumberFormatException,
            LicenseException {
        int value = 0;
        if (cursor.toElement(2, "axId")) {
            String id = readAttribute("val");
            value = Integer.parseInt(id);
            // The loop ends on the last axId found, and the single moveTo(1) below leaves from
            // there.
            while (cursor.toElement(4, "axId")) {
                id = readAttribute("val");
                value += Integer.parseInt(id);
            }
            cursor.moveTo(1);
        }
        return String.valueOf(value);
    }

    /**
     * Overlay is false only for val "false" or "0"; any other value, or no overlay element at all,
     * gives true. visible reflects whether the legend element exists, and an absent legendPos
     * passes null to parseLegendPosition.
     */
    private LegendModel parseLegend(){
        String positionName = readAttribute(legendPath +"/c:legendPos", "val");
        String flag = readAttribute(legendPath +"/c:overlay", "val");
        boolean overlay = false;
        if(flag != null && (flag.equalsIgnoreCase("false") || flag.equalsIgnoreCase("0"))){
        	overlay = false;
        }
        else{
        	overlay = true;
        }
        LegendModel legend = new LegendModel();
        legend.setVisible(hasElement(legendPath));
        legend.setOverlay(overlay);
        // Text properties are not parsed; they are set to null explicitly.
        legend.setTextProperties(null);
        legend.setPosition(ChartUtils.parseLegendPosition(positionName));
        return legend;
    }
    
    /**
     * Text is null when no run text is found. Overlay follows the legend's rule: true unless val
     * is "false" or "0", including when the element is missing.
     */
    private TitleModel parseChartTitle(){
        TitleModel title = new TitleModel();
        String titleText;
        String flag;
        boolean overlay = false;
        titleText = selectText(titlePath);
        flag = readAttribute(titleOverlayPath, "val");
        if(flag != null && (flag.equalsIgnoreCase("false") || flag.equalsIgnoreCase("0"))){
        	overlay = false;
        }
        else{
        	overlay = true;
        }
        title.setText(titleText);
        title.setOverlay(overlay);
        title.setTextProperties(null);
        return title;
    }
    
    /**
     * Returns the text of the element under the cursor, or null when getText reports -1 for no
     * text.
     */
    private String readTextValue() throws LicenseException {
        String s = null;
        int sid = cursor.getText();
        if (sid != -1) {
            s = cursor.getString(sid);
        }
        return s;
    }
    
    /**
     * Turns the gapWidth percentage into a fraction, so val 150 gives 1.5f; with no gapWidth child
     * it returns 0. A gapWidth without val throws NumberFormatException from parseInt.
     */
    private float parseGapWidth () 
    throws NumberFormatException, LicenseException {
        int value = 0;
        if (cursor.toElement(2, "gapWidth")) {
            String str = readAttribute("val");
            value = Integer.parseInt(str);
            cursor.moveTo(1);
        }
        return ((float)value) / 100.0f;
    }

    /**
     * Uses the same percentage-to-fraction rule as parseGapWidth, so val -25 gives -0.25f; with no
     * overlap child it returns 0.
     */
    private float parseOverlap () 
    throws NumberFormatException, LicenseException {
        int value = 0;
        if (cursor.toElement(2, "overlap")) {
            String str = readAttribute("val");
            value = Integer.parseInt(str);
            cursor.moveTo(1);
        }
        return ((float)value) / 100.0f;
    }
    
    private PlotAreaModel parsePlotArea() throws CodedException,  XmlStateException, LicenseException{
        int i = 0;
        PlotAreaModel plotArea = new PlotAreaModel();   
        ChartGroupModel groupModel = new ChartGroupModel();
        xpath.selectXPath( plotAreaPath +"/*");
        groupModel.setType(0);
        boolean hasCategoryAxis = false;
        boolean hasValueAxis = false;
        while( true){
            i = xpath.evalXPath();
            if (i == -1)
                break;
            // Passing the index from evalXPath to getString yields the matched element's qualified
            // name, such as "c:barChart".
            String nodeName = cursor.getString(i); 
            groupModel = new ChartGroupModel();
            if(nodeName.equalsIgnoreCase("c:catAx")){
                AxisModel axis = parseCategoryAxis();
                // A deleted axis comes back null and sets neither the flag nor a slot, so the next
                // catAx still becomes primary.
                if(axis != null){
                    if (!hasCategoryAxis) {
                        hasCategoryAxis = true;
                        plotArea.addCategoryAxis(axis);
                    } else {
                        plotArea.addSecondCategoryAxis(axis);
                    }
                }
            }else if (nodeName.equalsIgnoreCase("c:valAx")){
                AxisModel afxis = parseValueAxis();
                if(afxis != null){
                    if(!hasValueAxis){
                        hasValueAxis = true;
                        plotArea.addValueAxis(afxis);
                    }else{
                        plotArea.addSecondValueAxis(afxis);
                    }
                }
            }else if (nodeName.equalsIgnoreCase(areaChartTag)){
                groupModel.setType(2);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);
            }else if(nodeName.equalsIgnoreCase(area3DChartTag)){
                groupModel.setType(1);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);
            }else if(nodeName.equalsIgnoreCase(lineChartTag)){
                groupModel.setType(8);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);
            }else if(nodeName.equalsIgnoreCase(line3DChartTag)){
                groupModel.setType(7);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);
            }else if(nodeName.equalsIgnoreCase(stockChartTag)){
                groupModel.setType(13);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);
            }else if(nodeName.equalsIgnoreCase(radarChartTag)){
                groupModel.setType(11);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(scatterChartTag)){
                groupModel.setType(12);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(pieChartTag)){
                groupModel.setType(10);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(pie3DChartTag)){
                groupModel.setType(9);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(doughnutChartTag)){
                groupModel.setType(6);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(barChartTag)){
                groupModel.setType(4);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(bar3DChartTag)){
                groupModel.setType(3);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(surfaceChartTag)){
                groupModel.setType(15);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(surface3DChartTag)){
                groupModel.setType(14);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);                
            }else if(nodeName.equalsIgnoreCase(bubbleChartTag)){
                groupModel.setType(5);
                parseChartGroup(groupModel);
                plotArea.addChartGroup(groupModel);
            }
        }
        return plotArea;
    }

    /**
     * Reads a dLbls child, if there is one, into a DataLabelsModel. It returns null when there is
     * none, so callers keep their defaults. The do-while(false) runs its body exactly once, and
     * dLblPos is mapped through ChartUtils.parseLabelPosition.
     */
    private DataLabelsModel parseDataLabels() throws LicenseException{
        DataLabelsModel dataLabels = null;
        if (cursor.toElement( 2, dataLabelsTag)) {
            dataLabels = new DataLabelsModel();
            do {
                if (cursor.toElement( 2, showLegendKeyTag)) {
                    String val = readAttribute("val");
                    if (val != null && val.equalsIgnoreCase("1")) {
                        dataLabels.showLegendKey = true;
                    }
                    cursor.moveTo(1);
                }
                if (cursor.toElement( 2, showValTag)) {
                    String val = readAttribute("val");
                    if (val != null && val.equalsIgnoreCase("1")) {
                        dataLabels.showVal = true;
                    }
                    cursor.moveTo(1);
                }
                if (cursor.toElement( 2, showCatNameTag)) {
                    String val = readAttribute("val");
                    if (val != null && val.equalsIgnoreCase("1")) {
                        dataLabels.showCatName = true;
                    }
                    cursor.moveTo(1);
                }
                if (cursor.toElement( 2, showSerNameTag)) {
                    String val = readAttribute("val");
                    if (val != null && val.equalsIgnoreCase("1")) {
                        dataLabels.showSerName = true;
                    }
                    cursor.moveTo(1);
                }
                if (cursor.toElement( 2, showPercentTag)) {
                    String val = readAttribute("val");
                    if (val != null && val.equalsIgnoreCase("1")) {
                        dataLabels.showPercent = true;
                    }
                    cursor.moveTo(1);
                }
                if (cursor.toElement( 2, showBubbleSizeTag)) {
                    String val = readAttribute("val");
                    if (val != null && val.equalsIgnoreCase("1")) {
                        dataLabels.showBubbleSize = true;
                    }
                    cursor.moveTo(1);
                }
                if (cursor.toElement( 2, dataLabelPosTag)) {
                    String val = readAttribute("val");
                    if (val != null) {
                        dataLabels.position = ChartUtils
                                .parseLabelPosition(val);
                    }
                    cursor.moveTo(1);
                }
            } while (false);
            // Leave dLbls so the caller goes on reading from the group or series element.
            cursor.moveTo(1);
        }
        return dataLabels;
    }
    
    /**
     * Tries three sources inside tx in turn and stops at the first that yields text: a direct v,
     * then rich/p/r/t, then the first cached point under strRef/strCache. Returns null when tx is
     * absent or none of them has text.
     */
    private String parseSeriesText() throws LicenseException{
        String seriesText = null;
        if (cursor.toElement(2, "tx")) {
            if (cursor.toElement(2, "v")) {
                seriesText = readTextValue();
                cursor.moveTo(1);
            }
            if (seriesText == null) {
                if (cursor.toElement(2, "rich")) {
                    if (cursor.toElement(2, "p")) {
                        if (cursor.toElement(2, "r")) {
                            if (cursor.toElement(2, "t")) {
                                seriesText = readTextValue();
                                cursor.moveTo(1);
                            }
                            cursor.moveTo(1);
                        }
                        cursor.moveTo(1);
                    }
                    cursor.moveTo(1);
                }
            }
            if (seriesText == null) {
                if (cursor.toElement( 2, "strRef")) {
                    if (seriesText == null && cursor.toElement( 2, "strCache")) {
                        if (seriesText == null && cursor.toElement( 2, "pt")) {
                            if (seriesText == null && cursor.toElement( 2, "v")) {
                                seriesText = readTextValue();
                                cursor.moveTo(1);
                            }
                            cursor.moveTo(1);
                        }
                        cursor.moveTo(1);
                    }
                    cursor.moveTo(1);
                }
            }
            cursor.moveTo(1);
        }
        return seriesText;
    }
    
    /**
     * Returns the val of marker/symbol, or null when either level is missing; parseChartGroup
     * passes the result to ChartUtils.parseMarkerStyle.
     */
    private String parseMarkerSymbol() throws LicenseException{
        String symbolName = null;
        if (cursor.toElement( 2, "marker")) {
            if (cursor.toElement( 2, "symbol")) {
                symbolName = readAttribute("val");
                cursor.moveTo(1);
            }
            cursor.moveTo(1);
        }
        return symbolName;
    }
    
    /**
     * Parses chartXml with the reused reader and rebuilds cursor and xpath, replacing any earlier
     * navigation state. Returns false on parse, structure, state or decode failures; a
     * ConvertException is only printed, and the method then returns true.
     */
    public boolean loadWorkbook(SheetContext ctx, byte[] chartXml){
        if(reader == null){
            reader = new VtdParser();
        }
        try {
            reader.setDocument(chartXml);
            reader.parse(ctx, true);
            cursor = reader.getNavigator();
            xpath = new XPathContext(cursor);
            // These prefixes are the ones used by the path constants and tag names; the c and a
            // URIs are the DrawingML chart and main namespaces.
            xpath.declareNamespace("c","http://schemas.openxmlformats.org/drawingml/2006/chart");
            xpath.declareNamespace("a","http://schemas.openxmlformats.org/drawingml/2006/main");
            xpath.declareNamespace("r","http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        } catch (SheetParseException e) {
            e.printStackTrace();
            return false;
        } catch (SheetStructureException e) {
            e.printStackTrace();
            return false;
        } catch (SheetStateException e) {
            e.printStackTrace();
            return false;
        } catch (DecodeException e) {
            e.printStackTrace();
            return false;
        } catch (ConvertException e) {
            e.printStackTrace();
        }
        return true;
    }
    
    /**
     * Needs a successful loadWorkbook first; each call builds the model again from the document.
     */
    public ChartComponent toComponent() {
        return new ChartComponent(buildChart());
    }
    
    /**
     * Builds a map from point idx to display text for the series' cat element. numRef is
     * preferred, and its numCache values go through NumberFormatter when the cache has a
     * formatCode. Only when there is no numRef are strRef/strCache points read as plain text.
     * Points that lack idx or a v value are left out, and with no cat element the map is empty.
     */
    public HashMap <String, String>parseCategories() throws LicenseException {
        HashMap<String,String> cats = new HashMap<String,String>();
        if (cursor.toElement( 2, "cat")) {
            boolean formulaMode = false;
            String formatCode = null;
            String formatedValue;
            String idx;
            if (cursor.toElement( 2, "numRef")) {
                if (cursor.toElement( 2, "numCache")) {
                    if (cursor.toElement( 2, "formatCode")) {
                        formatCode = readTextValue();
                        cursor.moveTo(1);
                    }
                    if (cursor.toElement( 2, "pt")) {
                        // Reads the current pt, then advances to each next pt sibling until none
                        // is left; the single moveTo(1) after the loop leaves the last one.
                        do {
                        idx = readAttribute("idx");
                        if (cursor.toElement( 2, "v")) {
                            formatedValue = readTextValue();
                            if (formatCode != null && formatedValue != null) {
                                formatedValue = NumberFormatter.format(formatedValue, formatCode);
                            }
                            cursor.moveTo(1);
                            if (idx != null && formatedValue != null) {
                                cats.put(idx, formatedValue);
                            }
                        }
                        } while (cursor.toElement( 4, "pt"));
                        cursor.moveTo(1);
                    }
                    cursor.moveTo(1);
                }
                cursor.moveTo(1);
                // Set even when numCache is missing, so a numRef with no cache still blocks the
                // strRef branch.
                formulaMode = true;
            }
            if (!formulaMode) {
                if (cursor.toElement( 2, "strRef")) {
                    if (cursor.toElement( 2, "strCache")) {
                        if (cursor.toElement( 2, "pt")) {
                            do {
                            idx = readAttribute("idx");
                            if (cursor.toElement( 2, "v")) {
                                formatedValue = readTextValue();
                                cursor.moveTo(1);
                                if(idx != null && formatedValue != null){
                                    cats.put(idx, formatedValue);
                                }
                            }
                            } while (cursor.toElement( 4, "pt"));
                            cursor.moveTo(1);
                        }
                        cursor.moveTo(1);
                    }
                    cursor.moveTo(1);
                }
            }
            cursor.moveTo(1);
        }
        return cats;
    }
    
    /**
     * Same work as toComponent, but returns the ChartModel itself.
     */
    public ChartModel getChartSpace(){
        return buildChart();
    }
    
    /**
     * Returns the order val, or -1 when there is no order element or it has no val;
     * parseDataPoints uses the result as a palette index. A non-numeric val throws
     * NumberFormatException.
     */
    public int parseOrder() throws LicenseException{
         String value = null;
         if(cursor.toElement(2, "order")){
             value = readAttribute("val");
             cursor.moveTo(1);
             if(value != null){
                 return Integer.parseInt(value);
             }
         }
         return (-1);
    }

    /**
     * Reads val/numRef/numCache into an idx-to-text map, formatting each value with the cache's
     * formatCode when one is present. The first pt is handled before the loop and every later pt
     * sibling inside it. Points missing idx or v are skipped, and a val holding anything other
     * than numRef yields an empty map.
     */
    public HashMap <String, String>parseValues() throws LicenseException {
        HashMap<String,String> values= new HashMap<String,String>();
        if (cursor.toElement( 2, "val")) {
            if (cursor.toElement( 2, "numRef")) {
                if(cursor.toElement( 2, "numCache")){
                    boolean enabledDataFormat = false;
                    String formatCode = null;
                    String idx;
                    String formatedValue;
                    if (cursor.toElement( 2, "formatCode")) {
                        formatCode = readTextValue();
                        cursor.moveTo(1);
                        enabledDataFormat = true;
                    }
                    if (cursor.toElement( 2, "pt")) {
                        idx = readAttribute("idx");
                        // Reset for each point so that a pt without v is not stored with the
                        // previous point's text.
                        formatedValue = null;
                        if (cursor.toElement( 2, "v")) {
                            formatedValue = readTextValue();
                            if (enabledDataFormat && formatCode != null
                                    && formatedValue != null) {
                                formatedValue = NumberFormatter.format(
                                        formatedValue, formatCode);
                            }
                            cursor.moveTo(1);
                        }
                        if(idx != null && formatedValue != null){
                            values.put(idx, formatedValue);
                        }
                        while (cursor.toElement( 4, "pt")) {
                            idx = readAttribute("idx");
                            formatedValue = null;
                            if (cursor.toElement( 2, "v")) {
                                formatedValue = readTextValue();
                                if (enabledDataFormat && formatCode != null
                                        && formatedValue != null) {
                                    formatedValue = NumberFormatter.format(
                                            formatedValue, formatCode);
                                }
                                cursor.moveTo(1);
                            }
                            if(idx != null && formatedValue != null){
                                values.put(idx, formatedValue);
                            }
                        }
                        cursor.moveTo(1);
                    }
                    cursor.moveTo(1);
                }
                cursor.moveTo(1);
            }
            cursor.moveTo(1);
        }
        return values;
    }
    
    /**
     * Unlike parseCategoryAxis, it never returns null and does not look at delete. It reads the
     * title text, crossAx, numFmt formatCode and the scaling max and min. A bound that is not a
     * float throws NumberFormatException, and absent bounds leave the AxisModel defaults.
     */
    public AxisModel parseValueAxis() throws LicenseException {
        AxisModel axis = new AxisModel();
        if (cursor.toElement(2, "title")) {
            String title = null;
            if (cursor.toElement(2, "tx")) {
                if (cursor.toElement( 2,"rich")) {
                    if (cursor.toElement( 2, "p")) {
                        if (cursor.toElement( 2, "r")) {
                            if (cursor.toElement( 2, "t")) {
                                title = readTextValue();
                                cursor.moveTo(1);
                            }
                            cursor.moveTo(1);
                        }
                        cursor.moveTo(1);
                    }
                    cursor.moveTo(1);
                }
                cursor.moveTo(1);
            }
            if (title != null) {
                axis.setTitle(title);
            }
            cursor.moveTo(1);
        }
        if (cursor.toElement(2, "crossAx")) {
            String crossAx = readAttribute("val");
            if (crossAx != null) {
                axis.setCrossAx(crossAx);

            }
            cursor.moveTo(1);
        }
        if (cursor.toElement(2, "numFmt")) {
            String formatCode = readAttribute("formatCode");
            if (formatCode != null) {
                axis.setFormatCode(formatCode);
            }
            cursor.moveTo(1);
        }
        if (cursor.toElement(2, "scaling")) {
            String value = null;
            if (cursor.toElement( 2, "max")) {
                value = readAttribute("val");
                if (value != null) {
                    axis.setMax(Float.parseFloat(value));
                }
                cursor.moveTo(1);
            }
            if (cursor.toElement( 2, "min")) {
                value = readAttribute("val");
                if (value != null) {
                    axis.setMin(Float.parseFloat(value));
                }
                cursor.moveTo(1);
            }
            cursor.moveTo(1);
        }
        return axis;
    }
    
    /**
     * Returns the text of the first node matched by pathExp that has text, skipping matches
     * without any. Returns null when xpath is not loaded, nothing matches, or an exception is
     * printed.
     */
    private String selectText(String pathExp){
        if(xpath == null){
            return null;
        }
        String result = null;
        try{
            int rid; 
            xpath.selectXPath(pathExp);
            while(true){
                rid = xpath.evalXPath();
                if(rid == (-1)){
                    break;
                }
                rid = cursor.getText();
                if(rid == (-1))
                    continue;
                result = cursor.getString(rid);
                return result;
            }
        }catch(CodedException e) {
            e.printStackTrace();
        }catch(XmlStateException e){
            e.printStackTrace();
        }catch (LicenseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Reads the whole stream into memory with StreamUtils.readAll and then follows the byte-array
     * overload's steps. A null stream or an IOException returns false. The stream is not closed
     * here.
     */
    public boolean loadWorkbook(SheetContext ctx, InputStream input){
        if(input != null){
            if(reader == null){
                reader = new VtdParser();
            }
            try {
                byte[] chartXml = StreamUtils.readAll(input);
                reader.setDocument(chartXml);
                reader.parse(ctx, true);
                cursor = reader.getNavigator();
                xpath = new XPathContext(cursor);
                xpath.declareNamespace("c","http://schemas.openxmlformats.org/drawingml/2006/chart");
                xpath.declareNamespace("a","http://schemas.openxmlformats.org/drawingml/2006/main");
                xpath.declareNamespace("r","http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }catch (SheetParseException e) {
                e.printStackTrace();
                return false;
            } catch (SheetStructureException e) {
                e.printStackTrace();
                return false;
            } catch (SheetStateException e) {
                e.printStackTrace();
                return false;
            } catch (DecodeException e) {
                e.printStackTrace();
                return false;
            } catch (ConvertException e) {
                e.printStackTrace();
            }
        }else{
            return false;
        }
        return true;
    }

    /**
     * Acts only when a reader exists. After it, the xpath-based lookups return null or false, and
     * loadWorkbook has to run again before a model is built.
     */
    public void close() {
        if(reader != null){
            cursor = null;
            xpath = null;
            reader.clear();
            reader = null;
        }
    }
    
    /**
     * Fills groupModel from the chart-group element under the cursor: group-level dLbls, then each
     * ser child in document order, then grouping, the enabled flag, the axis-id sum, gap width and
     * overlap. Each series gets labels, title, values, categories, order, one data point per value
     * and a marker style, and series are added in the order found.
     */
    private void parseChartGroup(ChartGroupModel groupModel)
    throws CodedException, XmlStateException, LicenseException {
        DataLabelsModel labels = parseDataLabels();
        if (labels != null) {
            groupModel.setDataLabels(labels);
        }
        if (cursor.toElement( 2, "ser")) {
            SeriesModel series = new SeriesModel();
            labels = parseDataLabels();
            if (labels != null) {
                series.setDataLabels(labels);
            }
            String title = parseSeriesText();
            if (title != null) {
                series.setTitle(title);
            }
            HashMap<String, String> values = parseValues();
            series.setValues(values);
            HashMap<String, String> cats = parseCategories();
            // With no categories, the value keys are numbered from 1 in sortedKeys order, so keys
            // "0", "1" and "2" map to "1", "2" and "3".
            if(values != null && cats.isEmpty()){
                int id = 1;
                for(String key : sortedKeys(values)){
                    cats.put(key, String.valueOf(id++));
                }
            }
            series.setCategories(cats);
            series.setOrder(parseOrder());
            // One DataPoint per stored value; values left out for lacking idx or v get no point.
            SeriesModel.DataPoint[] points =  parseDataPoints(series, values.size());
            series.setDataPoints(points);
            series.setMarkerStyle(ChartUtils.parseMarkerStyle(parseMarkerSymbol()));
            
            groupModel.addSeries(series);

            while (cursor.toElement( 4, "ser")) {
                // Declared inside the loop so numbering starts again at 1 for each series.
                int id = 1;
                series = new SeriesModel();
                labels = parseDataLabels();
                if (labels != null) {
                    series.setDataLabels(labels);
                }
                title = parseSeriesText();
                if (title != null) {
                    series.setTitle(title);
                }
                values = parseValues();
                series.setValues(values);
                cats = parseCategories();
                // Without categories, number the value keys from 1
                if(values != null && cats.isEmpty()){
                    for(String key : sortedKeys(values)){
                        cats.put(key, String.valueOf(id++));
                    }
                }
                series.setCategories(cats);
                series.setOrder(parseOrder());
                points = parseDataPoints(series, values.size());
                series.setDataPoints(points);
                series.setMarkerStyle(ChartUtils
                        .parseMarkerStyle(parseMarkerSymbol()));
                groupModel.addSeries(series);
            }
            cursor.moveTo(1);
        }
        // These reads run after the series have been left, so they see the group element's own
        // children.
        int groupType = groupModel.getType();
        groupModel.setGrouping(parseGrouping(groupType));
        boolean enabled = isEnabled();
        groupModel.setEnabled(enabled);
        String axisIds = parseAxisId();
        groupModel.setAxisId(axisIds);
        float gapWidth = parseGapWidth();
        float overlap = parseOverlap();
        groupModel.setGapAndOverlap(gapWidth, overlap);
    }
    
    /**
     * Creates pointCount DataPoints. Fill and line colour come from ColorPalette.colorAt with the
     * order read again from the same ser element, so all points of a series share one colour, and
     * a series without order uses index -1. Lines are built invisible. An explosion val is divided
     * by 100, so 25 gives 0.25f; a non-numeric val is printed and explosion keeps its default.
     */
    private SeriesModel.DataPoint[] parseDataPoints(SeriesModel series,
            int pointCount) throws LicenseException {
        SeriesModel.DataPoint pointClicks[] = new SeriesModel.DataPoint[pointCount];
        for (int index = 0; index < pointCount; index++) {
            SeriesModel.DataPoint point = series.new DataPoint();
            pointClicks[index] = point;
            // spPr is entered and left again without being read.
            if (cursor.toElement( 2, "spPr")) {
                cursor.moveTo(1);
            }
            PlaceholderFill fill = new PlaceholderFill(
                    ColorPalette.colorAt(parseOrder()));
            LineStyle lineStyle = new LineStyle();
            lineStyle.fill = new LineFill();
            lineStyle.fill.visible = false;
            lineStyle.fill.color = ColorPalette.colorAt(parseOrder());
            point.fill = fill;
            point.line = lineStyle;
            if (cursor.toElement( 2, "explosion")) {
                String explosion = readAttribute("val");
                try {
                    point.explosion = Integer.parseInt(explosion) / 100.0f;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveTo(1);
            }
        }
        return pointClicks;
    }
    
    /**
     * For group type 11, radarStyle is read first, but a grouping child, when present, overrides
     * it; with neither, the result is 0.
     */
    private int parseGrouping(int group) throws LicenseException {
        int value = 0;
        if (group == 11) {
            if (cursor.toElement( 2, "radarStyle")) {
                String style = readAttribute("val");
                value = ChartUtils.parseRadarStyle(style);
                cursor.moveTo(1);
            }
        }
        if (cursor.toElement( 2, "grouping")) {
            String style = readAttribute("val");
            value = ChartUtils.parseGrouping(style);
            cursor.moveTo(1);
        }
        return value;
    }
    
    /**
     * Returns the valExp attribute of the first node matched by pathExp that carries it, skipping
     * nodes without it. Returns null when none has it, xpath is unset, or an exception is printed.
     */
    private String readAttribute(String pathExp, String valExp){
        if(xpath == null){
            return null;
        }
        try{
            int rid;
            xpath.selectXPath(pathExp);
            while(true){
                rid = xpath.evalXPath();
                if(rid == (-1)){
                    break;
                }
                rid = cursor.getAttrVal(valExp);
                if(rid == (-1)){
                    continue;
                }else{
                    return cursor.getString(rid);
                }
            }
        } catch (CodedException e) {
            e.printStackTrace();
        }catch(XmlStateException e){
            e.printStackTrace();
        }catch (LicenseException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Reads an attribute of the element the cursor is on; returns null when the attribute is
     * absent.
     */
    private String readAttribute (String attrKey) throws LicenseException {
        int ind = cursor.getAttrVal(attrKey);
        Object result = null;
        if (ind != -1) {
            result = cursor.getString(ind);
        }
        return (String) result;
    }
    
    /**
     * Always returns true, so every group is marked enabled.
     */
    private boolean isEnabled(){
        return true;
    }

    /**
     * Orders keys by length, then lexicographically, which sorts non-negative integer strings
     * numerically without parsing them: "10", "2", "0", "1" become "0", "1", "2", "10". Keys with
     * leading zeros or signs do not follow numeric order.
     */
    private static List<String> sortedKeys(HashMap<String, String> map) {
        List<String> keys = new ArrayList<String>(map.keySet());
        Collections.sort(keys, new Comparator<String>() {
            public int compare(String a, String b) {
                if (a.length() != b.length()) {
                    return a.length() - b.length();
                }
                return a.compareTo(b);
            }
        });
        return keys;
    }

    /**
     * True when pathExp matches at least one node; false when xpath is unset or any exception is
     * printed.
     */
    private boolean hasElement(String pathExp) {
        if (xpath == null) {
            return false;
        }
        try {
            xpath.selectXPath(pathExp);
            return xpath.evalXPath() != (-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
