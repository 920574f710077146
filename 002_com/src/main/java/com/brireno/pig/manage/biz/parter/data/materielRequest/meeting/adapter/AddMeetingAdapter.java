/*
 * Fills each row of a submitted-meeting list from a meeting record: conclusion labels, meeting and
 * creation dates, head count, description, attached files and a coloured audit status. It uses the
 * same label and status mapping as AdapterCheckPending, with two differences: a pending record
 * reads "审核中", and group_checking is shown only while pending. Dates are formatted by converTime
 * at day precision and by converTimeWithSecond with time of day. Cancel and edit taps are
 * registered as child clicks for the host to handle.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.AuditStatus;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddMeetingAdapter extends BaseQuickAdapter<ResMeetingItemBean, BaseViewHolder> {
  public AddMeetingAdapter(List<ResMeetingItemBean> data) {
    super(R.layout.adapter_item_add_meeting, data);
  }

  /**
   * Titles are reset before the switch because the "urgent" branch renames them, and recycled rows
   * must not keep those labels. Unknown result codes leave tv_meeting_result as it was.
   */
  @Override
  protected void convert(BaseViewHolder baseViewHolder, ResMeetingItemBean item) {
    baseViewHolder.setText(R.id.tv_checkuser_name_title,"审核人");
    baseViewHolder.setText(R.id.tv_suggestion_title,"审核意见");
    baseViewHolder.setText(R.id.tv_note_title,"详细说明");
    baseViewHolder.setText(R.id.tv_date_title,"过会日期");
    baseViewHolder.setText(R.id.tv_meeting_result_title,"过会结论");
    switch (item.getMeetingResult()) {
      case "urgent":
        baseViewHolder.setText(R.id.tv_meeting_result, "紧急进苗");
        baseViewHolder.setText(R.id.tv_checkuser_name_title,"服务部经理");
        baseViewHolder.setText(R.id.tv_suggestion_title,"服务部经理意见");
        baseViewHolder.setText(R.id.tv_note_title,"原因说明");
        baseViewHolder.setText(R.id.tv_date_title,"日期");
        baseViewHolder.setText(R.id.tv_meeting_result_title,"结论");
        break;
      case "agree":
        baseViewHolder.setText(R.id.tv_meeting_result, "同意进苗");
        break;
      case "disagree":
        baseViewHolder.setText(R.id.tv_meeting_result, "不同意进苗");
        break;
    }
    baseViewHolder.setText(R.id.tv_date,converTime(item.getMeetingDate()));
    baseViewHolder.setText(R.id.tv_size,item.getReceiveQuantity()+"头");
    baseViewHolder.setText(R.id.tv_note,item.getDetailDesc());

    baseViewHolder.setText(R.id.tv_commit_date,converTimeWithSecond(item.getCreateTime()));

    bindRvFile((RecyclerView) baseViewHolder.getView(R.id.rv_title),item.getFileList());

    // Grey is the default colour. Cancelled and unrecognised statuses keep it because no branch
    // below recolours them.
    baseViewHolder.setTextColor(R.id.tv_commit_status, Color.parseColor("#FF3D424D"));

    if (AuditStatus.PASS_AUDIT.getCode().equals(item.getAuditStatus())){
      baseViewHolder.setTextColor(R.id.tv_commit_status, Color.parseColor("#FF12B36D"));
      baseViewHolder.setText(R.id.tv_commit_status, "审核通过");
    }else if (AuditStatus.FAIL_AUDIT.getCode().equals(item.getAuditStatus())){
      baseViewHolder.setTextColor(R.id.tv_commit_status, Color.parseColor("#FFFF3B30"));
      baseViewHolder.setText(R.id.tv_commit_status, "已退回");
    }else if (AuditStatus.OA_PENDING.getCode().equals(item.getAuditStatus())){
      baseViewHolder.setTextColor(R.id.tv_commit_status, Color.parseColor("#FFFF9500"));
      baseViewHolder.setText(R.id.tv_commit_status, "OA审核中");
    }else if (AuditStatus.PENDING_AUDIT.getCode().equals(item.getAuditStatus())){
      baseViewHolder.setTextColor(R.id.tv_commit_status, Color.parseColor("#FFFF9500"));
      baseViewHolder.setText(R.id.tv_commit_status, "审核中");
    }else if (AuditStatus.CANCELLED.getCode().equals(item.getAuditStatus())){
      baseViewHolder.setText(R.id.tv_commit_status, "已取消");
    }

    // setGone(id, true) shows the group. Audit time, reviewer and opinion are written only for
    // passed or returned records, because the group is hidden in every other case.
    if (AuditStatus.PASS_AUDIT.getCode().equals(item.getAuditStatus()) || AuditStatus.FAIL_AUDIT.getCode().equals(item.getAuditStatus())){
      baseViewHolder.setGone(R.id.group_check_complete,true);
      baseViewHolder.setText(R.id.tv_commit_time,converTimeWithSecond(item.getAuditTime()));

      baseViewHolder.setText(R.id.tv_checkuser_name,item.getAuditMan());
      baseViewHolder.setText(R.id.tv_suggestion,item.getAuditDesc());
    }else{
      baseViewHolder.setGone(R.id.group_check_complete,false);
    }

    // group_checking is visible only for pending records. This is the reverse of
    // AdapterCheckPending, which hides it when pending.
    if (AuditStatus.PENDING_AUDIT.getCode().equals(item.getAuditStatus())){
      baseViewHolder.setGone(R.id.group_checking,true);
    }else{
      baseViewHolder.setGone(R.id.group_checking,false);
    }
    // These ids reach the host through the adapter's item-child click listener, together with the
    // row position.
    baseViewHolder.addOnClickListener(R.id.tv_cancel,R.id.tv_edit);
  }

  /**
   * The nested attachment list is rebuilt on every bind. A null list detaches the adapter so
   * recycled rows lose old files. Otherwise each item becomes an uploaded ItemFileInfo named
   * "fileName.fileType", for example "plan" and "docx" give "plan.docx", with the save address as
   * its URL.
   */
  private void bindRvFile(RecyclerView recyclerView, List<DeathDetailData.ImageWithAiDesc> fileList) {
    if (fileList == null) {
      recyclerView.setAdapter(null);
      return;
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    List<ItemFileNameAdapter.ItemFileInfo> data = new ArrayList<>();
    for (DeathDetailData.ImageWithAiDesc imageWithAiDesc1 : fileList) {
      ItemFileNameAdapter.ItemFileInfo itemFileInfo = new ItemFileNameAdapter.ItemFileInfo();
      itemFileInfo.setFileName(imageWithAiDesc1.getFileName() + "." + imageWithAiDesc1.getFileType());
      itemFileInfo.setUploadUrl(imageWithAiDesc1.getSaveAddress());
      itemFileInfo.setUploadStatus(true);
      data.add(itemFileInfo);
    }
    recyclerView.setAdapter(new ItemFileNameAdapter(data));
  }

  /**
   * Formats the meeting date at day precision with the "yyyy-MM-dd" pattern.
   */
  private String converTime(Date date){
    return TimeUtils.date2String(date,TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
  }

  /**
   * Formats creation and audit times with hours, minutes and seconds.
   */
  private String converTimeWithSecond(Date date){
    return TimeUtils.date2String(date,TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
  }
}
