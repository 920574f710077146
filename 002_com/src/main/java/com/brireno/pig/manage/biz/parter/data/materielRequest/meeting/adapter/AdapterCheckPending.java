/*
 * Fills each row of a pending-review list from a meeting record: titles, meeting conclusion,
 * contract, dates, head count, description, creator, attached files and a coloured audit status.
 * convert runs on rows that may be recycled, so every view it changes only in some cases is first
 * reset to a default and then overridden by the meeting result and the audit status. Attachments
 * are rebuilt by bindRvFile into a nested ItemFileNameAdapter. Confirm and cancel taps are
 * registered as child clicks, so the host handles them through its item-child click listener.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.AuditStatus;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.ArrayList;
import java.util.List;

public class AdapterCheckPending extends BaseQuickAdapter<ResMeetingItemBean, BaseViewHolder> {

  public AdapterCheckPending(List<ResMeetingItemBean> data) {
    super(R.layout.adapter_item_check_pending, data);
  }

  /**
   * Default titles are written before the switch because the "urgent" branch replaces them, and a
   * recycled row would otherwise keep urgent labels. A result other than the three known codes
   * leaves tv_meeting_result with whatever text the row last held.
   */
  @Override
  protected void convert(BaseViewHolder helper, ResMeetingItemBean item) {
    helper.addOnClickListener(R.id.tv_confirm, R.id.tv_cancel);
    helper.setText(R.id.tv_checkuser_name_title,"审核人");
    helper.setText(R.id.tv_suggestion_title,"审核意见");
    helper.setText(R.id.tv_detail_title,"详细说明");
    helper.setText(R.id.tv_date_title,"过会日期");
    helper.setText(R.id.tv_meeting_result_title,"过会结论");
    switch (item.getMeetingResult()) {
      case "urgent":
        helper.setText(R.id.tv_meeting_result, "紧急进苗");
        helper.setText(R.id.tv_checkuser_name_title,"服务部经理");
        helper.setText(R.id.tv_suggestion_title,"服务部经理意见");
        helper.setText(R.id.tv_detail_title,"原因说明");
        helper.setText(R.id.tv_date_title,"日期");
        helper.setText(R.id.tv_meeting_result_title,"结论");
        break;
      case "agree":
        helper.setText(R.id.tv_meeting_result, "同意进苗");
        break;
      case "disagree":
        helper.setText(R.id.tv_meeting_result, "不同意进苗");
        break;
    }
    helper.setText(R.id.tv_contract,item.getContractCode());
    helper.setText(R.id.tv_date, TimeUtils.date2String(item.getMeetingDate(), TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
    helper.setText(R.id.tv_size,item.getReceiveQuantity()+"头");
    // A description made only of whitespace is shown as empty text, and the else branch clears
    // text a recycled row may still hold.
    if(!TextUtils.isEmpty(item.getDetailDesc().trim())){
      helper.setText(R.id.tv_detail,item.getDetailDesc().trim());
    }else {
      helper.setText(R.id.tv_detail, "");
    }
    helper.setText(R.id.tv_user,item.getCreateMan());
    helper.setText(R.id.tv_time, TimeUtils.date2String(item.getCreateTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")));

    bindRvFile((RecyclerView) helper.getView(R.id.rv_file_list),item.getFileList());

    // Grey text and a visible group_checking are the defaults. The chain below overrides them per
    // status, so a cancelled or unrecognised status stays grey.
    helper.setTextColor(R.id.tv_commit_status, Color.parseColor("#FF3D424D"));
    helper.getView(R.id.group_checking).setVisibility(View.VISIBLE);

    // Only the pending branch hides group_checking. For example, a passed record keeps it visible
    // and shows green "审核通过".
    if (AuditStatus.PASS_AUDIT.getCode().equals(item.getAuditStatus())){
      helper.setTextColor(R.id.tv_commit_status, Color.parseColor("#FF12B36D"));
      helper.setText(R.id.tv_commit_status, "审核通过");
    }else if (AuditStatus.FAIL_AUDIT.getCode().equals(item.getAuditStatus())){
      helper.setTextColor(R.id.tv_commit_status, Color.parseColor("#FFFF3B30"));
      helper.setText(R.id.tv_commit_status, "已退回");
    }else if (AuditStatus.OA_PENDING.getCode().equals(item.getAuditStatus())){
      helper.setTextColor(R.id.tv_commit_status, Color.parseColor("#FFFF9500"));
      helper.setText(R.id.tv_commit_status, "OA审核中");
    }else if (AuditStatus.PENDING_AUDIT.getCode().equals(item.getAuditStatus())){
      helper.getView(R.id.group_checking).setVisibility(View.GONE);
      helper.setTextColor(R.id.tv_commit_status, Color.parseColor("#FFFF9500"));
      helper.setText(R.id.tv_commit_status, "待审核");
    }else if (AuditStatus.CANCELLED.getCode().equals(item.getAuditStatus())){
      helper.setText(R.id.tv_commit_status, "已取消");
    }

    // BaseViewHolder.setGone(id, true) makes the view visible and false hides it, so the
    // audit-result group appears only for passed or returned records.
    if (item.getAuditStatus().equals(AuditStatus.FAIL_AUDIT.getCode()) || item.getAuditStatus().equals(AuditStatus.PASS_AUDIT.getCode())){
      helper.setGone(R.id.group_check_complete,true);
    }else{
      helper.setGone(R.id.group_check_complete,false);
    }

    // group_check_uncomplete is visible only while the record is pending review.
    if (item.getAuditStatus().equals(AuditStatus.PENDING_AUDIT.getCode())){//待审核
      helper.setGone(R.id.group_check_uncomplete,true);
    }else{
      helper.setGone(R.id.group_check_uncomplete,false);
    }


    // Visibility was set just above, so this block runs only for passed or returned records. A
    // missing audit time becomes empty text.
    if (helper.getView(R.id.group_check_complete).getVisibility() == View.VISIBLE){
      if(item.getAuditTime() != null){
        helper.setText(R.id.tv_commit_time, TimeUtils.date2String(item.getAuditTime(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")));
      }else {
        helper.setText(R.id.tv_commit_time, "");
      }

      helper.setText(R.id.tv_checkuser_name, item.getAuditMan());
      helper.setText(R.id.tv_suggestion, item.getAuditDesc());
    }
  }

  /**
   * A null list detaches the nested adapter so a recycled row shows no stale files. Otherwise each
   * entry becomes an ItemFileInfo marked as uploaded, named "name.type", with the save address as
   * the URL opened on tap. For example, fileName "report" and fileType "pdf" give "report.pdf".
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
}
