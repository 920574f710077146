/*
 * Empty public class with no fields or methods.
 */
package com.torradex.app.basic.androidboot;

public class BasicTools {
}
