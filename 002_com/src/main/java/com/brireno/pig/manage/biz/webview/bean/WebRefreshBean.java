/*
 * An empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.brireno.pig.manage.biz.webview.bean;

public class WebRefreshBean {
}
