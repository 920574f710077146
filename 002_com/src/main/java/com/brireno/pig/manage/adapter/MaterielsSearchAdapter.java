/*
 * Shows each searchable material as a row with its code and name and a checkbox whose state comes
 * from the model. Rows are reused through a holder kept in the view tag. No listeners are set
 * here.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;

import java.util.List;

public class MaterielsSearchAdapter extends BrireNoBaseAdapter<MaterielsModel> {


    public MaterielsSearchAdapter(Context context, List<MaterielsModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against parent without attaching, so the row gets the parent's layout
            // params. The checkbox tag takes the uid of the item at the position the row is first
            // created for.
            convertView = inflater.inflate(R.layout.item_materiels_search, parent, false);
            holder = new ViewHolder(convertView);
            holder.checkbox.setTag(data.get(position).getUid());
            convertView.setTag(holder);
        }
        // The holder is read back from the tag on both paths, so new and recycled rows take the
        // same route.
        holder = (ViewHolder) convertView.getTag();
        // getItem comes from the base adapter; a null result leaves the row's previous text and
        // check state in place.
        MaterielsModel item = getItem(position);
        if (item != null) {
            holder.txtFeedName.setText(item.getCode() + " " + item.getName());
            // The check state mirrors the model's current-feed-phase flag; the adapter keeps no
            // selection of its own.
            holder.checkbox.setChecked(item.getCurrentFeedPhase());
        }
        return convertView;
    }

    // Views are bound by MaterielsSearchAdapter$ViewHolder$$ViewBinder
    static class ViewHolder {
        TextView txtFeedName;
        CheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
