/*
 * Links a batch id and a death-or-cull record id to a number. All three fields stay null until
 * set.
 */
package com.brireno.pig.manage.data.modelv1.event;

public class VirtualNumberData {
    private String batchId;
    /**
     * Boxed Integer, so callers must handle null before unboxing.
     */
    private Integer number;
    private String deathCullsId;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getDeathCullsId() {
        return deathCullsId;
    }

    public void setDeathCullsId(String deathCullsId) {
        this.deathCullsId = deathCullsId;
    }

}
