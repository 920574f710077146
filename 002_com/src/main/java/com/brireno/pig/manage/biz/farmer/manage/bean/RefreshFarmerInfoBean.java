/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.brireno.pig.manage.biz.farmer.manage.bean;

public class RefreshFarmerInfoBean {
}
