package com.tencent.tbs.license.core;

/** Whether a licence is a full one or a trial. */
public enum LicenseEnv {
    FORMAL,
    TRIAL
}
