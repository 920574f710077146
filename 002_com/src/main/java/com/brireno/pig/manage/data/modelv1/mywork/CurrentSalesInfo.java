/*
 * Groups a title with two CurrentSalesItemInfo blocks, one for nursery pigs and one for fattening
 * pigs, so both analyses share one shape.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class CurrentSalesInfo {
    //保育猪分析
    private CurrentSalesItemInfo nursery;
    //育肥猪分析
    private CurrentSalesItemInfo fattening;
    //标题
    private String title;

    public CurrentSalesItemInfo getFattening() {
        return fattening;
    }

    /**
     * Stored by reference; either block may be null if never set.
     */
    public void setFattening(CurrentSalesItemInfo fattening) {
        this.fattening = fattening;
    }

    public CurrentSalesItemInfo getNursery() {
        return nursery;
    }

    public void setNursery(CurrentSalesItemInfo nursery) {
        this.nursery = nursery;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
