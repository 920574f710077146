package com.tencent.tbs.license.core;

/**
 * A t element: the text of a shared string or of one of its runs.
 */
public class TextNode extends ElementNode {
}
