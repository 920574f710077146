package com.tencent.tbs.license.core;

/**
 * A test of whether bytes are text in one charset: fed with handleData, it answers its ProbeState
 * and a confidence from 0 to 1. reset starts a new input.
 */
public abstract class CharsetProber {
    public abstract String getCharsetName();

    public abstract float getConfidence();

    public abstract ProbeState getState();

    public abstract ProbeState handleData(byte[] buf, int offset, int length);

    public abstract void reset();

    public void filter() {
    }

    public void close() {
    }
}
