/*
 * Extends ContractsModel with a checked flag, which is false until setCheck runs, and a list of
 * PigPlansData that the setter keeps as given, without copying it.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import com.brireno.pig.manage.data.modelv1.PigPlansData;

import java.util.List;

public class ContractsExModel extends ContractsModel{
    private boolean isCheck;

    private List<PigPlansData> pigPlans ;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<PigPlansData> getPigPlans() {
        return pigPlans;
    }

    public void setPigPlans(List<PigPlansData> pigPlans) {
        this.pigPlans = pigPlans;
    }
}
