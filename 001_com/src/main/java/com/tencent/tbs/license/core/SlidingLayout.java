package com.tencent.tbs.license.core;

/**
 * A layout of the sheet view the reader is asked to apply (ReaderHostApi.applyLayout); the host
 * hands it on to the reader's implementation.
 */
public class SlidingLayout {
}
