/*
 * Holds the four display strings for one farmer row: name, feeding time, a new-item tip and a lot
 * count. All are fixed in the constructor and can be changed later through setters.
 */
package com.brireno.pig.manage.data.model;

public class ShowFarmerListInfo {
    private String name;
    private String feedtime;
    private String newtip;
    private String lotcount;

    /**
     * The arguments are all Strings, so the compiler cannot catch a swap; the order must be name,
     * feedtime, newtip, lotcount.
     */
    public ShowFarmerListInfo(String name, String feedtime, String newtip, String lotcount) {
        this.name = name;
        this.feedtime = feedtime;
        this.newtip = newtip;
        this.lotcount = lotcount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLotcount() {
        return lotcount;
    }

    public void setLotcount(String lotcount) {
        this.lotcount = lotcount;
    }

    public String getNewtip() {
        return newtip;
    }

    public void setNewtip(String newtip) {
        this.newtip = newtip;
    }

    public String getFeedtime() {
        return feedtime;
    }

    public void setFeedtime(String feedtime) {
        this.feedtime = feedtime;
    }
}
