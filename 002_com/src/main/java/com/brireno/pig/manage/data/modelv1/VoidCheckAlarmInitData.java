/*
 * One choice in a feedback tree, with a code, a name and its own child choices in feedBackSec.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.List;

public class VoidCheckAlarmInitData {
    private String code;
    private String name;
    /**
     * Self-referential: the children are the same type, so the tree can nest to any depth, and a
     * null or empty list gives no children.
     */
    private List<VoidCheckAlarmInitData> feedBackSec;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VoidCheckAlarmInitData> getFeedBackSec() {
        return feedBackSec;
    }

    public void setFeedBackSec(List<VoidCheckAlarmInitData> feedBackSec) {
        this.feedBackSec = feedBackSec;
    }
}
