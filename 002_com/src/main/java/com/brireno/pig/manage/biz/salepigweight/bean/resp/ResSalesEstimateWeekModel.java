/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.brireno.pig.manage.biz.salepigweight.bean.resp;

public class ResSalesEstimateWeekModel {
}
