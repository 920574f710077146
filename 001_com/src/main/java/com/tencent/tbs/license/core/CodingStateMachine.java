package com.tencent.tbs.license.core;

/**
 * Runs a state model over bytes: nextState answers START (0) when a character is complete, ERROR
 * (1) when the bytes can't be of the model's encoding, ITS_ME (2) when only it can be; any other
 * state is inside a character. currentCharLen is the length of the character being read.
 */
public class CodingStateMachine {
    public static final int START = 0;
    public static final int ERROR = 1;
    public static final int ITS_ME = 2;

    private final CipherBase model;
    private int state;
    private int charLen;

    public CodingStateMachine(CipherBase model) {
        this.model = model;
        reset();
    }

    public int nextState(byte b) {
        int cls = model.getClass(b);
        if (state == START) {
            charLen = model.getCharLen(cls);
        }
        state = model.getNextState(cls, state);
        return state;
    }

    public int currentCharLen() {
        return charLen;
    }

    public void reset() {
        state = START;
    }
}
