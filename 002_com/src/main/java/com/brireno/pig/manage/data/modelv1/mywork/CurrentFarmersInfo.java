/*
 * Pairs a title with a list of CurrentFarmersItemInfo rows. The list is stored and returned as the
 * same reference with no copy, and it is null until set.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.util.List;

public class CurrentFarmersInfo {
    private String title;
    private List<CurrentFarmersItemInfo> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CurrentFarmersItemInfo> getItems() {
        return items;
    }

    public void setItems(List<CurrentFarmersItemInfo> items) {
        this.items = items;
    }
}
