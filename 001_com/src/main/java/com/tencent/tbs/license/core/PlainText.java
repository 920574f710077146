package com.tencent.tbs.license.core;

/**
 * The v element of a cell: its stored value as text.
 */
public class PlainText extends TextValue {
}
