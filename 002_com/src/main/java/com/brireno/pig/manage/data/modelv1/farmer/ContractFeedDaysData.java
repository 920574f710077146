/*
 * Pairs a uid with a ddName label; toString returns the label, so string-based displays of this
 * object show ddName.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class ContractFeedDaysData {
    private String uid;
    private String ddName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDdName() {
        return ddName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
    }

    @Override
    public String toString() {
        // Returns the field directly, so toString yields null when ddName has not been set.
        return ddName;
    }
}
