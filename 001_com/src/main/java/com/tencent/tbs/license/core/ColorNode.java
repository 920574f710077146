package com.tencent.tbs.license.core;

/**
 * A color element (attributes auto, indexed, rgb, theme, tint).
 */
public class ColorNode extends ElementNode {
}
