package com.tencent.tbs.license.core;

/** Where a charset prober stands: still reading, sure it is its charset, or sure it is not. */
public enum ProbeState {
    DETECTING,
    FOUND_IT,
    NOT_ME
}
