package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.event;

/**
 * 审核中刷新界面的事件
 */
public class CheckRefreshEvent {
}
