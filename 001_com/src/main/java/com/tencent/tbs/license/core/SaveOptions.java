package com.tencent.tbs.license.core;

/**
 * How a sheet is saved: as its edited rows are written out.
 */
public class SaveOptions extends ModifyOptions {
}
