/*
 * Orders alert infos by ascending insert time; equal insert times compare as 0, so a stable sort
 * keeps their existing order.
 */
package com.brireno.pig.manage.utils;

import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;

import java.util.Comparator;

public class FarmerEventAlertInfoCompare implements Comparator<FarmerEventAlertInfo> {

    @Override
    public int compare(FarmerEventAlertInfo lhs, FarmerEventAlertInfo rhs) {
        int num = lhs.getInsertTime().compareTo(rhs.getInsertTime());
        if (num == 0) {
            return lhs.getInsertTime().compareTo(rhs.getInsertTime());
        }
        return num;
    }

}
