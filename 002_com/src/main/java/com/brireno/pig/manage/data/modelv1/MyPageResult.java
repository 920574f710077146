/*
 * Adds one int count to the paged result it extends; being primitive, it is zero when unset.
 */
package com.brireno.pig.manage.data.modelv1;

/**
 * Description：带总数的显示
 */
public class MyPageResult extends PageResult {
    private int allLiveCount;// 在飞栏位

    public int getAllLiveCount() {
        return allLiveCount;
    }

    public void setAllLiveCount(int allLiveCount) {
        this.allLiveCount = allLiveCount;
    }

}
