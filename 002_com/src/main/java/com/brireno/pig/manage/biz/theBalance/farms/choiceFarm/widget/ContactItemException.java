/*
 * Checked exception for contact item adaptation, with an optional detail message handed to
 * Exception.
 */
package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget;

/**
 * 通讯录项目适配异常
 */
public class ContactItemException extends Exception
{

	public ContactItemException()
	{
	}

	public ContactItemException(String detailMessage)
	{
		super(detailMessage);
	}

}
