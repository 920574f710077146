/*
 * Binds each contract row from a CurrentContractsFarmerInfo: the farmer's name goes to tv_name,
 * and the contract code goes to tv_contract_code behind the label 合同编号 and a space. A row view is
 * inflated only when the list hands none to reuse, and every bind rewrites both texts, so a reused
 * view shows no old data.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmerInfo;

import java.util.List;

/**
 * Rows of the farmers under contract: farmer name and contract code.
 */
public class MyContractsFarmernInfoAdapter extends BrireNoBaseAdapter<CurrentContractsFarmerInfo> {

    public MyContractsFarmernInfoAdapter(Context context, List<CurrentContractsFarmerInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_contracts_farmer, parent, false);
        }
        CurrentContractsFarmerInfo item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getFarmerName());
        ((TextView) convertView.findViewById(R.id.tv_contract_code)).setText("合同编号 " + item.getContractCode());
        return convertView;
    }
}
