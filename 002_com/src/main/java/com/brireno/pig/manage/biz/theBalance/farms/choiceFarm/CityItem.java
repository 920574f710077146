/*
 * One picker item: the display name feeds the row text, the index string feeds the section letter,
 * and two mutable flags hold pigpen and blacklist state.
 */
package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm;

import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.ContactItemInterface;

/**
 * 选择列表的一项：名称(nickName)与其拼音(fullName，用于索引和搜索)
 */
public class CityItem implements ContactItemInterface {
    private String uid;
    private String nickName;
    private String fullName;
    private boolean enablePigpen;
    private boolean blacklistForbidFlag;

    public CityItem(String uid, String nickName, String fullName) {
        this.uid = uid;
        // Null names become "", so getDisplayInfo and getItemForIndex never return null and an
        // empty index falls into the '#' section; uid is stored as given, null included.
        this.nickName = nickName == null ? "" : nickName;
        this.fullName = fullName == null ? "" : fullName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setEnablePigpen(boolean enablePigpen) {
        this.enablePigpen = enablePigpen;
    }

    public void setBlacklistForbidFlag(boolean blacklistForbidFlag) {
        this.blacklistForbidFlag = blacklistForbidFlag;
    }

    @Override
    public String getDisplayInfo() {
        return nickName;
    }

    @Override
    public String getItemForIndex() {
        return fullName;
    }

    @Override
    public String getUId() {
        return uid;
    }

    @Override
    public boolean isBlacklistForbidFlag() {
        return blacklistForbidFlag;
    }

    @Override
    public boolean isEnablePigpen() {
        return enablePigpen;
    }
}
