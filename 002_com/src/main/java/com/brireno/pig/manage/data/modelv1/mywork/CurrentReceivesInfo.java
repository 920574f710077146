/*
 * Pairs a title with a list of CurrentReceivesItemInfo rows. The list is stored and returned as
 * the same reference with no copy, and it is null until set.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.util.List;

public class CurrentReceivesInfo {
    private String title;
    private List<CurrentReceivesItemInfo> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CurrentReceivesItemInfo> getItems() {
        return items;
    }

    public void setItems(List<CurrentReceivesItemInfo> items) {
        this.items = items;
    }
}
