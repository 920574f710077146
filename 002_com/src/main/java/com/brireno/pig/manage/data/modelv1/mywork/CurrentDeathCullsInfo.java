/*
 * Bundles a title with two lists of CurrentDeathCullsItemsInfo, one in orgRates and one in
 * dayRates, so both breakdowns share one item type.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.util.List;

public class CurrentDeathCullsInfo {
    private String title;
    private List<CurrentDeathCullsItemsInfo> orgRates;
    private List<CurrentDeathCullsItemsInfo> dayRates;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CurrentDeathCullsItemsInfo> getOrgRates() {
        return orgRates;
    }

    /**
     * Stores the list reference as passed; null stays null, so readers should check before
     * iterating.
     */
    public void setOrgRates(List<CurrentDeathCullsItemsInfo> orgRates) {
        this.orgRates = orgRates;
    }

    public List<CurrentDeathCullsItemsInfo> getDayRates() {
        return dayRates;
    }

    public void setDayRates(List<CurrentDeathCullsItemsInfo> dayRates) {
        this.dayRates = dayRates;
    }
}
