/*
 * Holds the parameters for requesting a page of inspection records: role, sort settings, page
 * size, page index and an optional farmer name. toString renders five of these fields as
 * JSON-shaped text.
 */
package com.brireno.pig.manage.data.model;

/**
 * 巡检记录列表请求数据
 */

public class InpectionRequeset {
    private String rolesType;//权限
    private String sortType;//排序类型
    /**
     * An int here, while pageIndex is a String.
     */
    private int pageSize;
    private String sort;
    private String pageIndex;
    private String farmerName;
    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getRolesType() {
        return rolesType;
    }

    public void setRolesType(String rolesType) {
        this.rolesType = rolesType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Quotes rolesType, sortType and sort but writes pageSize and pageIndex bare, so rolesType
     * "1", sortType "date", pageSize 10, sort "desc" and pageIndex "2" give {"rolesType":"1",
     * "sortType":"date", "pageSize":10,"sort":"desc", "pageIndex":2}; farmerName is not included.
     */
    @Override
    public String toString() {
        return "{\"rolesType\":\""+rolesType+"\", \"sortType\":\""+sortType+"\", \"pageSize\":"+pageSize
                +",\"sort\":\""+sort+"\", \"pageIndex\":"+pageIndex+"}";
    }
}
