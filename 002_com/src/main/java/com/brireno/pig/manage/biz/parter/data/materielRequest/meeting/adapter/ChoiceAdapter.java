/*
 * Shows option titles for a choice list in a dialog, each with a check mark. Each OptionMenu
 * carries its own checked flag, and a row reflects it through the selected state of its title and
 * the visibility of iv_checked.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;

import java.util.List;

public class ChoiceAdapter extends BaseQuickAdapter<ChoiceAdapter.OptionMenu,BaseViewHolder>{

  public ChoiceAdapter(List<OptionMenu> data) {
    super(R.layout.dialog_item_meeting_choice,data);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, OptionMenu item) {
    baseViewHolder.setText(R.id.tv_title,item.getTitle());
    baseViewHolder.getView(R.id.tv_title).setSelected(item.isCheck());

    baseViewHolder.setGone(R.id.iv_checked,item.isCheck());
  }

  /**
   * This only clears the flags in mData and does not notify the adapter. Callers must refresh it,
   * for example with notifyDataSetChanged, before the rows change.
   */
  public void clearAllSelected(){
    for (OptionMenu menu : mData){
      menu.setCheck(false);
    }
  }

  public static class OptionMenu {
    String title;
    boolean isCheck;

    public OptionMenu(String title, boolean isCheck){
      this.title = title;
      this.isCheck = isCheck;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public boolean isCheck() {
      return isCheck;
    }

    public void setCheck(boolean check) {
      isCheck = check;
    }
  }
}
