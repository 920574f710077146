/*
 * Contract for a titled list entry whose selected flag can be both read and set.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.bean;

public interface ISelectItem {
    boolean isSelectedstatus();

    void setSelectedstatus(boolean selestatus);

    String getTitle();
}
