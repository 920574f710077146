// Stand-in for the browser host's download pause reason (com.tencent.mtt.browser.download.engine.PauseReason).
package com.tencent.mtt.browser.download.engine;

public enum PauseReason {
    MANUAL,
    NO_NETWORK
}
