package com.tencent.tbs.license.core;

/**
 * The rPr element of a rich-text run: its font properties by element name (b, i, sz, color, ...).
 */
public class RunProperties extends ElementNode {
}
