/*
 * Empty interface with no methods to implement.
 */
package com.tencent.tbs.license.core;

public interface SheetCallback {
}
