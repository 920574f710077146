/*
 * Shows second-level reason entries in the same way as the first level. It also shows the check
 * icon only on the selected row.
 */
package com.brireno.pig.manage.biz.parter.data.death.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;

import java.util.List;

public class ReasonTwoAdapter extends BaseQuickAdapter<DataDefineData, BaseViewHolder> {
  public ReasonTwoAdapter(List<DataDefineData> data) {
    super(R.layout.adapter_item_reason_two, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DataDefineData item) {
    TextView textView = helper.getView(R.id.tv_reason_two);
    helper.setText(R.id.tv_reason_two, item.getDdName());

    if(item.isSelected()){
      textView.setTextColor(Color.parseColor("#00B98C"));
      switchTextViewBold(true, textView);
      helper.setVisible(R.id.iv_check_logo, true);
    }else{
      textView.setTextColor(Color.parseColor("#DE535C6A"));
      switchTextViewBold(false, textView);
      helper.setVisible(R.id.iv_check_logo, false);
    }
  }

  private void switchTextViewBold(boolean isBold, TextView textView){
    if(isBold){
      textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }else{
      textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }

  /**
   * 非点击事件的直接点击
   */
  public void clearAndSelected(int position){
    // Clears every flag so that only the requested row can end up selected.
    for (DataDefineData datum : mData) {
      datum.setSelected(false);
    }
    // A position at or past the end leaves the list with no selection.
    if(position < mData.size()){
      mData.get(position).setSelected(true);
    }
    // Redraws all rows, since any of them may have lost its flag.
    notifyDataSetChanged();
  }
}
