/*
 * Pairs a title with a list of CurrentContractsItemInfo rows. The list is stored and returned as
 * the same reference with no copy, and it is null until set.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.util.List;

public class CurrentContractsInfo {
    private String title;
    private List<CurrentContractsItemInfo> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CurrentContractsItemInfo> getItems() {
        return items;
    }

    public void setItems(List<CurrentContractsItemInfo> items) {
        this.items = items;
    }
}
