/*
 * Shows third-level reason entries with a single selection. The selection is tracked both in
 * selectedPosition and in each item's selected flag, and convert draws the highlight and the check
 * icon from the flag. Changing the selection redraws only the old row and the new row, not the
 * whole list.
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

public class ReasonThreeAdapter extends BaseQuickAdapter<DataDefineData, BaseViewHolder> {
  
  /**
   * -1 means nothing is selected. Every range check below treats any index outside the data as no
   * selection.
   */
  private int selectedPosition = -1;
  
  public ReasonThreeAdapter(List<DataDefineData> data) {
    super(R.layout.adapter_item_reason_three, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DataDefineData item) {
    TextView textView = helper.getView(R.id.tv_reason_three);
    helper.setText(R.id.tv_reason_three, item.getDdName());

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

  public void setSelectedPosition(int position) {
    // Choosing the position that is already selected does nothing, so tapping the selected row
    // keeps it selected rather than toggling it off.
    if (position == selectedPosition) {
      return;
    }
    // The old row is unflagged and redrawn before the index moves. For example, moving from 2 to 4
    // notifies row 2 and then row 4.
    if (selectedPosition >= 0 && selectedPosition < mData.size()) {
      mData.get(selectedPosition).setSelected(false);
      notifyItemChanged(selectedPosition);
    }

    // The index is stored even when it is out of range. In that case getSelectedPosition reports
    // the stored value while getSelectedItem returns null.
    selectedPosition = position;

    if (selectedPosition >= 0 && selectedPosition < mData.size()) {
      mData.get(selectedPosition).setSelected(true);
      notifyItemChanged(selectedPosition);
    }
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public DataDefineData getSelectedItem() {
    // Checking the bounds here also covers data that shrank after the selection was made.
    if (selectedPosition >= 0 && selectedPosition < mData.size()) {
      return mData.get(selectedPosition);
    }
    return null;
  }

  public void clearSelection() {
    if (selectedPosition >= 0 && selectedPosition < mData.size()) {
      mData.get(selectedPosition).setSelected(false);
      notifyItemChanged(selectedPosition);
    }
    // Reset after the flag is cleared, so the next setSelectedPosition call with any valid index
    // counts as a change.
    selectedPosition = -1;
  }
}
