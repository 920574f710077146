package com.tencent.tbs.license.core;

/** The name EucJpProber knows CodingStateMachine by. */
public class CodingStateTracker extends CodingStateMachine {
    public CodingStateTracker(CipherBase model) {
        super(model);
    }

    public int getCurrentCharLen() {
        return currentCharLen();
    }
}
