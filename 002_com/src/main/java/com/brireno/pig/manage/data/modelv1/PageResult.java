package com.brireno.pig.manage.data.modelv1;

import java.util.List;

/**
 * One page of a list the server answers: the rows, the page number and the totals.
 */
public class PageResult<T> {
    private List<T> objects;
    private int page;
    private int totalCount;
    private int totalPages;

    public List<T> getObjects() {
        return objects;
    }

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
