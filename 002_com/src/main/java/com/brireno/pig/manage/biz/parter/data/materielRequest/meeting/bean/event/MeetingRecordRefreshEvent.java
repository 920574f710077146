package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.event;

/**
 * 已经审核通过的刷新
 */
public class MeetingRecordRefreshEvent {
}
