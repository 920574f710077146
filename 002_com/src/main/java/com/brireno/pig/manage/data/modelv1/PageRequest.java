/*
 * Asks for one page of a list by index and size. Both are plain ints that default to 0, and
 * nothing here checks their range.
 */
package com.brireno.pig.manage.data.modelv1;

public class PageRequest {
    private int pageIndex;
    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
