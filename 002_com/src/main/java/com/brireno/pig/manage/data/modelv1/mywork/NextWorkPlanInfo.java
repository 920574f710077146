/*
 * Carries the figures of a next work plan as plain mutable properties: a sale side of farmer
 * count, pig count and feed amount, and a receive side of farmer count and pig count. All fields
 * are wrapper types, so a value that was never set reads back as null, not zero.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;

public class NextWorkPlanInfo {
    private Integer saleFarmers;
    private Integer salePigs;
    /**
     * The feed amount is a BigDecimal, so its decimal scale is kept exactly as set, unlike the
     * whole-number Integer counts.
     */
    private BigDecimal feeds;

    private Integer receiveFarmers;
    private Integer receivePigs;

    public Integer getSaleFarmers() {
        return saleFarmers;
    }

    public void setSaleFarmers(Integer saleFarmers) {
        this.saleFarmers = saleFarmers;
    }

    public Integer getSalePigs() {
        return salePigs;
    }

    public void setSalePigs(Integer salePigs) {
        this.salePigs = salePigs;
    }

    public BigDecimal getFeeds() {
        return feeds;
    }

    public void setFeeds(BigDecimal feeds) {
        this.feeds = feeds;
    }

    public Integer getReceiveFarmers() {
        return receiveFarmers;
    }

    public void setReceiveFarmers(Integer receiveFarmers) {
        this.receiveFarmers = receiveFarmers;
    }

    public Integer getReceivePigs() {
        return receivePigs;
    }

    public void setReceivePigs(Integer receivePigs) {
        this.receivePigs = receivePigs;
    }
}
