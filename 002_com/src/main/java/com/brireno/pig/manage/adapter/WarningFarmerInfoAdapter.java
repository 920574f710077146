/*
 * Binds WarningFarmerInfoDto items to rows of the item_warning_farmerinfo layout, each showing a
 * title line and a content line. getView reuses recycled rows through a ViewHolder stored in the
 * view tag, then picks the text by the kind of payload the item carries. A work-order payload
 * takes precedence over a death-report payload, which takes precedence over the farmer's plain
 * question. The inflater and getItem come from BrireNoBaseAdapter.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.QueryWorkOrderBean;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class WarningFarmerInfoAdapter extends BrireNoBaseAdapter<WarningFarmerInfoDto> {
    private Context context;
    static class ViewHolder {
        TextView txtQuestionTitle,txtQuestionContent;

    }

    public WarningFarmerInfoAdapter(Context context, List<WarningFarmerInfoDto> datas) {
        super(context, datas);
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            convertView = inflater.inflate(R.layout.item_warning_farmerinfo, parent,false);
            viewHolder.txtQuestionTitle =  convertView.findViewById(R.id.txt_questionTitle);
            viewHolder.txtQuestionContent =  convertView.findViewById(R.id.txt_questionContent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem comes from the base adapter, and the null check guards every branch below. A
        // null item leaves whatever text the recycled row held before.
        WarningFarmerInfoDto bean = getItem(position);
        if (bean!=null){
            // A plain question item has no death-report model. It gets its content set here, but a
            // work-order payload checked next can still overwrite both lines.
            if (bean.getFarmerEventDeathReportMessageModel()==null) {
                viewHolder.txtQuestionContent.setText(bean.getQuestionContent());
                if (bean.getFarmerName() != null) {
                    // The title is built from the farmer name, the creation time formatted by
                    // Tools.getDateString, and the message type name, in that order. A missing
                    // farmer name blanks the title instead of printing the placeholder text.
                    viewHolder.txtQuestionTitle.setText(String.format("%s对%s的%s有疑问:", bean.getFarmerName(), Tools.getDateString(bean.getCreated()), bean.getMessageTypeName()));
                } else {
                    viewHolder.txtQuestionTitle.setText("");
                }
            }
            // When a work order is present, its message and a fixed title replace anything set
            // above, even if a death-report model is also present.
            if (bean.getQueryWorkOrderBean()!=null){
                QueryWorkOrderBean queryWorkOrderBean=bean.getQueryWorkOrderBean();
                viewHolder.txtQuestionContent.setText(queryWorkOrderBean.getMessage());
                viewHolder.txtQuestionTitle.setText("您有新的物料申请代办消息");
            }else {
                // This branch is reached only without a work order, so a death report's message
                // and fixed title are shown only in that case.
                FarmerEventDeathReportMessageModel farmerEventDeathReportMessageModel=bean.getFarmerEventDeathReportMessageModel();
                if (farmerEventDeathReportMessageModel!=null){
                    viewHolder.txtQuestionContent.setText(farmerEventDeathReportMessageModel.getMessage());
                    viewHolder.txtQuestionTitle.setText("您有新的死淘待审消息");
                }
            }
        }

        return  convertView;
    }
}
