/*
 * Renders the editable advice entries of an inspection request, one row per AdvicesBean, showing
 * its mark as "第N条" and its advice in an EditText. Typing writes back into the bean at the
 * position stored in the EditText's tag, so mDatas holds the edited text. The delete button clears
 * the field and passes the entry's mark to the registered DailySubmitAdapterCallBack.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;

import java.util.List;

public class DailySubmitAdapter extends BaseCommAdapter<InpectionCreateRequeset.AdvicesBean> {

    private DailySubmitAdapterCallBack callBack;

    private int selectedEditTextPosition = -1;

    public void setCallBack(DailySubmitAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    public DailySubmitAdapter(List<InpectionCreateRequeset.AdvicesBean> list) {
        super(list);
    }

    @Override
    protected void setUI(ViewHolder holder, final int position, Context context) {

        ImageView img_delete_btn = (ImageView) holder.getItemView(R.id.delet_btn);
        TextView tv_now_num = (TextView) holder.getItemView(R.id.now_num_tv);
        final EditText claim_et = (EditText) holder.getItemView(R.id.claim_et);
        // The tag records the position this row currently shows, and the watcher reads it when an
        // edit happens rather than using the captured position.
        claim_et.setTag(position);

        tv_now_num.setText("第" + mDatas.get(position).getMark() + "条");
        // The text is set before this call's watcher is attached, so filling the field does not
        // fire that watcher.
        claim_et.setText(mDatas.get(position).getAdvice());

        claim_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bounds check skips the write-back when the tagged position is no longer in
                // mDatas, for example a tag of 3 when only 3 items remain.
                if ((Integer) claim_et.getTag() < mDatas.size()) {
                    mDatas.get((Integer) claim_et.getTag()).setAdvice(claim_et.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text fires the watcher first, so the bean's advice is already empty when
        // the callback receives the mark.
        img_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claim_et.setText("");
                if (callBack != null) {
                    callBack.itemClick(mDatas.get(position).getMark());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_daily_submit;
    }


    /**
     * Called with the mark of the entry whose delete button was pressed; despite the parameter
     * name, the value is the bean's mark, not a list position.
     */
    public interface DailySubmitAdapterCallBack {
        void itemClick(int position);
    }
}
