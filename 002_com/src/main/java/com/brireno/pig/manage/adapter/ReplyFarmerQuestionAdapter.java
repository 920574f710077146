/*
 * Fills one list row per question. The question text is always shown. A reply block appears only
 * when the separate reply list has an entry whose question id equals the question's uid. Rows are
 * reused through a ViewHolder stored as the view's tag, and ButterKnife binds its views once, when
 * the row is inflated.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsResultModel;

import java.util.List;

public class ReplyFarmerQuestionAdapter extends BrireNoBaseAdapter<ChesterwhiteMessagesQuestionsModel> {
    /**
     * Replies matched to questions by question id. When this is null, no row shows a reply.
     */
    private List<ChesterwhiteMessagesQuestionsResultModel> resultModels;

    public ReplyFarmerQuestionAdapter(Context mContext, List<ChesterwhiteMessagesQuestionsModel> mDataList, List<ChesterwhiteMessagesQuestionsResultModel> result) {
        super(mContext, mDataList);
        this.resultModels = result;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_reply_farmer_question_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvQuestion.setText(data.get(position).getQuestionContent() + "");
        // Hidden on every call so that a reused row never keeps the reply of the question it
        // showed before. Only a matching reply below makes it visible again.
        holder.llReply.setVisibility(View.GONE);
        if (resultModels != null) {
            for (ChesterwhiteMessagesQuestionsResultModel model : resultModels) {
                if (model.getQuestionId().equals(data.get(position).getUid())) {
                    holder.tvReply.setText(model.getContent() + "");
                    holder.llReply.setVisibility(View.VISIBLE);
                    // When several replies share one question id, only the first in list order is
                    // shown.
                    break;
                }
            }
        }

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_question)
        TextView tvQuestion;
        @Bind(R.id.tv_reply)
        TextView tvReply;
        @Bind(R.id.ll_reply)
        LinearLayout llReply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
