package com.tencent.tbs.license.core;

/**
 * How edited rows are written out: the XML of each edited row is produced in full.
 */
public class ModifyOptions {
}
