/*
 * Holds a farmer's uid and name plus two boolean flags. Each field is a plain value with a getter
 * and setter and no logic between them.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

public class MTagFarmer {
    private String uid;
    private String name;
    /**
     * Primitive boolean, so it reads false until set and can never be null.
     */
    private boolean enablePigpen;
    /**
     * Also primitive, so an unset flag reads false rather than null.
     */
    private boolean blacklistForbidFlag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnablePigpen() {
        return enablePigpen;
    }

    public void setEnablePigpen(boolean enablePigpen) {
        this.enablePigpen = enablePigpen;
    }

    public boolean isBlacklistForbidFlag() {
        return blacklistForbidFlag;
    }

    public void setBlacklistForbidFlag(boolean blacklistForbidFlag) {
        this.blacklistForbidFlag = blacklistForbidFlag;
    }
}
