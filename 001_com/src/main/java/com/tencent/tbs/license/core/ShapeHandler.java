package com.tencent.tbs.license.core;

/**
 * Handed the shape a tap selects on a sheet.
 */
public interface ShapeHandler {
}
