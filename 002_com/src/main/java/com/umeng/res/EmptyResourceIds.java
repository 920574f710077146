/*
 * Declares a final class with no fields or methods, holding no identifiers.
 */
package com.umeng.res;

public final class EmptyResourceIds {

}
