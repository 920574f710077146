package com.tencent.tbs.license.core;

/**
 * Settings of one showing of the promotion window.
 */
public class EncourageConfig {
}
